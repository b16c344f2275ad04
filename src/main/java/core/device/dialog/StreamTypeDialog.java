/*
 * Builds a single-choice list dialog from fields set directly on one instance: title and items
 * from the builder, and the pre-checked name from setSelectedItem. onCreateDialog reads them when
 * the dialog is created, so they must be set before it is shown. Tapping an item closes the dialog
 * and then reports the index and its text; the cancel button reports onCancel.
 */
package core.device.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.CalriLor.android.R;

import java.util.Arrays;

/** Picks one stream type from a list; the listener hears the choice (its index and name) or the cancel. */
public class StreamTypeDialog extends DialogFragment {
    private String title;
    /**
     * Starts empty so that indexOf below works even when setItems is never called.
     */
    private String[] items = new String[0];
    private String selectedItem;
    private StreamTypeListener listener;

    public interface StreamTypeListener {
        void onItemSelected(int checkedId, String checkedName);

        void onCancel();
    }

    public static class StreamTypeDialogBuilder {
        /**
         * The builder fills one instance and build returns that same object, so one builder yields
         * one dialog.
         */
        private final StreamTypeDialog dialog = new StreamTypeDialog();

        public StreamTypeDialogBuilder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public StreamTypeDialogBuilder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public StreamTypeDialogBuilder setItems(String[] items) {
            dialog.items = items;
            return this;
        }

        public StreamTypeDialog build() {
            return dialog;
        }
    }

    public void setOnItemSelectedListener(StreamTypeListener listener) {
        this.listener = listener;
    }

    /** The item checked when the dialog opens (by its name). */
    public void setSelectedItem(String name) {
        selectedItem = name;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(title)
                .setSingleChoiceItems(items, Arrays.asList(items).indexOf(selectedItem), (d, which) -> {
                    dismiss();
                    if (listener != null) {
                        // which indexes into items, so the name is the exact string shown: picking
                        // index 1 of {"Main", "Sub"} reports 1 and "Sub".
                        listener.onItemSelected(which, items[which]);
                    }
                })
                .setNegativeButton(R.string.tsstr0723_cancel, (d, which) -> {
                    // Only this button calls onCancel; a back press or outside tap closes the
                    // dialog without it.
                    if (listener != null) {
                        listener.onCancel();
                    }
                }).create();
    }
}
