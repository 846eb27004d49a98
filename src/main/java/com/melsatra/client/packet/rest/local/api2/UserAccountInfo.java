/*
 * Account details read from JSON by Jackson: numeric id and appId plus country, icon, nickname,
 * locale name, language, member name, phone and emailUnique strings. Each field keeps the same
 * name as its JSON key.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserAccountInfo {
    @JsonProperty("id")         public long id;
    @JsonProperty("appId")      public long appId;
    @JsonProperty("country")    public String country;
    @JsonProperty("icon")       public String icon;
    @JsonProperty("nickName")   public String nickName;
    @JsonProperty("localeName") public String localeName;
    @JsonProperty("lang")       public String lang;
    @JsonProperty("memberName") public String memberName;
    @JsonProperty("phone")      public String phone;
    @JsonProperty("emailUnique")public String emailUnique;
}
