package com.CalriLor.app.ui.tsDevice;

/** The device's password page (see AcDevicePage). */
public class Nknet914AcDevSetPassword extends AcDevicePage {
}
