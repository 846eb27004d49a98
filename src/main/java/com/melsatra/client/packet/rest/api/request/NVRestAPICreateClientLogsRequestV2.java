/*
 * Jackson request body describing a client log file and the app, device and user it came from.
 * Unknown JSON properties are ignored when reading. The full constructor fills every field except
 * crashBrief and serialNums, which callers set directly.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.api.enums.NVClientLogType;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NVRestAPICreateClientLogsRequestV2 {
    @JsonProperty("userID")       public long userID;
    @JsonProperty("userName")     public String userName;
    @JsonProperty("appName")      public String appName;
    @JsonProperty("date")         public String date;
    @JsonProperty("fileName")     public String fileName;
    @JsonProperty("appv")         public String appv;
    @JsonProperty("deviceType")   public String deviceType;
    @JsonProperty("sysv")         public String sysv;
    @JsonProperty("IMEI")         public String IMEI;
    @JsonProperty("byUser")       public boolean byUser;
    /**
     * Holds a plain int rather than NVClientLogType, so its value comes from the constructor's
     * conversion below or from a direct assignment.
     */
    @JsonProperty("logType")      public int logType;
    @JsonProperty("exceptionName") public String crashBrief;
    @JsonProperty("serialNums")   public List<String> serialNums;

    public NVRestAPICreateClientLogsRequestV2() {}

    public NVRestAPICreateClientLogsRequestV2(long userID, String userName,
                                              String appName, String date,
                                              String fileName, String appv,
                                              String deviceType, String sysv,
                                              String imei, boolean byUser, NVClientLogType logType) {
        this.userID = userID;
        this.userName = userName;
        this.appName = appName;
        this.date = date;
        this.fileName = fileName;
        this.appv = appv;
        this.deviceType = deviceType;
        this.sysv = sysv;
        this.IMEI = imei;
        this.byUser = byUser;
        // Stores the ordinal, not getCode(). DAILY and CRASH give 0 and 1, the same as their
        // codes, but UNKNOWN gives 2 instead of -1, and a null logType throws
        // NullPointerException.
        this.logType = logType.ordinal();
    }
}
