/*
 * Declares the device operations the client offers: sharing, adding and deleting devices, lookups
 * by serial number, function and push-notification settings, service space, time sync, live info,
 * open-door schedules, voice messages and express instructions. Every method declares
 * NVAPIException, so callers deal with one checked failure type for the whole interface. Some
 * calls take an endpoint string next to device identifiers, while others pack their inputs into
 * request objects.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.central.request.DeviceSharingRequest;
import com.melsatra.client.packet.rest.central.request.DeviceSharingUpdateRequest;
import com.melsatra.client.packet.rest.local.device.NVDevice;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.GetDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.request.NvLocalSetExpressInstructionRequest;
import com.melsatra.client.packet.rest.local.request.PatchRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDevicePNSSettingsRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.DeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.GetDeviceMacResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceLiveInfoResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetUserVoiceMessagesResponse;
import com.melsatra.client.packet.rest.local.response.NvLocalGetExpressInstructionResponse;
import com.melsatra.client.packet.rest.local.response.PatchResponse;
import com.melsatra.client.service.rest.NVAPIException;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public interface DeviceManager {

    /**
     * Returns a boolean outcome for a sharing update, unlike deleteSharing, which returns nothing.
     */
    boolean updateSharing(DeviceSharingUpdateRequest request) throws NVAPIException;

    void deleteSharing(String endpoint, long id) throws NVAPIException;

    /**
     * Lists every sharing entry for one device, looked up by its numeric id.
     */
    List<NVDeviceSharing> getSharingList(long deviceId) throws NVAPIException;

    NVDeviceSharing share(DeviceSharingRequest request) throws NVAPIException;

    /**
     * The endpoint parameter is named enpoint; it plays the same role as the endpoint arguments
     * elsewhere in this interface.
     */
    void update(String enpoint, long deviceId, String group) throws NVAPIException;

    /**
     * Three lookups take the same serial number: this one returns the full device, the next its
     * numeric id, and getNode its device node.
     */
    NVDevice getDevice(String serialNo) throws NVAPIException;

    long getDeviceId(String serialNo) throws NVAPIException;

    NVLocalDeviceNode getNode(String serialNo) throws NVAPIException;

    void updateContact(String endpoint, String serialNo, String group, String contact) throws NVAPIException;

    /**
     * The simpler of two getRemoteList overloads; it takes only the call type.
     */
    List<NVLocalDeviceNode> getRemoteList(NVGetDevicesCallType callType) throws NVAPIException;

    GetDeviceMacResponse getDeviceMac(String deviceSerialNo) throws NVAPIException;

    /**
     * Marking interface parameters final does not bind implementations, which may declare them
     * without final. This older add returns nothing, while addV2 returns the created NVDevice.
     */
    void add(final String regionEndpoint, final String serialNo, final String group, final String license,
             NVPushPlatform platform, final String deviceTokened) throws NVAPIException;
    
    NVDevice addV2(final String regionEndpoint, AddDeviceRequestV2 request) throws NVAPIException;

    /**
     * The delete call takes the same call-type enum that getRemoteList uses.
     */
    void delete(long deviceId, final String regionEndpoint, NVGetDevicesCallType callType) throws NVAPIException;

    NVLocalDeviceFunctionSetting getFunctionSetting(long deviceId, String regionEndpoint) throws NVAPIException;

    PatchResponse getPatch(PatchRequest patchRequest) throws NVAPIException;

    /**
     * Writes a function setting object of the same type that getFunctionSetting returns.
     */
    void setFunctionSetting(NVLocalDeviceFunctionSetting functionSetting, long deviceId, String endpoint) throws NVAPIException;

    /**
     * Update and get both return a DeviceServiceSpace, so the caller receives the resulting state
     * from either call.
     */
    DeviceServiceSpace updateServiceSpace(UpdateDeviceServiceSpace updateRequest) throws NVAPIException;
    
    DeviceServiceSpace getServiceSpace(GetDeviceServiceSpace request) throws NVAPIException;

    /**
     * Deprecated, so any caller gets a compile-time deprecation warning.
     */
    @Deprecated
    void syncDeviceTime(long timeMsecFromEpoch, long deviceId, String endpoint) throws NVAPIException;

    /**
     * The offset is an int, unlike the long time value used by syncDeviceTime.
     */
    @Deprecated
    void syncDeviceTimeZone(int timeZoneOffsetMsec, long deviceID, final String regionEndpoint) throws NVAPIException;

    /**
     * This overload adds an app user id and a Comparator over device nodes to the call type.
     */
    List<NVLocalDeviceNode> getRemoteList(NVGetDevicesCallType callType, long appUserId,
                                          Comparator<NVLocalDeviceNode> deviceNodeComparator) throws NVAPIException;
    
    /**
     * Push settings are read by device id and region endpoint but written through a single request
     * object.
     */
    NVLocalDevicePNSSetting getPNSSetting(long deviceId, final String deviceRegionEndpoint) throws NVAPIException;
    
    void setPNSSetting(UpdateDevicePNSSettingsRequest req) throws NVAPIException;
    
    NVLocalWebGetDeviceLiveInfoResponse getDeviceLiveInfo(String endpoint, long deviceId) throws NVAPIException;
    
    /**
     * A schedule is created from a serial number, a group and two long values, start and end.
     */
    NVLocalWebCreateOpenDoorScheduleResponse createSchedule(String endpoint, String serialNo, String group,
                                                            long start, long end) throws NVAPIException;
    
    /**
     * Schedule lists are fetched one page at a time through an int page index.
     */
    NVLocalWebGetOpenDoorScheduleResponse getScheduleList(String endpoint, String serialNo, String group,
                                                          int pageInx) throws NVAPIException;
    
    /**
     * Deletion takes the whole schedule object instead of an id.
     */
    void deleteSchedule(String endpoint, String serialNo, NVLocalOpenDoorSchedule schedule) throws NVAPIException;
    
    /**
     * Voice messages are keyed by a string device object id, not the numeric device id, and carry
     * the caller's Locale.
     */
    NVLocalWebGetUserVoiceMessagesResponse getUserVoiceMessages(String endpoint, String deviceObjId,
                                                                Locale requestLocale) throws NVAPIException;
    
    void setExpressInstruction(String endpoint, NvLocalSetExpressInstructionRequest request) throws NVAPIException;
    
    /**
     * Reads back express instructions by the same string device object id used for voice messages.
     */
    NvLocalGetExpressInstructionResponse getExpressInstruction(String endpoint, String deviceObjId)
            throws NVAPIException;
}
