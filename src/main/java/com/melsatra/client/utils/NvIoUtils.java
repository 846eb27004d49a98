package com.melsatra.client.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reading text from files and URLs.
 */
public class NvIoUtils {
    private static final Logger LOG = LoggerFactory.getLogger(NvIoUtils.class.getSimpleName());

    private NvIoUtils() {}

    /**
     * Opens a GET on the url; the timeout (ms) bounds both connecting and each read. A reply
     * other than 2xx throws IOException.
     */
    public static InputStream getUrlInputStream(String url, long timeoutMills) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The timeout is cast to int because both setters take int milliseconds.
        connection.setConnectTimeout((int) timeoutMills);
        connection.setReadTimeout((int) timeoutMills);
        // Reading the status code sends the request and waits for the reply, so the connect and
        // read timeouts already apply here.
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            // On this path no stream reaches the caller, so the connection is let go here before
            // throwing.
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return connection.getInputStream();
    }

    /**
     * The body of the url as UTF-8 text, or null when it can't be had.
     */
    public static String readJsonFromUrl(String url, long timeoutMills) {
        InputStream in = null;
        try {
            in = getUrlInputStream(url, timeoutMills);
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            LOG.warn("readJsonFromUrl({}): {}", url, e.getMessage());
            return null;
        } finally {
            // in is still null here when opening the url failed.
            FileUtils.close(in);
        }
    }

    public static String readString(String path) {
        // A null or empty path gives null without touching the file system.
        return StringUtils.isNullOrEmpty(path) ? null : readString(new File(path));
    }

    /**
     * The file as UTF-8 text, or null when it can't be read.
     */
    public static String readString(File file) {
        // Missing files and directories give null rather than an exception.
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return org.apache.commons.io.FileUtils.readFileToString(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOG.warn("readString({}): {}", file, e.getMessage());
            return null;
        }
    }
}
