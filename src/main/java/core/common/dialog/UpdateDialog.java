/*
 * Builds an update prompt from arguments. Builder writes title, content, force and cancelable into
 * a Bundle, build attaches that Bundle and applies cancelable, and onCreateDialog reads the Bundle
 * back into an AlertDialog. Taps reach the listener given to setListener; with none, the buttons
 * only close the dialog.
 */
package core.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.CalriLor.android.R;

/**
 * Tells of a new app version. A forced update offers only the update button; an optional one
 * can also be cancelled.
 */
public class UpdateDialog extends DialogFragment {
    /**
     * Kept only in this field and not in the arguments Bundle.
     */
    private Listener listener;

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("content"))
                .setPositiveButton(R.string.tsstr0723_update_now, (d, w) -> {
                    if (listener != null) listener.onConfirm();
                });
        // A missing "force" reads as false, so a dialog built without force(true) shows the cancel
        // button.
        if (!args.getBoolean("force")) {
            builder.setNegativeButton(R.string.tsstr0723_cancel, (d, w) -> {
                if (listener != null) listener.onCancel();
            });
        }
        return builder.create();
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder title(String title) {
            args.putString("title", title);
            return this;
        }

        public Builder content(String content) {
            args.putString("content", content);
            return this;
        }

        public Builder force(boolean force) {
            args.putBoolean("force", force);
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            args.putBoolean("cancelable", cancelable);
            return this;
        }

        public UpdateDialog build() {
            UpdateDialog dialog = new UpdateDialog();
            dialog.setArguments(args);
            // Defaults to true when cancelable was never set. This governs the back press and
            // outside taps, apart from whether the cancel button shows.
            dialog.setCancelable(args.getBoolean("cancelable", true));
            return dialog;
        }
    }
}
