/*
 * Records where a press starts, and on each click runs a 200 ms animation from 0 to 1 whose value
 * sets the radius of a translucent circle drawn over the children at that point. The click's own
 * handlers run at once through super.performClick. The registered listener, if any, is called only
 * when the animation ends and the circle has been cleared.
 */
package app.bratelor.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A clickable container that draws a short ripple from the touch point on each click and tells
 * its OnRippleCompleteListener when the ripple ends.
 */
public class RippleView extends RelativeLayout {
    private static final int DURATION = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
    private OnRippleCompleteListener onRippleCompleteListener;
    /**
     * x and y stay -1 until the first press, which makes dispatchDraw centre the circle. A circle
     * is drawn only while progress is above 0.
     */
    private float x = -1, y = -1, progress;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
        // Translucent white in ARGB, so the children stay visible under the ripple.
        paint.setColor(0x40FFFFFF);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the value and redraws, and dispatchDraw reads it.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting progress back to 0 hides the circle on the next draw, since dispatchDraw
                // skips it at 0.
                progress = 0;
                invalidate();
                if (onRippleCompleteListener != null) {
                    onRippleCompleteListener.onComplete(RippleView.this);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the press position is kept, so the ripple starts where the finger went down
            // even if it lifts elsewhere. The position also stays for later clicks made without a
            // touch.
            x = event.getX();
            y = event.getY();
        }
        // The RelativeLayout handling is kept, and for a clickable view that is what turns a press
        // and release into performClick.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // A click during a running ripple does not restart it, but the click itself still goes
        // through super.performClick.
        if (!animator.isRunning()) {
            animator.start();
        }
        return super.performClick();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the circle lies over them.
        super.dispatchDraw(canvas);
        if (progress > 0) {
            float cx = x < 0 ? getWidth() / 2f : x;
            float cy = y < 0 ? getHeight() / 2f : y;
            // The radius grows to the longer side. Example: a 300 by 120 view at progress 0.5 gets
            // radius 150, reaching 300 at the end.
            canvas.drawCircle(cx, cy, progress * Math.max(getWidth(), getHeight()), paint);
        }
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener onRippleCompleteListener) {
        this.onRippleCompleteListener = onRippleCompleteListener;
    }

    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }
}
