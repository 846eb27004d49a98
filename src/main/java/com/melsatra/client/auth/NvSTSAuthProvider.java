/*
 * Supplies AWS credentials built from an STS token that NvSTSAuthManager fetches for one fixed
 * request. It overrides the template hooks: doRefresh replaces the current token,
 * isCredentialsValid asks the manager to judge it, and doGetCredentials parses it. clear moves the
 * current token into oldToken, and doGetCredentials falls back to that token while no current one
 * exists. Both token fields are plain instance state with no synchronization.
 */
package com.melsatra.client.auth;

import com.amazonaws.auth.AWSCredentials;
import com.melsatra.client.amazon.AWSCredentialsProviderTpl;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSTSAuthProvider extends AWSCredentialsProviderTpl {

    private static final Logger LOG = LoggerFactory.getLogger(NvSTSAuthProvider.class.getSimpleName());

    private final NvSTSAuthManager manager;
    private final NvLocalWebClientSTSRequest params;

    /**
     * Null until the first successful refresh and again after clear; a failed refresh keeps
     * whatever value was already here.
     */
    private NVLocalWebGetClientSTSResponse stsToken;
    private NVLocalWebGetClientSTSResponse oldToken;

    public NvSTSAuthProvider(final NvSTSAuthManager manager, final NvLocalWebClientSTSRequest param) {
        this.manager = manager;
        this.params  = param;
    }

    public NVLocalWebGetClientSTSResponse getSTSToken() {
        return stsToken;
    }

    public NVLocalWebGetClientSTSResponse getLatestToken() {
        return oldToken;
    }

    /**
     * Does nothing when no current token exists, so a second call never overwrites oldToken with
     * null.
     */
    public void clear() {
        if (stsToken != null) {
            LOG.error("sts token cleared, id:{}, createTs:{}!", AwsSTSUtils.generateID(params),
                    stsToken.getCreateTimestamp());
            oldToken = stsToken;
            stsToken = null;
        }
    }

    @Override
    protected boolean isCredentialsValid() {
        // Without a manager the credentials are never considered valid.
        return manager != null && manager.isValidAuthToken(stsToken);
    }


    @Override
    protected AWSCredentials doGetCredentials() {
        // fall back to the last cleared token when no current one exists
        NVLocalWebGetClientSTSResponse token = stsToken;
        if (null == token) {
            token = oldToken;
        }
        // Any parse failure is logged and ends in IGNORE_NPE_CREDENTIAL rather than propagating
        // the exception.
        try {
            return AmazonUtils.parseCredentials(token);
        } catch (NvAuthException e) {
            LOG.error(Throwables.getStackTraceAsString(e));

            try {
                return (null == token) ? IGNORE_NPE_CREDENTIAL : AmazonUtils.parseCredentials(token);
            } catch (NvAuthException e1) {
                return IGNORE_NPE_CREDENTIAL;
            }
        }
    }

    @Override
    protected void doRefresh() {
        try {
            // On NvAuthException the error is only logged and stsToken keeps its previous value.
            stsToken = manager.refreshAuthToken(params);
        } catch (NvAuthException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    public String getRegion() {
        return params.region;
    }

}
