/*
 * Installs a process-wide uncaught-exception handler. On a crash it logs the exception to
 * Crashlytics and builds a Properties report holding a brief, the app version, the user, device
 * serials, Build fields and the full cause chain. It saves that report as XML in a crash log file,
 * flags the crash in preferences and copies the latest daily log beside it. It then finishes the
 * last tracked activity and hands the crash to the handler that was installed before it. The
 * singleton from init/getInstance installs itself in its constructor, activities report themselves
 * through updateLastActivity, and the report work runs on a separate "crash-handler" thread
 * started from uncaughtException.
 */
package com.melsatra.mynetvue4.service.error;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.common.log.LogFileType;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrashHandler
implements Thread.UncaughtExceptionHandler
{
    public  static final boolean DEBUG = true;
    private static final Logger LOG                = LoggerFactory.getLogger(CrashHandler.class.getSimpleName());
    /**
     * Caps how many getCause hops getTopLevelCauseMessage follows, so a very deep or cyclic cause
     * chain cannot keep it looping.
     */
    private static final int    MAX_TRACE_LEVEL    = 25;

    /**
     * Keys of the crash report Properties; USER_NAME and DEVICES are removed before storing and
     * end up in the XML comment instead of as entries.
     */
    public  static final String VERSION_NAME   = "NvVersionName";
    public  static final String VERSION_CODE   = "NvVersionCode";
    public  static final String CRASH_BRIEF    = "NvCrashBrief";
    public  static final String STACK_TRACE    = "NvStackTrace";
    public  static final String USER_NAME      = "NvUserName";
    public  static final String DEVICES        = "NvDevices";

    /**
     * Created once by getInstance; the application context of the first caller is the one kept for
     * the life of the process.
     */
    private static CrashHandler                INSTANCE;
    private final LastActivityManager          lastActivityManager;
    /**
     * The handler that was installed before this one, possibly null; it receives the crash after
     * the report is written.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Set only in uncaughtException and kept in memory only; the flag that outlives the process is
     * the one markAsCrashed writes to preferences.
     */
    private boolean crashOccurred = false;
    private Context context;

    /**
     * Creating the instance is what installs the handler, so the singleton guard in getInstance is
     * what keeps it from being installed twice and chained to itself.
     */
    private CrashHandler(Context context) {
        this.context = context;
        this.lastActivityManager = new LastActivityManager();
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Also creates the instance when none exists, which installs the handler as a side effect.
     */
    public static boolean hasCrashOccurred(Context context) {
        return getInstance(context).crashOccurred;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable exception) {
        // Set before any report work so hasCrashOccurred already returns true while the
        // crash-handler thread is still running.
        this.crashOccurred = true;
        logException(exception);

        // handleException returns false only for a null exception; then the crash goes straight to
        // the previous handler or to the local shutdown path.
        if (!handleException(thread, exception, lastActivityManager, defaultHandler)) {
            // If our handler failed to handle
            // Chain the uncaught exception down to other handler
            if (defaultHandler == null) {
                try {
                    // With no previous handler there is nothing to chain to, so it waits 3 s and
                    // then shuts down itself, passing null so endApplication chains to nothing.
                    Thread.sleep(3000); // Let the application die
                } catch (InterruptedException e) {
                    LOG.error("Error: {}", getRecursiveStackTrace(e));
                }

                endApplication(context, thread, exception, lastActivityManager, null);
            } else {
                defaultHandler.uncaughtException(thread, exception);
            }
        }
    }

    private void logException(Throwable exception) {
        try {
            // Any failure in crash reporting is swallowed so it cannot replace the original crash.
            FirebaseUtils.crashlytics().log("uncaughtException");
            FirebaseUtils.crashlytics().recordException(exception);
        } catch (Exception e) {
        }
    }

    /* handle the exception immediately */
    private boolean handleException(final Thread thread, final Throwable exception, final LastActivityManager lastActivityManager, final Thread.UncaughtExceptionHandler defaultHandler) {
        // A null exception gives nothing to report; returning false makes the caller fall back to
        // chaining.
        if (null == exception) {
            return false;
        }

        final Context context = this.context;

        //Launch a new dedicated UncaughtExceptionHandler thread, to:
        //1. write the crash report to file
        //2. mark the app as crashed
        //3. finish the last activity and pass the exception on
        final Thread uncaughtExceptionHandlerThread = new Thread(() -> {
            exception.printStackTrace();
            final Properties crashReport = new Properties();
            // The report must be collected before it is stored, and endApplication comes last
            // because it passes the crash on to the previous handler, which may end the process
            // before any later step runs.
            collectCrashReport(context, thread, exception, crashReport);
            storeCrashReport(context, crashReport);
            markAsCrashed(context);
            clearUselessCrashReports(context);
            // Passes the crash-handler thread, not the crashed one, so finishLastActivity never
            // sees the main thread here and posts the finish to the UI thread. The previous
            // handler is also given this thread.
            endApplication(context, Thread.currentThread(), exception, lastActivityManager,
                           defaultHandler);
            LOG.info("done.");
        }, "crash-handler");

        // Returns as soon as the thread is started, without waiting for the report to be written.
        uncaughtExceptionHandlerThread.start();
        return true;
    }

    /**
     * The whole check-and-create runs under the class lock; the context given after the first call
     * is ignored.
     */
    public static CrashHandler getInstance(Context context) {
        synchronized (CrashHandler.class) {
            if (null == INSTANCE) {
                synchronized (CrashHandler.class) {
                    INSTANCE = new CrashHandler(context.getApplicationContext());
                }
            }
            return INSTANCE;
        }
    }

    public static void init(Context context) {
        getInstance(context);
    }

    /**
     * A null activity is ignored; a non-null one also installs the handler if no instance exists
     * yet.
     */
    public static void updateLastActivity(Activity activity) {
        if (activity == null)
            return;
        final CrashHandler self = getInstance(activity);
        if (self != null && self.lastActivityManager != null)
            self.lastActivityManager.update(activity);
    }

    //---------------------------------- private methods ------------------------------------

    private static void collectCrashReport(Context context, Thread t, Throwable exception, Properties crashReport) {
        // collectClientVersion, collectUserInfo and collectDeviceInfo catch their own errors, so
        // this catch sees only failures of the brief or stack-trace step; a failure in the brief
        // step skips every later step.
        try {
            collectCrashBrief(t, exception, crashReport);
            collectClientVersion(context, crashReport);
            collectUserInfo(context, crashReport);
            collectDeviceInfo(crashReport);
            collectStackTrace(exception, crashReport);
        } catch (Exception e) {
            LOG.info("Error occurs while writing report file...{}", getRecursiveStackTrace(e));
        }
    }

    /**
     * A missing brief becomes an empty string; LogFileType.CRASH builds the file path from the
     * brief.
     */
    private static String generateCrashFilePath(final Context context, Properties crashReport) {
        String crashBrief = crashReport.getProperty(CRASH_BRIEF);
        if (crashBrief == null) {
            crashBrief = "";
        }

        return LogFileType.CRASH.generateLogFile(context, crashBrief);
    }

    private static void storeCrashReport(final Context context, Properties crashReport) {
        FileOutputStream fos = null;
        try {
            final String crashFilePath = generateCrashFilePath(context, crashReport);
            File crashFile = new File(crashFilePath);
            // Creates the crash log directory if it does not exist yet.
            if (!crashFile.getParentFile().exists()) {
                crashFile.getParentFile().mkdirs();
            }
            crashFile.createNewFile();

            // Removing the two values keeps them out of the entries. For example, user "-" and
            // devices "A1:B2:" give the comment "-;A1:B2:"; if collectUserInfo stored nothing,
            // String.format writes "null;null".
            final String comment = String.format("%s;%s", (String) crashReport.remove(USER_NAME), (String) crashReport.remove(DEVICES));
            fos = new FileOutputStream(crashFile);
            crashReport.storeToXML(fos, comment);
            LOG.info("store info to crash file done.");
        } catch (Exception e) {
            LOG.error(getRecursiveStackTrace(e));
        } finally {
            // Closes the stream on both the success and the failure path.
            FileUtils.close(fos);
        }
    }

    /*******
     * remember the crash and copy the most recent daily log into the crash log dir
     ********/
    private static void markAsCrashed(final Context context) {
        // The preference flag is set first, so it is recorded even when no daily log can be found
        // to copy.
        PreferencesUtils.setCrashed(context, true);
        final String logFileToCopy = LogFileType.DAILY.getRecentlyFile(context);
        if (TextUtils.isEmpty(logFileToCopy)) {
            LOG.error("path: nil");
            return;
        }
        final File sourceLogFile = new File(logFileToCopy);
        if (sourceLogFile.exists()) {
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A smaller log is copied into a
            // crash log named after the source file; a larger one is deleted rather than copied.
            if (sourceLogFile.length() <= 10 * 1024 *1024) {
                FileUtils.copy(logFileToCopy, LogFileType.CRASH.generateLogFile(context, sourceLogFile.getName()));
            } else {
                FileUtils.safeDelete(sourceLogFile);
            }
        }
    }

    @Deprecated
    private static void clearUselessCrashReports(final Context context) {
        // Lists the names the filter accepts in the app files directory and deletes every one of
        // them. A null or empty listing deletes nothing.
        final String[] files = context.getFilesDir().list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith("*.log");
            }
        });

        if (null != files && files.length > 0) {
            // Sort in natural order.
            final TreeSet<String> fileTreeSet = new TreeSet<String>();
            fileTreeSet.addAll(Arrays.asList(files));
            // Delete all files
            for (String reportFile : fileTreeSet) {
                FileUtils.safeDelete(new File(context.getFilesDir(), reportFile));
            }
        }
    }

    private static void collectCrashBrief(Thread t, Throwable exception, Properties crashReport) {
        crashReport.put(CRASH_BRIEF, getTopLevelCauseMessage(exception, t != null ? String.format(Locale.ENGLISH, "%s.%d", t.getName(), t.getPriority()) : ""));
    }

    private static void collectStackTrace(Throwable exception, Properties crashReport) {
        // The same trace also goes to the error log.
        final String stackTrace = getRecursiveStackTrace(exception);
        LOG.error("{}:{}", STACK_TRACE, stackTrace);
        crashReport.put(STACK_TRACE, stackTrace);
    }

    private static void collectClientVersion(Context context, Properties crashReport) {
        try {
            final PackageManager manager = context.getPackageManager();
            final PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

            if (null != packageInfo) {
                // A null versionName is stored as "-"; the version code comes from the compat
                // helper as a long and is stored as text.
                final String versionName = null == packageInfo.versionName ? "-" : packageInfo.versionName;
                final long versionCode = AndroidUtils.getAppVersionCodeCompat(packageInfo);
                crashReport.put(VERSION_NAME, versionName);
                crashReport.put(VERSION_CODE, String.valueOf(versionCode));
                LOG.error("{}:{}", VERSION_NAME, versionName);
                LOG.error("{}:{}", VERSION_CODE, versionCode);
            }
        } catch (Exception e) {
            LOG.error("Error while collect package info: {}", getRecursiveStackTrace(e));
        }
    }

    private static void collectUserInfo(Context context, Properties crashReport) {
        try {
            // With no key manager the user name stays empty; a manager that returns null gives
            // "-".
            String userName = "";
            final NVKeyManager nvKeyManager = NVRestFactory.getKeyManager();
            if (nvKeyManager != null) {
                userName = nvKeyManager.getUserName();
                if (userName == null) {
                    userName = "-";
                }
            }
            crashReport.put(USER_NAME, userName);

            // On devices matched by withoutUpdatingManager, NvManagers.SERVICE is used directly
            // instead of checkIfUpdate(context).
            DeviceNodeManager nodeManager = (withoutUpdatingManager() ? NvManagers.SERVICE : NvManagers.checkIfUpdate(context)).node();
            List<NVLocalDeviceNode> nodes = nodeManager == null ? null : nodeManager.getNodes();
            StringBuilder devicesSb = new StringBuilder();
            if (nodes != null && !nodes.isEmpty()) {
                for (NVLocalDeviceNode node : nodes) {
                    if (node == null) continue;
                    // Each non-null node adds its serial followed by a colon, e.g. "A1:B2:"; with
                    // no nodes the value is an empty string.
                    devicesSb.append(node.getSerialNumber()).append(":");
                }
            }
            crashReport.put(DEVICES, devicesSb.toString());
        } catch (Exception e) {
            LOG.error("Error while collect package info: {}", getRecursiveStackTrace(e));
        }
    }

    private static void collectDeviceInfo(Properties crashReport) {
        try {
            // Reads every declared Build field by reflection and stores it under its field name,
            // e.g. MODEL. Each field has its own try, so one failing field is logged and the rest
            // are still read.
            final Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    Object obj = field.get(null);
                    String value = String.valueOf(obj);
                    if (obj != null) {
                        // Arrays are rendered element by element, e.g. "[arm64-v8a, armeabi]"
                        // instead of the default array identity string.
                        if (obj instanceof String[]) {
                            value = Arrays.toString((String[]) obj);
                        } else if (obj instanceof Object[]) {
                            value = Arrays.toString((Object[]) obj);
                        }
                    }
                    if (null == value) {
                        value = "-";
                    }
                    crashReport.put(field.getName(), value);
                    LOG.error("{} : {}", field.getName(), value);
                } catch (Exception e) {
                    LOG.error("Failed to collect info: {}", getRecursiveStackTrace(e));
                }
            }
        } catch (Exception e) {
            LOG.error("Failed to collect info: {}", getRecursiveStackTrace(e));
        }
    }

    private static String getTopLevelCauseMessage(Throwable exception, String suffix) {
        //track not more than $MAX_TRACE_LEVEL parents
        int cnt = 0;
        Throwable t = exception;
        // Walks to the deepest cause within 25 hops. For example, a RuntimeException wrapping an
        // IOException reports the IOException's top frame.
        while (t.getCause() != null && cnt < MAX_TRACE_LEVEL) {
            t = t.getCause();
            ++cnt;
        }

        StackTraceElement[] stackTrace = t.getStackTrace();
        if (null != stackTrace && stackTrace.length > 0 && null != stackTrace[0]) {
            StackTraceElement topElement = stackTrace[0];
            String className = topElement.getClassName();
            String methodName = topElement.getMethodName();
            int lineNumber = topElement.getLineNumber();
            String simpleClassName = className;
            if (null != className && className.contains(".")) {
                // Drops the package, so "com.x.Foo" becomes "Foo"; the line number may be negative
                // when the frame has no line information.
                simpleClassName = className.substring(className.lastIndexOf(".") + 1);
            }
            return String.format(Locale.ENGLISH, "%s.%s.%d-%s", simpleClassName, methodName, lineNumber, suffix);
        } else {
            // With no stack frames the brief falls back to the cause's message, or "" when there
            // is none.
            return t.getMessage() == null ? "" : t.getMessage();
        }
    }

    private static String getRecursiveStackTrace(Throwable throwable) {
        final Writer writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace already prints the "Caused by" sections, and the loop then prints each
        // cause again as a full trace, so every cause appears more than once in the result.
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        final String result = writer.toString();
        printWriter.close();

        return result;
    }

    /**
     * Finishes the activity first, then chains to the previous handler, then calls
     * killProcessAndExit.
     */
    private static void endApplication(Context context, Thread thread, Throwable exception, LastActivityManager lastActivityManager, Thread.UncaughtExceptionHandler defaultHandler) {
        finishLastActivity(thread, lastActivityManager);

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, exception);
        }

        killProcessAndExit();
    }

    private static void finishLastActivity(Thread thread, LastActivityManager lastActivityManager) {
        if (thread == null || lastActivityManager == null)
          return;

        try
        {
            final Activity lastActivity = lastActivityManager.getLastActivity();
            if (null == lastActivity)
              return;

            // On the main thread finish() can run directly; from any other thread it has to be
            // posted with runOnUiThread.
            final boolean isMain = (thread == lastActivity.getMainLooper().getThread());
            LOG.info("Finishing the last Activity prior to killing the Process");
            final Runnable r = new Runnable() {
                @Override
                public void run()
                {
                  lastActivity.finish();
                  LOG.info("Finished " + lastActivity.getClass().getSimpleName());
                }
            };

            if (isMain)
                r.run();
            else
                lastActivity.runOnUiThread(r);
            
            if (!isMain)
                // Finishing an Activity can be an async process.
                // Make sure it's stopped by blocking on its stopped state.
                lastActivityManager.waitForActivityStop(100); // Block for at most 100ms
            // Clears the tracked activity in the manager after the finish has been run or posted.
            lastActivityManager.clearLastActivity();
        }
        catch (Exception e)
        {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    private static void stopServices(Context context) {
        if (context == null)
            return;
        try {
            ActivityManager manager = (ActivityManager) ContextUtils.getSystemService(context, Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningServiceInfo service : services) {
                if (service.pid == myPid) {
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(service.service);
                        context.stopService(intent);
                    } catch (SecurityException e) {
                        LOG.info("Unable to stop Service {}. Permission denied", service.service.getClassName());
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("Unable to stop services", e);
        }
    }

    private static boolean withoutUpdatingManager() {
        // Returns false on any API level other than 24 or 25 without reading the brand or model.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.N && android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.N_MR1) {
            return false;
        }
        String brand = Build.BRAND;
        String model = Build.MODEL;
        // On those two levels it returns true only when both the brand and the exact model string
        // match the fixed lists.
        return (brand.equals("LGE") || brand.equals("motorola")) && Arrays.asList("DROID MAXX 2", "Moto E (4) Plus", "LG Tribute Dynasty", "X charge", "LG Aristo", "LG K20 Plus", "LG K8 (2017)", "LG Stylo3", "Phoenix 3").contains(model);
    }

    private static void killProcessAndExit() {
    }
}
