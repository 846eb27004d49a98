/*
 * Turns the presenter and platform variables into content for the login button text and an image
 * view. Each setter stores its value, ORs one dirty bit into mDirtyFlags and requests a rebind;
 * executeBindings then reads and clears the bits, asks the presenter for the platform's image and
 * button string, and pushes both into the views. All access to mDirtyFlags happens under
 * synchronized(this). That lets setters on one thread and the rebind on another share it without
 * losing a bit.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivityLoginOauthBindingImpl extends ActivityLoginOauthBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills: title_bar to 3, center_im to 4,
     * agreeLayout to 5. The constructor also reads slots 0 to 2, for the root, an image view and
     * the login button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.center_im, 4);
        sViewsWithIds.put(R.id.agreeLayout, 5);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This image view in slot 1, not centerIm in slot 4, receives the presenter's OAuth image in
     * executeBindings.
     */
    private final android.widget.ImageView mboundView1;

    public ActivityLoginOauthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 6 slots, one more than the highest index (5) that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginOauthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this layout observes no observable fields; onFieldChange
        // accordingly always returns false.
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.AgreementLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.melsatra.android.view.NVStateButton) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[3]
            );
        this.login.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit, so the first executeBindings fills both views even if no
        // variable is ever set. In that case the presenter is null and both views get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone already satisfies both 0x7 masks in
                // executeBindings, so any pending presenter or platform bits add nothing.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 and 39 are the same ids this class passes to notifyPropertyChanged for presenter and
        // platform. Any other id returns false, telling the caller the variable does not belong to
        // this layout.
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.login2.LoginOAuthPresenter) variable);
        }
        else if (39 == variableId) {
            setPlatform((com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(com.melsatra.mynetvue4.ui.login2.LoginOAuthPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter dirty. The OR keeps bits that other setters left pending
            // but that have not yet been bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setPlatform(com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM Platform) {
        this.mPlatform = Platform;
        synchronized(this) {
            // Bit 0x2 marks the platform dirty. As with the presenter, a change to either one
            // reruns both lookups, because both take the platform.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs during the rebind
        // then sets a fresh bit and requests its own rebind instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.login2.LoginOAuthPresenter presenter = mPresenter;
        com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM platform = mPlatform;
        java.lang.String presenterGetOAuthButtonStringLoginLoginLogin = null;
        android.graphics.drawable.Drawable presenterGetOAuthImage = null;

        // Any of the three bits triggers both presenter calls. When the presenter is null, both
        // locals stay null and the second block still runs, so the button text and the image are
        // set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (presenter != null) {
                    // read presenter.getOAuthImage(getRoot().getContext(), platform)
                    presenterGetOAuthImage = presenter.getOAuthImage(getRoot().getContext(), platform);
                    // read presenter.getOAuthButtonString(getRoot().getContext(), platform)
                    presenterGetOAuthButtonStringLoginLoginLogin = presenter.getOAuthButtonString(getRoot().getContext(), platform);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.login, presenterGetOAuthButtonStringLoginLoginLogin);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, presenterGetOAuthImage);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the catch-all
     * bit 0x4 before the first rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): platform
        flag 2 (0x4L): null
    flag mapping end*/
}
