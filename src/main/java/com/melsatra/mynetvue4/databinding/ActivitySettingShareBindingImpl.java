/*
 * Implements the setting-share binding by tracking what changed in a bit mask, mDirtyFlags, and
 * recomputing only the title bar parts those bits touch. Setting the model or presenter, or a
 * change in model.inEditMode (observed through registration slot 0), sets a bit and schedules a
 * rebind. executeBindings then takes and clears the mask under the lock, and applies the
 * right-button text and click handler. A tap on that button reaches _internalCallbackOnClick,
 * which forwards to whatever presenter is set at that moment.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class ActivitySettingShareBindingImpl extends ActivitySettingShareBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * ptr_layout is found by id into slot 2 of the bindings array, and editableListView into slot
     * 3. Slots 0 and 1 hold the root LinearLayout and the title bar.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ptr_layout, 2);
        sViewsWithIds.put(R.id.editableListView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A single listener for the title bar's right button, created once in the constructor and
     * reused on every bind.
     */
    private final View.OnClickListener mCallback33;

    public ActivitySettingShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views, one for each slot from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySettingShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the single observed field, model.inEditMode at
        // slot 0.
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.listview.EditableListView) bindings[3]
            , (com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        mCallback33 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click handler and sets
        // the right text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is set only here. For that reason the click listener is attached on the
                // first bind and after later invalidateAll calls, but not when the model or
                // presenter changes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any change bit is still unapplied.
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
        // Id 31 routes to setModel and id 42 to setPresenter. Any other id leaves the binding
        // untouched and returns false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.share.ShareDevicePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 means the model was replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.share.ShareDevicePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 means the presenter was replaced. No mask in executeBindings includes it
            // alone, because the click handler reads mPresenter at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableBoolean registered for model.inEditMode.
        switch (localFieldId) {
            case 0 :
                return onChangeModelInEditMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelInEditMode(ObservableBoolean ModelInEditMode, int fieldId) {
        // A fieldId of 0 means the whole value changed. This sets bit 0x1 and returns true, so a
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared together under the lock. A change arriving during
            // this pass therefore sets fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelectedModelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormal = null;
        com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceModel model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.share.ShareDevicePresenter presenter = mPresenter;
        ObservableBoolean modelInEditMode = null;
        boolean modelInEditModeGet = false;

        // 0xb combines 0x1, 0x2 and 0x8, so the text is recomputed when inEditMode flips, the
        // model is replaced, or everything is invalidated. A presenter-only change (0x4) does not
        // recompute it.
        if ((dirtyFlags & 0xbL) != 0) {


                if (model != null) {
                    // read model.inEditMode
                    modelInEditMode = model.inEditMode;
                }
                // Moves the slot 0 listener to the current model's inEditMode, dropping any
                // listener on a previous model's field. With a null model it registers null and
                // nothing is observed.
                updateRegistration(0, modelInEditMode);


                // With no model or no field, the flag stays false and the Normal string is chosen.
                if (modelInEditMode != null) {
                    // read model.inEditMode.get()
                    modelInEditModeGet = modelInEditMode.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(modelInEditModeGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.inEditMode.get() ? @string/ShareDeviceSetting_Navigation_RightButton_Selected : @string/ShareDeviceSetting_Navigation_RightButton_Normal
                modelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelectedModelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormal = ((modelInEditModeGet) ? (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Selected)) : (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal)));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleBar.setOnRightBtnClick(mCallback33);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // For example, setModel with inEditMode true sets 0x2. Since 0x2 & 0xb is nonzero, the
            // title bar shows the Selected string.
            titleBar.setRightText(modelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelectedModelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormal);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.share.ShareDevicePresenter presenter = mPresenter;



        // With no presenter set, the tap is ignored. sourceId is not read because only one
        // callback exists.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.toggleEdit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
