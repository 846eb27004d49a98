/*
 * Keeps the media info view in step with a MediaInfoViewModel: the stream and service strings fill
 * two text views, and the collapse flag shows or hides the container. Besides the model variable
 * itself, the binding watches three observables on the model. executeBindings registers them as
 * local fields 0, 1 and 2. When one of them changes, onFieldChange sets that field's dirty bit so
 * the next pass rereads only that field. The dirty bits are 0x1 stream, 0x2 collapse, 0x4 service,
 * 0x8 model and 0x10 full rebind.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class NvUiCameraPlayerMediaInfoViewBindingImpl extends NvUiCameraPlayerMediaInfoViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toggle is found by its id into slot 4, while the other four views take slots 0 to 3.
        sViewsWithIds.put(R.id.media_info_toggle, 4);
    }

    public NvUiCameraPlayerMediaInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerMediaInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields tracked. Slot 0 is the root panel, slot 1 the
        // container, slot 2 the stream text and slot 3 the service text.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The four views that bindings write to have their tags cleared, and the toggle, found by
        // id, is left as is.
        this.mediaInfoContainer.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.mediaServiceInfo.setTag(null);
        this.mediaStreamInfo.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field default with only the full-rebind bit 0x10 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 marks a new model object, which forces all three reads and re-registrations
            // in the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is stream, 1 is collapse and 2
        // is service. Any other slot returns false, which causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStream((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCollapse((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelService((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStream(androidx.databinding.ObservableField<java.lang.String> ModelStream, int fieldId) {
        // Only fieldId 0 marks the stream dirty; any other property id leaves the flags untouched
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCollapse(androidx.databinding.ObservableBoolean ModelCollapse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelService(androidx.databinding.ObservableField<java.lang.String> ModelService, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so an observable firing during the
        // pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelStreamGet = null;
        boolean modelCollapse = false;
        int modelCollapseMboundView1AndroidVISIBLEMboundView1AndroidGONE = 0;
        java.lang.String modelServiceGet = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelStream = null;
        androidx.databinding.ObservableBoolean modelCollapse_ = null;
        androidx.databinding.ObservableField<java.lang.String> modelService = null;

        // Mask 0x1f means any input changed. Each mask below also includes 0x10 and 0x8, so a full
        // rebind or a new model rereads all three fields.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.stream
                        modelStream = model.stream;
                    }
                    // updateRegistration replaces whatever slot 0 watched before, so after a model
                    // swap, changes to the old stream field no longer reach onFieldChange.
                    updateRegistration(0, modelStream);


                    if (modelStream != null) {
                        // read model.stream.get()
                        modelStreamGet = modelStream.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.collapse
                        modelCollapse_ = model.collapse;
                    }
                    // Slot 1 is re-registered the same way for the collapse flag.
                    updateRegistration(1, modelCollapse_);


                    if (modelCollapse_ != null) {
                        // read model.collapse.get()
                        modelCollapse = modelCollapse_.get();
                    }
                // Example: collapse true gives View.VISIBLE and false gives View.GONE. A null
                // model or a null collapse field leaves modelCollapse false, so the container is
                // hidden.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelCollapse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.collapse.get() ? View.VISIBLE : View.GONE
                    modelCollapseMboundView1AndroidVISIBLEMboundView1AndroidGONE = ((modelCollapse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.service
                        modelService = model.service;
                    }
                    updateRegistration(2, modelService);


                    if (modelService != null) {
                        // read model.service.get()
                        modelServiceGet = modelService.get();
                    }
            }
        }
        // Each view is written only when its own mask matches, so a change to the stream alone
        // leaves the container and the service text untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mediaInfoContainer.setVisibility(modelCollapseMboundView1AndroidVISIBLEMboundView1AndroidGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null model or a null service field writes null to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaServiceInfo, modelServiceGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaStreamInfo, modelStreamGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
