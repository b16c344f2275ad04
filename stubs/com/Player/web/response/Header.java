// Stand-in for the camera vendor SDK: the header of a platform answer (e = result code, 200 = ok).
package com.Player.web.response;

public class Header {
    public int e;

    public Header(int e) {
        this.e = e;
    }
}
