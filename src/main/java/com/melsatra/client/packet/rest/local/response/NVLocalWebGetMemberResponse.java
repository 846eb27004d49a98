/*
 * Wraps member information read from the "memberInfo" key. It has an empty constructor for Jackson
 * and one that sets the value directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo;

public class NVLocalWebGetMemberResponse {
    @JsonProperty("memberInfo")
    public NVMemberInfo memberInfo;

    public NVLocalWebGetMemberResponse() {
    }

    public NVLocalWebGetMemberResponse(NVMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }
}
