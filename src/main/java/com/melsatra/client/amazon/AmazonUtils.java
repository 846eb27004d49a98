/*
 * Static helpers that tie devices to AWS storage and IoT. They pick STS identifiers and regions
 * for a device, build S3 and IoT data clients on the app's network interceptor, turn picture URLs
 * into bucket and object keys (including thumbnail variants), and download or upload S3 objects. A
 * download resumes from the local file's length. It tries a ranged request first, and a 416 reply
 * falls back to a full request whose stream is skipped up to the local length. Both paths end in
 * saveToFile, which writes at a file offset through a RandomAccessFile. The class also sets the
 * SDK clock offset and records that it has been set.
 */
package com.melsatra.client.amazon;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.SDKGlobalConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.amazonaws.util.VersionInfoUtils;
import com.melsatra.client.amazon.iot.NvIoTDataClient;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.amazon.s3.S3HttpUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.auth.NvSTSAuthProvider;
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmazonUtils {
    private static final Logger         LOG = LoggerFactory.getLogger(AmazonUtils.class.getSimpleName());
    private static final boolean        ENABLE_CURL_LOGGING = false;
    /**
     * Region used whenever a region name cannot be resolved, and for bucket names that carry no
     * usable region.
     */
    private static final Regions NV_DEFAULT_REGIONS = Regions.US_EAST_1;
    /**
     * Size of the copy buffer used by saveToFile for each read from the input stream.
     */
    private static final int            SIXTEEN_KB = 1024 * 16;
    /**
     * Added to the local file length to get the resume offset, so a resumed download fetches the
     * last local byte again and overwrites it.
     */
    private static final int            RANG_FIX = -1;
    /**
     * Set to true by setGlobalTimeOffset. Nothing in this class sets it back to false.
     */
    private static AtomicBoolean hasSyncServerTime = new AtomicBoolean(false);

    public static String getS3Identifier(NVLocalDeviceNode device) {
        return getSTSIdentifier(device, false);
    }

    public static String getIoTIdentifier(NVLocalDeviceNode device) {
        return getSTSIdentifier(device, true);
    }

    public static String getS3Identifier(NVLocalDeviceNode device, String userName, long userid) {
        return getSTSIdentifier(device, userName, userid, false);
    }

    public static String getIoTIdentifier(NVLocalDeviceNode device, String userName, long userid) {
        return getSTSIdentifier(device, userName, userid, true);
    }

    public static String getSTSIdentifier(NVLocalDeviceNode device, boolean isIoT) {
        NVKeyManager keyManager = NvManagers.SERVICE.key();
        // Uses the signed-in user's name and id from the key manager, so ownership is judged
        // against the current user.
        return getSTSIdentifier(device, keyManager.getUserName(), keyManager.getUserID(), isIoT);
    }

    public static String getSTSIdentifier(NVLocalDeviceNode device, String userName, long userid, boolean isIoT) {
        ENvAwsSTSType stsType = null;
        String region = null;
        long groupId = device.getGroupID();
        // A device counts as owned only when its owner id equals the given user id. Any other user
        // gets the share variant of the STS type.
        boolean isOwner = device.getOwnerID() == userid;
        if( isIoT ) {
            stsType = isOwner ? ENvAwsSTSType.IOT_OWNER : ENvAwsSTSType.IOT_SHARE;
            // IoT identifiers use the device's IoT region and S3 identifiers use its storage
            // region, so the two can differ for the same device.
            region = device.getIoTRegion();
        } else {
            stsType = isOwner ? ENvAwsSTSType.S3_OWNER : ENvAwsSTSType.S3_SHARE;
            region = device.getRegion();
        }
        return AwsSTSUtils.genIdentifier(stsType, region, userName, groupId);
    }

    public static AmazonS3Client createAmazonS3Client(NVLocalDeviceNode device) {
        NvSTSAuthProvider provider = NvManagers.SERVICE.node().getS3STSProvider(device);
        return createAmazonS3Client(provider);
    }

    public static AmazonS3Client createAmazonS3Client(NvSTSAuthProvider authProvider) {
        // Each client gets its own configuration with curl logging off. The app's network
        // interceptor is plugged into the HTTP client the SDK sends through.
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.withCurlLogging(ENABLE_CURL_LOGGING);
        final Interceptor interceptor = NvManagers.getNetworkInterceptor();
        final NvUrlHttpClient urlHttpClient = new NvUrlHttpClient(clientConfiguration, interceptor, null);
        // An unknown or invalid provider region resolves to the default region instead of failing.
        Region region = getRegion(authProvider.getRegion());
        return new AmazonS3Client(authProvider, region, clientConfiguration, urlHttpClient);
    }

    public static NvIoTDataClient createAWSIotDataClient(NvSTSAuthProvider authProvider, String endpoint) {
        ClientConfiguration clientConfiguration = new ClientConfiguration().withCurlLogging(ENABLE_CURL_LOGGING);
        final Interceptor interceptor = NvManagers.getNetworkInterceptor();
        final NvUrlHttpClient urlHttpClient = new NvUrlHttpClient(clientConfiguration, interceptor, null);
        NvIoTDataClient iotClient = new NvIoTDataClient(authProvider, clientConfiguration, urlHttpClient);
        iotClient.setRegion(getRegion(authProvider.getRegion()));
        return iotClient;
    }

    public static AWSCredentials parseCredentials(NVLocalWebGetClientSTSResponse clientSTSResponse) throws NvAuthException {
        if( clientSTSResponse == null ) throw new NvAuthException("Cannot parse to AWSCredentials with null response!");
        // Builds session credentials, so the STS token is sent along with the access and secret
        // keys.
        return new BasicSessionCredentials(clientSTSResponse.accessKey, clientSTSResponse.secretKey, clientSTSResponse.token);
    }

    public static Region getRegion(String regionName, String defaultRegion) {
        // A null or empty primary name switches to the fallback name, which itself falls back to
        // the default region if it is invalid.
        if (!StringUtils.isNullOrEmpty(regionName)) {
            return getRegion(regionName);
        } else {
            return getRegion(defaultRegion);
        }
    }

    public static Region getRegion(String regionName)  {
        Regions region = NV_DEFAULT_REGIONS;
        try {
            // Names the SDK does not recognise throw IllegalArgumentException. The warning then
            // logs the default region's name that is used instead.
            region = Regions.fromName(regionName);
        } catch (IllegalArgumentException e) {
            LOG.warn("regionName: {} -> {}" , regionName, region.getName());
        }
        return Region.getRegion(region);
    }

    public static String getRegionByBucket(String bucket) {
        try {
            // These fixed buckets always live in the default region, whatever their names contain.
            if (bucket.startsWith("mynetvue-motioncapture") || bucket.equals("nvs-clientapp-logs") || bucket.equals("nvs-ai-detected-face")) {
                return Regions.US_EAST_1.getName();
            }
            // For any other bucket the region is read from the second to fourth dash-separated
            // parts, e.g. "x-us-east-1" splits to [x, us, east, 1] and gives "us-east-1".
            String seg[] = bucket.split("-");
            // TODO: area code at 4th is accepted
            Integer.valueOf(seg[3]);
            return String.format("%s-%s-%s", seg[1], seg[2], seg[3]);
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            return Regions.US_EAST_1.getName();
        }
    }

    public static String getSerialNumberByKey(String key) {
        try {
            // The serial number is taken from the second path segment, after removing thumbnail
            // markers. It is returned only if it is exactly 16 digits. A key with no slash, a null
            // key or a mismatch gives null.
            String key_sn = key.split("/")[1];
            String sn = revertMotionImageKey(key_sn);
            if (sn.matches("[0-9]{16}")) return sn;
        } catch (Exception ignored) {}
        return null;
    }

    public static GetObjectRequest createObjectRequest(String bucketName, String key) {
        GetObjectRequest request = new GetObjectRequest(bucketName, key);
        // Tags the request's user agent with the SDK version.
        request.getRequestClientOptions().appendUserAgent("nv-android/" + VersionInfoUtils.getVersion());
        return request;
    }

    // Steps back one byte from the local length, never below zero.
    private static long fixRange(final long downloadingFileLength) {
        final long offset = downloadingFileLength + RANG_FIX;
        if( offset < 0 ) return 0;
        return offset;
    }

    public static boolean downloadS3File(AmazonS3Client s3Client, String bucket, String key, final File file) throws IOException {
        GetObjectRequest request = createObjectRequest(bucket, key);
        // A missing file counts as zero bytes, so no range is set and the whole object is written
        // from file offset 0.
        final long fromBytes = file.exists() ? file.length() : 0;
        final long offset = fixRange(fromBytes);
        if( fromBytes > 0 ) {
            // With 1000 local bytes, the request asks for byte 999 onward and saveToFile writes
            // from file offset 999, rewriting the last local byte.
            request.withRange(offset, -1);
        }
        S3Object s3Object;
        try {
            s3Object = s3Client.getObject(request);
        } catch (AmazonS3Exception e) {
            // 416: invalid range/offset
            if (e.getStatusCode() == 416) {
                // A 416 means the range start lies past the object's end. The object is fetched
                // again without a range, which appends only what lies beyond the local length.
                return downloadS3FileImmediately(s3Client, bucket, key, file);
            } else {
                // Other S3 errors reach the caller unchanged.
                throw e;
            }
        }
        if( s3Object == null ) {
            LOG.warn("download failed: {}:{}", bucket, key);
            return false;
        }
        saveToFile(s3Object.getObjectContent(), 0, -1, file, offset);
        return true;
    }

    public static boolean downloadS3FileImmediately(AmazonS3Client s3Client, String bucket, String key, final File file) throws IOException {
        LOG.info("download start: {}:{}", bucket, key);
        GetObjectRequest request = createObjectRequest(bucket, key);
        S3Object s3Object = s3Client.getObject(request);
        if( s3Object == null ) {
            LOG.warn("download failed: {}:{}", bucket, key);
            return false;
        }
        // The same local length is used to skip the stream and to position the file. With 1000
        // local bytes, the first 1000 bytes of the object are dropped and writing resumes at file
        // offset 1000.
        final long offset = file.length();
        saveToFile(s3Object.getObjectContent(), offset, -1, file, offset);
        LOG.info("download end: {}:{}, bytes(remote:{}, local:{})", bucket, key, -1, file.length());
        return true;
    }

    public static boolean uploadS3File(AmazonS3Client s3Client, String bucket, String key, File file) {
        // Success means only that putObject returned a result.
        return s3Client.putObject(bucket, key, file) != null;
    }

    public static boolean isThumbnailKey(final String key) {
        // Matches the markers anywhere in the key, not only as a suffix.
        return key.contains("_md") || key.contains("_sm");
    }

    public static String revertMotionImageBucket(final String imageBucket) {
        // Null or empty names are returned as given.
        return !StringUtils.isNullOrEmpty(imageBucket) ? imageBucket.replace("-thumbnail", "") : imageBucket;
    }

    public static String revertMotionImageKey(final String imageKey) {
        return imageKey.replace("_md", "").replace("_sm", "");
    }

    public static String getThumbnailSmall(final String token) {
        return String.format("%s_sm", token);
    }

    public static String getThumbnailMiddle(final String token) {
        return String.format("%s_md", token);
    }

    public static String getKeyOfPic(NVLocalDeviceNode device, String pictureURL, AmazonS3ImageType type) {
        final String key = getKeyOfPic(device, pictureURL);
        // For these cameras the plain key is returned and the type is ignored.
        if( NvCameraFirmwareUtils.isCameraII(device) ) {
            return key;
        }
        return getThumbnailKey(key, type);
    }

    public static String getThumbnailKey(final String key, AmazonS3ImageType type) {
        String keys[] = key.split("/");
        String keyOfPic = key;
        // Keys with fewer than three path segments are returned unchanged. Otherwise the
        // second-to-last segment is treated as the event id.
        if( keys != null && keys.length > 2 ) {
            String eventId = keys[keys.length-2];
            switch ( type ) {
            case SMALL:
                // String.replace changes every occurrence of the event id in the key, e.g.
                // "owner/sn/evt/pic.jpg" becomes "owner/sn/evt_sm/pic.jpg". A null type makes the
                // switch throw NullPointerException.
                keyOfPic = key.replace(eventId, getThumbnailSmall(eventId));
                break;
            case MIDDLE:
                keyOfPic = key.replace(eventId, getThumbnailMiddle(eventId));
                break;
            }
        }
        return keyOfPic;
    }

    /**
     * @param deviceSerialNumber   - S/N of Device
     * @param ownerName            - Owner name generally is user name
     */
    public static String getKeyOfPic(String pictureURL, String deviceSerialNumber, String ownerName) {
        if( pictureURL == null ) return null;
        // The URL is split on colons. One part is a bare picture token, two parts are bucket:key,
        // and three parts put the key last. Any other count gives null.
        final String[] strings = pictureURL.split("\\:");
        if( strings.length == 1 ) {
            // A bare token becomes a full key, e.g. owner "Alice", serial "0001" and token "evt"
            // give "alice/0001/evt.jpg".
            return getKeyOfRenvizaII(pictureURL, deviceSerialNumber, ownerName);
        }
        else if( strings.length == 2 ) {
            return strings[1];
        }
        else if( strings.length == 3 ) {
            return strings[2];
        }
        return null;
    }

    public static String getKeyByURL(String pictureURL) {
        if( pictureURL == null ) return null;
        final String[] strings = pictureURL.split("\\:");
        if( strings.length == 2 ) {
            return strings[1];
        }
        else if( strings.length == 3 ) {
            return strings[2];
        }
        return null;
    }

    public static String getBucketByURL(String pictureURL) {
        if( pictureURL == null ) return null;
        final String[] strings = pictureURL.split("\\:");
        if( strings.length == 1 ) {
            // A bare token has no bucket, so the configured motion-capture bucket is used. This
            // mirrors the part counts in getKeyOfPic.
            return NVAppConfig.MC_BUCKETNAME_1;
        }
        if( strings.length == 2 ) {
            return strings[0];
        }
        else if( strings.length == 3 ) {
            return strings[1];
        }
        return null;
    }

    /**
     * @param pictureURL           - origin picture url
     * @return                     - real key in amazon; null if error!
     */
    public static String getKeyOfPic(NVLocalDeviceNode node, String pictureURL) {
        return getKeyOfPic(pictureURL, node.getSerialNumber(), node.getOwnerName());
    }

    private static String getKeyOfRenvizaII(String key, String serialNumber, String usrName) {
        try {
            // A null owner name throws here and is caught, so the key is returned without the
            // owner, serial or extension.
            key = usrName.toLowerCase() + "/" + serialNumber + "/" + key + ".jpg";
        } catch (NullPointerException e) {
            // no owner name: keep the key as given
        }
        return key;
    }

    public static String formatKey(String key) {
        try {
            if( StringUtils.isNullOrEmpty(key) ) return key;
            // URL-decodes the key. If decoding throws, the error is logged and the key is returned
            // undecoded.
            return S3HttpUtils.urlDecode(key);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return key;
    }

    public static String getTag(S3ObjectSummary task) {
        return String.format("%s:%s", task.getBucketName(), task.getKey());
    }

    public static void saveToFile(final InputStream input, final File file) throws IOException {
        // Copies the whole stream to the start of the file.
        saveToFile(input, 0, -1, file, 0);
    }

    public static void saveToFile(final InputStream input, final long offsetOfInput,
                                  final long length, final File file, final long offsetOfFile) throws IOException {
        final File parentFile = file.getParentFile();
        // Missing parent directories are created first. A failure is reported as
        // FileNotFoundException.
        if( parentFile != null && !parentFile.exists() ) {
            if( !parentFile.mkdirs() ) {
                throw new FileNotFoundException("mkdirs failed: " + parentFile.getAbsolutePath());
            }
        }
        if( offsetOfInput < 0 || offsetOfFile < 0 ) {
            throw new FileNotFoundException(String.format("invalid offset(in:%d, file:%d): %s", offsetOfInput, offsetOfFile, parentFile.getAbsolutePath()));
        }
        final long fileLength = file.length();
        RandomAccessFile randomAccessFile = null;
        int byteWritten = 0;
        try {
            byte[] buffer = new byte[SIXTEEN_KB];
            // The file offset may not exceed the current file length, so writing can extend the
            // file but never leave a gap.
            if( fileLength < offsetOfFile) {
                throw new FileNotFoundException(String.format("invalid file offset(%d) size(%d): %s", offsetOfFile, fileLength, parentFile.getAbsolutePath()));
            }
            // Opening in rw mode does not truncate. Bytes beyond the last written position keep
            // their previous content.
            randomAccessFile = new RandomAccessFile(file, "rw");
            if (offsetOfFile > 0) {
                skipBytes(randomAccessFile, offsetOfFile);
            }
            if( offsetOfInput > 0 ) {
                skipBytes(input, offsetOfInput);
            }
            int nRead;
            long writeLength;
            while ((nRead = input.read(buffer)) != -1) {
                // A length of zero or less copies until end of stream. A positive length caps the
                // total written and ends the loop once the cap cuts a read short.
                if (length <= 0) {
                    writeLength = nRead;
                } else {
                    writeLength = Math.min(nRead, length - byteWritten);
                }
                randomAccessFile.write(buffer, 0, (int) writeLength);
                byteWritten += writeLength;
                if( length > 0 && writeLength < nRead ) break;
            }
        } catch (SocketTimeoutException e) {
            String msg = "SocketTimeoutException: Unable to retrieve contents over network: " + e.getMessage();
            LOG.error("input(offset:{}, toWrite:{}), file(length:{}, offset:{}), written:{}, path:{}, err:{}",
                        offsetOfInput, length,
                        fileLength, offsetOfFile,
                        byteWritten,
                        file.getAbsoluteFile(),
                        msg);
            throw new AmazonClientException(msg, e);
        } finally {
            // Both the caller's stream and the file are always closed here, even after an
            // exception, so the input cannot be reused.
            FileUtils.close(input);
            FileUtils.close(randomAccessFile);
        }
    }

    private static long skipBytes(Object object, long bytesToBeSkipped) throws IOException {
        final boolean isRandomAccessFile = object instanceof RandomAccessFile;
        final boolean isInputStream = object instanceof InputStream;
        // Only RandomAccessFile and InputStream are handled. Any other object, or a non-positive
        // count, skips nothing and returns 0.
        if( !isRandomAccessFile && !isInputStream ) return 0;
        if( bytesToBeSkipped <= 0 ) return 0;
        // Skips go in chunks of at most 128 KB, e.g. 300 KB is skipped as 128, 128 and 44 KB.
        final int bytesToSkip = 128 * 1024;
        int bytesSkipped = 0;
        long remaining = bytesToBeSkipped;
        long expectation = Math.min(bytesToSkip, bytesToBeSkipped);
        while (remaining > 0) {
            // A skip of 0 is not treated as failure. One byte is read instead, and the loop stops
            // early when that read reports end of input.
            long skipped = isRandomAccessFile ? ((RandomAccessFile)object).skipBytes((int) Math.min(expectation, remaining)) : ((InputStream)object).skip( Math.min(expectation, remaining));
            if (skipped == 0) {
                final int b = isRandomAccessFile ? ((RandomAccessFile)object).read() : ((InputStream)object).read();
                if (b == -1) break;
                skipped = 1;
            }
            if (skipped < 0) {
                throw new IOException(String.format("Failed to skip already exist buffer: skipped:%d, remaining:%d", bytesSkipped, remaining));
            }
            bytesSkipped += skipped;
            remaining -= skipped;
        }
        // Returns the bytes actually skipped, which is less than asked when the input ended early.
        return bytesToBeSkipped - remaining;
    }

    public static String getIdentity(String bucket, String key) {
        // Builds the same bucket:key tag as getTag, from plain strings.
        return String.format("%s:%s", bucket, key);
    }

    public static String getCachePath(NVLocalDeviceNode device, String filename) {
        return getCachePath( device.getCloudStorageCacheDir(), filename);
    }

    public static String getCachePath(String cloudStorageCacheDir, String filename) {
        return String.format("%s/%s", cloudStorageCacheDir, filename);
    }

    /**
     *  Sets the AWS SDK time offset in seconds and marks server time as synced.
     */
    public static void setGlobalTimeOffset(long timeOffset) {
        LOG.debug("SDKGlobalConfiguration.setGlobalTimeOffset: {}s", timeOffset);
        hasSyncServerTime.set(true);
        // The SDK takes the offset as an int, so the long is cast down. The synced flag is set
        // before the SDK value is applied.
        SDKGlobalConfiguration.setGlobalTimeOffset( (int) timeOffset);
    }

    public static long getGlobalTimeOffset() {
        return SDKGlobalConfiguration.getGlobalTimeOffset();
    }

    public static boolean hasSyncServerTime() {
        return hasSyncServerTime.get();
    }
}
