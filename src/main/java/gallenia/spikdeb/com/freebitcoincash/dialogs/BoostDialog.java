package gallenia.spikdeb.com.freebitcoincash.dialogs;

import gallenia.spikdeb.com.freebitcoincash.R;

/**
 * Positive and negative buttons, like ExitDialog, over its own layout.
 */
public class BoostDialog extends ExitDialog {

    @Override
    protected int getContentView() {
        return R.layout.dialog_boost;
    }
}
