/*
 * Describes an STS request by credential type, region, user name and group ID. isValid checks that
 * the needed fields are filled. toString returns an identifier built by AwsSTSUtils.generateID,
 * and getArea maps the region to an area through AwsSTSUtils.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.utils.StringUtils;

public class NvLocalWebClientSTSRequest {
    public final ENvAwsSTSType type;
    public final String region, userName;
    /**
     * Unlike the other fields, groupID is not final and can be changed after construction.
     */
    public long groupID;

    public NvLocalWebClientSTSRequest(ENvAwsSTSType type, String region, String userName, long groupID) {
        this.type = type;
        this.region = region;
        this.userName = userName;
        this.groupID = groupID;
    }

    /**
     * True only when type is set and both userName and region are non-null and non-empty; groupID
     * is not checked, so 0 passes.
     */
    public boolean isValid() {
        return null != type && !StringUtils.isNullOrEmpty(userName) && !StringUtils.isNullOrEmpty(region);
    }

    public String toString() {
        return AwsSTSUtils.generateID(this);
    }

    public String getArea() {
        return AwsSTSUtils.regionToArea(region);
    }
}
