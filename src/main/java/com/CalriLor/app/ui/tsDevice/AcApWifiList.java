package com.CalriLor.app.ui.tsDevice;

/** Plainest form (see AcDevicePage). */
public class AcApWifiList extends AcDevicePage {
}
