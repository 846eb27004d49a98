/*
 * Binds a SocketCountDownModel to the countdown screen and keeps the views in step with its three
 * observables: countdownText, inEdit and progress. Changes arrive through onFieldChange or
 * setModel, which set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object lock and recomputes only the view values whose inputs
 * changed. The ring also writes back: a drag fires an inverse listener that copies the ring's
 * progress into model.progress, which, while registered, marks progress dirty for the next pass.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.esp.SocketCountDownModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * The low bits of mDirtyFlags record inputs: 0x1 countdownText, 0x2 inEdit, 0x4 progress, 0x8
 * model replaced and 0x10 full invalidation. Higher bits are set only inside executeBindings to
 * record which branch of a condition was taken, for example 0x1000 when inEdit is true and 0x800
 * when it is false.
 */
public class ActivitySocketCountdownBindingImpl extends ActivitySocketCountdownBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have no binding expressions are found by id; slots 5 and 6 match the bindings
        // array indexes cast in the private constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.action_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView statusImage;
    @NonNull
    private final android.widget.TextView countdownLabel;
    // listeners
    private InverseBindingListener progressRingViewprvProgressAttrChanged = new InverseBindingListener() {
        // Attached to the ring only on a full invalidation. It leaves the model untouched when the
        // model or model.progress is null, so a drag before setModel changes only the ring.
        @Override
        public void onChange() {
            // Inverse of model.progress.get()
            //         is model.progress.set(callbackArg_0)
            int callbackArg_0 = NvBindingUtils.getPrvProgress(progressRingView);
            // localize variables for thread safety
            // model
            SocketCountDownModel model = mModel;
            // model.progress
            androidx.databinding.ObservableInt modelProgress = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.progress != null
            boolean modelProgressJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelProgress = model.progress;

                modelProgressJavaLangObjectNull = (modelProgress) != (null);
                if (modelProgressJavaLangObjectNull) {

                    modelProgress.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flags
    private  long mDirtyFlags = -1L;

    public ActivitySocketCountdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull  View root) {
        // mapBindings fills a seven-slot array from the root's hierarchy, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySocketCountdownBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 is the number of tracked observables, matching local field ids 0 to 2 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (com.melsatra.android.view.ProgressRingView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar2) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[3];
        this.statusImage.setTag(null);
        this.countdownLabel = (android.widget.TextView) bindings[4];
        this.countdownLabel.setTag(null);
        this.progressRingView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-invalidation bit, so the first pass binds every
        // view and attaches the ring listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is part of every condition mask and
                // already covers any pending partial bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including right after construction until the first pass
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id of the "model" variable
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.esp.SocketCountDownModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.SocketCountDownModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 recomputes every model-dependent value and re-registers the new model's
            // observables. With a null model the pass binds null status text, inEdit false and
            // progress 0.
            mDirtyFlags |= 0x8L;
        }
        // Property id 31 is notified so observers of this binding see the model swap before the
        // rebind is scheduled.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that a rebind is needed; false leaves the views as
        // they are.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCountdownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelInEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCountdownText(androidx.databinding.ObservableField<java.lang.String> ModelCountdownText, int fieldId) {
        // Field id 0 is the whole-object change an observable reports from set; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInEdit(androidx.databinding.ObservableBoolean ModelInEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgress(androidx.databinding.ObservableInt ModelProgress, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCountdownTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelCountdownText = null;
        androidx.databinding.ObservableBoolean modelInEdit = null;
        boolean modelInEditGet = false;
        boolean notModelInEditGet = false;
        android.graphics.drawable.Drawable statusImageDrawable = null;
        com.melsatra.mynetvue4.ui.esp.SocketCountDownModel model = mModel;
        androidx.databinding.ObservableInt progress = null;
        int modelProgressGet = 0;
        boolean modelProgressGetLessThan1 = false;
        boolean modelProgressGetGreaterThan0 = false;
        java.lang.String modelProgressHint = null;
        java.lang.String countdownLabelText = null;
        boolean statusImageHidden = false;
        int statusImageVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers model replacement, full invalidation and a countdownText change, the
            // only inputs to the status text.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.countdownText
                        modelCountdownText = model.countdownText;
                    }
                    // Moves the field-0 listener onto the current countdownText, or removes it
                    // when that is null, so later sets keep marking 0x1.
                    updateRegistration(0, modelCountdownText);


                    if (modelCountdownText != null) {
                        // read model.countdownText.get()
                        modelCountdownTextGet = modelCountdownText.get();
                    }
            }
            // 0x1e includes the progress bit: the label and image visibility combine inEdit with
            // progress, so inEdit is re-read whenever either changes.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (model != null) {
                        // read model.inEdit
                        modelInEdit = model.inEdit;
                    }
                    updateRegistration(1, modelInEdit);


                    if (modelInEdit != null) {
                        // read model.inEdit.get()
                        modelInEditGet = modelInEdit.get();
                    }
                if((dirtyFlags & 0x1eL) != 0) {
                    if(modelInEditGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // 0x1a leaves out progress because the drawable and the ring's draggable state
                // depend on inEdit alone.
                if((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= (modelInEditGet) ? 0x4000L : 0x2000L;
                }
                    // read !model.inEdit.get()
                    notModelInEditGet = !modelInEditGet;
                if((dirtyFlags & 0x1eL) != 0) {
                    if(notModelInEditGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read model.inEdit.get() ? @drawable/socket_countdown_confirm : @drawable/socket_countdown_cancel
                    statusImageDrawable = (modelInEditGet) ? (AppCompatResources.getDrawable(statusImage.getContext(), R.drawable.socket_countdown_confirm)) : (AppCompatResources.getDrawable(statusImage.getContext(), R.drawable.socket_countdown_cancel));
                }
            }

            // Progress is read here for the ring itself; the block below reads it again when
            // editing, because the label and the image need it even when only inEdit changed.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.progress
                        progress = model.progress;
                    }
                    updateRegistration(2, progress);


                    if (progress != null) {
                        // read model.progress.get()
                        modelProgressGet = progress.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1080L) != 0) {

                // Reached only when inEdit is true (branch bits 0x1000 or 0x80), since the
                // progress comparisons matter only while editing.
                if (model != null) {
                    // read model.progress
                    progress = model.progress;
                }
                updateRegistration(2, progress);


                if (progress != null) {
                    // read model.progress.get()
                    modelProgressGet = progress.get();
                }
            // Example: while editing, progress 0 gives true and hides the image, while progress 3
            // leaves it visible.
            if((dirtyFlags & 0x1000L) != 0) {
                        // read model.progress.get() < 1
                    modelProgressGetLessThan1 = (modelProgressGet) < (1);
            }
            // While editing, progress 5 picks the Start text; progress 0 or below picks the drag
            // hint.
            if((dirtyFlags & 0x80L) != 0) {
                        // read model.progress.get() > 0
                    modelProgressGetGreaterThan0 = (modelProgressGet) > (0);
                if((dirtyFlags & 0x80L) != 0) {
                    if(modelProgressGetGreaterThan0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read model.progress.get() > 0 ? @string/SocketCountDown_Text_Start : @string/SocketCountDown_Text_DragHint
                    modelProgressHint = ((modelProgressGetGreaterThan0) ? (countdownLabel.getResources().getString(R.string.SocketCountDown_Text_Start)) : (countdownLabel.getResources().getString(R.string.SocketCountDown_Text_DragHint)));
            }
        }
        // Example: inEdit false gives the Cancel label and a visible image whatever the progress;
        // inEdit true with progress 0 gives the drag hint and an invisible image.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read !model.inEdit.get() ? @string/SocketCountDown_Text_Cancel : (model.progress.get() > 0 ? @string/SocketCountDown_Text_Start : @string/SocketCountDown_Text_DragHint)
                countdownLabelText = ((notModelInEditGet) ? (countdownLabel.getResources().getString(R.string.SocketCountDown_Text_Cancel)) : (modelProgressHint));

                // read model.inEdit.get() ? model.progress.get() < 1 : false
                statusImageHidden = ((modelInEditGet) ? (modelProgressGetLessThan1) : (false));
            if((dirtyFlags & 0x1eL) != 0) {
                if(statusImageHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // INVISIBLE while editing with no progress, otherwise VISIBLE
                statusImageVisibility = ((statusImageHidden) ? (4) : (0));
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImage, statusImageDrawable);
            // The ring can be dragged only while inEdit is true.
            this.progressRingView.setPrv_draggable(modelInEditGet);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // api target 1

            this.statusImage.setVisibility(statusImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownLabel, countdownLabelText);
        }
        // modelProgressGet stays 0 when the model or its progress observable is null, so the ring
        // is reset to 0 in that case.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setProgress(this.progressRingView, modelProgressGet);
        }
        // Attached once per full invalidation rather than on each progress change, so repeated
        // passes do not reinstall the listener.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setProgressChangedListener(this.progressRingView, progressRingViewprvProgressAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelCountdownTextGet);
        }
    }
}
