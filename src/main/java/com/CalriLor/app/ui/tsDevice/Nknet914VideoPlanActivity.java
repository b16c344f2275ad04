package com.CalriLor.app.ui.tsDevice;

/** Plainest form (see AcDevicePage). */
public class Nknet914VideoPlanActivity extends AcDevicePage {
}
