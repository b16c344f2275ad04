/*
 * Passes a string resource and context straight to ToastUtil.show and adds nothing of its own.
 */
package core.base.common;

import android.content.Context;

import common.core.ui.ToastUtil;

/** The app's toast (common.core.ui.ToastUtil) under the name some screens use. */
public class ToastHelper {
    public static void show(Context context, int resId) {
        ToastUtil.show(context, resId);
    }
}
