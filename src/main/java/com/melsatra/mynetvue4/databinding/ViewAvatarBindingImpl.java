/*
 * Keeps a layout's two text views in step with an avatar model's username and nickname observable
 * fields. Setting the model, or a value change in either field, sets a bit in the shared dirty
 * mask under the instance lock and asks for a rebind. executeBindings then takes and clears the
 * mask, re-reads only the fields whose bits are set, moves its change listeners onto the current
 * fields and writes the text. The constructor ends with invalidateAll so that the first pass fills
 * both views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.AvatarView;

public class ViewAvatarBindingImpl extends ViewAvatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The user image has no expression but gets slot 3 here, so mapBindings (sized 4: root,
        // two text views, image) can find it and the constructor can pass it on.
        sViewsWithIds.put(R.id.user_image, 3);
    }

    public ViewAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: slot 0 for username and
        // slot 1 for nickname, as used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.melsatra.mynetvue4.view.CircleImageView) bindings[3]
            );
        this.rootView.setTag(null);
        // The root tag is cleared, but both text views keep a fixed string tag that other code can
        // read back with getTag.
        this.tvNickname.setTag("gonePressEffect");
        this.tvUsername.setTag("gonePressEffect");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten, not OR-ed, because 0x8 alone falls inside both the 0xd
                // and 0xe tests in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a binding counts as pending even before its first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id for the model; any other id returns false and sets nothing.
        if (31 == variableId) {
            setModel((AvatarView.AvatarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AvatarView.AvatarModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies inside both 0xd and 0xe, so a new model (or null) re-reads username and
            // nickname together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number passed to updateRegistration in executeBindings,
                // so slot 0 always carries the username field.
                return onChangeModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUsername(androidx.databinding.ObservableField<java.lang.String> ModelUsername, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableField reports when its value is set, so only that id
            // marks the view dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelNickname(androidx.databinding.ObservableField<java.lang.String> ModelNickname, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock; a change that arrives during the pass
            // sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.view.AvatarView.AvatarModel Model = mModel;
        String modelUsernameGet = null;
        androidx.databinding.ObservableField<java.lang.String> Model_nickname = null;
        androidx.databinding.ObservableField<java.lang.String> Model_username = null;
        String modelNicknameGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is username (0x1), model (0x4) or invalidate (0x8). Example: only the nickname
            // changes, so the mask is 0x2, 0x2 & 0xd is 0 and the username is left alone, while
            // 0x2 & 0xe is not 0.
            if ((dirtyFlags & 0xdL) != 0) {

                if (Model != null) {
                    // read Model.username
                    Model_username = Model.getUsername();
                }
                // This moves the slot 0 listener onto the current model's field, so the old
                // model's field no longer triggers rebinds here.
                updateRegistration(0, Model_username);


                if (Model_username != null) {
                    // read Model.username.get()
                    modelUsernameGet = Model_username.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (Model != null) {
                    // read Model.nickname
                    Model_nickname = Model.getNickname();
                }
                updateRegistration(1, Model_nickname);


                if (Model_nickname != null) {
                    // read Model.nickname.get()
                    modelNicknameGet = Model_nickname.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null model or field the value stays null, and the text view is set from that
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, modelNicknameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, modelUsernameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.username
        flag 1 (0x2L): Model.nickname
        flag 2 (0x4L): Model
        flag 3 (0x8L): null
    flag mapping end*/
}
