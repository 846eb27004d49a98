/*
 * Wraps the AWS IoT data client so that getting or updating a thing shadow, if refused with HTTP
 * 403, clears the STS credential provider and retries once. Both overrides follow the same path:
 * the credential hook, the call, then on a 403 with a provider present, clear and one retry whose
 * result or exception goes straight to the caller.
 */
package com.melsatra.client.amazon.iot;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.services.iotdata.AWSIotDataClient;
import com.amazonaws.services.iotdata.model.GetThingShadowRequest;
import com.amazonaws.services.iotdata.model.GetThingShadowResult;
import com.amazonaws.services.iotdata.model.UpdateThingShadowRequest;
import com.amazonaws.services.iotdata.model.UpdateThingShadowResult;
import com.melsatra.client.amazon.NvUrlHttpClient;
import com.melsatra.client.auth.NvSTSAuthProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NvIoTDataClient extends AWSIotDataClient {
    private static final Logger LOG = LoggerFactory.getLogger(NvIoTDataClient.class.getSimpleName());
    private final NvSTSAuthProvider provider;

    public NvIoTDataClient(final NvSTSAuthProvider provider, final ClientConfiguration configuration, final NvUrlHttpClient client) {
        super(provider, configuration, client);
        this.provider = provider;
    }

    /**
     * No-op credential check hook.
     */
    private void checkCredential(final String reason, final String func) {
    }

    /**
     * Only status 403 counts; a null exception is treated as not forbidden.
     */
    private static boolean isAmazonForbidden(final AmazonServiceException exception) {
        return exception != null && exception.getStatusCode() == 403;
    }

    @Override
    public GetThingShadowResult getThingShadow(GetThingShadowRequest request) throws AmazonClientException {
        try {
            checkCredential(request.getThingName(), "get");
            return super.getThingShadow(request);
        } catch (AmazonServiceException e) {
            // Any other service error, or a 403 with no provider, is rethrown unchanged.
            if (provider == null || !isAmazonForbidden(e)) {
                throw e;
            }

            // Cleared before the single retry; if the retry also fails, its exception propagates
            // with no further attempts.
            provider.clear();
            return super.getThingShadow(request);
        }
    }

    @Override
    public UpdateThingShadowResult updateThingShadow(UpdateThingShadowRequest request) throws AmazonClientException {
        try {
            checkCredential(request.getThingName(), "update");
            return super.updateThingShadow(request);
        } catch (AmazonServiceException e) {
            // Same rule as getThingShadow: only a 403 with a provider leads to the retry.
            if (provider == null || !isAmazonForbidden(e)) {
                throw e;
            }

            provider.clear();
            return super.updateThingShadow(request);
        }
    }
}
