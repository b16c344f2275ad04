/*
 * Holds the device's siren answer as read from its reply; getValue hands the screens the Enable
 * flag.
 */
package com.CalriLorLibs.play;

/** The device's answer about its siren (it sounds while Enable is 1); Result 1 when it has one. */
public class DevAlerter {
    public int Operation;
    public int Result;
    public ValueBean Value;

    public ValueBean getValue() {
        return Value;
    }

    public static class ValueBean {
        public int Enable;
    }
}
