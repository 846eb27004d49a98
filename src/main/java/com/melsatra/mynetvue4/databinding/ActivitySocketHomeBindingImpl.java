/*
 * Keeps the socket home screen's views in step with a SocketHomeModel. Calling setModel, or a
 * change in one of the model's three observable fields, sets bits in mDirtyFlags and asks for a
 * rebind; executeBindings later reads those bits, pulls current values from the model and rewrites
 * only the views whose inputs changed. The image and status text depend on both online and on:
 * offline takes priority and shows the offline pair, otherwise the on state picks the turn-on or
 * turn-off pair. The progress ring shows 100 or 0 depending on the on state, its shadow color
 * follows online, and the text view at index 4 shows countdownText.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Local field ids 0, 1 and 2, given to updateRegistration in executeBindings, stand for
 * countdownText, online and on, and onFieldChange maps them back in the same order.
 */
public class ActivitySocketHomeBindingImpl extends ActivitySocketHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by a binding tag, and each value is the view's
        // index in the array mapBindings returns: title_bar lands in slot 5, timer in 6 and
        // countdown in 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.timer, 6);
        sViewsWithIds.put(R.id.countdown, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivitySocketHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root sits at index 0, the tagged views at 1 to
        // 4 and the id-mapped views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySocketHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding may register, one for each model field
        // it watches. The casts pass slots 7, 2, 1, 3, 6 and 5 in the order the base constructor
        // declares its view parameters.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.melsatra.android.view.ProgressRingView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.melsatra.mynetvue4.view.NVTitleBar2) bindings[5]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.mainImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressRingView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // The first pass refreshes every bound view because every view update in executeBindings
        // tests a mask that includes 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone already reaches every view, so
                // any earlier bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id setModel also passes to notifyPropertyChanged. Any other id returns false,
        // so the caller can tell that the variable does not belong to this layout.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.esp.SocketHomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.SocketHomeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 makes executeBindings recompute every model-derived value, because each
            // field mask it tests includes 0x8. The new model's fields replace the old ones in
            // their slots when executeBindings calls updateRegistration.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for countdownText, 1
        // for online and 2 for on.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCountdownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelOnline((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCountdownText(androidx.databinding.ObservableField<java.lang.String> ModelCountdownText, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField and ObservableBoolean report
        // from set. Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnline(androidx.databinding.ObservableBoolean ModelOnline, int fieldId) {
        // Bit 0x2 feeds the progress ring's shadow color and, through the 0x1e mask, the choice
        // between the offline and the on-state image and text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOn(androidx.databinding.ObservableBoolean ModelOn, int fieldId) {
        // Bit 0x4 feeds the ring's progress value and, through the on-state branch bits, the
        // online text and image.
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
            // Taking and zeroing the flags in one locked step means a change that lands during
            // this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.esp.SocketHomeModel Model = mModel;
        java.lang.String countdownTextJavaLangString = null;
        int ModelOnGetAndroidColorTransparentProgressRingViewGetColorR_color_nv_ued_white_transparent_2Android106169402 = 0;
        androidx.databinding.ObservableField<java.lang.String> ModelCountdownText = null;
        androidx.databinding.ObservableBoolean ModelOnline = null;
        android.graphics.drawable.Drawable mainImageModelOnContextGetDrawableModelOnR_drawable_socket_home_turn_onR_drawable_socket_home_turn_offDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP = null;
        boolean ModelOffline = false;
        boolean ModelOnline1 = false;
        boolean ModelOn = false;
        boolean ModelOn1 = false;
        androidx.databinding.ObservableBoolean ModelOn11 = null;
        int ModelOn11_1 = 0;

        // 0x1f covers any of the four model flags plus the full-refresh bit 0x10. Each sub-mask
        // below includes 0x8 and 0x10, so a new model or a full refresh reaches every branch.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is countdownText, model or all. A null model or a null field leaves the text
            // null.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read model.countdownText
                    ModelCountdownText = (Model != null) ? Model.countdownText : null;
                    // Re-registering slot 0 on every pass keeps the listener attached to the
                    // current model's field, so a model that has been replaced stops driving this
                    // view.
                    updateRegistration(0, ModelCountdownText);


                    if (ModelCountdownText != null) {
                        // read model.countdownText.get()
                        countdownTextJavaLangString = ModelCountdownText.get();
                    }
            }
            // 0x1e is online, on, model or all. The image and text depend on both fields, so a
            // change in either one re-derives the offline choice. With a null model, ModelOnline1
            // stays false and the screen shows as offline.
            if ((dirtyFlags & 0x1eL) != 0) {


                    // read model.online
                    ModelOnline = (Model != null) ? Model.online : null;
                    updateRegistration(1, ModelOnline);


                    if (ModelOnline != null) {
                        // read model.online.get()
                        ModelOnline1 = ModelOnline.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(ModelOnline1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read !model.online.get()
                    ModelOffline = !ModelOnline1;
                // Records the branch in high bits of the local copy: offline sets 0x40 and 0x400,
                // online sets 0x20 and 0x200. Only the online bits enable the 0x220 block below,
                // which builds the on-state text and image.
                if((dirtyFlags & 0x1eL) != 0) {
                    if(ModelOffline) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // Online gives the progress ring a semi-transparent white shadow and offline a
                // fully transparent one. This runs only when online, model or all is dirty.
                if((dirtyFlags & 0x1aL) != 0) {
                    // read model.online.get() ? @color/nv_ued_white_transparent_2 : @color/transparent
                    ModelOnGetAndroidColorTransparentProgressRingViewGetColorR_color_nv_ued_white_transparent_2Android106169402 = ((ModelOnline1) ? (getColorFromResource(progressRingView, R.color.nv_ued_white_transparent_2)) : (getColorFromResource(progressRingView, R.color.transparent)));
                }
            }
            // 0x1c is on, model or all. It drives the ring's progress, which is 100 when on and 0
            // when off or when the model or field is null.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read model.on
                    ModelOn11 = (Model != null) ? Model.on : null;
                    updateRegistration(2, ModelOn11);


                    if (ModelOn11 != null) {
                        // read model.on.get()
                        ModelOn = ModelOn11.get();
                    }
                if((dirtyFlags & 0x20L) != 0) {
                    if(ModelOn) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(ModelOn) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(ModelOn) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read model.on.get() ? 100 : 0
                    ModelOn11_1 = ModelOn ? 100 : 0;
            }
        }
        java.lang.String statusTextTextAndroidStringSocketHomeTextOfflineModelOnStatusTextResourcesGetStringR_string_SocketHome_Text_OfflineModelOnGetStatusTextResourcesGetStringR_string_SocketHome_Text_TurnOnDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP = null;
        java.lang.String statusTextTextModelOnInitStatusStatusTextResourcesGetStringR_string_SocketHome_Text_TurnOnStatusTextResourcesGetStringR_string_SocketHome_Text_TurnOffDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP = null;

        // Runs only when this pass found the device online. model.on is read again into ModelOn1
        // because the 0x1c block may have been skipped. For example, if only online flips from
        // false to true, dirty is 0x2, 0x1c & 0x2 is 0 and ModelOn keeps its default false;
        // without this read the status would show turn-off while the socket is on.
        if ((dirtyFlags & 0x220L) != 0) {


                // read model.on
                ModelOn11 = (Model != null) ? Model.on : null;
                updateRegistration(2, ModelOn11);


                if (ModelOn11 != null) {
                    // read model.on.get()
                    ModelOn1 = ModelOn11.get();
                }
            if((dirtyFlags & 0x20L) != 0) {
                if(ModelOn1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(ModelOn1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(ModelOn1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Builds the turn-on or turn-off string for the online case. The 0x1e merge below uses
            // it only when ModelOffline is false.
            if((dirtyFlags & 0x20L) != 0) {

                    // read model.on.get() ? @string/SocketHome_Text_TurnOn : @string/SocketHome_Text_TurnOff
                    statusTextTextModelOnInitStatusStatusTextResourcesGetStringR_string_SocketHome_Text_TurnOnStatusTextResourcesGetStringR_string_SocketHome_Text_TurnOffDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP = ((ModelOn1) ? (statusText.getResources().getString(R.string.SocketHome_Text_TurnOn)) : (statusText.getResources().getString(R.string.SocketHome_Text_TurnOff)));
            }
            // AppCompatResources loads the drawable so that vector drawables also work on older
            // platform versions.
            if((dirtyFlags & 0x200L) != 0) {

                    // read model.on.get() ? @drawable/socket_home_turn_on : @drawable/socket_home_turn_off
                    mainImageModelOnContextGetDrawableModelOnR_drawable_socket_home_turn_onR_drawable_socket_home_turn_offDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP = androidx.appcompat.content.res.AppCompatResources.getDrawable(mainImage.getContext(), (ModelOn1) ? R.drawable.socket_home_turn_on : R.drawable.socket_home_turn_off);
            }
        }
        android.graphics.drawable.Drawable mainImageModelOnContextGetDrawableModelOnR_drawable_socket_home_turn_onR_drawable_socket_home_turn_offDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP1 = null;

        // Merges the two cases: offline overrides the on state with its own string and image,
        // otherwise the on-based values from the 0x220 block are used. Trace: with dirty 0x4,
        // online true and on true, offline is false, bits 0x20 and 0x200 are set, and the turn-on
        // string and socket_home_turn_on image are applied.
        if ((dirtyFlags & 0x1eL) != 0) {



            if(ModelOffline) {
                    // read @string/SocketHome_Text_Offline
                    statusTextTextAndroidStringSocketHomeTextOfflineModelOnStatusTextResourcesGetStringR_string_SocketHome_Text_OfflineModelOnGetStatusTextResourcesGetStringR_string_SocketHome_Text_TurnOnDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP = statusText.getResources().getString(R.string.SocketHome_Text_Offline);
                    // read @drawable/socket_home_offline
                    mainImageModelOnContextGetDrawableModelOnR_drawable_socket_home_turn_onR_drawable_socket_home_turn_offDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mainImage.getContext(), R.drawable.socket_home_offline);
            }
            else {
                    // read model.on.get() ? @string/SocketHome_Text_TurnOn : @string/SocketHome_Text_TurnOff
                    statusTextTextAndroidStringSocketHomeTextOfflineModelOnStatusTextResourcesGetStringR_string_SocketHome_Text_OfflineModelOnGetStatusTextResourcesGetStringR_string_SocketHome_Text_TurnOnDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP = statusTextTextModelOnInitStatusStatusTextResourcesGetStringR_string_SocketHome_Text_TurnOnStatusTextResourcesGetStringR_string_SocketHome_Text_TurnOffDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP;
                    // read model.on.get() ? @drawable/socket_home_turn_on : @drawable/socket_home_turn_off
                    mainImageModelOnContextGetDrawableModelOnR_drawable_socket_home_turn_onR_drawable_socket_home_turn_offDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP1 = mainImageModelOnContextGetDrawableModelOnR_drawable_socket_home_turn_onR_drawable_socket_home_turn_offDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP;
            }
        }
        // Image and text are written under the same mask that decided offline, so a pass updates
        // both or neither.
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mainImage, mainImageModelOnContextGetDrawableModelOnR_drawable_socket_home_turn_onR_drawable_socket_home_turn_offDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextTextAndroidStringSocketHomeTextOfflineModelOnStatusTextResourcesGetStringR_string_SocketHome_Text_OfflineModelOnGetStatusTextResourcesGetStringR_string_SocketHome_Text_TurnOnDatabindingAndroidxDatabindingViewDataBindingSDK_INTBuildVERSION_CODESLOLLIPOP);
        }
        // The countdown text goes to the view at index 4 only when countdownText, model or all is
        // dirty.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, countdownTextJavaLangString);
        }
        // ModelOn11_1 passes 100 or 0, and NvBindingUtils decides how the ring draws that value.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setProgress(this.progressRingView, ModelOn11_1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setPrvOutterShadowColor(this.progressRingView, ModelOnGetAndroidColorTransparentProgressRingViewGetColorR_color_nv_ued_white_transparent_2Android106169402);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.countdownText
        flag 1 (0x2L): model.online
        flag 2 (0x4L): model.on
        flag 3 (0x8L): model
    flag mapping end*/
}
