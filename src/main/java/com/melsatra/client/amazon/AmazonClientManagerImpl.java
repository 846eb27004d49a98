/*
 * Caches AWS S3 clients keyed by the STS request that produced them, and uses them for profile
 * pictures, log uploads, listings and generic downloads. Each operation first resolves a client:
 * the bucket decides the region, the signed-in user's credential supplies the name, and when a
 * device serial number can be read from the key, that node's owner decides between owner and
 * shared access. Clients are built on first use from the node manager's STS provider and stored
 * under an ID generated from the request; clear empties this cache. taskMap records keys being
 * downloaded so the same key is not fetched twice at once.
 */
package com.melsatra.client.amazon;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.ListObjectsV2Request;
import com.amazonaws.services.s3.model.ListObjectsV2Result;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.google.common.base.Throwables;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.ArgumentUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmazonClientManagerImpl implements AmazonClientManager {
    private final static Logger LOG = LoggerFactory.getLogger(AmazonClientManagerImpl.class.getSimpleName());

    private final ReentrantReadWriteLock clientLock = new ReentrantReadWriteLock(true);
    /**
     * Client cache keyed by AwsSTSUtils.generateID of the STS request, guarded by clientLock for
     * reads, writes and clearing.
     */
    private final Map<String, AmazonS3Client> clientMap = new ConcurrentHashMap<>();
    /**
     * Keys of in-flight downloads, each stored as both key and value; every access happens while
     * synchronized on this map.
     */
    private final Map<String, String> taskMap = new ConcurrentHashMap<>();

    /**
     * Supplies the STS credential providers that new clients are built from.
     */
    private final DeviceNodeManager nodeManager;

    public AmazonClientManagerImpl(Context context,
                            DeviceNodeManager nodeManager) {
        this.nodeManager                        = nodeManager;
    }

    @Override
    public boolean downloadUserProfilePicture(String region, String bucket, String s3ObjectKey, File localCachedFile) {
        AmazonS3Client s3 = getProfileClient(bucket);
        try {
            ObjectMetadata objectMetadata = s3.getObjectMetadata(bucket, s3ObjectKey);
            // The transfer is skipped only when a local file exists and its length equals the S3
            // content length, e.g. a 20480-byte cached file for a 20480-byte object returns true
            // at once.
            boolean validLocalProfileImg = localCachedFile.exists();
            if (validLocalProfileImg && objectMetadata != null && objectMetadata.getContentLength() == localCachedFile.length()) {
                LOG.debug("ignored: {}:{}:{}", region, bucket, s3ObjectKey);
                return true;
            }
            return AmazonUtils.downloadS3File(s3, bucket, s3ObjectKey, localCachedFile);
        } catch (Exception e) {
            // fall back to a .png object and copy it to the expected .jpg key
            String keyPng = s3ObjectKey.replace(".jpg", ".png");
            try {
                if (s3ObjectKey.endsWith(".jpg")) {
                    boolean ret = AmazonUtils.downloadS3File(s3, bucket, keyPng, localCachedFile);
                    if (ret) {
                        // Copying the .png object to the .jpg key on the server lets the next
                        // request for the .jpg key find it directly.
                        s3.copyObject(bucket, keyPng, bucket, s3ObjectKey);
                    }
                    LOG.info("bucket:{}, key:{}->{}, downloaded:{}", bucket, keyPng, s3ObjectKey, ret);
                    return ret;
                } else {
                    // Keys not ending in .jpg have no fallback, so the original error is logged
                    // and false returned.
                    LOG.error("bucket:{}, key:{}, err:{}", bucket, s3ObjectKey, Throwables.getStackTraceAsString(e));
                }
            } catch (Exception e2) {
                LOG.error("bucket:{}, key:{}->{} , err:{}", bucket, keyPng, s3ObjectKey, Throwables.getStackTraceAsString(e2));
            }
            return false;
        }
    }

    @Override
    public boolean downloadProfilePicture(String bucket, String s3ObjectKey, File localCachedFile) {
        // The formatted key is used for both the download and the error log.
        String key = AmazonUtils.formatKey(s3ObjectKey);
        try {
            AmazonS3Client s3 = getProfileClient(bucket);
            // Exceptions from resolving the client or from the download are logged and turned into
            // false.
            return AmazonUtils.downloadS3File(s3, bucket, key, localCachedFile);
        } catch (Exception e) {
            LOG.error("bucket:{}, key:{}, err:{}", bucket, key, Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public void uploadProfilePicture(String bucket, String s3ObjectKey, File sourceFile) {
        try {
            NVKeyManager keyManager = NvManagers.SERVICE.key();
            String email            = keyManager.getUserName();
            // Region comes from the user's stored region together with NVAppConfig.REGION, whereas
            // uploadLog uses NVAppConfig.REGION alone.
            Region userRegion       = AmazonUtils.getRegion(keyManager.getUserRegion(), NVAppConfig.REGION);
            // Profile uploads go through the owner client for the signed-in user; errors are only
            // logged, so callers get no failure signal.
            AmazonS3Client s3Client = getS3OwnerClient(userRegion.getName(), email);
            AmazonUtils.uploadS3File(s3Client, bucket, s3ObjectKey, sourceFile);
        } catch (Exception e) {
            LOG.error("bucket:{}, key:{}, err:{}", bucket, s3ObjectKey, Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public void uploadLog(String bucket, String key, File sourceFile) throws Exception {
        try {
            NVKeyManager keyManager = NvManagers.SERVICE.key();
            String email            = keyManager.getUserName();
            Region userRegion       = AmazonUtils.getRegion(NVAppConfig.REGION);
            LOG.warn("type:S3_OWNER, name:{}, region:{}, key:{}", email, userRegion.getName(), key);
            // Unlike uploadProfilePicture, failures here are logged and then rethrown to the
            // caller.
            AmazonS3Client s3Client = getS3OwnerClient(userRegion.getName(), email);
            AmazonUtils.uploadS3File(s3Client, bucket, key, sourceFile);
        } catch (Exception e) {
            LOG.error("bucket:{}, key:{}, err:{}", bucket, key, Throwables.getStackTraceAsString(e));
            throw e;
        }
    }

    @Override
    public S3Object downloadAwsFile(String bucketName, String s3ObjectKey) {
        ArgumentUtils.checkStringNotEmpty(bucketName, "bucket");
        ArgumentUtils.checkStringNotEmpty(s3ObjectKey, "s3ObjectKey");

        // The formatted key picks the client, is logged and is used by getObject below.
        String key = AmazonUtils.formatKey(s3ObjectKey);
        try {
            AmazonS3Client s3Client = getClient(bucketName, key);
            // Only AmazonClientException is caught and mapped to null; other runtime exceptions
            // reach the caller.
            return s3Client.getObject(bucketName, key);
        } catch (AmazonClientException e) {
            LOG.warn("img-download: bucket:{}, key:{}, err:{}",
                    bucketName, key, Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    @Override
    public boolean downloadAwsFile(String bucketName, String s3ObjectKey, File targetFile) throws Exception {

        ArgumentUtils.checkStringNotEmpty(bucketName, "bucket");
        ArgumentUtils.checkStringNotEmpty(s3ObjectKey, "s3ObjectKey");
        ArgumentUtils.checkObjNotNull(targetFile, "targetFile");

        String key = AmazonUtils.formatKey(s3ObjectKey);
        boolean marked = false;
        try {
            AmazonS3Client s3Client = getClient(bucketName, key);
            // getClient returns null when resolving region, credential or node throws, so null
            // here means that lookup failed.
            if(s3Client == null) {
                LOG.warn("s3 client is null, please init the client first");
                return false;
            }
            // The check and the put share one synchronized block so two threads cannot both see
            // the key as free and both mark it.
            synchronized (taskMap) {
                // containsValue finds the key because each entry stores the key as its own value.
                if (taskMap.containsValue(key)) {
                    LOG.info("duplicated task: {}:{}", bucketName, key);
                    // The finally block leaves the key alone, keeping the in-flight mark
                    // held by the other download.
                    return false;
                }
                taskMap.put(key, key);
                marked = true;
            }
            // Exceptions from the download reach the caller after the finally block has cleared
            // this call's mark.
            return AmazonUtils.downloadS3File(s3Client, bucketName, key, targetFile);
        } catch (Exception e) {
            throw e;
        } finally {
            // Runs on every exit, including early returns, so a key marked by this call is never
            // left marked as in flight.
            if (marked) {
                removeValue(key);
            }
        }
    }

    @Override
    public List<S3ObjectSummary> listObject(String bucketName, String key, int limit) throws AmazonClientException {
        // The prefix also picks the client, so a prefix carrying a device serial number selects
        // owner or shared access for that device.
        AmazonS3Client s3Client = getClient(bucketName, key);
        ListObjectsV2Request req = new ListObjectsV2Request().withBucketName(bucketName).withPrefix(key).withMaxKeys(limit);
        ListObjectsV2Result result = s3Client.listObjectsV2(req);
        // Only the first page of up to limit summaries is returned; no continuation token is
        // followed.
        return result.getObjectSummaries();
    }

    @Override
    public void clear() {
        try {
            // The write lock waits for any read of the cache or client creation in progress; later
            // calls rebuild clients on demand.
            clientLock.writeLock().lock();
            clientMap.clear();
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        } finally {
            clientLock.writeLock().unlock();
        }
    }

    /**
     * Resolves the owner client for the bucket's region and the signed-in user's name, or logs and
     * returns null when any step throws.
     */
    public AmazonS3Client getProfileClient(String bucket) {
        try {
            String userRegion = AmazonUtils.getRegionByBucket(bucket);
            NVKeyManager keyManager = NvManagers.SERVICE.key();
            NVUserCredential userCredential = keyManager.getUserCredential();
            String email = userCredential.getUserName();
            return getS3OwnerClient(userRegion, email);
        } catch (Exception e) {
            LOG.error("bucket:{}, err:{}", bucket, Throwables.getStackTraceAsString(e));
        }
        return null;
    }

    public AmazonS3Client getClient(String bucket, String key) {
        try {
            String region = AmazonUtils.getRegionByBucket(bucket);
            NVKeyManager keyManager = NvManagers.SERVICE.key();
            NVUserCredential userCredential = keyManager.getUserCredential();
            String email = userCredential.getUserName();
            // A non-null serial number means the key belongs to a device, so the access type
            // depends on who owns that node.
            String sn = AmazonUtils.getSerialNumberByKey(key);
            if(sn == null) {
                return getS3OwnerClient(region, email);
            } else {
                NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode(sn);
                long userId = userCredential.getUserID();
                long ownerId = node.getOwnerID();
                long shareId = node.getGroupID();

                // Example: user ID 42 on a node whose owner ID is 42 gets S3_OWNER; any other
                // owner ID gives S3_SHARE; the node's group ID is passed in both cases.
                boolean ownerDevice = (userId == ownerId);
                ENvAwsSTSType accessType = ownerDevice ? ENvAwsSTSType.S3_OWNER : ENvAwsSTSType.S3_SHARE;
                return getClient(accessType, region, email, shareId);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return null;
    }

    private AmazonS3Client getS3OwnerClient(String region, String email) {
        // Owner access is requested with a share ID of 0.
        return getClient(ENvAwsSTSType.S3_OWNER, region, email, 0);
    }

    private AmazonS3Client getClient(ENvAwsSTSType type, String regionStr, String name, long shareId) {
        // Holding the clientMap monitor across lookup and creation keeps two callers of this
        // method from each building a client for the same request.
        synchronized (clientMap) {
            NvLocalWebClientSTSRequest stsRequest = new NvLocalWebClientSTSRequest(type, regionStr, name, shareId);
            AmazonS3Client amazonS3Client = getClient(stsRequest);
            if(amazonS3Client == null) {
                amazonS3Client = createClient(stsRequest);
            }
            return amazonS3Client;
        }
    }

    private synchronized AmazonS3Client getClient(NvLocalWebClientSTSRequest stsRequest) {
       try {
           // Lookup and createClient derive the ID from the same request, so a client stored by
           // one is found by the other.
           String identity = AwsSTSUtils.generateID(stsRequest);
           clientLock.readLock().lock();
           return clientMap.get(identity);
       } finally {
           clientLock.readLock().unlock();
       }
    }

    private synchronized AmazonS3Client createClient(NvLocalWebClientSTSRequest stsRequest) {
        AmazonS3Client amazonS3Client = null;
        try {
            clientLock.writeLock().lock();
            // The client is built while the write lock is held, so cache readers wait until the
            // new entry is in the map.
            amazonS3Client = AmazonUtils.createAmazonS3Client(nodeManager.getS3STSProvider(stsRequest));
            String id = AwsSTSUtils.generateID(stsRequest);
            LOG.info("identity:{}", id);
            clientMap.put(id, amazonS3Client);
        } finally {
            clientLock.writeLock().unlock();
        }
        return amazonS3Client;
    }

    /**
     * Removes by key, which matches the value lookup because every stored key equals its value.
     */
    private void removeValue(String value) {
        synchronized (taskMap) {
            if (taskMap.containsValue(value)) {
                taskMap.remove(value);
            }
        }
    }
}
