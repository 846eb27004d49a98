/*
 * An exception for failed REST calls that keeps the HTTP status, a numeric result code and a
 * combined error code. The first constructor derives the error code from the status and result.
 * Status 503 maps to SERVER_REJECT_ERROR. Any other status joins a source prefix to the result
 * code. The two-argument constructors either default the status to CLIENT_STATUS_CODE or take a
 * ready error code directly.
 */
package com.melsatra.client.service.rest;

import com.melsatra.client.packet.common.ENvReturnResult;

public class NVAPIException extends Exception {
    public static final int NO_USER_ERROR = 90001;
    public static final int REQ_ERROR = 90002;
    public static final int NET_ERROR = 90003;
    public static final int SIGN_ERROR = 90004;
    public static final int NO_METHOD_ERROR = 90005;
    public static final int SERVER_REJECT_ERROR = 90006;
    public static final int REGION_NOT_FOUND = 90007;
    /**
     * Status value that marks a client-side failure, and the status the enum-only constructor
     * passes in.
     */
    public static final int CLIENT_STATUS_CODE = 900;
    private static final long serialVersionUID = -398294953814386996L;
    private final int ret;
    private final int errorCode;
    private final String errorMsg;
    private final int statusCode;

    public NVAPIException(int statusCode, ENvReturnResult ret, String errorMsg) {
        super(errorMsg);
        this.statusCode = statusCode;
        // A missing or UNKNOWN result falls back to ENvReturnResult.getErrorCode(), so ret always
        // holds a concrete code.
        if ((ret == null) || (ret == ENvReturnResult.UNKNOWN)) {
            this.ret = ENvReturnResult.getErrorCode();
        } else {
            this.ret = ret.getCode();
        }
        if (statusCode == 503) {
            this.errorCode = SERVER_REJECT_ERROR;
        } else {
            // error code = one-digit source prefix (9 client, 4 server) followed by the 4-digit result code
            int prefix = statusCode == CLIENT_STATUS_CODE ? 9 : 4;
            // For example, status 400 with ret 7 formats as "40007", giving 40007, and status 900
            // with ret 12 gives 90012.
            this.errorCode = Integer.valueOf(String.format("%d%04d", new Object[]{Integer.valueOf(prefix), Integer.valueOf(this.ret)}));
        }
        this.errorMsg = errorMsg;
    }

    public NVAPIException(ENvReturnResult ret, String errorMsg) {
        this(CLIENT_STATUS_CODE, ret, errorMsg);
    }

    /**
     * Stores the error code as given, such as one of the 9000x constants, and leaves statusCode
     * and ret at 0.
     */
    public NVAPIException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.statusCode = 0;
        this.ret = 0;
    }

    public int getCodeResult() {
        return this.ret;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public String toString() {
        return "NVAPIException{" + "statusCode=" + this.statusCode + ", ret=" + this.ret + ", errorCode=" + this.errorCode + ", errorMsg='" + this.errorMsg + '\'' + '}';
    }
}
