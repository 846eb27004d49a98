/*
 * Declares the client's account operations: verification codes, user identification, three login
 * variants, third-party binding, account details, registration, password reset and change, profile
 * picture download and upload, feedback, membership info, service checks, logout, client
 * configuration, activities, and SSO code and token requests. Every method except
 * downloadUserProfilePicture declares NVAPIException. AccountManagerImpl in this package carries
 * most calls to a REST client and the two picture methods to an AWS client manager.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.central.request.PasswordResetRequest;
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest;
import com.melsatra.client.packet.rest.central.response.CreateUserResponse;
import com.melsatra.client.packet.rest.local.api2.BindThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request;
import com.melsatra.client.packet.rest.local.api2.LoginByThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.ModifyAccountInfoApi2Request;
import com.melsatra.client.packet.rest.local.api2.UnbindThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.UserAccountInfo;
import com.melsatra.client.packet.rest.local.api2.UserIdentifyRequest;
import com.melsatra.client.packet.rest.local.api2.UserIdentifyResponse;
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest;
import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.pojo.NvActivity;
import com.melsatra.client.packet.rest.local.request.CheckIfUsedServiceReq;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebGetClientConfigV2Request;
import com.melsatra.client.packet.rest.local.request.UpdatePwdRequest;
import com.melsatra.client.packet.rest.local.request.UpdateUserEmailRequest;
import com.melsatra.client.packet.rest.local.request.UserSSOCodeRequest;
import com.melsatra.client.packet.rest.local.request.UserSSOTokenRequest;
import com.melsatra.client.packet.rest.local.response.CheckIfUsedServiceResp;
import com.melsatra.client.packet.rest.local.response.LoginResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetActivitiesRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.packet.rest.local.response.UserSSOCodeResponse;
import com.melsatra.client.packet.rest.local.response.UserSSOTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;

import java.io.File;
import java.util.List;

/**
 * login is overloaded three times (api2 password, api2 third-party and the older LoginRequest
 * form), all returning LoginResponse; Java picks the overload by the argument's static type, so
 * passing a bare null literal does not compile as ambiguous.
 */
public interface AccountManager {
    /**
     * send register code to user
     * @param req
     * @throws NVAPIException
     */
    void sendCode(UserSendCodeRequest req) throws NVAPIException;

    /**
     * Identify user name | email | phone
     * 第一步：验证用户
     * @param req
     */
    UserIdentifyResponse identify(UserIdentifyRequest req) throws NVAPIException;

    /**
     * 第二步：尝试登录
     * @param req
     */
    LoginResponse login(LoginApi2Request req) throws NVAPIException;

    /**
     * 第二步：尝试登录 -- third party
     * @param req
     * @throws NVAPIException
     */
    LoginResponse login(LoginByThirdPartyApi2Request req) throws NVAPIException;

    /**
     * The implementation forwards the request unchecked to the REST client's userBindThirdParty
     * and returns nothing, so the only result a caller sees is whether it throws.
     */
    void bindThirdParty(BindThirdPartyApi2Request req) throws NVAPIException;

    /**
     * Counterpart of bindThirdParty, forwarded unchecked to userUnbindThirdParty.
     */
    void unbindThirdParty(UnbindThirdPartyApi2Request req) throws NVAPIException;

    /**
     * Forwarded as is to userModifyAccountInfo; the implementation validates none of the request's
     * fields.
     */
    void modifyAccountInfo(ModifyAccountInfoApi2Request req) throws NVAPIException;

    /**
     * Takes no argument, so the account that is read is whatever the REST client itself
     * identifies.
     */
    UserAccountInfo getAccountInfo() throws NVAPIException;

    /**
     * 使用邮箱登录
     * @param loginRequest
     * @throws NVAPIException
     */
    LoginResponse login(LoginRequest loginRequest) throws NVAPIException;

    /**
     * 用户注册
     * @param createUserRequest
     * @throws NVAPIException 
     */
    CreateUserResponse register(CreateUserRequest createUserRequest) throws NVAPIException;

    /**
     * 重置账号密码，发送链接
     * @param resetRequest
     * @throws NVAPIException 
     */
    void resetPassword(final PasswordResetRequest resetRequest) throws NVAPIException;

    /**
     * 更新用户的基本信息
     * @param updateUserRequest
     */
    void updateUserRequest(final UpdateUserRequest updateUserRequest) throws NVAPIException;

    /**
     * The implementation does no checks here, so unlike resetPassword and updatePassword a null or
     * empty request reaches the REST client.
     */
    void updateUserEmail(UpdateUserEmailRequest updateUserEmailReq) throws NVAPIException;

    /**
     * 从亚马逊上下来服务器上特定的图片
     * @param userCredential
     * @param fileDir
     */
    boolean downloadUserProfilePicture(final NVUserCredential userCredential, 
                                       final String fileDir);

    /**
     * 上传图片到亚马逊服务器
     * @param userCredential
     * @param file
     * @throws NVAPIException
     */
    String uploadUserProfilePicture(final NVUserCredential userCredential, 
                                    final File file) throws NVAPIException;

    /**
     * 产品反馈信息
     * @param feedbackText
     * @throws NVAPIException
     */
    void feedback(String feedbackText) throws NVAPIException;

    /**
     * 使用url获取用户会员的一些信息
     *
     * @param memberInfoUrl  endpoint的URL
     * @return               用户会员信息
     * @throws NVAPIException
     */
    NVMemberInfo getMemberInfo(String memberInfoUrl) throws NVAPIException;
    
    
    /*判断服务状态*/
    CheckIfUsedServiceResp checkIfUsedService(CheckIfUsedServiceReq checkIfUsedServiceReq) throws NVAPIException;


    /**
     * 登出
     * @throws NVAPIException
     */
    void logout(String url) throws NVAPIException;

    /**
     * update password
     * @param updatePwdRequest
     */
    void updatePassword(UpdatePwdRequest updatePwdRequest) throws NVAPIException;


    /**
     * In the implementation this method and the three below go through
     * NVRestFactory.getRestClient() rather than the client passed to the constructor.
     */
    NVLocalWebGetClientConfigurationResponseV2 getConfigurationV2(NVLocalWebGetClientConfigV2Request req) throws NVAPIException;
    /**
     * The implementation never returns null: a null response or a null activity list yields a new
     * empty list.
     */
    List<NvActivity> getActivities(NVLocalWebGetActivitiesRequest req) throws NVAPIException;
    UserSSOCodeResponse getSSOCode(UserSSOCodeRequest req) throws NVAPIException;
    UserSSOTokenResponse getSSOToken(UserSSOTokenRequest req) throws NVAPIException;
}
