package com.CalriLor.app.ui.tsDevice;

/** The device's time page for newer firmware (see AcDevicePage). */
public class Nknet914AcDevTimeNew extends AcDevicePage {
}
