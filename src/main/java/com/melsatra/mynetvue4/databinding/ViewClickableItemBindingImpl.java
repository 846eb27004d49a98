/*
 * Binds six values to a clickable list row with a right-side text that can show either a hint or a
 * badge, an optional right icon and a bottom description. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes all set bits at once and
 * updates only the views that depend on them. Bit 0x40 is set only by invalidateAll and is part of
 * every mask, so the first pass after construction applies every value. The mDirtyFlags lock is
 * shared by the setters, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;

public class ViewClickableItemBindingImpl extends ViewClickableItemBinding  {

    /**
     * No included layouts, so mapBindings is passed null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives bindings-array slots to views looked up by id: the layout with no description goes
        // to slot 4 and the left text to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_without_description, 4);
        sViewsWithIds.put(R.id.left_text, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Finds the layout's views into a six-slot array and hands them to the private constructor.
     */
    public ViewClickableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewClickableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed: 5 left text, 2 right icon, 1 right text, 0 root LinearLayout, 4
        // RelativeLayout. The 0 passed before them means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Slot 3 is the bottom description TextView, which only this class holds.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rightIcon.setTag(null);
        this.rightText.setTag(null);
        this.root.setTag(null);
        // Tags the root with this binding and marks everything dirty, so the first pass fills
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags. 0x40 alone is enough because every mask in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, meaning a setter or invalidateAll ran after the
            // last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false. A wrong type throws ClassCastException, and a null Boolean throws
        // NullPointerException when unboxed for the boolean setters.
        if (55 == variableId) {
            setTxtHint((String) variable);
        }
        else if (54 == variableId) {
            setTxtBadge((String) variable);
        }
        else if (32 == variableId) {
            setNvDescription((String) variable);
        }
        else if (20 == variableId) {
            setIconVisible((Boolean) variable);
        }
        else if (33 == variableId) {
            setNvDescriptionEnabled((Boolean) variable);
        }
        else if (53 == variableId) {
            setTxtAsBadge((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this pattern: store the field, OR its own bit under the lock, notify
     * its id, then request a rebind. Several setters in a row collapse into one pass with their
     * bits combined.
     */
    public void setTxtHint(@Nullable String TxtHint) {
        this.mTxtHint = TxtHint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setTxtBadge(@Nullable String TxtBadge) {
        this.mTxtBadge = TxtBadge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setNvDescription(@Nullable String NvDescription) {
        this.mNvDescription = NvDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setIconVisible(boolean IconVisible) {
        this.mIconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setNvDescriptionEnabled(boolean NvDescriptionEnabled) {
        this.mNvDescriptionEnabled = NvDescriptionEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x20 feeds both the size and style block (0x60) and the text choice (0x63), so toggling
     * badge mode restyles the view and swaps which string is shown.
     */
    public void setTxtAsBadge(boolean TxtAsBadge) {
        this.mTxtAsBadge = TxtAsBadge;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during the pass then marks its bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String txtHint = mTxtHint;
        java.lang.String txtBadge = mTxtBadge;
        java.lang.String nvDescription = mNvDescription;
        boolean iconVisible = mIconVisible;
        boolean nvDescriptionEnabled = mNvDescriptionEnabled;
        boolean txtAsBadge = mTxtAsBadge;
        java.lang.String txtHintJavaLangStringNull = null;
        float rightTextLayoutMarginEnd = 0f;
        int descriptionBottomVisibility = 0;
        int rightTextLayoutToStartOf = 0;
        int rightIconVisibility = 0;
        float rightTextLayoutHeight = 0f;
        int txtBadgeTextColor = 0;
        int txtHintGravity = 0;
        android.graphics.drawable.Drawable txtHintAndroidWidgetTextViewGetBackground0 = null;
        float rightTextLayoutLayoutWidth = 0f;

        if ((dirtyFlags & 0x50L) != 0) {
                // Description visibility depends only on nvDescriptionEnabled (0x10) or a full
                // invalidate.
                if (nvDescriptionEnabled) {
                    descriptionBottomVisibility = View.VISIBLE;
                } else {
                    descriptionBottomVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // The end margin leaves room for the icon: 22px when it is visible, 7px when it is
                // gone.
                if (iconVisible) {
                    rightTextLayoutMarginEnd = this.rightText.getResources().getDimension(R.dimen.nvued_22px);
                } else {
                    rightTextLayoutMarginEnd = this.rightText.getResources().getDimension(R.dimen.nvued_7px);
                }
                if (iconVisible) {
                    rightIconVisibility = View.VISIBLE;
                } else {
                    rightIconVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // Badge mode gives a fixed 24px width with no start anchor. Otherwise the width is
                // WRAP_CONTENT (-2, stored as -2f) and the view is anchored to left_text.
                if (txtAsBadge) {
                    rightTextLayoutLayoutWidth = this.rightText.getResources().getDimension(R.dimen.nvued_24px);
                    rightTextLayoutToStartOf = 0;
                } else {
                    rightTextLayoutLayoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rightTextLayoutToStartOf = R.id.left_text;
                }

            // Height copies width, so a badge is a 24px square and a hint wraps in both
            // directions.
            rightTextLayoutHeight = rightTextLayoutLayoutWidth;
                if (txtAsBadge) {
                txtBadgeTextColor = getColorFromResource(rightText, R.color.NV_14_White);
                    txtHintGravity = Gravity.CENTER;
                    txtHintAndroidWidgetTextViewGetBackground0 = AppCompatResources.getDrawable(rightText.getContext(), R.drawable.nv_ued_badge_background);
                } else {
                txtBadgeTextColor = getColorFromResource(rightText, R.color.NV_09_Gray_Mid_02);
                    txtHintGravity = Gravity.RIGHT;
                    txtHintAndroidWidgetTextViewGetBackground0 = null;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x63L) != 0) {
                // Example: with txtAsBadge true, setTxtHint sets 0x1, and the text is recomputed
                // from txtBadge, so rightText is unchanged.
                if (txtAsBadge) {

                    txtHintJavaLangStringNull = txtBadge;
                } else {

                    txtHintJavaLangStringNull = txtHint;
                }
        }

        if ((dirtyFlags & 0x44L) != 0) {

            // The description text needs bit 0x04. Its visibility uses 0x50, so each is updated on
            // its own.
            TextViewBindingAdapter.setText(this.mboundView3, nvDescription);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView3.setVisibility(descriptionBottomVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.rightIcon.setVisibility(rightIconVisibility);
            // Icon visibility and text margin come from the same iconVisible bit and are always
            // applied together.
            NvCommonBindingUtils.setLayoutMarginEnd(this.rightText, rightTextLayoutMarginEnd);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // All six layout and style properties of rightText are applied together, so badge and
            // hint styling never mix after a pass.
            NvCommonBindingUtils.setLayoutWidth(this.rightText, rightTextLayoutLayoutWidth);
            NvCommonBindingUtils.setLayoutHeight(this.rightText, rightTextLayoutHeight);
            NvCommonBindingUtils.setToEndOf(this.rightText, rightTextLayoutToStartOf);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightText, txtHintAndroidWidgetTextViewGetBackground0);
            this.rightText.setGravity(txtHintGravity);
            this.rightText.setTextColor(txtBadgeTextColor);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // Runs when the hint, badge or mode changed, using the string chosen above, which may
            // be null.
            TextViewBindingAdapter.setText(this.rightText, txtHintJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): txtHint
        flag 1 (0x2L): txtBadge
        flag 2 (0x4L): nvDescription
        flag 3 (0x8L): iconVisible
        flag 4 (0x10L): nvDescriptionEnabled
        flag 5 (0x20L): txtAsBadge
        flag 6 (0x40L): null
    flag mapping end*/
}
