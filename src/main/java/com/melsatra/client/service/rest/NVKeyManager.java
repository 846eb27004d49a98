/*
 * Keeps one cached user credential in front of storage hooks that subclasses implement. Most
 * getters first load the credential from storage when nothing is cached, then read it or return a
 * null, -1 or false default. storeUserInfo writes to storage before caching or merging.
 * wipeUserInfo clears storage and then the cache. Subclasses also supply the UCID and UDID
 * strings.
 */
package com.melsatra.client.service.rest;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;

public abstract class NVKeyManager {
    private NVUserCredential userInfo;//cache userInfo

    public abstract String getUCID();

    public abstract String getUDID();


    public NVUserCredential getUserCredential() {
        this.checkAndLoadUserInfoInStorage();
        return this.userInfo;
    }

    public String getUserName() {
        this.checkAndLoadUserInfoInStorage();
        return this.userInfo == null ? null : this.userInfo.getUserName();
    }

    public String getEmail() {
        this.checkAndLoadUserInfoInStorage();
        return this.userInfo == null ? null : this.userInfo.getEmail();
    }

    public long getUserID() {
        this.checkAndLoadUserInfoInStorage();
        // -1 signals that no credential is cached or stored.
        return this.userInfo == null ? -1L : this.userInfo.userID;
    }

    public String getUserRegion() {
        this.checkAndLoadUserInfoInStorage();
        return this.userInfo == null ? null : this.userInfo.region;
    }

    public String getValidName() {
        this.checkAndLoadUserInfoInStorage();
        return this.userInfo == null ? null : this.userInfo.getValidName();
    }

    /**
     * Unlike the other getters, this reads only the cache and does not load from storage, so it
     * returns 0 until another call has loaded or stored a credential.
     */
    public long getPrimaryKey() {
        return this.userInfo == null ? 0L : this.userInfo.getPrimaryKey();
    }

    public boolean hasUserLoggedIn() {
        this.checkAndLoadUserInfoInStorage();
        return hasUserLoggedIn(this.userInfo);
    }

    public void wipeUserInfo() {
        this.wipeUserInfoInStorage();
        this.userInfo = null;
    }

    /**
     * The first credential is cached as given. Later ones are merged through updateBy into the
     * existing object, so references returned earlier by getUserCredential remain the cached
     * instance.
     */
    public void storeUserInfo(NVUserCredential user) {
        this.storeUserInfoInStorage(user);
        if (this.userInfo == null) {
            this.userInfo = user;
        } else {
            this.userInfo.updateBy(user);
        }

    }

    public static boolean hasUserLoggedIn(NVUserCredential userInfo) {
        return userInfo != null && userInfo.hasLoggedIn();
    }

    private void checkAndLoadUserInfoInStorage() {
        // A null result from storage leaves the cache empty, so the next call tries loading again.
        if (this.userInfo == null) {
            this.userInfo = this.loadUserInfoInStorage();
        }
    }

    protected abstract NVUserCredential loadUserInfoInStorage();

    protected abstract void storeUserInfoInStorage(NVUserCredential user);

    protected abstract void wipeUserInfoInStorage();
}
