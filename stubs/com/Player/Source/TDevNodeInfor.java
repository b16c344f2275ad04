// Stand-in for the camera vendor SDK: a device node's address parsed from its connParams ("devId:channel").
package com.Player.Source;

import com.Player.Platform;

public class TDevNodeInfor {
    public String sDevId;
    public int iChNo;
    public int iConnMode;

    public static TDevNodeInfor changeToTDevNodeInfor(String connParams, int connMode) {
        TDevNodeInfor info = new TDevNodeInfor();
        info.sDevId = connParams.split(":")[0];
        info.iChNo = Platform.channelOf(connParams);
        info.iConnMode = connMode;
        return info;
    }
}
