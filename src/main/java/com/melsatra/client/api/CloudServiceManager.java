/*
 * Declares cloud-service operations for a device: reading bound service info, stopping
 * auto-charge, starting full-record or cloud service, listing upgrade options for an old plan's
 * payment cycle, and fetching protection plan info. Every method declares NVAPIException.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.pojo.CloudServicePaymentCycle;
import com.melsatra.client.packet.rest.local.pojo.CloudServiceUpgradeSolution;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.ProtectPlanInfoReq;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.packet.rest.local.response.ProtectPlanInfoResp;
import com.melsatra.client.service.rest.NVAPIException;

import java.util.List;

public interface CloudServiceManager {
    /**
     * 获取绑定的Service信息
     */
    ServiceInfoV2 getServiceInfo(final ServiceInfoRequest request) throws NVAPIException;

    /**
     * The service is named by the device serial number, its numeric service id and the service
     * group it belongs to.
     */
    void stopAutoCharge(final String serialNumber,
                        final long serviceID,
                        final ECloudServiceGroup serviceGroup) throws NVAPIException;

    /**
     * Takes the same serial number and service id pair as startCloudService, but no service group.
     */
    void startFullRecordService(final String serialNumber,
                                final long serviceID) throws NVAPIException ;

    void startCloudService(final String serialNumber,
                           final long serviceID) throws NVAPIException;

    List<CloudServiceUpgradeSolution> getOldPlanUpgradeResolutions(CloudServicePaymentCycle paymentCycle) throws NVAPIException;

    ProtectPlanInfoResp getProtectPlan(final ProtectPlanInfoReq req) throws NVAPIException;
}
