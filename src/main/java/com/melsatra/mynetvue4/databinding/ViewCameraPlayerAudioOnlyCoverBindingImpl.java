/*
 * Binds the audio-only cover's views to its model: the model's visitorName and avatar observable
 * fields feed txtName and the visibility of imgAvatar. setModel and onFieldChange only set bits in
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings later takes and
 * clears those bits, then recomputes only the views whose bits are set. Because the flags are
 * swapped out in one locked step, a change that arrives during a pass is kept for the next pass
 * rather than lost.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ViewCameraPlayerAudioOnlyCoverBindingImpl extends ViewCameraPlayerAudioOnlyCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imgLogo has no bound expression and is located by its id into slot 3 of the bindings
        // array; the other slots are filled from view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCameraPlayerAudioOnlyCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root LinearLayout, 1 the avatar, 2 the name text
        // and 3 the logo. The casts in the private constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerAudioOnlyCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: index 0 for visitorName and index 1 for avatar, the same
        // indices that onFieldChange and updateRegistration use.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.view.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags the mapping step relied on; imgLogo was found by id and is left as is.
        this.imgAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as -1L with every bit set, and this call replaces it with 0x8 before
        // any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It falls inside both masks in executeBindings (0x8
                // & 0xd = 8 and 0x8 & 0xe = 8), so the first pass reads both the name and the
                // avatar.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, including bits from field changes that no pass
            // has consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id for model; any other id returns false and stores nothing.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 lies in both masks, so a new model refreshes the name and the avatar visibility
            // and re-registers listeners on the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; an unknown index returns false
        // and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVisitorName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVisitorName(androidx.databinding.ObservableField<java.lang.String> ModelVisitorName, int fieldId) {
        // Only fieldId 0 counts as a change, which is the whole-value notification an
        // ObservableField sends from set; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAvatar(androidx.databinding.ObservableField<java.lang.String> ModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together keeps bits set by a concurrent field change
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxModelAvatarViewGoneViewVISIBLE = 0;
        com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel Model = mModel;
        boolean textUtilsIsEmptyModelAvatar = false;
        androidx.databinding.ObservableField<java.lang.String> ModelVisitorName = null;
        java.lang.String javaLangStringModelVisitorNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelAvatar = null;
        java.lang.String javaLangStringModelAvatarGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the visitorName, model and full-refresh bits. A null model or a null
            // field leaves the text null.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read Model.visitorName
                    ModelVisitorName = (Model != null) ? Model.visitorName : null;
                    // Registering on the current field object moves the listener off the previous
                    // model's field when the model is replaced; passing null drops it.
                    updateRegistration(0, ModelVisitorName);


                    if (ModelVisitorName != null) {
                        // read Model.visitorName.get()
                        javaLangStringModelVisitorNameGet = ModelVisitorName.get();
                    }
            }
            // 0xe combines the avatar, model and full-refresh bits. For example, an avatar holding
            // "" or null yields GONE, while any non-empty string yields VISIBLE.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (Model != null) {
                        // read Model.avatar
                        ModelAvatar = Model.avatar;
                    }
                    // The registration is made even when the model is null, which removes any
                    // listener left on an earlier model's avatar.
                    updateRegistration(1, ModelAvatar);


                    if (ModelAvatar != null) {
                        // read Model.avatar.get()
                        javaLangStringModelAvatarGet = ModelAvatar.get();
                    }


                    // read TextUtils.isEmpty(Model.avatar.get())
                    textUtilsIsEmptyModelAvatar = android.text.TextUtils.isEmpty(javaLangStringModelAvatarGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(textUtilsIsEmptyModelAvatar) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read TextUtils.isEmpty(Model.avatar.get()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxModelAvatarViewGoneViewVISIBLE = ((textUtilsIsEmptyModelAvatar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Visibility is written only when an avatar-related bit was set, so a name-only change
        // leaves imgAvatar untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            this.imgAvatar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelAvatarViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: after setModel(m) with m.visitorName holding "Guest", dirtyFlags is 0x4,
            // 0x4 & 0xd is 4, and the text becomes "Guest".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, javaLangStringModelVisitorNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.visitorName
        flag 1 (0x2L): model.avatar
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(model.avatar.get())? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(model.avatar.get())? View.GONE : View.VISIBLE
    flag mapping end*/
}
