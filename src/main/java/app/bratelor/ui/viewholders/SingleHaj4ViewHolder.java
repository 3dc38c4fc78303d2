/*
 * Runs a nine-stage intro animation for a five-step diagram. The constructor binds views through
 * ButterKnife, hides everything except the first icon and label, and fills the five step labels
 * from the first entry of step lists 0 to 4 of the item at pos. startAnimation alternates between
 * scaling in a step icon with its label and fading in the connector image that follows it (b, d,
 * f, h), each stage beginning after the previous one. Taps on the five step icons reach the
 * listener as 1 to 5. unbind cancels the chain, clears the bound views, and must be the last call.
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

public class SingleHaj4ViewHolder implements ViewHolderInterface {
    /**
     * Milliseconds per step stage. Five step stages and four connector stages of 600 ms make the
     * full chain about 9 × 600 = 5400 ms.
     */
    int duration = 600;
    /**
     * Milliseconds for each of the four connector fades (b, d, f and h), set apart from duration
     * so the two can differ.
     */
    int arrowDuration = 600;
    @BindView(R.id.aImageView)
    ImageView aImageView;
    @BindView(R.id.bImageView)
    ImageView bImageView;
    @BindView(R.id.cImageView)
    ImageView cImageView;
    @BindView(R.id.dImageView)
    ImageView dImageView;
    @BindView(R.id.eImageView)
    ImageView eImageView;
    @BindView(R.id.fImageView)
    ImageView fImageView;
    @BindView(R.id.gImageView)
    ImageView gImageView;
    @BindView(R.id.hImageView)
    ImageView hImageView;
    @BindView(R.id.iImageView)
    ImageView iImageView;

    @BindView(R.id.aTextView)
    TextView aTextView;
    @BindView(R.id.cTextView)
    TextView cTextView;
    @BindView(R.id.eTextView)
    TextView eTextView;
    @BindView(R.id.gTextView)
    TextView gTextView;
    @BindView(R.id.iTextView)
    TextView iTextView;
    Unbinder unbinder;
    /**
     * Holds the chain built by startAnimation so that unbind can cancel it. It is null until
     * startAnimation runs.
     */
    ViewAnimator viewAnimator;

    private HoldersListener holdersListener;

    public SingleHaj4ViewHolder(View view, List<UmrahResponseData> umrahData, int pos) {
        // This must run first, as every statement below dereferences the bound fields.
        unbinder = ButterKnife.bind(this, view);

        // Every view except aImageView and aTextView starts GONE, so no later step shows or takes
        // a tap before its stage's onStart turns it visible. A view left off this list would show
        // before its stage.
        bImageView.setVisibility(View.GONE);
        dImageView.setVisibility(View.GONE);
        cImageView.setVisibility(View.GONE);
        fImageView.setVisibility(View.GONE);
        eImageView.setVisibility(View.GONE);
        gImageView.setVisibility(View.GONE);
        hImageView.setVisibility(View.GONE);
        iImageView.setVisibility(View.GONE);

        cTextView.setVisibility(View.GONE);
        eTextView.setVisibility(View.GONE);
        gTextView.setVisibility(View.GONE);
        iTextView.setVisibility(View.GONE);
        // Each title is read in its own try block. If the item has only three step lists, reading
        // index 3 fails and only the g label keeps its layout text, while the other labels still
        // fill.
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
        try {
            eTextView.setText(umrahData.get(pos).getSteps().get(2).get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            gTextView.setText(umrahData.get(pos).getSteps().get(3).get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            iTextView.setText(umrahData.get(pos).getSteps().get(4).get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Click numbers are step list index plus one: a is 1, c is 2, e is 3, g is 4 and i is 5.
        // The connector images get no listener.
        aImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before setHoldersListener are dropped.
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


        eImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holdersListener != null)
                    holdersListener.onItemClick(3);
            }
        });


        gImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holdersListener != null)
                    holdersListener.onItemClick(4);
            }
        });


        iImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holdersListener != null)
                    holdersListener.onItemClick(5);
            }
        });

    }

    @Override
    public void setHoldersListener(HoldersListener holdersListener) {
        // Each tap reads the field at the moment it happens, so a later call takes effect on the
        // next tap.
        this.holdersListener = holdersListener;
    }

    @Override
    public void startAnimation() {
        // Stage 1 of 9: the first step scales from 0 up to 150% and back to full size. It needs no
        // onStart because it was never hidden.
        viewAnimator = ViewAnimator
                .animate(aImageView, aTextView)
                .duration(duration)
                .scale(0f, 1.5f, 1f)
                .start()
                .thenAnimate(bImageView)
                .fadeIn()
                .duration(arrowDuration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // If this callback runs after unbind has nulled the field, the exception
                        // is caught and printed instead of escaping the animation.
                        try {
                            bImageView.setVisibility(View.VISIBLE);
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
                    // Making the views VISIBLE at the start of a scale that begins at 0 lets them
                    // grow in from nothing rather than flashing at full size first.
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
                .start()
                .thenAnimate(dImageView)
                .fadeIn()
                .duration(arrowDuration)
                .onStart(new AnimationListener.Start() {
                    // Stages 4 to 9 repeat the pattern of a connector fade followed by a step
                    // scale, for d then e, f then g, and h then i.
                    @Override
                    public void onStart() {
                        try {
                            dImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start()
                .thenAnimate(eImageView, eTextView)
                .scale(0f, 1.5f, 1f)
                .duration(duration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            eTextView.setVisibility(View.VISIBLE);
                            eImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start()
                .thenAnimate(fImageView)
                .fadeIn()
                .duration(arrowDuration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            fImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start()
                .thenAnimate(gImageView, gTextView)
                .scale(0f, 1.5f, 1f)
                .duration(duration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            gTextView.setVisibility(View.VISIBLE);
                            gImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start()
                .thenAnimate(hImageView)
                .fadeIn()
                .duration(arrowDuration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            hImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start()
                .thenAnimate(iImageView, iTextView)
                .scale(0f, 1.5f, 1f)
                .duration(duration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // Final stage: the fifth step appears, ending the chain about 5400 ms
                        // after it began.
                        try {
                            iTextView.setVisibility(View.VISIBLE);
                            iImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();
    }

    @Override
    public void unbind() {
        // viewAnimator is null when startAnimation never ran. unbinder.unbind throws
        // IllegalStateException on a second call, so this must run once per bind.
        if (viewAnimator != null)
            viewAnimator.cancel();
        unbinder.unbind();
    }
}
