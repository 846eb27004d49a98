/*
 * Callback with one method for a completed refresh and one for a failed one.
 */
package com.melsatra.mynetvue4.callback;

public interface OnPtrRefreshCompleteListener {
    void onComplete();
    void onFailed();
}
