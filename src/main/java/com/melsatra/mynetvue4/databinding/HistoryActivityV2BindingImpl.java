/*
 * Binds a HistoryHomeModel to the history screen's views: a title bar, a type label and a calendar
 * label (each with a wrapper and a selector panel), a month text, and previous and next month
 * buttons. Eight observable fields of the model are registered under local ids 0–7. A change to
 * one of them sets the matching bit in mDirtyFlags, and setModel or invalidateAll set 0x100 or
 * 0x200. executeBindings later takes and clears those bits and derives extra branch bits from the
 * current values. It then writes only the view properties whose inputs changed.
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
import com.melsatra.mynetvue4.ui.history.HistoryHomeModel;

public class HistoryActivityV2BindingImpl extends HistoryActivityV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are recorded here with slots 11–15 of the
        // 16-entry array from mapBindings, so the constructor can pass them to the superclass
        // although executeBindings never updates them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_bar, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.history_list_vp, 13);
        sViewsWithIds.put(R.id.calendar_selector, 14);
        sViewsWithIds.put(R.id.type_selector, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView monthText;

    public HistoryActivityV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-slot array: slots 0–10 hold the
        // views found through their binding tags, slots 11–15 those listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HistoryActivityV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observable local fields and matches the ids 0–7 used by
        // updateRegistration and onFieldChange; the array slots passed after it must follow the
        // order of the superclass constructor's parameters.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.melsatra.mynetvue4.view.CalendarView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (com.melsatra.mynetvue4.view.PhotoViewPager) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ListView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Tags that located the bound views are cleared once each view has been mapped.
        this.btnNextMonth.setTag(null);
        this.btnPreviousMonth.setTag(null);
        this.calendarLabel.setTag(null);
        this.calendarLabelWrap.setTag(null);
        this.calendarSelectorWrap.setTag(null);
        // The root and the month text are kept in this class's own fields rather than handed to
        // the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.monthText.setTag(null);
        this.titleBar.setTag(null);
        this.typeLabel.setTag(null);
        this.typeLabelWrap.setTag(null);
        this.typeSelectorWrap.setTag(null);
        setRootTag(root);
        // Starts with the 0x200 bit, so the first executeBindings pass writes every bound
        // property, using the model if one is set and defaults otherwise.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies inside every mask tested in executeBindings' first section, since
                // each of them contains 0x300, so all values are recomputed; assigning instead of
                // OR-ing discards pending bits, which the full pass covers anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it came from a field change, setModel or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "model" variable
        if (31 == variableId) {
            // A non-null value of another type under id 31 makes this cast throw
            // ClassCastException.
            setModel((com.melsatra.mynetvue4.ui.history.HistoryHomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.history.HistoryHomeModel Model) {
        // The reference is stored before the bit is set, so the next pass reads the new model;
        // 0x100 is part of every per-field mask, so all eight fields are re-read and their
        // registrations move to the new model's observables.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Listeners on this binding are told the model property changed before a rebind is
        // scheduled.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateRegistration; each id maps to
        // one dirty bit, 1 << id, for example id 3 (month) to 0x8. Returning true reports that a
        // rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelShowType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelHasRings((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelHasPreviousMonth((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelShowCalendar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelHasNextMonth((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEditable(androidx.databinding.ObservableBoolean Model, int fieldId) {
        // Only BR._all, the id an observable notifies with when its whole value is set, marks the
        // field dirty; other property ids are ignored.
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowType(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasRings(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The month string itself is not read here; executeBindings fetches it when bit 0x8 is dirty.
     */
    private boolean onChangeModelMonth(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasPreviousMonth(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowCalendar(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasNextMonth(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 appears in the masks for the title text, the calendar label and both type label
     * values, because edit mode overrides all of them.
     */
    private boolean onChangeModelInEditMode(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change arriving while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once per pass; with a null model every boolean is false, the month is
        // null, and null is registered under each id, which drops the old listeners.
        HistoryHomeModel model = mModel;
        boolean modelShowCalendar;
        Drawable calendarLabelWrapBackground;
        boolean notInEditMode;
        boolean modelHasRings;
        boolean modelHasPreviousMonth;
        boolean modelHasNextMonth;
        boolean modelShowType;
        boolean noRings;
        int calendarSelectorVisibility;
        String modelMonth;
        boolean modelInEditMode;
        String titleBarRightText;
        int typeSelectorVisibility;
        ObservableBoolean showTypeField;
        Drawable typeLabelWrapBackground;
        ObservableBoolean showCalendarField;
        boolean modelEditable;

        // Bits 0x1–0x80 stand for the eight observables (0x1 editable through 0x80 inEditMode),
        // 0x100 for a new model and 0x200 for invalidateAll. Higher bits are set only inside this
        // method and record which branch a derived value took, so later blocks know which resource
        // to load.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean editableField = model != null ? model.editable : null;
                // Registering under id 0 makes later changes of this field arrive in onFieldChange
                // with localFieldId 0.
                updateRegistration(0, editableField);
                modelEditable = editableField != null && editableField.get();
            } else {
                modelEditable = false;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                showTypeField = model != null ? model.showType : null;
                updateRegistration(1, showTypeField);
                modelShowType = showTypeField != null && showTypeField.get();
                if (modelShowType) {
                    dirtyFlags |= 0x20000L | 0x80000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x40000L;
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    dirtyFlags |= modelShowType ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x400000000L) != 0) {
                    dirtyFlags |= modelShowType ? 0x200000000L : 0x100000000L;
                }
                // The type selector panel is VISIBLE while showType is true and GONE otherwise, so
                // it takes no layout space when closed.
                typeSelectorVisibility = modelShowType ? View.VISIBLE : View.GONE;
                // The wrapper's background follows the same flag, active title bar background
                // while the selector is open.
                typeLabelWrapBackground = AppCompatResources.getDrawable(this.typeLabelWrap.getContext(),
                        modelShowType ? R.drawable.title_bar_bg_active : R.drawable.title_bar_bg);
            } else {
                typeSelectorVisibility = 0;
                typeLabelWrapBackground = null;
                showTypeField = null;
                modelShowType = false;
            }
            if ((dirtyFlags & 0x386L) != 0) {
                ObservableBoolean hasRingsField = model != null ? model.hasRings : null;
                updateRegistration(2, hasRingsField);
                modelHasRings = hasRingsField != null && hasRingsField.get();
                noRings = !modelHasRings;
                // 0x8000000 marks no rings and 0x4000000 marks rings present; the latter is split
                // by edit mode below into 0x80000000 or 0x40000000, and 0x40000000 (rings, not
                // editing) is what lets the type arrow follow showType.
                dirtyFlags |= noRings ? 0x8000000L : 0x4000000L;
            } else {
                modelHasRings = false;
                noRings = false;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> monthField = model != null ? model.month : null;
                updateRegistration(3, monthField);
                // The text becomes null both for a null model and for a field that holds no value.
                modelMonth = monthField != null ? monthField.get() : null;
            } else {
                modelMonth = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableBoolean hasPreviousMonthField = model != null ? model.hasPreviousMonth : null;
                updateRegistration(4, hasPreviousMonthField);
                modelHasPreviousMonth = hasPreviousMonthField != null && hasPreviousMonthField.get();
            } else {
                modelHasPreviousMonth = false;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                showCalendarField = model != null ? model.showCalendar : null;
                updateRegistration(5, showCalendarField);
                modelShowCalendar = showCalendarField != null && showCalendarField.get();
                if (modelShowCalendar) {
                    dirtyFlags |= 0x2000L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x1000000L;
                }
                if ((dirtyFlags & 0x4000000000L) != 0) {
                    dirtyFlags |= modelShowCalendar ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    dirtyFlags |= modelShowCalendar ? 0x200000L : 0x100000L;
                }
                // Same scheme for the calendar: panel VISIBLE or GONE, wrapper background active
                // or normal, driven by showCalendar.
                calendarSelectorVisibility = modelShowCalendar ? View.VISIBLE : View.GONE;
                calendarLabelWrapBackground = AppCompatResources.getDrawable(this.calendarLabelWrap.getContext(),
                        modelShowCalendar ? R.drawable.title_bar_bg_active : R.drawable.title_bar_bg);
            } else {
                calendarLabelWrapBackground = null;
                modelShowCalendar = false;
                calendarSelectorVisibility = 0;
                showCalendarField = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableBoolean hasNextMonthField = model != null ? model.hasNextMonth : null;
                updateRegistration(6, hasNextMonthField);
                // This value only enables or disables the next-month button.
                modelHasNextMonth = hasNextMonthField != null && hasNextMonthField.get();
            } else {
                modelHasNextMonth = false;
            }
            // 0x3a6 gathers every input whose view value depends on edit mode: showType, hasRings,
            // showCalendar and inEditMode, plus the model and full-refresh bits.
            if ((dirtyFlags & 0x3a6L) != 0) {
                ObservableBoolean inEditModeField = model != null ? model.inEditMode : null;
                updateRegistration(7, inEditModeField);
                modelInEditMode = inEditModeField != null && inEditModeField.get();
                if ((dirtyFlags & 0x3a0L) != 0) {
                    if (modelInEditMode) {
                        // 0x800000 and 0x8000000000 mark editing for the calendar label; 0x400000
                        // and 0x4000000000 mark not editing, which makes the second section load
                        // the calendar arrow and color from showCalendar.
                        dirtyFlags |= 0x800000L | 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x400000L | 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x4000000L) != 0) {
                    dirtyFlags |= modelInEditMode ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0x382L) != 0) {
                    // 0x400000000 (not editing) later makes the type label color follow showType;
                    // with 0x800000000 (editing) the mid gray color is used instead.
                    dirtyFlags |= modelInEditMode ? 0x800000000L : 0x400000000L;
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    dirtyFlags |= modelInEditMode ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0x384L) != 0) {
                    // notInEditMode feeds the clickability of both label wrappers.
                    notInEditMode = !modelInEditMode;
                    dirtyFlags |= notInEditMode ? 0x800L : 0x400L;
                } else {
                    notInEditMode = false;
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    // The title bar's right text switches between the selected and normal string
                    // resources with edit mode.
                    titleBarRightText = this.titleBar.getResources().getString(modelInEditMode
                            ? R.string.Notification_Navigation_RightButton_Selected
                            : R.string.Notification_Navigation_RightButton_Normal);
                } else {
                    titleBarRightText = null;
                }
            } else {
                titleBarRightText = null;
                notInEditMode = false;
                modelInEditMode = false;
            }
        } else {
            // With no input bit set, no branch bit can be set either and none of the writes below
            // run; these defaults only satisfy Java's definite assignment.
            titleBarRightText = null;
            calendarLabelWrapBackground = null;
            modelHasNextMonth = false;
            modelInEditMode = false;
            modelEditable = false;
            typeSelectorVisibility = 0;
            typeLabelWrapBackground = null;
            modelMonth = null;
            modelHasPreviousMonth = false;
            calendarSelectorVisibility = 0;
            notInEditMode = false;
            noRings = false;
            showTypeField = null;
            showCalendarField = null;
            modelShowCalendar = false;
            modelShowType = false;
            modelHasRings = false;
        }

        int calendarLabelColor;
        Drawable calendarLabelArrow;
        int typeLabelColor;
        Drawable typeLabelArrow;
        // Loads the arrow drawables and label colors whose choice depends on showType or
        // showCalendar, for the not-editing branch bits only. It reads those fields again because
        // the first section reads them only when their own masks are dirty. For example, if only
        // inEditMode turns false, bit 0x80 hits masks 0x386 and 0x382 and sets 0x40000000 (when
        // rings exist) and 0x400000000, while 0x302 stays clear, so modelShowType must be fetched
        // here.
        if ((dirtyFlags & 0x4440400000L) != 0) {
            if ((dirtyFlags & 0x440000000L) != 0) {
                if (model != null) {
                    showTypeField = model.showType;
                }
                // The showType registration under id 1 is repeated so that the listener matches
                // the field just read; a null field leaves the earlier value in place.
                updateRegistration(1, showTypeField);
                if (showTypeField != null) {
                    modelShowType = showTypeField.get();
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    if (modelShowType) {
                        dirtyFlags |= 0x20000L | 0x80000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    dirtyFlags |= modelShowType ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x400000000L) != 0) {
                    dirtyFlags |= modelShowType ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    typeLabelArrow = AppCompatResources.getDrawable(this.typeLabel.getContext(),
                            modelShowType ? R.drawable.history_select_arrow_active : R.drawable.history_select_arrow);
                } else {
                    typeLabelArrow = null;
                }
                if ((dirtyFlags & 0x400000000L) != 0) {
                    // Company color while the type selector is open, dark gray otherwise.
                    typeLabelColor = getColorFromResource(this.typeLabel,
                            modelShowType ? R.color.NV_01_Company : R.color.NV_10_Gray_Dark);
                } else {
                    typeLabelColor = 0;
                }
            } else {
                typeLabelColor = 0;
                typeLabelArrow = null;
            }
            if ((dirtyFlags & 0x4000400000L) != 0) {
                if (model != null) {
                    showCalendarField = model.showCalendar;
                }
                updateRegistration(5, showCalendarField);
                if (showCalendarField != null) {
                    modelShowCalendar = showCalendarField.get();
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    if (modelShowCalendar) {
                        dirtyFlags |= 0x2000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x4000000000L) != 0) {
                    dirtyFlags |= modelShowCalendar ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    dirtyFlags |= modelShowCalendar ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x4000000000L) != 0) {
                    // The calendar label takes the company color while its selector is open, dark
                    // gray otherwise, mirroring the type label.
                    calendarLabelColor = getColorFromResource(this.calendarLabel,
                            modelShowCalendar ? R.color.NV_01_Company : R.color.NV_10_Gray_Dark);
                } else {
                    calendarLabelColor = 0;
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    calendarLabelArrow = AppCompatResources.getDrawable(this.calendarLabel.getContext(),
                            modelShowCalendar ? R.drawable.history_select_arrow_active : R.drawable.history_select_arrow);
                } else {
                    calendarLabelArrow = null;
                }
            } else {
                calendarLabelArrow = null;
                calendarLabelColor = 0;
            }
        } else {
            calendarLabelArrow = null;
            typeLabelColor = 0;
            typeLabelArrow = null;
            calendarLabelColor = 0;
        }

        // The type label wrapper accepts clicks only outside edit mode and when rings exist; for
        // example hasRings true with inEditMode true gives false.
        long typeLabelWrapClickableDirty = dirtyFlags & 0x384L;
        boolean typeLabelWrapClickable;
        if (typeLabelWrapClickableDirty != 0) {
            typeLabelWrapClickable = notInEditMode && modelHasRings;
        } else {
            typeLabelWrapClickable = false;
        }
        long calendarLabelDirty = dirtyFlags & 0x3a0L;
        Drawable calendarLabelDrawableEnd;
        int calendarLabelTextColor;
        if (calendarLabelDirty != 0) {
            // Edit mode gives the calendar label the disabled arrow and mid gray text; otherwise
            // the arrow and color chosen from showCalendar in the second section are used.
            calendarLabelDrawableEnd = modelInEditMode
                    ? AppCompatResources.getDrawable(this.calendarLabel.getContext(), R.drawable.history_select_arrow_disable)
                    : calendarLabelArrow;
            calendarLabelTextColor = modelInEditMode
                    ? getColorFromResource(this.calendarLabel, R.color.NV_08_Gray_Mid_01)
                    : calendarLabelColor;
        } else {
            calendarLabelDrawableEnd = null;
            calendarLabelTextColor = 0;
        }
        // With rings present, edit mode replaces the type arrow with the disabled one; outside
        // edit mode the arrow chosen from showType is kept.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (modelInEditMode) {
                typeLabelArrow = AppCompatResources.getDrawable(this.typeLabel.getContext(),
                        R.drawable.history_select_arrow_disable);
            }
        } else {
            typeLabelArrow = null;
        }
        long typeLabelColorDirty = dirtyFlags & 0x382L;
        if (typeLabelColorDirty != 0) {
            if (modelInEditMode) {
                typeLabelColor = getColorFromResource(this.typeLabel, R.color.NV_08_Gray_Mid_01);
            }
        } else {
            typeLabelColor = 0;
        }
        // Without rings the type arrow becomes a transparent drawable regardless of the other
        // flags, since this choice is made last. Traced: hasRings false gives the transparent
        // image; hasRings true and editing gives the disabled arrow; hasRings true, not editing
        // and showType true gives the active arrow.
        long typeLabelArrowDirty = dirtyFlags & 0x386L;
        if (typeLabelArrowDirty != 0) {
            if (noRings) {
                typeLabelArrow = AppCompatResources.getDrawable(this.typeLabel.getContext(), R.drawable.view_transparent_bg);
            }
        } else {
            typeLabelArrow = null;
        }

        // Each write below runs only when one of its input bits is dirty, so views whose inputs
        // did not change are left untouched.
        if ((dirtyFlags & 0x340L) != 0) {
            this.btnNextMonth.setEnabled(modelHasNextMonth);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.btnPreviousMonth.setEnabled(modelHasPreviousMonth);
        }
        if (calendarLabelDirty != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.calendarLabel, calendarLabelDrawableEnd);
            this.calendarLabel.setTextColor(calendarLabelTextColor);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ViewBindingAdapter.setBackground(this.calendarLabelWrap, calendarLabelWrapBackground);
            this.calendarSelectorWrap.setVisibility(calendarSelectorVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The calendar wrapper ignores clicks in edit mode, and the title bar text is written
            // together with it because both depend only on inEditMode.
            this.calendarLabelWrap.setClickable(notInEditMode);
            this.titleBar.setRightText(titleBarRightText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.monthText, modelMonth);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // editable decides whether the right text shows at all, separately from which string
            // inEditMode selects.
            this.titleBar.setRightTextVisible(modelEditable);
        }
        if (typeLabelArrowDirty != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.typeLabel, typeLabelArrow);
        }
        if (typeLabelColorDirty != 0) {
            this.typeLabel.setTextColor(typeLabelColor);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ViewBindingAdapter.setBackground(this.typeLabelWrap, typeLabelWrapBackground);
            this.typeSelectorWrap.setVisibility(typeSelectorVisibility);
        }
        if (typeLabelWrapClickableDirty != 0) {
            this.typeLabelWrap.setClickable(typeLabelWrapClickable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
