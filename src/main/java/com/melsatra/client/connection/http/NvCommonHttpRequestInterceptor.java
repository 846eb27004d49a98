/*
 * Prepares each outgoing request before it is sent. intercept stores the current version and an
 * HTTP timestamp on the request, then rebuilds its headers. The new headers keep the request's own
 * headers and add client identity, content-type and time headers. For requests flagged needAuth
 * they also carry the user ID and a signature computed by the config's signer from the stored
 * credential. Requests flagged oAuth also get a V2 signature written into their WeChat or Facebook
 * token-creation body. The request is then logged at debug level, with its body masked when it
 * contains a sensitive word. getHeaders exposes the same authenticated header set as an
 * unmodifiable map.
 */
package com.melsatra.client.connection.http;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenFacebookRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenWechatRequest;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCommonHttpRequestInterceptor extends AbsNvHttpRequestInterceptor {
    private static final boolean                                               LOGGABLE        = true;
    private static final Logger                                                LOG             = LoggerFactory.getLogger("Request");

    private final NVKeyManager                                                 keyManager;
    private final NvHttpClientConfig                                           config;
    /**
     * Words that make NvHttpParser.checkContent classify a request body as SENSITIVE, so the log
     * prints "***" instead of the body.
     */
    private final List<String>                                                 SENSITIVE_WORDS;

/*package*/ NvCommonHttpRequestInterceptor(NVKeyManager keyManager, NvHttpClientConfig config) {
        this.keyManager = keyManager;
        this.config = config;

        final List<String> words = new ArrayList<String>();
        words.add("password");
        words.add("refreshToken");

        SENSITIVE_WORDS = Collections.unmodifiableList(words);
    }

    /**
     * Builds one multi-line debug entry: method and URL, then the body, a mask or a placeholder,
     * then the headers just built, then an END marker.
     */
    @SuppressWarnings("rawtypes")
    private <Request, Response, T extends NvHttpRequest<Request, Response>> void interceptLog(
                                                                                                                   T httpReq,
                                                                                                                   Headers headers)
                                                                                                                           throws NVAPIException {
        final String contentForCheck = httpReq.getBodyString();
        final ENvHttpLogType logType = NvHttpParser.checkContent(contentForCheck, SENSITIVE_WORDS);

        final StringBuilder sb = new StringBuilder();
        sb.append(String.format("\n--> [%s] %s\n", httpReq.method(), httpReq.url()));
        switch (logType) {
            case DEFAULT:
                sb.append(String.format("%s\n", contentForCheck));
                break;
            case SENSITIVE:
                sb.append("***\n");
                break;
            case NO_CONTENT:
                sb.append("---\n");
                break;
            default:
                break;
        }
        final int size = headers.size();
        for (int i = 0; i < size; i++) {
            final String key = headers.name(i);
            final String val = headers.value(i);
            sb.append(String.format("%s: %s\n", key, val));
        }
        sb.append(String.format("--> [%s] END", httpReq.method()));
        LOG.debug("{}", sb.toString());
    }

    /**
     * Reads the version and timestamp that intercept has just stored on the request, so it must
     * run after those setters.
     */
    private <Request, Response, T extends NvHttpRequest<Request, Response>> Headers getHeader(T httpReq)
                                                                                                                        throws NVAPIException {
        final String acceptLanguage = httpReq.acceptLanguage();
        final String version        = httpReq.version();
        final long timestamp = httpReq.timestamp();
        final boolean needAuth = httpReq.needAuth();
        final Headers org           = httpReq.headers();
        return getHeader(org, needAuth, version, timestamp, acceptLanguage);
    }

    /**
     * Original headers are copied first and the client headers appended after them.
     * Headers.Builder.add appends rather than replaces, so a name already present in org keeps its
     * value and gains a second one.
     */
    private Headers getHeader(Headers org,
                                           boolean needAuth,
                                           String version,
                                           long timestamp,
                                           String acceptLanguage) throws NVAPIException {
        final String ucid = config.ucid();
        final String udid = config.udid();
        // A fresh random UUID on every call gives each built header set a distinct x-nvs-uuid.
        final String uuid = UUID.randomUUID().toString();
        final String agent = config.userAgent();

        final Headers.Builder builder = new Headers.Builder();
        if (org != null) {
            final int size = org.size();
            for (int i = 0; i < size; i++) {
                String key = org.name(i);
                String val = org.value(i);
                builder.add(key, val);
            }
        }

        builder.add("x-nvs-ucid", ucid);
        builder.add("x-nvs-udid", udid);
        builder.add("x-nvs-uuid", uuid);
        builder.add("Cache-Control", "no-cache");
        builder.add("Content-Type", "application/json");
        builder.add("Accept", "application/json");
        // Accept-Language and User-Agent are skipped when null or empty. getHeaders passes a null
        // language, so its map has no Accept-Language.
        if (!StringUtils.isNullOrEmpty(acceptLanguage)) {
            builder.add("Accept-Language", acceptLanguage);
        }
        builder.add("x-nvs-time", String.valueOf(timestamp));
        builder.add("x-nvs-version", version);

        if (!StringUtils.isNullOrEmpty(agent)) {
            builder.add("User-Agent", agent);
        }

        // The login check runs before any signing. With no usable user, NO_USER_ERROR is thrown,
        // so this method either returns complete auth headers or throws.
        if (needAuth) {
            if (NvHttpUtils.needLogin(keyManager)) {
                throw new NVAPIException(NVAPIException.NO_USER_ERROR, "no user info");
            }
            final long userID;
            final String token;
            final String signature;
            // Any exception while reading the credential or signing becomes SIGN_ERROR carrying
            // only the cause's message.
            try {
                userID = keyManager.getUserCredential().userID;
                token = keyManager.getUserCredential().getToken();
                // The signature uses the same timestamp that was written to x-nvs-time, so header
                // and signature refer to one instant.
                signature = config.getSigner().getSignature(token, ucid, udid, userID, timestamp);
                builder.add("x-nvs-userID", String.valueOf(userID));
                builder.add("x-nvs-signature", signature);
            } catch (Exception e) {
                throw new NVAPIException(NVAPIException.SIGN_ERROR, e.getMessage());
            }
        }
        return builder.build();
    }

    /**
     * Builds a header set with no original headers, auth required, and the current version and
     * timestamp. Any failure, including NO_USER_ERROR when nobody is logged in, is logged and
     * yields an empty unmodifiable map instead of an exception.
     */
    public Map<String, Object> getHeaders() {
        final Map<String, Object> map = new HashMap<String, Object>();
        try {
            final Headers headers = getHeader(null, true, NvHttpUtils.getVersion(), NvHttpUtils.getHttpTimestamp(config), null);
            if (headers != null) {
                final int size = headers.size();
                for (int i = 0; i < size; i++) {
                    final String key = headers.name(i);
                    final String val = headers.value(i);
                    map.put(key, val);
                }
            }
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
        /** make the structure un-modifiable */
        return Collections.unmodifiableMap(map);
    }

    @Override
    public <Request, Response, T extends NvHttpRequest<Request, Response>> T intercept(NvHttpClientTpl client,
                                                                                       T httpReq)
                                                                                               throws NVAPIException {
        // Direct callers may pass null; it is returned as is.
        if (httpReq == null) {
            return null;
        }

        // Version and timestamp are computed once and stored on the request. The x-nvs-time
        // header, the header signature and any OAuth body signature therefore all use the same
        // value.
        final String version = NvHttpUtils.getVersion();
        final long httpTimestamp = NvHttpUtils.getHttpTimestamp(config);

        httpReq.version(version);
        httpReq.timestamp(httpTimestamp);
        final Headers header  = getHeader(httpReq);
        httpReq.headers(header);

        // Runs after the timestamp is stored, because setupOAuthSignature reads
        // httpReq.timestamp().
        if (httpReq.oAuth()) {
            setupOAuthSignature(httpReq);
        }

        // Logging comes last, so the entry shows the final header set.
        interceptLog(httpReq, header);
        return httpReq;
    }

    /**
     * Failures are logged and swallowed. The request still goes out, with the body's signature
     * field left as it was.
     */
    private <Request, Response, T extends NvHttpRequest<Request, Response>> void setupOAuthSignature(T httpReq) {
        try {
            final long timestamp = httpReq.timestamp();
            final Object req = httpReq.request();
            // A request without a body object has nothing to sign.
            if (req == null) {
                return;
            }

            if (req instanceof NVLocalWebCreateOAuthTokenWechatRequest) {
                setupWeChatSignature((NVLocalWebCreateOAuthTokenWechatRequest)req, timestamp);
            } else if (req instanceof NVLocalWebCreateOAuthTokenFacebookRequest) {
                setupFacebookSignature((NVLocalWebCreateOAuthTokenFacebookRequest)req, timestamp);
            } else {
                // Other body types flagged oAuth stay unsigned; only a warning is logged.
                LOG.warn("Cannot setup OAuth signature for {}", req.getClass().getSimpleName());
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Signs the WeChat authorization code with the client's ucid and udid and writes the result
     * into the body object's signature field.
     */
    private void setupWeChatSignature(NVLocalWebCreateOAuthTokenWechatRequest req, long timestamp) throws Exception {
        final String signature = config.getSigner().getSignatureV2(req.code, config.ucid(), config.udid(), timestamp);
        req.signature = signature;
    }

    /**
     * Same as the WeChat case, but the signed value is the Facebook token.
     */
    private void setupFacebookSignature(NVLocalWebCreateOAuthTokenFacebookRequest req, long timestamp) throws Exception {
        final String signature = config.getSigner().getSignatureV2(req.token, config.ucid(), config.udid(), timestamp);
        req.signature = signature;
    }
}
