/*
 * Checks each response after it arrives. It logs the response, passes 200 and 204 through, turns
 * 503 into SERVER_REJECT_ERROR, and otherwise parses the common error body to pick a recovery. A
 * time error syncs the config clock to the server time in the message and resends. Signature or
 * token-expiry errors refresh the OAuth token under a lock and resend. Refresh-token errors and
 * unlisted results force manual login where needed and throw. Retries go through
 * client.executeWithoutParsing with the flags true, false, and the refresh call with false, false.
 * recentlyAuthRecord holds each user's last successful refresh time, so a second refresh within
 * three seconds is skipped and the request is only retried.
 */
package com.melsatra.client.connection.http;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.api.response.NVRestAPICommonResultResponse;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.NVLocalWebRefreshOAuthTokenRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebRefreshOAuthTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCommonHttpResponseInterceptor extends AbsNvHttpResponseInterceptor {
    private static final boolean                                               LOGGABLE                = true;
    private static final Logger                                                LOG                     = LoggerFactory.getLogger("Response");

    /**
     * Window in milliseconds during which another refresh for the same user is skipped.
     */
    private static final long                                                  RE_AUTHENTICATE_INTERVAL  = 3000; // ms
    /**
     * Maps userID to the millisecond time of that user's last successful refresh. Entries are
     * written only after a refresh succeeds. The whole map is cleared when a 200 refresh response
     * fails to parse.
     */
    private final Map<Long, Long>                                              recentlyAuthRecord        = new ConcurrentHashMap<Long, Long>();
    /**
     * Lets only one token refresh run at a time on this interceptor. A caller that waited on it
     * then finds the fresh record and only retries.
     */
    private ReentrantLock                                                      reAuthLock                = new ReentrantLock();

    private final NVKeyManager                                                 keyManager;
    private final NvHttpClientConfig                                           config;
    /**
     * Broader than the request list because responses can carry tokens and credentials, which must
     * not reach the log.
     */
    private final List<String>                                                 SENSITIVE_WORDS;

    /*package*/ NvCommonHttpResponseInterceptor(NVKeyManager keyManager, NvHttpClientConfig config) {
        this.keyManager = keyManager;
        this.config = config;

        final List<String> words = new ArrayList<String>();
        words.add("password");
        words.add("token");
        words.add("credential");

        words.add("refreshToken");
        SENSITIVE_WORDS = Collections.unmodifiableList(words);
    }

    /**
     * Writes the status line, the response headers, then the body or its mask. NO_CONTENT falls to
     * default and adds nothing, unlike the request log.
     */
    @SuppressWarnings("rawtypes")
    private <Request, Response, T extends NvHttpResponse<Request, Response>> void interceptLog(
                                                                                                                    T response)
                                                                                                                            throws NVAPIException {
        final String contentForCheck = response.content();
        final ENvHttpLogType logType = NvHttpParser.checkContent(contentForCheck, SENSITIVE_WORDS);

        final StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.ENGLISH, "\n<-- [%s] %d %s %s\n", response.request().method(),
                                response.code(), response.message(), response.request().url()));
        final Headers headers = response.headers();
        final int size = headers.size();
        for (int i = 0; i < size; i++) {
            final String key = headers.name(i);
            final String val = headers.value(i);
            sb.append(String.format(Locale.ENGLISH, "%s: %s\n", key, val));
        }
        switch (logType) {
            case DEFAULT:
                sb.append(String.format("%s\n", contentForCheck));
                break;
            case SENSITIVE:
                sb.append("***\n");
                break;
            default:
                break;
        }
        sb.append(String.format("<-- [%s] END", response.request().method()));
        LOG.debug("{}", sb.toString());
    }

    @Override
    public <Request, Response, T extends NvHttpResponse<Request, Response>> T intercept(NvHttpClientTpl client,
                                                                                                              T response)
                                                                                                                      throws NVAPIException {
        // Logging comes first, so failed responses are recorded too.
        interceptLog(response);

        final int code = response.code();
        // Only these two codes count as success; other 2xx codes such as 201 take the failure
        // path.
        if (code == 200 || code == 204) {
            return response;
        } else if (code == 503) {
            throw new NVAPIException(NVAPIException.SERVER_REJECT_ERROR, null);
        }

        return interceptFailedResponse(client, response);
    }

    private <Request, Response, T extends NvHttpResponse<Request, Response>> T  interceptFailedResponse(
                                                                                                                    NvHttpClientTpl client,
                                                                                                           T response)
                                                                                                                   throws NVAPIException {
        try {
            // An IOException from parsing ends in NET_ERROR below.
            final NVRestAPICommonResultResponse resp = NvHttpParser.parseResponse(response.content());
            // An unparseable body or one without a result logs the current stack for diagnosis.
            // The failed response then goes back to the caller without an exception.
            if (resp == null || resp.result == null) {
                LOG.error("{}", Throwables.getStackTraceAsString(new Throwable()));
                return response;
            }

            switch (resp.result) {
                // For this result the message is expected to be JSON holding the server time.
                case ERR_TIME_INVALID:
                    return resendAfterSyncTimestamp(client, response, resp.message);

                // A refreshing call cannot fix these. Login is forced, the message is checked
                // against the known texts (which may force login again), then the error is thrown
                // with HTTP code, result and message.
                case ERR_REFRESH_TOKEN_EXPIRED:
                case ERR_REFRESH_TOKEN_NOT_MATCH: {
                    NvHttpUtils.forceToManualLogin(resp.message);
                    handleWithSpecialMessage(resp.message);
                    throw new NVAPIException(response.code(), resp.result, resp.message);
                }

                // These results go to the re-authentication path, which may refresh the token and
                // resend.
                case ERR_USER_SIGNATURE_INVALID:
                case ERR_USER_TOKEN_EXPIRE:
                case ERR_USER_HAS_NEVER_LOGIN:
                    return resendAfterReAuthenticate(client, response, resp);

                // Every unlisted result is thrown after the special-message check.
                default:
                    handleWithSpecialMessage(resp.message);
                    throw new NVAPIException(response.code(), resp.result, resp.message);
            }
        } catch (IOException e) {
            LOG.error("code:{}, content:{}, err:{}", response.code(), response.content(),
                                                    Throwables.getStackTraceAsString(e));
            throw new NVAPIException(NVAPIException.NET_ERROR, null);
        }
    }

    /**
     * Parses the message, reads its long "time" field, passes it to config.syncServerTime, then
     * resends the original request. The sync happens first so the resend starts after the config
     * clock has been adjusted.
     */
    private <Request, Response, T extends NvHttpResponse<Request, Response>> T resendAfterSyncTimestamp(
                                                                                                                    NvHttpClientTpl client,
                                                                                         T lastResponse,
                                                                                         String message)
                                                                                                 throws NVAPIException {
        try {
            final JSONObject json = new JSONObject(message);
            LOG.info("message: {}", message);
            final long serverTime = json.getLong("time");
            config.syncServerTime(serverTime);

            return retryRequestInternal(client, lastResponse.request());

        } catch (JSONException e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
            config.syncLocalTime();
            return lastResponse;
        }
    }

    /**
     * Forces manual login first when NvHttpUtils.needLogin says so, but still goes on to the
     * switch. Signature and expiry errors then try a refresh and resend. A never-logged-in user
     * forces login again, and the failed response is returned.
     */
    private <Request, Response, T extends NvHttpResponse<Request, Response>> T resendAfterReAuthenticate(
                                                                                                                   NvHttpClientTpl client,
                                                                                        T response,
                                                                                        NVRestAPICommonResultResponse resp)
                                                                                                throws NVAPIException {
        try {
            /**
             *  Firstly, check if login needed
             */
            final boolean needLogin = NvHttpUtils.needLogin(this.keyManager);
            LOG.info("needLogin: {}", needLogin);
            if (needLogin) {
                NvHttpUtils.forceToManualLogin(resp.message);
            }

            LOG.info("resp.ret:{}", resp.result);
            switch (resp.result) {
                case ERR_USER_SIGNATURE_INVALID:
                case ERR_USER_TOKEN_EXPIRE:
                    return resendAfterRefreshToken(client, response, resp.message);

                case ERR_USER_HAS_NEVER_LOGIN:
                    NvHttpUtils.forceToManualLogin(resp.message);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return response;
    }

    /**
     * Runs the whole refresh under reAuthLock. A recent refresh for this user only retries;
     * otherwise it refreshes the token, records the refresh and retries. A failed refresh forces
     * login and returns the old response without retrying.
     */
    private <Request, Response, T extends NvHttpResponse<Request, Response>> T resendAfterRefreshToken(
                                                                                                                   NvHttpClientTpl client,
                                                                                                                   T lastResponse,
                                                                                                                   String message)
                                                                                                           throws NVAPIException,
                                                                                                           IOException {
        T ret;
        try {
            reAuthLock.lock();
            final NVUserCredential credential = getCredential();
            // Without a credential no refresh can be built, so the original response is returned
            // after forcing login.
            if (credential == null) {
                NvHttpUtils.forceToManualLogin(message);
                return lastResponse;
            }

            // Another caller refreshed this user within the interval. The credential is presumed
            // current, so only the original request is resent.
            if (isReAuthenticateTooOften(getCredential(), recentlyAuthRecord)) {
                ret = retryRequestInternal(client, lastResponse.request());
                return ret;
            }

            // Built from the credential's current token and refresh token, posted to the
            // configured refresh URL.
            final NvHttpRequest<NVLocalWebRefreshOAuthTokenRequest, NVLocalWebRefreshOAuthTokenResponse> reqRefreshToken = NvHttpRequest
                    .with(getRefreshTokenRequest(), NVLocalWebRefreshOAuthTokenResponse.class)
                    .method(ENvHttpMethod.POST)
                    .url(config.getRefreshTokenUrl());
            final NvHttpResponse<NVLocalWebRefreshOAuthTokenRequest, NVLocalWebRefreshOAuthTokenResponse> refreshTokenResponse = client.executeWithoutParsing(reqRefreshToken,
                                                                                                                                                         false,
                                                                                                                    false);
            // Any status other than 200, including 204, gives up. Login is forced and the original
            // response returned, with no retry.
            if (200 != refreshTokenResponse.code()) {
                ret = handleInternalRefreshTokenFailed(client, refreshTokenResponse,
                                                        refreshTokenResponse.content(),
                                                        lastResponse,
                                                        message);
                return ret;
            }

            final NVLocalWebRefreshOAuthTokenResponse resp = client.parseResponse(refreshTokenResponse);
            // A 200 body that does not parse clears the records of every user and forces login.
            // The original request is still retried below.
            if (resp == null) {
                recentlyAuthRecord.clear();
                NvHttpUtils.forceToManualLogin(message);
            } else {
                LOG.info("internal refresh token done.");
                // Updates the credential object from keyManager and stores it through
                // storeUserInfo before the retry. The retry's headers are signed from the stored
                // credential.
                credential.updateToken(resp);
                updateReAuthenticateRecord(credential, recentlyAuthRecord);
            }
            ret = retryRequestInternal(client, lastResponse.request());
        } finally {
            reAuthLock.unlock();
        }

        return ret;
    }

    /**
     * Re-executes the original request object. The cast to T is unchecked and relies on the client
     * returning a response of the caller's type.
     */
    private <Request, Response, T extends NvHttpResponse<Request, Response>> T retryRequestInternal(
                                                                                                           NvHttpClientTpl client,
                                                                                          NvHttpRequest<Request, Response> originRequest)
                                                                                                  throws NVAPIException {
        @SuppressWarnings("unchecked")
        T ret = (T) client.executeWithoutParsing(originRequest, true,
                                     false);
        return ret;
    }

    /**
     * Every path forces manual login and returns the original failed response. The login message
     * is the original message when the refresh body does not parse, otherwise the refresh body's
     * message.
     */
    private <Request, Response, T extends NvHttpResponse<Request, Response>> T handleInternalRefreshTokenFailed(
                                                                                                               NvHttpClientTpl client,
       final NvHttpResponse<NVLocalWebRefreshOAuthTokenRequest, NVLocalWebRefreshOAuthTokenResponse> refreshTokenResponse,
       final String content, final T lastResponse,
       final String message)
                        throws IOException, NVAPIException {
        final NVRestAPICommonResultResponse      refreshResp = NvHttpParser.parseResponse(content);
        if (refreshResp == null || refreshResp.result == null) {
            NvHttpUtils.forceToManualLogin(refreshResp == null ? message : refreshResp.message);
            return lastResponse;
        }
        switch (refreshResp.result) {
            default:
                break;
        }
        NvHttpUtils.forceToManualLogin(refreshResp.message);
        return lastResponse;
    }

    /**
     * Forces login only on an exact, case-insensitive match with one of four server messages; null
     * or empty messages are ignored.
     */
    private void handleWithSpecialMessage(String errMsg) throws NVAPIException {
        if (errMsg == null || errMsg.isEmpty()) {
            return;
        }
        if (    "PASSWORD IS INVALID".equalsIgnoreCase(errMsg) ||
                "Member Token Entity Is Null".equalsIgnoreCase(errMsg) ||
                "Refresh Token Does Not Match".equalsIgnoreCase(errMsg) ||
                "INVALID REFRESH TOKEN".equalsIgnoreCase(errMsg)
            ) {
            NvHttpUtils.forceToManualLogin(errMsg);
        }
    }

    /**
     * Reads the credential without a null check. Its only caller runs it after getCredential has
     * returned non-null inside the lock.
     */
    private NVLocalWebRefreshOAuthTokenRequest getRefreshTokenRequest() {
        final NVUserCredential credential = keyManager.getUserCredential();
        final String token = credential.getToken();
        final String refreshToken = credential.refreshOAuthToken;
        return new NVLocalWebRefreshOAuthTokenRequest(token, refreshToken);
    }

    /**
     * Yields null when no key manager is set, which makes the refresh path force login.
     */
    private NVUserCredential getCredential() {
        return keyManager == null ? null : keyManager.getUserCredential();
    }

    /**
     * Records the refresh time for this user and persists the updated credential. Nothing happens
     * without a credential or key manager.
     */
    private void updateReAuthenticateRecord(NVUserCredential credential, Map<Long, Long> recentlyAuthRecord) throws NVAPIException {
        if (credential == null || keyManager == null) {
            return;
        }
        recentlyAuthRecord.put(credential.userID, System.currentTimeMillis());
        keyManager.storeUserInfo(credential);
    }

    /**
     * Returns false when there is no credential, no map or no record for the user, so a refresh
     * goes ahead.
     */
    private static boolean isReAuthenticateTooOften(NVUserCredential credential, Map<Long, Long> recentlyAuthRecord) {
        if (credential == null || recentlyAuthRecord == null) {
            return false;
        }
        long userID = credential.userID;
        if (recentlyAuthRecord.containsKey(userID) == false) {
            return false;
        }
        final long lastTime = recentlyAuthRecord.get(userID);

        // Example: a refresh recorded at 10000 ms and a new token error at 12000 ms give 2000 <
        // 3000, so true and no new refresh. At 13000 ms the gap is 3000, not below the limit, so
        // false.
        return System.currentTimeMillis() - lastTime < RE_AUTHENTICATE_INTERVAL;
    }
}
