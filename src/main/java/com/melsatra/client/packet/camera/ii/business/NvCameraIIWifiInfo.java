package com.melsatra.client.packet.camera.ii.business;

/**
 * A Wi-Fi network that the camera found; the scan carries no password, so that stays null.
 */
public class NvCameraIIWifiInfo {
    private String ssid;
    private String security;
    private String password;
    private int signal;
    private boolean connected;

    public String getSsid() { return ssid; }
    public void setSsid(String ssid) { this.ssid = ssid; }

    public String getSecurity() { return security; }
    public void setSecurity(String security) { this.security = security; }

    /**
     * There is no setter and nothing assigns the field, so this always returns null.
     */
    public String getPassword() { return password; }

    public int getSignal() { return signal; }
    public void setSignal(int signal) { this.signal = signal; }

    public boolean isConnected() { return connected; }
    public void setConnected(boolean connected) { this.connected = connected; }
}
