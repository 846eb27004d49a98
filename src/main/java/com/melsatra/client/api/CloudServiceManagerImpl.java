/*
 * Checks arguments with ArgumentUtils and then hands each cloud-service call to the one
 * NVRestClient given at construction. Service info, auto-charge stops, trial starts, upgrade
 * solutions and protect plans all follow the same path: validate the input, build or forward a
 * request, and return what the client gives back. Two methods change the result: getServiceInfo
 * writes the requested group onto the returned object, and getOldPlanUpgradeResolutions turns a
 * missing response into an empty list.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.pojo.CloudServicePaymentCycle;
import com.melsatra.client.packet.rest.local.pojo.CloudServiceUpgradeSolution;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.CloudServiceUpgradeSolutionReq;
import com.melsatra.client.packet.rest.local.request.ProtectPlanInfoReq;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.packet.rest.local.request.StopAutoChargeServiceRequest;
import com.melsatra.client.packet.rest.local.response.CloudServiceUpgradeSolutionResp;
import com.melsatra.client.packet.rest.local.response.ProtectPlanInfoResp;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.utils.ArgumentUtils;

import java.util.Collections;
import java.util.List;

class CloudServiceManagerImpl implements CloudServiceManager {

    /**
     * The single REST client that every method here delegates to; it is set only by the
     * constructor.
     */
    private NVRestClient restClient;
    
    public CloudServiceManagerImpl(NVRestClient restClient) {
        this.restClient = restClient;
    }
    

    @Override
    public ServiceInfoV2 getServiceInfo(ServiceInfoRequest request) throws NVAPIException {
        
        // Request and group are checked before the device id, so a null request fails before any
        // getter is called on it.
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkObjNotNull(request.getGroup(), "group");
        ArgumentUtils.checkIDNotZero(request.getDeviceID(), "deviceId");
        ServiceInfoV2 serviceInfo = restClient.getServiceInfo(request);
        // The returned object's type is filled from the request's group, so callers can tell which
        // service group the info belongs to.
        serviceInfo.type = request.getGroup();
        return serviceInfo;
    }


    @Override
    public void stopAutoCharge(String appServerEndpoint, long deviceId, ECloudServiceGroup type)
            throws NVAPIException {

        ArgumentUtils.checkIDNotZero(deviceId, "deviceId");
        // The group enum goes over the wire as its code from getCode(), not as the enum itself.
        StopAutoChargeServiceRequest request =
                new StopAutoChargeServiceRequest(appServerEndpoint, deviceId, type.getCode());
        restClient.stopAutoChargeService(request);
    }

    @Override
    public void startCloudService(String appServerEndpoint, long deviceId) throws NVAPIException {
        
        ArgumentUtils.checkIDNotZero(deviceId, "deviceid");
        restClient.createCloudTrialService(appServerEndpoint, deviceId);
    }

    @Override
    public void startFullRecordService(String appServerEndpoint, long deviceId) throws NVAPIException {
        
        ArgumentUtils.checkIDNotZero(deviceId, "deviceId");
        restClient.createFullRecordTrial(appServerEndpoint, deviceId);
    }

    @Override
    public List<CloudServiceUpgradeSolution> getOldPlanUpgradeResolutions(CloudServicePaymentCycle paymentCycle)
            throws NVAPIException {

        ArgumentUtils.checkObjNotNull(paymentCycle, "paymentCycle");
        final CloudServiceUpgradeSolutionResp resp = restClient.getOldPlanUpgradeResolutions(
                new CloudServiceUpgradeSolutionReq(paymentCycle));

        // A null response and a response with null solutions are treated the same way.
        final List<CloudServiceUpgradeSolution> solutions = (resp == null ? null : resp.solutions);
        // Callers never get null here: an absent list becomes an immutable empty list, and a
        // present list is returned exactly as the response holds it.
        return solutions == null ? Collections.<CloudServiceUpgradeSolution>emptyList() : solutions;
    }


    @Override
    public ProtectPlanInfoResp getProtectPlan(ProtectPlanInfoReq request) throws NVAPIException {

        ArgumentUtils.checkObjNotNull(request, "request");
        // The service type has to be a non-empty string before the protect-plan request goes out.
        ArgumentUtils.checkStringNotEmpty(request.getServiceType(), "request.serviceType");
        return restClient.getProtectPlan(request);
    }

}
