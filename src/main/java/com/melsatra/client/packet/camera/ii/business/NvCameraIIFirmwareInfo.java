/*
 * Holds the firmware fields with plain getters and setters and checks none of them.
 */
package com.melsatra.client.packet.camera.ii.business;

/**
 * The camera's firmware: version major.minor.revision, its type and build date.
 */
public class NvCameraIIFirmwareInfo {
    /**
     * Version parts start at 0 and strings at null, so an info that was never filled reads as
     * 0.0.0.
     */
    private int major;
    private int minor;
    private int revision;
    private String type;
    private String date;

    public int getMajor() { return major; }
    public void setMajor(int major) { this.major = major; }

    public int getMinor() { return minor; }
    public void setMinor(int minor) { this.minor = minor; }

    public int getRevision() { return revision; }
    public void setRevision(int revision) { this.revision = revision; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
}
