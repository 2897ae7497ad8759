/*
 * Builds a toast around a plain TextView instead of the default layout, so the text, padding and
 * colour are all set here.
 */
package gallenia.spikdeb.com.freebitcoincash;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a toast whose background colour follows its type: green for SUCCESS, blue for INFO.
 */
public class Toaster {

    public enum ToastType {SUCCESS, INFO}

    private final Context mContext;

    public Toaster(Context context) {
        mContext = context;
    }

    public void printToast(String text, ToastType type) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        // Converts 12 density-independent pixels to device pixels, so the padding looks the same
        // on every screen; at density 2.0 it is 24 px on each side.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(mContext.getResources().getColor(
                type == ToastType.SUCCESS ? R.color.toast_success : R.color.toast_info));

        // The text passed to makeText is not what shows, because setView swaps in the styled view,
        // and that must happen before show.
        Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
