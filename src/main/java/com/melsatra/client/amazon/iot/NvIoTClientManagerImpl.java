/*
 * Keeps one IoT client for each user, group and region, cached in a map under a
 * "user:group:region" identity, and sends device shadow updates and play-ticket requests through
 * those clients. getClient looks up the cache and, on a miss, registers a new NvIoTClientImpl that
 * reports its state through internalClientCallback. Bulk work, such as assigning shadows to a
 * device list, checking clients and handling reconnects, runs in ParallelTask, which gives each
 * target its own pool thread. When a client reports Connected, shadows are refreshed for every
 * node whose cached client is that client, and the status is then passed to the external callback.
 * A fair read/write lock guards single map reads and writes, while bulk and lookup-plus-update
 * paths synchronize on the map itself.
 */
package com.melsatra.client.amazon.iot;

import android.text.TextUtils;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.auth.NvSTSAuthManager;
import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTClientManagerImpl implements NvIoTClientManager {
    private static final Logger LOG                    = LoggerFactory.getLogger(NvIoTClientManagerImpl.class.getSimpleName());
    private static final boolean DEBUGGABLE = false;
    /**
     * Upper bound, 6000 ms, on how long execute waits for its tasks when it blocks; after that it
     * returns, and tasks still running are left to finish on their own.
     */
    private static final long REGISTER_TIMEOUT         = 6 * 1000;
    private final NVKeyManager keyManager;
    private final NvSTSAuthManager tokenManager;
    /**
     * Keyed by the string from getIdentity, so every device sharing the same user, group ID and
     * region shares one client.
     */
    private final Map<String, NvIoTClient> clientMap = new ConcurrentHashMap<>();

    private final ReentrantReadWriteLock lock          = new ReentrantReadWriteLock(true);

    /**
     * Set through setClientCallback and may stay null, so each forward checks it first.
     */
    private INvIoTClientCallback externalClientCallback;

    /**
     * Fans a task out over a collection: perTask runs once for each target on a fixed pool with
     * one thread per target, optionally blocking until all tasks finish or the timeout passes.
     */
    private abstract static class ParallelTask<T> {
        final String                     tag;
        final Collection<T>              targets;
        final boolean blockTillAllTasksCompleted;
        ParallelTask(Collection<T> targets, final String tag, final boolean blockTillAllTasksCompleted) {
            this.tag = tag;
            this.targets = targets;
            this.blockTillAllTasksCompleted = blockTillAllTasksCompleted;
        }

        void execute() {
            int taskCount;
            final CountDownLatch latch;
            synchronized (targets) {
                // The count sizes both the thread pool and the latch, e.g. 20 nodes give 20
                // threads and a latch of 20.
                taskCount = targets.size();
            }
            // An empty collection returns early, which also avoids newFixedThreadPool(0), which
            // would throw.
            if (taskCount <= 0) {
                LOG.warn("taskCount: {}", taskCount);
                return;
            }

            if (blockTillAllTasksCompleted) {
                latch = new CountDownLatch(taskCount);
            } else {
                // With no blocking the latch stays null; the task lambdas only touch it when
                // blockTillAllTasksCompleted is set.
                latch = null;
            }

            final ExecutorService es = Executors.newFixedThreadPool(taskCount);
            final long start = System.currentTimeMillis();

            try {
                synchronized (targets) {
                    for (final T o : targets) {
                        es.submit(() -> {
                            try {
                                perTask(o, tag);
                            } finally {
                                if (blockTillAllTasksCompleted) {
                                    // Counted down in finally so a task that throws still releases
                                    // the waiter.
                                    latch.countDown();
                                }
                            }
                        });
                    }
                }

                if (blockTillAllTasksCompleted) {
                    // Returns when every task has counted down or after REGISTER_TIMEOUT,
                    // whichever comes first.
                    latch.await(REGISTER_TIMEOUT, TimeUnit.MILLISECONDS);
                }
            } catch (final InterruptedException ex) {
                LOG.error("{}: err:{}", tag, Throwables.getStackTraceAsString(ex));
            } finally {
                // shutdown stops new submissions but lets submitted tasks run on; in non-blocking
                // mode the logged cost therefore covers only submission.
                es.shutdown();
                LOG.info("{}: cost:{}", tag, (System.currentTimeMillis() - start));
            }
        }

        abstract void perTask(final T target, final String tag);
    }

    /**
     * Attached to every client that getClient registers, through withCallback.
     */
    private final INvIoTClientCallback internalClientCallback = new INvIoTClientCallback() {
        @Override
        public void onIoTClientConnectionStateChanged(final NvIoTClient client,
                                                      final AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status,
                                                      final Throwable throwable) {

            if (AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected == status) {
                // Runs before the external callback, so listeners hear of the connection after the
                // refresh tasks have been submitted.
                refreshShadowQuietly(client);
            }

            if (externalClientCallback != null) {
                externalClientCallback.onIoTClientConnectionStateChanged(client, status, throwable);
            }
        }
    };

    private final INvIoTShadowUpdatedListener shadowChangedListener;

    public NvIoTClientManagerImpl(final NVKeyManager keyManager,
                                  final NvSTSAuthManager tokenManager,
                                  final INvIoTShadowUpdatedListener shadowChangedListener) {

        this.keyManager            = keyManager;
        this.tokenManager          = tokenManager;
        this.shadowChangedListener = shadowChangedListener;
    }

    @Override
    public void setClientCallback(final INvIoTClientCallback clientCallback) {
        this.externalClientCallback = clientCallback;
    }

    @Override
    public synchronized void assignShadowInfo(List<NVLocalDeviceNode> devices) {
        if(devices == null || devices.isEmpty()) {
            LOG.warn("EMPTY_LIST");
            return;
        }

        new ParallelTask<NVLocalDeviceNode>(devices, "update-shadows", false) {
            @Override
            void perTask(final NVLocalDeviceNode target, final String tag) {
                final String serialNumber = target.getSerialNumber();
                final String iotRegion    = target.getIoTRegion();
                // Nodes without a serial number are dropped silently; nodes without IoT support or
                // a region are logged and skipped.
                if (StringUtils.isNullOrEmpty(serialNumber)) {
                    return;
                }
                if (target.supportVersionIoT() && !StringUtils.isNullOrEmpty(iotRegion)) {
                    final long startMs = System.currentTimeMillis();
                    assignShadowInfo(target);
                    LOG.debug("{}: {} cost:{}, region:{}", tag, serialNumber, (System.currentTimeMillis() - startMs), iotRegion);
                } else {
                    LOG.warn("{}, skip dev:{}, iotRegion:{}", tag, serialNumber, iotRegion);
                }
            }
        }.execute();
    }

    @Override
    public void assignShadowInfo(final NVLocalDeviceNode device) {
        try {
            synchronized (clientMap) {
                updateShadow(getClient(device), device, false);
            }
        } catch (final Exception error) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(error));
        }
    }

    @Override
    public NvIoTClient getClient(NVLocalDeviceNode device) {
        NvIoTClient client = getCachedClient(device);

        if (client == null) {
            final String userName  = keyManager.getUserName();
            final String iotRegion = device.getIoTRegion();
            final String endPoint  = device.getIotEndpoint();
            final long   userId    = keyManager.getUserID();
            final long   groupId   = device.getGroupID();

            LOG.debug("user:{}, gid:{}, region:{}, endpoint:{}", userName, groupId, iotRegion, endPoint);

            client = registerClient(new NvIoTClientConfig(getIdentity(userName, iotRegion, groupId))
                    .withGroupID(groupId)
                    .withUserInfo(userName, userId)
                    .withRegionEndpoint(iotRegion, endPoint)
                    .withCallback(internalClientCallback)
            );
        }

        return client;
    }

    @Override
    public void reconnect(String region, long groupID) {
        try {
            lock.readLock().lock();

            final String identity = getIdentity(keyManager.getUserName(), region, groupID);
            final NvIoTClient client = clientMap.get(identity);
            if (null != client) {
                client.reconnect();
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void requestPlayTicket(NvCameraAuthRequest request, INvIoTCameraCallback<NvIoTPlayResponse> callback) {
        final ENvRelayCallType type     = request.callType();
        final ENvCameraAuthProvider provider = request.provider();
        final String serialNumber = request.serialNumber();

        final NvIoTClient iotClient = getAvailableClient(serialNumber);
        if (!checkIfClientOnline(iotClient, serialNumber, callback)) {
            return;
        }
        iotClient.getPlayTicket(serialNumber, provider, type, callback);
    }

    @Override
    public void checkAlive() {
        // The map monitor is held only while tasks are submitted, because the task does not block;
        // each client's exception is caught and logged inside its own task.
        synchronized (clientMap) {
            new ParallelTask<NvIoTClient>(clientMap.values(), "check-alive", false) {
                @Override
                void perTask(final NvIoTClient target, final String tag) {
                    try {
                        target.checkAlive();
                    } catch (Exception ex) {
                        LOG.error("{}: err: {}", tag, Throwables.getStackTraceAsString(ex));
                    }
                }
            }.execute();
        }
    }

    @Override
    public void release() {
        synchronized (clientMap) {
            final Iterator<NvIoTClient> iter = clientMap.values().iterator();
            while (iter.hasNext()) {
                final NvIoTClient next = iter.next();
                if (next == null) {
                    iter.remove();
                    continue;
                }
                next.disconnect();
                iter.remove();
            }
        }
    }

    /**
     * The write lock excludes readers while the entry is stored; put replaces any client already
     * under this identity without disconnecting it.
     */
    private NvIoTClient registerClient(final NvIoTClientConfig cfg) {
        try {
            lock.writeLock().lock();
            final NvIoTClient client = new NvIoTClientImpl(tokenManager, cfg, shadowChangedListener);
            this.clientMap.put(cfg.getIdentity(), client);
            return client;
        } finally {
            lock.writeLock().unlock();
        }
    }

    private NvIoTClient getCachedClient(final NVLocalDeviceNode device) {
        try {
            lock.readLock().lock();
            final String iotRegion = device.getIoTRegion();
            final String identity  = getIdentity(keyManager.getUserName(), iotRegion, device.getGroupID());
            return clientMap.get(identity);
        } finally {
            lock.readLock().unlock();
        }
    }

    private NvIoTClient getCachedClient(final String identity) {
        try {
            lock.readLock().lock();
            return clientMap.get(identity);
        } finally {
            lock.readLock().unlock();
        }
    }

    private NVLocalDeviceNode getDevice(final String serialNumber) {
        return NvManagers.SERVICE.node().getNode(serialNumber);
    }

    private NvIoTClient getIotClient(final String serialNumber) {
        return getClient(getDevice(serialNumber));
    }

    /**
     * When the first lookup yields null, the node is fetched again, assignShadowInfo(device) runs,
     * and the lookup is repeated once.
     */
    private NvIoTClient getAvailableClient(final String serialNumber) {
        NvIoTClient ioTClient = getIotClient(serialNumber);
        if (ioTClient == null) {
            LOG.warn("sn:{}, iotCli not found, try register dev", serialNumber);

            final NVLocalDeviceNode device = getDevice(serialNumber);
            if (device != null) {
                assignShadowInfo(device);
                ioTClient = getIotClient(serialNumber);
            }
        }

        return ioTClient;
    }

    /**
     * Returns false when the client is null or not connected, and in that case reports
     * IOT_CLIENT_OFFLINE to the callback if one is given.
     */
    private boolean checkIfClientOnline(final NvIoTClient nvIoTClient, final String sn, final INvIoTCameraCallback callback) {
        boolean result = true;
        if (nvIoTClient == null || !nvIoTClient.isConnected()) {
            result = false;
            LOG.warn("sn:{}, iotCli {}, cb offline", sn, (nvIoTClient == null ? "not found" : "disconnected"));

            if (callback != null) {
                final NvIoTReturnResult callbackResult = NvIoTReturnResult.create(ENvReturnResult.IOT_CLIENT_OFFLINE);
                callback.onIoTCameraCallbackFailed(callbackResult);
            }
        }
        return result;
    }

    /**
     * Walks every known node, not only those of the reconnected client; the per-device method
     * filters them.
     */
    private synchronized void refreshShadowQuietly(final NvIoTClient reconnectedClient) {
        LOG.warn("NV_OPTIMIZED-IOT_connected: id:{}, reqId:{}", reconnectedClient.getIdentity(), reconnectedClient.getTag());
        new ParallelTask<NVLocalDeviceNode>(NvManagers.SERVICE.node().getNodes(), "becomes-connected", false) {
            @Override
            void perTask(final NVLocalDeviceNode device, final String tag) {
                refreshShadowQuietly(reconnectedClient, device, tag);
            }
        }.execute();
    }

    private void refreshShadowQuietly(final NvIoTClient reconnectedClient, final NVLocalDeviceNode device, final String tag) {
        if (!device.supportVersionIoT() || StringUtils.isNullOrEmpty(device.getIoTRegion())) {
            LOG.debug("{}: skip device:{}, onIoT:{}, IoTRegion:{}",
                    tag,
                    device.getSerialNumber(),
                    device.supportVersionIoT(),
                    device.getIoTRegion());
        } else {
            final NvIoTClient client = getCachedClient(device);
            // Compared by reference: only devices whose cached client is the very instance that
            // reconnected are refreshed, because devices of other users, groups or regions belong
            // to other clients.
            if (reconnectedClient != client) {
                if (client == null) {
                    LOG.warn("NV_OPTIMIZED-IOT_ignored-{}: {}, client NULL", device.getSerialNumber(), device.getDeviceName());
                } else {
                    LOG.warn("NV_OPTIMIZED-IOT_ignored-{}: {}, client:({}, {})",
                            device.getSerialNumber(),
                            device.getDeviceName(),
                            client.getIdentity(),
                            client.getTag());
                }
                return;
            }

            // Passes notify true, so each refreshed device also fires notifyChanged.
            updateShadow(reconnectedClient, device, true);
        }
    }

    /**
     * notify is true only on the reconnect path; assignShadowInfo passes false and so fires no
     * notifyChanged.
     */
    private void updateShadow(NvIoTClient client, NVLocalDeviceNode device, boolean notify) {
        client.assignShadowInfo(device);
        if (notify) {
            device.notifyChanged();
        }
    }

    /**
     * Builds the client key "user:group:region", e.g. user1, 42 and us-east-1 give
     * "user1:42:us-east-1"; the default locale formats the %d digits.
     */
    private static String getIdentity(final String userName, final String region, final long groupID) {
        if(TextUtils.isEmpty(userName)) {
            throw new IllegalArgumentException("IoT getIdentity failed without userName!");
        } else if(TextUtils.isEmpty(region)) {
            throw new IllegalArgumentException("IoT getIdentity failed without region!");
        } else {
            return String.format(Locale.getDefault(), "%s:%d:%s", userName, groupID, region);
        }
    }
}
