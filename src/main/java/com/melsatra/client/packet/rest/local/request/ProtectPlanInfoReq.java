package com.melsatra.client.packet.rest.local.request;

/**
 * Asks for the protect plans of a cloud-service type, with texts in the given language (a short
 * code such as "en").
 */
public class ProtectPlanInfoReq {
    private final String serviceType;
    private final String language;

    /**
     * Neither value is checked. The service type becomes a path segment, and a null language
     * leaves lang out of the query.
     */
    public ProtectPlanInfoReq(String serviceType, String language) {
        this.serviceType = serviceType;
        this.language = language;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public String toString() {
        return "ProtectPlanInfoReq{serviceType='" + serviceType + "', language='" + language + "'}";
    }
}
