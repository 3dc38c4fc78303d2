/*
 * Runs a three-stage intro animation for a diagram whose final stage reveals two steps at once.
 * The constructor binds views through ButterKnife, hides everything except the first icon and
 * label, and fills three labels from the item at pos. startAnimation scales in the first icon and
 * label, fades in the connector, and then scales in c and d together. Taps on a, c and d reach the
 * listener as 1, 2 and 3. unbind cancels the chain, clears the views, and must be the last call.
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

public class SingleHaj5ViewHolder implements ViewHolderInterface {
    /**
     * Milliseconds per stage. Three stages of 600 ms give about 1800 ms in all.
     */
    int duration = 600;
    int arrowDuration = 600;
    @BindView(R.id.aImageView)
    ImageView aImageView;
    @BindView(R.id.cImageView)
    ImageView cImageView;
    @BindView(R.id.bImageView)
    ImageView bImageView;

    @BindView(R.id.dImageView)
    ImageView dImageView;

    @BindView(R.id.aTextView)
    TextView aTextView;
    @BindView(R.id.cTextView)
    TextView cTextView;
    @BindView(R.id.dTextView)
    TextView dTextView;
    Unbinder unbinder;
    ViewAnimator viewAnimator;

    private HoldersListener holdersListener;

    public SingleHaj5ViewHolder(View view, List<UmrahResponseData> umrahData, int pos) {
        unbinder = ButterKnife.bind(this, view);
        // Hidden so that each view first appears, and can first be tapped, when its stage's
        // onStart makes it visible.
        cImageView.setVisibility(View.GONE);
        cTextView.setVisibility(View.GONE);
        bImageView.setVisibility(View.GONE);
        dTextView.setVisibility(View.GONE);
        dImageView.setVisibility(View.GONE);
        // Labels a and c take the first entry of step lists 0 and 1. A failure is caught and
        // printed, and that label keeps its layout text.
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
        // Second entry of the second step, or else the first entry of the third step
        try {
            dTextView.setText(umrahData.get(pos).getSteps().get(1).get(1).getTitle());
        } catch (Exception e) {
            // Example: with step lists [[x], [y], [z]], get(1).get(1) fails and d shows z. With
            // [[x], [y, w]], d shows w. If both reads fail, d keeps its layout text.
            try {
                dTextView.setText(umrahData.get(pos).getSteps().get(2).get(0).getTitle());
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }


        aImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


        // The tap reports 3 whichever of the two sources the d label took its title from.
        dImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holdersListener != null)
                    holdersListener.onItemClick(3);
            }
        });

    }

    @Override
    public void setHoldersListener(HoldersListener holdersListener) {
        this.holdersListener = holdersListener;
    }

    @Override
    public void startAnimation() {
        // The first step overshoots to 120%, while the combined c and d stage overshoots to 150%.
        viewAnimator = ViewAnimator
                .animate(aImageView, aTextView)
                .duration(duration)
                .scale(0f, 1.2f, 1f)
                .start()
                .thenAnimate(bImageView)
                .fadeIn()
                .duration(arrowDuration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            bImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start()
                .thenAnimate(cImageView, cTextView, dImageView, dTextView)
                .scale(0f, 1.5f, 1f)
                .duration(duration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // c and d share one stage and one onStart, so they grow in side by side
                        // rather than one after the other.
                        try {
                            cTextView.setVisibility(View.VISIBLE);
                            cImageView.setVisibility(View.VISIBLE);
                            dImageView.setVisibility(View.VISIBLE);
                            dTextView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();

    }

    @Override
    public void unbind() {
        // viewAnimator is null when startAnimation never ran. A second unbind throws from the
        // binding's own unbind.
        if (viewAnimator != null)
            viewAnimator.cancel();
        unbinder.unbind();
    }


}
