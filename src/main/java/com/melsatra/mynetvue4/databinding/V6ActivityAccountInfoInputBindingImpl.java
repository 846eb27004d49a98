/*
 * Keeps an account-input screen in sync with a SelectChannelModel: the title bar, a prefix label,
 * the input hint and the confirm button all follow observable fields on the model. Each model
 * observable is registered under a local field id from 0 to 4. When one changes, onFieldChange
 * sets its dirty bit and requests a rebind. executeBindings later reads and clears the bits and
 * refreshes only the views whose masks match. Swapping the model (bit 0x20) or calling
 * invalidateAll (bit 0x40) hits every mask, so all views refresh and every observable is
 * registered again. The dirty bits are read and written only under the object lock.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class V6ActivityAccountInfoInputBindingImpl extends V6ActivityAccountInfoInputBinding    {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that the binding exposes but binds no expression to onto their slot in
     * the array mapBindings fills; here only the input panel, at slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_panel, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public V6ActivityAccountInfoInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 title bar, 2 prefix label, 3 edit field, 4 confirm button, 5
        // input panel. The private constructor casts each slot to its view type, so a layout with
        // a different view in a slot fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6ActivityAccountInfoInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable model fields this binding can register, matching local ids
        // 0 to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.melsatra.android.view.NVStateButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.melsatra.mynetvue4.ui.v6.view.TitleBar) bindings[1]
            );
        // Clears the tags mapBindings used to locate the bound views, once those views are stored
        // in fields.
        this.btnConfirm.setTag(null);
        this.editTarget.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass, so views show model
        // values (or defaults while the model is null) without an explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x40 alone is enough because every mask tested in
        // executeBindings contains it, e.g. 0x40 & 0x61 != 0.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when all bits are set, until an executeBindings pass clears
            // the flags, and true again after any field or model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id of the model variable; any other id leaves the binding unchanged and
        // returns false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is in every executeBindings mask, so a new model (or null) refreshes every view
            // and registers each of its observables again.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding that variable 31 changed before the rebind is queued.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 phone prefix, 1 button text, 2
        // input validity, 3 title, 4 selection. The return value tells the base class whether a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhonePrefix((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelIsInputValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelSelection((androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, a change of the observable's whole value,
     * and ORs in its own bit; any other property id returns false and schedules nothing.
     */
    private boolean onChangeModelPhonePrefix(androidx.databinding.ObservableField<java.lang.String> ModelPhonePrefix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelButtonText(androidx.databinding.ObservableField<java.lang.String> ModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsInputValid(androidx.databinding.ObservableBoolean ModelIsInputValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelection(androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel> ModelSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPhonePrefixGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPhonePrefix = null;
        boolean modelSelectionIsSms = false;
        int mboundView2Visibility = 0;
        boolean modelIsInputValidGet = false;
        java.lang.String modelTitleGet = null;
        com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel model = mModel;
        androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel> modelSelection = null;
        java.lang.String editTargetHint = null;
        androidx.databinding.ObservableBoolean modelIsInputValid = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> modelButtonText = null;
        com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel modelSelectionGet = null;
        java.lang.String modelButtonTextGet = null;

        // Each block runs when its own bit, the model bit 0x20 or the full-invalidate bit 0x40 is
        // set; e.g. a title change sets only 0x8, so of all the blocks only the 0x68 ones read and
        // update the title bar.
        if ((dirtyFlags & 0x61L) != 0) {


                if (model != null) {
                    // read model.phonePrefix
                    modelPhonePrefix = model.getPhonePrefix();
                }
                // Registers the current observable under id 0, replacing any earlier one, so later
                // changes reach onChangeModelPhonePrefix; with a null model null is registered.
                updateRegistration(0, modelPhonePrefix);


                if (modelPhonePrefix != null) {
                    // read model.phonePrefix.get()
                    modelPhonePrefixGet = modelPhonePrefix.get();
                }
        }
        // A null model or null selection value compares unequal to SMS, so the label is hidden and
        // the email hint is used.
        if ((dirtyFlags & 0x70L) != 0) {


                if (model != null) {
                    // read model.selection
                    modelSelection = model.getSelection();
                }
                updateRegistration(4, modelSelection);


                if (modelSelection != null) {
                    // read model.selection.get()
                    modelSelectionGet = modelSelection.get();
                }


                // read model.selection.get() == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS
                modelSelectionIsSms = (modelSelectionGet) == (com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS);
            if((dirtyFlags & 0x70L) != 0) {
                if(modelSelectionIsSms) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read model.selection.get() == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS ? View.VISIBLE : View.GONE
                mboundView2Visibility = ((modelSelectionIsSms) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x70L) != 0) {
                if(modelSelectionIsSms) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read model.selection.get() == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS ? @string/LoginV2_Text_PhonePlaceholder : @string/LoginV2_Text_EmailPlaceholder
                editTargetHint = this.editTarget.getResources().getString((modelSelectionIsSms) ? (R.string.LoginV2_Text_PhonePlaceholder) : (R.string.LoginV2_Text_EmailPlaceholder));
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                updateRegistration(3, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
        }
        // isInputValid gates the confirm button; with no model or no observable the value stays
        // false and the button is disabled.
        if ((dirtyFlags & 0x64L) != 0) {


                if (model != null) {
                    // read model.isInputValid
                    modelIsInputValid = model.isInputValid();
                }
                updateRegistration(2, modelIsInputValid);


                if (modelIsInputValid != null) {
                    // read model.isInputValid.get()
                    modelIsInputValidGet = modelIsInputValid.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (model != null) {
                    // read model.buttonText
                    modelButtonText = model.getButtonText();
                }
                updateRegistration(1, modelButtonText);


                if (modelButtonText != null) {
                    // read model.buttonText.get()
                    modelButtonTextGet = modelButtonText.get();
                }
        }
        // Views are written only after all reads, each under the same mask as the read that
        // produced its value, so views whose inputs did not change are not touched.
        if ((dirtyFlags & 0x64L) != 0) {

            this.btnConfirm.setEnabled(modelIsInputValidGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, modelButtonTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Hint and label visibility come from the same selection read, so they always switch
            // together.
            this.editTarget.setHint(editTargetHint);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null prefix clears the label text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPhonePrefixGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.titleBar.setNvTitle(modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phonePrefix
        flag 1 (0x2L): model.buttonText
        flag 2 (0x4L): model.isInputValid
        flag 3 (0x8L): model.title
        flag 4 (0x10L): model.selection
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): model.selection.get() == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS ? @string/LoginV2_Text_PhonePlaceholder : @string/LoginV2_Text_EmailPlaceholder
        flag 8 (0x100L): model.selection.get() == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS ? @string/LoginV2_Text_PhonePlaceholder : @string/LoginV2_Text_EmailPlaceholder
        flag 9 (0x200L): model.selection.get() == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.selection.get() == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS ? View.VISIBLE : View.GONE
    flag mapping end*/
}
