/*
 * Manages STS credentials. A lookup tries the in-memory cache first. A refresh asks a per-request
 * NvSTSAuthProvider, falls back to a REST call, and on API failure returns the provider's
 * getLatestToken result. Providers live in providerMap under the cache's key string for the
 * request. Separately, device lists are grouped by S3 and IoT identifier and hashed; when an
 * identifier's hash changes, its provider is cleared, and for IoT identifiers the IoT client for
 * that region and group is reconnected. clear drops all providers and remembered hashes.
 */
package com.melsatra.client.auth;

import com.google.common.base.Throwables;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.amazon.iot.NvIoTClientManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSTSAuthManager extends
        NvAuthManagerTpl<NvLocalWebClientSTSRequest, NVLocalWebGetClientSTSResponse> {

    final static boolean                                DEBUG           = false;
    private static final Logger                         LOG             = LoggerFactory
                                                                                .getLogger(NvSTSAuthManager.class.getSimpleName());
    /**
     * Provider for each key string. getProvider, forceSTSRefresh and clear hold this map's monitor
     * while they look up, create or remove providers.
     */
    private final Map<String, NvSTSAuthProvider>        providerMap     = new ConcurrentHashMap<String, NvSTSAuthProvider>();
    /**
     * Last device hash remembered for each identifier, used to detect device changes. It is a
     * plain HashMap, so every access happens while holding its own monitor, including the calls
     * inside compareDevicesHash.
     */
    private final Map<String, NvSTSDevicesHash>         identifierDevicesHash = new HashMap<String, NvSTSDevicesHash>();

    /**
     * Fair read-write lock taken around the single get and put on providerMap in loadProvider and
     * storeProvider.
     */
    private ReentrantReadWriteLock                      lock            = new ReentrantReadWriteLock(true);
    private final NVRestClient                          client;

    public NvSTSAuthManager(final NvSTSAuthCache cache, final NVRestClient client) {
        super(cache);
        this.client = client;
    }

    @Override
    public void asyncRefreshAuthToken(
            NvLocalWebClientSTSRequest request,
            INvAsyncAuthCallback<NvLocalWebClientSTSRequest, NVLocalWebGetClientSTSResponse> callback) {
    }

    @Override
    public boolean isValidAuthToken(NVLocalWebGetClientSTSResponse token) {
        if (null == token)
            return false;
        // Validity comes from NvDateTimeUtils.isNotExpires, using the expiry timestamp and the
        // max, min and ratio limits all read from the token itself.
        final boolean valid = NvDateTimeUtils.isNotExpires(
                token.getExpireTimestamp(),
                token.getMaxExpireMills(),
                token.getMinExpireMills(),
                token.getMinExpireRatio());
        if (!valid) {
            LOG.error("expires, refresh token later...");
        }
        return valid;
    }

    @Override
    public NVLocalWebGetClientSTSResponse refreshAuthToken(NvLocalWebClientSTSRequest request)
            throws NvAuthException {
        final String requestID = AwsSTSUtils.generateID(request);
        LOG.info("request:{}", requestID);

        // getProvider creates and registers a provider on first use, so this is never null.
        final NvSTSAuthProvider provider = getProvider(request);
        try {
            // The provider's token is tried first. The REST client is called only when that token
            // is null or fails the expiry check.
            NVLocalWebGetClientSTSResponse token = provider.getSTSToken();
            if (!isValidAuthToken(token)) {
                token = client.getClientSTS(request);
            }
            // Whichever token results is written to the cache. The NvSTSAuthCache passed to the
            // constructor rejects a null token with NvAuthException, which is not caught here.
            if (null != cache) {
                cache.store(request, token);
            }
            return token;
        } catch (NVAPIException e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
            return provider.getLatestToken();
        }
    }

    public void forceSTSRefresh(final NVLocalDeviceNode device) {
        // Holding providerMap's monitor stops this from overlapping getProvider creating a
        // provider or clear removing one.
        synchronized (providerMap) {
            final String id = AmazonUtils.getIoTIdentifier(device);
            final NvSTSAuthProvider provider = providerMap.get(id);
            if (null == provider) {
                return;
            }
            // Only the provider's state is cleared; unlike in clear, it stays registered.
            provider.clear();
        }
    }

    /**
     * 判断哪些id下新增加、删除了设备。并通知reset client。
     * 
     * @return reset的id
     */
    public List<NvSTSDevicesHash> resetTokensOnDeviceChanged(
            NvIoTClientManager ioTClientManager,
            final DeviceHashGenerator generator) {
    	// An empty device list drops every provider and remembered hash and returns an empty list,
    	// so no reconnection happens.
    	if (!generator.isValid()) {
            clear();
            return Collections.emptyList();
        }

        // 获取新的设备列表
        final List<NvSTSDevicesHash> reset = new ArrayList<NvSTSDevicesHash>();
        synchronized (identifierDevicesHash) {
            // Each identifier from the fresh grouping is checked against its remembered hash.
            // compareDevicesHash updates or creates the stored record and clears the provider when
            // the hash differs.
            final Map<String, String> newIdentifiersDevicesHash = generator.generate();
            final Set<String> oldIdentifiers = identifierDevicesHash.keySet();
            // 比较新老id
            for (Map.Entry<String, String> entry :  newIdentifiersDevicesHash.entrySet()) {
                final String newIdentifier = entry.getKey();
                final String newDevicesHash = entry.getValue();
                final NvSTSDevicesHash id = compareDevicesHash(
                        oldIdentifiers,
                        newIdentifier,
                        newDevicesHash);
                if (id.isChanged()) {
                    reset.add(id);
                }
            }
        }

        // idx only numbers reconnections in the log; it starts at 1 and advances only for IoT
        // identifiers.
        int idx = 1;
        for (NvSTSDevicesHash changedList : reset) {
            // reconnect IoT clients whose devices changed
            final String identifier = changedList.getIdentifier();
            final ENvAwsSTSType type = AwsSTSUtils.getTypeByIdentifier(identifier);
            final long groupID = AwsSTSUtils.getGroupIDByIdentifier(identifier);
            // S3 and other non-IoT identifiers stay in the returned list with their changed flag
            // still set, but they are not reconnected.
            if (ENvAwsSTSType.IOT_OWNER != type && ENvAwsSTSType.IOT_SHARE != type) {
                continue;
            } else {
                LOG.debug("reconnect: idx:{}, id:{}", idx, identifier);
            }
            final String region = AwsSTSUtils.getRegionByIdentifier(identifier);
            // Region and group ID are parsed back out of the identifier string, so identifiers
            // must keep a layout that AwsSTSUtils can parse.
            ioTClientManager.reconnect(region, groupID);
            // The objects in reset are the same ones stored in identifierDevicesHash, so marking
            // them unchanged here also updates the remembered record.
            changedList.setChanged(false);
            ++idx;
        }
        return reset;
    }

    public void clear() {
        synchronized (providerMap) {
            try {
                // Removing through the iterator while holding the monitor empties the map one
                // entry at a time, clearing each provider before it is dropped.
                final Iterator<NvSTSAuthProvider> iterator = providerMap.values().iterator();
                while (iterator.hasNext()) {
                    final NvSTSAuthProvider provider = iterator.next();
                    if (null != provider) {
                        provider.clear();
                    }
                    iterator.remove();
                }
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }

        synchronized (identifierDevicesHash) {
            identifierDevicesHash.clear();
        }
    }

    /**
     * Both this object's monitor and providerMap's are held, so the check-then-create runs as one
     * step and two callers for the same request get the same provider. The id comes from the
     * cache's keyToString, which ties provider keys to cache keys and requires the cache to be an
     * NvSTSAuthCache.
     */
    public synchronized NvSTSAuthProvider getProvider(final NvLocalWebClientSTSRequest request) {
        synchronized (providerMap) {
            final String id = ((NvSTSAuthCache) cache).keyToString(request);

            NvSTSAuthProvider provider = loadProvider(id);
            if (null == provider) {
                provider = new NvSTSAuthProvider(this, request);
                LOG.debug("create provider: {}", id);
                storeProvider(id, provider);
            }
            return provider;
        }
    }

    private NvSTSAuthProvider loadProvider(final String key) {
        NvSTSAuthProvider provider = null;
        try {
            // The read lock wraps only the single get. Callers arrive through getProvider, which
            // already holds providerMap's monitor.
            lock.readLock().lock();
            provider = providerMap.get(key);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        } finally {
            lock.readLock().unlock();
        }
        return provider;
    }

    private void storeProvider(final String key, final NvSTSAuthProvider provider) {
        try {
            lock.writeLock().lock();
            providerMap.put(key, provider);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Called only from resetTokensOnDeviceChanged while it holds the identifierDevicesHash
     * monitor, so the reads and the put here are not interleaved with other access to that map.
     */
    private NvSTSDevicesHash compareDevicesHash(Set<String> oldIdentifiers, String newIdentifier,
            String newDevicesHash) {
        final NvSTSDevicesHash oldDevicesHash = identifierDevicesHash.get(newIdentifier);
        if (oldIdentifiers.contains(newIdentifier) && null != oldDevicesHash) {
            // 已有身份信息
            oldDevicesHash.checkIfChanged(newDevicesHash);
            // A changed hash clears that identifier's provider before the caller decides whether
            // to reconnect.
            if (oldDevicesHash.isChanged()) {
                final NvSTSAuthProvider provider = providerMap.get(newIdentifier);
                if (null != provider) {
                    provider.clear();
                }
            }
            // old依旧存于identifierDevicesHash
            return oldDevicesHash;
        } else {
            // 新增身份
            final NvSTSDevicesHash changedList = new NvSTSDevicesHash(newIdentifier, newDevicesHash);
            // A first-seen identifier gets a new record that is stored at once; any existing
            // provider for it is left untouched.
            identifierDevicesHash.put(newIdentifier, changedList);
            return changedList;
        }
    }

    /**
     * Wraps a caller-owned device list and synchronizes on it, so code that changes the list
     * should hold the same monitor to get consistent hashes.
     */
    public static class DeviceHashGenerator {
        private final List<NVLocalDeviceNode> list;

        public DeviceHashGenerator(final List<NVLocalDeviceNode> list) {
            this.list = list;
        }

        /**
         * Valid here means only that the list is non-empty.
         */
        boolean isValid() {
            synchronized (list) {
                return !list.isEmpty();
            }
        }

        Map<String, String> generate() {
            synchronized (list) {
                if (list.isEmpty()) {
                    return Collections.emptyMap();
                }
                // Maps each S3 or IoT identifier to the serial numbers under it; one device
                // normally appears under both of its identifiers.
                final Map<String, List<String>> identifierDevices = new HashMap<String, List<String>>();
                pickDeviceByIdentifier(list, identifierDevices);
                return generateIdDevicesHash(identifierDevices);
            }
        }
    }

    private static  Map<String, String> generateIdDevicesHash(Map<String, List<String>> identifierDevices){
        final Map<String, String> identifierDevicesHash = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> entry : identifierDevices.entrySet()) {
            identifierDevicesHash.put(entry.getKey(), generateDevicesHash(entry.getValue()));
        }
        return identifierDevicesHash;
    }

    /**
     * Example: the devices [B, A] sort to [A, B], build the string A:B:, and return its MD5. A
     * null or empty list returns the empty string instead of a hash.
     */
    private static String generateDevicesHash(final List<String> devices) {
        StringBuilder ret = new StringBuilder();
        if (devices != null && !devices.isEmpty()) {
            // sort so the hash does not depend on the order devices arrive in
            Collections.sort(devices);
            // Each serial is followed by a colon, so the boundaries between serials are kept in
            // the hashed string.
            for (String device : devices) {
                ret.append(device).append(":");
            }
            return MD5Utils.getMD5(ret.toString());
        }
        return "";
    }

    private static void pickDeviceByIdentifier(
            final List<NVLocalDeviceNode> devices,
            final Map<String, List<String>> identifierDevices) {
        // 获取所有身份的身份标识符
        final NVKeyManager keyManager = NvManagers.SERVICE.key();
        // The user name and ID are read once and fed into every identifier, so the identifiers
        // depend on the current user.
        final String userName = keyManager.getUserName();
        final long userID = keyManager.getUserID();
        for (NVLocalDeviceNode node : devices) {
            final String device = node.getSerialNumber();

            final String s3ID = AmazonUtils.getS3Identifier(node, userName, userID);
            // A device missing a serial, or with an empty identifier, is skipped only for that
            // identifier; the other identifier is still tried.
            if (!pickDeviceByIdentifier(identifierDevices, device, s3ID)){
                LOG.warn("skip: device:{}, id:{}", device, s3ID);
            }

            final String iotID = AmazonUtils.getIoTIdentifier(node, userName, userID);
            if (!pickDeviceByIdentifier(identifierDevices, device, iotID)){
                LOG.warn("skip: device:{}, id:{}", device, iotID);
            }
        }
    }

    private static boolean pickDeviceByIdentifier(
            final Map<String, List<String>> identifierDevices,
            final String device,
            final String id) {
        if (StringUtils.isNullOrEmpty(device) || StringUtils.isNullOrEmpty(id)) {
            LOG.warn("invalid param: device:{}, id:{}", device, id);
            return false;
        }

        // A serial already listed under an identifier is not added again, so a device that appears
        // twice does not change the hash.
        List<String> devs = identifierDevices.get(id);
        if (null == devs) {
            devs = new ArrayList<String>();
        }
        if (!devs.contains(device)) {
            devs.add(device);
        }
        // Putting the list back matters only for a newly created list; for an existing one, the
        // entry is replaced with itself.
        identifierDevices.put(id, devs);
        return true;
    }
}
