// Stand-in for the ViewAnimator library (not served by any registry): runs a chain of animation steps one after another;
// the first start() begins the chain, steps added with thenAnimate run when the step before them ends.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final List<AnimationBuilder> steps = new ArrayList<>();
    private int next;
    private AnimatorSet running;
    private boolean cancelled;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().thenAnimate(views);
    }

    public AnimationBuilder thenAnimate(View... views) {
        AnimationBuilder step = new AnimationBuilder(this, views);
        steps.add(step);
        return step;
    }

    public ViewAnimator start() {
        if (running == null) runNext();
        return this;
    }

    /** Stops the running step; no later step runs. */
    public void cancel() {
        cancelled = true;
        if (running != null) running.cancel();
    }

    private void runNext() {
        if (cancelled || next >= steps.size()) {
            running = null;
            return;
        }
        final AnimationBuilder step = steps.get(next++);
        running = step.createAnimatorSet();
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (step.startListener != null) step.startListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                if (step.stopListener != null) step.stopListener.onStop();
                runNext();
            }
        });
        running.start();
    }
}
