/*
 * Keeps the in-memory list of device nodes for the signed-in user, merges fresh lists into it and
 * wires each node to auth, cloud storage and update services. updateNodes reconciles an incoming
 * list with cacheList, then on background threads resets STS tokens, assigns IoT shadow info,
 * prepares each node and saves through the optional DeviceNodeCache. Shadow updates pushed by the
 * IoT client manager arrive in the constructor's callback, which updates the matching node or,
 * when no node matches, fetches the remote list at most once per eight seconds and hands it to the
 * listener. cacheList is the shared state, and code that changes its membership synchronizes on
 * the list itself.
 */
package com.melsatra.client.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.melsatra.client.amazon.iot.NvIoTClientManager;
import com.melsatra.client.amazon.iot.NvIoTClientManagerImpl;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.auth.NvIoTAuthManager;
import com.melsatra.client.auth.NvSTSAuthCache;
import com.melsatra.client.auth.NvSTSAuthManager;
import com.melsatra.client.auth.NvSTSAuthProvider;
import com.melsatra.client.business.NvDeviceBusiness;
import com.melsatra.client.packet.iot.message.NvIoTShadowUpdate;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.service.cloudstorage.CloudStorageProvider;
import com.melsatra.client.service.master.NvMasterAuthManager;
import com.melsatra.client.service.rest.NVDeviceUpdater;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DeviceNodeManagerImpl implements DeviceNodeManager, NVDeviceUpdater {
    private static final Logger LOG = LoggerFactory.getLogger(DeviceNodeManager.class.getSimpleName());
    /**
     * Minimum gap in milliseconds (8000) between two remote list fetches triggered by shadow
     * updates for unknown serial numbers.
     */
    private static final long BG_REFRESH_LIST_INTERVAL = 1000 * 8;

    private final Context context;
    private DeviceNodeCache cache;
    /**
     * Holds the current nodes and also serves as the lock guarding them; getNodes and
     * getNodesFromCache hand out this same instance.
     */
    private final List<NVLocalDeviceNode> cacheList = new ArrayList<>();
    private final NvMasterAuthManager appAuthManager;
    private final NvIoTAuthManager ioTAuthManager;
    private final NvSTSAuthManager stsAuthManager;
    private final NvIoTClientManager ioTClientManager;
    /**
     * Time of the last background list fetch; starting at 0 means the first fetch is never
     * throttled, since now - 0 is far above 8000.
     */
    private long lastTimestamp = 0;
    private final String cloudStorageCacheDir;
    private DeviceNodeListChangedListener listener;

    DeviceNodeManagerImpl(Context ctx, NVKeyManager key, NVRestClient restClient) {
        context = ctx.getApplicationContext();
        cloudStorageCacheDir = NVAppConfig.getCloudStorageDir(context);
        stsAuthManager = new NvSTSAuthManager(new NvSTSAuthCache(context), restClient);
        appAuthManager = new NvMasterAuthManager();
        ioTAuthManager = new NvIoTAuthManager(null);
        // Shadow update callback: updates without a document are logged and dropped, known serial
        // numbers get their reported state merged, unknown ones trigger a throttled list refresh;
        // any exception is logged here so it does not escape into the IoT client.
        ioTClientManager = new NvIoTClientManagerImpl(key, stsAuthManager, update -> {
            try {
                final String sn = update.getSerialNumber();
                final NvIoTDeviceShadowDocument doc = update.getDocument();
                if (doc == null) {
                    LOG.warn("skip doc:{}, {}", sn, update);
                    return;
                }
                final NVLocalDeviceNode node = getNode(sn);
                if (node == null) {
                    autoRefreshListOnDeviceBound(update, sn);
                } else {
                    // notifyChanged fires only when assignFromIoT reports a change, while
                    // notifyShadowChanged fires for every document.
                    if (node.assignFromIoT(doc.getReported())) node.notifyChanged();
                    node.notifyShadowChanged(doc);
                }
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        });
    }

    @Override
    public boolean refresh(NVLocalDeviceNode device) throws Exception {
        // IoT-capable devices pull shadow info through their IoT client; others fetch live info
        // over REST. The result is always true, so failures surface only as exceptions.
        LOG.warn("NV_OPTIMIZED-{}: refresh start {}", device.getSerialNumber(), device.getDeviceName());

        if (device.supportVersionIoT()) {
            ioTClientManager.getClient(device).assignShadowInfo(device);
        } else {
            long deviceId = device.getDeviceID();
            String sn = device.getSerialNumber();
            // A device id of 0 counts as unknown and is looked up by serial number; with no serial
            // number either, nothing is fetched.
            if (deviceId == 0 && !StringUtils.isNullOrEmpty(sn)) {
                LOG.info("NV_OPTIMIZED-{}: deviceId {}", device.getSerialNumber(), device.getDeviceName());
                deviceId = NvManagers.checkIfUpdate(context).device().getDeviceId(sn);
            }
            if (deviceId != 0) {
                LOG.info("NV_OPTIMIZED-{}: liveInfo: {}", device.getSerialNumber(), device.getDeviceName());
                NVLocalDeviceNode node = NvManagers.checkIfUpdate(context).rest().getDeviceLiveInfo(device.getWebEndpoint(), deviceId).deviceNode;
                // A response without a device node leaves the device unchanged.
                if (node != null)
                    device.assignFromRemote(node, true);
            }
        }

        return true;
    }

    @Override
    public void setCache(DeviceNodeCache cache) {
        this.cache = cache;
    }

    @Override
    public void setListener(DeviceNodeListChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateNodes(final List<NVLocalDeviceNode> list) {
        synchronized (cacheList) {
            Iterator<NVLocalDeviceNode> itr = cacheList.iterator();
            while (itr.hasNext()) {
                NVLocalDeviceNode node = itr.next();
                int pos = list.indexOf(node);
                if (pos < 0) {
                    node.release();
                    itr.remove();
                    continue;
                }
                node.assignFrom(list.remove(pos));
            }

            cacheList.addAll(list);
            final NVKeyManager key = NvManagers.SERVICE.key();
            // With no key manager the user id is -1; a node counts as owned when its owner id
            // equals the user id or is 0.
            final long userId = key == null ? -1 : key.getUserID();
            for (NVLocalDeviceNode node : cacheList)
                node.setIsOwned(userId == node.getOwnerID() || 0 == node.getOwnerID());
        }

        // Token reset, shadow assignment and save run off the calling thread. They read a copy of
        // cacheList taken under the lock.
        new Thread(() -> {
            // The copy lets token reset and shadow assignment run without holding the lock for
            // their whole duration.
            final List<NVLocalDeviceNode> snapshot;
            synchronized (cacheList) {
                snapshot = new ArrayList<>(cacheList);
            }
            stsAuthManager.resetTokensOnDeviceChanged(ioTClientManager,
                    new NvSTSAuthManager.DeviceHashGenerator(snapshot));
            ioTClientManager.assignShadowInfo(snapshot);
            save();
        }, "sts->iot").start();

        // Preparation runs on the shared list and saves afterwards; doPrepare locks that list
        // while iterating.
        new Thread(() -> prepareDevices(cacheList, true), "prepare-devices").start();
    }

    @Override
    public void clearOnLogout() {
        // Nodes and IoT clients are released before the list is emptied, then the STS tokens and
        // the persisted cache are wiped.
        releaseDevices();
        stsAuthManager.clear();
        synchronized (cacheList) {
            cacheList.clear();
        }
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public List<NVLocalDeviceNode> getNodes() {
        // Returns the shared list itself, not a copy, and never restores from the cache.
        return cacheList;
    }

    @Override
    public List<NVLocalDeviceNode> getNodesFromCache() {
        synchronized (cacheList) {
            // Restores only when the list is empty and a cache is set; restored nodes are prepared
            // synchronously on the calling thread without saving. Because getNode goes through
            // here, any lookup against an empty list can trigger this restore and preparation.
            if (cacheList.isEmpty() && cache != null) {
                cacheList.addAll(cache.restore());
                LOG.info("restore:{}, call prepareDevices", cacheList.size());
                prepareDevices(cacheList, false);
            }
            return cacheList;
        }
    }

    @Override
    public List<String> getSerialNumbers() {
        synchronized (cacheList) {
            // Builds a new list, skipping null nodes and empty serial numbers.
            List<String> sns = new ArrayList<>();
            for (NVLocalDeviceNode node : cacheList) {
                if (node == null) {
                    continue;
                }
                String sn = node.getSerialNumber();
                if (TextUtils.isEmpty(sn)) {
                    continue;
                }
                sns.add(sn);
            }
            return sns;
        }
    }

    @Override
    public void deleteNode(NVLocalDeviceNode node) {
        if (node == null) {
            return;
        }
        synchronized (cacheList) {
            // Looks the node up by serial number first, then by device id; the cache is told about
            // the deletion even when nothing matched, receiving a null target and a read-only view
            // of the list.
            NVLocalDeviceNode target = getNode(node.getSerialNumber());
            if (target == null) {
                target = getNodeById(node.deviceID);
            }
            if (target != null) {
                target.release();
                cacheList.remove(target);
            }
            if (cache != null) {
                cache.onNodeDeleted(Collections.unmodifiableList(cacheList), target);
            }
        }
    }

    @Override
    public NVLocalDeviceNode getNodeById(long target) {
        return getNode(target, new NodeCondition<Long>() {
            @Override
            public boolean invalidate(Long id) {
                // An id of -1 returns null without searching.
                return -1 == id;
            }

            @Override
            public boolean match(Long id, NVLocalDeviceNode node) {
                return id == node.deviceID;
            }

            @Override
            public void fail(Long id) {
                LOG.warn("target={} not found!", id);
            }
        });
    }

    @Override
    public NVLocalDeviceNode getNode(String sn) {
        return getNode(sn, new NodeCondition<String>() {
            @Override
            public boolean invalidate(String s) {
                // A null or empty serial number returns null without searching; matching is exact
                // string equality.
                return TextUtils.isEmpty(s);
            }

            @Override
            public boolean match(String s, NVLocalDeviceNode node) {
                return s.equals(node.getSerialNumber());
            }

            @Override
            public void fail(String s) {
                LOG.warn("target={} not found!", s);
            }
        });
    }

    @Override
    public NvIoTClientManager getIoTClientManager() {
        return ioTClientManager;
    }

    @Override
    public NvSTSAuthProvider getS3STSProvider(NVLocalDeviceNode device) {
        final NVKeyManager key = NvManagers.SERVICE.key();
        // A key manager is required here. Unlike updateNodes, an owner id of 0 does not count as
        // the user's own, so such a device gets an S3_SHARE request.
        final long userId = key.getUserID();
        final boolean isMine = userId == device.getOwnerID();
        return getS3STSProvider(new NvLocalWebClientSTSRequest(
                isMine ? ENvAwsSTSType.S3_OWNER : ENvAwsSTSType.S3_SHARE,
                device.getRegion(), key.getUserName(), device.getGroupID()));
    }

    @Override
    public NvSTSAuthProvider getS3STSProvider(NvLocalWebClientSTSRequest param) {
        return stsAuthManager.getProvider(param);
    }

    @Override
    public void save() {
        // Does nothing without a cache; the list is locked so it cannot change while being
        // written.
        if (cache != null) {
            synchronized (cacheList) {
                cache.save(cacheList);
            }
        }
    }

    private void releaseDevices() {
        synchronized (cacheList) {
            for (NVLocalDeviceNode device : cacheList) device.release();
        }
        ioTClientManager.release();
    }

    /**
     * Throttles fetches: with the last fetch at 10000 ms, an update at 15000 is skipped (5000 <
     * 8000) and one at 18000 fetches. The timestamp is set before the fetch, so a failed fetch
     * still starts the wait. The fetched list goes to the listener, not into cacheList; returns
     * whether a fetch happened.
     */
    private boolean autoRefreshListOnDeviceBound(NvIoTShadowUpdate update, String sn) {
        try {
            final long now = System.currentTimeMillis();
            if (now - lastTimestamp < BG_REFRESH_LIST_INTERVAL) {
                LOG.warn("node not found, refresh list two often:{}, {}", sn, update);
                return false;
            }
            lastTimestamp = now;

            LOG.warn("node not found, refresh list:{}, {}", sn, update);
            final List<NVLocalDeviceNode> nodes = NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all);
            if (listener != null) listener.onDeviceNodeListChanged(nodes);
            return true;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    /**
     * Saves only when asked; the restore path in getNodesFromCache passes false.
     */
    private void prepareDevices(List<NVLocalDeviceNode> list, boolean saveIfSuccess) {
        new DevicePreparationProcess(list).doPrepare(context, this);
        if (saveIfSuccess) {
            save();
        }
    }

    /**
     * invalidate rejects a key before any search, match tests one node, and fail runs when no node
     * matched.
     */
    private interface NodeCondition<T> {
        boolean invalidate(T target);

        boolean match(T target, NVLocalDeviceNode node);

        void fail(T target);
    }

    /**
     * Returns the first matching node in list order, skipping nulls; the lock is re-entrant, so
     * calling getNodesFromCache while holding it is allowed.
     */
    private <T> NVLocalDeviceNode getNode(T target, NodeCondition<T> condition) {
        if (condition == null || condition.invalidate(target)) {
            return null;
        }
        synchronized (cacheList) {
            List<NVLocalDeviceNode> list = getNodesFromCache();
            for (NVLocalDeviceNode node : list) {
                if (node == null) {
                    continue;
                }
                if (condition.match(target, node)) {
                    return node;
                }
            }
            condition.fail(target);
            return null;
        }
    }

    /**
     * Applies prepareDeviceNode to each non-null node while holding the list's monitor.
     */
    private static class DevicePreparationProcess {
        final List<NVLocalDeviceNode> list;

        DevicePreparationProcess(List<NVLocalDeviceNode> devices) {
            list = devices;
        }

        void doPrepare(Context context, DeviceNodeManagerImpl manager) {
            synchronized (list) {
                for (NVLocalDeviceNode device : list) {
                    if (device == null) {
                        continue;
                    }
                    prepareDeviceNode(context, manager, device);
                }
            }
        }

        private void prepareDeviceNode(Context context, DeviceNodeManagerImpl manager, NVLocalDeviceNode device) {
            // set ssl
            device.setSSLSupported(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
            device.syncAbility();
            // set cloudStorageCacheDir
            device.setCloudStorageCacheDir(manager.cloudStorageCacheDir);
            // set initial cloudStorage
            if (!device.hasCloudStorageController()) {
                device.setCloudStorage(CloudStorageProvider.create(context, device));
            }
            // set update
            device.setUpdater(manager);
            // set auth
            final NvCameraAuthManagerTpl auth;
            // IoT nodes share ioTAuthManager; other nodes share appAuthManager and also start a
            // thread, named after the serial number, that runs the node's refresh.
            if (device.supportVersionIoT()) {
                auth = manager.ioTAuthManager;
            } else {
                auth = manager.appAuthManager;
                final String taskName = String.format("%s.prepare.liveInfo", device.getSerialNumber());
                new Thread(device::refresh, taskName).start();
            }
            device.setAuthManager(auth);

            // The timezone update runs on its own named thread so preparation of the remaining
            // nodes is not held up.
            if (NvDeviceBusiness.shouldUpdateTimezone(device)) {
                final String taskName = String.format("%s.prepare.timezone", device.getSerialNumber());
                new Thread(() -> NvDeviceBusiness.updateTimezone(device), taskName).start();
            }
        }
    }
}
