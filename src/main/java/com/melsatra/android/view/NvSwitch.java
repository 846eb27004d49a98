/*
 * A checkbox switch whose toggles can wait for confirmation. A tap is offered to the listener; if
 * it accepts, the box is flipped back and a loading state shows until the caller sets the final
 * state with setChecked or a timeout ends the wait. The loading flag lives in Model, which the
 * layout reads through its binding.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.melsatra.android.utils.LottieUtils;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.databinding.ViewNvSwitchBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class NvSwitch extends FrameLayout {

    private static final int DEFAULT_TIMEOUT = 5;
    private final Model model = new Model();
    private OnCheckedChangeListener onCheckedChangeListener;
    private int timeoutInSeconds = DEFAULT_TIMEOUT;
    private Disposable timeoutHandler;
    private CheckBox checkBox;

    public NvSwitch(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public NvSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        ViewNvSwitchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_nv_switch, this, true);
        binding.setModel(model);
        LottieUtils.setLoadingColorCommon(binding.lottie);
        checkBox = binding.checkBox;
        binding.checkBox.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                if (onCheckedChangeListener != null) {
                    boolean checked = checkBox.isChecked();
                    // The CheckBox has already toggled when its click runs, so checked is the new
                    // state: an unchecked box tapped gives true and, on acceptance, is reset to
                    // false until setChecked(true) arrives. A false answer, or no listener, keeps
                    // the toggle.
                    if (onCheckedChangeListener.onCheckedChange(checked)) {
                        checkBox.setChecked(!checked);
                        showLoading();
                    }
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        // Clears loading first, so a confirmation also cancels the pending timeout.
        dismissLoading();
        checkBox.setChecked(checked);
    }

    public void showLoading() {
        // A second request while loading is ignored, so only one timer runs.
        if (model.loading.get()) {
            return;
        }
        model.loading.set(true);
        // After 5 seconds the timer clears loading on the main thread, leaving the box in its
        // reverted state.
        timeoutHandler = Observable.timer(timeoutInSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> dismissLoading());
    }

    public void dismissLoading() {
        // Disposing the timer keeps an old timeout from ending a later loading state.
        RxJavaUtils.unsubscribe(timeoutHandler);
        model.loading.set(false);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        /**
         * Returning true holds the visible state and waits for setChecked.
         */
        boolean onCheckedChange(boolean checked);
    }

    public static class Model {
        public ObservableBoolean loading = new ObservableBoolean(false);
    }
}
