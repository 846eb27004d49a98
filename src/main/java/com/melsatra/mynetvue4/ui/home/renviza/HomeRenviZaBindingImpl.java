/*
 * Binds the home screen's tab bar. Six radio-button tabs get their visibility from per-tab
 * ObservableBoolean flags read through HomePageTab, and the discovery and profile tabs switch
 * their top drawable between a badged and a plain selector. Changes come in through setModel or
 * through onFieldChange when a registered observable fires, and each path ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object lock, re-reads and re-registers only the observables whose bits are set, and writes only
 * the views they affect. invalidateAll sets the one bit that every block tests, which forces a
 * full pass.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.melsatra.mynetvue4.R;

public class HomeRenviZaBindingImpl extends HomeRenviZaBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views found by id to their slots in the bindings array: title bar to 7,
        // tab indicator group to 8 and view pager to 9. Slots 0 to 6 hold the root and the six
        // tabs, which are located through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.tabs_indicator, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Scans the inflated root for 10 views, indices 0 to 9, using the id table above, and hands
     * the resulting array to the private constructor.
     */
    public HomeRenviZaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeRenviZaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching the registration ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[8]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags were needed only so mapBindings could find these views; the fields now hold the
        // references, so the tags are cleared.
        this.mboundView0.setTag(null);
        this.tabDiscovery.setTag(null);
        this.tabHome.setTag(null);
        this.tabOemHome.setTag(null);
        this.tabProfile.setTag(null);
        this.tabServices.setTag(null);
        this.tabStore.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass so every tab gets its visibility and drawable before any
        // observable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 means everything is dirty, because each mask in executeBindings
                // includes it. Assigning instead of OR-ing replaces the all-ones value the field
                // starts with, leaving only this bit set.
                mDirtyFlags = 0x400L;
        }
        // The rebind request is made outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value. executeBindings
            // zeroes the field, so after a pass this returns false until a setter or an observable
            // marks something again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 31 goes to setModel and 42 to setPresenter. Any other id returns
        // false, and a value of the wrong type fails the cast with a ClassCastException.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.home.renviza.HomeRenvizaPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x100 is tested only by the discovery-drawable block (mask 0x540). Replacing the
            // model therefore reloads only that tab's icon and moves the listener to the new
            // model's discoveryDataUpdated.
            mDirtyFlags |= 0x100L;
        }
        // Observers of the binding are told about the change under the same id that setVariable
        // uses for the model.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.renviza.HomeRenvizaPresenter Presenter) {
        // Stores the presenter without setting a dirty bit or requesting a rebind. No view update
        // in executeBindings reads it.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires. localFieldId is the slot it was registered
        // under in executeBindings, and slot n sets bit 1 << n, from 0x1 for slot 0 to 0x80 for
        // slot 7. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHomePageTabOEMDEVICESVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHomePageTabPROFILEBadged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHomePageTabSTOREVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHomePageTabDEVICESVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHomePageTabDISCOVERYVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHomePageTabSERVICESVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelDiscoveryDataUpdated((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeHomePageTabPROFILEVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomePageTabOEMDEVICESVisible(androidx.databinding.ObservableBoolean HomePageTabOEMDEVICESVisible, int fieldId) {
        // Each handler reacts only to fieldId 0, which ObservableBoolean sends when its value is
        // set. Returning true tells the base class to schedule a rebind, and any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabPROFILEBadged(androidx.databinding.ObservableBoolean HomePageTabPROFILEBadged, int fieldId) {
        // Slot 1 is the profile badge flag. Its bit 0x2 drives only the profile drawable block
        // (mask 0x402), not the profile visibility block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabSTOREVisible(androidx.databinding.ObservableBoolean HomePageTabSTOREVisible, int fieldId) {
        // Slot 2 is the store tab's visibility, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabDEVICESVisible(androidx.databinding.ObservableBoolean HomePageTabDEVICESVisible, int fieldId) {
        // Slot 3 is the DEVICES visibility flag, bit 0x8, which executeBindings applies to
        // tabHome.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabDISCOVERYVisible(androidx.databinding.ObservableBoolean HomePageTabDISCOVERYVisible, int fieldId) {
        // Slot 4 is the discovery tab's visibility, bit 0x10. It is kept apart from the discovery
        // drawable bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabSERVICESVisible(androidx.databinding.ObservableBoolean HomePageTabSERVICESVisible, int fieldId) {
        // Slot 5 is the services tab's visibility, bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDiscoveryDataUpdated(androidx.databinding.ObservableBoolean ModelDiscoveryDataUpdated, int fieldId) {
        // Slot 6 is the model's discoveryDataUpdated flag, bit 0x40. It is the only slot whose
        // observable depends on the current model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabPROFILEVisible(androidx.databinding.ObservableBoolean HomePageTabPROFILEVisible, int fieldId) {
        // Slot 7 is the profile tab's visibility, bit 0x80, separate from the profile badge in
        // slot 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset in one locked step. A change that arrives while the
            // views are being updated sets fresh bits and leads to another pass, instead of being
            // wiped by a later reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // HomePageTab.OEM_DEVICES.visible
        androidx.databinding.ObservableBoolean homePageTabOEMDEVICESVisible = null;
        // HomePageTab.DEVICES.visible
        androidx.databinding.ObservableBoolean homePageTabDEVICESVisible = null;
        // HomePageTab.PROFILE.badged
        androidx.databinding.ObservableBoolean homePageTabPROFILEBadged = null;
        // HomePageTab.PROFILE.visible
        androidx.databinding.ObservableBoolean homePageTabPROFILEVisible = null;
        // HomePageTab.SERVICES.visible
        androidx.databinding.ObservableBoolean homePageTabSERVICESVisible = null;
        // HomePageTab.STORE.visible
        androidx.databinding.ObservableBoolean homePageTabSTOREVisible = null;
        // HomePageTab.DISCOVERY.visible
        androidx.databinding.ObservableBoolean homePageTabDISCOVERYVisible = null;
        // model
        HomeRenviZaModel model = mModel;
        // model != null ? model.discoveryDataUpdated : null
        androidx.databinding.ObservableBoolean modelDiscoveryDataUpdated = null;
        // HomePageTab.STORE.visible.get() ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONE = 0;
        // HomePageTab.OEM_DEVICES.visible.get() ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONE1 = 0;
        // HomePageTab.DISCOVERY.visible.get() ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONE2 = 0;
        // HomePageTab.SERVICES.visible.get() ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONE3 = 0;
        // HomePageTab.DEVICES.visible.get() ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONE4 = 0;
        // HomePageTab.PROFILE.visible.get() ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONE5 = 0;
        // Each flag starts false, so a missing observable, whether from a null model or a null
        // getter result, gives View.GONE or the plain, unbadged drawable.
        boolean javaLangBooleanFalseHomePageTabOEMDEVICESVisible = false;
        boolean javaLangBooleanFalseHomePageTabPROFILEBadged = false;
        boolean javaLangBooleanFalseHomePageTabSTOREVisible = false;
        boolean javaLangBooleanFalseHomePageTabDEVICESVisible = false;
        boolean javaLangBooleanFalseHomePageTabDISCOVERYVisible = false;
        boolean javaLangBooleanFalseHomePageTabSERVICESVisible = false;
        boolean javaLangBooleanFalseHomePageTabPROFILEVisible = false;
        boolean javaLangBooleanFalseModelDiscoveryDataUpdated = false;
        // model.discoveryDataUpdated.get() ? @drawable/nv_v6_home_tab_discovery_badge_selector : @drawable/nv_v6_home_tab_discovery_selector
        android.graphics.drawable.Drawable drawableTabDiscovery = null;
        // HomePageTab.PROFILE.badged.get() ? @drawable/nv_v6_home_tab_profile_badged_selector : @drawable/nv_v6_home_tab_profile_selector
        android.graphics.drawable.Drawable drawableTabProfile = null;

        // Mask 0x540 is the model variable (0x100) plus discoveryDataUpdated (0x40) plus
        // invalidate-all (0x400). For example, setModel sets only 0x100, so this block runs while
        // the masks 0x401 to 0x480 all AND to zero and are skipped.
        if ((dirtyFlags & 0x540L) != 0) {

                if (model != null) {
                    // read model.discoveryDataUpdated
                    modelDiscoveryDataUpdated = model.discoveryDataUpdated;
                }
                // Registering in slot 6 moves the listener from any earlier model's observable to
                // the current one. With a null model the slot gets null and stops listening.
                updateRegistration(6, modelDiscoveryDataUpdated);


                // A null or false flag picks nv_v6_home_tab_discovery_selector and a true flag
                // picks the badge variant. The drawable is loaded with the tab's own context.
                if (modelDiscoveryDataUpdated != null) {
                    // read model.discoveryDataUpdated.get()
                    javaLangBooleanFalseModelDiscoveryDataUpdated = modelDiscoveryDataUpdated.get();
                }
            // This repeats the outer test, so it always passes here. It records the branch taken
            // in bits above 0x400 of the local copy only, and the field is not touched.
            if((dirtyFlags & 0x540L) != 0) {
                if(javaLangBooleanFalseModelDiscoveryDataUpdated) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read model.discoveryDataUpdated.get() ? @drawable/nv_v6_home_tab_discovery_badge_selector : @drawable/nv_v6_home_tab_discovery_selector
                drawableTabDiscovery = AppCompatResources.getDrawable(tabDiscovery.getContext()
                    , javaLangBooleanFalseModelDiscoveryDataUpdated ? R.drawable.nv_v6_home_tab_discovery_badge_selector : R.drawable.nv_v6_home_tab_discovery_selector);
        }
        // OEM devices tab: slot 0, bit 0x1. The getter is re-read on each pass, so if HomePageTab
        // returns a different ObservableBoolean, updateRegistration moves the listener to it.
        if ((dirtyFlags & 0x401L) != 0) {

                // read HomePageTab.OEM_DEVICES.visible
                homePageTabOEMDEVICESVisible = HomePageTab.OEM_DEVICES.getVisible();
                updateRegistration(0, homePageTabOEMDEVICESVisible);


                // True maps to View.VISIBLE, and false or null maps to View.GONE, so a hidden tab
                // takes no space in the bar.
                if (homePageTabOEMDEVICESVisible != null) {
                    // read HomePageTab.OEM_DEVICES.visible.get()
                    javaLangBooleanFalseHomePageTabOEMDEVICESVisible = homePageTabOEMDEVICESVisible.get();
                }
            if((dirtyFlags & 0x401L) != 0) {
                if(javaLangBooleanFalseHomePageTabOEMDEVICESVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read HomePageTab.OEM_DEVICES.visible.get() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE1 = ((javaLangBooleanFalseHomePageTabOEMDEVICESVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Profile badge: slot 1, bit 0x2. It chooses between the badged and plain profile
        // selectors in the same way the discovery icon does.
        if ((dirtyFlags & 0x402L) != 0) {

                // read HomePageTab.PROFILE.badged
                homePageTabPROFILEBadged = HomePageTab.PROFILE.getBadged();
                updateRegistration(1, homePageTabPROFILEBadged);


                if (homePageTabPROFILEBadged != null) {
                    // read HomePageTab.PROFILE.badged.get()
                    javaLangBooleanFalseHomePageTabPROFILEBadged = homePageTabPROFILEBadged.get();
                }
            if((dirtyFlags & 0x402L) != 0) {
                if(javaLangBooleanFalseHomePageTabPROFILEBadged) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read HomePageTab.PROFILE.badged.get() ? @drawable/nv_v6_home_tab_profile_badged_selector : @drawable/nv_v6_home_tab_profile_selector
                drawableTabProfile = AppCompatResources.getDrawable(tabProfile.getContext()
                    , javaLangBooleanFalseHomePageTabPROFILEBadged ? R.drawable.nv_v6_home_tab_profile_badged_selector : R.drawable.nv_v6_home_tab_profile_selector);
        }
        // Store tab: slot 2, bit 0x4. The result feeds tabStore's visibility.
        if ((dirtyFlags & 0x404L) != 0) {

                // read HomePageTab.STORE.visible
                homePageTabSTOREVisible = HomePageTab.STORE.getVisible();
                updateRegistration(2, homePageTabSTOREVisible);


                if (homePageTabSTOREVisible != null) {
                    // read HomePageTab.STORE.visible.get()
                    javaLangBooleanFalseHomePageTabSTOREVisible = homePageTabSTOREVisible.get();
                }
            if((dirtyFlags & 0x404L) != 0) {
                if(javaLangBooleanFalseHomePageTabSTOREVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read HomePageTab.STORE.visible.get() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((javaLangBooleanFalseHomePageTabSTOREVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // DEVICES flag: slot 3, bit 0x8. Its result is applied to tabHome below.
        if ((dirtyFlags & 0x408L) != 0) {

                // read HomePageTab.DEVICES.visible
                homePageTabDEVICESVisible = HomePageTab.DEVICES.getVisible();
                updateRegistration(3, homePageTabDEVICESVisible);


                if (homePageTabDEVICESVisible != null) {
                    // read HomePageTab.DEVICES.visible.get()
                    javaLangBooleanFalseHomePageTabDEVICESVisible = homePageTabDEVICESVisible.get();
                }
            if((dirtyFlags & 0x408L) != 0) {
                if(javaLangBooleanFalseHomePageTabDEVICESVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read HomePageTab.DEVICES.visible.get() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE4 = ((javaLangBooleanFalseHomePageTabDEVICESVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Discovery visibility: slot 4, bit 0x10. Because this is separate from the 0x540 block, a
        // visibility change does not reload the discovery icon.
        if ((dirtyFlags & 0x410L) != 0) {

                // read HomePageTab.DISCOVERY.visible
                homePageTabDISCOVERYVisible = HomePageTab.DISCOVERY.getVisible();
                updateRegistration(4, homePageTabDISCOVERYVisible);


                if (homePageTabDISCOVERYVisible != null) {
                    // read HomePageTab.DISCOVERY.visible.get()
                    javaLangBooleanFalseHomePageTabDISCOVERYVisible = homePageTabDISCOVERYVisible.get();
                }
            if((dirtyFlags & 0x410L) != 0) {
                if(javaLangBooleanFalseHomePageTabDISCOVERYVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read HomePageTab.DISCOVERY.visible.get() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE2 = ((javaLangBooleanFalseHomePageTabDISCOVERYVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Services tab: slot 5, bit 0x20.
        if ((dirtyFlags & 0x420L) != 0) {

                // read HomePageTab.SERVICES.visible
                homePageTabSERVICESVisible = HomePageTab.SERVICES.getVisible();
                updateRegistration(5, homePageTabSERVICESVisible);


                if (homePageTabSERVICESVisible != null) {
                    // read HomePageTab.SERVICES.visible.get()
                    javaLangBooleanFalseHomePageTabSERVICESVisible = homePageTabSERVICESVisible.get();
                }
            if((dirtyFlags & 0x420L) != 0) {
                if(javaLangBooleanFalseHomePageTabSERVICESVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read HomePageTab.SERVICES.visible.get() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE3 = ((javaLangBooleanFalseHomePageTabSERVICESVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Profile visibility: slot 7, bit 0x80. A badge change (slot 1) does not run this block,
        // and a visibility change does not reload the profile drawable.
        if ((dirtyFlags & 0x480L) != 0) {

                // read HomePageTab.PROFILE.visible
                homePageTabPROFILEVisible = HomePageTab.PROFILE.getVisible();
                updateRegistration(7, homePageTabPROFILEVisible);


                if (homePageTabPROFILEVisible != null) {
                    // read HomePageTab.PROFILE.visible.get()
                    javaLangBooleanFalseHomePageTabPROFILEVisible = homePageTabPROFILEVisible.get();
                }
            if((dirtyFlags & 0x480L) != 0) {
                if(javaLangBooleanFalseHomePageTabPROFILEVisible) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read HomePageTab.PROFILE.visible.get() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE5 = ((javaLangBooleanFalseHomePageTabPROFILEVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x540L) != 0) {

            // Each write is guarded by the same mask that computed its value, so views whose bits
            // are clear keep what an earlier pass gave them.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tabDiscovery, drawableTabDiscovery);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // The discovery tab's visibility follows the 0x10 flag on its own, apart from its
            // drawable.
            this.tabDiscovery.setVisibility(viewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // tabHome's visibility comes from HomePageTab.DEVICES.
            this.tabHome.setVisibility(viewVISIBLEViewGONE4);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // tabOemHome's visibility comes from HomePageTab.OEM_DEVICES.
            this.tabOemHome.setVisibility(viewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            // The profile drawable changes only when the badge flag (0x2) or invalidate-all is
            // dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tabProfile, drawableTabProfile);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // The profile tab's visibility follows slot 7, separately from its badge.
            this.tabProfile.setVisibility(viewVISIBLEViewGONE5);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            // tabServices shows or hides according to the SERVICES flag.
            this.tabServices.setVisibility(viewVISIBLEViewGONE3);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // tabStore shows or hides according to the STORE flag.
            this.tabStore.setVisibility(viewVISIBLEViewGONE);
        }
    }

}
