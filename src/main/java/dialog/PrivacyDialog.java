/*
 * Shows an AlertDialog with the policy text and three buttons that back and outside taps cannot
 * close. Agree and disagree close it and call the listener. Once the dialog is showing, the
 * neutral button's click is replaced so that it only calls onViewPolicy. The dialog is returned
 * already showing, for the caller to keep or dismiss.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.CalriLor.android.R;

/** The consent dialog of the first start: agree, disagree, or view the whole policy. */
public class PrivacyDialog {
    public interface Listener {
        void onDisagree();

        void onAgree();

        void onViewPolicy();
    }

    public static AlertDialog show(Activity activity, String text, Listener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.tsstr0723_privacy_title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(R.string.tsstr0723_agree, (d, which) -> listener.onAgree())
                .setNegativeButton(R.string.tsstr0723_disagree, (d, which) -> listener.onDisagree())
                .setNeutralButton(R.string.tsstr0723_view_policy, null)
                .create();
        // Viewing the policy keeps the dialog open for the answer.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setOnClickListener(v -> listener.onViewPolicy()));
        // The neutral button exists only once the dialog is shown, which is why its click is set
        // in the show listener.
        dialog.show();
        return dialog;
    }
}
