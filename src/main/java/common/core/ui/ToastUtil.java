package common.core.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** An error code (not a string resource): "failed" with the code. */
    public static void show(Context context, Integer errorCode) {
        show(context, context.getString(com.CalriLor.android.R.string.tsstr0723_result_fail, errorCode));
    }
}
