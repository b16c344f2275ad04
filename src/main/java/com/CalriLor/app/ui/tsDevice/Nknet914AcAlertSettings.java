package com.CalriLor.app.ui.tsDevice;

/** Plainest form (see AcDevicePage). */
public class Nknet914AcAlertSettings extends AcDevicePage {
}
