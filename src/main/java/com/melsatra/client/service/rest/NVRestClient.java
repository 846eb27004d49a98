/*
 * Declares the contract for a REST client covering user accounts and login, devices and their
 * settings, events, sharing, schedules, payments and bank cards, coupons, cloud services and push
 * endpoints. Implementations receive request objects or plain identifiers and return typed
 * response objects, or nothing for calls that only change server state. The request and response
 * types come from three packet groups: api, central and local. Five configuration members come
 * first, and none of them declares NVAPIException. Every other method declares it as its only
 * checked failure.
 */
package com.melsatra.client.service.rest;

import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateBankCardRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateClientLogsRequestV2;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateMessageToDeviceRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateTransactionRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateUpgradeMessageToDeviceRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIDeleteBankCardRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIDeleteDeviceSharingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceFunctionSettingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceIDRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDevicePNSSettingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceSharingsRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceVoiceCharacterRequest;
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
import com.melsatra.client.packet.rest.local.response.UserSSOCodeResponse;
import com.melsatra.client.packet.rest.local.response.UserSSOTokenResponse;

import java.util.List;
import java.util.Map;

/**
 * Only signatures appear here, so URLs, headers, timestamps and error mapping all belong to
 * implementations. Callers code against this type and should catch NVAPIException on every call
 * after the five configuration accessors.
 */
public interface NVRestClient {
    /**
     * Takes a plain boolean and returns nothing, so a caller gets no result telling it which URL
     * set is active. The two URL getters below are the only members that return URLs.
     */
    void useOfficialUrls(boolean useOfficial);

    String getCentralUrl();

    String getDefaultLocalUrl();

    /**
     * Returns a primitive long, so it never yields null. removeDevice, getDeviceLiveInfo,
     * getConfigWifi, updateDevice, updateDeviceFunctionSetting and one getDevices overload each
     * take a long timestamp parameter, but nothing in this interface ties those parameters to this
     * getter.
     */
    long getTimestamp();

    /**
     * The values are typed Object, not String, so a caller that reads a header must check or cast
     * its type.
     */
    Map<String, Object> getHeaders();

    /**
     * Pages only by a pageSize int. The coupon query that is not deprecated is getCoupons, which
     * takes a GetCouponListRequest and returns a different response type.
     */
    @Deprecated
    GetOldCouponListResponse getOldCoupons(int pageSize) throws NVAPIException;

    void uploadLog(NVRestAPICreateClientLogsRequestV2 request) throws NVAPIException;

    /**
     * Like makeTransactionV2, this method takes the userId beside the request body rather than
     * inside it. The two transaction calls use different request types from the api and local
     * groups.
     */
    void makeBankCardTransaction(String userId, NVRestAPICreateTransactionRequest request) throws NVAPIException;

    void makeTransactionV2(String userId, NVLocalWebMakeTransactionV2Request request) throws NVAPIException;

    NVRestAPICreateZendeskUserTokenResponse createZendeskUserToken() throws NVAPIException;

    void updatePassword(UpdatePwdRequest request) throws NVAPIException;

    void updateUserEmail(UpdateUserEmailRequest request) throws NVAPIException;

    /**
     * The device is named both by a separate deviceId and by the request object. The matching
     * update at 295 is keyed by a mac string instead.
     */
    NVLocalWebGetDeviceFunctionSettingResponse getDeviceFunctionSetting(String deviceId,
            NVRestAPIGetDeviceFunctionSettingRequest request) throws NVAPIException;

    NVLocalWebCreateSignedOrderResponse createSignedOrder(
            String userId, NVLocalWebCreateSignedOrderRequest request) throws NVAPIException;

    /**
     * This overload and the one at 162 differ in arity: two strings here, a single
     * NVLocalDeviceNode there. A call with one null argument therefore resolves without ambiguity.
     */
    NVLocalWebGetDeviceTimeZoneResponse getDeviceTimeZone(String deviceId, String userId) throws NVAPIException;

    /**
     * The setter is overloaded the same way. In the string form at 159 the userId comes last,
     * after the request, while the getter at 155 takes it second.
     */
    void updateDeviceTimeZone(NVLocalDeviceNode device, NVLocalWebUpdateDeviceTimeZoneRequest request) throws NVAPIException;

    void updateDeviceTimeZone(String deviceId, NVLocalWebUpdateDeviceTimeZoneRequest request, String userId)
            throws NVAPIException;

    NVLocalWebGetDeviceTimeZoneResponse getDeviceTimeZone(NVLocalDeviceNode device) throws NVAPIException;

    NVRestAPIGetClientUpdateResponse getClientUpdate(String clientType) throws NVAPIException;

    /**
     * Adds an int deviceType to the single-argument form above. Both overloads return the same
     * response type.
     */
    NVRestAPIGetClientUpdateResponse getClientUpdate(String clientType, int deviceType) throws NVAPIException;

    NVLocalWebGetDeviceIDResponse getDeviceID(String userId, NVRestAPIGetDeviceIDRequest request) throws NVAPIException;

    /**
     * Deprecated and takes only a timestamp, with no device or user identifier. getDeviceID at 168
     * is the non-deprecated call in this area.
     */
    @Deprecated
    void updateDeviceID(long timestamp) throws NVAPIException;

    /**
     * The String type parameter is passed through as given. updateDeviceVoiceCharacter, the
     * schedule calls and updateContact take a similar type string.
     */
    void removeDevice(String deviceId, long timestamp, String type) throws NVAPIException;

    /**
     * The deprecated form takes a timestamp. getDeviceOpenInfoV2 below takes a userId in its place
     * and returns the same response type.
     */
    @Deprecated
    NVLocalWebGetDeviceOpenInfoResponse getDeviceOpenInfo(String deviceId, long timestamp) throws NVAPIException;

    NVLocalWebGetDeviceOpenInfoResponse getDeviceOpenInfoV2(String deviceId, String userId) throws NVAPIException;

    CreateUserResponse createUser(CreateUserRequest request) throws NVAPIException;

    /**
     * Start and end times are Strings here. getOldDeviceEvents at 301 returns the same response
     * type but takes them as longs and adds a userId, so values cannot be passed between the two
     * unchanged.
     */
    NVLocalWebGetDeviceAlarmEventsResponse getAlarmEventsV2(String deviceId, String startTime, String endTime, String type, int size) throws NVAPIException;

    void feedback(NVCentralWebCreateClientFeedbackRequest request) throws NVAPIException;

    /**
     * Device sharing spans four methods with four unrelated request types: a get here, an update
     * at 188, a delete at 209 and a create at 318. Only the delete and create return data or need
     * a separate deviceId.
     */
    NVLocalWebGetSharingsResponse getDeviceSharing(NVRestAPIGetDeviceSharingsRequest request) throws NVAPIException;

    void updateDeviceSharing(DeviceSharingUpdateRequest request) throws NVAPIException;

    NVLocalWebGetDeviceLiveInfoResponse getDeviceLiveInfo(String deviceId, long timestamp) throws NVAPIException;

    /**
     * The getter needs a separate deviceId. The update at 195 takes only its request object.
     */
    NVLocalWebGetDevicePNSSettingResponse getDevicePNSSetting(String deviceId,
                                                              NVRestAPIGetDevicePNSSettingRequest request) throws NVAPIException;

    void updateDevicePNSSetting(UpdateDevicePNSSettingsRequest request) throws NVAPIException;

    /**
     * Keyed by a mac string rather than a deviceId. getDeviceMac at 262 returns a response whose
     * type name suggests the two are linked, but nothing in the signatures connects them.
     */
    NVLocalWebGetConfigWifiResponse getConfigWifi(String mac, long timestamp) throws NVAPIException;

    void stopAutoChargeService(StopAutoChargeServiceRequest request) throws NVAPIException;

    NVLocalWebGetDeviceVoiceCharacterResponse getDeviceVoiceCharacter(String deviceId,
                                                                     NVRestAPIGetDeviceVoiceCharacterRequest request) throws NVAPIException;

    /**
     * The deviceId and type travel as separate arguments around the request, in the same order as
     * removeDevice.
     */
    void updateDeviceVoiceCharacter(String deviceId, NVLocalWebUpdateDeviceVoiceCharacterRequest request,
            String type) throws NVAPIException;

    void fillChatTicket(FillChatTicketRequest request) throws NVAPIException;

    void deleteDeviceSharing(String deviceId,
                             NVRestAPIDeleteDeviceSharingRequest request) throws NVAPIException;

    /**
     * Returns nothing, so a caller learns of failure only through NVAPIException and gets no count
     * of deleted events.
     */
    void deleteDeviceEventsV2(DeleteDeviceAllEventsRequest request) throws NVAPIException;

    /**
     * The parameter is named content, unlike every other request parameter here. The call returns
     * a PatchResponse.
     */
    PatchResponse getDevicePatch(PatchRequest content) throws NVAPIException;

    void userUnbindThirdParty(UnbindThirdPartyApi2Request request) throws NVAPIException;

    /**
     * This method and createCloudTrialService take a deviceId and a long amount and return
     * nothing, so the created trial can only be observed through a later query.
     */
    void createFullRecordTrial(String deviceId, long amount) throws NVAPIException;

    void createCloudTrialService(String deviceId, long amount) throws NVAPIException;

    /**
     * Deprecated. It takes the endpoints as one String, while updatePushEndpoint below takes a
     * type and a structured request.
     */
    @Deprecated
    void deleteUserPNSInfo(String endpoints) throws NVAPIException;

    void updatePushEndpoint(String type, NVLocalWebCreateUserPNSInfoRequest request) throws NVAPIException;

    NVLocalWebGetClientSTSResponse getClientSTS(NvLocalWebClientSTSRequest request) throws NVAPIException;

    void useServiceCoupon(NVLocalWebUseServiceCouponRequest request) throws NVAPIException;

    NVLocalWebGetActivitiesResponse getActivities(NVLocalWebGetActivitiesRequest request) throws NVAPIException;

    void createCoupon(NVLocalWebCreateCouponRequest request) throws NVAPIException;

    /**
     * cloudPlanId is a long and amount a String here. getPriceToPay at 348 takes both as ints, so
     * a caller moving values between the two calls must convert them and must respect the int
     * range.
     */
    NVLocalWebGetServicePriceResponse getServicePrice(String serviceId, long cloudPlanId, String amount) throws NVAPIException;

    NVLocalWebGetPayResultResponse getPayResult(String orderId, String userId) throws NVAPIException;

    /**
     * The parameter name is spelled requst. Rename it only with care, because tools that read
     * parameter names would see the change.
     */
    NVLocalWebGetClientConfigurationResponseV2 getConfigurationV2(NVLocalWebGetClientConfigV2Request requst) throws NVAPIException;

    /**
     * The bank card calls all take userId as their first argument. List, bind and unbind are the
     * only card operations declared.
     */
    NVLocalWebGetBankcardsResponse getBankCardList(String userId) throws NVAPIException;

    void bindBankCard(String userId, NVRestAPICreateBankCardRequest request) throws NVAPIException;

    void unbindBankCard(String userId, NVRestAPIDeleteBankCardRequest request) throws NVAPIException;

    /**
     * The setter takes only a deviceId and a request. The getter below also needs a userId.
     */
    void setExpressInstruction(String deviceId, NvLocalSetExpressInstructionRequest request) throws NVAPIException;

    NvLocalGetExpressInstructionResponse getExpressInstruction(String deviceId, String userId) throws NVAPIException;

    /**
     * Returns the ServiceInfoV2 pojo directly instead of a response wrapper, as getMemberInfo and
     * addDeviceV2 also do.
     */
    ServiceInfoV2 getServiceInfo(ServiceInfoRequest request) throws NVAPIException;

    /**
     * Only a deviceId is passed and nothing is returned.
     */
    void playDevice(String deviceId) throws NVAPIException;

    /**
     * Returns a List rather than a response object. Whether an empty result comes back as an empty
     * list or as null depends on the implementation.
     */
    List<SimpleDeviceEvent> getSimpleDeviceEvent(SimpleDeviceEventRequest request) throws NVAPIException;

    /**
     * Deprecated and takes no arguments, so any user or server context must come from the
     * implementation.
     */
    @Deprecated
    void transferNewServer() throws NVAPIException;

    NVLocalWebGetDeviceAllEventResponse getAllEventsV2(DeviceAllEventRequest request) throws NVAPIException;

    GetDeviceMacResponse getDeviceMac(String deviceId) throws NVAPIException;

    /**
     * The timestamped overload of getDevices. The one-argument form below returns the same
     * response type.
     */
    NVLocalWebGetDevicesResponse getDevices(NVGetDevicesCallType callType, long timestamp) throws NVAPIException;

    NVLocalWebGetDevicesResponse getDevices(NVGetDevicesCallType callType) throws NVAPIException;

    void createUserPasswordReset(PasswordResetRequest request) throws NVAPIException;

    /**
     * This overload filters by deviceId, service group and an auto flag. The overload below takes
     * only a long serviceId, so the two overloads differ in arity and parameter types.
     */
    NVLocalWebGetOrderListResponse getOrderList(String userId, String deviceId, ECloudServiceGroup group,
            boolean ifAutoMain) throws NVAPIException;

    NVLocalWebGetOrderListResponse getOrderList(String userId, long serviceId) throws NVAPIException;

    /**
     * The get and update calls both return DeviceServiceSpace, so an update hands back a value of
     * the same type that a get produces.
     */
    DeviceServiceSpace getServiceSpace(GetDeviceServiceSpace request) throws NVAPIException;

    DeviceServiceSpace updateServiceSpace(UpdateDeviceServiceSpace request) throws NVAPIException;

    NVLocalWebGetUserVoiceMessagesResponse getUserVoiceMessages(NVLocalWebGetUserVoiceMessagesRequest request) throws NVAPIException;

    /**
     * The SSO code and token calls have separate request and response types. Neither signature
     * carries the other's result.
     */
    UserSSOCodeResponse getSSOCode(UserSSOCodeRequest request) throws NVAPIException;

    UserSSOTokenResponse getSSOToken(UserSSOTokenRequest request) throws NVAPIException;

    void userBindThirdParty(BindThirdPartyApi2Request request) throws NVAPIException;

    /**
     * addDeviceV2 returns the resulting NVDevice, while addDevice at 291 returns nothing. Choose
     * the V2 form when the caller needs the device object afterwards.
     */
    NVDevice addDeviceV2(String deviceId, AddDeviceRequestV2 request) throws NVAPIException;

    void userModifyAccountInfo(ModifyAccountInfoApi2Request request) throws NVAPIException;

    void addDevice(String deviceId, AddDeviceRequest request) throws NVAPIException;

    /**
     * The timestamp follows the request here and in updateDeviceFunctionSetting below, the reverse
     * of the getter argument orders above.
     */
    void updateDevice(String deviceId, NVLocalWebUpdateDeviceRequest request, long timestamp) throws NVAPIException;

    void updateDeviceFunctionSetting(String mac, NVLocalWebUpdateDeviceFunctionSettingRequest request, long timestamp) throws NVAPIException;

    void createMessageToDevice(String deviceId, NVRestAPICreateMessageToDeviceRequest request) throws NVAPIException;

    void createUpgradeMessageToDevice(String deviceId, NVRestAPICreateUpgradeMessageToDeviceRequest request) throws NVAPIException;

    /**
     * The only event query here that takes both time bounds as longs. It also passes a userId and
     * a size limit.
     */
    NVLocalWebGetDeviceAlarmEventsResponse getOldDeviceEvents(String deviceId, long startTime, long endTime,
            String type, int size, String userId) throws NVAPIException;

    NVLocalWebGetOpenDoorScheduleResponse getScheduleList(String deviceId, String type, String userId,
            int size) throws NVAPIException;

    /**
     * Create and delete both take the same NVLocalWebCreateOrUpdateOpenDoorScheduleRequest and
     * type string. Only create returns a response.
     */
    NVLocalWebCreateOpenDoorScheduleResponse createSchedule(String deviceId,
                                                            String type, NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request) throws NVAPIException;

    /**
     * User data can also change through updateUserEmail, updatePassword and userModifyAccountInfo.
     * Each of these takes its own request type.
     */
    void updateUser(UpdateUserRequest request) throws NVAPIException;

    void deleteSchedule(String deviceId, String type, NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request) throws NVAPIException;

    void updateContact(String type, NVLocalWebUpdateContactRequest request) throws NVAPIException;

    NVMemberInfo getMemberInfo(String userId) throws NVAPIException;

    DeviceSharingResponse createDeviceSharing(DeviceSharingRequest request) throws NVAPIException;

    UserIdentifyResponse userIdentify(UserIdentifyRequest request) throws NVAPIException;

    void addDeviceStats(AddDeviceStatsRequest request) throws NVAPIException;

    void userSendCode(UserSendCodeRequest request) throws NVAPIException;

    /**
     * The two OAuth token calls take different request types but return the same
     * NVLocalWebCreateOAuthTokenResponse.
     */
    NVLocalWebCreateOAuthTokenResponse createFaceBookToken(NVLocalWebCreateOAuthTokenFacebookRequest request) throws NVAPIException;

    NVLocalWebCreateOAuthTokenResponse createWeChatToken(NVLocalWebCreateOAuthTokenWechatRequest request) throws NVAPIException;

    /**
     * Takes no arguments, so the account it reads cannot be chosen through this signature.
     */
    UserAccountInfo userGetAccountInfo() throws NVAPIException;

    /**
     * Three userLogin overloads differ only in their request type and all return LoginResponse. A
     * call like userLogin(null) does not compile, because Java cannot pick one overload. A null
     * must be cast to one of the request types.
     */
    LoginResponse userLogin(LoginApi2Request request) throws NVAPIException;

    LoginResponse userLogin(LoginByThirdPartyApi2Request request) throws NVAPIException;

    LoginResponse userLogin(LoginRequest request) throws NVAPIException;

    GetCouponListResponse getCoupons(GetCouponListRequest request) throws NVAPIException;

    /**
     * Takes the userId explicitly, unlike userGetAccountInfo, which takes nothing.
     */
    void logout(String userId) throws NVAPIException;

    CloudServiceUpgradeSolutionResp getOldPlanUpgradeResolutions(CloudServiceUpgradeSolutionReq request) throws NVAPIException;

    /**
     * Takes its own request type and returns its own response type, matching the other two service
     * queries around it.
     */
    CheckIfUsedServiceResp checkIfUsedService(CheckIfUsedServiceReq request) throws NVAPIException;

    ProtectPlanInfoResp getProtectPlan(ProtectPlanInfoReq request) throws NVAPIException;

    /**
     * The parameter named type1 is an int that sits between serviceId and the plan id. All three
     * numeric arguments are ints, so a long plan id from getServicePrice needs a narrowing cast.
     */
    NVLocalWebGetPriceToPayResponse getPriceToPay(String serviceId, int type1, int cloudPlanId, int amount) throws NVAPIException;
}
