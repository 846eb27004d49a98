/*
 * Binds a DeviceNameChangeModel and a DeviceNameChangePresenter to the device name change screen.
 * The device name from the model's observable node fills the auto-complete text field, and the
 * title bar's back button and right text call the presenter's onBackBtnClick and onSave. Setters
 * and the node observer set bits in mDirtyFlags under a lock and request a rebind; executeBindings
 * takes the bits, reads the name through a null-safe chain and updates the views. Clicks go
 * through two listener objects tagged with source ids 1 and 2, which call back into
 * _internalCallbackOnClick and read the current presenter at click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

public class ActivityChangeDeviceNameBindingImpl extends ActivityChangeDeviceNameBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed array slots 3, 4 and 5, after
        // the root (0), title bar (1) and text field (2).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complete_name_et_ll, 3);
        sViewsWithIds.put(R.id.delete_text_im, 4);
        sViewsWithIds.put(R.id.tagview, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener leftBtnClickListener; // presenter.onBackBtnClick()
    private final android.view.View.OnClickListener rightTextClickListener; // presenter.onSave()

    public ActivityChangeDeviceNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the view array: the three tagged views plus the three id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangeDeviceNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, used for model.mNode.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.mynetvue4.view.tagvue.TagListView) bindings[5]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.completeNameEt.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        this.leftBtnClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        this.rightTextClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-values bit and the only bit that attaches the click listeners, so
                // they are set just on the pass after this call.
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
        // Ids 31 and 42 are the same ids that setModel and setPresenter report; any other id
        // returns false and changes nothing.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Presenter bit 0x4 lies outside mask 0xb, so a new presenter triggers a pass that
            // updates no view; the listeners already read mPresenter on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMNode((androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMNode(androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode> ModelMNode, int fieldId) {
        // Only a whole-value change of the node counts, setting bit 0x1 so the name is re-read on
        // the next pass.
        if (fieldId == BR._all) {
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
        java.lang.String modelMNodeDeviceName = null;
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeModel model = mModel;
        androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode> modelMNode = null;
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter presenter = mPresenter;
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode modelMNodeGet = null;

        // Mask 0xb is the node, model and all-values bits. Example: a null model, a null node or a
        // node whose get() returns null all leave the name null, and null is what the text field
        // receives.
        if ((dirtyFlags & 0xbL) != 0) {



                if (model != null) {
                    // read model.mNode
                    modelMNode = model.mNode;
                }
                // Registering even when modelMNode is null drops any observer on the previous
                // model's node.
                updateRegistration(0, modelMNode);


                if (modelMNode != null) {
                    // read model.mNode.get()
                    modelMNodeGet = modelMNode.get();
                }


                if (modelMNodeGet != null) {
                    // read model.mNode.get().getDeviceName()
                    modelMNodeDeviceName = modelMNodeGet.getDeviceName();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completeNameEt, modelMNodeDeviceName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Both listeners are attached only on the pass following invalidateAll.
            this.titleBar.setOnLeftBtnClick(this.leftBtnClickListener);
            this.titleBar.setOnRightTextClick(this.rightTextClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean presenterJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {

                com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // A null presenter makes the back click do nothing instead of throwing.
                if (presenterJavaLangObjectNull) {



                    presenter.onBackBtnClick();
                }
                break;
            }
            case 2: {

                com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // Same null check for the right text, so saving is skipped while no presenter is
                // set.
                if (presenterJavaLangObjectNull) {



                    presenter.onSave();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mNode
        flag 1 (0x2L): model
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
