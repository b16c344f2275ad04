/*
 * Shows a titled AlertDialog of the given strings. A tap goes to the item listener with the tapped
 * position, and a back press or an outside touch goes to the cancel listener. The listeners are
 * read only when an event arrives, so they may be set any time before the user acts. Title and
 * items are kept only in fields set by the constructor.
 */
package sdk.app.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** A dialog that lists items under a title; a tap hands the item's index over and closes it. */
public class ListSelectDialog extends DialogFragment {
    private final String title;
    private final String[] items;
    private OnItemClickListener onItemClickListener;
    private OnCancelListener onCancelListener;

    public interface OnItemClickListener {
        void onItemClick(int which);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * The array is used as given; its order sets the index each tap reports.
     */
    public ListSelectDialog(String title, String[] items) {
        this.title = title;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(title)
                .setItems(items, (dialog, which) -> {
                    // Without a listener a tap just closes the dialog.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(which);
                    }
                }).create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // The superclass call runs first, then the listener. A tap on an item is a dismiss, not a
        // cancel, so it does not reach this method.
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }
}
