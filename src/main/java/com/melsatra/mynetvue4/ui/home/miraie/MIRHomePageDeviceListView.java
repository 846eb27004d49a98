/*
 * Shows the home page's device list in a RecyclerView, switching between a device adapter and an
 * empty-state adapter. Device lists arrive by three paths: the application's cached list at
 * construction, a remote fetch started by pull-to-refresh or fetchData, and pushes from
 * DeviceNodeManager through onDeviceNodeListChanged. Successful results from each path go through
 * showDeviceList, which filters the list, applies badge counts from shared preferences and
 * restarts a LAN search that merges locally found devices into the shown list. A preference
 * listener updates per-device motion and ring badges live. release disposes the fetch and search
 * tasks and unregisters that listener.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.AlphaTabsIndicator;
import com.melsatra.android.view.ClickWrapper;
import com.melsatra.android.view.pulltorefresh.NVHeader;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeListChangedListener;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.discover.camera.INvCameraFinderCallback;
import com.melsatra.client.discover.camera.NvCameraFinder;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.device.ClientVersionUtils;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.ui.home.HomeActivityDialogUtils;
import com.melsatra.mynetvue4.ui.home.renviza.OwnDeviceEventCountUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressLint("ViewConstructor")
public class MIRHomePageDeviceListView extends MIRHomePageView implements DeviceNodeListChangedListener {
    private static final Logger LOG = LoggerFactory.getLogger(MIRHomePageDeviceListView.class.getSimpleName());

    /**
     * Passed to NvCameraFinder.startSearch as the length of each LAN search; its unit is whatever
     * that method uses.
     */
    private static final int LAN_DISCOVERY_DURATION = 5;
    private MIRHomeDeviceListPageBinding binding;
    /**
     * Handles for running Rx chains; each is disposed before being replaced, and fetchData returns
     * early while taskGetDevices is still live, so fetches never overlap.
     */
    private Disposable taskGetDevices;
    private Disposable taskGetLocalDevices;
    private Disposable mTaskUpdateDevice;
    private MIRHomeDeviceListAdapter deviceAdapter;
    private MIRHomeEmptyDeviceListAdapter emptyAdapter;
    /**
     * Reacts to badge-count preference writes by pushing the new motion or ring count for one
     * device straight into the adapter, without rebuilding the list.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if(sharedPreferences != null && !TextUtils.isEmpty(key)){
                // Keys must contain exactly one colon: "a:42" splits into two parts and gives
                // device id 42, while "a:b:42" or "a42" is ignored.
                if(key.split(":").length != 2)  return;

                final long deviceId = Long.parseLong(key.split(":")[1]);
                // A missing adapter and a device id of 0 both fall through to the warning below.
                if(deviceAdapter != null && deviceId != 0) {
                    // OwnDeviceEventCountUtils decides whether the key is a motion or a ring key;
                    // a key that is neither changes nothing.
                    if (OwnDeviceEventCountUtils.isMotionKey(key)) {//motion
                        final int motionCount = OwnDeviceEventCountUtils.getNewMotionCount(sharedPreferences, deviceId);
                        deviceAdapter.updateDeviceMotionCount(deviceId, motionCount);

                    } else if (OwnDeviceEventCountUtils.isRingKey(key)) {//ring
                        final int ringCount = OwnDeviceEventCountUtils.getNewRingCount(sharedPreferences, deviceId);
                        deviceAdapter.updateDeviceRingCount(deviceId, ringCount);
                    }
                } else {
                    LOG.warn("device id is 0, do not update event status");
                }
            }
        }
    };

    @SuppressLint("CheckResult")
    public MIRHomePageDeviceListView(Context context, AlphaTabsIndicator.PageController<MIRHomePageAdapter.MIRHomeTag> pageController, MIRHomeRouter router) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.mir_home_device_list_page, this, true);

        //back door
        binding.titleText.setOnClickListener(new ClickWrapper(router::onBackDoorRequest));

        deviceAdapter = new MIRHomeDeviceListAdapter(context, Collections.emptyList(), router);
        // Tapping the empty state selects the ADD_DEVICE tab; with no page controller the tap does
        // nothing.
        emptyAdapter = new MIRHomeEmptyDeviceListAdapter(view -> {
            // jump to add device
            if(pageController != null) {
                pageController.setSelectedPage(MIRHomePageAdapter.MIRHomeTag.ADD_DEVICE);
            }
        });
        // Registered for the view's lifetime; release unregisters it.
        OwnDeviceEventCountUtils.getSharePreferences(getContext()).registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        //show cache first
        final List<NVLocalDeviceNode> list = NVApplication.getCachedList(context);
        // The cached list is drawn at once; a null or empty cache gives the empty view in its
        // non-offline form.
        if(list != null && !list.isEmpty()) {
            showDeviceList(context, list);
        } else {
            //show empty list
            showEmptyDeviceList(false);
        }

        binding.ptrLayout.setup(new NVHeader(context), new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull gesture runs a real fetch; the cast means the hosting context must be a
                // BaseActivity.
                fetchData((BaseActivity) (MIRHomePageDeviceListView.this.getContext()), false);
            }
        });


    }

    @SuppressLint("CheckResult")
    @Override
    public void onDeviceNodeListChanged(List<NVLocalDeviceNode> deviceList) {
        // Need to unsubscribe.
        RxJavaUtils.unsubscribe(mTaskUpdateDevice);
        // Disposing the previous chain first means only the most recently pushed list reaches the
        // screen; a null list becomes empty, which showDeviceList renders as the empty view.
        mTaskUpdateDevice = Observable.<List<NVLocalDeviceNode>>fromCallable(() -> {
            return (deviceList != null) ? deviceList : Collections.emptyList();
        }).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                devices -> {
                    showDeviceList(getContext(), devices);
                    // The refresh header is closed on both the success and the error path, so it
                    // does not stay open.
                    binding.ptrLayout.refreshComplete();
                },
                err -> {
                    ExceptionUtils.handle(((BaseActivity)MIRHomePageDeviceListView.this.getContext()), err);
                    binding.ptrLayout.refreshComplete();
                }
            );
    }

    public boolean isRefreshing() {
        // Returns false before the binding exists.
        return binding != null && binding.ptrLayout.isRefreshing();
    }

    @Override
    public void onActivationStateChanged(boolean isActive) {

    }

    public void fetchData(BaseActivity activity, boolean isShowRefreshIcon) {
        if(isShowRefreshIcon) {
            // With the icon requested, this only schedules the pull-to-refresh animation and
            // returns; the handler set in the constructor calls fetchData with false when the
            // refresh begins.
            binding.ptrLayout.delayAutoRefresh(true, 1500, 20L);
            return;
        }
        // A fetch still in flight makes this call a no-op, so the unsubscribe below only ever
        // disposes a finished task.
        if((taskGetDevices != null) && (!taskGetDevices.isDisposed())){
            return;
        }

        final DeviceManager manager = NvManagers.SERVICE.device();
        final DeviceNodeManager node = NvManagers.SERVICE.node();
        // Registering here makes later node-list changes arrive in onDeviceNodeListChanged.
        if(node != null) node.setListener(this);
        RxJavaUtils.unsubscribe(taskGetDevices);
        // getRemoteList runs on the io scheduler; an NVAPIException is logged and passed to
        // onError, and RxJava's create also routes any other exception thrown here to onError.
        taskGetDevices = Observable.<List<NVLocalDeviceNode>>create(emitter -> {
            try {
                List<NVLocalDeviceNode> list = manager.getRemoteList(NVGetDevicesCallType.all);
                emitter.onNext(list);
                emitter.onComplete();
            } catch (NVAPIException e) {
                LOG.error("get list err:{}", Throwables.getStackTraceAsString(e));
                emitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // doOnSubscribe runs when the chain is subscribed, before the remote call
                        // returns, so cached nodes appear first and the remote list replaces them
                        // later.
                        final List<NVLocalDeviceNode> list = node.getNodesFromCache();
                        LOG.info("load from cache: count:{}", list.size());
                        showDeviceList(activity, list);
                    }
                })
                .subscribe(
                list -> {
                    showDeviceList(activity, list);
                    binding.ptrLayout.refreshComplete();
                },
                err -> {
                    binding.ptrLayout.refreshComplete();
                    ExceptionUtils.handle(activity, err);
                    // On failure the offline empty view replaces whatever the cache had shown.
                    showEmptyDeviceList(true);
                }
        );
    }

    /**
     * Builds the visible list from rList and shows it, or shows the empty view, then restarts LAN
     * discovery on that same list object, which later discovery results add to and update.
     */
    private void showDeviceList(Context context, List<NVLocalDeviceNode> rList) {
        List<NVLocalDeviceNode> deviceList = new ArrayList<>();
        boolean isAdapted = true;
        final SharedPreferences sp = OwnDeviceEventCountUtils.getSharePreferences(context);
        final boolean isLocal = PreferencesUtils.isLocalDevicesVisible(context);
        for (NVLocalDeviceNode device : rList) {
            //filter local devices
            if(!isLocal && device.reachable == ENvNodeReachable.LOCAL) {
                continue;
            }
            // The AND across every kept device means a single device failing the 104 compatibility
            // check is enough to show the dialog below.
            isAdapted &= ClientVersionUtils.isAppCompat(device, 104);

            //update count message
            final int ringCount = OwnDeviceEventCountUtils.getNewRingCount(sp, device.deviceID);
            final int motionCount = OwnDeviceEventCountUtils.getNewMotionCount(sp, device.deviceID);
            // Badges are written onto the passed node objects themselves, not onto copies.
            device.updateBadges(motionCount, ringCount);

            // contains uses equals, so nodes that are equal keep only their first occurrence.
            if(!deviceList.contains(device)) deviceList.add(device);
        }
        if (deviceList.isEmpty()) {
            //show empty list
            showEmptyDeviceList(false);
        } else {
            deviceAdapter.update(deviceList);
            binding.recyclerView.setAdapter(deviceAdapter);
            deviceAdapter.notifyDataSetChanged();
        }

        // The cast again requires a BaseActivity host.
        if(!isAdapted) HomeActivityDialogUtils.showAppNotCompatibleDialog(((BaseActivity)getContext()));

        // Each call disposes the previous search and starts a new one, even when the list is
        // empty.
        startLocalDeviceDiscovery(deviceList, isLocal);
    }

    private void showEmptyDeviceList(boolean isOffline) {
        emptyAdapter.setOfflineView(isOffline);
        binding.recyclerView.setAdapter(emptyAdapter);
        emptyAdapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void startLocalDeviceDiscovery(final List<NVLocalDeviceNode> deviceList, boolean isLocal) {
        RxJavaUtils.unsubscribe(taskGetLocalDevices);
        // Emits each device the finder reports and completes when the finder ends its search.
        taskGetLocalDevices = Observable.<NVLocalDeviceNode>create(emitter -> {
            NvCameraFinder finder = new NvCameraFinder(new INvCameraFinderCallback() {
                @Override
                public void onSearchStart() {

                }

                @Override
                public void onDeviceFound(NVLocalDeviceNode device) {
                    emitter.onNext(device);
                }

                @Override
                public void onSearchEnd() {
                    emitter.onComplete();
                }

                @Override
                public void onConfigSucc(String deviceID, String SSID) {

                }
            });
            finder.startSearch(LAN_DISCOVERY_DURATION, null);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localDevice -> {
                    // indexOf matches by equals: a device already in the list is merged, and an
                    // unknown one is added only when local devices are visible.
                    final int index = deviceList.indexOf(localDevice);
                    if (index < 0) {
                        if (isLocal) {
                            deviceList.add(localDevice);
                            deviceAdapter.update(deviceList);
                            // If the empty view was showing, the device adapter is put back so the
                            // first locally found device appears.
                            if (binding.recyclerView.getAdapter() != deviceAdapter) {
                                binding.recyclerView.setAdapter(deviceAdapter);
                            }
                            deviceAdapter.notifyDataSetChanged();
                        }
                    } else {
                        final NVLocalDeviceNode oldDeviceNode = deviceList.get(index);
                        final boolean wasOffline = !oldDeviceNode.isOnline();
                        oldDeviceNode.assignFromLocal(localDevice);
                        // A change notification is sent only when a device that was offline is
                        // merged; updates to devices that were already online are not announced
                        // here.
                        if(wasOffline)    oldDeviceNode.notifyChanged();
                    }
                } , err -> {
                    // Search errors are only logged; the shown list stays as it was.
                    LOG.error(Throwables.getStackTraceAsString(err));
                });
    }

    public void delete(BaseActivity activity, NVLocalDeviceNode deviceNode) {
        // The row is removed from the adapter only while the device adapter is showing, not when
        // the empty view is up.
        if(deviceNode != null && binding != null && binding.recyclerView.getAdapter() != null
                && binding.recyclerView.getAdapter() instanceof MIRHomeDeviceListAdapter) {
            ((MIRHomeDeviceListAdapter)binding.recyclerView.getAdapter()).notifyItemRemoved(activity, deviceNode);
        }

        final DeviceNodeManager node = NvManagers.SERVICE.node();
        // The node is deleted from the manager whether or not a row was removed.
        if(deviceNode != null)  node.deleteNode(deviceNode);
    }

    public void release(){
        // Disposes the fetch and discovery chains and undoes the constructor's preference
        // registration.
        RxJavaUtils.unsubscribe(this.taskGetDevices);
        RxJavaUtils.unsubscribe(this.taskGetLocalDevices);
        OwnDeviceEventCountUtils.getSharePreferences(getContext())
                .unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }
}
