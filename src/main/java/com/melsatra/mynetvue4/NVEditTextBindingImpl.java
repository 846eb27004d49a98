/*
 * Drives the nv_edit_text views from an NVEditTextModel with six observable fields: tip
 * visibility, type, text, tips, icon resource id and hint. Each field owns one bit of mDirtyFlags,
 * bit 0x40 marks a new model, and bit 0x80 marks a full refresh. Field callbacks and setModel only
 * set bits and request a rebind; executeBindings later takes and clears the bits, re-reads and
 * re-registers just the affected fields, and writes them to the views. Typed text flows back
 * through an inverse listener into model.text, and checkbox changes go to the model's
 * refreshTextType.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the checked-change callback interface so the single mCallback223 listener can route
 * its events to _internalCallbackOnCheckedChanged.
 */
public class NVEditTextBindingImpl extends NVEditTextBinding implements com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container gets an id-to-index entry, and index 4 is the slot the constructor
        // reads it from. The other four bound views are located through their layout tags.
        sViewsWithIds.put(R.id.nv_edit_text_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener nvEditTextMainandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each content change of the edit text, because executeBindings installs it as the
        // text watcher's inverse listener. The string goes into model.text, which notifies this
        // binding and sets bit 0x4, so the text is written back on the next pass. The setText
        // adapter leaves the view alone when its content already matches, which keeps this round
        // trip from looping.
        @Override
        public void onChange() {
            // Inverse of model.text.get()
            //         is model.text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nvEditTextMain);
            // localize variables for thread safety
            // model
            com.melsatra.mynetvue4.view.NVEditTextModel model = mModel;
            // model.text
            androidx.databinding.ObservableField<java.lang.String> ModelText = null;
            // model.text != null
            boolean ModelTextJavaLangObjectNull = false;



            // The model was copied once into a local, so a concurrent setModel cannot swap it
            // mid-callback. With a null model or a null text field, the typed text is simply
            // dropped.
            ModelTextJavaLangObjectNull = (model) != (null);
            if (ModelTextJavaLangObjectNull) {


                ModelText = model.text;

                ModelTextJavaLangObjectNull = (ModelText) != (null);
                if (ModelTextJavaLangObjectNull) {




                    ModelText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // OnCheckedChangeListener
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback223;



    /**
     * mapBindings walks the inflated tree and fills an array of five views: indices 0 to 3 by tag,
     * and index 4 through sViewsWithIds.
     */
    public NVEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NVEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can watch. It matches the
        // registration ids 0 to 5 used in executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the lookup tags frees the views' tags once mapping is done. setRootTag then
        // marks the root so the binding can be found from that view.
        this.mboundView0.setTag(null);
        this.nvEditTextBox.setTag(null);
        this.nvEditTextMain.setTag(null);
        this.nvEditTextTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback223 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x80 rather than ORing it in. That bit is part of every mask tested
                // in executeBindings, so it alone refreshes all six fields. It is also the only
                // bit that re-installs the listeners.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // made before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x40 from setModel or a field bit, means the views are stale
            // until executeBindings clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id that setModel also reports. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the variable was not consumed.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.view.NVEditTextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.view.NVEditTextModel Model) {
        // The field is assigned outside the lock, and executeBindings reads it afresh on its next
        // pass, so the last model set before that pass wins.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x40 is in all six field masks, so a new model re-reads and re-registers every
            // field. With null, each value falls back to 0 or null: the tips view gets visibility
            // 0, which is View.VISIBLE, and the checkbox is hidden because type reads as 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so each case
        // maps back to one model field and its dirty bit: 0 to 0x1, 1 to 0x2, and so on up to 5 to
        // 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTipsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelIconResID((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTipsVisibility(androidx.databinding.ObservableInt ModelTipsVisibility, int fieldId) {
        // Only whole-value notifications (BR._all), which observable fields send when set, mark
        // the bit. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelType(androidx.databinding.ObservableInt ModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
        // Same rule as the other handlers. Bit 0x4 reloads the edit text, including after the
        // inverse listener has written the user's own input into the model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(androidx.databinding.ObservableField<java.lang.String> ModelTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIconResID(androidx.databinding.ObservableInt ModelIconResID, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHint(androidx.databinding.ObservableField<java.lang.String> ModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives while views
            // are being updated therefore sets fresh bits and gets its own later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.hint.get()
        java.lang.String modelHintGet = null;
        // model.text.get()
        java.lang.String modelTextGet = null;
        // model
        com.melsatra.mynetvue4.view.NVEditTextModel model = mModel;
        // model.tipsVisibility.get()
        int modelTipsVisibilityGet = 0;
        // model.tipsVisibility != null
        boolean modelTipsVisibilityJavaLangObjectNull = false;
        // model.tips.get()
        java.lang.String modelTipsGet = null;
        // drawableStartId
        int drawableStartId = 0;
        // model.type != null
        boolean modelTypeJavaLangObjectNull = false;
        // model.iconResID != null
        boolean modelIconResIDJavaLangObjectNull = false;
        // model.iconResID.get()
        int modelIconResIDGet = 0;
        // model == null ? null : model.tipsVisibility
        androidx.databinding.ObservableInt modelTipsVisibility1 = null;
        // model == null ? null : model.hint
        androidx.databinding.ObservableField<java.lang.String> modelHint1 = null;
        // model.text != null
        boolean modelTextJavaLangObjectNull = false;
        // (dsIconIsBatteryIdEmpty) ? (0) : (dsIconIsBatteryId)
        int dsIconIsBatteryIdEmpty0dsIconIsBatteryId = 0;
        // (model.iconResID.get())==(0)
        boolean modelIconResIDGet0 = false;
        // dsIconIsBatteryIdEmpty
        boolean dsIconIsBatteryIdEmpty = false;
        // model == null ? null : model.type
        androidx.databinding.ObservableInt modelType1 = null;
        // (model.type.get())==(0)
        boolean modelTypeGet0 = false;
        // (model.type.get())==(0) ? GONE : VISIBLE
        int modelTypeGet0Visibility = 0;
        // model == null ? null : model.text
        androidx.databinding.ObservableField<java.lang.String> modelText1 = null;
        // model.type.get()
        int modelTypeGet = 0;
        // model == null ? null : model.iconResID
        androidx.databinding.ObservableInt modelIconResID1 = null;
        // model == null ? null : model.tips
        androidx.databinding.ObservableField<java.lang.String> modelTips1 = null;
        // dsIconIsBatteryIdEmpty ? @dimen/nvued_0px : @dimen/nvued_6px
        float drawableStartIdR0fR0Dimennvued6px = 0f;
        // model.tips != null
        boolean modelTipsJavaLangObjectNull = false;
        // model.hint != null
        boolean modelHintJavaLangObjectNull = false;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each block re-reads one field when its own bit, 0x40 or 0x80 is set. For example, a
            // type change alone sets 0x2, which passes 0xc2 but none of the other masks, so only
            // the checkbox visibility is recomputed.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read model == null ? null : model.tipsVisibility
                    modelTipsVisibility1 = ((model) == (null)) ? (null) : (model.tipsVisibility);
                    // Re-registering ties this binding to the ObservableInt the current model
                    // holds and drops the listener on a previous model's field. Later changes to
                    // it then arrive as onFieldChange id 0.
                    updateRegistration(0, modelTipsVisibility1);


                    // read model.tipsVisibility != null
                    modelTipsVisibilityJavaLangObjectNull = (modelTipsVisibility1) != (null);


                    // read model.tipsVisibility != null ? model.tipsVisibility.get() : 0
                    modelTipsVisibilityGet = ((modelTipsVisibilityJavaLangObjectNull) ? (modelTipsVisibility1.get()) : (0));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read model == null ? null : model.type
                    modelType1 = ((model) == (null)) ? (null) : (model.type);
                    updateRegistration(1, modelType1);


                    // read model.type != null
                    modelTypeJavaLangObjectNull = (modelType1) != (null);


                    // read model.type != null ? model.type.get() : 0
                    modelTypeGet = ((modelTypeJavaLangObjectNull) ? (modelType1.get()) : (0));


                    // read (model.type.get())==(0)
                    modelTypeGet0 = (modelTypeGet) == (0);
                // A type of 0 gives GONE for the checkbox; this includes the fallback when the
                // model or its type field is null. Any other value, say 1, gives VISIBLE.
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (modelTypeGet0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (model.type.get())==(0) ? GONE : VISIBLE
                    modelTypeGet0Visibility = ((modelTypeGet0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read model == null ? null : model.text
                    modelText1 = ((model) == (null)) ? (null) : (model.text);
                    updateRegistration(2, modelText1);


                    // read model.text != null
                    modelTextJavaLangObjectNull = (modelText1) != (null);


                    // read model.text.get()
                    modelTextGet = ((modelTextJavaLangObjectNull) ? (modelText1.get()) : (null));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read model == null ? null : model.tips
                    modelTips1 = ((model) == (null)) ? (null) : (model.tips);
                    updateRegistration(3, modelTips1);


                    // read model.tips != null
                    modelTipsJavaLangObjectNull = (modelTips1) != (null);


                    // read model.tips.get()
                    modelTipsGet = ((modelTipsJavaLangObjectNull) ? (modelTips1.get()) : (null));
            }
            // An icon id of 0 means no start drawable: drawableStart becomes 0 and the padding
            // uses R.dimen.nvued_0px. A non-zero id, say 17, passes through as drawableStart 17
            // with R.dimen.nvued_6px padding.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read model == null ? null : model.iconResID
                    modelIconResID1 = ((model) == (null)) ? (null) : (model.iconResID);
                    updateRegistration(4, modelIconResID1);


                    // read model.iconResID != null
                    modelIconResIDJavaLangObjectNull = (modelIconResID1) != (null);


                    // read model.iconResID != null ? model.iconResID.get() : 0
                    modelIconResIDGet = ((modelIconResIDJavaLangObjectNull) ? (modelIconResID1.get()) : (0));


                    // read (model.iconResID.get())==(0)
                    modelIconResIDGet0 = (modelIconResIDGet) == (0);


                    // read (model.iconResID.get())==(0) ? true : false
                    dsIconIsBatteryIdEmpty = ((modelIconResIDGet0) ? (true) : (false));
                if((dirtyFlags & 0xd0L) != 0) {
                    if(dsIconIsBatteryIdEmpty) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read dsIconIsBatteryIdEmpty ? 0 : dsIconIsBatteryId
                    dsIconIsBatteryIdEmpty0dsIconIsBatteryId = ((dsIconIsBatteryIdEmpty) ? (0) : (modelIconResIDGet));


                    // read dsIconIsBatteryIdEmpty ? @dimen/nvued_0px : @dimen/nvued_6px
                    drawableStartIdR0fR0Dimennvued6px = ((dsIconIsBatteryIdEmpty)) ? (nvEditTextMain.getResources().getDimension(R.dimen.nvued_0px)) : (nvEditTextMain.getResources().getDimension(R.dimen.nvued_6px));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read model == null ? null : model.hint
                    modelHint1 = ((model) == (null)) ? (null) : (model.hint);
                    updateRegistration(5, modelHint1);


                    // read model.hint != null
                    modelHintJavaLangObjectNull = (modelHint1) != (null);


                    // read model.hint.get()
                    modelHintGet = ((modelHintJavaLangObjectNull) ? (modelHint1.get()) : (null));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

                // read dsIconIsBatteryIdEmpty ? 0 : dsIconIsBatteryId
                drawableStartId = dsIconIsBatteryIdEmpty0dsIconIsBatteryId;
        }


        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.nvEditTextBox.setVisibility(modelTypeGet0Visibility);
        }
        // Listeners are installed only on a full refresh, never on a model change. They read
        // mModel when an event fires rather than holding a model of their own.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.nvEditTextBox, mCallback223, (androidx.databinding.InverseBindingListener)null);
            // Only the inverse listener is supplied, so each content change of the edit text is
            // copied into model.text. The three other watcher hooks stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nvEditTextMain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nvEditTextMainandroidTextAttrChanged);
        }
        // The drawable and its padding share the icon mask, so a cleared icon also drops its
        // padding gap.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            com.melsatra.android.utils.NvCommonBindingUtils.setDrawableStart(this.nvEditTextMain, drawableStartId);
            com.melsatra.android.utils.NvCommonBindingUtils.setDrawablePadding(this.nvEditTextMain, drawableStartIdR0fR0Dimennvued6px);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            this.nvEditTextMain.setHint(modelHintGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvEditTextMain, modelTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvEditTextTips, modelTipsGet);
        }
        // The raw tipsVisibility int goes straight to setVisibility. So 0, the fallback when the
        // model or field is null, shows the tips.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.nvEditTextTips.setVisibility(modelTipsVisibilityGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.view.NVEditTextModel model = mModel;
        // sourceId is not checked because mCallback223, created with id 1, is the only listener
        // routed here. The model is read at event time, so a toggle with no model set does
        // nothing.
        boolean modelJavaLangObjectNull = (model) != (null);

        if (modelJavaLangObjectNull) {
            // callbackArg_1 is the new checked state. The edit text itself is handed over for the
            // model to act on.
            model.refreshTextType(nvEditTextMain, callbackArg_1);
        }

    }
}
