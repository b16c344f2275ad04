/*
 * Stand-in for the vendor SDK's record file on a device: its start (s*) and end (e*) times,
 * month 1-12, how it was made (iCreateMode) and the alarm that made it (iAlarmEvent).
 */
package com.Player.Source;

import java.io.Serializable;

public class TVideoFile implements Serializable, Cloneable {
    public short syear;
    public short smonth;
    public byte sday;
    public byte shour;
    public byte sminute;
    public byte ssecond;
    public short eyear;
    public short emonth;
    public byte eday;
    public byte ehour;
    public byte eminute;
    public byte esecond;
    public int iCreateMode;
    public int iAlarmEvent;

    public TVideoFile copy() {
        try {
            return (TVideoFile) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
