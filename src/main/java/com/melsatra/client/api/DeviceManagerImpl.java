/*
 * Implements DeviceManager as a thin layer over the REST clients. Most methods check their
 * arguments with ArgumentUtils, build a request object, pass it with the endpoint to
 * NVRestFactory.getRestClient(), and return the response or one field of it. Device listing and
 * service space go through NvManagers.SERVICE.rest() instead. getRemoteList also stores the
 * parsed, de-duplicated nodes in NvManagers.SERVICE.node(), which makes that node manager the
 * state shared with getNode. The time and time-zone sync methods wrap a camera plugin message and
 * post it to the device.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamSyncTime;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamTimeZone;
import com.melsatra.client.packet.rest.api.enums.NVGetDeviceSharingsCallVersion;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.api.request.NVRestAPIDeleteDeviceSharingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceFunctionSettingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceIDRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDevicePNSSettingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceSharingsRequest;
import com.melsatra.client.packet.rest.central.request.DeviceSharingRequest;
import com.melsatra.client.packet.rest.central.request.DeviceSharingUpdateRequest;
import com.melsatra.client.packet.rest.central.response.DeviceSharingResponse;
import com.melsatra.client.packet.rest.local.device.DeviceUtils;
import com.melsatra.client.packet.rest.local.device.NVDevice;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.GetDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOrUpdateOpenDoorScheduleRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebGetUserVoiceMessagesRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateContactRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceFunctionSettingRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceRequest;
import com.melsatra.client.packet.rest.local.request.NvLocalSetExpressInstructionRequest;
import com.melsatra.client.packet.rest.local.request.PatchRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDevicePNSSettingsRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.DeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.GetDeviceMacResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceLiveInfoResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetSharingsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetUserVoiceMessagesResponse;
import com.melsatra.client.packet.rest.local.response.NvLocalGetExpressInstructionResponse;
import com.melsatra.client.packet.rest.local.response.PatchResponse;
import com.melsatra.client.service.master.NvMasterHelper;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DeviceManagerImpl implements DeviceManager{
    /**
     * Logger named after the simple class name. It is used by the error path of getRemoteList and
     * by the sync methods.
     */
    private final static Logger LOG = LoggerFactory.getLogger(DeviceManagerImpl.class.getSimpleName());

    /*package*/ DeviceManagerImpl() { }

    /**
     * Convenience overload that passes a timeout of 60_000 and no comparator. Nodes therefore keep
     * the server's order after de-duplication.
     */
    @Override
    public List<NVLocalDeviceNode> getRemoteList(NVGetDevicesCallType type) throws NVAPIException {
        return getRemoteList(type, 60_000, null);
    }

    /**
     * Fetches the devices and converts each one through DeviceUtils.parse. It skips any node
     * already in the list by equals, sorts if a comparator is given, and replaces the node
     * manager's contents with updateNodes. The result is read back from node().getNodes(), so it
     * shows the manager's state rather than the local list. For example, a server reply of A, B, A
     * becomes the nodes A, B before it is stored.
     */
    @Override
    public List<NVLocalDeviceNode> getRemoteList(final NVGetDevicesCallType type, final long timeout, final Comparator<NVLocalDeviceNode> comparator) throws NVAPIException {
        // A null type fails here, before any network call.
        ArgumentUtils.checkObjNotNull(type, "NVGetDevicesCallType");
        try {
            List<NVDevice> devices = NvManagers.SERVICE.rest().getDevices(type, timeout).devices;

            List<NVLocalDeviceNode> newNodes = new ArrayList<>();
            for (NVDevice device : devices) {
                NVLocalDeviceNode node = DeviceUtils.parse(device);
                // contains is a linear scan, so de-duplication is quadratic in the device count,
                // and the first occurrence wins.
                if (newNodes.contains(node)) continue;
                newNodes.add(node);
            }

            // Sorting happens before the nodes are stored, so the manager receives them in
            // comparator order.
            if (comparator != null) Collections.sort(newNodes, comparator);


            // This write refreshes the shared node list, and getNode depends on it.
            NvManagers.SERVICE.node().updateNodes(newNodes);

            return NvManagers.SERVICE.node().getNodes();
        } catch (Exception e) {
            // An NVAPIException is logged and rethrown as is. Any other exception is logged and
            // wrapped with SERVER_REJECT_ERROR and its message; this includes a
            // NullPointerException from iterating a null device list.
            if (e instanceof NVAPIException) {
                LOG.error("err:{}", com.melsatra.client.utils.Throwables.getStackTraceAsString(e));
                throw (NVAPIException) e;
            }
            LOG.error("local.503: err:{}", com.melsatra.client.utils.Throwables.getStackTraceAsString(e));
            throw new NVAPIException(NVAPIException.SERVER_REJECT_ERROR, e.getMessage());
        }
    }

    /**
     * Returns the raw NVDevice for a serial number, or null. Only a 16-character serial triggers a
     * request; a null serial or one of any other length returns null without contacting the
     * server. Each call fetches the full list with type all and scans it linearly, returning the
     * first match.
     */
    @Override
    public NVDevice getDevice(String serialNumber) throws NVAPIException {
        if (serialNumber != null && serialNumber.length() == 16) {
            List<NVDevice> devices = NvManagers.SERVICE.rest().getDevices(NVGetDevicesCallType.all).devices;
            for (NVDevice device : devices) {
                if (device != null && device.serialNumber != null && device.serialNumber.equals(serialNumber)) return device;
            }
        }

        return null;
    }

    /**
     * Works like getDevice but goes through getRemoteList, so each lookup re-parses every device
     * and refreshes the node manager before scanning. A 15-character serial returns null with no
     * request and no refresh.
     */
    @Override
    public NVLocalDeviceNode getNode(String serialNumber) throws NVAPIException {
        if (serialNumber != null && serialNumber.length() == 16) {
            List<NVLocalDeviceNode> nodes = getRemoteList(NVGetDevicesCallType.all);
            for (NVLocalDeviceNode node : nodes) {
                if (node != null && node.serialNumber != null && node.serialNumber.equals(serialNumber)) return node;
            }
        }

        return null;
    }

    /**
     * deviceName goes through checkStringNotEmpty first. The AddDeviceRequest is then built from
     * the platform, serial number, notification token and key, and posted to the given endpoint.
     */
    @Override
    public void add(String endpoint, String serialNumber, String deviceName, String notificationToken,
                    NVPushPlatform platform, String key)
            throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(deviceName, "deviceName");
        AddDeviceRequest request = new AddDeviceRequest();
        request.platform = platform;
        request.serialNumber = serialNumber;
        request.token = notificationToken;
        request.key = key;
        NVRestFactory.getRestClient().addDevice(endpoint, request);
    }

    /**
     * Requires a non-null request, serialNumber and name, plus at least one non-empty value among
     * key and token. For example, a null key with a present token passes, while both null fail the
     * required check. Returns the NVDevice from addDeviceV2.
     */
    @Override
    public NVDevice addV2(String endpoint, AddDeviceRequestV2 request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkObjNotNull(request.serialNumber, "serialNumber");
        ArgumentUtils.checkObjNotNull(request.name, "deviceName");
        ArgumentUtils.required(StringUtils.isNotEmpty(request.key) || StringUtils.isNotEmpty(request.token), "At least one of key:" + request.key + " and token:" + request.token + " is not empty");
        return NVRestFactory.getRestClient().addDeviceV2(endpoint, request);
    }

    /**
     * callType is sent by its enum name. A null callType therefore throws NullPointerException
     * after the ID check and before any request.
     */
    @Override
    public void delete(long deviceID, String endpoint, NVGetDevicesCallType callType) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        NVRestFactory.getRestClient().removeDevice(endpoint, deviceID, callType.name());
    }

    /**
     * Wraps the new name in an update request addressed by deviceID.
     */
    @Override
    public void update(String endpoint, long deviceID, String deviceName) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        ArgumentUtils.checkStringNotEmpty(deviceName, "name");
        NVLocalWebUpdateDeviceRequest request = new NVLocalWebUpdateDeviceRequest(deviceName);
        NVRestFactory.getRestClient().updateDevice(endpoint, request, deviceID);
    }

    /**
     * Unwraps the response and returns only its functionSetting field.
     */
    @Override
    public NVLocalDeviceFunctionSetting getFunctionSetting(long deviceID, String endpoint) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        NVRestAPIGetDeviceFunctionSettingRequest request = new NVRestAPIGetDeviceFunctionSettingRequest(deviceID);
        return NVRestFactory.getRestClient().getDeviceFunctionSetting(endpoint, request).functionSetting;
    }

    /**
     * Sends the given setting object whole inside the update request for deviceID.
     */
    @Override
    public void setFunctionSetting(NVLocalDeviceFunctionSetting currFunctionSetting, long deviceID, String endpoint) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(currFunctionSetting, "NVLocalDeviceFunctionSetting");
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        NVLocalWebUpdateDeviceFunctionSettingRequest request = new NVLocalWebUpdateDeviceFunctionSettingRequest(currFunctionSetting);
        NVRestFactory.getRestClient().updateDeviceFunctionSetting(endpoint, request, deviceID);
    }

    /**
     * Unwraps the response and returns only its pnsSetting field.
     */
    @Override
    public NVLocalDevicePNSSetting getPNSSetting(long deviceID, String endpoint) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        NVRestAPIGetDevicePNSSettingRequest request = new NVRestAPIGetDevicePNSSettingRequest(deviceID);
        return NVRestFactory.getRestClient().getDevicePNSSetting(endpoint, request).pnsSetting;
    }

    /**
     * Checks go from outer to inner: request, pnsSetting, deviceID, then
     * pnsSetting.motionCallPeriod. Each field is read only after its parent is known to be
     * non-null. This call takes no endpoint.
     */
    @Override
    public void setPNSSetting(UpdateDevicePNSSettingsRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkObjNotNull(request.pnsSetting, "pnsSettings");
        ArgumentUtils.checkIDNotZero(request.deviceID, "deviceID");
        ArgumentUtils.checkObjNotNull(request.pnsSetting.motionCallPeriod, "motionCallPeriod");
        NVRestFactory.getRestClient().updateDevicePNSSetting(request);
    }

    /**
     * Checks the device ID and the target username, then creates the sharing. The returned
     * NVDeviceSharing combines the request with the server response.
     */
    @Override
    public NVDeviceSharing share(DeviceSharingRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkIDNotZero(request.getDeviceID(), "deviceID");
        ArgumentUtils.checkStringNotEmpty(request.getToUsername(), "userName");

        DeviceSharingResponse response = NVRestFactory.getRestClient().createDeviceSharing(request);
        return new NVDeviceSharing(request, response);
    }

    /**
     * Returns true whenever updateDeviceSharing returns normally, so a failure can only show up as
     * an exception and never as false.
     */
    @Override
    public boolean updateSharing(DeviceSharingUpdateRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkIDNotZero(request.sharingId, "sharingId");
        NVRestFactory.getRestClient().updateDeviceSharing(request);
        return true;
    }

    @Override
    public List<NVDeviceSharing> getSharingList(long deviceID) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");

        // The sharing list is always requested as version v1.
        NVRestAPIGetDeviceSharingsRequest request = new NVRestAPIGetDeviceSharingsRequest(deviceID, NVGetDeviceSharingsCallVersion.v1);
        NVLocalWebGetSharingsResponse response = NVRestFactory.getRestClient().getDeviceSharing(request);

        // A null response or null sharings yields Collections.emptyList(), which is immutable, so
        // callers must copy the list before adding to it.
        return response != null && response.sharings != null ? response.sharings: Collections.emptyList();
    }

    /**
     * Deletes by sharing ID, not device ID; the ID is checked before the request.
     */
    @Override
    public void deleteSharing(String endpoint, long sharingID) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(sharingID, "sharingID");
        NVRestAPIDeleteDeviceSharingRequest request = new NVRestAPIDeleteDeviceSharingRequest(sharingID);
        NVRestFactory.getRestClient().deleteDeviceSharing(endpoint, request);
    }

    @Override
    public NVLocalWebGetDeviceLiveInfoResponse getDeviceLiveInfo(String endpoint, long deviceID) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        if (deviceID != 0) return NVRestFactory.getRestClient().getDeviceLiveInfo(endpoint, deviceID);
        else return null;
    }

    /**
     * Passes null as the endpoint, unlike most calls here, and returns the deviceID field of the
     * response.
     */
    @Override
    public long getDeviceId(String serialNumber) throws NVAPIException {
        return NVRestFactory.getRestClient().getDeviceID(null, new NVRestAPIGetDeviceIDRequest(serialNumber)).deviceID;
    }

    @Override
    public GetDeviceMacResponse getDeviceMac(String serialNumber) throws NVAPIException {
        return NVRestFactory.getRestClient().getDeviceMac(serialNumber);
    }

    /**
     * Builds a SYNCTIME plugin message carrying timeMilllis and a false flag.
     * NvMasterHelper.writePluginInfo serializes it for deviceId, and it is posted to the endpoint.
     * A JSONException from serialization, or from writeToJSON in the log after the send, is only
     * logged as a warning. The caller then sees a normal return, while an NVAPIException from the
     * send still propagates.
     */
    @Override
    public void syncDeviceTime(long timeMilllis, long deviceId, String endpoint) throws NVAPIException {
        try {
            NvCameraPluginInfo pluginInfo = new NvCameraPluginInfo();
            NvCameraPluginParamSyncTime syncTime = new NvCameraPluginParamSyncTime(timeMilllis, false);
            pluginInfo.type = ENvCameraPluginType.SYNCTIME;
            pluginInfo.param = syncTime;
            NVRestFactory.getRestClient().createMessageToDevice(endpoint, NvMasterHelper.writePluginInfo(deviceId, pluginInfo));
            LOG.info("Add device id:" + deviceId + ", Set Time:" + pluginInfo.writeToJSON() + " success");
        } catch (JSONException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Same flow as syncDeviceTime, using a TIMEZONE plugin that carries the timeZone value.
     */
    @Override
    public void syncDeviceTimeZone(int timeZone, long deviceId, String endpoint) throws NVAPIException {
        try {
            NvCameraPluginInfo pluginInfo = new NvCameraPluginInfo();
            NvCameraPluginParamTimeZone timeZoneParam = new NvCameraPluginParamTimeZone(timeZone);
            pluginInfo.type = ENvCameraPluginType.TIMEZONE;
            pluginInfo.param = timeZoneParam;
            NVRestFactory.getRestClient().createMessageToDevice(endpoint, NvMasterHelper.writePluginInfo(deviceId, pluginInfo));
            LOG.info("Add device id:" + deviceId + ", Set time zone:" + pluginInfo.writeToJSON() + " success");
        } catch (JSONException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Only serialNumber is checked. continuationKey and limit pass through unchanged for paging.
     */
    @Override
    public NVLocalWebGetOpenDoorScheduleResponse getScheduleList(String endpoint, String serialNumber, String continuationKey, int limit) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(serialNumber, "serialNumber");
        return NVRestFactory.getRestClient().getScheduleList(endpoint, serialNumber, continuationKey, limit);
    }

    /**
     * Checks serialNumber, name, and the start/end pair with checkTimePeriod before building the
     * request. Unlike deleteSchedule, status is not set here.
     */
    @Override
    public NVLocalWebCreateOpenDoorScheduleResponse createSchedule(String endpoint, String serialNumber, String name, long startTime, long endTime) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(serialNumber, "serialNumber");
        ArgumentUtils.checkStringNotEmpty(name, "name");
        ArgumentUtils.checkTimePeriod(startTime, endTime);

        NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request = new NVLocalWebCreateOrUpdateOpenDoorScheduleRequest();
        request.startTime = startTime;
        request.endTime = endTime;
        request.name = name;
        return NVRestFactory.getRestClient().createSchedule(endpoint, serialNumber, request);
    }

    /**
     * Sends the schedule's name and times with status set to 2 through deleteSchedule. The fields
     * are copied into a new request, so the passed schedule object is not modified.
     */
    @Override
    public void deleteSchedule(String endpoint, String serialNumber, NVLocalOpenDoorSchedule schedule) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(serialNumber, "serialNumber");
        ArgumentUtils.checkObjNotNull(schedule, "schedule");

        NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request = new NVLocalWebCreateOrUpdateOpenDoorScheduleRequest();
        request.name = schedule.name;
        request.startTime = schedule.startTime;
        request.endTime = schedule.endTime;
        request.status = 2;
        NVRestFactory.getRestClient().deleteSchedule(endpoint, serialNumber, request);
    }

    /**
     * No argument checks; endpoint, serial number and locale all go into the request object.
     */
    @Override
    public NVLocalWebGetUserVoiceMessagesResponse getUserVoiceMessages(String endpoint, String serialNumber, Locale locale) throws NVAPIException {
        NVLocalWebGetUserVoiceMessagesRequest request = new NVLocalWebGetUserVoiceMessagesRequest(endpoint, serialNumber, locale);
        return NVRestFactory.getRestClient().getUserVoiceMessages(request);
    }

    @Override
    public NvLocalGetExpressInstructionResponse getExpressInstruction(String endpoint, String serialNumber) throws NVAPIException {
        return NVRestFactory.getRestClient().getExpressInstruction(endpoint, serialNumber);
    }

    /**
     * Forwards the caller's request unchanged, with no checks.
     */
    @Override
    public void setExpressInstruction(String endpoint, NvLocalSetExpressInstructionRequest request) throws NVAPIException {
        NVRestFactory.getRestClient().setExpressInstruction(endpoint, request);
    }

    /**
     * No argument checks; the contact ID, name and avatar are wrapped into one update request.
     */
    @Override
    public void updateContact(String endpoint, String contactId, String name, String avatar) throws NVAPIException {
        NVRestFactory.getRestClient().updateContact(endpoint, new NVLocalWebUpdateContactRequest(contactId, name, avatar));
    }

    @Override
    public PatchResponse getPatch(PatchRequest request) throws NVAPIException {
        return NVRestFactory.getRestClient().getDevicePatch(request);
    }

    /**
     * Service space calls go through NvManagers.SERVICE.rest(), like the device list, rather than
     * NVRestFactory.getRestClient().
     */
    @Override
    public DeviceServiceSpace getServiceSpace(GetDeviceServiceSpace request) throws NVAPIException {
        return NvManagers.SERVICE.rest().getServiceSpace(request);
    }

    @Override
    public DeviceServiceSpace updateServiceSpace(UpdateDeviceServiceSpace request) throws NVAPIException {
        return NvManagers.SERVICE.rest().updateServiceSpace(request);
    }
}
