/*
 * Declares an Activity with no behaviour beyond the platform defaults.
 */
package com.CalriLor.app.ui.empty;

import android.app.Activity;

public class AboutWeActivity extends Activity {
}
