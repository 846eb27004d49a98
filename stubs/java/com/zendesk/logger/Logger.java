// Stand-in for the Zendesk SDK's com.zendesk.logger.Logger (no registry serves the SDK).
package com.zendesk.logger;

/** Switch for the SDK's own log output. */
public final class Logger {
    private static volatile boolean loggable;

    private Logger() {
    }

    /**
     * Only stored: nothing in this stub logs, whereas in the SDK this turns its log output on or
     * off.
     */
    public static void setLoggable(boolean loggable) {
        Logger.loggable = loggable;
    }
}
