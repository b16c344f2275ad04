package com.CalriLor.app.ui.tsDevice;

/** The device's time page (see AcDevicePage). */
public class Nknet914AcDevTime extends AcDevicePage {
}
