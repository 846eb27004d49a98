/*
 * Welcome screen shown to signed-out users: onCreate drops any user component, inflates the
 * animated layout, then lets AppFeatures decide through a callback whether to show the shop link,
 * OAuth buttons, Lottie logo and background zoom. initPosition places the logo vertically centered
 * and the buttons far below the screen; then either right away (no Lottie) or when the Lottie
 * animation ends, a ValueAnimator drives AnimatorListener, which moves both views linearly to
 * their targets. The debug helper is created inside the callback, so lifecycle methods null-check
 * it. The public View-taking methods open login, registration, OAuth or shop screens, and the
 * static start methods open this screen.
 */
package com.melsatra.mynetvue4.ui.welcome2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.service.oauth.OAuthManagerImpl;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthActivity;
import com.melsatra.mynetvue4.ui.register2.Register2Activity;
import com.melsatra.mynetvue4.ui.utils.NvUIDebugServiceHelper;
import com.melsatra.mynetvue4.ui.web.WebViewUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.NVUtils;

import javax.inject.Inject;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WelcomeGifActivity extends BaseActivity {

    /**
     * End value of the ValueAnimator, i.e. the number of steps the slide is split into; per-step
     * distances are divided by it.
     */
    private static final int FRAME_RATE = 300;
    /**
     * Slide duration in milliseconds.
     */
    private static final int SCROLL_DURATION = 1000;
    /**
     * Injected through onAppComponentBuilt; checkSupportWeChat fills it from OAuthManagerImpl if
     * injection left it null.
     */
    @Inject
    OAuthManager          oAuthManager;
    /**
     * Kept so onDestroy can cancel a running slide.
     */
    private ValueAnimator animator;
    private ActivityWelcomeAnimationBinding binding;
    private NvUIDebugServiceHelper debugServiceHelper;

    @Override
    public void onAppComponentBuilt(AppComponent component, ExtrasParser extras) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any user-scoped component first, so nothing from a previous user survives on this
        // screen.
        NVApplication.get(this).clearUserComponent();

        this.binding = (ActivityWelcomeAnimationBinding) ActivityUtils.bindContentView(this, R.layout.activity_welcome_animation);
        // All view setup waits for this callback; displayAnimationTime is passed on as the logo
        // animation config string parsed by AnimatorListener.
        AppFeatures.INSTANCE.configureWelcomePage((isShopURLVisible, isOAuthSupported, isLottieSupported, bgAnimationSupported, displayAnimationTime) -> {
            binding.setIsShopURLVisible(isShopURLVisible);

            binding.lottie.setVisibility(isLottieSupported ? View.VISIBLE : View.GONE);
            binding.logoImageStatic.setVisibility(isLottieSupported ? View.GONE : View.VISIBLE);

            if (isOAuthSupported) {
                checkSupportWeChat();
            }
            binding.oauthLayout.setVisibility(isOAuthSupported ? View.VISIBLE : View.GONE);

            // Must run before showLogoAnimation, because without Lottie the slide starts at once
            // and AnimatorListener reads these margins as its start positions.
            initPosition();

            showLogoAnimation(isLottieSupported, bgAnimationSupported, displayAnimationTime);

            if(bgAnimationSupported){
                showBackgroundAnimation();
            }

            // Created last, so until the callback has run the null checks in onResume, onPause,
            // onActivityResult and backDoor skip the helper.
            debugServiceHelper = new NvUIDebugServiceHelper(this);
            return Unit.INSTANCE;
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        if(debugServiceHelper!=null) debugServiceHelper.resumeLoading(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(debugServiceHelper!=null) debugServiceHelper.release(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the helper handle its own permission results before the base class sees them.
        if(debugServiceHelper!=null) debugServiceHelper.checkPermissionResult(this, requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkSupportWeChat() {
        if (oAuthManager == null) {
            oAuthManager = OAuthManagerImpl.getInstance(this);
        }
        boolean weChatAvailable = oAuthManager.isWeChatAvailable();
        // The WeChat icon and its center view are shown or hidden together.
        binding.wechatIm.setVisibility(weChatAvailable ? View.VISIBLE : View.GONE);
        binding.wechatCenterView.setVisibility(weChatAvailable ? View.VISIBLE : View.GONE);
    }

    private void initPosition() {
        int screenH = NVUtils.getScreenHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.buttonsContainer.getLayoutParams();
        // Starts the buttons 1000 px below the bottom edge so the slide brings them up from out of
        // view.
        layoutParams.topMargin = screenH + AnimatorListener.SCREEN_HEIGHT_OFFSET;
        binding.buttonsContainer.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) binding.logoImageContainer.getLayoutParams();
        // Centers the logo box using the Lottie height, e.g. screen 2000 px and height 600 px give
        // a top margin of 700.
        layoutParams1.topMargin = (int) ((screenH - getResources().getDimension(R.dimen.welcome_lottie_height)) / 2);
        binding.logoImageContainer.setLayoutParams(layoutParams1);
    }

    /**
     * logoAnimConfig is only logged here and handed to the slide; its "downRate;upRate" form is
     * read in AnimatorListener.
     */
    private void showLogoAnimation(boolean isLottieSupported, boolean bgAnimationSupported, String logoAnimConfig) {
        LOG.debug("isLottieSupported:{}, bgAnimationSupported:{}, logoMarginTopRatio:{}", isLottieSupported, bgAnimationSupported, logoAnimConfig) ;
        // Without Lottie, the slide starts at once; otherwise it waits for the Lottie
        // animation to end.
        if (!isLottieSupported) {
            showBottomLayoutAnimator(binding.logoImageContainer, binding.buttonsContainer, logoAnimConfig);
            return;
        }
        // With Lottie the slide is started from onAnimationEnd, so the buttons stay below the
        // screen until the logo animation finishes.
        binding.lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                showBottomLayoutAnimator(binding.logoImageContainer, binding.buttonsContainer, logoAnimConfig);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Each handler takes a View so it fits the android:onClick method signature.
     */
    public void weChatClick(View v) {
        LoginOAuthActivity.start(this, OAUTH_PLATFORM.WECHAT);
    }

    public void facebookClick(View view) {
        LoginOAuthActivity.start(this, OAUTH_PLATFORM.FACEBOOK);
    }

    public void onBuy(View v) {
        // Opens the shop page, tagged with the source "login-page".
        WebViewUtils.buyDevice(this, "login-page");
    }

    public void loginClick(View v) {
        Login2Activity.start(this);
    }

    public void rigisterClick(View v) {
        Register2Activity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            // Stops update callbacks that would otherwise keep changing layout params of this
            // destroyed activity's views.
            animator.cancel();
        }
    }

    private void showBackgroundAnimation() {
        // Zooms the background from 1x to 1.5x around its own center over 5 s; setFillAfter keeps
        // the 1.5x scale when it ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(5000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.backgroundImageview.startAnimation(scaleAnimation);
    }

    private void showBottomLayoutAnimator(final View lottie, final View bottomLayout, final String logoAnimConfig) {
        // Emits integers 0 to 300 over 1000 ms; each update moves the views by value times their
        // per-step distance.
        animator = ValueAnimator.ofInt(0, FRAME_RATE);
        animator.setDuration(SCROLL_DURATION);
        // The listener captures the current margins and screen height when built, so later margin
        // changes from initPosition would not be seen.
        AnimatorListener listener = new AnimatorListener(this, lottie, bottomLayout, logoAnimConfig);
        animator.addUpdateListener(listener);
        animator.start();
    }

    public static void start(Context context) {
        Logger logger = LoggerFactory.getLogger(WelcomeGifActivity.class.getSimpleName());
        logger.info("start WelcomeGifActivity clear top");
        new IntentBuilder(context, WelcomeGifActivity.class).start(context);
        // Finishes the calling activity only when the context is an Activity, so the welcome
        // screen replaces it.
        if(context instanceof Activity) ((Activity) context).finish();
    }

    public static void startAndClearTask(Context context) {
        Logger logger = LoggerFactory.getLogger(WelcomeGifActivity.class.getSimpleName());
        logger.info("start WelcomeGifActivity clear top");
        Intent intent = new Intent(context, WelcomeGifActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, leaving the welcome screen
        // as the only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void backDoor(View v) {
        if (debugServiceHelper != null) {
            // Forwards each tap to the helper, which counts them for its hidden debug entry.
            debugServiceHelper.count(v);
        }
    }

    /**
     * Maps animator values linearly to top margins: at 0 each view keeps its start margin, at 300
     * it reaches its target, so each step is (start - target) / 300.
     */
    private static class AnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private static final int    SCREEN_HEIGHT_OFFSET   = 1000;
        private static final double UP_POSITION_RATE       = 0.12;
        /**
         * Fraction of screen height kept free below the buttons and icons at the end of the slide.
         */
        private static final double DOWN_POSITION_RATE     = 0.05;
        private final        double logoStep;
        private final        double buttonsStep;
        private final        double buttonsMarginTop;
        private final        double logoMarginTop;
        private final        View   logo;
        private final        View   buttons;

        AnimatorListener(Context context, View logo, View buttons, String logoAnimConfig) {
            this.logo = logo;
            this.buttons = buttons;
            int screenH = NVUtils.getScreenHeight(context);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) logo.getLayoutParams();
            logoMarginTop = layoutParams.topMargin;

            // Parse "downRate;upRate" from the logo animation config.
            double upRate = UP_POSITION_RATE;
            double downRate = DOWN_POSITION_RATE;
            // E.g. "0.1;0.2" gives downRate 0.1 and upRate 0.2; a parsed value of 0, 1 or outside
            // that range falls back to its default, so "1.5;0.2" gives 0.05 and 0.2.
            try {
                if (!TextUtils.isEmpty(logoAnimConfig)) {
                    String[] config = logoAnimConfig.split(";");
                    downRate = Double.parseDouble(config[0]);
                    upRate = Double.parseDouble(config[1]);

                    if (downRate <= 0 || downRate >= 1) downRate = DOWN_POSITION_RATE;
                    if (upRate <= 0 || upRate >= 1) upRate = UP_POSITION_RATE;
                }
            } catch (Exception e) {
                // Keep the rates parsed so far.
            }

            // Logo target is upRate of the screen from the top: screen 2000, start 700, upRate
            // 0.12 give target 240 and step (700 - 240) / 300 ≈ 1.53 px.
            logoStep = (logoMarginTop - (int) (upRate * screenH)) / FRAME_RATE;
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) buttons.getLayoutParams();
            buttonsMarginTop = layoutParams1.topMargin;
            // A MeasureSpec of 0 is UNSPECIFIED, so the buttons report their natural height even
            // though layout has not placed them yet.
            buttons.measure(0, 0);
            double iconHeight = context.getResources().getDimension(R.dimen.welcome_third_icon_width) + context.getResources().getDimension(R.dimen.welcome_third_icon_margin);
            // Target keeps the buttons plus one icon row above the bottom gap: screen 2000,
            // downRate 0.05, height 400, icons 100 give 1900 - 500 = 1400; from start 3000 the
            // step is 1600 / 300 ≈ 5.33 px.
            buttonsStep = (buttonsMarginTop - (screenH*(1-downRate) - (buttons.getMeasuredHeight() + iconHeight))) / FRAME_RATE;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // The value is an Integer because the animator was built with ofInt.
            int value = (int) valueAnimator.getAnimatedValue();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) logo.getLayoutParams();
            // Computed from the stored start margin, not the current one, so a skipped frame does
            // not accumulate error; at 300 the result equals the target up to the int cast.
            layoutParams.topMargin = (int) (logoMarginTop - logoStep * value);
            logo.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) buttons.getLayoutParams();
            layoutParams1.topMargin = (int) (buttonsMarginTop - buttonsStep * value);
            buttons.setLayoutParams(layoutParams1);
        }
    }

}
