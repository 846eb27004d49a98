/*
 * Describes the two kinds of log file the app keeps, crash and daily. Each constant knows its
 * cache subfolder, file extension, zip suffix and a numeric code. Log files are built as
 * millis-tip.extension in the type's own folder under the app log directory. Archives are built as
 * id_millis_suffix in one shared zip folder, using the id from UdidUtils. mkdirs creates those
 * folders, and each constant supplies its own listFiles rule for which files in a folder to
 * return.
 */
package com.melsatra.mynetvue4.common.log;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.UdidUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

public enum LogFileType {
    CRASH("crash", "xml", 0x01) {
        @Override
        public File[] listFiles(File in) {
            // Returns every entry in the folder, subfolders included; gives null on an I/O error.
            return in.listFiles();
        }
    },
    DAILY("daily", "log", 0) {
        @Override
        public File[] listFiles(File in) {
            // Builds the suffix for the current date-hour, such as <dateHour>.log, and the filter
            // leaves out any name ending with it, so the current hour's file is excluded.
            String currentFilePostFix = String.format("%s.%s", NvDateTimeUtils.getDateHour(), getPostfix());
            FilenameFilter filter = (dir, name) -> !name.endsWith(currentFilePostFix);
            return in.listFiles(filter);
        }
    };

    /**
     * Subfolder name under the log directory; it is also the stem of the zip suffix.
     */
    private final String CACHE_DIR;
    private final String POSTFIX;
    private final String ZIP_POSTFIX;
    private final int code;

    LogFileType(String cacheDir, String postfix, int type) {
        // Constants are built when the enum class loads, so an empty folder name here would fail
        // enum initialization.
        if (TextUtils.isEmpty(cacheDir)) {
            throw new IllegalArgumentException("Cannot instance LogFileType without valid cacheDir");
        }
        this.CACHE_DIR = cacheDir;
        this.POSTFIX = postfix;
        // For example "crash" gives "crash.zip", which LogFileFilter matches against archive
        // names.
        this.ZIP_POSTFIX = cacheDir.concat(".zip");
        this.code = type;
    }

    public String getZipPostfix() {
        return ZIP_POSTFIX;
    }

    public String getPostfix() {
        return POSTFIX;
    }

    public int getCode() {
        return code;
    }

    public String getCacheDir(final Context context) {
        return NVAppConfig.getLogDir(context, CACHE_DIR);
    }

    public String createZipPath(final Context context) {
        String dir = getZipDir(context);
        // The suffix follows an underscore, so a CRASH archive path ends in _crash.zip and passes
        // the filter's endsWith test.
        return String.format("%s/%s_%s_%s", dir, UdidUtils.getUdid(context), NvDateTimeUtils.getMills(), ZIP_POSTFIX);
    }

    public String generateLogFile(Context context, final String tip) {
        // The millis value comes before the first hyphen; getShortFileName strips it, and
        // getRecentlyFile sorts on the full name starting with it.
        return String.format("%s/%s-%s.%s", getCacheDir(context), NvDateTimeUtils.getMills(), tip, POSTFIX);
    }

    public static void mkdirs(Context context) {
        LogFileType[] types = LogFileType.values();
        for (LogFileType type : types) {
            FileUtils.checkAndMkdirs(type.getCacheDir(context));
        }

        // The shared zip folder belongs to no constant, so it is created separately after the
        // loop.
        FileUtils.checkAndMkdirs(getZipDir(context));
    }

    public static String getZipDir(Context context) {
        return NVAppConfig.getLogDir(context, "zip");
    }

    public File[] getZipFiles(Context context) {
        return LogFileFilter.getZipFiles(context, this);
    }

    public String getRecentlyFile(Context context) {
        String dir = getCacheDir(context);
        // list() gives null when the folder is missing or unreadable, and that case is handled
        // like an empty folder.
        String[] files = new File(dir).list();
        if (files == null || files.length == 0) {
            return null;
        }

        // Reverse string order; for names that begin with timestamps of the same length, this puts
        // the largest timestamp first.
        Arrays.sort(files, (f1, f2) -> f2.compareTo(f1));
        return String.format("%s/%s", dir, files[0]);
    }

    public static String getShortFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }

        // Drops everything up to and including the first hyphen, so "123-boot.log" becomes
        // "boot.log"; a name without a hyphen is returned unchanged.
        return fileName.contains("-") ? fileName.substring(fileName.indexOf("-") + 1) : fileName;
    }

    /**
     * Each constant overrides this with its own rule for which entries of a folder to list.
     */
    public abstract File[] listFiles(File in);

}
