/*
 * Groups eight client configuration sections returned by the server, such as motion call price,
 * promotions and log bucket. Jackson binds each one to its own JSON key, and each is typed by a
 * class from the device configuration package. A section missing from the JSON stays null, so
 * callers must check each one before use. Adding a section means adding a field with its key here.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.configration.DeviceNameInfo;
import com.melsatra.client.packet.rest.local.device.configration.FileMaxTime;
import com.melsatra.client.packet.rest.local.device.configration.InjectJs;
import com.melsatra.client.packet.rest.local.device.configration.LogBucket;
import com.melsatra.client.packet.rest.local.device.configration.MotionCallPrice;
import com.melsatra.client.packet.rest.local.device.configration.Promotions;
import com.melsatra.client.packet.rest.local.device.configration.ScreenAD;
import com.melsatra.client.packet.rest.local.device.configration.VoiceCharacters;

public class NVLocalWebGetClientConfigurationResponseV2 {
    @JsonProperty("motionCallPrice")
    public MotionCallPrice motionCallPrice;

    @JsonProperty("promotions")
    public Promotions promotions;

    @JsonProperty("logBucket")
    public LogBucket logBucket;

    @JsonProperty("screenAD")
    public ScreenAD screenAD;

    @JsonProperty("voiceCharacters")
    public VoiceCharacters voiceCharacters;

    @JsonProperty("injectJs")
    public InjectJs injectJs;

    @JsonProperty("fileMaxTime")
    public FileMaxTime fileMaxTime;

    @JsonProperty("deviceNameInfo")
    public DeviceNameInfo deviceNameInfo;
}
