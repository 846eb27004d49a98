/*
 * Implements AccountManager by delegating each account call to an NVRestClient, checking required
 * arguments first for login, register, resetPassword, feedback, updatePassword and the picture
 * methods. Profile pictures bypass REST and go through an AmazonClientManager keyed by the region
 * and bucket in the caller's NVUserCredential. Logout also clears local node state after the
 * server call. The two collaborators are fixed at construction and no other mutable state is held,
 * so calls do not depend on each other's order inside this class.
 */
package com.melsatra.client.api;

import com.google.common.base.Throwables;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.central.request.NVCentralWebCreateClientFeedbackRequest;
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
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetActivitiesResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.packet.rest.local.response.UserSSOCodeResponse;
import com.melsatra.client.packet.rest.local.response.UserSSOTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Package-private with a protected constructor, so instances are only created from within this
 * package or a subclass.
 */
class AccountManagerImpl implements AccountManager {
    private static final Logger LOG = LoggerFactory.getLogger(AccountManagerImpl.class.getSimpleName());
    /**
     * Used by every REST call except the last four methods, which obtain a client from
     * NVRestFactory instead.
     */
    private final NVRestClient restClient;

    /**
     * Used only by the two profile picture methods.
     */
    private final AmazonClientManager awsClientMgr;
    
    /**
     * Both nulls are rejected up front so no later method can fail on a missing collaborator.
     */
    protected AccountManagerImpl(final NVRestClient restClient,
                                 final AmazonClientManager amazonClientManager) {
        if (restClient == null) {
            throw new IllegalArgumentException("restClient is null");
        }
        if (amazonClientManager == null) {
            throw new IllegalArgumentException("amazonClientManager is null");
        }
        this.restClient = restClient;
        this.awsClientMgr = amazonClientManager;
    }

    @Override
    public void sendCode(UserSendCodeRequest req) throws NVAPIException {
        this.restClient.userSendCode(req);
    }

    @Override
    public UserIdentifyResponse identify(UserIdentifyRequest req) throws NVAPIException {
        return this.restClient.userIdentify(req);
    }

    /**
     * Both api2 overloads route to the REST client's userLogin with different request types and
     * add no checks.
     */
    @Override
    public LoginResponse login(LoginApi2Request req) throws NVAPIException {
        return this.restClient.userLogin(req);
    }

    @Override
    public LoginResponse login(LoginByThirdPartyApi2Request req) throws NVAPIException {
        return this.restClient.userLogin(req);
    }

    @Override
    public void bindThirdParty(BindThirdPartyApi2Request req) throws NVAPIException {
        this.restClient.userBindThirdParty(req);
    }

    @Override
    public void unbindThirdParty(UnbindThirdPartyApi2Request req) throws NVAPIException {
        this.restClient.userUnbindThirdParty(req);
    }

    @Override
    public void modifyAccountInfo(ModifyAccountInfoApi2Request req) throws NVAPIException {
        this.restClient.userModifyAccountInfo(req);
    }

    @Override
    public UserAccountInfo getAccountInfo() throws NVAPIException {
        return this.restClient.userGetAccountInfo();
    }

    @Override
    public LoginResponse login(final LoginRequest loginRequest) throws NVAPIException {
        // Only the password is checked before the network call; other fields of the request are
        // passed as is.
        ArgumentUtils.checkObjNotNull(loginRequest, "request");
        ArgumentUtils.checkStringNotEmpty(loginRequest.getPassword(), "password");
        return this.restClient.userLogin(loginRequest);
    }

    @Override
    public CreateUserResponse register(final CreateUserRequest createUserRequest) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(createUserRequest, "request");
        // Email is read as a field and password through its getter; both must be non-empty before
        // createUser is called.
        ArgumentUtils.checkStringNotEmpty(createUserRequest.email, "email");
        ArgumentUtils.checkStringNotEmpty(createUserRequest.getPassword(), "password");
       return this.restClient.createUser(createUserRequest);
    }

    @Override
    public void resetPassword(final PasswordResetRequest resetRequest) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(resetRequest, "request");
        // A reset needs only a non-empty username.
        ArgumentUtils.checkStringNotEmpty(resetRequest.username, "username");
        this.restClient.createUserPasswordReset(resetRequest);
    }

    @Override
    public void updateUserRequest(final UpdateUserRequest updateUserRequest) throws NVAPIException {
        // No validation here, unlike register and resetPassword.
        this.restClient.updateUser(updateUserRequest);       
    }

    @Override
    public void updateUserEmail(UpdateUserEmailRequest updateUserEmailReq) throws NVAPIException {
        this.restClient.updateUserEmail(updateUserEmailReq);
    }

    @Override
    public boolean downloadUserProfilePicture(final NVUserCredential userCredential, 
                                              final String fileDir) {
        ArgumentUtils.checkObjNotNull(userCredential, "userCredential");
        ArgumentUtils.checkStringNotEmpty(fileDir, "storedDirectory");
        // The directory string is wrapped in a File and passed on; whether it exists is not
        // checked here.
        final File file = new File(fileDir);
        String region  = userCredential.region;
        String bucket  = userCredential.iconBucket;
        // The object key is the numeric user id plus ".jpg", so userID 42 gives "42.jpg".
        String fileKey = userCredential.userID + ".jpg";
        // The key is built before this check so the exception message can report it; userID 0 or
        // an empty bucket or region gives IllegalArgumentException, e.g. "invalid args:
        // region:null, bucket:b, key:0.jpg".
        if (userCredential.userID == 0 
                || StringUtils.isNullOrEmpty(bucket) || StringUtils.isNullOrEmpty(region)) {
            throw new IllegalArgumentException(String.format("invalid args: region:%s, bucket:%s, key:%s", 
                                                             region, bucket, fileKey));
        }
        // The boolean from the AWS manager is returned unchanged.
        return this.awsClientMgr.downloadUserProfilePicture(region, bucket, fileKey, file);
    }

    @Override
    public String uploadUserProfilePicture(final NVUserCredential userCredential, 
                                           final File file) {
        ArgumentUtils.checkObjNotNull(userCredential, "userCredential");
        ArgumentUtils.checkObjNotNull(file, "file");
        try {
            final String bucket = userCredential.iconBucket;
            // The key is the file's own name with each ".png" replaced, so "avatar.png" becomes
            // "avatar.jpg" and "a.png.png" becomes "a.jpg.jpg"; the file's bytes are not
            // converted.
            final String key = file.getName().replace(".png", ".jpg");
            LOG.debug("upload: {} -> {}:{}", file.getAbsolutePath(), bucket, key);
            // Only the bucket and key are passed; the credential's region does not take part in
            // the upload call.
            this.awsClientMgr.uploadProfilePicture(bucket, key, file);
            LOG.info("upload head file success: {}:{}", bucket, key);
            // Returns "region:bucket:key", so region r, bucket b and file avatar.png give
            // "r:b:avatar.jpg".
            return userCredential.region + ":" + userCredential.iconBucket + ":" + key;
        } catch (Exception e) {
            // Any failure is logged at warn level and reported as null, so callers must treat null
            // as an upload failure.
            LOG.warn(Throwables.getStackTraceAsString(e));
            return null;
        }        
    }
    
    @Override
    public void feedback(final String feedbackText) throws NVAPIException {
        // Blank text is rejected before a feedback request is built around it.
        ArgumentUtils.checkStringNotEmpty(feedbackText, " feedback text");
        final NVCentralWebCreateClientFeedbackRequest req = new NVCentralWebCreateClientFeedbackRequest();
        req.text = feedbackText;
        this.restClient.feedback(req);
    }

    @Override
    public NVMemberInfo getMemberInfo(final String memberInfoUrl) throws NVAPIException {
        // The URL is passed to the REST client without checks.
        return this.restClient.getMemberInfo(memberInfoUrl);
    }

	@Override
	public CheckIfUsedServiceResp checkIfUsedService(
			CheckIfUsedServiceReq checkIfUsedServiceReq) throws NVAPIException {
		
		return this.restClient.checkIfUsedService(checkIfUsedServiceReq);
	}

    @Override
    public void logout(String url) throws NVAPIException {
        // If the server logout throws, the method exits here and local state is not cleared.
        this.restClient.logout(url);
        // Once the server call has succeeded, a failure while clearing local node state is only
        // logged, so logout still returns normally.
        try {
            NvManagers.SERVICE.node().clearOnLogout();
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public void updatePassword(UpdatePwdRequest updatePwdRequest) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(updatePwdRequest, "request");
        // Both the old and new values must be non-empty before the request is sent.
        ArgumentUtils.checkStringNotEmpty(updatePwdRequest.oldPass, "owdPwdHash");
        ArgumentUtils.checkStringNotEmpty(updatePwdRequest.newPass, "newPwdHash");
        this.restClient.updatePassword(updatePwdRequest);
    }

    @Override
    public NVLocalWebGetClientConfigurationResponseV2 getConfigurationV2(NVLocalWebGetClientConfigV2Request req) throws NVAPIException {
        // Uses the factory's client, which may differ from the restClient given to the
        // constructor.
        return NVRestFactory.getRestClient().getConfigurationV2(req);
    }

    @Override
    public List<NvActivity> getActivities(NVLocalWebGetActivitiesRequest req) throws NVAPIException {
        final NVLocalWebGetActivitiesResponse resp = NVRestFactory.getRestClient().getActivities(req);
        // A null response or a null activity list falls through to an empty result instead of
        // null.
        if(null != resp && null != resp.activities) {
            return resp.activities;
        }
        
        // A new list is returned on each call, so the caller may modify it without affecting later
        // calls.
        return new ArrayList<NvActivity>();
    }

    @Override
    public UserSSOCodeResponse getSSOCode(UserSSOCodeRequest req) throws NVAPIException {
        return NVRestFactory.getRestClient().getSSOCode(req);
    }

    @Override
    public UserSSOTokenResponse getSSOToken(UserSSOTokenRequest req) throws NVAPIException {
        return NVRestFactory.getRestClient().getSSOToken(req);
    }
}
