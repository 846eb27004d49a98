/*
 * Binds the QR-code dialog's data to its views: it maps the four views of the inflated layout,
 * records in a bit mask which bindable flags changed, and applies the changes when the framework
 * calls executeBindings. Bit 0x1 marks singleText, 0x2 marks inSmallSize and 0x4 means everything;
 * each setter ORs in its bit, notifies observers and requests a rebind. executeBindings snapshots
 * and clears the mask under the lock. It then uses 0x5 (singleText or all) to set the password
 * visibility and SSID hint, and 0x6 (inSmallSize or all) to size the QR image.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;

public class QRCodeGenerateDialogBindingImpl extends QRCodeGenerateDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public QRCodeGenerateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for four views and returns them as an array that the private
        // constructor indexes by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root LinearLayout, 1 the SSID field, 2 the password field and 3 the QR image;
     * invalidateAll at the end makes the first executeBindings apply both flags at their false
     * defaults.
     */
    private QRCodeGenerateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[1]
            , (AppCompatImageView) bindings[3]
            );
        this.editPassword.setTag(null);
        this.editSsid.setTag(null);
        this.imageQrcode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the all bit, which both
                // the 0x5 and the 0x6 masks include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50: singleText, 21: inSmallSize
        if (50 == variableId) {
            setSingleText((boolean) variable);
        }
        else if (21 == variableId) {
            setInSmallSize((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSingleText(boolean SingleText) {
        this.mSingleText = SingleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is set under the same lock that executeBindings uses to snapshot and clear the
        // mask, so the change is either caught by the current snapshot or left for the next pass.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setInSmallSize(boolean InSmallSize) {
        this.mInSmallSize = InSmallSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is an observable object, so there are no local fields to watch and no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one synchronized step means flags set while the
            // views are being updated stay pending for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String singleTextEditSsidHint = null;
        boolean singleText = false;
        int singleTextViewGONEInt0ViewVISIBLE = 0;
        boolean inSmallSize = false;
        float inSmallSizeImageQrcodeResourcesGetDimensionSingleTextRDimenNvued180pxInt0QrcodeMaxWidth = 0;

        singleText = mSingleText;
        inSmallSize = mInSmallSize;

        // Example: after invalidateAll the snapshot is 0x4, which matches both 0x5 and 0x6, so
        // both blocks run; after only setInSmallSize it is 0x2, so only the image size is
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                // With singleText on, the password field is hidden and the SSID field gets the
                // other hint string, leaving a single text input.
                if(singleText) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read singleText ? @string/motion_call_phone_feedbcak_empty : @string/wifi_name_str
            singleTextEditSsidHint = ((singleText) ? (editSsid.getResources().getString(R.string.motion_call_phone_feedbcak_empty)) : (editSsid.getResources().getString(R.string.wifi_name_str)));
            // read singleText ? View.GONE : View.VISIBLE
            singleTextViewGONEInt0ViewVISIBLE = ((singleText) ? (View.GONE) : (View.VISIBLE));
        }
        // The dimension is read in pixels from the image view's resources: nvued_180px in small
        // size, otherwise qrcode_max_width.
        if ((dirtyFlags & 0x6L) != 0) {



                if((dirtyFlags & 0x6L) != 0) {
                    if(inSmallSize) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read inSmallSize ? @dimen/nvued_180px : @dimen/qrcode_max_width
                inSmallSizeImageQrcodeResourcesGetDimensionSingleTextRDimenNvued180pxInt0QrcodeMaxWidth = ((inSmallSize) ? (imageQrcode.getResources().getDimension(R.dimen.nvued_180px)) : (imageQrcode.getResources().getDimension(R.dimen.qrcode_max_width)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.editPassword.setVisibility(singleTextViewGONEInt0ViewVISIBLE);
            this.editSsid.setHint(singleTextEditSsidHint);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same value is used for width and height, so the QR image stays square.
            NvCommonBindingUtils.setLayoutWidth(this.imageQrcode, inSmallSizeImageQrcodeResourcesGetDimensionSingleTextRDimenNvued180pxInt0QrcodeMaxWidth);
            NvCommonBindingUtils.setLayoutHeight(this.imageQrcode, inSmallSizeImageQrcodeResourcesGetDimensionSingleTextRDimenNvued180pxInt0QrcodeMaxWidth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
