/*
 * Binds an image and a text view from the given row view and fills the text with the title at
 * index 0 of index 0 of the steps of the item at pos. Taps on the image are reported to the
 * listener as item 1. startAnimation scales both views in from nothing. unbind cancels any
 * animation that startAnimation began, then releases the bound views.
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

import com.github.florent37.viewanimator.ViewAnimator;

import java.util.List;

public class SingleHaj6ViewHolder implements ViewHolderInterface {
    @BindView(R.id.aImageView)
    ImageView aImageView;
    @BindView(R.id.aTextView)
    TextView aTextView;

    private HoldersListener holdersListener;

    Unbinder unbinder;
    ViewAnimator viewAnimator;

    int duration = 600;
    int arrowDuration = 600;

    public SingleHaj6ViewHolder(View v, final List<UmrahResponseData> umrahData, int pos) {
        // Binding must come first because it assigns aImageView and aTextView, which every later
        // line uses.
        unbinder = ButterKnife.bind(this, v);
        try {
            // A short list, missing step or null entry throws here; the exception is only printed,
            // and the text keeps its layout value.
            aTextView.setText(umrahData.get(pos).getSteps().get(0).get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }

        aImageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Taps before setHoldersListener is called, or after it is given null, are
                // ignored.
                if (holdersListener != null) {
                    holdersListener.onItemClick(1);
                }
            }
        });
    }

    @Override public void setHoldersListener(final HoldersListener holdersListener) {
        this.holdersListener = holdersListener;
    }

    @Override public void startAnimation() {
        // scale(0, 1.2f, 1) grows both views from zero to 120% and settles at full size over
        // duration milliseconds (600).
        viewAnimator = ViewAnimator.animate(aImageView, aTextView)
                .duration(duration)
                .scale(0,1.2f, 1)
                .start();
    }

    @Override public void unbind() {
        // viewAnimator is assigned only in startAnimation, so it is null if that never ran.
        if (viewAnimator != null)
            viewAnimator.cancel();
        unbinder.unbind();
    }
}
