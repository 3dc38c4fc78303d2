// Stand-in for the AVLoadingIndicatorView library (not served by any registry): three pulsing dots shown while visible.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Ignores attrs, so any indicator style or colour set in XML has no effect here.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#6cbbb8"));
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getWidth() / 3f, radius = Math.min(gap, getHeight()) / 2.5f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            double phase = ((now + i * 120) % 750) / 750.0 * 2 * Math.PI;
            canvas.drawCircle(gap * (i + 0.5f), getHeight() / 2f, radius * (float) (0.6 + 0.4 * Math.cos(phase)), paint);
        }
        postInvalidateOnAnimation();
    }
}
