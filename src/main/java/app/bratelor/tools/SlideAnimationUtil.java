package app.bratelor.tools;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view out of its place to one side; the view is back in place when the animation ends.
 */
public class SlideAnimationUtil {
    private static final int DURATION = 300;

    public static void slideOutToLeft(Context context, View view) {
        slideOut(view, -1f);
    }

    public static void slideOutToRight(Context context, View view) {
        slideOut(view, 1f);
    }

    private static void slideOut(View view, float toX) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
