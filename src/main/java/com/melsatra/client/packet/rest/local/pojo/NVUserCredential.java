/*
 * Holds a signed-in user's identity, profile fields and session tokens, and Jackson reads and
 * writes it through its public fields, while most accessor methods are marked @JsonIgnore to keep
 * them out of the JSON. The constructors build a credential from an account-creation request, a
 * login response (API 1, API 2 or third party) or an OAuth token response. The updateBy overloads
 * later merge in another credential, a profile update or member info. Setters return this so calls
 * chain, and the name getters choose among visibleName, username, nickname and email with
 * fallbacks.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest;
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request;
import com.melsatra.client.packet.rest.local.api2.LoginByThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.response.LoginResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebRefreshOAuthTokenResponse;
import com.melsatra.client.utils.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so extra server fields
 * do not break reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NVUserCredential {
    private static final Logger LOG = LoggerFactory.getLogger(NVUserCredential.class.getSimpleName());

    /**
     * Zero means no session: hasLoggedIn reports true only once a login or token response has put
     * a nonzero id here.
     */
    @JsonProperty("userid")
    public long userID = 0;
    public boolean isOauth = false;
    /**
     * Stays 1 unless an API2 constructor sets 2, and updateBy(NVUserCredential) copies it;
     * isApiVersion2 tests for exactly 2.
     */
    public int apiVersion = 1;
    @JsonProperty("email")
    public String email = "";
    public String phone = "";
    public String token;
    public String country;
    @JsonProperty("region")
    public String region = "";

    @JsonProperty("iconBucket")
    public String iconBucket = "";
    @JsonProperty("nickname")
    public String nickname = "";
    public String iconUrl;

    // name shown for the logged-in user; falls back to username when empty
    public String visibleName = "";

    @JsonProperty("username")
    public String username =  "";
    public String localeName;
    public String language;

    public String localEndpoint;
    @JsonProperty("passhash")
    public String passhash;
    public String refreshOAuthToken;

    public NVUserCredential() {}

    /**
     * Account creation only: the email fills nickname, username and visibleName, and userID stays
     * 0, so hasLoggedIn is false until a login fills the id.
     */
    public NVUserCredential(CreateUserRequest req) {
        this();
        this.email = req.email;
        this.phone = req.phone;

        this.nickname = req.email;
        this.username = req.email;
        this.visibleName = req.email;
    }

    /**
     * The typed login name becomes visibleName; the id, tokens and profile fields come from the
     * response through the private updateBy.
     */
    public NVUserCredential(LoginRequest req, LoginResponse resp) {
        this();
        this.visibleName = req.username;
        updateBy(resp);
    }

    public NVUserCredential(LoginApi2Request req, LoginResponse resp) {
        this();
        this.apiVersion = 2;
        this.visibleName = req.username;
        updateBy(resp);
    }

    /**
     * Unlike the other login constructors, the visible name comes from the response's userName,
     * because the request carries no typed name here.
     */
    public NVUserCredential(LoginByThirdPartyApi2Request request, LoginResponse resp){
        this();
        this.apiVersion = 2;
        this.visibleName = resp.userName;
        updateBy(resp);
    }

    /**
     * Fills fields straight from the OAuth response and marks the credential as OAuth (isOauth
     * true), whereas the login path sets isOauth false.
     */
    public NVUserCredential(NVLocalWebCreateOAuthTokenResponse resp) {

        this();
        this.userID = resp.userID;
        this.username = resp.userName;
        this.visibleName = resp.userName;
        this.region = resp.region;
        this.localEndpoint = resp.localEndpoint;
        this.iconBucket = resp.iconBucket;
        this.nickname = resp.nickName;
        setToken(resp.token)
                .setOauthStatus(true, resp.refreshToken);
    }

    @JsonIgnore
    public NVUserCredential setIsOauth(boolean isOauth) {
        this.isOauth = isOauth;
        return this;
    }

    /**
     * Sets the flag and the refresh token together so they cannot drift apart; it is
     * package-private and is used by the constructors and updateBy(LoginResponse).
     */
    NVUserCredential setOauthStatus(boolean isOauth, String refreshToken) {
        this.isOauth = isOauth;
        this.refreshOAuthToken = refreshToken;
        return this;
    }

    @JsonIgnore
    public long getUserID() {
        return userID;
    }

    @JsonIgnore
    public NVUserCredential setUserID(long userID) {
        this.userID = userID;
        return this;
    }

    @JsonIgnore
    public NVUserCredential setUserName(String userName) {
        this.username = userName;
        return this;
    }

    /**
     * @return name representing login user
     */
    @JsonIgnore
    public String getVisibleName() {
        // Falls back to the lowercased username, e.g. visibleName "" and username "Bob" give
        // "bob".
        return StringUtils.isNullOrEmpty(this.visibleName) ? getUserName() : this.visibleName;
    }

    @JsonIgnore
    public String getVisibleNamePreferEmail() {
        // An email wins whenever it is non-empty; otherwise the result is getVisibleName, which
        // may still be null or "".
        String ret = this.getEmail();
        return (!StringUtils.isNullOrEmpty(ret))
                ? ret
                : getVisibleName();
    }

    @JsonIgnore
    public String getUserName() {
        return StringUtils.isNullOrEmpty(this.username) ? this.username : this.username.toLowerCase();
    }

    @JsonIgnore
    public String getToken() {
        return token;
    }

    @JsonIgnore
    public NVUserCredential setToken(String token) {
        this.token = token;
        return this;
    }

    @JsonIgnore
    public NVUserCredential setRefreshToken(String refreshToken) {
        this.refreshOAuthToken = refreshToken;
        return this;
    }

    @JsonIgnore
    public NVUserCredential setNickName(String nickName) {
        this.nickname = nickName;
        return this;
    }

    @JsonIgnore
    public String getNickName() {
        return this.nickname;
    }

    @JsonIgnore
    public NVUserCredential setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return email;
    }

    @JsonIgnore
    public NVUserCredential setRegion(String region) {
        this.region = region;
        return this;
    }

    @JsonIgnore
    public NVUserCredential setEndpoint(String endpoint) {
        this.localEndpoint = endpoint;
        return this;
    }

    @JsonIgnore
    public NVUserCredential setIconBucket(String iconBucket) {
        this.iconBucket = iconBucket;
        return this;
    }

    @JsonIgnore
    public NVUserCredential updateToken(NVLocalWebRefreshOAuthTokenResponse resp) {
        // A null response leaves both tokens as they were; isOauth is never changed here.
        if(resp != null) {
            setToken(resp.token)
                .setRefreshToken(resp.refreshToken);
        }
        return this;
    }

    @JsonIgnore
    public String getName() {
        // Returns the raw username, not the lowercased one that getUserName gives, when the
        // nickname is null or empty.
        return StringUtils.isNullOrEmpty(nickname)? username : nickname;
    }

    /**
     * Prefers email over username; null when both are empty.
     */
    @JsonIgnore
    public String getValidName() {
        // For example, email "" with username "bob" gives "bob", and both empty gives null instead
        // of "".
        String ret = StringUtils.isNullOrEmpty(this.email) ? this.username : this.email;
        return StringUtils.isNullOrEmpty(ret) ? null : ret;
    }

    @JsonIgnore
    public boolean hasLoggedIn() {
        // Any nonzero id counts, including a negative one.
        return (0 != userID);
    }

    public long getPrimaryKey() {
        return userID;
    }

    @JsonIgnore
    public NVUserCredential updateIconBucket(String pic) {
        // Keeps the raw pic in iconUrl. The bucket is derived using the current iconBucket and
        // username, so unusable input keeps the old bucket.
        this.iconUrl = pic;
        this.iconBucket = getUserIconBucketOfPic(pic);
        return this;
    }

    /**
     * Derives the icon bucket from a pic id made of up to three ':'-separated parts.
     *
     * @param pic
     * @return
     */
    @JsonIgnore
    private String getUserIconBucketOfPic(String pic) {
        // Maps pic ids by part count: "abc" gives the fixed default bucket, "b1:k" gives "b1",
        // "x:other:y" gives "other", and "x::y", "x:bob:y" (username bob), four or more parts, or
        // null keep the current bucket. String.split drops trailing empty parts, so "a:b:" counts
        // as two parts and yields "a".
        String tmpName = null;
        if(pic == null) {
            return this.iconBucket;
        }else {
            String[] parts = pic.split(":");
            if(parts.length == 1) {
                tmpName = "mynetvue-motioncapture-us";
            }
            else if(parts.length == 2) {
                tmpName = parts[0];
            }else if(parts.length == 3) {
                if(StringUtils.isNullOrEmpty(parts[1])) {
                    tmpName = this.iconBucket;
                }
                else if(parts[1].equalsIgnoreCase(this.username)){
                    tmpName = this.iconBucket;
                }else
                    tmpName = parts[1];
            }else {
                tmpName = this.iconBucket;
            }
        }
        return tmpName;
    }

    @JsonIgnore
    public String getIconBucket() {
        return iconBucket;
    }

    @JsonIgnore
    public void updateBy(NVUserCredential uc) {
        if(uc == null) {
            LOG.warn("ignore update!");
            return;
        }
        apiVersion = uc.apiVersion;
        userID = uc.userID;
        username = uc.username;
        visibleName = uc.visibleName;
        email = uc.email;
        phone = uc.phone;
        localeName = uc.localeName;
        language = uc.language;
        country = uc.country;

        region = uc.region;
        iconBucket = uc.iconBucket;
        nickname = uc.nickname;

        isOauth = uc.isOauth;
        refreshOAuthToken = uc.refreshOAuthToken;
        token = uc.token;
    }

    @JsonIgnore
    public void updateBy(UpdateUserRequest req) {
        if(req == null) {
            LOG.warn("ignore update!");
            return;
        }
        // Only non-empty values overwrite, so an update that omits the nickname leaves it
        // unchanged.
        if(!StringUtils.isNullOrEmpty(req.nickname)) {
            this.nickname = req.nickname;
        }
        if(!StringUtils.isNullOrEmpty(req.icon)) {
            // The icon must have exactly three parts and the middle one is the bucket, e.g.
            // "a:bkt:c" sets "bkt". Unlike updateIconBucket, iconUrl is not touched here.
            String[] parts = req.icon.split(":");
            if(parts == null || parts.length != 3 ) {
                LOG.warn("ignore icon info updated: {}",  req.icon);
            }else {
                LOG.info("user icon bucket changed:{}->{}", this.iconBucket, parts[1]);
                setIconBucket(parts[1]);
            }
        }
    }

    @JsonIgnore
    public void updateBy(NVMemberInfo memberInfo){
        if(memberInfo == null){
            LOG.warn("ignore update!");
            return;
        }
        if (!StringUtils.isNullOrEmpty(memberInfo.memberName)){
            username = memberInfo.memberName;
        }
        if (!StringUtils.isNullOrEmpty(memberInfo.nickname)){
            setNickName(memberInfo.nickname);
        }
        if (!StringUtils.isNullOrEmpty(memberInfo.email)){
            setEmail(memberInfo.email);
        }
        if (!StringUtils.isNullOrEmpty(memberInfo.icon)){
            updateIconBucket(memberInfo.icon);
        }
    }

    @JsonIgnore
    private void updateBy(LoginResponse resp) {
        this.username = resp.userName;
        this.userID = resp.userID;
        this.region = resp.region;
        this.localEndpoint = resp.localWebEndpoint;
        this.iconBucket = resp.iconBucket;
        this.nickname = resp.nickName;

        if (resp.refreshToken != null) {
            setToken(resp.token)
                    .setOauthStatus(false, resp.refreshToken);
        }
    }

    @JsonIgnore
    public boolean isApiVersion2() {
        // Any other value, including the default 1, gives false.
        return this.apiVersion == 2;
    }

}
