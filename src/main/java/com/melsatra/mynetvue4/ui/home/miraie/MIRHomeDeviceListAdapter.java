/*
 * Feeds the home screen's device list, turning each device node into one of three row kinds chosen
 * from its DeviceType: sockets become plug rows, bulbs become light rows and every other type
 * becomes a camera row. update and notifyItemRemoved change the shared data set, sort it so pinned
 * devices come first and the rest follow by name, then redraw the whole list. Each row holder
 * registers itself on its node as item listener, and onDeviceNodeUpdated calls for that node
 * refresh the row. A refresh sets the binding's device and debug visibility and loads a background
 * image through Picasso.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.MultiBindingRecyclerViewAdapter;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.INvLocalDeviceNodeListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.client.utils.CompareUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRUIUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PicassoUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.squareup.picasso.Callback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MIRHomeDeviceListAdapter extends MultiBindingRecyclerViewAdapter<NVLocalDeviceNode> {
    private static final Logger LOG = LoggerFactory.getLogger(MIRHomeDeviceListAdapter.class.getSimpleName());

    /**
     * These view types must agree across getItemViewType, getLayoutId and onCreateViewHolder, and
     * each of those switches sends any other value to the camera branch.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PLUG = 1;
    private static final int TYPE_LIGHT = 2;

    private MIRHomeRouter router;
    /**
     * Held weakly so the adapter does not keep the context alive; get() returns null once the
     * context has been collected, and that null is passed on to sorting and DeviceType lookups.
     */
    private WeakReference<Context> reference;
    public MIRHomeDeviceListAdapter(@NonNull Context context, @NonNull List<NVLocalDeviceNode> list, MIRHomeRouter router) {
        super(list);
        this.reference = new WeakReference<>(context);
        this.router = router;
    }

    @Override
    public MultiBindingRecyclerViewAdapter<NVLocalDeviceNode> update(Collection<NVLocalDeviceNode> collection) {
        // A null collection leaves the current rows untouched rather than clearing them.
        if(collection == null) {
            return this;
        }
        // The existing list is refilled in place, so the base adapter keeps working on the same
        // list object.
        List<NVLocalDeviceNode> dataSet = getDataSet();
        dataSet.clear();
        dataSet.addAll(collection);

        notifyDataSetChanged(reference.get(), dataSet);
        return this;
    }

    public void notifyItemRemoved(Context context, NVLocalDeviceNode node) {
        try {
            List<NVLocalDeviceNode> dataSet = getDataSet();
            // indexOf and remove both match by equals, so only the first matching node goes, and a
            // node not in the list returns early without a redraw.
            int position = dataSet.indexOf(node);
            if(position < 0 || position >= dataSet.size()) {
                return;
            }
            dataSet.remove(node);
            notifyDataSetChanged(context, dataSet);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    protected void notifyDataSetChanged(Context context, List<NVLocalDeviceNode> list) {
        // Sorting happens in place before the redraw, so the positions later used by
        // getItemViewType and onBindViewHolder refer to the sorted order.
        Collections.sort(list, (n0, n1) -> {
            int value = CompareUtils.compareNotNull(n0, n1);
            // Any result other than 2 from compareNotNull is used directly; only 2 falls through
            // to the pin and name comparison.
            if (value != 2) {
                return value;
            }

            boolean p0 = PreferencesUtils.isPinnedAtTop(context, n0);
            boolean p1 = PreferencesUtils.isPinnedAtTop(context, n1);
            if(p0 == p1) {
                return CompareUtils.compareToIgnoreCase(n0.getDeviceName(), n1.getDeviceName());
            } else {
                // Pinned devices sort before unpinned ones regardless of name: a pinned node named
                // Zed goes ahead of an unpinned Alpha, because p0 true and p1 false returns -1.
                return p0 ? -1 : 1;
            }
        });

        FirebaseUtils.logOwnDeviceTypes(context, list);

        // A full-list change notification, since sorting can move every row.
        notifyDataSetChanged();
    }

    @Override
    protected List<NVLocalDeviceNode> onCreateDataSet() {
        return new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        List<NVLocalDeviceNode> dataSet = getDataSet();
        NVLocalDeviceNode device = dataSet.get(position);
        // The type is worked out again from the node on every call, so a device whose DeviceType
        // changes gets a different row kind at the next redraw.
        DeviceType type = DeviceType.getDeviceType(reference.get(), device);
        switch (type) {
            case SOCKET:
                return TYPE_PLUG;

            case BULB:
                return TYPE_LIGHT;

            default:
                return TYPE_CAMERA;
        }
    }

    @Override
    protected BindingViewHolder onCreateViewHolder(ViewDataBinding binding, int type) {
        switch (type) {
            case TYPE_PLUG:
                // The cast relies on the binding having been inflated from the layout that
                // getLayoutId returns for the same type.
                MIRHomeDeviceHolderPlugBinding plugBinding = (MIRHomeDeviceHolderPlugBinding) (binding);
                // The router is the same for every row, so it is set once here, while the device
                // is set again on each bind.
                plugBinding.setRouter(router);
                return new MIRHomeDeviceHolderPlug(plugBinding, type);

            case TYPE_LIGHT:
                MIRHomeDeviceHolderLightBinding lightBinding = (MIRHomeDeviceHolderLightBinding) (binding);
                lightBinding.setRouter(router);
                return new MIRHomeDeviceHolderLight(lightBinding, type);

            default:
                MIRHomeDeviceHolderCameraBinding cameraBinding = (MIRHomeDeviceHolderCameraBinding) (binding);
                cameraBinding.setRouter(router);
                return new MIRHomeDeviceHolderCamera(cameraBinding, type);
        }
    }

    @Override
    protected void onBindViewHolder(ViewDataBinding binding, BindingViewHolder bindingViewHolder, int position) {
        // Top margin comes from the position and bottom margin from the position and item count,
        // before the device is bound.
        MIRUIUtils.setHomeListTopMargin(binding, position);
        MIRUIUtils.setHomeListBottomMargin(binding, position, getItemCount());

        List<NVLocalDeviceNode> dataSet = getDataSet();
        // Raw cast: every holder made in onCreateViewHolder extends MIRHomeDeviceHolderTpl.
        MIRHomeDeviceHolderTpl tpl = (MIRHomeDeviceHolderTpl) bindingViewHolder;
        tpl.updateDevice(dataSet.get(position));
    }

    @Override
    protected int getLayoutId(int type) {
        switch (type) {
            case TYPE_PLUG:
                return R.layout.mir_home_page_device_list_plug_item;

            case TYPE_LIGHT:
                return R.layout.mir_home_page_device_list_light_item;

            default:
                return R.layout.mir_home_page_device_list_camera_item;
        }
    }

    public void updateDeviceRingCount(long deviceId, int count) {
    }

    public void updateDeviceMotionCount(long deviceId, int count) {
    }

    private static abstract class MIRHomeDeviceHolderTpl<T extends ViewDataBinding> extends BindingViewHolder<T> implements INvLocalDeviceNodeListener {
        private static final Logger LOG = LoggerFactory.getLogger(MIRHomeDeviceHolderTpl.class.getSimpleName());

        /**
         * The node this holder currently shows; callbacks from any other node are dropped.
         */
        private NVLocalDeviceNode boundNode;

        public MIRHomeDeviceHolderTpl(T binding, int resId) {
            super(binding, resId);
        }

        public void updateDevice(NVLocalDeviceNode node) {
            boundNode = node;
            // A null node is still pushed to the binding, but no listener is registered.
            if (node != null) {
                node.setItemListener(MIRHomeDeviceHolderTpl.this);
            }
            notifyDeviceUpdated(getBinding(), node);
        }

        @Override
        public void onDeviceNodeUpdated(NVLocalDeviceNode device) {
            // Identity check: after a holder is recycled from node A to node B, a late update from
            // A finds A != boundNode and is ignored, so the row keeps showing B.
            if (device != boundNode) {
                return;
            }
            updateDevice(device);
        }

        protected abstract void notifyDeviceUpdated(T binding, NVLocalDeviceNode node);

        /**
         * Fills the debug views with the product icon for the node's DeviceType and its serial
         * number; it is called only when the debug UI is enabled.
         */
        protected void updateUi(ImageView imageView, TextView nameTv, NVLocalDeviceNode node) {
            Context context = imageView.getContext();
            DeviceType type = DeviceType.getDeviceType(context, node);
            int res = RxUtils.getImageResource(context, type.getProductIcon());
            imageView.setImageResource(res);

            nameTv.setText(node.getSerialNumber());
        }

        interface ImageCallback {
            void onImageLoaded(boolean coverVisible);
        }

        /**
         * Every path reports coverVisible false except a screenshot file that loads successfully,
         * which reports true; a null callback is simply not called.
         */
        static void loadImageCompat(ImageView snapshot, NVLocalDeviceNode device, @Nullable ImageCallback callback) {
            DeviceType type = DeviceType.getDeviceType(snapshot.getContext(), device);
            Callback picassoCallback = new Callback() {
                @Override
                public void onSuccess() {
                    notifyImageLoaded(callback, false);
                }

                @Override
                public void onError(Exception e) {
                    notifyImageLoaded(callback, false);
                }
            };

            switch (type) {
                case SOCKET:
                    loadImageResource(snapshot, picassoCallback, device.switchOn ? R.drawable.home_item_bg_socket_on : R.drawable.home_item_bg_socket_off);
                    break;
                case BULB:
                    NvIotSmartLight bulb = device.getSmartLight();
                    // A bulb with no smart-light state is shown with the off image.
                    loadImageResource(snapshot, picassoCallback, null != bulb && bulb.isOn() ? R.drawable.home_item_bg_bulb_on : R.drawable.home_item_bg_bulb_off);
                    break;
                default:
                    loadImageFile(snapshot, device, callback, picassoCallback);
            }
        }

        private static void loadImageResource(ImageView snapshot, Callback callback, int res) {
            PicassoUtils.with(snapshot.getContext())
                    .load(res)
                    .noFade()
                    .fit()
                    .centerCrop()
                    .into(snapshot, callback);
        }

        private static void loadImageFile(ImageView snapshot, NVLocalDeviceNode device, ImageCallback callback, Callback callbackWithoutCover) {
            Context context = snapshot.getContext();
            String lastScreenshotPath = NVUtils.getDeviceLastScreenshotPath(context, device.getSerialNumber());
            if (FileUtils.isFileExist(lastScreenshotPath)) {
                // Appending the file's modification time to its path gives a new cache key each
                // time the screenshot is rewritten; for example, the path plus 1000 becomes the
                // path plus 2000 after a later save, so the new picture is loaded rather than a
                // cached one.
                String key = lastScreenshotPath + new File(lastScreenshotPath).lastModified();
                PicassoUtils.with(context)
                        .load(new File(lastScreenshotPath))
                        .stableKey(key)
                        .noFade()
                        .fit()
                        .centerCrop()
                        .into(snapshot, new Callback() {
                            @Override
                            public void onSuccess() {
                                notifyImageLoaded(callback, true);
                            }

                            @Override
                            public void onError(Exception e) {
                                LOG.warn("load camera bg failed, setup default bg");
                                // A failed screenshot falls back to the default image with the
                                // no-cover callback, so the caller then sees coverVisible false.
                                loadDefaultImage(snapshot, callbackWithoutCover);
                            }
                        });
                return;
            }
            loadDefaultImage(snapshot, callbackWithoutCover);
        }

        /**
         * Unlike the other loads, this one uses fit without centerCrop.
         */
        private static void loadDefaultImage(ImageView snapshot, Callback callback) {
            PicassoUtils.with(snapshot.getContext())
                    .load(R.drawable.renviza_default)
                    .noFade()
                    .fit()
                    .into(snapshot, callback);
        }

        static void notifyImageLoaded(@Nullable ImageCallback callback, boolean coverVisible) {
            if (null != callback) {
                callback.onImageLoaded(coverVisible);
            }
        }
    }

    private static class MIRHomeDeviceHolderCamera extends MIRHomeDeviceHolderTpl<MIRHomeDeviceHolderCameraBinding> {
        public MIRHomeDeviceHolderCamera(MIRHomeDeviceHolderCameraBinding binding, int resId) {
            super(binding, resId);
        }

        @Override
        protected void notifyDeviceUpdated(MIRHomeDeviceHolderCameraBinding binding, NVLocalDeviceNode node) {
            View root = binding.getRoot();
            binding.setDevice(node);
            // The image load is posted to the root's queue so it runs after this bind returns; the
            // camera row's callback forwards the cover flag to the binding.
            root.post(() -> loadImageCompat(binding.snapshot, node, coverVisible -> binding.setCoverVisible(coverVisible)));

            // The debug preference is read on every bind, so toggling it takes effect as rows are
            // rebound.
            if (PreferencesUtils.isAppUIDebugEnabled(binding.getRoot().getContext())) {
                binding.setDebugUIVisible(true);
                root.post(() -> updateUi(binding.deviceType, binding.deviceSerialNumber, node));
            } else {
                binding.setDebugUIVisible(false);
            }
        }
    }

    private static class MIRHomeDeviceHolderPlug extends MIRHomeDeviceHolderTpl<MIRHomeDeviceHolderPlugBinding> {
        public MIRHomeDeviceHolderPlug(MIRHomeDeviceHolderPlugBinding binding, int resId) {
            super(binding, resId);
        }

        @Override
        protected void notifyDeviceUpdated(MIRHomeDeviceHolderPlugBinding binding, NVLocalDeviceNode node) {
            View root = binding.getRoot();
            binding.setDevice(node);
            // Plug rows pass no image callback, so nothing reports a cover state for them.
            root.post(() -> loadImageCompat(binding.snapshot, node, null));

            if (PreferencesUtils.isAppUIDebugEnabled(binding.getRoot().getContext())) {
                binding.setDebugUIVisible(true);
                root.post(() -> updateUi(binding.deviceType, binding.deviceSerialNumber, node));
            } else {
                binding.setDebugUIVisible(false);
            }
        }
    }

    private static class MIRHomeDeviceHolderLight extends MIRHomeDeviceHolderTpl<MIRHomeDeviceHolderLightBinding> {
        public MIRHomeDeviceHolderLight(MIRHomeDeviceHolderLightBinding binding, int resId) {
            super(binding, resId);
        }

        @Override
        protected void notifyDeviceUpdated(MIRHomeDeviceHolderLightBinding binding, NVLocalDeviceNode node) {
            View root = binding.getRoot();
            binding.setDevice(node);
            // Same sequence as the plug row: device first, then a posted image load with no
            // callback, then debug visibility.
            root.post(() -> loadImageCompat(binding.snapshot, node, null));

            if (PreferencesUtils.isAppUIDebugEnabled(binding.getRoot().getContext())) {
                binding.setDebugUIVisible(true);
                root.post(() -> updateUi(binding.deviceType, binding.deviceSerialNumber, node));
            } else {
                binding.setDebugUIVisible(false);
            }
        }
    }
}
