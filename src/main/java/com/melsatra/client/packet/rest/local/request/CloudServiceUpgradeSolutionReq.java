/*
 * Wraps a single payment cycle; with no annotations, Jackson would use the public field name
 * paymentCycle as its key.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.local.pojo.CloudServicePaymentCycle;

public class CloudServiceUpgradeSolutionReq {
    public CloudServicePaymentCycle paymentCycle;
    
    public CloudServiceUpgradeSolutionReq(CloudServicePaymentCycle paymentCycle) {
        this.paymentCycle = paymentCycle;
    }
}
