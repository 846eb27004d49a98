/*
 * Jackson-mapped cloud service state that getServiceStatus turns into a display status by
 * comparing expireTime with the current clock. The from factory builds an instance from
 * NVServiceInfo.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ServiceInfoV2 {

    @JsonProperty("expireTime")
    public long expireTime;
    @JsonProperty("underTrial")
    public boolean underTrial;
    @JsonProperty("ableToTrial")
    public boolean ableToTrial;

    @JsonProperty("autoChargeOn")
    public boolean autoChargeOn;
    @JsonProperty("autoChargeStatus")
    public EAutoRenewStatus autoRenewStatus;
    @JsonProperty("nextChargeTime")
    public long nextChargeTime;

    @JsonProperty("payCard")
    public String payCard;
    @JsonProperty("priceToPay")
    public int priceToPay;
    /**
     * Excluded from JSON; only the from factory fills it.
     */
    @JsonIgnore
    public ECloudServiceGroup type;

    /**
     * Order matters: ableToTrial beats everything, then underTrial, then expireTime. With now =
     * 1000 and no trial flags, expireTime 0 gives NO_TRIAL, 500 gives PLAN_EXPIRED and 1000 gives
     * IN_PLAN, because equality counts as active.
     */
    @JsonIgnore
    public ECloudServiceStatus getServiceStatus() {

        //priority for display: 1.trial 2. plan
        if(ableToTrial){
            return ECloudServiceStatus.BEFORE_TRIAL;
        } else {
            //check underTrial/timeRemained
            long now = System.currentTimeMillis();
            if(underTrial) {
                if (expireTime < now) {
                    return ECloudServiceStatus.TRIAL_EXPIRED;
                }
                return ECloudServiceStatus.IN_TRIAL;
            } else {
                //no plan yet: expireTime <= 0
                //plan expired: expireTime < now
                //plan active: expireTime >= now
                if(expireTime <= 0){
                    return ECloudServiceStatus.NO_TRIAL;
                } else {
                    if(expireTime < now){
                        return ECloudServiceStatus.PLAN_EXPIRED;
                    }
                }
                return ECloudServiceStatus.IN_PLAN;
            }
        }
    }

    @JsonIgnore
    public boolean hasAccessRight() {
        // Ignores the trial flags and uses a strict comparison, so an expireTime equal to now
        // gives false even though getServiceStatus reports IN_PLAN for it.
        return this.expireTime > System.currentTimeMillis();
    }

    @JsonIgnore
    public static ServiceInfoV2 from(NVServiceInfo serviceInfo, ECloudServiceGroup serviceGroup) {
        ServiceInfoV2 ret = new ServiceInfoV2();

        ret.type = serviceGroup;
        ret.ableToTrial = serviceInfo.trialAllowed;
        ret.underTrial = serviceInfo.trialStart;
        ret.expireTime = serviceInfo.getExpireTime();

        return ret;
    }
}
