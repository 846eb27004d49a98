/*
 * Binds a Reset2Model and a Reset2Presenter onto a layout made of an NVEditText, an NVStateButton
 * and a title bar. Setters and observable-field callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * only the model fields whose bits are set, re-registers listeners on them and pushes the values
 * into the two views. User edits flow back into model.text through textAttrChanged, and a button
 * tap reaches the presenter through mCallback2 and _internalCallbackOnClick.
 */
package com.melsatra.mynetvue4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.reset2.Reset2Model;
import com.melsatra.mynetvue4.ui.reset2.Reset2Presenter;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.utils.ObservableField2;
import com.melsatra.mynetvue4.view.NVEditText;
import com.melsatra.mynetvue4.view.NVTitleBar;

public class Reset2BindingImpl extends Reset2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the title bar id at slot 3 of the array built by mapBindings, which the constructor
        // then casts to NVTitleBar.
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        // Copies the edit text's current string into model.text; when the model or its text field
        // is null the edit is dropped instead of throwing.
        @Override
        public void onChange() {
            // Inverse of model.text.get()
            //         is model.text.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = text.getNvEditText();
            // localize variables for thread safety
            // model
            Reset2Model model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model != null);
            if (modelJavaLangObjectNull) {
                // model.text
                ObservableField<String> modelText = model.text;

                if (modelText != null) {
                    // model.text.set((java.lang.String) callbackArg_0)
                    modelText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 mark the seven model observables in listener-slot order (icon, type,
     * countingDown, text, tips, hint, btnText), 0x80 a new model, 0x100 a new presenter and 0x200
     * a full refresh. The all-ones start value is replaced by the constructor's call to
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // OnClickListener
    private final View.OnClickListener mCallback2;
    // View Binders
    public Reset2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views into the bindings array: the root layout at 0, the edit text at 1, the
        // button at 2 and the title bar at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Reset2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable listener slots, 0 through 6, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 7
            , (NVEditText) bindings[1]
            , (NVTitleBar) bindings[3]
            , (NVStateButton) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.topBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Schedules the first full pass; without it the views would get no model values and no
        // text-change or click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x200 alone is in every mask executeBindings
                // checks, so every view refreshes and the listeners get attached.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter-only change that
            // executeBindings will not turn into a view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 routes to setModel and 42 to setPresenter; any other id returns false so the
        // caller learns this binding has no such variable.
        if (31 == variableId) {
            setModel((Reset2Model) variable);
        }
        else if (42 == variableId) {
            setPresenter((Reset2Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable Reset2Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x80 is part of every field mask, so a new model makes executeBindings re-read all
            // seven fields and move the listeners onto the new model's observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Reset2Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x100 appears in no executeBindings mask, so a new presenter changes no view; the
            // click handler reads mPresenter at tap time instead.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIcon((ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelType((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelCountingDown((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelTips((ObservableField2<String>) object, fieldId);
            case 5 :
                return onChangeModelHint((ObservableInt) object, fieldId);
            case 6 :
                return onChangeModelBtnText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIcon(ObservableInt ModelIcon, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other property id
        // returns false. The six handlers below keep the same rule for bits 0x2 through 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelType(ObservableInt ModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountingDown(ObservableBoolean ModelCountingDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(ObservableField<String> ModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(ObservableField2<String> ModelTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHint(ObservableInt ModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBtnText(ObservableField<String> ModelBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTypeGet = 0;
        ObservableField<String> modelText = null;
        Reset2Presenter presenter = mPresenter;
        Reset2Model model = mModel;
        int colorCountingDown = 0;
        String modelTextGet = null;
        String modelTipsGet = null;
        String modelBtnTextGet = null;
        int modelHintGet = 0;
        ObservableField<String> modelBtnText = null;
        int modelIconGet = 0;
        ObservableInt modelType = null;
        ObservableField2<String> modelTips = null;
        ObservableInt modelHint = null;
        ObservableBoolean modelCountingDown = null;
        boolean modelCountingDownGet = false;
        ObservableInt modelIcon = null;

        // 0x2ff covers the seven field bits plus 0x80 and 0x200, so a presenter-only change skips
        // every read.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Each mask ORs one field bit with 0x80 and 0x200; for example 0x281 = 0x200 | 0x80 |
            // 0x1, so the icon is re-read after invalidateAll, setModel or an icon change, but not
            // when only the tips change.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (model != null) {
                        // read model.icon
                        modelIcon = model.icon;
                    }
                    // Registering the current observable, even null, moves slot 0 off any previous
                    // model's field; with a null model the icon value stays 0.
                    updateRegistration(0, modelIcon);


                    if (modelIcon != null) {
                        // read model.icon.get()
                        modelIconGet = modelIcon.get();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (model != null) {
                        // read model.type
                        modelType = model.type;
                    }
                    updateRegistration(1, modelType);


                    if (modelType != null) {
                        // read model.type.get()
                        modelTypeGet = modelType.get();
                    }
            }
            // countingDown true picks the selected dialog button color, and false picks the
            // company color, which is also the result when the model or field is null; the one
            // color feeds both the background and the stroke below.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (model != null) {
                        // read model.countingDown
                        modelCountingDown = model.countingDown;
                    }
                    updateRegistration(2, modelCountingDown);


                    if (modelCountingDown != null) {
                        // read model.countingDown.get()
                        modelCountingDownGet = modelCountingDown.get();
                    }
                if((dirtyFlags & 0x284L) != 0) {
                    if(modelCountingDownGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read model.countingDown.get() ? @color/NV_Dialog_RightButtonBg_Selected : @color/NV_01_Company
                    colorCountingDown = ((modelCountingDownGet) ? (getColorFromResource(topBtn, R.color.NV_Dialog_RightButtonBg_Selected)) : (getColorFromResource(topBtn, R.color.NV_01_Company)));
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (model != null) {
                        // read model.text
                        modelText = model.text;
                    }
                    updateRegistration(3, modelText);


                    if (modelText != null) {
                        // read model.text.get()
                        modelTextGet = modelText.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (model != null) {
                        // read model.tips
                        modelTips = model.tips;
                    }
                    updateRegistration(4, modelTips);


                    if (modelTips != null) {
                        // read model.tips.get()
                        modelTipsGet = modelTips.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (model != null) {
                        // read model.hint
                        modelHint = model.hint;
                    }
                    updateRegistration(5, modelHint);


                    if (modelHint != null) {
                        // read model.hint.get()
                        modelHintGet = modelHint.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (model != null) {
                        // read model.btnText
                        modelBtnText = model.btnText;
                    }
                    updateRegistration(6, modelBtnText);


                    if (modelBtnText != null) {
                        // read model.btnText.get()
                        modelBtnTextGet = modelBtnText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x288L) != 0) {
            // The text is written only when its own bit, a new model or a full refresh is set, so
            // unrelated field changes never call setNvEditText while the user types.
            this.text.setNvEditText(modelTextGet);
        }
        // Listeners are attached only on a full refresh, so they are installed once per
        // invalidateAll rather than on every field change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.text.setTextAttrChanged(textAttrChanged);
            NvBindingUtils.setOnClick(this.topBtn, mCallback2);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.text.setNvEditTextIcon(modelIconGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            this.text.setNvEditTextHint(modelHintGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            this.text.setNvEditTextTips(modelTipsGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            this.text.setNvEditTextType(modelTypeGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            // A null model or btnText field passes null text to the adapter.
            TextViewBindingAdapter.setText(this.topBtn, modelBtnTextGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            NvBindingUtils.setNormalBackgroundColor(this.topBtn, colorCountingDown);
            NvBindingUtils.setNormalStrokeColor(this.topBtn, colorCountingDown);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        Reset2Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mPresenter is read at tap time, so a presenter set after binding is used without a
        // rebind; with no presenter the tap does nothing. sourceId is ignored because mCallback2
        // is the only callback.
        presenterJavaLangObjectNull = (presenter != null);
        if (presenterJavaLangObjectNull) {


            presenter.requestForgetPassword();
        }
    }
}
