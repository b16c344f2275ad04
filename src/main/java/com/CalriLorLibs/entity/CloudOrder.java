/*
 * Plain data holder for one channel's cloud plan, with public fields read directly.
 */
package com.CalriLorLibs.entity;

/** A device channel's cloud-storage plan: state 1 active, 2 expired; end_time "yyyy-MM-dd HH:mm:ss". */
public class CloudOrder {
    public String uid;
    public int channel;
    public int state;
    public String end_time;
}
