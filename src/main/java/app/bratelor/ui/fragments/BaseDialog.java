/*
 * Base dialog fragment that, each time it starts, animates its window from zero to full size on
 * both axes and from transparent to opaque over 300 ms. Any exception from building the animation
 * or from dismiss in finish is caught and ignored.
 */
package app.bratelor.ui.fragments;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.v4.app.DialogFragment;
import android.view.View;

public class BaseDialog extends DialogFragment {



    @Override
    public void onStart() {
        super.onStart();

        try {
            // If the dialog or its window is missing, the resulting exception lands in the empty
            // catch and the dialog simply appears without animation.
            View decorView = getDialog().getWindow().getDecorView();

            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX",0,1);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY",0,1);
            PropertyValuesHolder pvhO = PropertyValuesHolder.ofFloat("alpha",0,1);

            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(decorView,pvhX,pvhY,pvhO);
            objectAnimator.setDuration(300);
            objectAnimator.start();

        } catch (Exception en) {

        }
    }

    public void finish() {
        try {
            dismiss();
        } catch (Exception en) {
        }
    }

}
