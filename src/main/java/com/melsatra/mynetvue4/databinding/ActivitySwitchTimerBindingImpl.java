/*
 * Binds the switch timer screen: the title bar's right-button text follows model.inEditMode, and a
 * click on that button calls presenter.toggleEdit(). The click listener is built once in the
 * constructor and attached only on a full refresh. It looks up the presenter when the click
 * happens, so a presenter set later takes effect without a rebind. Changes to the model or to
 * inEditMode set dirty bits, which executeBindings consumes under the object lock.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivitySwitchTimerBindingImpl extends ActivitySwitchTimerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // editableListView is found by id at index 2. titleBar, at index 1, is found by its
        // binding tag and is the only view with bound properties.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editableListView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback59;

    public ActivitySwitchTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 array slots: the root at 0, titleBar at 1 and editableListView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, used for model.inEditMode.
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.listview.EditableListView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Scheduled after mCallback59 is assigned, so the first pass, driven by bit 0x8, has a
        // listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it is also the only bit that installs the click
                // listener.
                mDirtyFlags = 0x8L;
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
        // 31 selects the model and 42 the presenter, the same ids these setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.esp.SwitchTimerModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.SwitchTimerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter Presenter) {
        this.mPresenter = Presenter;
        // Bit 0x4 is part of no mask tested in executeBindings, so setting a presenter changes no
        // view; the click path reads mPresenter directly.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelInEditMode(androidx.databinding.ObservableBoolean ModelInEditMode, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean reports from set. Other ids
        // request no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.esp.SwitchTimerModel Model = mModel;
        androidx.databinding.ObservableBoolean ModelInEditMode = null;
        java.lang.String titleBarRightText = null;
        com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter Presenter = mPresenter;
        boolean modelInEditModeGet = false;

        // 0xb is inEditMode, model or all. A null model or null field counts as not in edit mode
        // and gives the Normal right-button text; true gives the Selected text.
        if ((dirtyFlags & 0xbL) != 0) {


                // read model.inEditMode
                ModelInEditMode = (Model != null) ? Model.inEditMode : null;
                // Re-registering slot 0 on every pass moves the listener to the current model's
                // inEditMode, so a model that has been replaced stops updating the title.
                updateRegistration(0, ModelInEditMode);


                if (ModelInEditMode != null) {
                    // read model.inEditMode.get()
                    modelInEditModeGet = ModelInEditMode.get();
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
                titleBarRightText = ((modelInEditModeGet) ? (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Selected)) : (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal)));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.titleBar.setRightText(titleBarRightText);
        }
        // Only a full refresh attaches the listener. setModel and inEditMode changes leave it in
        // place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleBar.setOnRightBtnClick(mCallback59);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter presenter = mPresenter;

        // The presenter is read at click time, so a click before setPresenter, or after it is set
        // to null, does nothing. sourceId is not checked because this binding creates only one
        // callback, with id 1.
        presenterJavaLangObjectNull = (presenter != null);
        if (presenterJavaLangObjectNull) {

            presenter.toggleEdit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.inEditMode
        flag 1 (0x2L): model
        flag 2 (0x4L): presenter
    flag mapping end*/
}
