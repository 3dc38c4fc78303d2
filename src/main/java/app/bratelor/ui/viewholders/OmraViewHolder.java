/*
 * Shows one entry of an umrah list as a chain of seven labelled image stages joined by six
 * connecting images. An animation reveals them one after another, and a tap on a stage image is
 * reported to a listener as that stage's number. The constructor binds the views through
 * ButterKnife, hides everything except the first image and its label, and fills each label from
 * the titles in umrahData at index pos. The caller then sets a HoldersListener, calls
 * startAnimation to reveal the rest in order, and finally calls unbind. unbind cancels the
 * animation and releases the views that the click listeners and animation callbacks read through
 * the shared fields.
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

public class OmraViewHolder implements ViewHolderInterface {

    /**
     * Images a, c, e, g, i, k and m are the stages: each carries a click listener and pairs with
     * the text view of the same letter. Images b, d, f, h, j and l sit between the stages and only
     * fade in.
     */
    @BindView(R.id.cImageView)
    ImageView cImageView;

    @BindView(R.id.aImageView)
    ImageView aImageView;
    @BindView(R.id.bImageView)
    ImageView bImageView;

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

    @BindView(R.id.jImageView)
    ImageView jImageView;
    @BindView(R.id.kImageView)
    ImageView kImageView;
    @BindView(R.id.lImageView)
    ImageView lImageView;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    /**
     * aTextView and aImageView are never hidden, so before startAnimation runs they are the only
     * stage on screen.
     */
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

    @BindView(R.id.kTextView)
    TextView kTextView;
    @BindView(R.id.mTextView)
    TextView mTextView;

    /**
     * Assigned only in startAnimation, so it stays null until the first animation starts; unbind
     * cancels it only when set.
     */
    ViewAnimator viewAnimator;
    /**
     * Milliseconds for each stage's scale step. With arrowDuration, seven scale stages and six
     * fades take 13 × 600 = 7800 ms when each starts as the previous one ends.
     */
    int duration = 600;
    /**
     * Milliseconds for each fade-in of a connecting image.
     */
    int arrowDuration = 600;
    /**
     * Assigned by ButterKnife.bind as the first step of the constructor; unbind relies on it being
     * set.
     */
    Unbinder unbinder;
    /**
     * Null until setHoldersListener is called, so taps before then are dropped by the null checks
     * in the click listeners.
     */
    private HoldersListener holdersListener;

    /**
     * Binding must come first, since every later line uses the bound fields. An out-of-range pos
     * or a null list does not fail the constructor, because each title lookup catches its own
     * exception and only leaves that label unchanged.
     */
    public OmraViewHolder(View itemView, List<UmrahResponseData> umrahData, int pos) {
        unbinder = ButterKnife.bind(this, itemView);
        // Hides every view that startAnimation later reveals. GONE also takes the views out of
        // layout, so the row shows just the first stage until the animation runs.
        bImageView.setVisibility(View.GONE);
        dImageView.setVisibility(View.GONE);
        cImageView.setVisibility(View.GONE);
        fImageView.setVisibility(View.GONE);
        eImageView.setVisibility(View.GONE);
        gImageView.setVisibility(View.GONE);
        hImageView.setVisibility(View.GONE);
        iImageView.setVisibility(View.GONE);
        jImageView.setVisibility(View.GONE);
        kImageView.setVisibility(View.GONE);
        lImageView.setVisibility(View.GONE);
        mImageView.setVisibility(View.GONE);

        cTextView.setVisibility(View.GONE);
        eTextView.setVisibility(View.GONE);
        gTextView.setVisibility(View.GONE);
        iTextView.setVisibility(View.GONE);
        mTextView.setVisibility(View.GONE);
        kTextView.setVisibility(View.GONE);
        // Step i supplies the label of the i-th stage through its first item: steps 0 to 6 fill
        // aTextView, cTextView, eTextView, gTextView, iTextView, kTextView and mTextView. Each
        // lookup has its own try, so a missing step, an empty step or a null anywhere in the chain
        // skips only that label.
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

        try {
            kTextView.setText(umrahData.get(pos).getSteps().get(5).get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An entry with only six steps makes get(6) throw, and the label falls back. For example,
        // when step 5 holds two items, kTextView shows item 0 of step 5 and mTextView shows item
        // 1.
        try {
            mTextView.setText(umrahData.get(pos).getSteps().get(6).get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();

            // Fall back to the second entry of the sixth step
            try {
                mTextView.setText(umrahData.get(pos).getSteps().get(5).get(1).getTitle());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Each stage image reports its 1-based place in the chain: a is 1, c is 2, and so on to m
        // as 7. Connecting images get no listener. Hidden stages cannot be tapped, because GONE
        // views receive no touches until startAnimation makes them visible.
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
        kImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holdersListener != null)
                    holdersListener.onItemClick(6);
            }
        });
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holdersListener != null)
                    holdersListener.onItemClick(7);
            }
        });
    }

    /**
     * The listeners read the field on every tap, so setting, replacing or clearing it takes effect
     * from the next tap.
     */
    @Override
    public void setHoldersListener(HoldersListener holdersListener) {
        this.holdersListener = holdersListener;
    }

    /**
     * Builds one chain in which each thenAnimate stage follows the one before it. Stage steps
     * scale the image and label from 0 up to 1.5 and back to 1; these alternate with fade-ins of
     * the connecting image between stages. Each later step's onStart sets its views VISIBLE,
     * because the constructor made them GONE and a scale or alpha change alone would not show
     * them. viewAnimator keeps what the final start() returns.
     */
    @Override
    public void startAnimation() {
        // The first step needs no onStart, because aImageView and aTextView were never hidden.
        viewAnimator = ViewAnimator
                .animate(aImageView, aTextView)
                .duration(duration)
                .scale(0, 1.5f, 1)
                .start()
                .thenAnimate(bImageView)
                .fadeIn()
                .duration(arrowDuration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // These callbacks run later on the animation's schedule. If one fires
                        // after unbind has nulled the fields, the resulting NullPointerException
                        // is caught and printed here instead of escaping.
                        try {
                            bImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start()
                .thenAnimate(cImageView, cTextView).scale(0, 1.5f, 1).duration(duration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // The label and image become visible together before the scale runs, so
                        // both grow from 0 as one pair.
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
                .thenAnimate(eImageView, eTextView).scale(0, 1.5f, 1).duration(duration)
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
                }).start()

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
                .thenAnimate(gImageView, gTextView).scale(0, 1.5f, 1).duration(duration)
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
                }).start()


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
                .thenAnimate(iImageView, iTextView).scale(0, 1.5f, 1).duration(duration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            iTextView.setVisibility(View.VISIBLE);
                            iImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start()


                .thenAnimate(jImageView)
                .fadeIn()
                .duration(arrowDuration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            jImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start()
                .thenAnimate(kImageView, kTextView).scale(0, 1.5f, 1).duration(duration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            kTextView.setVisibility(View.VISIBLE);
                            kImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start()


                .thenAnimate(lImageView)
                .fadeIn()
                .duration(arrowDuration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            lImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start()
                .thenAnimate(mImageView, mTextView).scale(0, 1.5f, 1).duration(duration)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // The last step reveals mImageView and mTextView. After it, all seven
                        // stages and six connecting images are on screen.
                        try {
                            mTextView.setVisibility(View.VISIBLE);
                            mImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

    }

    /**
     * Cancelling comes before unbinding, so no later step touches fields that are about to be
     * cleared. A second call reaches the binding's unbind, which throws IllegalStateException
     * because its target is already cleared.
     */
    @Override
    public void unbind() {
        if (viewAnimator != null)
            viewAnimator.cancel();
        unbinder.unbind();
    }
}
