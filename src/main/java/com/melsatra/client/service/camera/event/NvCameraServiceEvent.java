/*
 * Base camera service event: it records which callback type fired and copies the connection, task
 * and media types from the service config at construction. The with-methods can then override
 * those three values. Subclasses fix the event type in their constructors and add their own
 * payload.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;

public class NvCameraServiceEvent {
    // callback event type
    private ENvCameraServiceEventType type;
    // network connection type
    private ENvCameraConnectionType connectionType;
    // camera task type
    private ENvCameraTaskType taskType;
    // connection media type
    private ENvConnectionMediaType mediaType;

    public NvCameraServiceEvent(NvCameraServiceConfig info, ENvCameraServiceEventType type) {
        this.type = type;
        // With a null config, the three descriptive fields stay null until they are set through
        // the with-methods.
        if(info != null) {
            this.connectionType     = info.getConnectionType();
            this.taskType           = info.getTaskType();
            this.mediaType          = info.getMediaType();
        }
    }

    /**
     * These setters return NvCameraServiceEvent, so on a subclass call its own with-methods first;
     * chaining them after this one loses the subclass type.
     */
    public NvCameraServiceEvent withConnectionType(ENvCameraConnectionType connectionType) {
        this.connectionType = connectionType;
        return this;
    }

    public NvCameraServiceEvent withTaskType(ENvCameraTaskType taskType) {
        this.taskType = taskType;
        return this;
    }

    public NvCameraServiceEvent withMediaType(ENvConnectionMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public ENvCameraServiceEventType getType() {
        return type;
    }

    public ENvCameraConnectionType getConnectionType() {
        return connectionType;
    }

    public ENvCameraTaskType getTaskType() {
        return taskType;
    }

    public ENvConnectionMediaType getMediaType() {
        return mediaType;
    }

    /**
     * Produces text such as conn:TCP_LAN,task:LIVE,media:AUDIO_VIDEO,event: followed by the event
     * type; unset fields print as null.
     */
    @Override
    public String toString() {
        return "conn:" + this.connectionType + ",task:" + this.taskType + ",media:" + this.mediaType + ",event:" + this.type;
    }
}
