/*
 * Picks one cipher suite: the first entry of BusinessConstants.ANDROID_SUPPORTED_CIPHER_SUITES
 * that the default SSLContext supports, returned as a one-element array, or null when none
 * matches.
 */
package com.melsatra.client.ssl.socket;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.business.util.BusinessConstants;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SSLUtils {

    public final static Logger LOG = LoggerFactory.getLogger(SSLUtils.class.getSimpleName());

    public static String [] getSupportedSSLCipherSuites(){
        //just use first supported and preferred cipher suite
        try{
            // The check uses the suites the default context supports, not the ones it has enabled.
            List<String> enabledCipherSuites = Arrays.asList(SSLContext.getDefault().getSupportedSSLParameters().getCipherSuites());
            // The constant's order sets the preference, because the loop returns on the first
            // match.
            for(String CIPHER_SUITE : BusinessConstants.ANDROID_SUPPORTED_CIPHER_SUITES) {
                if(enabledCipherSuites.contains(CIPHER_SUITE)) {
                    LOG.info("use cipher suite: {}", CIPHER_SUITE);
                    return new String[] {CIPHER_SUITE};
                }
            }
        }catch (NoSuchAlgorithmException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        LOG.error("no supported cipher suite");
        // Reached when no listed suite is supported or the default context cannot be obtained.
        return null;
    }
}
