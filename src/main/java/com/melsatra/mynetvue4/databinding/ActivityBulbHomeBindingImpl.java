/*
 * Pushes a BulbHomeModel's observable power, online, brightness and ring-colour state onto the
 * bulb home views. setModel and the four change handlers only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the lock, reads only the
 * fields whose bits are set, re-registers listeners on them through updateRegistration, and writes
 * only the views whose inputs changed. The low bits name what changed. Higher bits, set during a
 * pass, record which side of each online or on condition was taken, so later steps know which
 * values they still need.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.esp.BulbHomeModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.view.NVTitleBar2;
import com.melsatra.mynetvue4.view.NvSeekBar;

public class ActivityBulbHomeBindingImpl extends ActivityBulbHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar and the timer are found by id, in slots nine and ten. Slots one to
        // eight are views found through their layout tags.
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.timer, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView6;

    public ActivityBulbHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root at zero, eight tagged views, and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBulbHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields match the registration slots used below: 0 is ringColor, 1 is
        // online, 2 is brightness and 3 is on.
        super(bindingComponent, root, 4
            , (NvSeekBar) bindings[5]
            , (LinearLayout) bindings[8]
            , (ProgressRingView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[10]
            , (NVTitleBar2) bindings[9]
            , (LinearLayout) bindings[7]
            );
        // Tags are cleared on the views mapped through them, while the title bar and the timer,
        // found by id, keep theirs.
        this.brightness.setTag(null);
        this.colorControl.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.progressRingView.setTag(null);
        this.statusText.setTag(null);
        this.whiteControl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Every group mask tested in executeBindings
                // (0x3b, 0x3a, 0x32, 0x34, 0x38) includes it, so the next pass recomputes and
                // writes every bound view.
                mDirtyFlags = 0x20L;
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
        // 31 is the same id that setModel announces through notifyPropertyChanged. Any other id
        // returns false and leaves the binding unchanged.
        if (31 == variableId) {
            setModel((BulbHomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BulbHomeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 marks the model itself as replaced, and every group mask includes it. So the
            // next pass re-reads all four fields and moves each registration slot to the new
            // model's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot given to updateRegistration. Each handler sets the matching
        // low bit: slot 0 sets 0x1, 1 sets 0x2, 2 sets 0x4 and 3 sets 0x8.
        switch (localFieldId) {
            case 0: {
                return onChangeModelRingColor((ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeModelOnline((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeModelBrightness((ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeModelOn((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeModelRingColor(ObservableInt ModelRingColor, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty. Any other id
        // returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnline(ObservableBoolean ModelOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBrightness(ObservableInt ModelBrightness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOn(ObservableBoolean ModelOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BulbHomeModel model = mModel;
        boolean modelOffline;
        int mboundView6Visibility;
        int modelBrightness;
        ObservableBoolean modelOn;
        boolean on;
        int controlVisibility;
        String lightHint;
        int brightnessVisibility;
        // 0x3f covers all six low bits. With none set, every local keeps its default and no view
        // is written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x3b leaves out brightness. Online feeds the ring, the status text and the
            // mboundView6 row, but not the seek bar progress.
            if ((dirtyFlags & 0x3bL) != 0) {
                // read model.online
                ObservableBoolean modelOnline;
                if (model != null) {
                    modelOnline = model.online;
                } else {
                    modelOnline = null;
                }
                // The slot is re-registered on every pass that reads the field, so after setModel
                // slot 1 follows the new model's online field. With a null model the slot holds
                // null.
                updateRegistration(1, modelOnline);
                boolean online;
                if (modelOnline != null) {
                    online = modelOnline.get();
                } else {
                    // A missing model or field counts as offline, which selects the offline text
                    // and the offline ring colours below.
                    online = false;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= online ? 0x8000L : 0x4000L;
                }
                modelOffline = !online;
                if ((dirtyFlags & 0x3bL) != 0) {
                    // Offline sets 0x200 and 0x2000000, and online sets 0x100 and 0x1000000. The
                    // online bits later make the ring's progress and shadow colours depend on the
                    // on state.
                    if (modelOffline) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // 0x100000 is the online side for the status text, and only it later makes the
                // on/off status string get read.
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (modelOffline) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // offline hides the row as INVISIBLE
                mboundView6Visibility = (dirtyFlags & 0x32L) != 0 && !online ? 4 : 0;
            } else {
                mboundView6Visibility = 0;
                modelOffline = false;
            }
            // The mask 0x34 means brightness, model or invalidate-all changed. A null model or
            // field gives progress 0.
            if ((dirtyFlags & 0x34L) != 0) {
                // read model.brightness.get()
                ObservableInt modelBrightnessField;
                if (model != null) {
                    modelBrightnessField = model.brightness;
                } else {
                    modelBrightnessField = null;
                }
                updateRegistration(2, modelBrightnessField);
                if (modelBrightnessField != null) {
                    modelBrightness = modelBrightnessField.get();
                } else {
                    modelBrightness = 0;
                }
            } else {
                modelBrightness = 0;
            }
            // The mask 0x38 means on, model or invalidate-all changed.
            long onDirty = dirtyFlags & 0x38L;
            if (onDirty != 0) {
                // read model.on.get()
                if (model != null) {
                    modelOn = model.on;
                } else {
                    modelOn = null;
                }
                updateRegistration(3, modelOn);
                if (modelOn != null) {
                    on = modelOn.get();
                } else {
                    on = false;
                }
                if (onDirty != 0) {
                    if (on) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // The on/off choice for the status text (0x20000 or 0x10000) is recorded only when
                // the status text took its online branch.
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (on) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // model.on.get() ? View.VISIBLE : View.GONE
                controlVisibility = on ? 0 : 8;
                // Example: with on false, controlVisibility is 8 (GONE) for colorControl and
                // whiteControl, brightnessVisibility is 4 (INVISIBLE) for brightness and
                // mboundView4, and the light-off hint is chosen.
                lightHint = mboundView3.getResources().getString(on
                        ? R.string.SmartLighting_Text_LightOnHint : R.string.SmartLighting_Text_LightOffHint);
                // model.on.get() ? View.VISIBLE : View.INVISIBLE
                brightnessVisibility = on ? 0 : 4;
            } else {
                // These defaults are never written, because the 0x38 view block below is skipped.
                modelOn = null;
                lightHint = null;
                controlVisibility = 0;
                brightnessVisibility = 0;
                on = false;
            }
        } else {
            modelOn = null;
            lightHint = null;
            mboundView6Visibility = 0;
            modelOffline = false;
            modelBrightness = 0;
            controlVisibility = 0;
            brightnessVisibility = 0;
            on = false;
        }
        String statusString;
        boolean modelOff;
        // Entered when the ring or the status text took the online branch. model.on is read again
        // here because a ring-colour change alone (0x1) skips the earlier read, yet on is still
        // needed to choose between ringColor and the off colour.
        if ((dirtyFlags & 0x1100100L) != 0) {
            if (model != null) {
                modelOn = model.on;
            }
            updateRegistration(3, modelOn);
            if (modelOn != null) {
                on = modelOn.get();
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (on) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                dirtyFlags |= on ? 0x20000L : 0x10000L;
            }
            // model.on.get() ? @string/SmartLighting_Text_LightOn : @string/SmartLighting_Text_LightOff
            statusString = (dirtyFlags & 0x100000L) != 0
                    ? statusText.getResources().getString(on
                            ? R.string.SmartLighting_Text_LightOn : R.string.SmartLighting_Text_LightOff)
                    : null;
            // 0x2000 or 0x800000 record the off state for progress and shadow. 0x1000 or 0x400000
            // record that ringColor itself is shown, and only those trigger its read below.
            if ((dirtyFlags & 0x1000100L) != 0) {
                modelOff = !on;
                if ((dirtyFlags & 0x100L) != 0) {
                    dirtyFlags |= modelOff ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                    dirtyFlags |= modelOff ? 0x800000L : 0x400000L;
                }
            } else {
                modelOff = false;
            }
        } else {
            statusString = null;
            modelOff = false;
        }
        // Offline overrides the status: the offline string replaces the on/off text chosen above,
        // while an online model keeps that text.
        long statusTextDirty = dirtyFlags & 0x3aL;
        if (statusTextDirty != 0) {
            if (modelOffline) {
                statusString = statusText.getResources().getString(R.string.SocketHome_Text_Offline);
            }
        } else {
            // No status input changed, so the status text view is not written in this pass.
            statusString = null;
        }
        int ringColor;
        // ringColor is read only when it is the colour shown, which is online and on. Otherwise
        // slot 0 is not re-registered in this pass.
        if ((dirtyFlags & 0x401000L) != 0) {
            // read model.ringColor.get()
            ObservableInt modelRingColor;
            if (model != null) {
                modelRingColor = model.ringColor;
            } else {
                modelRingColor = null;
            }
            updateRegistration(0, modelRingColor);
            if (modelRingColor != null) {
                ringColor = modelRingColor.get();
            } else {
                ringColor = 0;
            }
        } else {
            ringColor = 0;
        }
        // Example after invalidateAll with online true and on false: 0x100 and 0x2000 are set, so
        // progress uses nv_ued_ring_off and the shadow uses nv_ued_white_transparent_2. With on
        // true, both use ringColor.
        int progressColor = (dirtyFlags & 0x100L) != 0
                ? modelOff ? getColorFromResource(progressRingView, R.color.nv_ued_ring_off) : ringColor
                : 0;
        int shadowColor;
        if ((dirtyFlags & 0x1000000L) != 0) {
            shadowColor = modelOff
                    ? getColorFromResource(progressRingView, R.color.nv_ued_white_transparent_2) : ringColor;
        } else {
            shadowColor = 0;
        }
        // Offline is applied after both colours are computed. With power on, an offline model
        // still gets nv_ued_ring_offline and a transparent shadow.
        long ringDirty = dirtyFlags & 0x3bL;
        if (ringDirty != 0) {
            if (modelOffline) {
                progressColor = getColorFromResource(progressRingView, R.color.nv_ued_ring_offline);
                shadowColor = getColorFromResource(progressRingView, R.color.transparent);
            }
        } else {
            shadowColor = 0;
            progressColor = 0;
        }
        // Each write below uses the same mask as its inputs, so unchanged views are left alone. A
        // brightness-only change (0x4) reaches only setProgress.
        if ((dirtyFlags & 0x34L) != 0) {
            this.brightness.setProgress(modelBrightness);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.brightness.setVisibility(brightnessVisibility);
            this.colorControl.setVisibility(controlVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, lightHint);
            this.mboundView4.setVisibility(brightnessVisibility);
            this.whiteControl.setVisibility(controlVisibility);
        }
        // The mask 0x32 means online, model or invalidate-all changed. Offline gives visibility 4,
        // so mboundView6 is hidden but keeps its space.
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if (ringDirty != 0) {
            // The shadow colour is applied through NvBindingUtils rather than through a setter on
            // the view.
            this.progressRingView.setPrv_progress_color(progressColor);
            NvBindingUtils.setPrvOutterShadowColor(this.progressRingView, shadowColor);
        }
        if (statusTextDirty != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
