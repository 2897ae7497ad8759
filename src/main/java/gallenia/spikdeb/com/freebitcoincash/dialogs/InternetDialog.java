/*
 * A no-connection notice built on the base dialog's layout; its only button dismisses it.
 */
package gallenia.spikdeb.com.freebitcoincash.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import gallenia.spikdeb.com.freebitcoincash.R;
import gallenia.spikdeb.com.freebitcoincash.dialogs.base.Base;

/**
 * Tells that there is no connection; its button closes it.
 */
public class InternetDialog extends Base {

    @Override
    protected int getContentView() {
        return R.layout.dialog_internet;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // super.onCreateDialog has already set the content view, so the button can be found here.
        dialog.findViewById(R.id.positive_button).setOnClickListener(v -> dismiss());
        return dialog;
    }
}
