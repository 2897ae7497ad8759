/*
 * Two-button dialog that forwards positive and negative clicks to an optional listener. Only the
 * negative path dismisses the dialog itself, after notifying the listener. The positive path
 * leaves closing to the listener or caller.
 */
package gallenia.spikdeb.com.freebitcoincash.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import gallenia.spikdeb.com.freebitcoincash.R;
import gallenia.spikdeb.com.freebitcoincash.dialogs.base.Base;

public class ExitDialog extends Base {

    private OnDialogResultListener mOnDialogResultListener;

    private Button positiveButton, negativeButton;


    @Override
    protected int getContentView() {
        return R.layout.dialog_exit;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Both buttons come from the dialog the base class builds, so the dialog_exit layout must
        // define positive_button and negative_button.
        positiveButton = dialog.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogResultListener != null) {
                    mOnDialogResultListener.positive();
                }

            }
        });
        negativeButton = dialog.findViewById(R.id.negative_button);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogResultListener != null) {
                    mOnDialogResultListener.negative();
                }
                // Dismisses even when no listener is set, so the negative button always closes the
                // dialog.
                dismiss();

            }
        });


        return dialog;
    }

    public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
        this.mOnDialogResultListener = onDialogResultListener;
    }

    public interface OnDialogResultListener {
        void positive();

        void negative();
    }
}
