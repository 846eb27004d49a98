/*
 * Fills one history row from three variables. The item sets the type icon, the two date texts and
 * which header views are visible. The home model's inEditMode ObservableBoolean makes the event
 * image clickable or not. The presenter receives clicks. Dirty bits are 0x1 for inEditMode, 0x2
 * for the item, 0x4 for the home model, 0x8 for the presenter and 0x10 for a full refresh.
 * executeBindings applies only the groups whose bits are set. Two click listeners route through
 * _internalCallbackOnClick by id, reading the presenter and item at click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class HistoryItemV2BindingImpl extends HistoryItemV2Binding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // text_wrap has no expression, so this table places it in slot 7 for mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_wrap, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;

    public HistoryItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 typeIcon, 2 userHead, 3 userName, 4 dateTime2, 5 dateTime, 6
        // eventImage, 7 textWrap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HistoryItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.android.view.fitratio.FitRatioImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.melsatra.mynetvue4.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.dateTime.setTag(null);
        this.dateTime2.setTag(null);
        this.eventImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeIcon.setTag(null);
        this.userHead.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback147 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here and in the initial state, so it alone re-attaches the
                // userName listener.
                mDirtyFlags = 0x10L;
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
        // Ids 26, 17 and 42 select item, homeModel and presenter; any other id returns false.
        if (26 == variableId) {
            setItem((com.melsatra.mynetvue4.ui.history.HistoryItem) variable);
        }
        else if (17 == variableId) {
            setHomeModel((com.melsatra.mynetvue4.ui.history.HistoryHomeModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.history.HistoryPresenterInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.melsatra.mynetvue4.ui.history.HistoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setHomeModel(@Nullable com.melsatra.mynetvue4.ui.history.HistoryHomeModel HomeModel) {
        this.mHomeModel = HomeModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.history.HistoryPresenterInterface Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in none of the masks in executeBindings, so a new presenter changes no views
            // and is simply read at the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds homeModel.inEditMode; field id 0 is its value-change notification,
                // which marks 0x1.
                return onChangeHomeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeModelInEditMode(androidx.databinding.ObservableBoolean HomeModelInEditMode, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change during this pass sets bits again
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.history.HistoryItem item = mItem;
        com.melsatra.mynetvue4.ui.history.HistoryHomeModel homeModel = mHomeModel;
        com.melsatra.mynetvue4.ui.history.HistoryPresenterInterface presenter = mPresenter;
        java.lang.String itemDateTimeString = null;
        int itemShowVisitorHeadInfoViewGONEViewVISIBLE = 0;
        int itemShowVisitorHeadInfoViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable itemEventDrawable = null;
        androidx.databinding.ObservableBoolean homeModelInEditMode = null;
        boolean homeModelInEditModeFalse = false;
        boolean itemShowVisitorHeadInfo = false;

        // 0x12 covers an item change or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {


            // With a null item the drawable and date text stay null and the flag stays false.
            if (item != null) {
                // read item.getEventDrawable(getRoot().getContext())
                itemEventDrawable = item.getEventDrawable(getRoot().getContext());
                // read item.showVisitorHeadInfo()
                itemShowVisitorHeadInfo = item.showVisitorHeadInfo();
                // read item.getDateTimeString()
                itemDateTimeString = item.getDateTimeString();
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemShowVisitorHeadInfo) {
                        // These branch bits are set only on the local copy and never read
                        // afterwards.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read item.showVisitorHeadInfo() ? View.VISIBLE : View.GONE
                itemShowVisitorHeadInfoViewVISIBLEViewGONE = ((itemShowVisitorHeadInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showVisitorHeadInfo() ? View.GONE : View.VISIBLE
                itemShowVisitorHeadInfoViewGONEViewVISIBLE = ((itemShowVisitorHeadInfo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        boolean homeModelInEditModeJavaLangObjectNullHomeModelInEditModeBooleanFalseHomeModelInEditModeGetBooleanFalse = false;
        // 0x15 covers an inEditMode change, a home model change or a full refresh.
        if ((dirtyFlags & 0x15L) != 0) {



                if (homeModel != null) {
                    // read homeModel.inEditMode
                    homeModelInEditMode = homeModel.inEditMode;
                }
                // Moves the change listener to the current inEditMode, or removes it when there is
                // none, so a replaced home model stops affecting this row.
                updateRegistration(0, homeModelInEditMode);


                if (homeModelInEditMode != null) {
                    // read homeModel.inEditMode.get()
                    homeModelInEditModeFalse = homeModelInEditMode.get();
                }


                // read !homeModel.inEditMode.get()
                homeModelInEditModeJavaLangObjectNullHomeModelInEditModeBooleanFalseHomeModelInEditModeGetBooleanFalse = !homeModelInEditModeFalse;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Both date views get the same text; visibility decides which one is seen.
            this.dateTime.setVisibility(itemShowVisitorHeadInfoViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime, itemDateTimeString);
            this.dateTime2.setVisibility(itemShowVisitorHeadInfoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime2, itemDateTimeString);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.typeIcon, itemEventDrawable);
            this.userHead.setVisibility(itemShowVisitorHeadInfoViewVISIBLEViewGONE);
            this.userName.setVisibility(itemShowVisitorHeadInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // ViewBindingAdapter.setOnClick sets the listener and the clickable state together.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.eventImage, mCallback147, homeModelInEditModeJavaLangObjectNullHomeModelInEditModeBooleanFalseHomeModelInEditModeGetBooleanFalse);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh, because the listener never changes and needs no other
            // bit.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.userName, mCallback146);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the userName listener and 2 is the eventImage listener.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.history.HistoryPresenterInterface presenter = mPresenter;
                // item
                com.melsatra.mynetvue4.ui.history.HistoryItem item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter the click is dropped; the item is passed as is and may be
                // null.
                if (presenterJavaLangObjectNull) {




                    presenter.onListItemHeaderClick(getRoot().getContext(), item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.history.HistoryPresenterInterface presenter = mPresenter;
                // item
                com.melsatra.mynetvue4.ui.history.HistoryItem item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // Same null check as case 1, but a click on eventImage goes to onListItemClick
                // instead of the header handler.
                if (presenterJavaLangObjectNull) {




                    presenter.onListItemClick(getRoot().getContext(), item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
