package com.melsatra.client.ui.device.add;

/**
 * One name offered on the naming page; position is the adapter row it was last bound to.
 */
public class DeviceNameItem {
    private String name;
    /**
     * -1 until the item is bound to an adapter row.
     */
    private int position = -1;

    public DeviceNameItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
