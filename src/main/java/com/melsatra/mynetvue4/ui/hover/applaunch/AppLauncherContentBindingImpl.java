/*
 * Connects a scrolling layout of 37 mapped views to an AppLauncherContent.Presenter, so that taps
 * on 36 of those views, and long presses on 7 of them, call presenter actions. The constructor
 * takes the views out of the inflated layout and builds one callback object per event, each with a
 * fixed integer id. It then marks the binding dirty, and executeBindings attaches every callback
 * to its view the first time bindings run. Each callback object is built with this binding as its
 * listener and an id that matches a case in _internalCallbackOnClick or
 * _internalCallbackOnLongClick. Those methods read mPresenter at event time, so the presenter can
 * be set before or after the listeners are attached.
 */
package com.melsatra.mynetvue4.ui.hover.applaunch;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the views, the listener objects and a dirty-flag word for the binding. The only variable
 * is the presenter, which has variable id 42. Bit 0x1 of mDirtyFlags means the presenter changed,
 * and bit 0x2 means all bindings must be re-applied. executeBindings reacts only to 0x2, because
 * no view property depends on the presenter value itself.
 */
public class AppLauncherContentBindingImpl extends AppLauncherContentBinding   implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener, com.melsatra.mynetvue4.generated.callback.OnLongClickListener.Listener {

    /**
     * Stays null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so mapBindings fills the bindings array only from views the layout itself marks
     * for binding, and no extra id-only views are added.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll call then replaces it with
     * exactly 0x2. It is read and written only inside synchronized(this), because setters and the
     * rebind pass may run on different threads.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.ScrollView view0;
    /**
     * view1 to view5 are image views that get a click listener each but no long-click listener.
     */
    private final androidx.appcompat.widget.AppCompatImageView view1;
    /**
     * view6 to view36 are NvClickableItem rows. Each gets a click listener, and view19, view20 and
     * view27 to view31 also get a long-click listener.
     */
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view10;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view11;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view12;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view13;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view14;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view15;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view16;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view17;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view18;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view19;
    private final androidx.appcompat.widget.AppCompatImageView view2;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view20;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view21;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view22;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view23;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view24;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view25;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view26;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view27;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view28;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view29;
    private final androidx.appcompat.widget.AppCompatImageView view3;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view30;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view31;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view32;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view33;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view34;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view35;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view36;
    private final androidx.appcompat.widget.AppCompatImageView view4;
    private final androidx.appcompat.widget.AppCompatImageView view5;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view6;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view7;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view8;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem view9;
    // listeners
    private final android.view.View.OnClickListener clickListener205;
    /**
     * The number in each listener field name is not the callback id. For example, clickListener217
     * is built with id 43 and clickListener175 with id 1, so a listener's id must be taken from
     * the constructor, not from its name.
     */
    private final android.view.View.OnClickListener clickListener217;
    private final android.view.View.OnClickListener clickListener203;
    private final android.view.View.OnClickListener clickListener215;
    private final android.view.View.OnClickListener clickListener201;
    private final android.view.View.OnClickListener clickListener213;
    private final android.view.View.OnClickListener clickListener188;
    private final android.view.View.OnClickListener clickListener178;
    private final android.view.View.OnClickListener clickListener211;
    private final android.view.View.OnClickListener clickListener186;
    private final android.view.View.OnClickListener clickListener176;
    private final android.view.View.OnClickListener clickListener198;
    private final android.view.View.OnClickListener clickListener184;
    /**
     * The long-click listeners also carry ids from the shared 1 to 43 range. These ids (20, 22,
     * 30, 32, 34, 36 and 38) never appear as click ids, so each id names exactly one view event.
     */
    private final android.view.View.OnLongClickListener longClickListener196;
    private final android.view.View.OnClickListener clickListener182;
    private final android.view.View.OnLongClickListener longClickListener194;
    private final android.view.View.OnClickListener clickListener180;
    private final android.view.View.OnClickListener clickListener192;
    private final android.view.View.OnClickListener clickListener209;
    private final android.view.View.OnClickListener clickListener207;
    private final android.view.View.OnClickListener clickListener216;
    private final android.view.View.OnLongClickListener longClickListener206;
    private final android.view.View.OnClickListener clickListener214;
    private final android.view.View.OnLongClickListener longClickListener204;
    private final android.view.View.OnClickListener clickListener179;
    private final android.view.View.OnLongClickListener longClickListener212;
    private final android.view.View.OnClickListener clickListener202;
    private final android.view.View.OnClickListener clickListener177;
    private final android.view.View.OnClickListener clickListener199;
    private final android.view.View.OnLongClickListener longClickListener210;
    private final android.view.View.OnClickListener clickListener189;
    private final android.view.View.OnClickListener clickListener200;
    private final android.view.View.OnClickListener clickListener175;
    private final android.view.View.OnClickListener clickListener197;
    private final android.view.View.OnClickListener clickListener187;
    private final android.view.View.OnClickListener clickListener195;
    private final android.view.View.OnClickListener clickListener185;
    private final android.view.View.OnClickListener clickListener193;
    private final android.view.View.OnClickListener clickListener183;
    private final android.view.View.OnClickListener clickListener191;
    private final android.view.View.OnClickListener clickListener181;
    private final android.view.View.OnClickListener clickListener190;
    private final android.view.View.OnLongClickListener longClickListener208;

    /**
     * Public entry point. The root must be the inflated layout, whose marked views mapBindings
     * collects into an array indexed 0 to 36.
     */
    public AppLauncherContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 37 is the size of the bindings array. Index 0 is the root ScrollView and indices 1
        // to 36 are the clickable views, so a layout with fewer marked views leaves null slots,
        // and the setTag calls below would then fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already-mapped array and copies each slot into a typed final field. A slot
     * holding a view of a different class fails here with a ClassCastException.
     */
    private AppLauncherContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no observable fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        // Each view is cast from its own array index, so field viewN always comes from
        // bindings[N]. The fields are assigned in text order of their names (1, 10, 11, …, 19, 2,
        // 20, …) rather than numeric order, and that ordering has no effect.
        this.view0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on each mapped view once it is stored in a field. Every one of the 37
        // views gets the same treatment, so no view keeps a value in its plain tag slot.
        this.view0.setTag(null);
        this.view1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.view1.setTag(null);
        this.view10 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[10];
        this.view10.setTag(null);
        this.view11 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[11];
        this.view11.setTag(null);
        this.view12 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[12];
        this.view12.setTag(null);
        this.view13 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[13];
        this.view13.setTag(null);
        this.view14 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[14];
        this.view14.setTag(null);
        this.view15 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[15];
        this.view15.setTag(null);
        this.view16 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[16];
        this.view16.setTag(null);
        this.view17 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[17];
        this.view17.setTag(null);
        this.view18 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[18];
        this.view18.setTag(null);
        this.view19 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[19];
        this.view19.setTag(null);
        this.view2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.view2.setTag(null);
        this.view20 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[20];
        this.view20.setTag(null);
        this.view21 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[21];
        this.view21.setTag(null);
        this.view22 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[22];
        this.view22.setTag(null);
        this.view23 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[23];
        this.view23.setTag(null);
        this.view24 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[24];
        this.view24.setTag(null);
        this.view25 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[25];
        this.view25.setTag(null);
        this.view26 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[26];
        this.view26.setTag(null);
        this.view27 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[27];
        this.view27.setTag(null);
        this.view28 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[28];
        this.view28.setTag(null);
        this.view29 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[29];
        this.view29.setTag(null);
        this.view3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.view3.setTag(null);
        this.view30 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[30];
        this.view30.setTag(null);
        this.view31 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[31];
        this.view31.setTag(null);
        this.view32 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[32];
        this.view32.setTag(null);
        this.view33 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[33];
        this.view33.setTag(null);
        this.view34 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[34];
        this.view34.setTag(null);
        this.view35 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[35];
        this.view35.setTag(null);
        this.view36 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[36];
        this.view36.setTag(null);
        this.view4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.view4.setTag(null);
        this.view5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.view5.setTag(null);
        this.view6 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[6];
        this.view6.setTag(null);
        this.view7 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[7];
        this.view7.setTag(null);
        this.view8 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[8];
        this.view8.setTag(null);
        this.view9 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[9];
        this.view9.setTag(null);
        // Ties the root view to this binding object before any listener is created.
        setRootTag(root);
        // listeners
        clickListener205 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 31);
        // Each click listener is given this binding and an id. When the view is tapped, that id
        // arrives as sourceId in _internalCallbackOnClick. For example, clickListener217 carries
        // id 43, which selects convertNVT3Files.
        clickListener217 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 43);
        clickListener203 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 29);
        clickListener215 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 41);
        clickListener201 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 27);
        clickListener213 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 39);
        clickListener188 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 14);
        clickListener178 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        clickListener211 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 37);
        clickListener186 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 12);
        clickListener176 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        clickListener198 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 24);
        clickListener184 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 10);
        // Long-click listeners are built the same way but deliver their id to
        // _internalCallbackOnLongClick. Id 22 here selects setHumanDetectionSimulatingEnabled with
        // false.
        longClickListener196 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 22);
        clickListener182 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 8);
        longClickListener194 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 20);
        clickListener180 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        clickListener192 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 18);
        clickListener209 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 35);
        clickListener207 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 33);
        clickListener216 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 42);
        longClickListener206 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 32);
        clickListener214 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 40);
        longClickListener204 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 30);
        clickListener179 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        longClickListener212 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 38);
        clickListener202 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 28);
        clickListener177 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        clickListener199 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 25);
        longClickListener210 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 36);
        clickListener189 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 15);
        clickListener200 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 26);
        clickListener175 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        clickListener197 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 23);
        clickListener187 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 13);
        clickListener195 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 21);
        clickListener185 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 11);
        clickListener193 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 19);
        clickListener183 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 9);
        clickListener191 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 17);
        clickListener181 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        clickListener190 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 16);
        longClickListener208 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 34);
        // Runs only after all final listener fields are assigned, because the rebind it requests
        // attaches those listeners and would otherwise attach nulls.
        invalidateAll();
    }

    /**
     * Forces a full rebind. This is the only path that sets bit 0x2, which is the one bit
     * executeBindings checks before attaching listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending 0x1 presenter bit is dropped, which
                // is harmless because 0x2 already makes executeBindings do all of its work.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings; the view listeners are not attached
        // until that pass runs.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set. That includes the 0x1-only case, even though
     * executeBindings does nothing visible for that bit alone.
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
     * Generic setter used by code that knows only variable ids. Id 42 is the presenter; any other
     * id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            // The cast throws ClassCastException if a non-Presenter object is passed for id 42. A
            // null value is accepted and clears the presenter.
            setPresenter((com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and flags it dirty. The listeners read mPresenter on every event, so a
     * new presenter takes effect on the next tap even before any rebind runs.
     */
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter Presenter) {
        // Written outside the lock. Readers in the callback methods take a plain snapshot of this
        // field, so a tap racing with this call may see either the old or the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORed in so a pending 0x2 full rebind, such as the one set at construction, is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 42, the same id setVariable maps to the presenter.
        notifyPropertyChanged(42);
        // Schedules a rebind pass. With only bit 0x1 set, that pass clears the flags without
        // touching any view.
        super.requestRebind();
    }

    /**
     * Always reports no change, because the super call registered zero observed fields and so no
     * field id can refer to a tracked value.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, then applies them outside it, so a setter
     * that runs during the pass re-marks the flags for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;

        // Only the full-rebind bit wires listeners. In practice this happens on the first pass
        // after construction and again after any later invalidateAll, and each time it sets the
        // same listener objects on the same views.
        if ((dirtyFlags & 0x2L) != 0) {

            // Click listeners go through NvBindingUtils.setOnClick, while long-click listeners
            // below are set directly on the view. Id pairs for the tapped views: view1 to id 1,
            // view2 to 2, and so on up to view19 to 19; view20 to 21, view21 to 23, view27 to 29,
            // and view36 to 43.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view1, this.clickListener175);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view10, this.clickListener184);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view11, this.clickListener185);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view12, this.clickListener186);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view13, this.clickListener187);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view14, this.clickListener188);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view15, this.clickListener189);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view16, this.clickListener190);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view17, this.clickListener191);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view18, this.clickListener192);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view19, this.clickListener193);
            // view19 has a click listener with id 19 and a long-click listener with id 20. A tap
            // calls setFullRecord2YearsPackageEnabled with true and a long press calls it with
            // false.
            this.view19.setOnLongClickListener(this.longClickListener194);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view2, this.clickListener176);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view20, this.clickListener195);
            // view20 pairs id 21 with id 22: a tap enables and a long press disables
            // human-detection simulating.
            this.view20.setOnLongClickListener(this.longClickListener196);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view21, this.clickListener197);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view22, this.clickListener198);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view23, this.clickListener199);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view24, this.clickListener200);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view25, this.clickListener201);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view26, this.clickListener202);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view27, this.clickListener203);
            // view27 to view30 each pair a click id with the next even id. The tap shows a cloud
            // service intro for FULL_RECORD, RING_RECORD, MOTION_VIDEO or AI_MOTION_VIDEO, and the
            // long press shows the matching _TRIAL path.
            this.view27.setOnLongClickListener(this.longClickListener204);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view28, this.clickListener205);
            this.view28.setOnLongClickListener(this.longClickListener206);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view29, this.clickListener207);
            this.view29.setOnLongClickListener(this.longClickListener208);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view3, this.clickListener177);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view30, this.clickListener209);
            this.view30.setOnLongClickListener(this.longClickListener210);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view31, this.clickListener211);
            // view31 pairs id 37 with id 38: a tap simulates a motion event notification with true
            // and a long press with false.
            this.view31.setOnLongClickListener(this.longClickListener212);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view32, this.clickListener213);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view33, this.clickListener214);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view34, this.clickListener215);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view35, this.clickListener216);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view36, this.clickListener217);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view4, this.clickListener178);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view5, this.clickListener179);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view6, this.clickListener180);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view7, this.clickListener181);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view8, this.clickListener182);
            // view0, the root ScrollView, is the only mapped view that never gets a listener.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.view9, this.clickListener183);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a tap by callback id, passing the tapped view to the presenter. Every case
        // reads mPresenter once and skips the call when it is null, so taps before setPresenter,
        // or after it is set to null, do nothing.
        switch(sourceId) {
            // Id 1 comes from view1. This and the other single-argument cases forward only the
            // view, and the presenter decides what to do with it.
            case 1: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showAppDetail(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openAllNotificationChannelsSettings(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openAlarmNotificationSettings(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openCallNotificationSettings(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openGeneralNotificationSettings(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.startApp(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.quickLogin(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.simulateGeneralNotification(callbackArg_0);
                }
                break;
            }
            case 9: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.simulateCouponPopupWindow(callbackArg_0);
                }
                break;
            }
            case 10: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showTestActivity(callbackArg_0);
                }
                break;
            }
            case 11: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showTestDialogActivity(callbackArg_0);
                }
                break;
            }
            case 12: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showWebView(callbackArg_0);
                }
                break;
            }
            case 13: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.addDeviceQuickly(callbackArg_0);
                }
                break;
            }
            case 14: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showCloudServiceUpgradePrompt(callbackArg_0);
                }
                break;
            }
            case 15: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.testLocalMediaPlayer(callbackArg_0);
                }
                break;
            }
            case 16: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.testMultiCameraPlayer(callbackArg_0);
                }
                break;
            }
            case 17: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.testFloatingCameraPlayer(callbackArg_0);
                }
                break;
            }
            case 18: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.upgradeEspDeviceFirmware(callbackArg_0);
                }
                break;
            }
            case 19: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Id 19 from view19 passes true. The long-click case 20 on the same view
                    // passes false, giving one view an on action and an off action.
                    presenter.setFullRecord2YearsPackageEnabled(callbackArg_0, true);
                }
                break;
            }
            // Id 21 is the tap on view20. Its off counterpart is long-click id 22.
            case 21: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.setHumanDetectionSimulatingEnabled(callbackArg_0, true);
                }
                break;
            }
            case 23: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.viewLogWithinOneHour(callbackArg_0);
                }
                break;
            }
            case 24: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openFileBrowser(callbackArg_0);
                }
                break;
            }
            case 25: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.simulateUploadLogs(callbackArg_0);
                }
                break;
            }
            case 26: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.simulateOfflineDeviceWiFiConfig(callbackArg_0);
                }
                break;
            }
            case 27: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showLottieTest(callbackArg_0);
                }
                break;
            }
            case 28: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showSdcardInstructions(callbackArg_0);
                }
                break;
            }
            case 29: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Cases 29, 31, 33 and 35 all call showCloudServiceIntro and differ only in
                    // the DocsPath constant. Their long-click partners 30, 32, 34 and 36 pass the
                    // corresponding _TRIAL constant.
                    presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.FULL_RECORD);
                }
                break;
            }
            case 31: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.RING_RECORD);
                }
                break;
            }
            case 33: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.MOTION_VIDEO);
                }
                break;
            }
            case 35: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.AI_MOTION_VIDEO);
                }
                break;
            }
            // Id 37 is the tap on view31 and passes true. Long-click id 38 on the same view passes
            // false.
            case 37: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.simulateMotionEventNotification(callbackArg_0, true);
                }
                break;
            }
            case 39: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.simulateMissedCallNotification(callbackArg_0);
                }
                break;
            }
            case 40: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.simulateChatNotification(callbackArg_0);
                }
                break;
            }
            case 41: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.checkErrorCode(callbackArg_0);
                }
                break;
            }
            case 42: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.factoryReset(callbackArg_0);
                }
                break;
            }
            case 43: {
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.convertNVT3Files(callbackArg_0);
                }
                break;
            }
            // Reached for the long-click ids and any unknown id; these are ignored without error.
            default:
                break;
        }
    }
    /**
     * Dispatches a long press by callback id and returns the presenter's boolean result. That
     * result is what the view's long-click listener reports back to Android as whether the press
     * was consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // presenter, presenter1, presenter3, presenter5 and presenter7 are all read from
        // mPresenter at the start of the same call, so every case sees the same snapshot
        // regardless of which local it uses.
        com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
        // Stays false when the presenter is null or the id is unknown, so in those cases the long
        // press is reported as not consumed and the system can fall back to its default handling.
        boolean result = false;
        com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter1 = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;
        com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter3 = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull2 = false;
        com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter5 = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull3 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull4 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull5 = false;
        com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter7 = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull6 = false;

        // Only ids 20, 22, 30, 32, 34, 36 and 38 are handled. These are exactly the ids given to
        // the seven long-click listeners built in the constructor.
        switch(sourceId) {
            // Id 20, the long press on view19, is the off half of the pair whose tap (id 19)
            // passes true.
            case 20: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    result = presenter.setFullRecord2YearsPackageEnabled(callbackArg_0, false);
                }
                return result;
            }
            case 22: {
                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {
                    result = presenter1.setHumanDetectionSimulatingEnabled(callbackArg_0, false);
                }
                return result;
            }
            case 30: {
                presenterJavaLangObjectNull2 = (presenter3) != (null);
                if (presenterJavaLangObjectNull2) {
                    // Id 30 is the long press on view27. It shows the FULL_RECORD_TRIAL intro,
                    // while a tap on the same view shows FULL_RECORD.
                    result = presenter3.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.FULL_RECORD_TRIAL);
                }
                return result;
            }
            case 32: {
                presenterJavaLangObjectNull3 = (presenter5) != (null);
                if (presenterJavaLangObjectNull3) {
                    result = presenter5.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.RING_RECORD_TRIAL);
                }
                return result;
            }
            case 34: {
                presenterJavaLangObjectNull4 = (presenter7) != (null);
                if (presenterJavaLangObjectNull4) {
                    result = presenter7.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.MOTION_VIDEO_TRIAL);
                }
                return result;
            }
            case 36: {
                presenterJavaLangObjectNull5 = (presenter) != (null);
                if (presenterJavaLangObjectNull5) {
                    result = presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.AI_MOTION_VIDEO_TRIAL);
                }
                return result;
            }
            case 38: {
                presenterJavaLangObjectNull6 = (presenter1) != (null);
                if (presenterJavaLangObjectNull6) {
                    // Id 38 is the long press on view31. It passes false, the opposite of the true
                    // passed by tap id 37.
                    result = presenter1.simulateMotionEventNotification(callbackArg_0, false);
                }
                return result;
            }
            // Returns the initial false for any id this method does not handle, including every
            // click id.
            default: {
                return result;
            }
        }
    }
}
