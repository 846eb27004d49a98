/*
 * Maps a JSON object with the short keys from, to, level, size, space, url and md5 onto fields
 * with longer names, so code reads sourceVersion, targetVersion, spaceRequired and md5Checksum
 * rather than the wire keys.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PatchResponse {
    @JsonProperty("from")
    public String sourceVersion;
    @JsonProperty("to")
    public String targetVersion;
    @JsonProperty("level")
    public int    level;
    @JsonProperty("size")
    public int    size;
    @JsonProperty("space")
    public int    spaceRequired;
    @JsonProperty("url")
    public String url;
    @JsonProperty("md5")
    public String md5Checksum;
}
