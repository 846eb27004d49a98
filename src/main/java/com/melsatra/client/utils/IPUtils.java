/*
 * Walks the device's network interfaces, skips those that are down, and logs one info line per
 * interface with its name and space-separated addresses. Any failure ends the walk with a single
 * warning.
 */
package com.melsatra.client.utils;

import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs the addresses of the network interfaces that are up.
 */
public class IPUtils {
    private static final Logger LOG = LoggerFactory.getLogger(IPUtils.class.getSimpleName());

    private IPUtils() {}

    public static void printNetworkInfo(Context context) {
        try {
            // getNetworkInterfaces returns null when no interface is found; Collections.list then
            // throws NullPointerException, which the catch below handles.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp()) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    sb.append(address.getHostAddress()).append(' ');
                }
                // trim removes the trailing space; an interface with no address logs an empty
                // list.
                LOG.info("network: {}: {}", ni.getName(), sb.toString().trim());
            }
        } catch (SocketException | NullPointerException e) {
            LOG.warn("network: {}", e.getMessage());
        }
    }
}
