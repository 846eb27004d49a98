// Stand-in for the Zendesk SDK's com.zendesk.service.ErrorResponse (no registry serves the SDK).
package com.zendesk.service;

/** Why a Zendesk call failed. */
public class ErrorResponse {
    private final String reason;
    private final String responseBody;

    public ErrorResponse(String reason, String responseBody) {
        this.reason = reason;
        this.responseBody = responseBody;
    }

    public String getReason() {
        return reason;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
