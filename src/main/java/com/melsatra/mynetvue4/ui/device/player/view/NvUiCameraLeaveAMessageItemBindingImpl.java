/*
 * Binds one voice message row: a LinearLayout root, an ImageView showing a selected or unselected
 * drawable, and a TextView showing the message label. Setting the presenter, position or adapter
 * stores the value and ORs in a dirty bit (0x1, 0x2, 0x4). It then fires notifyPropertyChanged
 * with the same id setVariable uses and requests a rebind. executeBindings later works from a
 * snapshot of the flags and updates only the views whose inputs changed. A tap on the row goes
 * through mCallback1 into _internalCallbackOnClick, which hands the row's label and position to
 * the presenter.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class NvUiCameraLeaveAMessageItemBindingImpl extends NvUiCameraLeaveAMessageItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup; the three slots mapBindings fills are the root, the image
        // and the text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NvUiCameraLeaveAMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvUiCameraLeaveAMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Builds mCallback1 with source id 1 before scheduling the first pass. The only bit set is
        // 0x8, which replaces the all-ones field default, and that full-rebind bit is what
        // attaches the listener and computes the image and text the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter) variable);
        }
        else if (41 == variableId) {
            // The Integer cast is unboxed for the int setter, so passing null for this id throws
            // NullPointerException.
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter.VoiceMessageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed; it feeds only the image, since the text
            // depends on adapter and position.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 marks the position, which both the image and the text depend on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter.VoiceMessageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 marks the adapter, which affects only the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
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
            // Snapshot and reset happen together under the lock, so a setter running during the
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter presenter = mPresenter;
        int position = mPosition;
        android.graphics.drawable.Drawable presenterSelectionPositionMboundView1AndroidDrawableSelectorSelectedLayersPresenterSelectionPositionMboundView1AndroidDrawableSelectorNoselect = null;
        java.lang.String adapterGetItemPositionString = null;
        com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter.VoiceMessageAdapter adapter = mAdapter;
        int presenterSelection = 0;
        boolean presenterSelectionPosition = false;

        // Mask 0xb is presenter, position or full rebind. Example: if getSelection() returns 3,
        // row 3 gets selector_selected_layers and row 2 gets selector_noselect.
        if ((dirtyFlags & 0xbL) != 0) {



                // With a null presenter, presenterSelection stays 0, so the row at position 0 is
                // drawn as selected.
                if (presenter != null) {
                    // read presenter.selection
                    presenterSelection = presenter.getSelection();
                }


                // read presenter.selection == position
                presenterSelectionPosition = (presenterSelection) == (position);
            if((dirtyFlags & 0xbL) != 0) {
                if(presenterSelectionPosition) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {

                    // read presenter.selection == position ? @drawable/selector_selected_layers : @drawable/selector_noselect
                    presenterSelectionPositionMboundView1AndroidDrawableSelectorSelectedLayersPresenterSelectionPositionMboundView1AndroidDrawableSelectorNoselect = ((presenterSelectionPosition) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.selector_selected_layers)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.selector_noselect)));
            }
        }
        // Mask 0xe is adapter, position or full rebind. With a null adapter the label stays null
        // and the text view is set to null.
        if ((dirtyFlags & 0xeL) != 0) {



                if (adapter != null) {
                    // read adapter.getItem(position)
                    adapterGetItemPositionString = adapter.getItem(position);
                }
        }
        // Only a full rebind attaches the click listener, because mCallback1 is created once and
        // never replaced.
        if ((dirtyFlags & 0x8L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView0, mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, presenterSelectionPositionMboundView1AndroidDrawableSelectorSelectedLayersPresenterSelectionPositionMboundView1AndroidDrawableSelectorNoselect);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, adapterGetItemPositionString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Values are read from the fields at tap time, not from the last binding pass, so a set
        // that has not yet been rebound still takes effect here.
        com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter.VoiceMessageAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        int position = mPosition;



        presenterJavaLangObjectNull = (presenter) != (null);
        adapterJavaLangObjectNull = (adapter) != (null);
        // The tap is ignored unless both presenter and adapter are set, and sourceId is not
        // checked since this layout has only one callback.
        if (presenterJavaLangObjectNull) {
            if (adapterJavaLangObjectNull) {


                // Example: tapping row 2 calls selectMessage with adapter.getItem(2) and 2.
                presenter.selectMessage(adapter.getItem(position), position);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
