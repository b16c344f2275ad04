package com.CalriLor.app.ui.tsDevice;

/** The channel's recording plan page (see AcDevicePage). */
public class Nknet914VideoPlanActivity extends AcDevicePage {
}
