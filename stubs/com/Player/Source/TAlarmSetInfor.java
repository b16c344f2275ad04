// Stand-in for the camera vendor SDK: a device's alarm-push setting as the SDK hands it to the app.
package com.Player.Source;

import com.Player.web.response.ResponseQueryAlarmSettings;

public class TAlarmSetInfor {
    public String sDevId;
    public int bIfSetAlarm;
    public String[] pushTokens;

    public static TAlarmSetInfor toTAlarmSetInfor(ResponseQueryAlarmSettings.DevAlarm dev) {
        TAlarmSetInfor info = new TAlarmSetInfor();
        info.sDevId = dev.dev_id;
        info.bIfSetAlarm = dev.enable;
        info.pushTokens = dev.push_tokens;
        return info;
    }
}
