// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs, built on the old support
// library): the Builder members the app calls, over the platform's AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Builds the dialog as a platform AlertDialog with buttons set through setButton, whereas the
 * library's MaterialDialog is a plain Dialog subclass with its own layout.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface InputCallback {
        void onInput(@NonNull MaterialDialog dialog, CharSequence input);
    }

    private EditText inputEditText;

    protected MaterialDialog(Context context) {
        super(context);
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private InputCallback inputCallback;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        /** An input field with the hint and text given; the callback hears the text on the positive button. */
        public Builder input(CharSequence hint, CharSequence prefill, @NonNull InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        /** A button press closes the dialog, as the platform's AlertDialog does; the app asks for that only. */
        public Builder autoDismiss(boolean dismiss) {
            // The argument is ignored here, whereas in the library autoDismiss(false) leaves the
            // dialog open after a button press until the app dismisses it.
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder negativeText(int negativeRes) {
            negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            dialog.setCancelable(cancelable);
            if (inputCallback != null) {
                dialog.inputEditText = new EditText(context);
                dialog.inputEditText.setHint(inputHint);
                dialog.inputEditText.setText(inputPrefill);
                dialog.setView(dialog.inputEditText);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, (d, w) -> {
                    if (inputCallback != null) inputCallback.onInput(dialog, dialog.inputEditText.getText());
                    if (onPositive != null) onPositive.onClick(dialog, DialogAction.POSITIVE);
                });
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, (d, w) -> {
                    if (onNegative != null) onNegative.onClick(dialog, DialogAction.NEGATIVE);
                });
            }
            return dialog;
        }
    }
}
