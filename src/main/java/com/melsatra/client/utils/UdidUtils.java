/*
 * Keeps a device identifier in a static cache backed by files under the path from
 * NVAppConfig.getUDIDPath. A type file records whether the unique or a shared identifier is
 * active; getUdid reads that type, then the matching file, and falls back to the unique
 * identifier, which is read from its file or generated from the UCID, Android ID and build
 * fingerprint and then written back. useSharedUDID and useUniqUDID switch the type file and the
 * cache together, so later getUdid calls return the chosen value without reading files.
 */
package com.melsatra.client.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.melsatra.client.application.NVAppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UdidUtils {
    private static final Logger LOG = LoggerFactory.getLogger(UdidUtils.class.getSimpleName());

    /**
     * Each constant names one file by appending its postfix to the base path, so a base path P
     * yields P for UNIQ, P.shared for SHARED and P.type for TYPE.
     */
    enum UdidType {
        UNIQ            ("")
        ,SHARED          (".shared")
        ,TYPE            (".type")
        ;

        final String postfix;

        UdidType(String postfix) {
            this.postfix = postfix;
        }

        final String read(Context context) {
            return readUdidFromSdCard(getPath(context));
        }

        final void write(Context context, String udid) {
            writeUdidToSdcard(udid, getPath(context));
        }

        final String getPath(Context context) {
            return getPath(context, postfix);
        }

        private String getPath(Context context, String postfix) {
            return NVAppConfig.getUDIDPath(context) + postfix;
        }
    }

    /**
     * Cache shared by all callers; once non-blank it is returned by getUdid without reading any
     * file.
     */
    private static String udid = null;

    public static boolean isSharedAccount(Context context) {
        return getUdidType(context) == UdidType.SHARED;
    }
    
    public static void useSharedUDID(Context context, String sharedUdid) {
        udid = sharedUdid;
        setUdidType(context, UdidType.SHARED);
        // The cache and type change before the shared file is written, and a failed write is only
        // logged, so the new identifier is in effect either way.
        UdidType.SHARED.write(context, udid);
    }

    public static void useUniqUDID(Context context) {
        // The unique identifier is read, or generated and stored if missing, before the type file
        // switches to UNIQ.
        final String uniqUdid = getUniqUdid(context);
        setUdidType(context, UdidType.UNIQ);
        udid = uniqUdid;
    }

    public static String getUdid(Context context) {
        return getUdid(context, false);
    }

    private static String getUdid(Context context, boolean forceReload) {
        if (StringUtils.isNullOrEmpty(udid) || forceReload) {
            // Without a context no file can be read, so the cached value, possibly null, is
            // returned as it is.
            if (context == null) {
                return udid;
            }
            udid = getUdidType(context).read(context);
            // A missing or blank file for the active type falls back to the unique identifier and
            // resets the type to UNIQ.
            if (StringUtils.isNullOrEmpty(udid)) {
                useUniqUDID(context);
            }
        }
        return udid;
    }

    private static void setUdidType(Context context, UdidType type) {
        type = type == null ? UdidType.UNIQ : type;
        UdidType.TYPE.write(context, type.name());
    }

    private static UdidType getUdidType(Context context) {
        String t = UdidType.TYPE.read(context);
        // A missing or blank type file is set to UNIQ; a name that matches no constant makes
        // valueOf throw and also yields UNIQ, but leaves the file unchanged.
        if (StringUtils.isNullOrEmpty(t)) {
            t = UdidType.UNIQ.name();
            UdidType.TYPE.write(context, t);
        }
        try {
            return UdidType.valueOf(t);
        } catch (Exception ignored) {}
        return UdidType.UNIQ;
    }

    private static String generateUdid(Context context) {
        final String pkg = context.getPackageName();
        final String company = NVAppConfig.getUCID();
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String androidIdFixed;
        // An empty Android ID, or one equal to the listed constant, is replaced by a time-stamped
        // string, so the hash then differs on each generation and stays stable only because
        // getUniqUdid stores it.
        if (TextUtils.isEmpty(androidId)) {
            androidIdFixed = "empty-ANDROID_ID-" + System.currentTimeMillis();
        } else if ("9774d56d682e549c".equalsIgnoreCase(androidId)) {
            androidIdFixed = "magic-ANDROID_ID-" + System.currentTimeMillis();
        } else {
            androidIdFixed = androidId;
        }
        final String content = String.format("%s|%s|%s", company, androidIdFixed, Build.FINGERPRINT);
        LOG.warn("pkg:{}, content:{}", pkg, content);
        return MD5Utils.getMD5(content);
    }

    private static String getUniqUdid(Context context) {
        final String udidFilePath = UdidType.UNIQ.getPath(context);
        ArgumentUtils.checkStringNotEmpty(udidFilePath, "udidFilePath");
        ArgumentUtils.checkObjNotNull(context, "context");
        String generatedUdid = readUdidFromSdCard(udidFilePath);

        if (StringUtils.isNullOrEmpty(generatedUdid)) {
            generatedUdid = generateUdid(context);
            writeUdidToSdcard(generatedUdid, udidFilePath);
            LOG.info("udid info ---- generated Udid :{}", generatedUdid);
        }
        return generatedUdid;
    }

    private static String readUdidFromSdCard(String udidFilePath) {
        final File udidFile = new File(udidFilePath);
        final boolean exists = udidFile.exists();
        final boolean isFile = udidFile.isFile();
        // Missing paths and directories give null, which callers treat like a blank identifier.
        if (!exists || !isFile) {
            LOG.warn("exists:{}, isFile:{}, {}", exists, isFile, udidFilePath);
            return null;
        }
        BufferedReader br = null;
        FileReader fileReader = null;
        String line = null;
        try {
            fileReader = new FileReader(udidFile);
            br = new BufferedReader(fileReader);
            // Only the first line is read; an IOException is logged and null is returned.
            line = br.readLine();
        } catch (IOException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        } finally {
            FileUtils.close(fileReader);
            FileUtils.close(br);
        }
        return line;
    }

    private static boolean writeUdidToSdcard(String udid, String udidFilePath) {
        FileWriter out = null;
        try {
            final File udidFile = new File(udidFilePath);
            if (!udidFile.exists()) {
                final boolean fileCreated = udidFile.createNewFile();
                LOG.info("file crated {}, {}", fileCreated?"succeed":"failed", udidFilePath);
            }
            // FileWriter without append replaces any existing content, so the file holds only the
            // new identifier.
            out = new FileWriter(udidFile);
            out.write(udid);
            out.flush();
            return true;
        } catch (IOException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                }
            }
        }
    }

}
