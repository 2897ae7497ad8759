/*
 * Dialog with one positive button that reports clicks to an optional listener. The dialog itself
 * stays open, so the listener or caller decides when to dismiss it.
 */
package gallenia.spikdeb.com.freebitcoincash.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import gallenia.spikdeb.com.freebitcoincash.R;
import gallenia.spikdeb.com.freebitcoincash.dialogs.base.Base;

public class CongratulationsDialog extends Base {

    private OnDialogResultListener mOnDialogResultListener;

    private Button positiveButton;


    @Override
    protected int getContentView() {
        return R.layout.dialog_congratulations;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Looked up in the dialog the base class builds, so the dialog_congratulations layout must
        // contain positive_button.
        positiveButton = dialog.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing.
                if (mOnDialogResultListener != null) {
                    mOnDialogResultListener.positive();
                }

            }
        });

        return dialog;
    }

    public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
        this.mOnDialogResultListener = onDialogResultListener;
    }

    public interface OnDialogResultListener {
        void positive();
    }
}
