/*
 * Pull-to-refresh header view that shows its loading animation only while a refresh is pending or
 * running. It inflates a data-bound layout whose model holds one observable visibility flag. The
 * pull-to-refresh frame drives that flag through the UI-handler callbacks: prepare and begin set
 * it, and reset and complete clear it. Pull position changes are ignored, so the header never
 * reflects how far the user has dragged.
 */
package com.melsatra.android.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.melsatra.android.utils.LottieUtils;
import com.melsatra.android.view.R;
import com.melsatra.android.view.databinding.NvPullToRefreshHeaderBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class NVHeader extends FrameLayout implements PtrUIHandler {
    private final Model model = new Model();
    public NVHeader(Context context) {
        super(context);
        initViews(context, null);
    }

    public NVHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public NVHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    protected void initViews(Context context, AttributeSet attrs) {
        // Attaches the inflated layout directly to this frame, so the binding's root becomes a
        // child here; the shared model is set right away so the layout observes the visibility
        // flag from the start.
        NvPullToRefreshHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nv_pull_to_refresh_header, this, true);
        binding.setModel(model);
        LottieUtils.setLoadingColorCommon(binding.lottie);
    }

    /**
     * Takes a color resource id, not a color value, and returns this so it can be chained after
     * construction.
     */
    public NVHeader withBackgroundColor(@ColorRes int color) {
        this.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void resetView() {
        this.model.visible.set(false);
    }

    public static class Model {
        public ObservableBoolean visible = new ObservableBoolean(false);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        this.model.visible.set(true);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        this.model.visible.set(true);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }
}
