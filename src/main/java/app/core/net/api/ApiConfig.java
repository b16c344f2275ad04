/*
 * Static cloud API settings shared by the whole process; server is one mutable instance whose
 * baseUrl stays null until set.
 */
package app.core.net.api;

/**
 * Settings of the cloud HTTP API. A run or test points server.baseUrl at the cloud server it uses.
 */
public class ApiConfig {

    public static class Server {
        public String baseUrl;
    }

    public static Server server = new Server();
    public static String signKey = "";
    public static String signSecret = "";
}
