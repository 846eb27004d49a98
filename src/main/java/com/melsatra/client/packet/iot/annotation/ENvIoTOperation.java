package com.melsatra.client.packet.iot.annotation;

/**
 * Direction is from the client's side: READ_ONLY fields are read from the device and never sent.
 */
public enum ENvIoTOperation {
    READ_ONLY,
    WRITE_ONLY,
    READ_WRITE;

    /**
     * @param operation maybe null
     * @return READ_ONLY or READ_WRITE is true
     */
    public static boolean isReadable(ENvIoTOperation operation) {
        return operation != null && operation != WRITE_ONLY;
    }

    /**
     * @param operation maybe null
     * @return WRITE_ONLY or READ_WRITE is true
     */
    public static boolean isWrittable(ENvIoTOperation operation) {
        return operation != null && operation != READ_ONLY;
    }

    /**
     * @param operation maybe null
     * @return READ_ONLY or null is true
     */
    public static boolean isReadOnly(ENvIoTOperation operation) {
        return operation == null || (READ_ONLY == operation);
    }

    /**
     * @param operation maybe null
     * @return WRITE_ONLY or null is true
     */
    public static boolean isWriteOnly(ENvIoTOperation operation) {
        return operation == null || (WRITE_ONLY == operation);
    }
}
