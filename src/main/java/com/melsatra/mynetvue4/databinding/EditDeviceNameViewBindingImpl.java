/*
 * Keeps the newName EditText and the model's mNewName ObservableField in step in both directions.
 * Each change is recorded as a bit in mDirtyFlags under this object's lock, and then a rebind is
 * requested. executeBindings later takes and clears those bits, reads the model and writes the
 * text into the view. Typing in the field runs the inverse listener, which copies the EditText's
 * text back into mNewName when both the model and that field exist. Local field slot 0 holds the
 * registration on mNewName, so a set() on that field marks bit 0x1 and triggers another pass.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EditDeviceNameViewBindingImpl extends EditDeviceNameViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id; every bound view is located by its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener newNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher installed in executeBindings whenever the EditText's text
        // changes.
        @Override
        public void onChange() {
            // Inverse of model.mNewName.get()
            String modelMNewNameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newName);
            // model.mNewName != null
            boolean modelMNewNameJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mNewName
            androidx.databinding.ObservableField<java.lang.String> modelMNewName = null;
            // model
            com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel model = mModel;


            // If the model or its mNewName is null, the typed text is dropped without error.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMNewName = model.mNewName;

                modelMNewNameJavaLangObjectNull = (modelMNewName) != (null);
                if (modelMNewNameJavaLangObjectNull) {




                    // Setting the field notifies this binding through its slot 0 registration,
                    // which schedules a rebind that writes the same text back;
                    // TextViewBindingAdapter.setText skips writes when the contents are unchanged.
                    modelMNewName.set(((java.lang.String) (modelMNewNameGet)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public EditDeviceNameViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the root LinearLayout goes in slot 0 and the
        // EditText in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EditDeviceNameViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, matching the single registration slot 0 used
        // for mNewName.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags used to find the views are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.newName.setTag(null);
        setRootTag(root);
        // Starts the first pass, so the model text is pushed and the watcher installed once a
        // model is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; both tests in executeBindings include it, so every
                // binding runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the writers of mDirtyFlags hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 selects the model; any other id returns false so the caller knows it was not
        // handled here.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks that the model itself was replaced, so the next pass rereads mNewName
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so the object here is always the mNewName
                // field.
                return onChangeModelMNewName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMNewName(androidx.databinding.ObservableField<java.lang.String> ModelMNewName, int fieldId) {
        // A fieldId of 0 means the whole observable changed, which is what ObservableField.set
        // reports.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelMNewName = null;
        java.lang.String modelMNewNameGet = null;
        // model
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel model = mModel;

        // Example: after only setModel, dirtyFlags is 0x2; 0x2 & 0x7 is nonzero, so the text is
        // reread, while 0x2 & 0x4 is zero, so the watcher is not installed again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.mNewName
                    modelMNewName = model.mNewName;
                }
                // Moves slot 0 onto the current field; a null field removes the registration, so
                // the old model's field no longer triggers rebinds.
                updateRegistration(0, modelMNewName);


                if (modelMNewName != null) {
                    // read model.mNewName.get()
                    modelMNewNameGet = modelMNewName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is null when the model or its field is missing, and it is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newName, modelMNewNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full refresh, so the watcher is attached once; only the inverse
            // listener is set, and the other three callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newNameandroidTextAttrChanged);
        }
    }
}
