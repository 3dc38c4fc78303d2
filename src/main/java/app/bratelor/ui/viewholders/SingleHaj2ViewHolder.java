/*
 * Shows an entry of the umrah list as two stages, where the second image and label start hidden
 * and scale into view after the first. Taps on the two images are reported to a listener as 1 and
 * 2. The constructor binds the views, fills the two labels from the entry's steps and wires the
 * clicks. The caller then uses startAnimation and unbind in the same order as OmraViewHolder, with
 * unbind cancelling the animation before it releases the views.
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

public class SingleHaj2ViewHolder implements ViewHolderInterface {

    @BindView(R.id.aImageView)
    ImageView aImageView;

    @BindView(R.id.cImageView)
    ImageView cImageView;

    @BindView(R.id.aTextView)
    TextView aTextView;

    @BindView(R.id.cTextView)
    TextView cTextView;

    /**
     * Set only by startAnimation, so it is null before the first animation starts.
     */
    ViewAnimator viewAnimator;
    /**
     * Milliseconds per stage; both stages use it, about 1200 ms in total.
     */
    int duration = 600;
    int arrowDuration = 600;
    Unbinder unbinder;
    private HoldersListener holdersListener;

    public SingleHaj2ViewHolder(View itemView, List<UmrahResponseData> umrahData, int pos) {
        unbinder = ButterKnife.bind(this, itemView);

        // Only the second pair starts hidden; aImageView and aTextView stay visible as the
        // starting state.
        cImageView.setVisibility(View.GONE);

        cTextView.setVisibility(View.GONE);

        try {
            // A failed lookup, from a bad pos, a null list or an empty step, only leaves aTextView
            // unchanged.
            aTextView.setText(umrahData.get(pos).getSteps().get(0).get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The second label prefers the second item of step 0 and takes the first item of step 1
        // when that lookup throws. For example, an entry whose step 0 holds one item shows step
        // 1's first title.
        try {
            cTextView.setText(umrahData.get(pos).getSteps().get(0).get(1).getTitle());
        } catch (Exception e) {

            try {
                cTextView.setText(umrahData.get(pos).getSteps().get(1).get(0).getTitle());
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            e.printStackTrace();
        }

        // The click listeners read holdersListener on each tap; cImageView cannot be tapped while
        // it is GONE.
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

    }

    @Override
    public void setHoldersListener(HoldersListener holdersListener) {
        this.holdersListener = holdersListener;
    }

    /**
     * The first stage overshoots to 1.2 before settling at 1, less than the 1.5 used for the
     * second stage. The second stage's onStart turns its GONE views VISIBLE so the scale can be
     * seen.
     */
    @Override
    public void startAnimation() {

        viewAnimator = ViewAnimator
                .animate(aImageView, aTextView)
                .duration(duration)
                .scale(0, 1.2f, 1)
                .start()
                .thenAnimate(cImageView, cTextView).scale(0, 1.5f, 1).duration(duration)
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
                }).start();
    }

    @Override
    public void unbind() {
        // Cancel first so the pending stage cannot reach views whose fields unbind clears.
        // viewAnimator stays null until startAnimation runs; then there is nothing to cancel.
        if (viewAnimator != null)
            viewAnimator.cancel();
        unbinder.unbind();
    }

}
