package com.melsatra.client.utils;

import com.melsatra.client.file.NVTMediaType;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static file helpers. None of them throws for a missing file: they answer false, 0 or null.
 */
public class FileUtils {
    private static final Logger LOG = LoggerFactory.getLogger(FileUtils.class.getSimpleName());
    /**
     * 1048576; the int product fits before it is widened to long.
     */
    private static final long MB = 1024 * 1024;

    private FileUtils() {}

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // A failed close is only logged, so callers can use this in finally blocks without a
            // nested try.
            LOG.warn("close: {}", e.getMessage());
        }
    }

    public static boolean safeDelete(String path) {
        if (StringUtils.isNullOrEmpty(path)) {
            return false;
        }
        return safeDelete(new File(path));
    }

    public static boolean safeDelete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            return file.delete();
        } catch (SecurityException e) {
            LOG.warn("safeDelete({}): {}", file, e.getMessage());
            return false;
        }
    }

    /**
     * True only when every file was deleted.
     */
    public static boolean safeDelete(File[] files) {
        if (files == null) {
            return false;
        }
        boolean all = true;
        for (File file : files) {
            // &= rather than && so every file is still tried after one fails. An empty array
            // answers true.
            all &= safeDelete(file);
        }
        return all;
    }

    public static boolean isFileExist(String path) {
        return !StringUtils.isNullOrEmpty(path) && new File(path).exists();
    }

    /**
     * A regular file that holds at least one byte.
     */
    public static boolean isValidFile(String path) {
        if (StringUtils.isNullOrEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    public static boolean checkAndMkdirs(String dir) {
        return checkAndMkdirs(dir, false);
    }

    /**
     * Makes sure the folder exists; with clean, a folder that already exists is emptied first.
     */
    public static boolean checkAndMkdirs(String dir, boolean clean) {
        if (StringUtils.isNullOrEmpty(dir)) {
            return false;
        }
        File folder = new File(dir);
        if (folder.isDirectory()) {
            if (clean) {
                // With deleteSelf false the folder itself stays; only what is inside goes.
                deleteFolder(dir, false);
            }
            return true;
        }
        // mkdirs answers false when the folder appeared meanwhile, so isDirectory counts that as
        // success.
        return folder.mkdirs() || folder.isDirectory();
    }

    /**
     * Deletes everything under path; with deleteSelf the path itself goes too (a plain file is
     * simply deleted).
     */
    public static boolean deleteFolder(String path, boolean deleteSelf) {
        if (StringUtils.isNullOrEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path), deleteSelf);
    }

    private static boolean deleteRecursively(File file, boolean deleteSelf) {
        if (!file.exists()) {
            return false;
        }
        boolean ok = true;
        // Null for a plain file or an unreadable folder. A plain file is then deleted only when
        // deleteSelf is set.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children always delete themselves, since a folder must be empty before its own
                // delete works.
                ok &= deleteRecursively(child, true);
            }
        }
        if (deleteSelf) {
            ok &= file.delete();
        }
        return ok;
    }

    public static boolean isEmptyFolder(String path) {
        if (StringUtils.isNullOrEmpty(path)) {
            return true;
        }
        // list gives null when the path is missing or not a folder, and that counts as empty.
        String[] names = new File(path).list();
        return names == null || names.length == 0;
    }

    /**
     * Size of everything under the folder, in bytes.
     */
    public static long calcDirectorySize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        // An unreadable folder lists null and adds 0.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += calcDirectorySize(child);
            }
        }
        return size;
    }

    /**
     * Size of everything under the folder, in whole megabytes.
     */
    public static long getFolderSize(File dir) {
        // Integer division rounds down: 1.5 MB of files gives 1, and anything under 1 MB gives 0.
        return calcDirectorySize(dir) / MB;
    }

    /**
     * Deletes the files under dir last modified before the given time, and returns the bytes
     * freed.
     */
    public static long deleteFilesBefore(File dir, long before) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            // The length is read before delete, while the file still has it.
            long length = dir.length();
            return dir.lastModified() < before && dir.delete() ? length : 0;
        }
        long deleted = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Only files are deleted; folders stay, even once emptied.
                deleted += deleteFilesBefore(child, before);
            }
        }
        return deleted;
    }

    public static boolean rename(String from, String to) {
        if (StringUtils.isNullOrEmpty(from) || StringUtils.isNullOrEmpty(to)) {
            return false;
        }
        return new File(from).renameTo(new File(to));
    }

    /**
     * Renames, or copies then deletes the source when a rename can't cross file systems.
     */
    public static boolean move(String from, String to) {
        if (rename(from, to)) {
            return true;
        }
        // A failed rename, for example across file systems, falls back to a copy that overwrites
        // to and then deletes from.
        return copyFile(from, to, true, true);
    }

    public static boolean copy(String from, String to) {
        return copyFile(from, to, true, false);
    }

    /**
     * Copies from to to; an existing target is kept unless overwrite; with isMove the source is
     * deleted after a good copy.
     */
    public static boolean copyFile(String from, String to, boolean overwrite, boolean isMove) {
        if (!isFileExist(from) || StringUtils.isNullOrEmpty(to)) {
            return false;
        }
        File target = new File(to);
        if (target.exists() && !overwrite) {
            return false;
        }
        File parent = target.getParentFile();
        // Missing parent folders are made first, since FileOutputStream can't create them.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            // read answers -1 at the end of the file. The buffer is never empty, so 0 doesn't
            // occur.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LOG.error("copyFile({} -> {}): {}", from, to, e.getMessage());
            return false;
        } finally {
            // Both streams are closed on every path, including the return after an IOException.
            close(in);
            close(out);
        }
        if (isMove) {
            // The source goes only after the whole copy was written. A failed copy returned false
            // above and kept it.
            safeDelete(from);
        }
        return true;
    }

    /**
     * The path that a file of the same name gets in the folder dir.
     */
    public static String copyFileName(String path, String dir) {
        // Only the last name of path is kept: "a/b/c.jpg" with "d" gives "d/c.jpg" (with the
        // default separator).
        return new File(dir, new File(path).getName()).getPath();
    }

    public static String getZipFileComment(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        // try-with-resources closes the zip whether or not reading the comment fails.
        try (ZipFile zip = new ZipFile(file)) {
            return zip.getComment();
        } catch (IOException e) {
            LOG.warn("getZipFileComment({}): {}", file, e.getMessage());
            return null;
        }
    }

    /**
     * The media type that the first bytes of the file announce (JPEG, PNG or MP4), or null when
     * the file is missing or its header is none of them.
     */
    public static NVTMediaType getFileHeader(String path) {
        if (!isValidFile(path)) {
            return null;
        }
        // Twelve bytes cover every signature tested below.
        byte[] head = new byte[12];
        int n;
        try (InputStream in = new FileInputStream(path)) {
            // One read may give fewer bytes than asked, so each test checks n first. isValidFile
            // has already made sure the file isn't empty.
            n = in.read(head);
        } catch (IOException e) {
            return null;
        }
        if (n >= 3 && (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8 && (head[2] & 0xff) == 0xFF) {
            return NVTMediaType.JPEG;
        }
        if (n >= 8 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return NVTMediaType.PNG;
        }
        // MP4 and related containers carry "ftyp" at offset 4, after a four-byte box size.
        if (n >= 8 && head[4] == 'f' && head[5] == 't' && head[6] == 'y' && head[7] == 'p') {
            return NVTMediaType.MP4;
        }
        return null;
    }
}
