/*
 * Checked exception for history fragment types, with constructors taking no arguments, a detail
 * message, or a message plus cause.
 */
package com.melsatra.mynetvue4.ui.history.exception;

public class IllegalHistoryFragmentTypeException  extends Exception {

    public IllegalHistoryFragmentTypeException() {
        super();
    }

    public IllegalHistoryFragmentTypeException(String detailMessage) {
        super(detailMessage);
    }

    public IllegalHistoryFragmentTypeException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
