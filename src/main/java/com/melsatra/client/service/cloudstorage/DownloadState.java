/*
 * Download lifecycle states, each carrying a numeric code.
 */
package com.melsatra.client.service.cloudstorage;

public enum DownloadState {
    UNKNOWN         (-1),
    START           (0),
    PROGRESS_UPDATE (1),
    CANCELLED       (2),
    COMPLETED       (3),
    FAILED          (4),
    ;

    private final int code;
    DownloadState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the values in order. Any code without a match, such as 7, returns UNKNOWN, and so does
     * -1.
     */
    public static DownloadState parse(int code) {
        DownloadState[] cache = values();
        for (DownloadState t : cache) {
            if (t.code == code) {
                return t;
            }
        }
        return UNKNOWN;
    }
}
