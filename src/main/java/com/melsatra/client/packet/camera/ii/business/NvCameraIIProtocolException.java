/*
 * Checked exception raised for malformed or rejected camera protocol data. Only the (int, String)
 * constructor sets a code, and every other constructor leaves it at 0.
 */
package com.melsatra.client.packet.camera.ii.business;

public class NvCameraIIProtocolException extends Exception {

    private static final long serialVersionUID = 2680119513130578784L;
    /**
     * The numeric code that getException reads from the first two bytes of the data.
     */
    private int code;

    public NvCameraIIProtocolException(int code, String message) {
        super(message);
        this.code = code;
    }

    public NvCameraIIProtocolException(String message) {
        super(message);
    }

    public NvCameraIIProtocolException(String message, Throwable cause) {
        super(message, cause);
    }

    public NvCameraIIProtocolException(Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return code;
    }

}
