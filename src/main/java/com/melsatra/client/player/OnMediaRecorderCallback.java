/*
 * Declares recording notices: a start with a success flag, ticks carrying a long, an end with a
 * canceled flag, and a final result with an integer code.
 */
package com.melsatra.client.player;

import android.content.Context;

public interface OnMediaRecorderCallback {
    void onMediaRecorderStart(boolean isSuccess);
    void onMediaRecorderTick(long mills);
    void onMediaRecorderEnd(boolean isCanceled);
    void onMediaRecorderCompressed(Context context, MediaRecordResult mediaRecordResult, int resultCode);
}
