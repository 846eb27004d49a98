/*
 * Builds and splits colon-separated STS identifiers of the form owner group, region, token type,
 * user, and maps a region name to an area. genIdentifier and generateID write the four fields in
 * the order the KEY_ indices read them back. The getters check isValidIdentifier first and return
 * "", -1 or ENvAwsSTSType.UNKNOWN for a rejected string. parse throws instead, and returns a
 * NvLocalWebClientSTSRequest.
 */
package com.melsatra.client.packet.rest;

import android.text.TextUtils;

import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AwsSTSUtils {
    private static final Logger LOG                         = LoggerFactory.getLogger(AwsSTSUtils.class.getSimpleName());

    /**
     * Minimum number of parts a valid identifier must split into; parse also uses it as the split
     * limit so the user part keeps any further colons.
     */
    private static final int    KEY_COUNT                   = 4;

    public static final long    S3_OWNER_GROUP_ID           = 0L;
    private static final int    KEY_GROUP_ID                = 0;
    private static final int    KEY_REGION                  = 1;
    private static final int    KEY_STS_TYPE                = 2;    // STS token type.
    private static final int    KEY_USER                    = 3;    // User who request STS token.

    /**
     * Only the "cn-" prefix is checked, ignoring case: "CN-North-1" gives "cn", "us-east-1" gives
     * "global", and null or empty gives null.
     */
    public static String regionToArea(String region) {
        if(TextUtils.isEmpty(region)) return null;
        return          (region.toLowerCase().startsWith("cn-"))
                            ? "cn"
                            : "global";
    }

    public static String genIdentifier(ENvAwsSTSType type, String region, String user, long ownerId) {
        return String.format("%d:%s:%s:%s", ownerId, region, type, user);
    }

    public static String getRegionByIdentifier(String identifier) {
        if(!isValidIdentifier(identifier)) return "";
        String[] ids = identifier.split(":");
        return ids[KEY_REGION];
    }

    public static long getGroupIDByIdentifier(String identifier) {
        if(!isValidIdentifier(identifier)) return -1;
        String[] ids = identifier.split(":");
        try {
            return Long.valueOf(ids[KEY_GROUP_ID]);
        } catch(Exception e) {
            LOG.error("id:{}, {}", identifier, Throwables.getStackTraceAsString(e));
            return -1;
        }
    }

    public static ENvAwsSTSType getTypeByIdentifier(String identifier) {
        if(!isValidIdentifier(identifier)) return ENvAwsSTSType.UNKNOWN;
        String[] ids = identifier.split(":");
        return ENvAwsSTSType.parse(ids[KEY_STS_TYPE]);
    }

    public static boolean isValidIdentifier(String id) {
        // String.split drops trailing empty parts, so "7:r:T:" splits into three and is rejected,
        // while "7::T:u" keeps its empty region and passes.
        return !StringUtils.isNullOrEmpty(id) &&
                id.contains(":") && id.split(":").length >= AwsSTSUtils.KEY_COUNT;
    }

    public static NvLocalWebClientSTSRequest parse(String key) {
        if(StringUtils.isNullOrEmpty(key) || !key.contains(":")) {
            throw new IllegalArgumentException("NvAwsTokenRequest:invalid key: " + key);
        }
        String[] args = key.split(":");
        if(args.length < KEY_COUNT) {
            throw new IllegalArgumentException("NvAwsTokenRequest:length not matched: " + key);
        }
        // Unlike getGroupIDByIdentifier, a non-numeric group here lets NumberFormatException
        // propagate out of parse.
        long ownerGroup = Long.parseLong(args[KEY_GROUP_ID]);
        String region = args[KEY_REGION];
        String type_name = args[KEY_STS_TYPE];
        // The user id is everything after the third ':', so a user containing ':' survives:
        // "7:r:T:bob" gives "bob".
        String userId = key.split(":", KEY_COUNT)[KEY_USER];
        LOG.info("type:{}, usr:{}, region:{}", type_name, userId, region);
        ENvAwsSTSType type = ENvAwsSTSType.parse(type_name);

        return new NvLocalWebClientSTSRequest(type, region, userId, ownerGroup);
    }

    public static String generateID(NvLocalWebClientSTSRequest k) {
        return AwsSTSUtils.genIdentifier(k.type, k.region, k.userName, k.groupID);
    }
}
