/*
 * Persists auth tokens in a private Android SharedPreferences store, converting keys and values to
 * strings with the encoders a subclass supplies. The constructor reads the version saved in the
 * store and runs migrate before any load or store. Entries written under an older version are
 * therefore decoded with that version and rewritten. load returns null when a key has no stored
 * string. store writes with commit, which is synchronous, so the entry is saved by the time store
 * returns.
 */
package com.melsatra.client.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

abstract class AbsPreferenceAuthCache<K, V> extends NvAuthMemoryCacheTpl<K, V> {

    /**
     * Reserved preference key that holds the saved version number. migrate skips it when rewriting
     * token entries.
     */
    private static final String KEY_VERSION = "do_not_override_version_key";
    private long                version     = 0L;
    private SharedPreferences   preferences;

    protected AbsPreferenceAuthCache(final Context context, final String storeName, final long newVersion) {
        this.preferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);

        // A store without a saved version defaults to newVersion; migrate then saves that version,
        // so a later, higher version migrates the entries written now.
        final long oldVersion = preferences.getLong(KEY_VERSION, newVersion);
        // migrate returns newVersion on both of its paths, so version always holds the desired
        // version. load later passes that value to stringToValue.
        this.version = migrate(oldVersion, newVersion);
        LOG.info("version: last:{}, desired:{}, result:{}", oldVersion, newVersion, this.version);
    }

    public long getVersion() {
        return version;
    }

    @Override
    public V load(K key) throws NvAuthException {
        if (!isKeyValid(key)) {
            throw new NvAuthException("Cannot load token with invalid key!");
        }
        final String keyRef = keyToString(key);
        final String local = preferences.getString(keyRef, null);
        // TextUtils.isEmpty treats a missing key (null) and an empty stored string alike, so both
        // count as not found and give null rather than an exception.
        if (TextUtils.isEmpty(local)) {
            LOG.debug("token not found for {}", keyRef);
            return null;
        }

        return stringToValue(local, version);
    }

    @Override
    public void store(K key, V token) throws NvAuthException {
        if (!isKeyValid(key)) {
            throw new NvAuthException("Cannot store with invalid key!");
        }
        if (null == token) {
            throw new NvAuthException("Cannot store with invalid token!");
        }

        final String keyRef = keyToString(key);
        final String local = valueToString(token);

        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(keyRef, local);
        editor.commit();
    }

    /**
     * Rewrites every entry by decoding with the old version and re-encoding, then saves the new
     * version; unchanged versions only save the version if the store has none yet.
     */
    private long migrate(long oldVersion, long newVersion) {
        if (oldVersion == newVersion) {
            if (!preferences.contains(KEY_VERSION)) {
                preferences.edit().putLong(KEY_VERSION, newVersion).commit();
            }
            return newVersion;
        }

        LOG.info("update version from:{} to:{}.", oldVersion, newVersion);
        final SharedPreferences.Editor editor = preferences.edit();
        // Entries are read from getAll while edits go to a separate editor, so the rewrites do not
        // disturb the iteration. Nothing is written until the commit below.
        final Map<String, ?> map = preferences.getAll();
        if (null != map) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                final String keyString = entry.getKey();
                if (TextUtils.isEmpty(keyString) || KEY_VERSION.equals(keyString)) {
                    continue;
                }
                // The cast holds only because store writes strings and the one long, under
                // KEY_VERSION, was skipped just above.
                final String oldTokenString = (String) entry.getValue();
                final K oldToken = stringToKey(keyString, oldVersion);
                final V newToken = stringToValue(oldTokenString, oldVersion);
                // The key is decoded with oldVersion and then re-encoded by the current
                // keyToString. The value is decoded with oldVersion and re-encoded by the current
                // valueToString.
                editor.putString(keyToString(oldToken), valueToString(newToken));
            }
        }

        // The new version is written in the same commit as the rewritten entries, so they are
        // saved together.
        editor.putLong(KEY_VERSION, newVersion);
        editor.commit();
        return newVersion;
    }
}
