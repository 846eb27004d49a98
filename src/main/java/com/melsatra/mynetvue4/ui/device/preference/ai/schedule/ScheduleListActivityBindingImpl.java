/*
 * Binds the schedule list screen's views to a ScheduleListActivity.Model and sends its clicks to a
 * ScheduleListActivity.Presenter. Setters and observable change handlers each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, reads only the model
 * fields they cover, and writes text, colours, end drawables, backgrounds, visibility and
 * clickability to the views. Two title menus (left and right), an overlay shown while either menu
 * is open, and the title bar's edit-mode text are all driven this way. Four click listeners carry
 * ids 1 to 4 and end in _internalCallbackOnClick, which reads the current presenter only when a
 * click happens.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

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

/**
 * Acts as the listener for its own four click callbacks, so each click arrives in
 * _internalCallbackOnClick tagged with the id that callback was built with.
 */
public class ScheduleListActivityBindingImpl extends ScheduleListActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout maps no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are located by id rather than by
     * a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The menu bar, separator and editable list go to slots 9, 10 and 11, and the constructor
        // casts exactly those slots to LinearLayout, View and EditableListView, so this table and
        // the casts must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_bar, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.editableListView, 11);
    }
    // views
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback132;
    /**
     * Click listener with id 4, attached to nextLabelWrap and ending in
     * presenter.onRightTitleClick; its sibling mCallback132 has id 3, is attached to
     * typeLabelWrap, and ends in onLeftTitleClick.
     */
    private final android.view.View.OnClickListener mCallback133;
    /**
     * Id 1, attached to the title bar's left button, ending in presenter.onBackPressed.
     */
    private final android.view.View.OnClickListener mCallback130;
    /**
     * Id 2, attached to the title bar's right text, ending in presenter.switchEditMode.
     */
    private final android.view.View.OnClickListener mCallback131;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 12-slot array (indices 0 to 11) with the views found by
     * tag or through sViewsWithIds, then passes that array to the private constructor.
     */
    public ScheduleListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 given to super is the number of observable local fields, matching ids 0 to 7 used by
     * updateRegistration and onFieldChange. The slot casts must follow the order of the superclass
     * constructor's view parameters.
     */
    private ScheduleListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melsatra.mynetvue4.view.listview.EditableListView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[10]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ListView) bindings[8]
            );
        // Clears the tags the views were found by, once the bindings array holds them.
        this.calendarLabel.setTag(null);
        this.deviceSettings.setTag(null);
        this.leftMenuContentViewHolder.setTag(null);
        // Slot 7 has no public field; only its visibility is bound, acting as the overlay that
        // shows while a menu is open.
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.nextLabelWrap.setTag(null);
        this.titleBar.setTag(null);
        this.typeLabel.setTag(null);
        this.typeLabelWrap.setTag(null);
        this.typeSelector.setTag(null);
        // Records this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback132 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback133 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback130 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback131 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Only schedules the first full pass; the views get no values until executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x400 alone. Each view-writing mask in executeBindings
     * contains 0x400 (0x501, 0x524, 0x580, 0x400 and the rest), so this one bit forces a complete
     * pass, including attaching the title bar listeners.
     */
    @Override
    public void invalidateAll() {
        // Each read and write of mDirtyFlags in this class is done under this object's lock, here,
        // in the setters, in the change handlers and in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a change was recorded that executeBindings has not yet
     * consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 31 goes to setModel and 42 to setPresenter, the same ids those
     * setters pass to notifyPropertyChanged. Any other id changes nothing and returns false. A
     * value of the wrong type for 31 or 42 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Model) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is in every model-reading mask, so the next pass re-reads and re-registers all
     * eight observable fields. With a null model, the views fall back to null text and false
     * flags, for example GONE menus and the plain backgrounds.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is tested by no mask in executeBindings, so no view is rewritten. The click
     * handlers read mPresenter at click time, so a new presenter takes effect on the next click.
     */
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Dispatches a change from the observable registered under localFieldId: 0 leftTitle, 1
     * rightTitle, 2 rightMenuExpanded, 3 rightTitleActive, 4 leftTitleActive, 5 leftMenuExpanded,
     * 6 leftMenuSelectable, 7 inEditMode. Each handler sets bit 1 << localFieldId (0x1 to 0x80)
     * and returns true only for fieldId 0, the whole-value change. Any other fieldId, or an
     * unknown localFieldId, returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLeftTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelRightTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelRightMenuExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelRightTitleActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelLeftTitleActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelLeftMenuExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelLeftMenuSelectable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Example: leftTitle changes, so mDirtyFlags becomes 0x1. On the next pass only mask 0x501
     * matches, beside the outer 0x5ff, so typeLabel's text is the only view value rewritten.
     */
    private boolean onChangeModelLeftTitle(androidx.databinding.ObservableField<java.lang.String> ModelLeftTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only mask 0x502, so only calendarLabel's text is rewritten.
     */
    private boolean onChangeModelRightTitle(androidx.databinding.ObservableField<java.lang.String> ModelRightTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches masks 0x524 and 0x504: nextLabelWrap's background, typeSelector's visibility
     * and the overlay mboundView7.
     */
    private boolean onChangeModelRightMenuExpanded(androidx.databinding.ObservableBoolean ModelRightMenuExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches masks 0x50c and 0x508: calendarLabel's colour and end drawable, and whether
     * nextLabelWrap is clickable.
     */
    private boolean onChangeModelRightTitleActive(androidx.databinding.ObservableBoolean ModelRightTitleActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches masks 0x570, 0x550 and 0x530: typeLabel's end drawable and colour, and
     * typeLabelWrap's clickability.
     */
    private boolean onChangeModelLeftTitleActive(androidx.databinding.ObservableBoolean ModelLeftTitleActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches masks 0x520, 0x524, 0x530 and 0x570: typeLabelWrap's background,
     * leftMenuContentViewHolder's visibility, the overlay, and typeLabel's colour and end
     * drawable.
     */
    private boolean onChangeModelLeftMenuExpanded(androidx.databinding.ObservableBoolean ModelLeftMenuExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 matches masks 0x570 and 0x550: typeLabel's end drawable and typeLabelWrap's
     * clickability.
     */
    private boolean onChangeModelLeftMenuSelectable(androidx.databinding.ObservableBoolean ModelLeftMenuSelectable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 matches only mask 0x580: the title bar's right text.
     */
    private boolean onChangeModelInEditMode(androidx.databinding.ObservableBoolean ModelInEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass. Bits 0x1 to 0x400 name what changed. Bits above those are set during the
     * pass to record which side of a conditional was taken, so a value that only one side needs is
     * read or computed only when that side applies. Example: a collapsed right menu sets 0x800,
     * which makes the block at 648 read leftMenuExpanded for the overlay decision.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so the whole pass works with one model and one presenter
        // even if a setter runs in the meantime.
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Model model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter presenter = mPresenter;
        ObservableField<java.lang.String> modelLeftTitle = null;
        java.lang.String modelLeftTitleGet = null;
        ObservableField<java.lang.String> modelRightTitle = null;
        java.lang.String modelRightTitleGet = null;
        ObservableBoolean modelRightMenuExpanded = null;
        boolean modelRightMenuExpandedGet = false;
        Drawable nextLabelWrapBackground = null;
        int typeSelectorVisibility = 0;
        ObservableBoolean modelRightTitleActive = null;
        boolean modelRightTitleActiveGet = false;
        boolean notModelRightTitleActive = false;
        ObservableBoolean modelLeftTitleActive = null;
        ObservableBoolean modelLeftMenuSelectable = null;
        boolean modelLeftTitleActiveGet = false;
        boolean modelLeftMenuSelectableGet = false;
        boolean notModelLeftTitleActive = false;
        boolean notModelLeftMenuSelectable = false;
        ObservableBoolean modelLeftMenuExpanded = null;
        boolean modelLeftMenuExpandedGet = false;
        Drawable typeLabelWrapBackground = null;
        int leftMenuContentViewHolderVisibility = 0;
        ObservableBoolean modelInEditMode = null;
        boolean modelInEditModeGet = false;
        java.lang.String titleBarRightText = null;


        // 0x5ff covers every observable bit, the model bit 0x100 and 0x400, but not the presenter
        // bit 0x200.
        if ((dirtyFlags & 0x5ffL) != 0) {


                // Taking the field from the model and then calling updateRegistration moves the
                // change listener onto whichever ObservableField the model now holds. A null model
                // passes null, which drops the old registration and leaves the text null.
                if ((dirtyFlags & 0x501L) != 0) {

                        if (model != null) {
                            // read model.leftTitle
                            modelLeftTitle = model.leftTitle;
                        }
                        updateRegistration(0, modelLeftTitle);


                        if (modelLeftTitle != null) {
                            // read model.leftTitle.get()
                            modelLeftTitleGet = modelLeftTitle.get();
                        }
                }
                if ((dirtyFlags & 0x502L) != 0) {

                        if (model != null) {
                            // read model.rightTitle
                            modelRightTitle = model.rightTitle;
                        }
                        updateRegistration(1, modelRightTitle);


                        if (modelRightTitle != null) {
                            // read model.rightTitle.get()
                            modelRightTitleGet = modelRightTitle.get();
                        }
                }
                if ((dirtyFlags & 0x524L) != 0) {

                        if (model != null) {
                            // read model.rightMenuExpanded
                            modelRightMenuExpanded = model.rightMenuExpanded;
                        }
                        updateRegistration(2, modelRightMenuExpanded);


                        if (modelRightMenuExpanded != null) {
                            // read model.rightMenuExpanded.get()
                            modelRightMenuExpandedGet = modelRightMenuExpanded.get();
                        }
                    // 0x1000 marks an expanded right menu and 0x800 a collapsed one; 0x800 later
                    // sends the pass into the block at 648.
                    if((dirtyFlags & 0x524L) != 0) {
                        if(modelRightMenuExpandedGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x504L) != 0) {
                        if(modelRightMenuExpandedGet) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x200000000L) != 0) {
                        if(modelRightMenuExpandedGet) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x20000000000L) != 0) {
                        if(modelRightMenuExpandedGet) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    // Both values follow rightMenuExpanded. Expanded gives the active title-bar
                    // background and a VISIBLE typeSelector; collapsed gives the plain background
                    // and GONE.
                    if ((dirtyFlags & 0x504L) != 0) {
                        // read model.rightMenuExpanded.get() ? @drawable/title_bar_bg_active : @drawable/title_bar_bg
                        nextLabelWrapBackground = AppCompatResources.getDrawable(nextLabelWrap.getContext(), modelRightMenuExpandedGet ? R.drawable.title_bar_bg_active : R.drawable.title_bar_bg);
                        // read model.rightMenuExpanded.get() ? View.VISIBLE : View.GONE
                        typeSelectorVisibility = ((modelRightMenuExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // rightTitleActive decides whether calendarLabel takes its colour and arrow from
                // the menu state or from the grey, disabled look.
                if ((dirtyFlags & 0x50cL) != 0) {

                        if (model != null) {
                            // read model.rightTitleActive
                            modelRightTitleActive = model.rightTitleActive;
                        }
                        updateRegistration(3, modelRightTitleActive);


                        if (modelRightTitleActive != null) {
                            // read model.rightTitleActive.get()
                            modelRightTitleActiveGet = modelRightTitleActive.get();
                        }


                        // read !model.rightTitleActive.get()
                        notModelRightTitleActive = !modelRightTitleActiveGet;
                    // An active right title sets 0x200000000 and 0x20000000000, which make the
                    // block at 512 compute calendarLabel's colour and arrow from
                    // rightMenuExpanded. An inactive one sets 0x400000000 and 0x40000000000, and
                    // the grey colour and disabled arrow chosen at 632 are used instead.
                    if((dirtyFlags & 0x50cL) != 0) {
                        if(notModelRightTitleActive) {
                                dirtyFlags |= 0x400000000L;
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                }
                // leftTitleActive and leftMenuSelectable are read together because typeLabelWrap's
                // clickability and typeLabel's end drawable each need both.
                if ((dirtyFlags & 0x570L) != 0) {

                        if (model != null) {
                            // read model.leftTitleActive
                            modelLeftTitleActive = model.leftTitleActive;
                            // read model.leftMenuSelectable
                            modelLeftMenuSelectable = model.leftMenuSelectable;
                        }
                        updateRegistration(4, modelLeftTitleActive);
                        updateRegistration(6, modelLeftMenuSelectable);


                        if (modelLeftTitleActive != null) {
                            // read model.leftTitleActive.get()
                            modelLeftTitleActiveGet = modelLeftTitleActive.get();
                        }
                    if((dirtyFlags & 0x550L) != 0) {
                        if(modelLeftTitleActiveGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x8000L) != 0) {
                        if(modelLeftTitleActiveGet) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }


                        // read model.leftMenuSelectable.get()
                        if (modelLeftMenuSelectable != null) {
                            modelLeftMenuSelectableGet = modelLeftMenuSelectable.get();
                        }


                    // An active left title sets 0x8000000, so the block at 568 picks typeLabel's
                    // colour from leftMenuExpanded. An inactive one sets 0x10000000, and the grey
                    // colour at 622 applies.
                    if ((dirtyFlags & 0x530L) != 0) {
                        // read !model.leftTitleActive.get()
                        notModelLeftTitleActive = !modelLeftTitleActiveGet;
                        if((dirtyFlags & 0x530L) != 0) {
                            if(notModelLeftTitleActive) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                    }


                        // read !model.leftMenuSelectable.get()
                        notModelLeftMenuSelectable = !modelLeftMenuSelectableGet;
                    // 0x8000 marks a selectable left menu and 0x10000 a non-selectable one; the
                    // non-selectable case gets the transparent drawable at 645.
                    if((dirtyFlags & 0x570L) != 0) {
                        if(notModelLeftMenuSelectable) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
                // leftMenuExpanded drives typeLabelWrap's background and
                // leftMenuContentViewHolder's visibility, mirroring what rightMenuExpanded does at
                // 337.
                if ((dirtyFlags & 0x520L) != 0) {

                        if (model != null) {
                            // read model.leftMenuExpanded
                            modelLeftMenuExpanded = model.leftMenuExpanded;
                        }
                        updateRegistration(5, modelLeftMenuExpanded);


                        if (modelLeftMenuExpanded != null) {
                            // read model.leftMenuExpanded.get()
                            modelLeftMenuExpandedGet = modelLeftMenuExpanded.get();
                        }
                    if((dirtyFlags & 0x8000000000L) != 0) {
                        if(modelLeftMenuExpandedGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x520L) != 0) {
                        if(modelLeftMenuExpandedGet) {
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                    if((dirtyFlags & 0x8000000L) != 0) {
                        if(modelLeftMenuExpandedGet) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                        // read model.leftMenuExpanded.get() ? @drawable/title_bar_bg_active : @drawable/title_bar_bg
                        typeLabelWrapBackground = AppCompatResources.getDrawable(typeLabelWrap.getContext(), modelLeftMenuExpandedGet ? R.drawable.title_bar_bg_active : R.drawable.title_bar_bg);
                        // read model.leftMenuExpanded.get() ? View.VISIBLE : View.GONE
                        leftMenuContentViewHolderVisibility = ((modelLeftMenuExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // inEditMode picks which of two string resources the title bar's right text shows:
                // the Selected one while editing, the Normal one otherwise.
                if ((dirtyFlags & 0x580L) != 0) {

                        if (model != null) {
                            // read model.inEditMode
                            modelInEditMode = model.inEditMode;
                        }
                        updateRegistration(7, modelInEditMode);


                        if (modelInEditMode != null) {
                            // read model.inEditMode.get()
                            modelInEditModeGet = modelInEditMode.get();
                        }
                    if((dirtyFlags & 0x580L) != 0) {
                        if(modelInEditModeGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                        // read model.inEditMode.get() ? @string/ShareDeviceSetting_Navigation_RightButton_Selected : @string/ShareDeviceSetting_Navigation_RightButton_Normal
                        titleBarRightText = ((modelInEditModeGet) ? (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Selected)) : (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal)));
                }
        }
        // Declared outside the first block because only the second block fills them, and it runs
        // on branch bits that the first block set.
        Drawable calendarLabelArrow = null;
        Drawable typeLabelArrow = null;
        int typeLabelTextColor = 0;
        int calendarLabelTextColor = 0;
        // 0x28208000000 is the union of branch bits 0x20000000000 and 0x200000000 (right title
        // active) with 0x8000000000 and 0x8000000 (left title side), so this block runs only when
        // a title's colour or arrow must come from its menu's expanded state.
        if ((dirtyFlags & 0x28208000000L) != 0) {

                // rightMenuExpanded is read and registered again here because the first block
                // skips it when only 0x8 changed, yet the active right title still needs its
                // value.
                if ((dirtyFlags & 0x20200000000L) != 0) {

                        if (model != null) {
                            // read model.rightMenuExpanded
                            modelRightMenuExpanded = model.rightMenuExpanded;
                        }
                        updateRegistration(2, modelRightMenuExpanded);


                        if (modelRightMenuExpanded != null) {
                            // read model.rightMenuExpanded.get()
                            modelRightMenuExpandedGet = modelRightMenuExpanded.get();
                        }
                    if((dirtyFlags & 0x524L) != 0) {
                        if(modelRightMenuExpandedGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x504L) != 0) {
                        if(modelRightMenuExpandedGet) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x200000000L) != 0) {
                        if(modelRightMenuExpandedGet) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x20000000000L) != 0) {
                        if(modelRightMenuExpandedGet) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    // An active right title takes the NV_01_Company colour while the right menu is
                    // expanded and NV_10_Gray_Dark while it is collapsed.
                    if ((dirtyFlags & 0x200000000L) != 0) {
                        // read model.rightMenuExpanded.get() ? @color/NV_01_Company : @color/NV_10_Gray_Dark
                        calendarLabelTextColor = ((modelRightMenuExpandedGet) ? (getColorFromResource(calendarLabel, R.color.NV_01_Company)) : (getColorFromResource(calendarLabel, R.color.NV_10_Gray_Dark)));
                    }
                    // Active arrow while expanded, plain arrow while collapsed; at 637 this
                    // becomes calendarLabel's end drawable when the right title is active.
                    if ((dirtyFlags & 0x20000000000L) != 0) {
                        // read model.rightMenuExpanded.get() ? @drawable/history_select_arrow_active : @drawable/history_select_arrow
                        calendarLabelArrow = ((modelRightMenuExpandedGet) ? (AppCompatResources.getDrawable(calendarLabel.getContext(), R.drawable.history_select_arrow_active)) : (AppCompatResources.getDrawable(calendarLabel.getContext(), R.drawable.history_select_arrow)));
                    }
                }
                // Left-side counterpart: leftMenuExpanded is re-read when bit 0x8000000 (left
                // title active) or 0x8000000000 is present.
                if ((dirtyFlags & 0x8008000000L) != 0) {

                        if (model != null) {
                            // read model.leftMenuExpanded
                            modelLeftMenuExpanded = model.leftMenuExpanded;
                        }
                        updateRegistration(5, modelLeftMenuExpanded);


                        if (modelLeftMenuExpanded != null) {
                            // read model.leftMenuExpanded.get()
                            modelLeftMenuExpandedGet = modelLeftMenuExpanded.get();
                        }
                    if((dirtyFlags & 0x8000000000L) != 0) {
                        if(modelLeftMenuExpandedGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x520L) != 0) {
                        if(modelLeftMenuExpandedGet) {
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                    if((dirtyFlags & 0x8000000L) != 0) {
                        if(modelLeftMenuExpandedGet) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x8000000000L) != 0) {
                        // read model.leftMenuExpanded.get() ? @drawable/history_select_arrow_active : @drawable/history_select_arrow
                        typeLabelArrow = ((modelLeftMenuExpandedGet) ? (AppCompatResources.getDrawable(typeLabel.getContext(), R.drawable.history_select_arrow_active)) : (AppCompatResources.getDrawable(typeLabel.getContext(), R.drawable.history_select_arrow)));
                    }
                    // An active left title takes the same two colours by leftMenuExpanded; 749
                    // applies the result.
                    if ((dirtyFlags & 0x8000000L) != 0) {
                        // read model.leftMenuExpanded.get() ? @color/NV_01_Company : @color/NV_10_Gray_Dark
                        typeLabelTextColor = ((modelLeftMenuExpandedGet) ? (getColorFromResource(typeLabel, R.color.NV_01_Company)) : (getColorFromResource(typeLabel, R.color.NV_10_Gray_Dark)));
                    }
                }
        }
        // False unless the left title is active and the left menu is selectable.
        boolean typeLabelWrapClickable = false;
        // Example: leftTitleActive true and leftMenuSelectable false give false, so 753 still
        // attaches mCallback132 but leaves typeLabelWrap non-clickable.
        if ((dirtyFlags & 0x550L) != 0) {
            // read model.leftTitleActive.get() ? model.leftMenuSelectable.get() : false
            typeLabelWrapClickable = ((modelLeftTitleActiveGet) ? (modelLeftMenuSelectableGet) : (false));
        }
        // An inactive left title overrides the colour with mid grey. The else value of 0 is never
        // applied, because 747 writes the colour only under this same mask.
        if ((dirtyFlags & 0x530L) != 0) {
            // inactive left title is greyed out
            if (notModelLeftTitleActive) {
                typeLabelTextColor = getColorFromResource(typeLabel, R.color.NV_08_Gray_Mid_01);
            }
        }
        else {
            typeLabelTextColor = 0;
        }
        Drawable calendarLabelDrawableEnd = null;
        // Example: rightTitleActive false gives mid-grey text and the disabled arrow whatever
        // rightMenuExpanded holds; true keeps the colour and arrow from 559 and 563. The else
        // value is unused for the same reason as at 622.
        if ((dirtyFlags & 0x50cL) != 0) {
            // inactive right title is greyed out
            if (notModelRightTitleActive) {
                calendarLabelTextColor = getColorFromResource(calendarLabel, R.color.NV_08_Gray_Mid_01);
            }
            calendarLabelDrawableEnd = ((notModelRightTitleActive) ? (AppCompatResources.getDrawable(calendarLabel.getContext(), R.drawable.history_select_arrow_disable)) : (calendarLabelArrow));
        }
        else {
            calendarLabelTextColor = 0;
        }
        Drawable typeLabelSelectableArrow = ((dirtyFlags & 0x8000L) != 0)
                ? ((modelLeftTitleActiveGet) ? (AppCompatResources.getDrawable(typeLabel.getContext(), R.drawable.history_select_arrow_disable)) : (typeLabelArrow))
                : null;
        // A non-selectable left menu shows the transparent drawable where the arrow would be.
        Drawable typeLabelDrawableEnd = ((dirtyFlags & 0x570L) != 0)
                ? ((notModelLeftMenuSelectable) ? (AppCompatResources.getDrawable(typeLabel.getContext(), R.drawable.view_transparent_bg)) : (typeLabelSelectableArrow))
                : null;
        // 0x800 means the right menu is collapsed, so the overlay depends on leftMenuExpanded. If
        // only 0x4 changed, that value has not been read yet, so this block reads and registers
        // it.
        if ((dirtyFlags & 0x800L) != 0) {

                if (model != null) {
                    // read model.leftMenuExpanded
                    modelLeftMenuExpanded = model.leftMenuExpanded;
                }
                updateRegistration(5, modelLeftMenuExpanded);


                if (modelLeftMenuExpanded != null) {
                    // read model.leftMenuExpanded.get()
                    modelLeftMenuExpandedGet = modelLeftMenuExpanded.get();
                }
            if((dirtyFlags & 0x8000000000L) != 0) {
                if(modelLeftMenuExpandedGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x520L) != 0) {
                if(modelLeftMenuExpandedGet) {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(modelLeftMenuExpandedGet) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }
        // Example: right menu collapsed and left expanded gives VISIBLE; both collapsed gives
        // GONE. Mask 0x524 includes the left menu's bit 0x20, so opening either menu updates the
        // overlay.
        int mboundView7Visibility = 0;
        if ((dirtyFlags & 0x524L) != 0) {
                // read model.rightMenuExpanded.get() ? true : model.leftMenuExpanded.get()
                boolean anyMenuExpanded = ((modelRightMenuExpandedGet) ? (true) : (modelLeftMenuExpandedGet));
            if((dirtyFlags & 0x524L) != 0) {
                if(anyMenuExpanded) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                mboundView7Visibility = ((anyMenuExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Colour and end drawable are written together because both depend on rightTitleActive.
        if ((dirtyFlags & 0x50cL) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.calendarLabel, calendarLabelDrawableEnd);
            this.calendarLabel.setTextColor(calendarLabelTextColor);
        }
        // calendarLabel shows rightTitle, just as typeLabel shows leftTitle at 745.
        if ((dirtyFlags & 0x502L) != 0) {

            TextViewBindingAdapter.setText(this.calendarLabel, modelRightTitleGet);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            this.leftMenuContentViewHolder.setVisibility(leftMenuContentViewHolderVisibility);
            ViewBindingAdapter.setBackground(this.typeLabelWrap, typeLabelWrapBackground);
        }
        if ((dirtyFlags & 0x524L) != 0) {

            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            ViewBindingAdapter.setBackground(this.nextLabelWrap, nextLabelWrapBackground);
            this.typeSelector.setVisibility(typeSelectorVisibility);
        }
        // nextLabelWrap always gets mCallback133, but its clickable state follows
        // rightTitleActive, so an inactive right title leaves it non-clickable.
        if ((dirtyFlags & 0x508L) != 0) {

            ViewBindingAdapter.setOnClick(this.nextLabelWrap, mCallback133, modelRightTitleActiveGet);
        }
        // The title bar listeners are set only on a full invalidate (0x400), since the listener
        // objects never change and resolve the presenter only when clicked.
        if ((dirtyFlags & 0x400L) != 0) {

            this.titleBar.setOnLeftBtnClick(mCallback130);
            this.titleBar.setOnRightTextClick(mCallback131);
        }
        // The right text follows edit mode through the inEditMode observable.
        if ((dirtyFlags & 0x580L) != 0) {

            this.titleBar.setRightText(titleBarRightText);
        }
        if ((dirtyFlags & 0x570L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.typeLabel, typeLabelDrawableEnd);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            TextViewBindingAdapter.setText(this.typeLabel, modelLeftTitleGet);
        }
        if ((dirtyFlags & 0x530L) != 0) {

            this.typeLabel.setTextColor(typeLabelTextColor);
        }
        if ((dirtyFlags & 0x550L) != 0) {

            ViewBindingAdapter.setOnClick(this.typeLabelWrap, mCallback132, typeLabelWrapClickable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor's callbacks: 1 back (title bar left button), 2 edit
        // mode (title bar right text), 3 left title (typeLabelWrap), 4 right title
        // (nextLabelWrap). Each case skips the call when no presenter is set, so clicks before
        // setPresenter do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The null check and the call use the same local copy, so a setPresenter running
                // between them cannot swap the object out.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // The title text changes only when the presenter updates model.inEditMode and
                    // bit 0x80 triggers a pass, not as a direct result of this click.
                    presenter.switchEditMode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Reached only while typeLabelWrap is clickable, that is, with the left title
                    // active and the left menu selectable (618).
                    presenter.onLeftTitleClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Reached only while nextLabelWrap is clickable, which follows
                    // rightTitleActive (726).
                    presenter.onRightTitleClick();
                }
                break;
            }
        }
    }
}
