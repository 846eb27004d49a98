/*
 * Builds and parses "/"-separated topics of the form direction/target/action[/param...] for IoT
 * message packets, and picks the target and direction a client should address. decodeTopic splits
 * a topic and pushes direction, target, action and trailing parameters into a packet. encodeTopic
 * reads those four values back from a packet, validates them and joins them. formatTarget and
 * formatDirection both depend on ClientVersionUtils.isShareControlDisabled for the protocol
 * version, and control packets call them when setting up. All methods are static and keep no
 * state.
 */
package com.melsatra.client.packet.iot;

import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.rest.local.device.ClientVersionUtils;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTTopicUtils {
    private static final Logger LOG = LoggerFactory.getLogger(NvIoTTopicUtils.class.getSimpleName());

    /**
     * A topic needs direction, target and action, so fewer than three fields is rejected; fields
     * past these three are action parameters.
     */
    public static final int MIN_TOPIC_FIELDS = 3;
    public static final int INDEX_FOR_ACTION = 2;

    /**
     * @return {@param user}_{@param serialNumber}
     */
    public static String formatClientToServerTarget(String user, String serialNumber) {
        // Unlike formatTarget, this always joins user and serial number: "u1" and "SN01" give
        // "u1_SN01".
        return String.format("%s_%s", user, serialNumber);
    }

    public static String formatTarget(String user, String serialNumber, int protocolVersion) {
        // With share control disabled for the protocol version, the target is the bare serial
        // number ("SN01"); otherwise it is prefixed with the user ("u1_SN01").
        if (ClientVersionUtils.isShareControlDisabled(protocolVersion)) {
            return String.format("%s", serialNumber);
        }

        return String.format("%s_%s", user, serialNumber);
    }

    public static ENvIoTPacketDirection formatDirection(int protocolVersion, boolean isOwner) {
        // With share control disabled, every packet goes straight to the device; otherwise only
        // the owner's do, and a non-owner's go to the server (code "sc").
        if (ClientVersionUtils.isShareControlDisabled(protocolVersion)) {
            return ENvIoTPacketDirection.CLIENT_TO_DEVICE;
        }

        return isOwner? ENvIoTPacketDirection.CLIENT_TO_DEVICE : ENvIoTPacketDirection.CLIENT_TO_SERVER;
    }

    /**
     * topic->[direction/target/action/params0/param1/.../paramN]
     * at least has 3 fields
     *
     * @param topic a not null topic
     * @param packet a not null packet
     *
     * @throws IllegalArgumentException when param topic is invalid.
     */
    public static void decodeTopic(final String topic, NvIoTMessagePacket packet) {
        if(StringUtils.isNullOrEmpty(topic)) {
            throw new IllegalArgumentException("Cannot decode null topic!");
        }

        // String.split drops trailing empty strings, so "dc/SN01/control/" yields three fields,
        // while "dc//control" keeps an empty target.
        String[] fields = topic.split("/");
        if(fields.length < MIN_TOPIC_FIELDS) {
            throw new IllegalArgumentException("Cannot decode topic length < " + MIN_TOPIC_FIELDS);
        }

        // Direction and action are not validated here; unmatched codes parse to UNKNOWN and are
        // still written into the packet.
        ENvIoTPacketDirection direction = ENvIoTPacketDirection.parse(fields[0]);
        String target = fields[1];
        packet.getAction();
        ENvIoTAction action = ENvIoTAction.parse(fields[2]);
        List<String> fieldList = null;
        // With exactly three fields the list stays null and the loop runs zero times, so the
        // packet receives null rather than an empty list.
        if(fields.length > MIN_TOPIC_FIELDS) {
            fieldList = new ArrayList<String>();
        }
        for(int i = MIN_TOPIC_FIELDS; i< fields.length; i++) {
            fieldList.add(fields[i]);
        }

        packet.withType(direction)
              .withTarget(target)
              .withAction(action)
              .withActionParams(fieldList);
        // Runs after the packet's fields are set, so the callback can already read them from the
        // packet.
        packet.onTopicDecoded(direction, target, action, fieldList);
    }

    /**
     * Encode a packet to topic
     *
     * @param packet input packet, not null
     *
     * @throws IllegalArgumentException when invalid packet
     *
     * @return string topic
     */
    public static String encodeTopic(final NvIoTMessagePacket packet) {
        return encodeTopic(packet.getDirection(), packet.getTarget(), packet.getAction(), packet.getActionParams());
    }

    /**
     * @param direction a not nullable direction
     * @param target a not nullable target
     * @param action a not nullable action
     * @param params maybe nullable parameters
     *
     * @throws IllegalStateException if direction, target or action is not set
     * @throws IllegalArgumentException if any field is empty
     *
     * @return topic string
     */
    private static String encodeTopic(final ENvIoTPacketDirection direction, final String target, final ENvIoTAction action, final List<String> params) {
        // These throw IllegalStateException for a null or UNKNOWN value; the per-field check below
        // throws IllegalArgumentException instead.
        assertDirection(direction);
        assertTarget(target);
        assertAction(action);

        List<String> values = new ArrayList<String>();
        values.add(direction.getCode());
        values.add(target);
        values.add(action.getCode());

        if(params != null && !params.isEmpty()) {
            values.addAll(params);
        }

        StringBuilder builder = new StringBuilder();
        int size = values.size();
        for(int i = 0; i < size; i++) {
            String v = values.get(i);
            // Indexes count the three fixed fields first, so params ["a", ""] fail as field[4].
            // Values are joined unescaped, so a parameter holding "/" decodes back as several
            // parameters.
            if(StringUtils.isNullOrEmpty(v)) {
                throw new IllegalArgumentException(String.format("field[%d]: is invalid!", i));
            }
            builder.append(v);
            // The separator goes only between fields: CLIENT_TO_DEVICE, "SN01", CONTROL gives
            // "dc/SN01/control".
            if(i != size - 1) {
                builder.append("/");
            }
        }

        return builder.toString();
    }

    public static ENvIoTAction getAction(String topic) {
        if(StringUtils.isNullOrEmpty(topic)) {
            throw new IllegalArgumentException("Cannot handle null topic!");
        }

        String[] fields = topic.split("/");
        // Only the field count is checked; the third field is parsed without looking at direction
        // or target, and yields UNKNOWN when it matches no code.
        if(fields == null || fields.length < MIN_TOPIC_FIELDS) {
            throw new IllegalArgumentException("Cannot handle invalid topic: " + topic);
        }

        return ENvIoTAction.parse(fields[INDEX_FOR_ACTION]);
    }

    private static void assertDirection(final ENvIoTPacketDirection direction) {
        if(direction == null || ENvIoTPacketDirection.UNKNOWN == direction) {
            throw new IllegalStateException("direction not set!");
        }
    }

    private static void assertTarget(final String target) {
        if(StringUtils.isNullOrEmpty(target)) {
            throw new IllegalStateException("target not set!");
        }
    }

    private static void assertAction(final ENvIoTAction action) {
        if(action == null || ENvIoTAction.UNKNOWN == action) {
            throw new IllegalStateException("invalid action!");
        }
    }
}
