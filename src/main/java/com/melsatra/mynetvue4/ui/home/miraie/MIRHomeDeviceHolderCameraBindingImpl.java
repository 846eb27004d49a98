/*
 * Binds one camera device row, turning the cover flag, device node, debug flag and router into
 * text, colors, visibility, layout position and click handlers. Each setter stores its value, sets
 * its own dirty bit (cover 0x1, device 0x2, debug 0x4, router 0x8), notifies its property id and
 * requests a rebind. invalidateAll sets 0x10, which every mask below also accepts. executeBindings
 * takes and clears the bits under the lock and refreshes only the view groups whose mask matches,
 * while _internalCallbackOnClick routes the four buttons to router calls.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.android.view.NVTextView;
import com.melsatra.android.view.ShadowedLinearLayout;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class MIRHomeDeviceHolderCameraBindingImpl extends MIRHomeDeviceHolderCameraBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only snapshot is looked up by id, into slot 14. The constructor reads the other slots, 0 to
    // 13, from the array that mapBindings fills for the whole tree.
    sViewsWithIds.put(R.id.snapshot, 14);
  }
  @NonNull
  private final ShadowedLinearLayout shadowLayout;
  @NonNull
  private final AppCompatImageView statusIcon;
  @NonNull
  private final ImageView stateIcon;
  @NonNull
  private final AppCompatTextView stateText;
  @NonNull
  private final AppCompatImageView playbackButton;
  @NonNull
  private final AppCompatImageView settingsButton;
  @NonNull
  private final AppCompatImageView messagesButton;
  @NonNull
  private final RelativeLayout liveVideoButton;
  @Nullable
  private final View.OnClickListener mCallback14;
  @Nullable
  private final View.OnClickListener mCallback12;
  @Nullable
  private final View.OnClickListener mCallback15;
  @Nullable
  private final View.OnClickListener mCallback13;

  public MIRHomeDeviceHolderCameraBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private MIRHomeDeviceHolderCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order: cover is slot 10, deviceName 1,
    // deviceSerialNumber 12, deviceState 3, deviceType 13, sharedFrom 2 and snapshot 14, and slot
    // 0 is the root shadowLayout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[10]
        , (NVTextView) bindings[1]
        , (AppCompatTextView) bindings[12]
        , (LinearLayout) bindings[3]
        , (AppCompatImageView) bindings[13]
        , (AppCompatTextView) bindings[2]
        , (ImageView) bindings[14]
        );
    this.cover.setTag(null);
    this.deviceName.setTag(null);
    this.deviceSerialNumber.setTag(null);
    this.deviceState.setTag(null);
    this.deviceType.setTag(null);
    this.shadowLayout = (ShadowedLinearLayout) bindings[0];
    this.shadowLayout.setTag(null);
    this.statusIcon = (AppCompatImageView) bindings[11];
    this.statusIcon.setTag(null);
    this.stateIcon = (ImageView) bindings[4];
    this.stateIcon.setTag(null);
    this.stateText = (AppCompatTextView) bindings[5];
    this.stateText.setTag(null);
    this.playbackButton = (AppCompatImageView) bindings[6];
    this.playbackButton.setTag(null);
    this.settingsButton = (AppCompatImageView) bindings[7];
    this.settingsButton.setTag(null);
    this.messagesButton = (AppCompatImageView) bindings[8];
    this.messagesButton.setTag(null);
    this.liveVideoButton = (RelativeLayout) bindings[9];
    this.liveVideoButton.setTag(null);
    this.sharedFrom.setTag(null);
    // Registers this binding on the root view, so a later bind on that view returns this instance.
    setRootTag(root);
    // The source ids are 1 playback, 2 settings, 3 messages and 4 live video, matching both the
    // switch in _internalCallbackOnClick and the setOnClick calls. The field suffixes do not
    // follow these ids.
    mCallback14 = new OnClickListener(this, 3);
    mCallback12 = new OnClickListener(this, 1);
    mCallback15 = new OnClickListener(this, 4);
    mCallback13 = new OnClickListener(this, 2);
    // This must come after the callbacks are created, because the full rebind it schedules
    // attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x10 and replaces any bits already pending. Every group mask in
        // executeBindings includes 0x10, so all views and the click handlers are refreshed.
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
    // These ids are the ones each setter passes to notifyPropertyChanged. Ids 5 and 8 expect a
    // Boolean, and any other id returns false without storing anything.
    if (5 == variableId) {
      setCoverVisible((boolean) variable);
    }
    else if (9 == variableId) {
      setDevice((NVLocalDeviceNode) variable);
    }
    else if (8 == variableId) {
      setDebugUIVisible((boolean) variable);
    }
    else if (43 == variableId) {
      setRouter((MIRHomeRouter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoverVisible(boolean CoverVisible) {
    this.mCoverVisible = CoverVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setDevice(@Nullable NVLocalDeviceNode Device) {
    this.mDevice = Device;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setDebugUIVisible(boolean DebugUIVisible) {
    this.mDebugUIVisible = DebugUIVisible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setRouter(@Nullable MIRHomeRouter Router) {
    this.mRouter = Router;
    synchronized(this) {
      // Bit 0x8 appears in no mask in executeBindings, so no view is refreshed; the new router
      // takes effect on the next click.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and zeroed in one locked step, so a setter that runs during this pass
    // sets fresh bits and triggers its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean coverVisible = mCoverVisible;
    int CoverVisibleGone = 0;
    NVLocalDeviceNode device = mDevice;
    boolean debugUIVisible = mDebugUIVisible;
    String deviceDeviceName = null;
    Drawable deviceDeviceStatusDrawable = null;
    String stringValueOfSharedFromResources0 = null;
    boolean deviceOffline = false;
    boolean notDebugUIVisible = false;
    int DeviceOfflineVisibleGone = 0;
    String deviceDeviceState2 = null;
    String deviceState2VisibleOwnerName = null;
    int stateTextAndroidColorDeviceStateColor = 0;
    int sharedFromAndroidVisibilityGone = 0;
    int DeviceDebugUIVisibleGone = 0;
    int deviceNameRrIdDeviceDebugUIVisibleDeviceIdDeviceNameDeviceId = 0;
    boolean deviceOwned = false;

    // Cover group (0x11): the cover becomes GONE when coverVisible is false and VISIBLE otherwise.
    if ((dirtyFlags & 0x11L) != 0) {
      // The bits from 0x20 to 0x4000 set in this method only record which branch was taken. Of
      // these, only 0x2000 is tested again.
      if((dirtyFlags & 0x11L) != 0) {
        if(coverVisible) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      if(!coverVisible) {
          CoverVisibleGone = View.GONE;
      }
    }
    // Device group (0x12): the status color, offline flag, status drawable and state text all come
    // from MIRDeviceUtils for the current device, which may be null. The name and owner name are
    // read only when the device is not null.
    if ((dirtyFlags & 0x12L) != 0) {

        // read MIRDeviceUtils.getDeviceStateColor(getRoot().getContext(), device)
        stateTextAndroidColorDeviceStateColor = MIRDeviceUtils.getDeviceStateColor(getRoot().getContext(), device);
        // read MIRDeviceUtils.isOffline(device)
        deviceOffline = MIRDeviceUtils.isOffline(device);
        // read MIRDeviceUtils.getDeviceStatusDrawable(getRoot().getContext(), device)
        deviceDeviceStatusDrawable = MIRDeviceUtils.getDeviceStatusDrawable(getRoot().getContext(), device);
        // read MIRDeviceUtils.getDeviceState(getRoot().getContext(), device)
        deviceDeviceState2 = MIRDeviceUtils.getDeviceState(getRoot().getContext(), device);
        if((dirtyFlags & 0x12L) != 0) {
          if(deviceOffline) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
      if (device != null) {
        // read device.getDeviceName()
        deviceDeviceName = device.getDeviceName();
        // read device.getVisibleOwnerName()
        deviceState2VisibleOwnerName = device.getVisibleOwnerName();
      }

      // read MIRDeviceUtils.isOffline(device) ? View.VISIBLE : View.GONE
      DeviceOfflineVisibleGone = deviceOffline ? View.VISIBLE : View.GONE;
      // read sharedFrom.getResources().getString(R.string.DeviceList_Text_SharedFrom) + device.getVisibleOwnerName()
      stringValueOfSharedFromResources0 = sharedFrom.getResources().getString(R.string.DeviceList_Text_SharedFrom) + deviceState2VisibleOwnerName;
    }
    // This group runs on a device change or a debug change, because the ownership result depends
    // on both.
    if ((dirtyFlags & 0x16L) != 0) {
      if((dirtyFlags & 0x14L) != 0) {
        if(debugUIVisible) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
        // read !debugUIVisible
        notDebugUIVisible = !debugUIVisible;
            // Bit 0x2000 marks the case where the debug UI is visible, which is the only case that
            // consults device.isOwned() below.
            if((dirtyFlags & 0x16L) != 0) {
                if(notDebugUIVisible) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
              // The serial number and type views follow only the debug flag, so they need bit 0x4
              // or 0x10, not a device change.
              if((dirtyFlags & 0x14L) != 0) {
                  // read debugUIVisible ? View.VISIBLE : View.GONE
                  DeviceDebugUIVisibleGone = debugUIVisible ? View.VISIBLE : View.GONE;
              }
    }
        // read device.isOwned()
        if ((dirtyFlags & 0x2000L) != 0) {
            if(device != null) {
                deviceOwned = device.isOwned();
            }
        }

    // Example: with the debug UI visible and device.isOwned() false, deviceOwned is false, so
    // deviceState goes below R.id.shared_from and sharedFrom is VISIBLE. An owned device, or a
    // hidden debug UI, places deviceState below R.id.device_name and hides sharedFrom.
    if ((dirtyFlags & 0x16L) != 0) {

          // without the debug UI the device is treated as owned, so the shared-from line stays hidden
          if (notDebugUIVisible) {
            deviceOwned = true;
          }

            // read deviceOwned ? R.id.device_name : R.id.shared_from
            deviceNameRrIdDeviceDebugUIVisibleDeviceIdDeviceNameDeviceId = deviceOwned ? R.id.device_name : R.id.shared_from;

            // read deviceOwned ? View.GONE : View.VISIBLE
            sharedFromAndroidVisibilityGone = deviceOwned ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.cover.setVisibility(CoverVisibleGone);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.deviceName, deviceDeviceName);
      ImageViewBindingAdapter.setImageDrawable(this.statusIcon, deviceDeviceStatusDrawable);
      this.stateIcon.setVisibility(DeviceOfflineVisibleGone);
      TextViewBindingAdapter.setText(this.stateText, deviceDeviceState2);
      this.stateText.setTextColor(stateTextAndroidColorDeviceStateColor);
      // The shared-from text is the SharedFrom string resource followed directly by the owner
      // name, with nothing in between.
      TextViewBindingAdapter.setText(this.sharedFrom, stringValueOfSharedFromResources0);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.deviceSerialNumber.setVisibility(DeviceDebugUIVisibleGone);
      this.deviceType.setVisibility(DeviceDebugUIVisibleGone);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      // Moves deviceState under the view the ownership check chose, so it never sits below a
      // hidden sharedFrom.
      NvCommonBindingUtils.setLayoutBelow(this.deviceState, deviceNameRrIdDeviceDebugUIVisibleDeviceIdDeviceNameDeviceId);
      this.sharedFrom.setVisibility(sharedFromAndroidVisibilityGone);
    }
    // The click handlers depend on no input, so they are attached only on a full invalidation
    // (0x10).
    if ((dirtyFlags & 0x10L) != 0) {
      NvBindingUtils.setOnClick(this.playbackButton, this.mCallback12);
      NvBindingUtils.setOnClick(this.settingsButton, this.mCallback13);
      NvBindingUtils.setOnClick(this.messagesButton, this.mCallback14);
      NvBindingUtils.setOnClick(this.liveVideoButton, this.mCallback15);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The device and router are read when the click happens, so the latest values set are the ones
    // used.
    NVLocalDeviceNode device = mDevice;
    MIRHomeRouter router = mRouter;
    // With no router every click is ignored; a null device is still passed through to the router.
    boolean routerJavaLangObjectNull = (router) != (null);

    switch(sourceId) {
      case 1: {
        if (routerJavaLangObjectNull) {
          router.playback(getRoot().getContext(), device);
        }
        break;
      }
      case 3: {
        if (routerJavaLangObjectNull) {
          router.showMessages(getRoot().getContext(), device);
        }
        break;
      }
      case 2: {
        if (routerJavaLangObjectNull) {
          router.showSettings(getRoot().getContext(), device);
        }
        break;
      }
      case 4: {
        if (routerJavaLangObjectNull) {
          router.playLiveVideo(device);
        }
        break;
      }
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10 before
   * any binding pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
