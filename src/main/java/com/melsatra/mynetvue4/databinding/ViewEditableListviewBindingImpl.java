/*
 * Keeps the editable list screen's views in step with an EditableListViewModel and sends its
 * button clicks to an EditableListViewPresenter. Setters and observable-change callbacks only set
 * bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The low bits record which input
 * changed: one per observed model field, plus the model, the presenter and a full refresh. Higher
 * bits are set during a pass to record which side of each condition was taken. Clicks go through
 * five numbered callbacks into _internalCallbackOnClick, which reads the current presenter at
 * click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Implements the generated click-listener interface so the five callbacks built in the constructor
 * can call back into _internalCallbackOnClick with their own ids.
 */
public class ViewEditableListviewBindingImpl extends ViewEditableListviewBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions still get fixed slots (11 and 12) in the
        // array mapBindings fills, so the constructor can pass the list and the anchor view to the
        // base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.middle_anchor, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;

    public ViewEditableListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of view slots: 0 to 10 are bound views and 11 to 12 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewEditableListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable model fields this binding listens to; they use local field
        // ids 0 to 6, the same ids switched on in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[12]
            );
        // Clearing each tag removes the marker the layout used to locate the view during
        // mapBindings, so the tag is free afterwards.
        this.bottomBar.setTag(null);
        this.btnDeleteSelected.setTag(null);
        this.emptyContainer.setTag(null);
        this.emptyIcon.setTag(null);
        this.emptyText.setTag(null);
        this.emptyTextDetail.setTag(null);
        this.listContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback74 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // Each listener's second argument is the source id later switched on in
        // _internalCallbackOnClick; for example, mCallback76 with 5 ends in presenter.add().
        mCallback76 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback75 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback72 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback73 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Starts with a full refresh so the first binding pass sets every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value of
                // mDirtyFlags; 0x200 is part of the mask that gates every view update, so the next
                // pass sets all views and also attaches the listeners.
                mDirtyFlags = 0x200L;
        }
        // Schedules a binding pass instead of running it here, so several changes in a row are
        // applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x100 from setPresenter, even though no view depends
            // on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 and 42 are the same ids that setModel and setPresenter pass to notifyPropertyChanged;
        // any other id is left alone and reported with false so the caller can tell it was not
        // applied.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.view.listview.EditableListViewModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.view.listview.EditableListViewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only marks 0x80; the new model's observable fields are read and listened to on the next
     * pass, because every model-field mask in executeBindings includes 0x80.
     */
    public void setModel(@Nullable com.melsatra.mynetvue4.view.listview.EditableListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Sets 0x100, which no view update tests; clicks read mPresenter when they happen, so a new
     * presenter takes effect without rebinding any view.
     */
    public void setPresenter(@Nullable com.melsatra.mynetvue4.view.listview.EditableListViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable notifies; localFieldId is the slot that field was
        // registered under in executeBindings, and returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmptyTextDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelEmptyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCanAdd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelHasSelections((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSupportDeleteAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelEmptyList((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmptyTextDetail(androidx.databinding.ObservableField<java.lang.String> ModelEmptyTextDetail, int fieldId) {
        // ObservableField and ObservableBoolean send field id 0 from set(), meaning the whole
        // value changed; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 only reaches mask 0x282, so an emptyText change updates just the emptyText view.
     */
    private boolean onChangeModelEmptyText(androidx.databinding.ObservableField<java.lang.String> ModelEmptyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds masks 0x2a4 and 0x2c4, so a canAdd change recomputes the add icon, the bottom
     * bar and the list container visibility.
     */
    private boolean onChangeModelCanAdd(androidx.databinding.ObservableBoolean ModelCanAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only reaches mask 0x288: the delete button's enabled state and text colour.
     */
    private boolean onChangeModelHasSelections(androidx.databinding.ObservableBoolean ModelHasSelections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches mask 0x2b0, the delete-control visibilities; supportDeleteAll itself is
     * read only while in edit mode.
     */
    private boolean onChangeModelSupportDeleteAll(androidx.databinding.ObservableBoolean ModelSupportDeleteAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in each edit-mode mask (0x2a0, 0x2a4, 0x2b0), since edit mode decides the bottom
     * bar background, the add icon and the delete controls.
     */
    private boolean onChangeModelInEditMode(androidx.databinding.ObservableBoolean ModelInEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reaches 0x2c0 for the empty container and 0x2c4 for the list container.
     */
    private boolean onChangeModelEmptyList(androidx.databinding.ObservableBoolean ModelEmptyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Model and presenter are read once into locals so the whole pass works on one pair even
        // if a setter runs meanwhile.
        com.melsatra.mynetvue4.view.listview.EditableListViewModel model = mModel;
        com.melsatra.mynetvue4.view.listview.EditableListViewPresenter presenter = mPresenter;
        // With a null model every field read below is skipped and these defaults stand (null
        // texts, false flags); for example, the empty container and bottom bar then end up GONE
        // and the list container VISIBLE.
        java.lang.String modelEmptyTextDetailGet = null;
        java.lang.String modelEmptyTextGet = null;
        boolean modelHasSelectionsGet = false;
        int btnDeleteSelectedTextColor = 0;
        boolean modelInEditModeGet = false;
        Drawable bottomBarBackground = null;
        boolean modelEmptyListGet = false;
        int emptyContainerVisibility = 0;
        boolean modelCanAddGet = false;
        boolean notModelCanAdd = false;
        boolean modelSupportDeleteAllGet = false;
        boolean notModelSupportDeleteAll = false;
        int bottomBarVisibility = 0;
        int mboundView4Visibility = 0;
        int listContainerVisibility = 0;
        int btnDeleteSelectedVisibility = 0;
        int mboundView3Visibility = 0;

        // Skips all field reads when none of the model-field, model or full-refresh bits is set,
        // for instance when only the presenter changed.
        if ((dirtyFlags & 0x2ffL) != 0) {

            if ((dirtyFlags & 0x281L) != 0) {
                    ObservableField<String> modelEmptyTextDetail = null;
                    if (model != null) {
                        // read model.emptyTextDetail
                        modelEmptyTextDetail = model.emptyTextDetail;
                    }
                    // Ties slot 0 to this field, or clears the slot when it is null, so later
                    // set() calls on it arrive in onFieldChange case 0.
                    updateRegistration(0, modelEmptyTextDetail);
                    if (modelEmptyTextDetail != null) {
                        modelEmptyTextDetailGet = modelEmptyTextDetail.get();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                    ObservableField<String> modelEmptyText = null;
                    if (model != null) {
                        // read model.emptyText
                        modelEmptyText = model.emptyText;
                    }
                    updateRegistration(1, modelEmptyText);
                    if (modelEmptyText != null) {
                        modelEmptyTextGet = modelEmptyText.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                    ObservableBoolean modelHasSelections = null;
                    if (model != null) {
                        // read model.hasSelections
                        modelHasSelections = model.hasSelections;
                    }
                    updateRegistration(3, modelHasSelections);
                    if (modelHasSelections != null) {
                        modelHasSelectionsGet = modelHasSelections.get();
                    }
                // Example: when hasSelections is true the delete button becomes enabled and uses
                // NV_01_Company; when false it is disabled and uses NV_09_Gray_Mid_02.
                if(modelHasSelectionsGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }

                    // read model.hasSelections ? @color/NV_01_Company : @color/NV_09_Gray_Mid_02
                    btnDeleteSelectedTextColor = getColorFromResource(btnDeleteSelected,
                            modelHasSelectionsGet ? R.color.NV_01_Company : R.color.NV_09_Gray_Mid_02);
            }
            // inEditMode is read whenever edit mode, canAdd or supportDeleteAll changed, because
            // every value those two feed also depends on edit mode.
            if ((dirtyFlags & 0x2b4L) != 0) {
                    ObservableBoolean modelInEditMode = null;
                    if (model != null) {
                        // read model.inEditMode
                        modelInEditMode = model.inEditMode;
                    }
                    updateRegistration(5, modelInEditMode);
                    if (modelInEditMode != null) {
                        modelInEditModeGet = modelInEditMode.get();
                    }
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(modelInEditModeGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0x40000 and 0x400000000 mark the not-editing side for the add icon and the
                // bottom bar; further down they decide whether canAdd needs to be read at all.
                if((dirtyFlags & 0x2a4L) != 0) {
                    if(modelInEditModeGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // 0x80000000 and 0x200000000 mark the editing side for the delete controls; only
                // then is supportDeleteAll read further down.
                if((dirtyFlags & 0x2b0L) != 0) {
                    if(modelInEditModeGet) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x2a0L) != 0) {
                    // read model.inEditMode ? @drawable/view_bottom_bar_bg : @drawable/view_transparent_bg
                    bottomBarBackground = ((modelInEditModeGet) ? (AppCompatResources.getDrawable(bottomBar.getContext(), R.drawable.view_bottom_bar_bg)) : (AppCompatResources.getDrawable(bottomBar.getContext(), R.drawable.view_transparent_bg)));
                }
            }
            // emptyList is read when emptyList or canAdd changed, because the list container's
            // visibility combines both.
            if ((dirtyFlags & 0x2c4L) != 0) {
                    ObservableBoolean modelEmptyList = null;
                    if (model != null) {
                        // read model.emptyList
                        modelEmptyList = model.emptyList;
                    }
                    updateRegistration(6, modelEmptyList);
                    if (modelEmptyList != null) {
                        modelEmptyListGet = modelEmptyList.get();
                    }
                // 0x200000 marks an empty list; the canAdd read below tests it, since only an
                // empty list needs canAdd for the list container.
                if(modelEmptyListGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(modelEmptyListGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x2c0L) != 0) {
                    // read model.emptyList ? 0 : 8
                    emptyContainerVisibility = modelEmptyListGet ? View.VISIBLE : View.GONE;
                }
            }
        }
        // canAdd is read only when a recorded branch needs it: outside edit mode (0x40000,
        // 0x400000000) for the add icon and the bottom bar, or with an empty list (0x200000) for
        // the list container; otherwise modelCanAddGet stays false and no result uses it.
        if ((dirtyFlags & 0x400240000L) != 0) {
                ObservableBoolean modelCanAdd = null;
                if (model != null) {
                    // read model.canAdd
                    modelCanAdd = model.canAdd;
                }
                updateRegistration(2, modelCanAdd);
                if (modelCanAdd != null) {
                    modelCanAddGet = modelCanAdd.get();
                }
            // Negated only on the not-editing branch, the only one where hideAddIcon takes it.
            if((dirtyFlags & 0x40000L) != 0) {
                // read !model.canAdd
                notModelCanAdd = !modelCanAddGet;
            }
        }
        // supportDeleteAll is read only on the editing branch, the only case where the delete
        // controls depend on it.
        if ((dirtyFlags & 0x280000000L) != 0) {
                ObservableBoolean modelSupportDeleteAll = null;
                if (model != null) {
                    // read model.supportDeleteAll
                    modelSupportDeleteAll = model.supportDeleteAll;
                }
                updateRegistration(4, modelSupportDeleteAll);
                if (modelSupportDeleteAll != null) {
                    modelSupportDeleteAllGet = modelSupportDeleteAll.get();
                }
            if((dirtyFlags & 0x200000000L) != 0) {
                // read !model.supportDeleteAll
                notModelSupportDeleteAll = !modelSupportDeleteAllGet;
            }
        }
        if ((dirtyFlags & 0x2a4L) != 0) {
                // the add icon hides in edit mode or when adding is not allowed
                boolean hideAddIcon = modelInEditModeGet ? true : notModelCanAdd;
                // The bottom bar shows in edit mode or when adding is allowed; for example, not
                // editing with canAdd true makes both the bottom bar and the add icon VISIBLE,
                // while with canAdd false both are GONE.
                boolean showBottomBar = modelInEditModeGet ? true : modelCanAddGet;
            if(hideAddIcon) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
            if((dirtyFlags & 0x2a4L) != 0) {
                if(showBottomBar) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                mboundView4Visibility = hideAddIcon ? View.GONE : View.VISIBLE;
                bottomBarVisibility = showBottomBar ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2c4L) != 0) {
                // read model.emptyList ? model.canAdd : false
                boolean emptyAndCanAdd = modelEmptyListGet ? modelCanAddGet : false;
            if(emptyAndCanAdd) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
                // INVISIBLE rather than GONE keeps the list's space in the layout; emptyList true
                // with canAdd true hides it, while a non-empty list or canAdd false leaves it
                // VISIBLE.
                listContainerVisibility = emptyAndCanAdd ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x2b0L) != 0) {
                // delete-all controls only show in edit mode
                boolean showDeleteAll = modelInEditModeGet ? modelSupportDeleteAllGet : false;
                // In edit mode the two delete variants exclude each other: with supportDeleteAll
                // true, btnDeleteSelected and mboundView5 show; with it false, mboundView3 shows
                // instead. Outside edit mode all three are GONE.
                boolean showDelete = modelInEditModeGet ? notModelSupportDeleteAll : false;
            if(showDeleteAll) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            if((dirtyFlags & 0x2b0L) != 0) {
                if(showDelete) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                btnDeleteSelectedVisibility = showDeleteAll ? View.VISIBLE : View.GONE;
                mboundView3Visibility = showDelete ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x2a0L) != 0) {

            // Reached only when edit mode or the model changed, or on a full refresh, so the
            // drawable is not reloaded for unrelated changes.
            ViewBindingAdapter.setBackground(this.bottomBar, bottomBarBackground);
        }
        if ((dirtyFlags & 0x2a4L) != 0) {

            this.bottomBar.setVisibility(bottomBarVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.btnDeleteSelected.setEnabled(modelHasSelectionsGet);
            this.btnDeleteSelected.setTextColor(btnDeleteSelectedTextColor);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only on a full refresh (0x200); because each callback looks
            // up the presenter at click time, a new presenter needs no reattachment.
            NvBindingUtils.setOnClick(this.btnDeleteSelected, mCallback75);
            NvBindingUtils.setOnClick(this.emptyIcon, mCallback76);
            NvBindingUtils.setOnClick(this.mboundView3, mCallback72);
            NvBindingUtils.setOnClick(this.mboundView4, mCallback73);
            NvBindingUtils.setOnClick(this.mboundView5, mCallback74);
        }
        if ((dirtyFlags & 0x2b0L) != 0) {

            this.btnDeleteSelected.setVisibility(btnDeleteSelectedVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            // mboundView5 shares btnDeleteSelected's visibility, so the two always appear and
            // disappear together.
            this.mboundView5.setVisibility(btnDeleteSelectedVisibility);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.emptyContainer.setVisibility(emptyContainerVisibility);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, modelEmptyTextGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.emptyTextDetail, modelEmptyTextDetailGet);
        }
        if ((dirtyFlags & 0x2c4L) != 0) {

            this.listContainer.setVisibility(listContainerVisibility);
        }
    }
    /**
     * Called by every listener; the presenter is copied into a local once, so a setPresenter call
     * between the null check and the call cannot swap it out, and a null presenter makes the click
     * do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.view.listview.EditableListViewPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Ids map to views as set up in the constructor and executeBindings: 1 (mboundView3) and 4
        // (btnDeleteSelected) call delete(), 2 (mboundView4) and 5 (emptyIcon) call add(), and 3
        // (mboundView5) calls deleteAll().
        switch(sourceId) {
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    presenter.deleteAll();
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    presenter.add();
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    presenter.delete();
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    presenter.delete();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    presenter.add();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
