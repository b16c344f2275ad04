package com.CalriLor.app.ui.tsDevice;

/** The device's Wi-Fi page (see AcDevicePage). */
public class AcApWifiList extends AcDevicePage {
}
