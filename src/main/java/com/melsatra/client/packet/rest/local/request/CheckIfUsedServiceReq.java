/*
 * Names one used-service kind to check, as an enum whose constants each carry a short string code.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class CheckIfUsedServiceReq {
    public enum UsedServiceType {
        FULL_RECORD("full");

        public final String code;

        UsedServiceType(String code) {
            this.code = code;
        }
    }

    /**
     * Left out of any JSON that Jackson writes for this object.
     */
    @JsonIgnore
    public UsedServiceType type;

    public CheckIfUsedServiceReq(UsedServiceType type) {
        this.type = type;
    }
}
