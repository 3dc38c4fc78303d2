/*
 * Shows eleven animation steps of numbered image-and-label pairs, with single images between the
 * pairs, and reports taps on the pairs. The constructor binds 17 views and hides all but the first
 * pair. It also reports taps on the six pair images a, c, e, g, i and k as positions 1 to 6.
 * startAnimation reveals the steps in letter order: pairs pop in by scaling and the single images
 * fade in. unbind cancels that chain before clearing the bound fields.
 */
package app.bratelor.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.ViewHolderInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

public class KoranHaj4ViewHolder implements ViewHolderInterface {


    /**
     * The fields are package-private so ButterKnife's generated binding can assign and clear them;
     * the layout passed in must contain all 17 ids.
     */
    @BindView(R.id.aTextView)
    TextView aTextView;
    @BindView(R.id.aImageView)
    ImageView aImageView;
    @BindView(R.id.bImageView)
    ImageView bImageView;
    @BindView(R.id.cTextView)
    TextView cTextView;
    @BindView(R.id.cImageView)
    ImageView cImageView;
    @BindView(R.id.dImageView)
    ImageView dImageView;
    @BindView(R.id.eTextView)
    TextView eTextView;
    @BindView(R.id.eImageView)
    ImageView eImageView;
    @BindView(R.id.fImageView)
    ImageView fImageView;
    @BindView(R.id.gTextView)
    TextView gTextView;
    @BindView(R.id.gImageView)
    ImageView gImageView;
    @BindView(R.id.hImageView)
    ImageView hImageView;
    @BindView(R.id.iTextView)
    TextView iTextView;
    @BindView(R.id.iImageView)
    ImageView iImageView;
    @BindView(R.id.jImageView)
    ImageView jImageView;
    @BindView(R.id.kTextView)
    TextView kTextView;
    @BindView(R.id.kImageView)
    ImageView kImageView;

    /**
     * Obtained from ButterKnife.bind and released in unbind after the animation is cancelled.
     */
    Unbinder unbinder;
    /**
     * Null until startAnimation runs; unbind checks it before cancelling.
     */
    ViewAnimator viewAnimator;
    /**
     * Milliseconds per pair step, while arrowDuration times the fades between pairs; the eleven
     * steps run one after another, so the whole sequence takes 11 × 600 = 6600 ms.
     */
    int duration = 600;
    int arrowDuration = 600;
    /**
     * Null until set; the tap handlers check it, so taps arriving earlier are ignored.
     */
    private HoldersListener holdersListener;

    public KoranHaj4ViewHolder(View view) {
        // Binding must happen before the visibility calls below, because each of them dereferences
        // a bound field.
        unbinder = ButterKnife.bind(this, view);
        // Every view except aImageView and aTextView starts GONE, so it takes no space and gets no
        // touches until its animation step sets it to VISIBLE.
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
        jImageView.setVisibility(View.GONE);
        kImageView.setVisibility(View.GONE);
        kTextView.setVisibility(View.GONE);

        // Positions go by pair: a is 1, c is 2, e is 3, g is 4, i is 5 and k is 6; the single
        // images between pairs get no handler.
        aImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holdersListener != null) {
                    holdersListener.onItemClick(1);
                }
            }
        });

        cImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holdersListener != null) {
                    holdersListener.onItemClick(2);
                }
            }
        });

        // A view keeps only its last click listener, so this second handler on aImageView is the
        // one in effect; it also reports 1, so taps behave the same as with the first one.
        aImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holdersListener != null) {
                    holdersListener.onItemClick(1);
                }
            }
        });

        eImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holdersListener != null) {
                    holdersListener.onItemClick(3);
                }
            }
        });

        gImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holdersListener != null) {
                    holdersListener.onItemClick(4);
                }
            }
        });

        iImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holdersListener != null) {
                    holdersListener.onItemClick(5);
                }
            }
        });

        // k is the last pair and reports 6, the highest position this holder sends.
        kImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holdersListener != null) {
                    holdersListener.onItemClick(6);
                }
            }
        });
    }

    @Override
    public void setHoldersListener(HoldersListener holdersListener) {
        this.holdersListener = holdersListener;
    }

    @Override
    public void startAnimation() {
        viewAnimator = ViewAnimator.animate(aImageView, aTextView)
                .duration(duration).scale(0, 1.5f, 1f).start()
                .thenAnimate(bImageView).fadeIn().duration(arrowDuration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // An exception here, for example a NullPointerException once unbind has
                        // nulled the fields, is printed rather than thrown out of the animation
                        // callback.
                        try {
                            bImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(cImageView, cTextView).scale(0, 1.5f, 1f).duration(duration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {

                        try {
                            // Label and image turn visible in the same callback, so the pair
                            // scales in together.
                            cTextView.setVisibility(View.VISIBLE);
                            cImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(dImageView).fadeIn().duration(arrowDuration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            dImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(eImageView, eTextView).scale(0, 1.5f, 1f).duration(duration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {

                        try {
                            eTextView.setVisibility(View.VISIBLE);
                            eImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(fImageView).fadeIn().duration(arrowDuration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            fImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(gImageView, gTextView).scale(0, 1.5f, 1f).duration(duration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            gTextView.setVisibility(View.VISIBLE);
                            gImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(hImageView).fadeIn().duration(arrowDuration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            hImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(iImageView, iTextView).scale(0, 1.5f, 1f).duration(duration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {

                        try {
                            iTextView.setVisibility(View.VISIBLE);
                            iImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(jImageView).fadeIn().duration(arrowDuration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            jImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(kImageView, kTextView).scale(0, 1.5f, 1f).duration(duration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            // This is the final step: once pair k is visible, every bound view is
                            // showing.
                            kImageView.setVisibility(View.VISIBLE);
                            kTextView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
    }

    @Override
    public void unbind() {
        if (viewAnimator != null)
            viewAnimator.cancel();
        unbinder.unbind();
    }
}
