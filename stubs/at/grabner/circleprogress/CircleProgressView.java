/*
 * Stand-in for at.grabner's CircleProgressView library view, which no registry serves here: a
 * small working ring that shows value over max value, split into blockCount blocks.
 */
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mValue = 0;
    private float mMaxValue = 100;
    private int mBlockCount = 1;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 12 * getResources().getDisplayMetrics().density;
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(width);
        mRimPaint.setColor(Color.LTGRAY);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(width);
        mBarPaint.setColor(Color.rgb(0xF7, 0x93, 0x1A));
    }

    public void setValue(float value) {
        mValue = Math.max(0, Math.min(value, mMaxValue));
        invalidate();
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public void setBlockCount(int blockCount) {
        mBlockCount = Math.max(1, blockCount);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mRimPaint.getStrokeWidth() / 2;
        mBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mBounds, 0, 360, false, mRimPaint);

        // Each block is an arc with a small gap after it; a single block is a whole ring.
        float block = 360f / mBlockCount;
        float gap = mBlockCount > 1 ? 4 : 0;
        float sweep = 360f * mValue / mMaxValue;
        for (int i = 0; i < mBlockCount && i * block < sweep; i++) {
            canvas.drawArc(mBounds, -90 + i * block, Math.min(block - gap, sweep - i * block), false, mBarPaint);
        }
    }
}
