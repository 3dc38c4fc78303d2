/*
 * Shows a sequence of numbered image-and-label pairs, with a single image between each two pairs,
 * and reports taps on them. The constructor binds 23 views from the given root and hides
 * everything except the first pair. It also wires taps on the eight pair images to a listener as
 * positions 1 to 8. startAnimation then reveals the views one step at a time in letter order:
 * pairs pop in by scaling, the single images fade in, and each step makes its own views visible
 * just as its animation begins. setHoldersListener can be called at any point, and unbind must
 * come last, cancelling the animation before the view fields are cleared.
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

public class EnjoHaj1Holder implements ViewHolderInterface {


    /**
     * The bound fields are package-private and non-final because the generated
     * EnjoHaj1Holder_ViewBinding in this package assigns them and later sets them to null; the
     * layout passed to the constructor must contain every one of these ids.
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
    @BindView(R.id.lImageView)
    ImageView lImageView;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    @BindView(R.id.nImageView)
    ImageView nImageView;
    @BindView(R.id.oTextView)
    TextView oTextView;
    @BindView(R.id.oImageView)
    ImageView oImageView;

    /**
     * Returned by ButterKnife.bind and released in unbind; the binding it refers to throws
     * IllegalStateException on a second unbind, so this holder must be unbound only once.
     */
    Unbinder unbinder;
    /**
     * Stays null until startAnimation runs, which is why unbind checks it before cancelling.
     */
    ViewAnimator viewAnimator;
    /**
     * Milliseconds per pop-in step for a pair, while arrowDuration times the fade steps between
     * pairs; the 15 steps run one after another, so the whole sequence takes 15 × 600 = 9000 ms.
     */
    int duration = 600;
    int arrowDuration = 600;
    /**
     * Null until setHoldersListener is called; every tap handler checks it, so taps arriving
     * before then are dropped.
     */
    private HoldersListener holdersListener;

    /**
     * Binding has to come first because every following line dereferences a bound field; if any of
     * the 23 ids is missing from the root view, binding throws and no holder is built.
     */
    public EnjoHaj1Holder(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Every view except aImageView and aTextView starts GONE, taking no space and drawing
        // nothing; each animation step sets its own views back to VISIBLE, and that is what
        // reveals them in order.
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
        nImageView.setVisibility(View.GONE);
        oImageView.setVisibility(View.GONE);
        oTextView.setVisibility(View.GONE);

        // Taps are numbered by pair rather than by view: a is 1, c is 2, e is 3 and so on, and the
        // single images between pairs get no handler. A GONE view receives no touches, so a pair
        // only answers taps once its animation step has made it visible.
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

        kImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holdersListener != null) {
                    holdersListener.onItemClick(6);
                }
            }
        });

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holdersListener != null) {
                    holdersListener.onItemClick(7);
                }
            }
        });


        // o is the last pair and reports 8, the highest position this holder sends.
        oImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holdersListener != null) {
                    holdersListener.onItemClick(8);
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
                        // If this callback throws, for example with a NullPointerException once
                        // unbind has nulled the fields, the catch prints the stack trace instead
                        // of letting the exception escape the animation.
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
                            // scales in as one.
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
                            kTextView.setVisibility(View.VISIBLE);
                            kImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(lImageView).fadeIn().duration(arrowDuration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            lImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(mImageView, mTextView).scale(0, 1.5f, 1f).duration(duration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            mTextView.setVisibility(View.VISIBLE);
                            mImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(nImageView).fadeIn().duration(arrowDuration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            nImageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start().thenAnimate(oImageView, oTextView).scale(0, 1.5f, 1f).duration(duration).onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        try {
                            // In this last step the image is made visible before its label; the
                            // order has no effect because both change within the same callback.
                            oImageView.setVisibility(View.VISIBLE);
                            oTextView.setVisibility(View.VISIBLE);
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
