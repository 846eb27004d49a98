/*
 * Builds a TLS SSLContext whose trust managers come from a BKS keystore file when a path is given,
 * or from the platform default trust store otherwise. No key managers are installed, so the
 * context presents no client certificate. Any failure is logged and null is returned, so callers
 * must check the result.
 */
package com.melsatra.client.ssl.socket;

import com.melsatra.client.utils.StringUtils;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.mina.filter.ssl.KeyStoreFactory;
import org.slf4j.LoggerFactory;

public class SSLContextFactory {

    public static SSLContext getSslContext() {
        return getSslContext(null, null);
    }

    public static SSLContext getSslContext(String keyStorePath, String keyStorePassword) {
        SSLContext sslContext = null;
        try {
            KeyStore ks = null;
            // A null or empty path leaves ks null, and TrustManagerFactory.init(null) then falls
            // back to the default trust store.
            if (!StringUtils.isNullOrEmpty(keyStorePath)) {
                final KeyStoreFactory kft = new KeyStoreFactory();
                File file = new File(keyStorePath);
                kft.setType("BKS");
                kft.setDataFile(file);
                kft.setPassword(keyStorePassword);
                ks = kft.newInstance();
            }
            sslContext = SSLContext.getInstance("TLS");
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
           LoggerFactory.getLogger(SSLContextFactory.class.getSimpleName()).error("getSslContext failed: {}" , e.getMessage());
        }
        return sslContext;
    }
}
