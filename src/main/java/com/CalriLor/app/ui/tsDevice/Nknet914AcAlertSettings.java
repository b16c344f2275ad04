package com.CalriLor.app.ui.tsDevice;

/** The device's alarm settings page (see AcDevicePage). */
public class Nknet914AcAlertSettings extends AcDevicePage {
}
