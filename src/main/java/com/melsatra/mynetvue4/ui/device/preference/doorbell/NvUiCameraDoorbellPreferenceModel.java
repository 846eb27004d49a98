/*
 * Holds the doorbell settings as observable values for data binding, beside the last preference
 * stored through the base model. The constructor uses the device type to decide whether an indoor
 * chime type can be chosen. It also keeps typeString in step with type through a change callback.
 * isDoorbellChanged compares the edited values with the stored preference, so the presenter can
 * tell whether anything is unsaved.
 */
package com.melsatra.mynetvue4.ui.device.preference.doorbell;

import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraDoorbellPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class NvUiCameraDoorbellPreferenceModel extends PreferenceModelTpl<NvCameraDoorbellPreference> {
    /**
     * Chime type codes, compared directly with the preference's type field.
     */
    static final int        TYPE_DIGITAL = 0;
    static final int        TYPE_MECHANICAL = 1;
    static final int        TYPE_NONE = 2;

    public ObservableInt         type = new ObservableInt(TYPE_NONE);
    public ObservableField<String> typeString = new ObservableField<>();
    public ObservableInt         speakerVolume = new ObservableInt(0);
    public ObservableInt shortcutTime = new ObservableInt(0);
    public ObservableBoolean     supportIndoorChimeType = new ObservableBoolean(true);
    /**
     * Kept for the resource lookups in getTypeString.
     */
    private Context context;
    NvUiCameraDoorbellPreferenceModel(Context context, NVLocalDeviceNode deviceNode) {
        super(deviceNode);
        this.context = context;
        DeviceType deviceType = DeviceType.getDeviceType(context, deviceNode);
        // These models have no selectable indoor chime type
        switch (deviceType) {
            case ISEEBELL_HOME_CAM:
            case ISEEBELL_ORB_CAM:
            case ISEEBELL_WF100_BELL:
            case ISEEBELL_WF100_EX_BELL:
            case ISEEBELL_WF206_BELL:
                supportIndoorChimeType.set(false);
                break;
            default:
                break;
        }
        // Set by hand because ObservableInt notifies only when its value changes. type already
        // starts at TYPE_NONE, so the callback would not fire for that value.
        typeString.set(getTypeString(TYPE_NONE));
        type.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Example: calling type.set(TYPE_MECHANICAL) while type is 2 fires this callback,
                // and typeString becomes the mechanical label.
                typeString.set(getTypeString(type.get()));
            }
        });
    }

    public boolean isDoorbellChanged() {
       // Needs a stored preference. A difference in any one of shortcut time, type or speaker
       // volume counts as a change.
       return shortcutTime.get() != getPreference().shortcutTime ||
               type.get() != getPreference().type ||
               speakerVolume.get() != getPreference().speakerVolume;
    }

    private String getTypeString(int type) {
        switch (type) {
            case TYPE_NONE:
                return context.getResources().getString(R.string.DoorbellPreference_ChimeType_None);
            case TYPE_DIGITAL:
                return context.getResources().getString(R.string.DoorbellPreference_ChimeType_Digital);
            case TYPE_MECHANICAL:
                return context.getResources().getString(R.string.DoorbellPreference_ChimeType_Mechanical);
            // Unknown codes, such as 5, fall back to the None label.
            default:
                return context.getResources().getString(R.string.DoorbellPreference_ChimeType_None);
        }
    }
}
