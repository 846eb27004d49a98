/*
 * Stores the user credential as JSON in a private SharedPreferences file and returns the client
 * and device identifiers given at construction, filling the storage hooks of NVKeyManager. The
 * stored credential is loaded as soon as the object is built.
 */
package com.melsatra.client.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.FastJSONUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVClientKeyManager extends NVKeyManager {
    private static final Logger LOG = LoggerFactory.getLogger(NVClientKeyManager.class.getSimpleName());
    private static final String PREF_FILE = "nvpwd";
    private static final String KEY_NV_USER_TOKEN = "nvut";
    private static final String KEY_NV_USER_CREDENTIAL = "nvuc";

    /**
     * Both identifiers are fixed at construction and returned unchanged.
     */
    private String ucid;
    private String udid;
    private SharedPreferences sp;

    public NVClientKeyManager(Context ctx, String ucid, String udid) {
        this.ucid = ucid;
        this.udid = udid;
        sp = ctx.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        getUserCredential(); // firstly load credential from storage
    }

    @Override
    protected void storeUserInfoInStorage(NVUserCredential userInfo) {
        if (userInfo != null) {
            String json = FastJSONUtils.toJSONString(userInfo);
            // commit writes synchronously; a null credential is ignored, leaving any stored value
            // in place.
            sp.edit().putString(KEY_NV_USER_CREDENTIAL, json).commit();
        }
    }

    @Override
    protected NVUserCredential loadUserInfoInStorage() {
        // A missing or unparsable entry yields an empty NVUserCredential rather than null, and
        // parse errors are logged.
        if (sp != null) {
            String json = sp.getString(KEY_NV_USER_CREDENTIAL, null);
            if (json != null) {
                try {
                    return FastJSONUtils.parseObject(json, NVUserCredential.class);
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                }
            }
        }
        return new NVUserCredential();
    }

    @Override
    protected void wipeUserInfoInStorage() {
        if (sp != null) {
            // Removes only the credential entry, synchronously.
            sp.edit().remove(KEY_NV_USER_CREDENTIAL).commit();
        }
    }

    @Override
    public String getUCID() {
        return ucid;
    }

    @Override
    public String getUDID() {
        return udid;
    }
}
