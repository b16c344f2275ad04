// Stand-in for the camera vendor SDK: the answer to a device super-password request.
package com.Player.web.response;

public class ResponseDeviceSuperPasswordInfo {
    public Header h;
    public Body b;

    public static class Body {
        public String super_password;
    }
}
