/*
 * Adjusts the screen's status bar through the activity's window: setStatusBarStyle paints it in
 * the app's primary colour, and setStatusBarDark picks the icon shade. The two touch separate
 * settings and can be called in either order.
 */
package core.base.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** The status bar of a screen. */
public class StatusBarUtil {
    /** The status bar takes the app's colour. */
    public static void setStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        // Without this flag the window does not draw the bar's background itself, and the colour
        // set below would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(com.CalriLor.android.R.color.tscolor0723_primary));
    }

    /** Dark status bar icons (for a light bar) or light ones. */
    public static void setStatusBarDark(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; every other system UI flag already on
        // the decor view is kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
