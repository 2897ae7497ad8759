package gallenia.spikdeb.com.freebitcoincash.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import gallenia.spikdeb.com.freebitcoincash.Preferences;
import gallenia.spikdeb.com.freebitcoincash.R;

/**
 * The one-time rate prompt: showing it marks the first prompt as done, and its positive button
 * closes it after telling the listener.
 */
public class RateDialog extends CongratulationsDialog {

    @Override
    protected int getContentView() {
        return R.layout.dialog_rate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Preferences.setFirstRateDialog(false);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
        super.setOnDialogResultListener(() -> {
            onDialogResultListener.positive();
            dismiss();
        });
    }
}
