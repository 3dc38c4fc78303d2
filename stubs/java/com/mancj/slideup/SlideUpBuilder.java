// Stand-in for the SlideUp-Android library (not served by any registry): builds a SlideUp for a view.
package com.mancj.slideup;

import android.view.Gravity;
import android.view.View;

public class SlideUpBuilder {
    private final View view;
    private int gravity = Gravity.BOTTOM;
    private SlideUp.State state = SlideUp.State.HIDDEN;

    public SlideUpBuilder(View view) {
        this.view = view;
    }

    public SlideUpBuilder withStartGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlideUpBuilder withStartState(SlideUp.State state) {
        this.state = state;
        return this;
    }

    public SlideUp build() {
        return new SlideUp(view, gravity, state);
    }
}
