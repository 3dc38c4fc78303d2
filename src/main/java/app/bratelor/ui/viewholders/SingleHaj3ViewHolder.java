/*
 * Runs a three-stage intro animation for a two-step diagram. The constructor binds the views
 * through ButterKnife, copies the first and second step titles from the item at pos, and hides
 * everything except the first step. startAnimation scales in the first icon and label, fades in
 * the connector image, and then scales in the second icon and label, each stage following the one
 * before. Taps on the two step icons reach the listener as 1 and 2. unbind cancels the chain,
 * clears the bound views, and must be the last call.
 */
package app.bratelor.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.ViewHolderInterface;
import app.bratelor.models.umrah.UmrahResponseData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

import java.util.List;

public class SingleHaj3ViewHolder implements ViewHolderInterface {
    /**
     * Milliseconds for each scaling stage. With the 600 ms connector stage, the whole chain runs
     * about 600 + 600 + 600 = 1800 ms.
     */
    int duration = 600;
    int arrowDuration = 600;
    @BindView(R.id.aImageView)
    ImageView aImageView;
    @BindView(R.id.cImageView)
    ImageView cImageView;
    @BindView(R.id.jImageView)
    ImageView jImageView;

    @BindView(R.id.aTextView)
    TextView aTextView;
    @BindView(R.id.cTextView)
    TextView cTextView;
    Unbinder unbinder;
    ViewAnimator viewAnimator;

    private HoldersListener holdersListener;

    public SingleHaj3ViewHolder(View view, List<UmrahResponseData> umrahData, int pos) {
        // This must run first, because it fills every @BindView field and each statement below
        // dereferences those fields.
        unbinder = ButterKnife.bind(this, view);

        // Each label takes the first entry of step list 0 or 1 of the item at pos. A short list, a
        // null or a bad pos is caught and printed, so that label keeps its layout text and the
        // constructor still finishes.
        try {
            aTextView.setText(umrahData.get(pos).getSteps().get(0).get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            cTextView.setText(umrahData.get(pos).getSteps().get(1).get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These views start GONE and only appear, and only take taps, once their stage's onStart
        // makes them visible.
        cImageView.setVisibility(View.GONE);
        cTextView.setVisibility(View.GONE);
        jImageView.setVisibility(View.GONE);

        aImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before setHoldersListener are dropped. Step numbers are
                // 1-based: a is 1 and c is 2, and the connector has no listener.
                if (holdersListener != null)
                    holdersListener.onItemClick(1);
            }
        });


        cImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holdersListener != null)
                    holdersListener.onItemClick(2);
            }
        });


    }

    @Override
    public void setHoldersListener(HoldersListener holdersListener) {
        this.holdersListener = holdersListener;
    }

    @Override
    public void startAnimation() {
        // Scale 0 to 1.2 to 1 grows the view from nothing, overshoots by 20% and settles at full
        // size.
        viewAnimator = ViewAnimator
                .animate(aImageView, aTextView)
                .duration(duration)
                .scale(0f, 1.2f, 1f)
                .start()
                .thenAnimate(jImageView)
                .fadeIn()
                .duration(arrowDuration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // If this callback runs after unbind has nulled the field, the resulting
                        // exception is caught and printed instead of escaping the animation.
                        try {
                            jImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start()
                .thenAnimate(cImageView, cTextView)
                .scale(0f, 1.5f, 1f)
                .duration(duration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            cTextView.setVisibility(View.VISIBLE);
                            cImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();


    }

    @Override
    public void unbind() {
        // viewAnimator is null when startAnimation never ran. unbinder.unbind throws on a second
        // call, so this method must run only once per bind.
        if (viewAnimator != null)
            viewAnimator.cancel();
        unbinder.unbind();
    }
}
