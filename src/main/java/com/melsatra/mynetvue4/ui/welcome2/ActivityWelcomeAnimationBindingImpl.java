/*
 * Generated binding implementation for the welcome animation layout. The constructor calls
 * mapBindings to find the views by id into an indexed array, passes them to the base class, then
 * marks everything dirty so the first pass runs. Setting the shop-URL flag, whether directly or
 * through setVariable with id 25, sets a dirty bit and asks for a rebind; executeBindings later
 * reads and clears the bits under the lock and applies VISIBLE or GONE to textView2. The
 * dirty-flag word is shared between the caller's thread and the binding pass, which is why each
 * access is synchronized.
 */
package com.melsatra.mynetvue4.ui.welcome2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivityWelcomeAnimationBindingImpl extends ActivityWelcomeAnimationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots used by mapBindings; slot 0 is the root and slot 1 is
        // textView2, which is found through its binding tag instead of an id, so neither appears
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_imageview, 2);
        sViewsWithIds.put(R.id.logoImageContainer, 3);
        sViewsWithIds.put(R.id.lottie, 4);
        sViewsWithIds.put(R.id.logoImageStatic, 5);
        sViewsWithIds.put(R.id.buttons_container, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.rigister, 8);
        sViewsWithIds.put(R.id.oauth_layout, 9);
        sViewsWithIds.put(R.id.wechat_im, 10);
        sViewsWithIds.put(R.id.wechat_center_view, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWelcomeAnimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, one slot for each of slots 0 to 11 used in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, since the only variable is a plain boolean and onFieldChange
        // has nothing to watch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.melsatra.android.view.NVStateButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.melsatra.android.view.NVStateButton) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on the root and textView2 carry binding markers during mapping; clearing them
        // afterward frees the tag for other uses.
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        // Tagging the root lets a later bind or getBinding on this view return this same binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone is enough to force a full pass, because executeBindings treats any
                // of bits 0x3 as a reason to refresh textView2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any dirty bit is set, e.g. after setIsShopURLVisible and
            // before the scheduled pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the generated id of the isShopURLVisible variable; any other id leaves state
        // unchanged and returns false so the caller knows it was not accepted.
        if (25 == variableId) {
            setIsShopURLVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShopURLVisible(boolean IsShopURLVisible) {
        this.mIsShopURLVisible = IsShopURLVisible;
        synchronized(this) {
            // Bit 0x1 records that the variable changed; the lock keeps it from being lost if
            // executeBindings swaps the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with the same id 25 before scheduling the UI update.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the field in one locked step means changes made during
            // this pass set new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShopURLVisible = mIsShopURLVisible;
        int isShopURLVisibleViewVISIBLEViewGONE = 0;

        // 0x3 covers both the variable bit and the invalidate-all bit, so either one recomputes
        // the visibility: true gives VISIBLE, false gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(isShopURLVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isShopURLVisible ? View.VISIBLE : View.GONE
                isShopURLVisibleViewVISIBLEViewGONE = ((isShopURLVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.textView2.setVisibility(isShopURLVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * All bits start set, but the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShopURLVisible
        flag 1 (0x2L): null
        flag 2 (0x4L): isShopURLVisible ? View.VISIBLE : View.GONE == false
        flag 3 (0x8L): isShopURLVisible ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
