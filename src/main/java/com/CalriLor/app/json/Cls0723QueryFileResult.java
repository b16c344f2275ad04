/*
 * Fields are bound by JSON key name when parsed; setAlarmType lets the caller add the label
 * afterwards.
 */
package com.CalriLor.app.json;

/** One alarm clip of /oss/event/get; alarmType is the label the app gives its type. */
public class Cls0723QueryFileResult {
    public String id;
    public String uid;
    public int channel;
    public String start_time;
    public int type;
    public String alarmType;

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }
}
