package gallenia.spikdeb.com.freebitcoincash.dialogs.base;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Window;

/**
 * A dialog fragment whose dialog shows the layout of getContentView(), so that subclasses find
 * their buttons with dialog.findViewById.
 */
public abstract class Base extends DialogFragment {

    protected abstract int getContentView();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getContentView());
        return dialog;
    }
}
