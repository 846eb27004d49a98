/*
 * Contact-update body made of a contact ID, a name and an avatar.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebUpdateContactRequest {
    @JsonProperty("contactId")
    public String contactId;

    @JsonProperty("name")
    public String name;

    @JsonProperty("avatar")
    public String avatar;

    /**
     * Leaves all three fields null until assigned.
     */
    public NVLocalWebUpdateContactRequest() {
    }

    /**
     * Takes its arguments in the order contactId, name, avatar.
     */
    public NVLocalWebUpdateContactRequest(String contactId, String name, String avatar) {
        this.contactId = contactId;
        this.name = name;
        this.avatar = avatar;
    }
}
