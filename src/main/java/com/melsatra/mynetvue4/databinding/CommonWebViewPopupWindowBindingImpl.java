/*
 * Binds a four-item popup menu for a web page. Each of the four text views gets a click listener
 * that forwards to the presenter. The third and fourth views follow the model's pageClosable flag.
 * Setters and the observed ObservableBoolean only record bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 is a pageClosable value change, 0x2 a new model, 0x4 a new presenter and 0x8 a
 * full refresh, and only the full refresh installs the click listeners.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class CommonWebViewPopupWindowBindingImpl extends CommonWebViewPopupWindowBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null: the layout has no included layouts and no extra views listed by
     * id, so mapBindings finds all five views through their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public CommonWebViewPopupWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 5 views: the LinearLayout at index 0 and
        // the four text views at 1 to 4, in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonWebViewPopupWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used as local field 0 for model.pageClosable by
        // updateRegistration in executeBindings and by onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the binding marker that mapBindings read from the view once the
        // view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Associates this binding with the root view, so a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // listeners
        mCallback32 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 is
        // refresh on view 1, 2 is openUrlWithWebBrowser on view 2, 3 is share on view 3, and
        // mCallback32 with id 4 is closePage on view 4.
        mCallback29 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // This runs after the listeners are created because the first executeBindings, driven by
        // bit 0x8, installs them; the all-ones initial value of mDirtyFlags is replaced by exactly
        // 0x8 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, so any earlier bits fold into the full
                // refresh, which passes both the 0xb and the 0x8 checks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change was recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller can tell that the variable does not
        // belong to this layout; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.web.CommonWebViewModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.web.CommonWebViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 lies inside the 0xb mask, so the next pass re-reads pageClosable from the
            // new model and moves the observable registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Clicks read mPresenter at the moment they happen, so a new presenter takes effect
            // without any view being rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable registered; returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPageClosable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPageClosable(androidx.databinding.ObservableBoolean ModelPageClosable, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being written sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.web.CommonWebViewModel model = mModel;
        com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter presenter = mPresenter;
        android.graphics.drawable.Drawable modelPageClosableAndroidxDatabindingBaseObservableFieldBooleanGetJavaLangObjectIntView3096Int0ViewMboundView3AndroidGraphicsDrawableDrawable = null;
        androidx.databinding.ObservableBoolean modelPageClosable = null;
        boolean modelPageClosableAndroidxDatabindingBaseObservableFieldBooleanGet = false;
        int modelPageClosableViewVISIBLEViewGONE = 0;

        // Mask 0xb covers a pageClosable change, a new model and a full refresh. For example,
        // setModel with pageClosable true gives view 3 the nv_v6_window_item_bg background and
        // makes view 4 VISIBLE. A null model or null field leaves the flag false, which gives no
        // background and GONE.
        if ((dirtyFlags & 0xbL) != 0) {



                if (model != null) {
                    // read model.pageClosable
                    modelPageClosable = model.pageClosable;
                }
                // Registering even when modelPageClosable is null drops the listener on any
                // previous model's field, so an old model can no longer mark this binding dirty.
                updateRegistration(0, modelPageClosable);


                if (modelPageClosable != null) {
                    // read model.pageClosable.get()
                    modelPageClosableAndroidxDatabindingBaseObservableFieldBooleanGet = modelPageClosable.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(modelPageClosableAndroidxDatabindingBaseObservableFieldBooleanGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read model.pageClosable.get() ? @drawable/nv_v6_window_item_bg : null
                modelPageClosableAndroidxDatabindingBaseObservableFieldBooleanGetJavaLangObjectIntView3096Int0ViewMboundView3AndroidGraphicsDrawableDrawable = ((modelPageClosableAndroidxDatabindingBaseObservableFieldBooleanGet) ? (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.nv_v6_window_item_bg)) : (null));
                // read model.pageClosable.get() ? View.VISIBLE : View.GONE
                modelPageClosableViewVISIBLEViewGONE = ((modelPageClosableAndroidxDatabindingBaseObservableFieldBooleanGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full refresh because they never change; they
            // dispatch by source id instead of holding the presenter.
            NvBindingUtils.setOnClick(this.mboundView1, mCallback29);
            NvBindingUtils.setOnClick(this.mboundView2, mCallback30);
            NvBindingUtils.setOnClick(this.mboundView3, mCallback31);
            NvBindingUtils.setOnClick(this.mboundView4, mCallback32);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // View 3's background and view 4's visibility come from the same flag, so they always
            // change together.
            ViewBindingAdapter.setBackground(this.mboundView3, modelPageClosableAndroidxDatabindingBaseObservableFieldBooleanGetJavaLangObjectIntView3096Int0ViewMboundView3AndroidGraphicsDrawableDrawable);
            this.mboundView4.setVisibility(modelPageClosableViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Every case uses only the presenter snapshot taken above; while the presenter is null,
        // every click is ignored.
        switch(sourceId) {
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.closePage(callbackArg_0)
                    presenter.closePage(callbackArg_0);
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.refresh(callbackArg_0)
                    presenter.refresh(callbackArg_0);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.openUrlWithWebBrowser(callbackArg_0)
                    presenter.openUrlWithWebBrowser(callbackArg_0);
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.share(callbackArg_0)
                    presenter.share(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
