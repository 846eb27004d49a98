/*
 * Keeps one shared set of lazily built client managers for the app, reached through the single
 * enum constant. init runs once: it stores the application context and flags, sets up app config
 * and IP-preference system properties, optionally loads native libraries, then calls reload to
 * build the device node manager. Building that manager pulls in the key manager, which sets up the
 * REST factory with a signer, and then the REST client. Each accessor caches its manager in an
 * instance field, and clear drops them all except the context. Call init, or checkIfUpdate with a
 * context, before any accessor that needs the context.
 */
package com.melsatra.client.api;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.melsatra.auth.EncryptionUtils;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonClientManagerImpl;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.amazon.iot.NvIoTClientManager;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.connection.http.INvSigner;
import com.melsatra.client.media.NVNative;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.client.utils.UdidUtils;

import java.util.Locale;

import okhttp3.Interceptor;

import org.slf4j.LoggerFactory;

/**
 * The enum form gives exactly one instance, and its constant is also the lock object that init and
 * loadLibs use.
 */
public enum NvManagers {
    SERVICE;

    /**
     * Volatile because init reads it outside the lock as the first half of its double-checked
     * guard.
     */
    private volatile Context     context             = null;
    /**
     * Every manager field stays null until its accessor first builds it, and returns to null on
     * clear.
     */
    private AccountManager      accountManager      = null;
    private AmazonClientManager awsClientManager    = null;
    private DeviceManager       deviceManager       = null;
    private DeviceNodeManager   nodeManager         = null;
    private NVKeyManager        keyManager          = null;
    private NVRestClient        restClient          = null;
    private NvIoTClientManager  ioTClientManager    = null;
    private HistoryManager      historyManager      = null;
    private CloudServiceManager cloudServiceManager = null;
    private PaymentManager      paymentManager      = null;
    private Interceptor         interceptor         = null;

    /**
     * These flags are stored so that checkIfUpdate can repeat an init with the same options.
     */
    private boolean loadLibs = false;
    private boolean libsLoaded = false;
    private boolean breakpadEnabled = false;

    /**
     * Init service
     *
     * @param context application
     */
    public void init(Application context, boolean loadLibs) {
        // Same as the three-argument init with breakpad turned off.
        init(context, loadLibs, false);
    }

    public void init(Application context, boolean loadLibs, boolean breakpadEnabled) {
        if (context == null) {
            throw new IllegalArgumentException("Cannot init service without application!");
        }

        // Double-checked on the context: once it is set, later init calls do nothing and their
        // flags are ignored.
        if (this.context == null) {
            synchronized (SERVICE) {
                if (this.context == null) {
                    this.loadLibs = loadLibs;
                    this.breakpadEnabled = breakpadEnabled;
                    this.context = context;

                    NVAppConfig.init(this.context);

                    // These are set before reload creates any network client, so IPv4 addresses
                    // are preferred without forcing an IPv4-only stack.
                    System.setProperty("java.net.preferIPv6Addresses","false");
                    System.setProperty("java.net.preferIPv4Stack","false");

                    if (loadLibs) {
                        loadLibs();
                    }
                    // Builds the node manager at once, so the key manager, REST factory and REST
                    // client all exist when init returns.
                    reload();
                }
            }
        }
    }

    /**
     * The context and library flags are kept, so accessors rebuild their managers on demand
     * without a second init.
     */
    public void clear() {
        // Managers
        accountManager      = null;
        awsClientManager    = null;
        deviceManager       = null;
        nodeManager         = null;
        keyManager          = null;
        restClient          = null;
        ioTClientManager    = null;
        historyManager      = null;
        cloudServiceManager = null;
        paymentManager      = null;

        // Clearing the factory too makes key() find no key manager and start the factory again
        // with a fresh one.
        NVRestFactory.clear();
    }

    public void reload() {
        // If the managers are still cached this does nothing; after clear it rebuilds the whole
        // node, key and REST chain.
        node();
    }

    private void loadLibs() {
        if (libsLoaded) {
            return;
        }

        // this is SERVICE, so this is the same monitor init holds when it calls loadLibs; Java
        // monitors are reentrant, so that call does not block.
        synchronized (this) {
            if (libsLoaded) {
                return;
            } else {
                try {
                    NVNative.loadLibs(NVAppConfig.getLogCache(context), breakpadEnabled);
                    libsLoaded = true;
                } catch (Exception e) {
                    // On failure the error is logged and not rethrown, and the flag stays false so
                    // the next signer call tries again.
                    libsLoaded = false;
                    LoggerFactory.getLogger(NvManagers.class.getSimpleName()).error(Throwables.getStackTraceAsString(e));
                }
            }
        }
    }

    /**
     * Each signing method loads the native libraries first, so signing works even when init was
     * called with loadLibs false.
     */
    private static INvSigner getSigner() {
        return new INvSigner() {
            @Override
            public String getSignature(String code, String ucid, String udid, long userId, long timestamp) throws Exception {
                SERVICE.loadLibs();
                return EncryptionUtils.getSignature(code, ucid, udid, userId, timestamp);
            }

            @Override
            public String getSignatureV2(String code, String ucid, String udid, long timestamp) throws Exception {
                SERVICE.loadLibs();
                return EncryptionUtils.getSignature(code, ucid, udid, timestamp);
            }

            @Override
            public String getToken0(String code, String udid) throws Exception {
                SERVICE.loadLibs();
                return EncryptionUtils.getToken0(code, udid);
            }

            @Override
            public String getToken1(String token0) throws Exception {
                SERVICE.loadLibs();
                return EncryptionUtils.getToken1(token0);
            }

            @Override
            public void syncTimestamp(long serverTs, long clientTs) {
                // Integer division truncates toward zero, so a client value of 10000 against a
                // server value of 7500 gives 2, and the reverse gives -2.
                long offset = (clientTs - serverTs) / 1000;
                AmazonUtils.setGlobalTimeOffset(offset);
            }
        };
    }

    /**
     * Key manager, created together with the rest factory if needed
     *
     * @return NVKeyManager
     */
    public NVKeyManager key() {
        if (keyManager != null) {
            return keyManager;
        }

        // The key manager and factory are set up together, once for each factory lifetime; after
        // NVRestFactory.clear this branch runs again.
        if (NVRestFactory.getKeyManager() == null) {
            if (context == null) {
                throw new IllegalStateException("Cannot create NVKeyManager without context!");
            }

            String ucid = NVAppConfig.getUCID();
            String udid = UdidUtils.getUdid(context);
            // Both IDs are required, and an empty one fails here before any key manager or factory
            // exists.
            if (TextUtils.isEmpty(ucid) || TextUtils.isEmpty(udid)) {
                throw new IllegalStateException(String.format("UCID=%s, UDID:%s, check in AndroidManifests.xml!", ucid, udid));
            }

            keyManager = new NVClientKeyManager(context, ucid, udid);

            String userAgent = getUserAgent(context);

            // Rest factory
            NVRestFactory.init(keyManager,
                               interceptor,
                               userAgent,
                               getSigner());
        }

        return keyManager;
    }

    /**
     * Rest client
     *
     * @return NVRestClient
     */
    public NVRestClient rest() {
        if (restClient != null) {
            return restClient;
        }

        // It tries the factory first; if that is empty, key() starts the factory and the lookup is
        // repeated.
        restClient = NVRestFactory.getRestClient();

        if (restClient == null) {
            key();
            restClient = NVRestFactory.getRestClient();
        }

        return restClient;
    }

    /**
     * AWS
     *
     * @return AmazonClientManager
     */
    public AmazonClientManager aws() {
        if (awsClientManager != null) {
            return awsClientManager;
        }

        if (context == null) {
            throw new IllegalStateException("Cannot create awsMgr without context!");
        }

        // Getting the node manager may in turn build the key manager, the REST factory and the
        // REST client.
        DeviceNodeManager dnm = node();
        awsClientManager = new AmazonClientManagerImpl(context, dnm);

        return awsClientManager;
    }

    /**
     * Account manager
     *
     * @return AccountManager
     */
    public AccountManager account() {
        if (accountManager != null) {
            return accountManager;
        }

        // The account manager needs the AWS manager and the REST client, so the first call can set
        // off the whole dependency chain.
        AmazonClientManager awsMgr = aws();
        NVRestClient client = rest();
        accountManager = new AccountManagerImpl(client, awsMgr);

        return accountManager;
    }

    /**
     * Device manager
     *
     * @return DeviceManager
     */
    public DeviceManager device() {
        if (deviceManager != null) {
            return deviceManager;
        }

        // It has no dependencies, so it can be built before init.
        deviceManager = new DeviceManagerImpl();

        return deviceManager;
    }

    /**
     * Device node manager
     *
     * @return DeviceNodeManager
     */
    public DeviceNodeManager node() {
        if (nodeManager != null) {
            return nodeManager;
        }

        // key() must come before rest() here, because rest() uses the factory that key() starts.
        NVKeyManager key = key();
        NVRestClient client = rest();
        if (context == null) {
            throw new IllegalStateException("Cannot create awsMgr without context!");
        }
        nodeManager = new DeviceNodeManagerImpl(context, key, client);

        return nodeManager;
    }

    /**
     * IoT
     *
     * @return NvIoTClientManager
     */
    public NvIoTClientManager iot() {
        if (ioTClientManager != null) {
            return ioTClientManager;
        }

        // The IoT manager is not built here; it comes from the node manager and is cached.
        if (nodeManager == null) {
            node();
        }

        if (nodeManager == null) {
            throw new IllegalStateException("DeviceNodeManager is not provided!");
        }

        ioTClientManager = nodeManager.getIoTClientManager();

        return ioTClientManager;
    }

    /**
     * History
     *
     * @return HistoryManager
     */
    public HistoryManager history() {
        // History and cloud managers depend only on the REST client and so on the key manager
        // chain.
        if (historyManager == null) {
            NVRestClient restClient = rest();
            historyManager = new HistoryManagerImpl(restClient);
        }

        return historyManager;
    }

    /**
     * Cloud service manager
     *
     * @return CloudServiceManager
     */
    public CloudServiceManager cloud() {
        if (cloudServiceManager == null) {
            NVRestClient restClient = rest();
            cloudServiceManager = new CloudServiceManagerImpl(restClient);
        }

        return cloudServiceManager;
    }

    /**
     * payment manager
     *
     * @return PaymentManager
     */
    public PaymentManager pay() {
        if (paymentManager == null) {
            // The stored context is passed as it stands, with no null check, unlike aws and node.
            paymentManager = new PaymentManagerImpl(context);
        }

        return paymentManager;
    }

    /**
     * With a null context it returns the instance unchanged; otherwise it runs a missing init with
     * the stored flags, which keep their false defaults unless an earlier init set them.
     */
    public static NvManagers checkIfUpdate(Context context) {
        if (context == null) {
            return SERVICE;
        }

        if (SERVICE.context == null) {
            // The cast needs getApplicationContext to return an Application, otherwise it throws
            // ClassCastException.
            SERVICE.init((Application) context.getApplicationContext(),
                         SERVICE.loadLibs,
                         SERVICE.breakpadEnabled);
        }

        return SERVICE;
    }

    // Setting a network interceptor has no effect; none is ever returned
    public static void setNetworkInterceptor(Interceptor interceptor) {
    }

    public static Interceptor getNetworkInterceptor() {
        return null;
    }

    public static String getUserAgent(Context context) {
        try {
            StringBuffer sb = new StringBuffer();
            // app
            String appName = NVAppConfig.getAppName(context);
            String versionName = AndroidUtils.getAppVersionName(context);
            long versionCode = AndroidUtils.getAppVersionCode(context);
            // For example, an app name of App, version name 1.2 and code 34 give App/1.2.34,
            // followed by the system part in parentheses.
            sb.append(String.format(Locale.ENGLISH, "%s/%s.%d", appName, versionName, versionCode));

            // system
            String systemDesc = String.format(Locale.ENGLISH, "Linux;Android %s;%s;API-%d;%s;%s",
                    Build.VERSION.RELEASE,
                    Build.MODEL,
                    Build.VERSION.SDK_INT,
                    Build.MANUFACTURER,
                    Build.HARDWARE);
            sb.append(String.format(Locale.ENGLISH, " (%s)", systemDesc));

            return sb.toString();

        } catch (Exception e) {
            // Any failure while reading app or build details gives an empty user agent instead of
            // an exception.
            return "";
        }
    }
}
