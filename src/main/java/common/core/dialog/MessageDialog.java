/*
 * Shows a two-button confirm dialog as a DialogFragment. The Builder writes the title, the message
 * and the cancel options straight into one fragment instance, build returns it, and the caller
 * sets the click listener before showing it; onCreateDialog then turns those fields into an
 * AlertDialog.
 */
package common.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.CalriLor.android.R;

/** A title, a message and confirm/cancel buttons, each of which tells the listener. */
public class MessageDialog extends DialogFragment {
    private String title;
    private String message;
    private boolean canceledOnTouchOutside;
    /**
     * May stay null; the buttons then only close the dialog.
     */
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    public static class Builder {
        /**
         * The one fragment that every setter fills; calling build twice returns the same object.
         */
        private final MessageDialog dialog = new MessageDialog();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // Goes to the fragment's own cancelable flag, which covers the back key and outside
            // touches together.
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.canceledOnTouchOutside = cancel;
            return this;
        }

        public MessageDialog build() {
            return dialog;
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.confirmtsstr0723_, (d, which) -> {
                    if (listener != null) listener.onConfirm();
                })
                .setNegativeButton(R.string.tsstr0723_cancel, (d, which) -> {
                    if (listener != null) listener.onCancel();
                }).create();
        // Applied here because the AlertDialog exists only once it has been created.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }
}
