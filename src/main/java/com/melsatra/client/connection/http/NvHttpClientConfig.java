/*
 * Holds the settings for one HTTP client: identifiers, endpoint, user agent, a signer and an
 * OkHttp interceptor, all set through chaining setters that return this. It also keeps a pair of
 * clock readings used to approximate server time. syncServerTime or syncLocalTime records a server
 * reading and a local reading taken together, and passes both to the signer when one is set.
 * getTimestamp then adds the local time elapsed since that pair to the recorded server time. If
 * neither sync has run, the first getTimestamp call seeds both readings from the local clock.
 */
package com.melsatra.client.connection.http;

import okhttp3.Interceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvHttpClientConfig {
    
    /**
     * Sentinel meaning no server time has been recorded yet; getTimestamp and getServiceTime both
     * test for it.
     */
    private static final long NOT_SYNCHRONIZED_SERVER_TS = -1;
    /**
     * The logger is created per instance and named after the runtime class, so a subclass logs
     * under its own simple name.
     */
    protected final Logger                 LOG    = LoggerFactory.getLogger(this.getClass().getSimpleName());
    private String                 ucid;
    private String                 udid;
    private String                 endpoint;
    private String                 refreshTokenPath;
    private String                 userAgent;
    private INvSigner              signer;
    private Interceptor            interceptor;
    /**
     * Together with clientTimestamp this forms a pair taken at one moment; their difference is the
     * offset between server and local clock.
     */
    private long                   serverTimestamp = NOT_SYNCHRONIZED_SERVER_TS; // server timestamp
    private long                   clientTimestamp = -1;
    /**
     * syncServerTime sets this to true and syncLocalTime sets it to false; here it is only read
     * for the log line.
     */
    private boolean                supportTimeFixed = false;
    
    public NvHttpClientConfig() {
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public NvHttpClientConfig interceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public INvSigner getSigner() {
        return signer;
    }

    public NvHttpClientConfig signer(INvSigner signer) {
        this.signer = signer;
        return this;
    }

    public NvHttpClientConfig ucid(String ucid) {
        this.ucid = ucid;
        return this;
    }

    public NvHttpClientConfig udid(String udid) {
        this.udid = udid;
        return this;
    }

    public String ucid() {
        return ucid;
    }
    public String udid() {
        return udid;
    }

    public NvHttpClientConfig endpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public NvHttpClientConfig refreshTokenPath(String path) {
        this.refreshTokenPath = path;
        return this;
    }

    /**
     * The two parts are joined with no separator handling, so the endpoint must not end with a
     * slash if the path starts with one. Either part left unset appears as the text "null".
     */
    public String getRefreshTokenUrl() {
        return String.format("%s%s", endpoint, refreshTokenPath);
    }

    public String userAgent() {
        return userAgent;
    }

    /**
     * Example: after syncServerTime(1000) at local time 5000, a call at local time 5250 returns
     * 1000 + (5250 - 5000) = 1250. With no sync, both fields take the local time and the result is
     * just the local clock.
     */
    public long getTimestamp() {
        if (this.serverTimestamp == NOT_SYNCHRONIZED_SERVER_TS) {
            this.serverTimestamp = this.clientTimestamp = System.currentTimeMillis();
        }
        final long ts = System.currentTimeMillis();
        return this.serverTimestamp + (ts - this.clientTimestamp);
    }
    
    /**
     * Sets the offset to zero, so getTimestamp returns plain local time from then on.
     */
    public NvHttpClientConfig syncLocalTime() {
        this.supportTimeFixed = false;
        final long curr = System.currentTimeMillis();
        this.clientTimestamp = curr;
        this.serverTimestamp = curr;
        if (null != signer) {
            signer.syncTimestamp(curr, curr);
        }
        return this;
    }
    
    public NvHttpClientConfig syncServerTime(final long srvTs) {
        this.supportTimeFixed = true;
        final long curr = System.currentTimeMillis();
        this.clientTimestamp = curr;
        this.serverTimestamp = srvTs;
        if (null != signer) {
            signer.syncTimestamp(srvTs, curr);
        }
        LOG.warn("update: server:{}, client:{}, supportTimeFixed:{}", srvTs, curr, this.supportTimeFixed);
        return this;
    }
    
    /**
     * Unlike getTimestamp, this returns the stored server reading as it is, without adding elapsed
     * time. It falls back to the local clock only while unsynchronised.
     */
    public long getServiceTime() {
        final long srvTs = this.serverTimestamp;
        return srvTs == NOT_SYNCHRONIZED_SERVER_TS ? System.currentTimeMillis() : srvTs;
    }
    
    public NvHttpClientConfig userAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}
