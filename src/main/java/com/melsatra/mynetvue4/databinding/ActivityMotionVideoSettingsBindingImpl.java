/*
 * Binds the videoClipEnabled boolean to the clip switch and to a hint text view in the motion
 * video settings layout. setVideoClipEnabled sets bit 0x1 and requests a rebind. executeBindings
 * then takes the bits, chooses the enabled or disabled hint string, and applies both the text and
 * the switch's checked state. There are no observable fields, so no listeners are registered and
 * onFieldChange never asks for a rebind.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;

public class ActivityMotionVideoSettingsBindingImpl extends ActivityMotionVideoSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar has no binding expression, so it is found by its id and placed in slot 3,
        // after the three tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView2;

    public ActivityMotionVideoSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the switch item, 2 the hint text view and 3 the
        // title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMotionVideoSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (NvSwitchItem) bindings[1]
            , (NVTitleBar) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.motionClip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so the first pass sets the text and switch even
                // if setVideoClipEnabled was never called; the false default then shows the
                // disabled hint.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            // A null value throws NullPointerException when unboxed to boolean, and a non-Boolean
            // value throws ClassCastException.
            setVideoClipEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoClipEnabled(boolean VideoClipEnabled) {
        this.mVideoClipEnabled = VideoClipEnabled;
        synchronized(this) {
            // 0x1 falls inside the 0x3 mask, so each call refreshes both the hint and the switch,
            // even when the value is unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoClipEnabled = mVideoClipEnabled;
        java.lang.String mboundView2AndroidTextVideoClipEnabledTransitionVideoTextEnabledHintTransitionVideoTextDisabledHint = null;


        if ((dirtyFlags & 0x3L) != 0) {

            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 and 0x4 mark the chosen branch only in the local copy.
                if(videoClipEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // For example, true loads TransitionVideo_Text_EnabledHint from the text view's
                // resources, and false loads TransitionVideo_Text_DisabledHint.
                if (videoClipEnabled) {

                        // read videoClipEnabled ? @string/TransitionVideo_Text_EnabledHint : @string/TransitionVideo_Text_DisabledHint
                        mboundView2AndroidTextVideoClipEnabledTransitionVideoTextEnabledHintTransitionVideoTextDisabledHint = mboundView2.getResources().getString(R.string.TransitionVideo_Text_EnabledHint);
                }
                else {

                        // read videoClipEnabled ? @string/TransitionVideo_Text_EnabledHint : @string/TransitionVideo_Text_DisabledHint
                        mboundView2AndroidTextVideoClipEnabledTransitionVideoTextEnabledHintTransitionVideoTextDisabledHint = mboundView2.getResources().getString(R.string.TransitionVideo_Text_DisabledHint);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidTextVideoClipEnabledTransitionVideoTextEnabledHintTransitionVideoTextDisabledHint);
            // The text and the switch are set under the same condition, so after a pass they
            // always reflect the same value.
            this.motionClip.setNvChecked(videoClipEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoClipEnabled
        flag 1 (0x2L): all bindings
        flag 2 (0x4L): videoClipEnabled is false
        flag 3 (0x8L): videoClipEnabled is true
    flag mapping end*/
}
