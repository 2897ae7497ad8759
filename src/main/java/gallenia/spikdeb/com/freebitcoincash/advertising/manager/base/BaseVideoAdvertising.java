package gallenia.spikdeb.com.freebitcoincash.advertising.manager.base;

import android.content.Context;

/**
 * Video providers implement standardShow and isAvailable; showType records which mode a show uses.
 */
public abstract class BaseVideoAdvertising extends BaseAdvertising {
    public enum ShowType {STANDARD, FIX, SPIN, DOUBLE};

    protected ShowType showType;

    public abstract void standardShow();

    public abstract boolean isAvailable();

    public BaseVideoAdvertising(Context context) {
        super(context);
    }
}
