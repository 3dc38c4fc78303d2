// Stand-in for the SlideUp-Android library (not served by any registry): slides a view in from its start edge and back out.
package com.mancj.slideup;

import android.view.Gravity;
import android.view.View;

public class SlideUp {
    public enum State { HIDDEN, SHOWED }

    private static final int DURATION = 300;
    private final View view;
    private final int gravity;
    private State state;

    SlideUp(View view, int gravity, State state) {
        this.view = view;
        this.gravity = gravity;
        this.state = state;
        view.setVisibility(state == State.HIDDEN ? View.GONE : View.VISIBLE);
    }

    public boolean isVisible() {
        return state == State.SHOWED;
    }

    public void show() {
        state = State.SHOWED;
        view.animate().cancel();
        view.setTranslationY(hiddenOffset());
        view.setVisibility(View.VISIBLE);
        view.animate().translationY(0).setDuration(DURATION);
    }

    public void hide() {
        state = State.HIDDEN;
        view.animate().cancel();
        view.animate().translationY(hiddenOffset()).setDuration(DURATION).withEndAction(() -> {
            if (state == State.HIDDEN) view.setVisibility(View.GONE);
        });
    }

    /** Distance that puts the view just past the edge it slides from. */
    private float hiddenOffset() {
        return gravity == Gravity.TOP ? -view.getHeight() : view.getHeight();
    }
}
