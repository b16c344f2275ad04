/*
 * Holds the device's lamp answer as read from its reply; getValue hands the screens the LampState
 * flag.
 */
package com.CalriLorLibs.play;

/** The device's answer about its lamp (lit while LampState is 1); Result 1 when it has one. */
public class DevLightSwitch {
    public int Operation;
    public int Result;
    public ValueBean Value;

    public ValueBean getValue() {
        return Value;
    }

    public static class ValueBean {
        public int LampState;
    }
}
