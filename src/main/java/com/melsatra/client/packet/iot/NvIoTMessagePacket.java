/*
 * Adds message metadata to the reflective JSON packet. Client id, version, message id and reply-to
 * carry INvIoTProperty, so the base class field walk reads and writes them. Target, direction,
 * action and action parameters have no annotation, so they never appear in the JSON and are set
 * only by the builder methods or by an INvIoTBinder annotation on the concrete subclass. Versions
 * use ENvIoTVersion's own parse and code mapping instead of the base name and ordinal mapping. The
 * static getVersion reads the version from raw JSON before any packet instance exists.
 */
package com.melsatra.client.packet.iot;

import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.ENvIoTVersion;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NvIoTMessagePacket extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.CLIENT_ID)
    public String   clientID;
    private String  target;
    /**
     * Replaced under a lock on the list itself in withActionParams, but getActionParams hands out
     * this same live list.
     */
    private final List<String> actionParams = new ArrayList<String>();
    private ENvIoTPacketDirection direction;
    private ENvIoTAction action;
    @INvIoTProperty(name = ENvIoTKeys.VERSION)
    public ENvIoTVersion version;
    @INvIoTProperty(name = ENvIoTKeys.MESSAGE_ID)
    public String messageId;
    @INvIoTProperty(name = ENvIoTKeys.REPLY_TO)
    public String replyTo;

    public NvIoTMessagePacket() {//NOSONAR
        // Looks up the annotation on the runtime class, so each subclass supplies its own default
        // direction, action and version. Without the annotation these three fields stay null.
        final INvIoTBinder binder = this.getClass().getAnnotation(INvIoTBinder.class);
        if (null != binder) {
            this.direction = binder.direction();
            this.action    = binder.action();
            this.version   = binder.version();
        }
        // Each instance gets a fresh random id. readFromTarget replaces it only when the JSON
        // holds a valid message id, because missing keys leave fields untouched.
        this.messageId = UUID.randomUUID().toString();
        // Starts as an empty string rather than null, because the base writer skips null fields
        // and would leave the reply-to key out of the output.
        this.replyTo = "";
    }

    /**
     * Only the String overload is overridden. A numeric version in the JSON still goes through the
     * base ordinal lookup.
     */
    @Override
    protected Enum<?> readEnumValue(Class<?> enumClass, String value) throws JSONException {
        if (enumClass == ENvIoTVersion.class) {
            return ENvIoTVersion.parse(value);
        }
        return super.readEnumValue(enumClass, value);
    }

    @Override
    protected Object writeEnumValue(Class<?> enumClass, Object enumValue) {
        if (enumClass == ENvIoTVersion.class) {
            // A null version maps to V1's code instead of failing on the cast below.
            if (null == enumValue) {
                return ENvIoTVersion.V1.getCode();
            }
            return ((ENvIoTVersion) enumValue).getCode();
        }
        return super.writeEnumValue(enumClass, enumValue);
    }

    public ENvIoTVersion getVersion() {
        return version;
    }

    public NvIoTMessagePacket withVersion(ENvIoTVersion version) {
        this.version = version;
        return this;
    }

    public void setClientID(final String id) {
        this.clientID = id;
    }

    public String getClientID() {
        return clientID;
    }

    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public NvIoTMessagePacket withType(final ENvIoTPacketDirection direction) {
        this.direction = direction;
        return this;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public ENvIoTPacketDirection getDirection() {
        return direction;
    }

    public NvIoTMessagePacket withTarget(final String target) {
        this.target = target;
        return this;
    }

    protected String getTarget() {
        return this.target;
    }

    /**
     * Null and UNKNOWN are rejected here, but the binder path in the constructor assigns an action
     * without this check.
     */
    public NvIoTMessagePacket withAction(ENvIoTAction action) {
        if (action == null || action == ENvIoTAction.UNKNOWN) {
            throw new IllegalArgumentException("action cannot be " + action);
        }
        this.action = action;
        return this;
    }

    public ENvIoTAction getAction() {
        return action;
    }

    /**
     * Empty default hook that subclasses may override.
     */
    protected void onTopicDecoded(ENvIoTPacketDirection direction, String target, ENvIoTAction action, List<String> actionParams) {

    }

    /**
     * Clears first, so a null or empty argument leaves the packet with no parameters rather than
     * keeping the old ones.
     */
    public void withActionParams(List<String> actionParams) {
        synchronized (this.actionParams) {
            this.actionParams.clear();
            if (null != actionParams && !actionParams.isEmpty()) {
                this.actionParams.addAll(actionParams);
            }
        }
    }

    protected List<String> getActionParams() {
        return this.actionParams;
    }

    /**
     * Throws IllegalArgumentException when jsonObj is null or lacks the version key, before
     * parsing the string value.
     */
    public static ENvIoTVersion getVersion(final JSONObject jsonObj) throws JSONException {
        final String p = ENvIoTKeys.VERSION.getCode();
        assertProperty(jsonObj, p);
        return ENvIoTVersion.parse(jsonObj.getString(p));
    }

    /**
     * The property check comes first, so a null or empty key name fails even when jsonObj is also
     * null.
     */
    private static void assertProperty(final JSONObject jsonObj, final String property) {
        if (StringUtils.isNullOrEmpty(property)) {
            throw new IllegalArgumentException("Cannot handle with null property!");
        }
        if (null == jsonObj) {
            throw new IllegalArgumentException("Cannot handle null jsonObj for: " + property);
        }
        if (!jsonObj.has(property)) {
            throw new IllegalArgumentException(String.format("This jsonObj has no property named \"%s\"!", property));
        }
    }
}
