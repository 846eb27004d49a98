/*
 * Concrete binding for the not-purchased screen: it holds the views, tracks changes in a bit mask,
 * and copies the model's title, description and trial flag into the title bar, description text
 * and bottom button. setModel, setPresenter, invalidateAll and the three observable model fields
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings takes and clears the mask
 * under the same lock and updates only the views whose bits are set. Clicks on the two buttons go
 * through _internalCallbackOnClick to whatever presenter is current at click time.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class NotPurchasedActivityBindingImpl extends NotPurchasedActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the middle anchor is mapped by id, to binding slot 5. mapBindings fills the other
        // slots without an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.middle_anchor, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView descText;
    /**
     * Click listener with source id 2, attached to bottomBtn. It ends in presenter.startTrial.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Source id 1, attached to topBtn. It ends in presenter.buy.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotPurchasedActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 title bar, 2 description, 3 top button, 4 bottom button, 5
        // middle anchor. These match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotPurchasedActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can register. It matches registration
        // slots 0 to 2 in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (com.melsatra.android.view.NVStateButton) bindings[4]
            , (android.view.View) bindings[5]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            );
        this.bottomBtn.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (android.widget.TextView) bindings[2];
        this.descText.setTag(null);
        this.titleBar.setTag(null);
        this.topBtn.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Must run after both listeners exist, because the first executeBindings attaches them
        // under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 canStartTrial changed, 0x2 title changed, 0x4 desc changed, 0x8
                // model replaced, 0x10 presenter replaced, 0x20 full refresh. Setting only 0x20
                // replaces the all-ones start value. Every view mask in executeBindings includes
                // 0x20, so all views and both listeners are refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 from setPresenter, which by itself
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 and 42 are the variable ids also passed to notifyPropertyChanged by setModel and
        // setPresenter. Any other id returns false, so the caller can tell the variable does not
        // belong to this layout.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedModel Model) {
        // Replacing the model sets 0x8, which is in all three field masks. The next pass therefore
        // re-reads every observable from the new model and moves the registrations to it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only 0x10 is set, and no view mask in executeBindings includes it. The new presenter
            // takes effect because the click handler reads mPresenter when each click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 trial flag, 1 title, 2
        // description. Returning true asks the base class for a rebind; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCanStartTrial((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCanStartTrial(androidx.databinding.ObservableBoolean ModelCanStartTrial, int fieldId) {
        // fieldId 0 means the observable's own value changed. Any other property id is ignored and
        // returns false; the same rule holds in the title and description handlers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDesc(androidx.databinding.ObservableField<java.lang.String> ModelDesc, int fieldId) {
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
        // Copying and zeroing the mask inside the lock means a change that lands while views are
        // being updated sets a fresh bit. That change is then handled on the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelCanStartTrialGet = false;
        int modelCanStartTrialGetViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedModel Model = mModel;
        androidx.databinding.ObservableBoolean modelCanStartTrial = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> modelDesc = null;
        java.lang.String modelTitleGet = null;
        java.lang.String modelDescGet = null;
        com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedPresenter Presenter = mPresenter;

        // 0x2f is the union of every model-derived mask (0x20, 0x8, 0x4, 0x2, 0x1). Model reads
        // are skipped when the only change is a new presenter.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 covers a full refresh, a replaced model, or a changed trial flag.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (Model != null) {
                        // read Model.canStartTrial
                        modelCanStartTrial = Model.canStartTrial;
                    }
                    // A null observable, as when the model is null, drops any earlier listener in
                    // slot 0. A previous model's flag then no longer triggers rebinds.
                    updateRegistration(0, modelCanStartTrial);

                    if (modelCanStartTrial != null) {
                        // read Model.canStartTrial.get()
                        modelCanStartTrialGet = modelCanStartTrial.get();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(modelCanStartTrialGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read Model.canStartTrial.get() ? View.VISIBLE : View.GONE
                modelCanStartTrialGetViewVISIBLEViewGONE = ((modelCanStartTrialGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Title mask. Example: title.set on the model reaches onFieldChange slot 1 and sets
            // 0x2. 0x2 & 0x2a is nonzero, while 0x2 & 0x29 and 0x2 & 0x2c are zero, so only the
            // title bar is updated.
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (Model != null) {
                        // read Model.title
                        modelTitle = Model.title;
                    }
                    updateRegistration(1, modelTitle);

                    if (modelTitle != null) {
                        // read Model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // Description mask. With no model, modelDescGet stays null and the description text is
            // set to null.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (Model != null) {
                        // read Model.desc
                        modelDesc = Model.desc;
                    }
                    updateRegistration(2, modelDesc);

                    if (modelDesc != null) {
                        // read Model.desc.get()
                        modelDescGet = modelDesc.get();
                    }
            }
        }
        // The listeners are fixed objects, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.bottomBtn, this.mCallback27);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.topBtn, this.mCallback26);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.bottomBtn.setVisibility(modelCanStartTrialGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, modelDescGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.titleBar.setTitleText(modelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPresenter into a local first, so a concurrent setPresenter cannot null
        // it between the check and the call. With no presenter, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Presenter
                com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {





                    Presenter.buy();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Presenter
                com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.startTrial();
                }
                break;
            }
        }
    }
}
