/*
 * Implements the recent-record binding. It maps five views, wires two click listeners and keeps
 * three observed model fields (style, reasons and player type) in step with the views. Setters and
 * field-change handlers only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes those bits, recomputes only the expressions whose inputs changed,
 * and writes visibility and text. Clicks arrive in _internalCallbackOnClick with source id 1 for
 * link and 2 for btnJump. It reads the model and starter as they are at click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ViewCameraPlayerRecentRecordBindingImpl extends ViewCameraPlayerRecentRecordBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id alone, so all five bindings-array slots are filled from tagged
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    /**
     * mCallback36 carries source id 1 and is attached to link. mCallback37 carries id 2 and is
     * attached to btnJump.
     */
    private final android.view.View.OnClickListener mCallback36;

    public ViewCameraPlayerRecentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 the root LinearLayout, 1 and 3 the plain text views, 2 link, and 4
        // btnJump.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerRecentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves registration slots 0 to 2 for model.style,
        // model.reasons and model.playerType, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnJump.setTag(null);
        this.link.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 attaches the click listeners. It also falls inside the masks 0x29, 0x2a,
                // 0x2c and 0x2f, so the first pass computes every expression as well.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because invalidateAll leaves
        // 0x20 set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the model id and 51 the starter id. Any other id changes nothing and returns
        // false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.view.RecentRecordModel) variable);
        }
        else if (51 == variableId) {
            setStarter((com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStarter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.RecentRecordModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 lies in each of the masks 0x29, 0x2a and 0x2c. A new model therefore recomputes
            // the style, reasons and player-type outputs and moves all three observers to the new
            // model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setStarter(@Nullable com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStarter Starter) {
        this.mStarter = Starter;
        synchronized(this) {
            // 0x10 is in no mask that executeBindings tests, so a new starter changes no view.
            // btnJump reads mStarter only when it is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // makes the base class schedule a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStyle((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStyle>) object, fieldId);
            case 1 :
                return onChangeModelReasons((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPlayerType((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.player.PlayerType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStyle(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStyle> ModelStyle, int fieldId) {
        // fieldId 0 signals that the whole field value changed. Any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelReasons(androidx.databinding.ObservableField<java.lang.String> ModelReasons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlayerType(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.player.PlayerType> ModelPlayerType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock. Changes arriving during this pass then
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelStyleLEARNMOREViewVISIBLEViewGONE = 0;
        java.lang.String modelReasonsGet = null;
        java.lang.String modelPlayerTypeNoDataReason = null;
        int modelStyleLEARNWHYViewVISIBLEViewGONE = 0;
        java.lang.String modelGetLinkTextModelStyle = null;
        com.melsatra.mynetvue4.ui.device.player.view.RecentRecordModel model = mModel;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.player.PlayerType> modelPlayerType = null;
        com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStyle modelStyleGet = null;
        boolean modelStyleLEARNMORE = false;
        boolean modelStyleLEARNWHY = false;
        boolean modelPlayerTypeCLOUDSTORAGEPLAYBACK = false;
        com.melsatra.mynetvue4.ui.device.player.PlayerType modelPlayerTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelReasons = null;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStyle> modelStyle = null;

        // 0x2f covers the three field bits, the model bit and 0x20. When only 0x10 (starter) is
        // set, this whole block is skipped.
        if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                if (model != null) {
                    // read model.style
                    modelStyle = model.style;
                }
                // Registering slot 0 even with a null field drops the observer on the previous
                // model's style. A later set on the new field reaches onChangeModelStyle.
                updateRegistration(0, modelStyle);

                if (modelStyle != null) {
                    // read model.style.get()
                    modelStyleGet = modelStyle.get();
                }

                // read model.style.get() == LEARN_MORE
                modelStyleLEARNMORE = (modelStyleGet) == (com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStyle.LEARN_MORE);
                // read model.style.get() == LEARN_WHY
                modelStyleLEARNWHY = (modelStyleGet) == (com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStyle.LEARN_WHY);
            if((dirtyFlags & 0x29L) != 0) {
                if(modelStyleLEARNMORE) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x29L) != 0) {
                if(modelStyleLEARNWHY) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }

                // getLinkText receives the unwrapped style, which is null when the style field is
                // null or empty. With a null model, the link text stays null.
                if (model != null) {
                    // read model.getLinkText(getRoot().getContext(), model.style.get())
                    modelGetLinkTextModelStyle = model.getLinkText(getRoot().getContext(), modelStyleGet);
                }
                // read model.style.get() == LEARN_MORE ? View.VISIBLE : View.GONE
                modelStyleLEARNMOREViewVISIBLEViewGONE = ((modelStyleLEARNMORE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.style.get() == LEARN_WHY ? View.VISIBLE : View.GONE
                modelStyleLEARNWHYViewVISIBLEViewGONE = ((modelStyleLEARNWHY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reasons text depends only on the bits 0x2, 0x8 and 0x20, so a style change alone
            // leaves the mboundView3 text as it was.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (model != null) {
                    // read model.reasons
                    modelReasons = model.reasons;
                }
                updateRegistration(1, modelReasons);

                if (modelReasons != null) {
                    // read model.reasons.get()
                    modelReasonsGet = modelReasons.get();
                }
            }
            // Example: when playerType holds CLOUD_STORAGE_PLAYBACK, mboundView1 gets
            // Replay_Text_NoDataReason. Any other value, including null, gives
            // Replay_Text_NoDataReasonSDCard.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (model != null) {
                    // read model.playerType
                    modelPlayerType = model.playerType;
                }
                updateRegistration(2, modelPlayerType);

                if (modelPlayerType != null) {
                    // read model.playerType.get()
                    modelPlayerTypeGet = modelPlayerType.get();
                }

                // read model.playerType.get() == PlayerType.CLOUD_STORAGE_PLAYBACK
                modelPlayerTypeCLOUDSTORAGEPLAYBACK = (modelPlayerTypeGet) == (com.melsatra.mynetvue4.ui.device.player.PlayerType.CLOUD_STORAGE_PLAYBACK);
            if((dirtyFlags & 0x2cL) != 0) {
                if(modelPlayerTypeCLOUDSTORAGEPLAYBACK) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read model.playerType.get() == PlayerType.CLOUD_STORAGE_PLAYBACK ? @string/Replay_Text_NoDataReason : @string/Replay_Text_NoDataReasonSDCard
                modelPlayerTypeNoDataReason = ((modelPlayerTypeCLOUDSTORAGEPLAYBACK) ? (mboundView1.getResources().getString(R.string.Replay_Text_NoDataReason)) : (mboundView1.getResources().getString(R.string.Replay_Text_NoDataReasonSDCard)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnJump, mCallback37);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.link, mCallback36);
        }
        // Example: a LEARN_WHY style shows btnJump and mboundView3 and hides mboundView1.
        // LEARN_MORE shows mboundView1 and hides the other two. A null or any other style hides
        // all three, while link always gets the getLinkText result.
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            this.btnJump.setVisibility(modelStyleLEARNWHYViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.link, modelGetLinkTextModelStyle);
            this.mboundView1.setVisibility(modelStyleLEARNMOREViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(modelStyleLEARNWHYViewVISIBLEViewGONE);
        }
        // mboundView1 takes its visibility from style and its text from playerType, so the two are
        // written under different flag groups.
        if ((dirtyFlags & 0x2cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelPlayerTypeNoDataReason);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelReasonsGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.melsatra.mynetvue4.ui.device.player.view.RecentRecordModel model = mModel;
        // starter != null
        boolean starterJavaLangObjectNull = false;
        // model.playerType
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.player.PlayerType> modelPlayerType = null;
        // model.playerType != null
        boolean modelPlayerTypeJavaLangObjectNull = false;
        // model.style != null
        boolean modelStyleJavaLangObjectNull = false;
        // model.playerType.get()
        com.melsatra.mynetvue4.ui.device.player.PlayerType modelPlayerTypeValue = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.style.get()
        com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStyle modelStyleValue = null;
        // starter
        com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStarter starter = mStarter;
        // model.style
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStyle> modelStyle = null;
        // model.style.get() != null
        boolean modelStyleJavaLangObjectNull1 = false;



        // Source id 2 comes from btnJump. With a null starter, the click does nothing.
        if (sourceId == 2) {
            // starter != null
            starterJavaLangObjectNull = (starter) != (null);
            if (starterJavaLangObjectNull) {


                starter.startRecentRecord(getRoot().getContext());
            }
        }
        else if (sourceId == 1) {
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // The FAQ opens only when the model, both of its fields and the style value are all
            // non-null. The player-type value may still be null and is passed on unchanged.
            if (modelJavaLangObjectNull) {


                // model.playerType
                modelPlayerType = model.playerType;
                // model.style
                modelStyle = model.style;

                // model.playerType != null
                modelPlayerTypeJavaLangObjectNull = (modelPlayerType) != (null);
                // model.style != null
                modelStyleJavaLangObjectNull = (modelStyle) != (null);
                if (modelPlayerTypeJavaLangObjectNull && modelStyleJavaLangObjectNull) {




                    if (modelPlayerType != null) {
                        // read model.playerType.get()
                        modelPlayerTypeValue = modelPlayerType.get();
                    }
                    if (modelStyle != null) {
                        // read model.style.get()
                        modelStyleValue = modelStyle.get();
                    }

                    // model.style.get() != null
                    modelStyleJavaLangObjectNull1 = (modelStyleValue) != (null);
                    if (modelStyleJavaLangObjectNull1) {


                        // Passes the style's resId with the player type read at click time, not
                        // the values from the last binding pass.
                        com.melsatra.mynetvue4.ui.web.WebViewUtils.showRecentRecordFaq(getRoot().getContext(), modelPlayerTypeValue, modelStyleValue.resId);
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.style
        flag 1 (0x2L): model.reasons
        flag 2 (0x4L): model.playerType
        flag 3 (0x8L): model
        flag 4 (0x10L): starter
        flag 5 (0x20L): null
        flag 6 (0x40L): model.style.get() == LEARN_WHY ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.style.get() == LEARN_WHY ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model.style.get() == LEARN_MORE ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.style.get() == LEARN_MORE ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.playerType.get() == PlayerType.CLOUD_STORAGE_PLAYBACK ? @string/Replay_Text_NoDataReason : @string/Replay_Text_NoDataReasonSDCard
        flag 11 (0x800L): model.playerType.get() == PlayerType.CLOUD_STORAGE_PLAYBACK ? @string/Replay_Text_NoDataReason : @string/Replay_Text_NoDataReasonSDCard
    flag mapping end*/
}
