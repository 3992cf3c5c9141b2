/*
 * Shows the end-of-flow screen: a message from the "category" extra, a banner ad, and a chain of
 * animations. The image animates in first, then the text, then the ad card. After that, the rate
 * dialog may appear, and finally the restored-files card. Each step starts from the previous
 * animation's end callback, so the order is fixed and the restored card appears last on every
 * path. A tap on the restored card shows an interstitial and then opens the review screen.
 */
package com.ralravio.image.recovery.aa;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.d.AdManager;
import com.ralravio.image.recovery.d.AdResultListener;
import com.ralravio.image.recovery.d.AppUtils;
import com.ralravio.image.recovery.d.Navigator;
import com.dradera.file.restore.binding.FinBaseBinding;

import ads.mediation.core.AdModel;
import ads.mediation.core.AdSlotListener;

public class FinAct extends BaseActivity<FinBaseBinding> {
    /**
     * Read from the "category" extra. When it is null or empty, the text view keeps its layout
     * text.
     */
    private String categoryText;
    /**
     * Taken from the "show_rate" extra. When it is false, the rate dialog is skipped and the
     * restored card shows right after the ad card animation.
     */
    private boolean showRate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fin;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.titleBinding.toolbar;
    }

    @Override
    protected void beforeContentSet() {
        this.categoryText = getIntent().getStringExtra("category");
        this.showRate = getIntent().getBooleanExtra("show_rate", false);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // The banner request starts before the animations, so the ad loads while the intro plays.
        loadAds();
        showTextAndDelay();
    }

    private void showTextAndDelay() {
        if (!TextUtils.isEmpty(categoryText)) {
            binding.textView.setText(categoryText);
        }
        // The Handler binds to the calling thread's looper, here the main thread. The first
        // animation waits 200 ms after the content is set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateImage();
            }
        }, 200);
    }

    private void loadAds(){
        // When onAdFailed() is invoked on this listener, a second banner with the
        // "RECOVERY_FRESULT" placement is requested into the same frame. The nested listener does
        // nothing further, so at most two requests are made.
        AdManager.getInstance().showBanner(this, binding.adFrame, "RECOVERY_RESULT", AdModel.AD_MODEL_LIGHT_MIDDLE, new AdSlotListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {
                AdManager.getInstance().showBanner(FinAct.this, binding.adFrame, "RECOVERY_FRESULT", AdModel.AD_MODEL_LIGHT_MIDDLE, new AdSlotListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdClicked() {

                    }
                });
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    private void animateImage() {
        // The image is made visible before the animation starts. A hidden view would not draw the
        // fade-in.
        binding.imageView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_alpha_in);
        binding.imageView.startAnimation(animation);
        // The listener is attached after startAnimation. This still works because the animation
        // only begins running on the next frame the view draws.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animateText();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void animateText() {
        binding.textView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.right_alpha_in);
        binding.textView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animateAdCard();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void animateAdCard() {
        // The ad card follows the text. Its end callback is the last animation step before the
        // rate dialog or the restored card.
        binding.cardAdContainer.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_alpha_in);
        binding.cardAdContainer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showRateDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows the dialog only when show_rate is true and the stored rate count is below 2. Each
     * dismissal adds one to the count. For example, a count of 0 becomes 1 after the first
     * dismissal and 2 after the second, and from then on 2 < 2 fails. Returns true when the dialog
     * is shown, and the restored card then appears from the dismiss listener.
     */
    private boolean showRateDialog() {
        if (showRate && AppUtils.getRateCount()<2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The view is inflated with no parent, because the dialog builder attaches it as its
            // content.
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);
            builder.setView(dialogView);
            final Dialog dialog = builder.create();
            dialog.show();
            // This runs on every way out of the dialog, including the two buttons, Back and an
            // outside tap. So the count always grows and showContent always runs once the dialog
            // closes.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AppUtils.setRateCount(AppUtils.getRateCount() + 1);
                    showContent();
                }
            });
            dialogView.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A high count keeps the rate dialog from showing again
                    AppUtils.setRateCount(10);
                    // Dismissing here also fires the dismiss listener, which reads the count just
                    // set and adds one to it.
                    dialog.dismiss();
                    AppUtils.rateApp(FinAct.this);
                }
            });
            return true;

        } else {
            // With no dialog, the restored card is shown at once, so this path ends the same way
            // as the dialog path.
            showContent();
            return false;
        }
    }

    private void showContent() {
        // The card stays hidden until the whole animation chain and the optional dialog have
        // finished.
        binding.cardRestored.setVisibility(View.VISIBLE);
    }

    @Override
    protected void afterContentSet() {

    }

    public void onRestoredClick(View view) {
        // The review screen opens whether or not the ad was shown. It opens 100 ms after the
        // result callback.
        AdManager.getInstance().showFallbackInterstitial(this, new AdResultListener() {
            @Override
            public void onResult(boolean isAdShowed) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.openReview(FinAct.this);
                    }
                }, 100);
            }
        });

    }

}
