/*
 * Implements NVRestClient by turning each interface method into one HTTP request. The URL is built
 * from an EndpointPreferences base for the central, api2, local, capi2 or capiv3 service, with an
 * optional endpoint override taken from the request or an argument. Path pieces are
 * percent-encoded by seg, and query parameters are appended by query. Every request is handed to
 * the shared NVBaseHttpClient: most go through call or send, and the OAuth sign-ins build their
 * own in oAuth. After some calls return without throwing, UserInfoStore records request or
 * response data. Sign-ins and the official-URL switch also re-point the shared config's endpoint,
 * which is the target of token refreshes.
 */
package com.melsatra.client.service.rest.httpclient;

import com.melsatra.client.connection.http.ENvHttpMethod;
import com.melsatra.client.connection.http.INvSigner;
import com.melsatra.client.connection.http.NvHttpClientConfig;
import com.melsatra.client.connection.http.NvHttpRequest;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallVersion;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateBankCardRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateClientLogsRequestV2;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateMessageToDeviceRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateTransactionRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateUpgradeMessageToDeviceRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIDeleteBankCardRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIDeleteDeviceSharingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIDeleteUserPNSInfoRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceFunctionSettingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceIDRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDevicePNSSettingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceSharingsRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceVoiceCharacterRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDevicesRequest;
import com.melsatra.client.packet.rest.api.response.NVRestAPIGetClientUpdateResponse;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.central.request.DeviceSharingRequest;
import com.melsatra.client.packet.rest.central.request.DeviceSharingUpdateRequest;
import com.melsatra.client.packet.rest.central.request.NVCentralWebCreateClientFeedbackRequest;
import com.melsatra.client.packet.rest.central.request.PasswordResetRequest;
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest;
import com.melsatra.client.packet.rest.central.response.CreateUserResponse;
import com.melsatra.client.packet.rest.central.response.DeviceSharingResponse;
import com.melsatra.client.packet.rest.central.response.NVRestAPICreateZendeskUserTokenResponse;
import com.melsatra.client.packet.rest.local.api2.AddDeviceStatsRequest;
import com.melsatra.client.packet.rest.local.api2.BindThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.FillChatTicketRequest;
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request;
import com.melsatra.client.packet.rest.local.api2.LoginApi2Response;
import com.melsatra.client.packet.rest.local.api2.LoginByThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.ModifyAccountInfoApi2Request;
import com.melsatra.client.packet.rest.local.api2.UnbindThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.UserAccountInfo;
import com.melsatra.client.packet.rest.local.api2.UserIdentifyRequest;
import com.melsatra.client.packet.rest.local.api2.UserIdentifyResponse;
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest;
import com.melsatra.client.packet.rest.local.device.NVDevice;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.CheckIfUsedServiceReq;
import com.melsatra.client.packet.rest.local.request.CloudServiceUpgradeSolutionReq;
import com.melsatra.client.packet.rest.local.request.DeleteDeviceAllEventsRequest;
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest;
import com.melsatra.client.packet.rest.local.request.GetCouponListRequest;
import com.melsatra.client.packet.rest.local.request.GetDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateCouponRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenFacebookRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenWechatRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOrUpdateOpenDoorScheduleRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateSignedOrderRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateUserPNSInfoRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebGetClientConfigV2Request;
import com.melsatra.client.packet.rest.local.request.NVLocalWebGetPriceToPayRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebGetUserVoiceMessagesRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebMakeTransactionV2Request;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateContactRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceFunctionSettingRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceTimeZoneRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceVoiceCharacterRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUseServiceCouponRequest;
import com.melsatra.client.packet.rest.local.request.NvLocalSetExpressInstructionRequest;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.packet.rest.local.request.PatchRequest;
import com.melsatra.client.packet.rest.local.request.ProtectPlanInfoReq;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.packet.rest.local.request.SimpleDeviceEventRequest;
import com.melsatra.client.packet.rest.local.request.StopAutoChargeServiceRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDevicePNSSettingsRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.request.UpdatePwdRequest;
import com.melsatra.client.packet.rest.local.request.UpdateUserEmailRequest;
import com.melsatra.client.packet.rest.local.request.UserSSOCodeRequest;
import com.melsatra.client.packet.rest.local.request.UserSSOTokenRequest;
import com.melsatra.client.packet.rest.local.response.CheckIfUsedServiceResp;
import com.melsatra.client.packet.rest.local.response.CloudServiceUpgradeSolutionResp;
import com.melsatra.client.packet.rest.local.response.DeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.GetCouponListResponse;
import com.melsatra.client.packet.rest.local.response.GetDeviceMacResponse;
import com.melsatra.client.packet.rest.local.response.GetOldCouponListResponse;
import com.melsatra.client.packet.rest.local.response.LoginResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateSignedOrderResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetActivitiesRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetActivitiesResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetBankcardsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetConfigWifiResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAlarmEventsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAllEventResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceFunctionSettingResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceIDResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceLiveInfoResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceOpenInfoResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDevicePNSSettingResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceTimeZoneResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceVoiceCharacterResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDevicesResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMemberResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOrderListResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPayResultResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPriceToPayResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetServicePriceResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetSharingsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetUserVoiceMessagesResponse;
import com.melsatra.client.packet.rest.local.response.NvLocalGetExpressInstructionResponse;
import com.melsatra.client.packet.rest.local.response.PatchResponse;
import com.melsatra.client.packet.rest.local.response.ProtectPlanInfoResp;
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEvent;
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEventResponse;
import com.melsatra.client.packet.rest.local.response.UserSSOCodeResponse;
import com.melsatra.client.packet.rest.local.response.UserSSOTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The REST client over OkHttp: each call is one signed request to the api2, capi2, capiv3, local
 * or central web service that EndpointPreferences names, or to the endpoint the request or device
 * carries. Sign-in and profile answers are kept in the key manager through UserInfoStore.
 */
public class NVHTTPRestClient implements NVRestClient {
    /**
     * The logger is named with the simple class name. It is written to only when query cannot
     * parse a URL.
     */
    private static final Logger LOG = LoggerFactory.getLogger(NVHTTPRestClient.class.getSimpleName());

    /** Path on the local web service where the response interceptor renews an expired token. */
    private static final String REFRESH_TOKEN_PATH = "/v1/oauth/refresh";

    /**
     * Supplies the UCID and UDID once, at construction. localEndpointOfUser reads its stored
     * credential to find the signed-in account's local web endpoint.
     */
    private final NVKeyManager keyManager;
    /**
     * This is the same instance passed to NVBaseHttpClient. afterLogin and useOfficialUrls reset
     * its endpoint, getTimestamp reads its clock, and deleteUserPNSInfo reads its UDID.
     */
    private final NvHttpClientConfig config;
    /**
     * Runs every request built in this class and supplies the current headers.
     */
    private final NVBaseHttpClient httpClient;
    /**
     * Writes sign-in, profile and member data into the key manager after successful calls; the
     * overload used depends on the argument type.
     */
    private final UserInfoStore userInfoStore;

    /**
     * The config is built first because NVBaseHttpClient receives it. Its endpoint starts at the
     * default local URL even when a credential is already stored, and it changes only after
     * useOfficialUrls or a sign-in.
     */
    public NVHTTPRestClient(NVKeyManager keyManager, Interceptor interceptor, String userAgent, INvSigner signer) {
        // Kept so localEndpointOfUser can read the stored credential later.
        this.keyManager = keyManager;
        // UCID and UDID are copied as they are now; later changes in the key manager do not reach
        // the config.
        this.config = new NvHttpClientConfig()
                .ucid(keyManager.getUCID())
                .udid(keyManager.getUDID())
                .userAgent(userAgent)
                .signer(signer)
                .interceptor(interceptor)
                .endpoint(EndpointPreferences.getLocalUrl())
                .refreshTokenPath(REFRESH_TOKEN_PATH);
        // Must come after the config chain, so the client starts with the signer, interceptor,
        // endpoint and refresh path already set.
        this.httpClient = new NVBaseHttpClient(keyManager, config);
        // Shares the same key manager, so stored user data and the credentials used for signing
        // live in one place.
        this.userInfoStore = new UserInfoStore(keyManager);
    }

    /**
     * URL of a device's event list, with the request's paging and time window as query
     * parameters.
     */
    public static String getDeviceEventUrl(DeviceAllEventRequest request) {
        // endpoint() turns an empty endpoint into null, so localPathOf uses the default local URL.
        // seg encodes the serial number as a single path segment. query then leaves out any paging
        // or time argument that is null. For example, serial "AB 1/2" becomes the segment
        // "AB%201%2F2", so the slash cannot split the path.
        return query(EndpointPreferences.localPathOf(endpoint(request.getEndPoint()),
                        "/v1/devices/" + seg(request.getSerialNumber()) + "/events"),
                "limit", request.getLimit(),
                "startKey", request.getStartKey(),
                "group", request.getGroup(),
                "startTime", request.getStartTime(),
                "endTime", request.getEndTime());
    }

    // ---------------------------------------------------------------------------------------
    // endpoints, clock and headers

    @Override
    public void useOfficialUrls(boolean useOfficial) {
        // The preferences are switched first, so localEndpointOfUser falls back to the local URL
        // of the newly chosen set when no credential endpoint is stored.
        EndpointPreferences.INSTANCE.useOfficialUrls(useOfficial);
        // Re-points token refreshes. A stored account endpoint still wins over the default URL.
        config.endpoint(localEndpointOfUser());
    }

    @Override
    public String getCentralUrl() {
        // Reads the current central base from EndpointPreferences, so the result follows
        // useOfficialUrls.
        return EndpointPreferences.getCentralUrl();
    }

    @Override
    public String getDefaultLocalUrl() {
        // This is the default local base, not the signed-in account's endpoint held in the config.
        return EndpointPreferences.getLocalUrl();
    }

    @Override
    public long getTimestamp() {
        // Comes from the shared config, not from the system clock directly.
        return config.getTimestamp();
    }

    @Override
    public Map<String, Object> getHeaders() {
        // Delegates to the HTTP client, which owns the headers sent with each request.
        return httpClient.getHeaders();
    }

    // ---------------------------------------------------------------------------------------
    // account: central web

    @Override
    public CreateUserResponse createUser(CreateUserRequest request) throws NVAPIException {
        // Sent without auth because the account does not exist yet. An empty request endpoint
        // falls back to the default central URL.
        final CreateUserResponse response = call(ENvHttpMethod.POST,
                EndpointPreferences.centralPathOf(endpoint(request.endpoint), "/v1/users"),
                request, CreateUserResponse.class, false);
        // Runs only if the call returned; an NVAPIException skips storing. It stores the request's
        // data, not the response's.
        userInfoStore.store(request);
        return response;
    }

    @Override
    public void createUserPasswordReset(PasswordResetRequest request) throws NVAPIException {
        // Unauthenticated, since it serves users who cannot sign in. Nothing from the answer is
        // read or stored.
        send(ENvHttpMethod.POST, EndpointPreferences.centralPathOf(endpoint(request.endpoint), "/v1/users/password-reset"),
                request, false);
    }

    @Override
    public void feedback(NVCentralWebCreateClientFeedbackRequest request) throws NVAPIException {
        // Always goes to the default central URL, with a null endpoint, and needs a signed-in
        // user.
        send(ENvHttpMethod.POST, EndpointPreferences.centralPathOf(null, "/v1/feedbacks"), request, true);
    }

    @Override
    public NVRestAPICreateZendeskUserTokenResponse createZendeskUserToken() throws NVAPIException {
        // Sends no body; the token comes back in the typed response.
        return call(ENvHttpMethod.POST, EndpointPreferences.centralPathOf(null, "/v1/zendesk/tokens"), null,
                NVRestAPICreateZendeskUserTokenResponse.class, true);
    }

    @Override
    public NVRestAPIGetClientUpdateResponse getClientUpdate(String country) throws NVAPIException {
        // A null country is dropped by query, so the URL then has no country parameter.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.centralPathOf(null, "/v1/clients/update"),
                "country", country), null, NVRestAPIGetClientUpdateResponse.class, false);
    }

    @Override
    public NVRestAPIGetClientUpdateResponse getClientUpdate(String country, int deviceType) throws NVAPIException {
        // deviceType is a primitive int, so it is always sent, even when it is 0.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.centralPathOf(null, "/v1/clients/update"),
                "country", country, "deviceType", deviceType), null, NVRestAPIGetClientUpdateResponse.class, false);
    }

    @Override
    @Deprecated
    public NVLocalWebGetDeviceOpenInfoResponse getDeviceOpenInfo(String serialNumber, long timestamp) throws NVAPIException {
        // The central-service form of open-info, with a timestamp query. getDeviceOpenInfoV2
        // reaches the same path on the local service without one.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.centralPathOf(null,
                "/v1/devices/" + seg(serialNumber) + "/open-info"), "timestamp", timestamp),
                null, NVLocalWebGetDeviceOpenInfoResponse.class, true);
    }

    // ---------------------------------------------------------------------------------------
    // account: api2

    @Override
    public void userSendCode(UserSendCodeRequest request) throws NVAPIException {
        // The query string comes from request.path() and is concatenated straight into the path
        // rather than passed through query, so its encoding is up to the request. No body is sent.
        send(ENvHttpMethod.POST, EndpointPreferences.api2PathOf(null, "/v2/user/code?" + request.path()), null, false);
    }

    @Override
    public UserIdentifyResponse userIdentify(UserIdentifyRequest request) throws NVAPIException {
        // Authenticated, unlike the two api2 sign-ins below.
        return call(ENvHttpMethod.POST, EndpointPreferences.api2PathOf(null, "/v2/user/identify"), request,
                UserIdentifyResponse.class, true);
    }

    @Override
    public LoginResponse userLogin(LoginApi2Request request) throws NVAPIException {
        // Unauthenticated api2 sign-in that returns the api2 answer type, which is then adapted to
        // the common LoginResponse.
        final LoginApi2Response api2 = call(ENvHttpMethod.POST, EndpointPreferences.api2PathOf(null, "/v2/user/login"),
                request, LoginApi2Response.class, false);
        // Converting here gives all sign-in paths the same result type and the same
        // localWebEndpoint field for afterLogin.
        final LoginResponse response = new LoginResponse(api2);
        // Records the request and response before the refresh endpoint is moved.
        userInfoStore.store(request, response);
        // Token refreshes now go to the endpoint in this answer, or, if it is empty, to the stored
        // credential's endpoint or the default local URL.
        afterLogin(response.localWebEndpoint);
        return response;
    }

    @Override
    public LoginResponse userLogin(LoginByThirdPartyApi2Request request) throws NVAPIException {
        // Third-party variant. It follows the same convert, store and re-point steps as the
        // password sign-in above.
        final LoginApi2Response api2 = call(ENvHttpMethod.POST,
                EndpointPreferences.api2PathOf(null, "/v2/user/login/third-party"),
                request, LoginApi2Response.class, false);
        // Same adaptation as the password sign-in, so callers handle one type.
        final LoginResponse response = new LoginResponse(api2);
        // Storing waits until the call has succeeded; a thrown NVAPIException leaves stored data
        // untouched.
        userInfoStore.store(request, response);
        // Moves token refreshes to this account's local service.
        afterLogin(response.localWebEndpoint);
        return response;
    }

    @Override
    public void userBindThirdParty(BindThirdPartyApi2Request request) throws NVAPIException {
        // Binding and unbinding share this path and differ only in method: POST here, DELETE
        // below.
        send(ENvHttpMethod.POST, EndpointPreferences.api2PathOf(null, "/v2/user/third-party"), request, true);
    }

    @Override
    public void userUnbindThirdParty(UnbindThirdPartyApi2Request request) throws NVAPIException {
        // DELETE with a body; the request identifies which binding to remove.
        send(ENvHttpMethod.DELETE, EndpointPreferences.api2PathOf(null, "/v2/user/third-party"), request, true);
    }

    @Override
    public void userModifyAccountInfo(ModifyAccountInfoApi2Request request) throws NVAPIException {
        // The PUT must succeed before anything is stored, so a rejected edit leaves the cached
        // account info unchanged.
        send(ENvHttpMethod.PUT, EndpointPreferences.api2PathOf(null, "/v2/user/account"), request, true);
        // Keeps locally stored account data in step with what the server just accepted.
        userInfoStore.store(request);
    }

    @Override
    public UserAccountInfo userGetAccountInfo() throws NVAPIException {
        // Reads the account through api2 with auth.
        final UserAccountInfo info = call(ENvHttpMethod.GET, EndpointPreferences.api2PathOf(null, "/v2/user/account"),
                null, UserAccountInfo.class, true);
        // execute can yield null, so the store is skipped and null is returned as is.
        if (info != null) {
            userInfoStore.store(info);
        }
        return info;
    }

    @Override
    public void fillChatTicket(FillChatTicketRequest request) throws NVAPIException {
        // The chat id becomes one encoded path segment, and the whole request is also sent as the
        // body.
        send(ENvHttpMethod.POST, EndpointPreferences.api2PathOf(null,
                "/v2/support/chat-tickets/" + seg(request.getChatId())), request, true);
    }

    @Override
    public void addDeviceStats(AddDeviceStatsRequest request) throws NVAPIException {
        // Authenticated stats upload; nothing is read back.
        send(ENvHttpMethod.POST, EndpointPreferences.api2PathOf(null, "/v2/stats/add-device"), request, true);
    }

    // ---------------------------------------------------------------------------------------
    // account: local web

    @Override
    public LoginResponse userLogin(LoginRequest request) throws NVAPIException {
        // Local-web sign-in, unauthenticated. The request's endpoint picks the server, and an
        // empty one means the default local URL.
        final LoginResponse response = call(ENvHttpMethod.POST,
                EndpointPreferences.localPathOf(endpoint(request.endpoint), "/v1/users/login"),
                request, LoginResponse.class, false);
        // Stored before afterLogin, in the same order as the api2 sign-ins.
        userInfoStore.store(request, response);
        // Re-points refreshes to the local endpoint this answer names, if any.
        afterLogin(response.localWebEndpoint);
        return response;
    }

    @Override
    public void logout(String endpoint) throws NVAPIException {
        // Only the server call is made here. Neither the config endpoint nor stored user data is
        // changed.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/users/logout"), null, true);
    }

    @Override
    public NVMemberInfo getMemberInfo(String endpoint) throws NVAPIException {
        // The member info comes wrapped in a response object.
        final NVLocalWebGetMemberResponse response = call(ENvHttpMethod.GET,
                EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/users/member"),
                null, NVLocalWebGetMemberResponse.class, true);
        // A null response gives null, with no exception from this line.
        final NVMemberInfo info = response == null ? null : response.memberInfo;
        // Only non-null member info is stored, so a missing answer never overwrites stored data.
        if (info != null) {
            userInfoStore.store(info);
        }
        return info;
    }

    @Override
    public void updateUser(UpdateUserRequest request) throws NVAPIException {
        // Profile update on the local service named by the request, or the default one.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(request.endpoint), "/v1/users/profile"),
                request, true);
        // Stores the request's fields once the server has accepted them.
        userInfoStore.store(request);
    }

    @Override
    public void updatePassword(UpdatePwdRequest request) throws NVAPIException {
        // Uses the default local URL (null endpoint) and stores nothing locally.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(null, "/v1/users/password"), request, true);
    }

    @Override
    public void updateUserEmail(UpdateUserEmailRequest request) throws NVAPIException {
        // Email change on the request's endpoint or the default one.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(request.endpoint), "/v1/users/email"),
                request, true);
        // Stored only after the PUT returns without throwing.
        userInfoStore.store(request);
    }

    @Override
    @Deprecated
    public void transferNewServer() throws NVAPIException {
        // Deprecated; POSTs with no body to the default local service.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(null, "/v1/users/transfer"), null, true);
    }

    @Override
    public UserSSOCodeResponse getSSOCode(UserSSOCodeRequest request) throws NVAPIException {
        // The request supplies only the endpoint; the body is null.
        return call(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(request.endpoint), "/v1/users/sso/code"),
                null, UserSSOCodeResponse.class, true);
    }

    @Override
    public UserSSOTokenResponse getSSOToken(UserSSOTokenRequest request) throws NVAPIException {
        // The code and locale travel as query parameters, and either is left out when null. It is
        // unauthenticated because the code stands in for a sign-in.
        return call(ENvHttpMethod.POST, query(EndpointPreferences.localPathOf(endpoint(request.endpoint),
                "/v1/users/sso/token"), "code", request.code, "locale", request.locale),
                null, UserSSOTokenResponse.class, false);
    }

    @Override
    public NVLocalWebCreateOAuthTokenResponse createWeChatToken(NVLocalWebCreateOAuthTokenWechatRequest request) throws NVAPIException {
        // Delegates to oAuth, which stores the answer and re-points refreshes like a sign-in.
        return oAuth(EndpointPreferences.localPathOf(null, "/v1/oauth/wechat"), request);
    }

    @Override
    public NVLocalWebCreateOAuthTokenResponse createFaceBookToken(NVLocalWebCreateOAuthTokenFacebookRequest request) throws NVAPIException {
        // Same flow as WeChat, on the Facebook path.
        return oAuth(EndpointPreferences.localPathOf(null, "/v1/oauth/facebook"), request);
    }

    @Override
    public void updatePushEndpoint(String endpoint, NVLocalWebCreateUserPNSInfoRequest request) throws NVAPIException {
        // Registers the push target for the user on the given or default local service.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/users/pns"), request, true);
    }

    @Override
    @Deprecated
    public void deleteUserPNSInfo(String endpoint) throws NVAPIException {
        // The body is built here rather than taken from the caller.
        final NVRestAPIDeleteUserPNSInfoRequest request = new NVRestAPIDeleteUserPNSInfoRequest();
        // The UDID is the one the config captured when this client was made.
        request.udid = config.udid();
        send(ENvHttpMethod.DELETE, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/users/pns"), request, true);
    }

    // ---------------------------------------------------------------------------------------
    // devices: local web

    @Override
    public NVLocalWebGetDevicesResponse getDevices(NVGetDevicesCallType callType, long timeoutMills) throws NVAPIException {
        // Same request as the overload below, but passes the caller's timeout through to the
        // request.
        return call(ENvHttpMethod.GET, devicesUrl(callType), null, NVLocalWebGetDevicesResponse.class, true, timeoutMills);
    }

    @Override
    public NVLocalWebGetDevicesResponse getDevices(NVGetDevicesCallType callType) throws NVAPIException {
        // Uses the call overload that passes 0 as the timeout.
        return call(ENvHttpMethod.GET, devicesUrl(callType), null, NVLocalWebGetDevicesResponse.class, true);
    }

    @Override
    public void addDevice(String endpoint, AddDeviceRequest request) throws NVAPIException {
        // Version 1 returns nothing; addDeviceV2 below returns the created device.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/devices"), request, true);
    }

    @Override
    public NVDevice addDeviceV2(String endpoint, AddDeviceRequestV2 request) throws NVAPIException {
        // Returns the device the server created, parsed as NVDevice.
        return call(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint), "/v2/devices"), request,
                NVDevice.class, true);
    }

    @Override
    public void removeDevice(String endpoint, long deviceID, String type) throws NVAPIException {
        // A long id is appended as plain digits, so it needs no encoding. A null type is left out
        // of the query.
        send(ENvHttpMethod.DELETE, query(EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/devices/" + deviceID),
                "type", type), null, true);
    }

    @Override
    public void updateDevice(String endpoint, NVLocalWebUpdateDeviceRequest request, long deviceID) throws NVAPIException {
        // The device id is in the path, and the changes are in the body.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/devices/" + deviceID), request, true);
    }

    @Override
    public NVLocalWebGetDeviceIDResponse getDeviceID(String endpoint, NVRestAPIGetDeviceIDRequest request) throws NVAPIException {
        // Looks up the id by serial number, passed as a query parameter, not a path segment.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/devices/id"),
                "serialNum", request.serialNum), null, NVLocalWebGetDeviceIDResponse.class, true);
    }

    @Override
    @Deprecated
    public void updateDeviceID(long timestamp) throws NVAPIException {
        // Deprecated; PUT with only a timestamp query and no body.
        send(ENvHttpMethod.PUT, query(EndpointPreferences.localPathOf(null, "/v1/devices/id"), "timestamp", timestamp),
                null, true);
    }

    @Override
    public NVLocalWebGetDeviceOpenInfoResponse getDeviceOpenInfoV2(String endpoint, String serialNumber) throws NVAPIException {
        // Local-service form of open-info; the serial number is encoded as one segment.
        return call(ENvHttpMethod.GET, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(serialNumber) + "/open-info"), null, NVLocalWebGetDeviceOpenInfoResponse.class, true);
    }

    @Override
    public NVLocalWebGetDeviceLiveInfoResponse getDeviceLiveInfo(String endpoint, long deviceID) throws NVAPIException {
        // The live-info path is keyed by numeric device id, not serial number.
        return call(ENvHttpMethod.GET, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/devices/" + deviceID + "/live"),
                null, NVLocalWebGetDeviceLiveInfoResponse.class, true);
    }

    @Override
    public GetDeviceMacResponse getDeviceMac(String serialNumber) throws NVAPIException {
        // Always uses the default local URL.
        return call(ENvHttpMethod.GET, EndpointPreferences.localPathOf(null, "/v1/devices/" + seg(serialNumber) + "/mac"),
                null, GetDeviceMacResponse.class, true);
    }

    @Override
    public NVLocalWebGetConfigWifiResponse getConfigWifi(String mac, long timestamp) throws NVAPIException {
        // The MAC goes in the query, where addQueryParameter encodes it, so separators such as ':'
        // are safe there.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(null, "/v1/devices/config-wifi"),
                "mac", mac, "timestamp", timestamp), null, NVLocalWebGetConfigWifiResponse.class, true);
    }

    @Override
    public void playDevice(String deviceId) throws NVAPIException {
        // deviceId is a String here, so it goes through seg, unlike the long ids elsewhere.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(null, "/v1/devices/" + seg(deviceId) + "/play"), null, true);
    }

    @Override
    public NVLocalWebGetDeviceFunctionSettingResponse getDeviceFunctionSetting(String endpoint,
            NVRestAPIGetDeviceFunctionSettingRequest request) throws NVAPIException {
        // Function settings are keyed by the numeric id from the request.
        return call(ENvHttpMethod.GET, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + request.deviceID + "/function"), null, NVLocalWebGetDeviceFunctionSettingResponse.class, true);
    }

    @Override
    public void updateDeviceFunctionSetting(String endpoint, NVLocalWebUpdateDeviceFunctionSettingRequest request,
            long deviceID) throws NVAPIException {
        // Same path as the read above; the new settings are the body.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/devices/" + deviceID + "/function"),
                request, true);
    }

    @Override
    public NVLocalWebGetDevicePNSSettingResponse getDevicePNSSetting(String endpoint,
            NVRestAPIGetDevicePNSSettingRequest request) throws NVAPIException {
        // PNS settings are read by numeric device id.
        return call(ENvHttpMethod.GET, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + request.deviceID + "/pns"), null, NVLocalWebGetDevicePNSSettingResponse.class, true);
    }

    @Override
    public void updateDevicePNSSetting(UpdateDevicePNSSettingsRequest request) throws NVAPIException {
        // Both the endpoint and the device id come from the request itself.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(request.endpoint),
                "/v1/devices/" + request.deviceID + "/pns"), request, true);
    }

    @Override
    public NVLocalWebGetDeviceTimeZoneResponse getDeviceTimeZone(String endpoint, String serialNumber) throws NVAPIException {
        // Time zone is keyed by serial number, not device id.
        return call(ENvHttpMethod.GET, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(serialNumber) + "/timezone"), null, NVLocalWebGetDeviceTimeZoneResponse.class, true);
    }

    @Override
    public NVLocalWebGetDeviceTimeZoneResponse getDeviceTimeZone(NVLocalDeviceNode device) throws NVAPIException {
        // Takes the endpoint and serial number from the node and delegates to the overload above.
        return getDeviceTimeZone(device.getWebEndpoint(), device.getSerialNumber());
    }

    @Override
    public void updateDeviceTimeZone(NVLocalDeviceNode device, NVLocalWebUpdateDeviceTimeZoneRequest request) throws NVAPIException {
        // Note the argument order of the target overload: endpoint, request, serial number.
        updateDeviceTimeZone(device.getWebEndpoint(), request, device.getSerialNumber());
    }

    @Override
    public void updateDeviceTimeZone(String endpoint, NVLocalWebUpdateDeviceTimeZoneRequest request, String serialNumber)
            throws NVAPIException {
        // PUT of the new time zone to the device's encoded path.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(serialNumber) + "/timezone"), request, true);
    }

    @Override
    public NVLocalWebGetDeviceVoiceCharacterResponse getDeviceVoiceCharacter(String endpoint,
            NVRestAPIGetDeviceVoiceCharacterRequest request) throws NVAPIException {
        // The voice character is read by serial number, taken from the request.
        return call(ENvHttpMethod.GET, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(request.serialNumber) + "/voice-character"),
                null, NVLocalWebGetDeviceVoiceCharacterResponse.class, true);
    }

    @Override
    public void updateDeviceVoiceCharacter(String endpoint, NVLocalWebUpdateDeviceVoiceCharacterRequest request,
            String serialNumber) throws NVAPIException {
        // The serial number comes as a separate argument, and the request is the body.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(serialNumber) + "/voice-character"), request, true);
    }

    @Override
    public void createMessageToDevice(String endpoint, NVRestAPICreateMessageToDeviceRequest request) throws NVAPIException {
        // The message goes to the numeric device id held in the request.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + request.deviceID + "/messages"), request, true);
    }

    @Override
    public void createUpgradeMessageToDevice(String endpoint, NVRestAPICreateUpgradeMessageToDeviceRequest request) throws NVAPIException {
        // Same pattern as messages, on the upgrade path.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + request.deviceID + "/upgrade"), request, true);
    }

    @Override
    public PatchResponse getDevicePatch(PatchRequest content) throws NVAPIException {
        // The sourceVersion query is left out when null.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(endpoint(content.endpoint),
                "/v1/devices/" + seg(content.serialNumber) + "/patch"), "sourceVersion", content.sourceVersion),
                null, PatchResponse.class, true);
    }

    @Override
    public NVLocalWebGetOpenDoorScheduleResponse getScheduleList(String endpoint, String serialNumber, String startKey,
            int limit) throws NVAPIException {
        // startKey pages through schedules and is dropped when null. limit is always sent.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(serialNumber) + "/schedules"), "startKey", startKey, "limit", limit),
                null, NVLocalWebGetOpenDoorScheduleResponse.class, true);
    }

    @Override
    public NVLocalWebCreateOpenDoorScheduleResponse createSchedule(String endpoint, String serialNumber,
            NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request) throws NVAPIException {
        // Returns the created schedule from the POST to the schedules collection.
        return call(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(serialNumber) + "/schedules"), request, NVLocalWebCreateOpenDoorScheduleResponse.class, true);
    }

    @Override
    public void deleteSchedule(String endpoint, String serialNumber, NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request) throws NVAPIException {
        // Sends the request as the body of a PUT to the schedules collection.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(serialNumber) + "/schedules"), request, true);
    }

    @Override
    public NVLocalWebGetUserVoiceMessagesResponse getUserVoiceMessages(NVLocalWebGetUserVoiceMessagesRequest request) throws NVAPIException {
        // Both serialNum and locale are optional query parameters.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(endpoint(request.endpoint), "/v1/voice-messages"),
                "serialNum", request.serialNum, "locale", request.locale), null, NVLocalWebGetUserVoiceMessagesResponse.class, true);
    }

    @Override
    public NvLocalGetExpressInstructionResponse getExpressInstruction(String endpoint, String serialNumber) throws NVAPIException {
        // Read by encoded serial number on the given or default local service.
        return call(ENvHttpMethod.GET, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(serialNumber) + "/express-instruction"), null, NvLocalGetExpressInstructionResponse.class, true);
    }

    @Override
    public void setExpressInstruction(String endpoint, NvLocalSetExpressInstructionRequest request) throws NVAPIException {
        // The serial number comes from the request, which is also the body.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(request.getSerialNumber()) + "/express-instruction"), request, true);
    }

    @Override
    public void updateContact(String endpoint, NVLocalWebUpdateContactRequest request) throws NVAPIException {
        // The contact id is encoded as one path segment.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/contacts/" + seg(request.contactId)),
                request, true);
    }

    @Override
    public DeviceServiceSpace getServiceSpace(GetDeviceServiceSpace request) throws NVAPIException {
        // The request's group is sent as the serviceGroup query parameter.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(endpoint(request.endpoint),
                "/v1/devices/" + request.deviceID + "/service-space"), "serviceGroup", request.group),
                null, DeviceServiceSpace.class, true);
    }

    @Override
    public DeviceServiceSpace updateServiceSpace(UpdateDeviceServiceSpace request) throws NVAPIException {
        // The PUT returns the updated space, so callers need not read it again.
        return call(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(request.endpoint),
                "/v1/devices/" + request.deviceID + "/service-space"), request, DeviceServiceSpace.class, true);
    }

    // ---------------------------------------------------------------------------------------
    // sharing: local web

    @Override
    public NVLocalWebGetSharingsResponse getDeviceSharing(NVRestAPIGetDeviceSharingsRequest request) throws NVAPIException {
        // Always uses the default local URL, while create, update and delete below accept an
        // endpoint.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(null,
                "/v1/devices/" + request.deviceID + "/sharings"), "version", request.version),
                null, NVLocalWebGetSharingsResponse.class, true);
    }

    @Override
    public DeviceSharingResponse createDeviceSharing(DeviceSharingRequest request) throws NVAPIException {
        // Returns the created sharing, read from the POST's answer.
        return call(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(request.getEndpoint()),
                "/v1/devices/" + request.getDeviceID() + "/sharings"), request, DeviceSharingResponse.class, true);
    }

    @Override
    public void updateDeviceSharing(DeviceSharingUpdateRequest request) throws NVAPIException {
        // The sharing id is appended directly, not through seg.
        send(ENvHttpMethod.PUT, EndpointPreferences.localPathOf(endpoint(request.endpoint),
                "/v1/sharings/" + request.sharingId), request, true);
    }

    @Override
    public void deleteDeviceSharing(String endpoint, NVRestAPIDeleteDeviceSharingRequest request) throws NVAPIException {
        // DELETE without a body; the id in the path is enough.
        send(ENvHttpMethod.DELETE, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/sharings/" + request.sharingID), null, true);
    }

    // ---------------------------------------------------------------------------------------
    // events: local web

    @Override
    public NVLocalWebGetDeviceAllEventResponse getAllEventsV2(DeviceAllEventRequest request) throws NVAPIException {
        // Reuses the public URL builder, so callers that build the URL themselves get the same
        // one.
        return call(ENvHttpMethod.GET, getDeviceEventUrl(request), null, NVLocalWebGetDeviceAllEventResponse.class, true);
    }

    @Override
    public NVLocalWebGetDeviceAlarmEventsResponse getAlarmEventsV2(String endpoint, String serialNumber, String alarmID,
            String uuid, int count) throws NVAPIException {
        // Both the serial number and the alarm id are encoded segments. count is sent as "size".
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(serialNumber) + "/alarms/" + seg(alarmID)), "uuid", uuid, "size", count),
                null, NVLocalWebGetDeviceAlarmEventsResponse.class, true);
    }

    @Override
    public NVLocalWebGetDeviceAlarmEventsResponse getOldDeviceEvents(String endpoint, long startTime, long endTime,
            String serialNumber, int count, String startKey) throws NVAPIException {
        // Each null argument among the query values is dropped; the long and int values are always
        // sent.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + seg(serialNumber) + "/alarms"), "startTime", startTime, "endTime", endTime,
                "size", count, "startKey", startKey), null, NVLocalWebGetDeviceAlarmEventsResponse.class, true);
    }

    @Override
    public List<SimpleDeviceEvent> getSimpleDeviceEvent(SimpleDeviceEventRequest request) throws NVAPIException {
        // Simple events come wrapped in a response object.
        final SimpleDeviceEventResponse response = call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(
                endpoint(request.getEndpoint()), "/v1/devices/" + seg(request.getSerialNumber()) + "/events/simple"),
                "startTime", request.getStartTime(), "endTime", request.getEndTime(), "limit", request.getLimit()),
                null, SimpleDeviceEventResponse.class, true);
        // A null response yields a new empty list. Otherwise the response's events field is
        // returned as is.
        return response == null ? new ArrayList<SimpleDeviceEvent>() : response.events;
    }

    @Override
    public void deleteDeviceEventsV2(DeleteDeviceAllEventsRequest request) throws NVAPIException {
        // DELETE with a body, on the same events path that getDeviceEventUrl reads.
        send(ENvHttpMethod.DELETE, EndpointPreferences.localPathOf(endpoint(request.getEndpoint()),
                "/v1/devices/" + seg(request.getSerialNumber()) + "/events"), request, true);
    }

    // ---------------------------------------------------------------------------------------
    // cloud service, prices, orders and cards: local web

    @Override
    public ServiceInfoV2 getServiceInfo(ServiceInfoRequest request) throws NVAPIException {
        // The service group's code becomes the last path segment.
        return call(ENvHttpMethod.GET, EndpointPreferences.localPathOf(endpoint(request.getEndpoint()),
                "/v1/devices/" + request.getDeviceID() + "/services/" + request.getGroup().getCode()),
                null, ServiceInfoV2.class, true);
    }

    @Override
    public void createCloudTrialService(String endpoint, long deviceID) throws NVAPIException {
        // Starts a trial of the ring-recording group; there is no body.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + deviceID + "/services/" + ECloudServiceGroup.RING_RECORDING.getCode() + "/trial"), null, true);
    }

    @Override
    public void createFullRecordTrial(String endpoint, long deviceID) throws NVAPIException {
        // Same path shape as above, but for the full-recording group.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + deviceID + "/services/" + ECloudServiceGroup.FULL_RECORDING.getCode() + "/trial"), null, true);
    }

    @Override
    public void stopAutoChargeService(StopAutoChargeServiceRequest request) throws NVAPIException {
        // The device id in the path comes from the request, which is also the body.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(request.endpoint),
                "/v1/devices/" + request.deviceId + "/auto-charge/stop"), request, true);
    }

    @Override
    public NVLocalWebGetServicePriceResponse getServicePrice(String endpoint, long deviceID, String serviceTypes) throws NVAPIException {
        // serviceTypes is a single query value, dropped when null.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/devices/" + deviceID + "/service-prices"), "serviceTypes", serviceTypes),
                null, NVLocalWebGetServicePriceResponse.class, true);
    }

    @Override
    public NVLocalWebGetPriceToPayResponse getPriceToPay(String endpoint, int price, int fromCurrency, int toCurrency) throws NVAPIException {
        // The conversion request is built from the arguments rather than passed in.
        final NVLocalWebGetPriceToPayRequest request = new NVLocalWebGetPriceToPayRequest(price, 1, fromCurrency, toCurrency);
        // POST because the request travels as a body even though the call only reads a price.
        return call(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/prices/convert"),
                request, NVLocalWebGetPriceToPayResponse.class, true);
    }

    @Override
    public NVLocalWebCreateSignedOrderResponse createSignedOrder(String endpoint, NVLocalWebCreateSignedOrderRequest request)
            throws NVAPIException {
        // Returns the signed order produced by the server.
        return call(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/orders/signed"), request,
                NVLocalWebCreateSignedOrderResponse.class, true);
    }

    @Override
    public void makeTransactionV2(String endpoint, NVLocalWebMakeTransactionV2Request request) throws NVAPIException {
        // Posts a transaction for an order; nothing is read back.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/orders/transactions"), request, true);
    }

    @Override
    public void makeBankCardTransaction(String endpoint, NVRestAPICreateTransactionRequest request) throws NVAPIException {
        // Bank-card payments use a separate path from makeTransactionV2.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/transactions"), request, true);
    }

    @Override
    public NVLocalWebGetPayResultResponse getPayResult(String endpoint, String orderId) throws NVAPIException {
        // The order id is encoded as one segment.
        return call(ENvHttpMethod.GET, EndpointPreferences.localPathOf(endpoint(endpoint),
                "/v1/orders/" + seg(orderId) + "/pay-result"), null, NVLocalWebGetPayResultResponse.class, true);
    }

    @Override
    public NVLocalWebGetOrderListResponse getOrderList(String endpoint, String serialNumber, ECloudServiceGroup group,
            boolean includeTrial) throws NVAPIException {
        // A null group drops serviceGroup. includeTrial is a primitive boolean, so it is always
        // sent as "true" or "false".
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/orders"),
                "serialNumber", serialNumber, "serviceGroup", group == null ? null : group.getCode(),
                "includeTrial", includeTrial), null, NVLocalWebGetOrderListResponse.class, true);
    }

    @Override
    public NVLocalWebGetOrderListResponse getOrderList(String endpoint, long userID) throws NVAPIException {
        // Same path as the overload above, filtered by user id instead.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/orders"),
                "userID", userID), null, NVLocalWebGetOrderListResponse.class, true);
    }

    @Override
    public NVLocalWebGetBankcardsResponse getBankCardList(String endpoint) throws NVAPIException {
        // Lists cards on the given or default local service.
        return call(ENvHttpMethod.GET, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/bankcards"), null,
                NVLocalWebGetBankcardsResponse.class, true);
    }

    @Override
    public void bindBankCard(String endpoint, NVRestAPICreateBankCardRequest request) throws NVAPIException {
        // Binding and unbinding share this path and differ only in method.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/bankcards"), request, true);
    }

    @Override
    public void unbindBankCard(String endpoint, NVRestAPIDeleteBankCardRequest request) throws NVAPIException {
        // DELETE with a body naming the card to remove.
        send(ENvHttpMethod.DELETE, EndpointPreferences.localPathOf(endpoint(endpoint), "/v1/bankcards"), request, true);
    }

    @Override
    @Deprecated
    public GetOldCouponListResponse getOldCoupons(int status) throws NVAPIException {
        // Deprecated; local-service coupons, filtered only by status.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(null, "/v1/coupons"), "status", status),
                null, GetOldCouponListResponse.class, true);
    }

    // ---------------------------------------------------------------------------------------
    // coupons and activities: capi2

    @Override
    public GetCouponListResponse getCoupons(GetCouponListRequest request) throws NVAPIException {
        // Coupons moved to capi2. The status is sent by its code, and offset and limit page the
        // list.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.cApi2PathOf(null, "/v2/coupons"),
                "status", request.getStatus().getCode(), "offset", request.getOffset(), "limit", request.getLimit()),
                null, GetCouponListResponse.class, true);
    }

    @Override
    public void createCoupon(NVLocalWebCreateCouponRequest request) throws NVAPIException {
        // Uses the default capi2 URL, with no endpoint override.
        send(ENvHttpMethod.POST, EndpointPreferences.cApi2PathOf(null, "/v2/coupons"), request, true);
    }

    @Override
    public void useServiceCoupon(NVLocalWebUseServiceCouponRequest request) throws NVAPIException {
        // Applying a coupon is a POST to a separate capi2 path.
        send(ENvHttpMethod.POST, EndpointPreferences.cApi2PathOf(null, "/v2/coupons/use"), request, true);
    }

    @Override
    public NVLocalWebGetActivitiesResponse getActivities(NVLocalWebGetActivitiesRequest request) throws NVAPIException {
        // group is sent only when getGroup() is non-null, as getGroupCode(). The null check keeps
        // the code lookup from running for a missing group.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.cApi2PathOf(null, "/v2/activities"),
                "countryCode", request.getCountryCode(), "locale", request.getLocale(),
                "group", request.getGroup() == null ? null : request.getGroupCode()),
                null, NVLocalWebGetActivitiesResponse.class, true);
    }

    // ---------------------------------------------------------------------------------------
    // protection plans: capiv3

    @Override
    public ProtectPlanInfoResp getProtectPlan(ProtectPlanInfoReq request) throws NVAPIException {
        // The service type becomes an encoded segment on capiv3, and the language goes in the
        // query.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.cApiV3PathOf(null,
                "/v3/protect-plans/" + seg(request.getServiceType())), "lang", request.getLanguage()),
                null, ProtectPlanInfoResp.class, true);
    }

    @Override
    public CloudServiceUpgradeSolutionResp getOldPlanUpgradeResolutions(CloudServiceUpgradeSolutionReq request) throws NVAPIException {
        // A null payment cycle drops the parameter; otherwise its code is sent.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.cApiV3PathOf(null, "/v3/protect-plans/upgrade-solutions"),
                "paymentCycle", request.paymentCycle == null ? null : request.paymentCycle.code),
                null, CloudServiceUpgradeSolutionResp.class, true);
    }

    @Override
    public CheckIfUsedServiceResp checkIfUsedService(CheckIfUsedServiceReq request) throws NVAPIException {
        // Same null-to-omit rule for the type code.
        return call(ENvHttpMethod.GET, query(EndpointPreferences.cApiV3PathOf(null, "/v3/services/used"),
                "type", request.type == null ? null : request.type.code), null, CheckIfUsedServiceResp.class, true);
    }

    // ---------------------------------------------------------------------------------------
    // client: local web

    @Override
    public NVLocalWebGetClientSTSResponse getClientSTS(NvLocalWebClientSTSRequest request) throws NVAPIException {
        // Every query value is optional; a null type is kept null instead of reading its code.
        final NVLocalWebGetClientSTSResponse response = call(ENvHttpMethod.GET,
                query(EndpointPreferences.localPathOf(null, "/v1/clients/sts"),
                        "type", request.type == null ? null : request.type.getCode(), "region", request.region,
                        "userName", request.userName, "groupID", request.groupID),
                null, NVLocalWebGetClientSTSResponse.class, true);
        // Runs only for a non-null answer, before the caller can see it.
        if (response != null) {
            // Adjusts the expiry on the response object itself before it is returned.
            response.markMaxExpires();
        }
        return response;
    }

    @Override
    public NVLocalWebGetClientConfigurationResponseV2 getConfigurationV2(NVLocalWebGetClientConfigV2Request requst) throws NVAPIException {
        // Collects alternating names and values for query's varargs.
        final List<Object> params = new ArrayList<>();
        // Converts the request into a map of query names to values.
        final Map<String, String> versions = NVLocalWebGetClientConfigV2Request.toMap(requst);
        // A null map adds nothing, so the URL is sent without parameters.
        if (versions != null) {
            for (Map.Entry<String, String> each : versions.entrySet()) {
                // Name first, then value, matching how query reads pairs.
                params.add(each.getKey());
                params.add(each.getValue());
            }
        }
        // Null map values are then dropped by query. For example, {"a":"3","b":null} gives "?a=3".
        return call(ENvHttpMethod.GET, query(EndpointPreferences.localPathOf(null, "/v1/clients/configuration"),
                params.toArray()), null, NVLocalWebGetClientConfigurationResponseV2.class, true);
    }

    @Override
    public void uploadLog(NVRestAPICreateClientLogsRequestV2 request) throws NVAPIException {
        // Posts client logs to the default local service.
        send(ENvHttpMethod.POST, EndpointPreferences.localPathOf(null, "/v1/clients/logs"), request, true);
    }

    // ---------------------------------------------------------------------------------------
    // helpers

    private static String devicesUrl(NVGetDevicesCallType callType) {
        // The request object is built here to read its type and version fields; the version is
        // always v1.
        final NVRestAPIGetDevicesRequest request = new NVRestAPIGetDevicesRequest(callType, NVGetDevicesCallVersion.v1);
        // Always uses the default local URL; there is no endpoint override for the device list.
        return query(EndpointPreferences.localPathOf(null, "/v1/devices"), "type", request.type, "version", request.version);
    }

    /**
     * Separate from call because the request must carry oAuth(true), which call does not set.
     */
    private NVLocalWebCreateOAuthTokenResponse oAuth(String url, Object request) throws NVAPIException {
        // No prior auth is needed, because this request is the sign-in itself.
        final NvHttpRequest<Object, NVLocalWebCreateOAuthTokenResponse> req = NvHttpRequest
                .with(request, NVLocalWebCreateOAuthTokenResponse.class)
                .method(ENvHttpMethod.POST)
                .url(url)
                .needAuth(false)
                .oAuth(true);
        // Runs directly on the HTTP client; errors propagate as NVAPIException.
        final NVLocalWebCreateOAuthTokenResponse response = httpClient.execute(req);
        // Nothing is stored and refreshes are not moved when the answer is null.
        if (response != null) {
            // The token answer is stored as the new sign-in data.
            userInfoStore.store(response);
            // OAuth answers name their endpoint as localEndpoint, not localWebEndpoint.
            afterLogin(response.localEndpoint);
        }
        return response;
    }

    /**
     * Token refreshes go to the local web service of the account that just signed in.
     */
    private void afterLogin(String localEndpoint) {
        // A null or empty endpoint falls back to the stored account endpoint, then to the default
        // local URL.
        config.endpoint(StringUtils.isNullOrEmpty(localEndpoint) ? localEndpointOfUser() : localEndpoint);
    }

    private String localEndpointOfUser() {
        // A missing credential gives null, which takes the default below.
        final String ep = keyManager.getUserCredential() == null ? null : keyManager.getUserCredential().localEndpoint;
        // A null or empty stored endpoint means the default local URL of the current preference
        // set.
        return StringUtils.isNullOrEmpty(ep) ? EndpointPreferences.getLocalUrl() : ep;
    }

    /**
     * Most calls use this form and do not choose a timeout.
     */
    private <Req, Resp> Resp call(ENvHttpMethod method, String url, Req body, Class<Resp> responseClass,
                                  boolean auth) throws NVAPIException {
        // Passes 0 as the timeout; what 0 means is up to the HTTP client.
        return call(method, url, body, responseClass, auth, 0);
    }

    /**
     * Every typed request in this class is built here, apart from oAuth.
     */
    private <Req, Resp> Resp call(ENvHttpMethod method, String url, Req body, Class<Resp> responseClass,
                                  boolean auth, long timeoutMills) throws NVAPIException {
        // The body may be null for calls that send nothing.
        final NvHttpRequest<Req, Resp> request = NvHttpRequest.with(body, responseClass)
                .method(method)
                .url(url)
                .needAuth(auth)
                .setTimeout(timeoutMills);
        // Returns whatever the client parsed, which may be null, or throws NVAPIException.
        return httpClient.execute(request);
    }

    /** A call whose answer carries nothing the caller reads. */
    private <Req> void send(ENvHttpMethod method, String url, Req body, boolean auth) throws NVAPIException {
        // The null Class<Void> asks for no parsed result, and the return value is discarded.
        call(method, url, body, (Class<Void>) null, auth);
    }

    /** An empty endpoint counts as none, so the service's default URL is used. */
    private static String endpoint(String endpoint) {
        // Endpoint overrides are normalised so the path builders see either a real URL or null.
        return StringUtils.isNullOrEmpty(endpoint) ? null : endpoint;
    }

    /**
     * Encodes one value as a single path segment. A null value becomes the text "null" through
     * String.valueOf.
     */
    private static String seg(Object value) {
        try {
            // URLEncoder uses form encoding, where a space becomes "+". Replacing "+" with "%20"
            // makes it valid in a path. A literal "+" is already "%2B" by this point, so it is not
            // changed. For example, "a b+c" becomes "a%20b%2Bc".
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this is not reached in practice; it turns the
            // checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /** Appends name/value pairs as query parameters, leaving out the null values. */
    private static String query(String url, Object... pairs) {
        // HttpUrl.parse returns null for text that is not an http or https URL.
        final HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            LOG.warn("not a URL: {}", url);
            // The URL is returned unchanged, so all parameters are lost, but no exception reaches
            // the caller.
            return url;
        }
        final HttpUrl.Builder builder = parsed.newBuilder();
        // Pairs are read two at a time. A trailing name with no value is ignored; with 5 elements,
        // only indexes 0–1 and 2–3 are used.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // A null value drops the whole pair, name included.
            if (pairs[i + 1] != null) {
                // addQueryParameter encodes both name and value, so callers pass raw text.
                builder.addQueryParameter(String.valueOf(pairs[i]), String.valueOf(pairs[i + 1]));
            }
        }
        // Earlier query parameters in the URL are kept, and new ones are added after them.
        return builder.build().toString();
    }
}
