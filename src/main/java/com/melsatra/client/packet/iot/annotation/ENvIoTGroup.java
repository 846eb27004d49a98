/*
 * Pairs each payload group with the key it is written under and whether it holds a JSON object or
 * array. PAYLOAD and PAYLOAD_ARRAY share one key name and differ only in that type.
 */
package com.melsatra.client.packet.iot.annotation;

public enum ENvIoTGroup {
    /* Field group */
    PAYLOAD_ARRAY (ENvIoTKeys.PAYLOAD, 1),
    /**
     * The literal type numbers here must match the TYPE_ constants below, which the is* checks
     * compare against.
     */
    PAYLOAD       (ENvIoTKeys.PAYLOAD, 0),
    UNDEFINED     (ENvIoTKeys.LOCAL_KEY, -1);

    private static final int TYPE_UNDEFINED   = -1;
    private static final int TYPE_JSON_OBJECT = 0;
    private static final int TYPE_JSON_ARRAY  = 1;

    private final int groupDataType;
    private final ENvIoTKeys groupKey;

    ENvIoTGroup(ENvIoTKeys groupKey, int dataType) {
        this.groupDataType = dataType;
        this.groupKey = groupKey;
    }

    public String getGroupName() {
        return groupKey.getCode();
    }

    public boolean isJSONObjectGroup() {
        return this.groupDataType == TYPE_JSON_OBJECT;
    }

    public boolean isJSONArrayGroup() {
        return this.groupDataType == TYPE_JSON_ARRAY;
    }

    public boolean isUndefined() {
        return this.groupDataType == TYPE_UNDEFINED;
    }
}
