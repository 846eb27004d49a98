/*
 * Shows a recording overlay with a stop button and an indicator that fades in and out while the
 * view is visible. The constructors only pass through to the superclass. Setup happens in the init
 * override, which inflates the layout and builds an endless animator that drives the indicator's
 * alpha. Making the view visible starts the animator, and hiding or detaching the view cancels it.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.ClickWrapper;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerRecordingBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel;

import java.lang.ref.WeakReference;

public class RecordingView extends MediaRelativeLayout {

    private RecordingAnimator animator;
    private ViewCameraPlayerRecordingBinding binding;

    public RecordingView(Context context) {
        super(context);
    }

    public RecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecordingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_camera_player_recording,
                this,
                true
        );
        // The listener reaches the binding only through a weak reference, so the repeating
        // animator does not keep the binding strongly reachable.
        animator = new RecordingAnimator(new AnimatorListener(binding));
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // Cancelling on detach stops the infinite animation from running while the view is
                // off screen.
                if (animator != null) {
                    animator.cancel();
                }
            }
        });
    }

    public void setModel(RecordingViewModel model) {
        binding.setModel(model);
    }

    public void setMediaRecorderStopClickListener(View.OnClickListener listener) {
        binding.btnStop.setOnClickListener(new ClickWrapper(listener));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // animator is null until init has run, so an earlier call only changes visibility.
        if (animator == null) {
            return;
        }
        switch (visibility) {
            case View.VISIBLE:
                animator.start();
                break;
            case View.INVISIBLE:
            case View.GONE:
            default:
                animator.cancel();
                break;
        }
    }

    private static class RecordingAnimator extends ValueAnimator {
        private static final long DEFAULT_ANIMATION_DURATION = 500;

        RecordingAnimator(RecordingView.AnimatorListener listener) {
            // With a single value the animator runs from fraction 0 to 1. Animation.INFINITE and
            // Animation.REVERSE have the same values as the ValueAnimator constants, so each 500
            // ms pass plays forward and then backward, without end.
            setFloatValues(1f);
            addUpdateListener(listener);
            setInterpolator(new LinearInterpolator());
            setRepeatCount(Animation.INFINITE);
            setRepeatMode(Animation.REVERSE);
            setDuration(DEFAULT_ANIMATION_DURATION);
        }
    }

    private static class AnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        private final WeakReference<ViewCameraPlayerRecordingBinding> reference;

        AnimatorListener(@NonNull ViewCameraPlayerRecordingBinding binding) {
            this.reference = new WeakReference<>(binding);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewCameraPlayerRecordingBinding binding = reference.get();
            // Skips the update once the binding has been collected.
            if (binding == null) {
                return;
            }

            // The fraction goes from 0 to 1 and back again, so alpha swings between opaque and
            // transparent once a second. For example, 250 ms into a forward pass the fraction is
            // 0.5, so alpha is 0.5.
            final float progress = animation.getAnimatedFraction();
            binding.recordingIndicator.setAlpha(1 - progress);
        }
    }
}
