package com.CalriLor.app.ui.tsDevice;

/** Plainest form (see AcDevicePage). */
public class Nknet914AcDevTime extends AcDevicePage {
}
