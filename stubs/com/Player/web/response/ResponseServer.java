// Stand-in for the camera vendor SDK: the answer to a server lookup (header and the pay server's address).
package com.Player.web.response;

public class ResponseServer {
    public Header h;
    public Body b;

    public static class Body {
        public String pay_ip;
        public int pay_port;
    }
}
