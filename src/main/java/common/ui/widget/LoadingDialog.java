/*
 * A progress dialog fixed as not cancelable, with a message that can be set from a string
 * resource.
 */
package common.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;

/** A spinner dialog with a message that the user can't cancel. */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void setMessage(int resId) {
        // Resolves the resource through the dialog's context first.
        setMessage(getContext().getString(resId));
    }
}
