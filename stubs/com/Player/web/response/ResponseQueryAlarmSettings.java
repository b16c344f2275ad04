// Stand-in for the camera vendor SDK: the platform's answer to an alarm-push query (h.e 200 = ok; b.devs one entry per device asked for).
package com.Player.web.response;

public class ResponseQueryAlarmSettings {
    public Header h;
    public Body b;

    public static class Body {
        public DevAlarm[] devs;
    }

    /** A device's alarm push: on when the platform pushes its alarms to any phone, and to which push tokens. */
    public static class DevAlarm {
        public String dev_id;
        public int enable;
        public String[] push_tokens;
    }
}
