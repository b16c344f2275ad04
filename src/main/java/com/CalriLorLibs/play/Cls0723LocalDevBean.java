/*
 * Holds one search result in public fields, with getters named after each field for code that
 * reads through accessors.
 */
package com.CalriLorLibs.play;

/** A device found by the search on the local network. */
public class Cls0723LocalDevBean {
    public String sDevId;
    public String sDevModel;
    public String sIpaddr_1;
    public int iDevPort;
    public int usChNum;
    public String sAdapterMac_1;

    public String getsDevId() {
        return sDevId;
    }

    public String getsDevModel() {
        return sDevModel;
    }

    public String getsIpaddr_1() {
        return sIpaddr_1;
    }

    public int getiDevPort() {
        return iDevPort;
    }

    public int getUsChNum() {
        return usChNum;
    }
}
