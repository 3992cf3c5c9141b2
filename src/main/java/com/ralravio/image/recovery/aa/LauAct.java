package com.ralravio.image.recovery.aa;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.splashscreen.SplashScreen;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.RecoveryApp;
import com.ralravio.image.recovery.d.AdListener;
import com.ralravio.image.recovery.d.AdManager;
import com.ralravio.image.recovery.d.Navigator;
import com.ralravio.image.recovery.d.SecondaryInterstitial;
import com.ralravio.image.recovery.d.TertiaryInterstitial;
import com.dradera.file.restore.binding.LauBaseBinding;

/**
 * Launch screen. It runs the intro animations and, after a fixed delay, shows an ad and then moves
 * to the guide.
 */
public class LauAct extends BaseActivity<LauBaseBinding> implements View.OnClickListener {

    /**
     * Empty defaults, so each chained step only overrides onAnimationEnd.
     */
    private abstract class BaseAnimatorListener implements Animator.AnimatorListener {
        private BaseAnimatorListener() {
        }

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lau;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected void beforeContentSet() {
    }

    @Override
    protected void afterContentSet() {
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        scheduleAdThenFinish();
        runIntroAnimations();
    }

    /**
     * The delay of 4600 ms covers the intro: a 500 ms wait plus three 1200 ms animations is 4100
     * ms. The guide opens on onComplete whether or not an ad was shown.
     */
    private void scheduleAdThenFinish() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A tap has already opened the guide and finished this screen.
                if (isFinishing()) {
                    return;
                }
                RecoveryApp.getInstance().showAd(LauAct.this, new AdListener() {
                    @Override
                    public void onComplete(boolean isAdShown) {
                        openGuideAndFinish();
                    }
                });
            }
        }, 4600);
    }

    /**
     * The image slides in from the left, then the title from the right, then the subtitle from the
     * left. Each starts when the previous one ends.
     */
    private void runIntroAnimations() {
        binding.imageView.postDelayed(new Runnable() {
            public void run() {
                animateIn(binding.imageView, true, new BaseAnimatorListener() {
                    public void onAnimationEnd(Animator animator) {
                        animateIn(binding.titleText, false, new BaseAnimatorListener() {
                            public void onAnimationEnd(Animator animator) {
                                animateIn(binding.subtitleText, true, new BaseAnimatorListener() {
                                    public void onAnimationEnd(Animator animator) {
                                    }
                                });
                            }
                        });
                        // Preloading starts when the image animation ends, alongside the title
                        // animation. The secondary interstitial is preloaded only if the tertiary
                        // one loaded.
                        if (AdManager.isAdExpired()) {
                            TertiaryInterstitial.getInstance().preload(new TertiaryInterstitial.LoadCallback() {
                                @Override
                                public void onLoadFinished(boolean isError) {
                                    if (!isError) {
                                        SecondaryInterstitial.getInstance().preload(null);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * A tap skips the wait and goes straight to the guide.
     */
    public void onClick(View view) {
        openGuideAndFinish();
    }

    /**
     * Opens the guide screen, with false as its flag, and removes the launch screen from the
     * back stack.
     */
    private void openGuideAndFinish() {
        RecoveryApp.getInstance().resetLastStopTime();
        Navigator.openGuide(this, false);
        finish();
    }

    /**
     * leftIn true starts at -100 px and false at +100 px. The view slides to 0 while alpha goes
     * from 0 to 1, both over 1200 ms.
     */
    private void animateIn(View view, boolean leftIn, BaseAnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        float startX = leftIn ? -100.0f : 100.0f;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(view, "translationX", startX, 0.0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        animatorSet.playTogether(slideIn, fadeIn);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setDuration(1200);
        animatorSet.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }
}
