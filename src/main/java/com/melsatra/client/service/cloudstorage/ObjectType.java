/*
 * Object kinds, each with a numeric code.
 */
package com.melsatra.client.service.cloudstorage;

enum ObjectType {
    IMAGE(1),
    NVT3(2),
    ;
    private final int type;
    ObjectType(int type) {
        this.type = type;
    }
    public int getCode() {
        return type;
    }
    /**
     * Code 1 gives IMAGE, while 2 and every other code give NVT3.
     */
    public static ObjectType parse(int code) {
        switch (code) {
            case 1:
                return IMAGE;
            case 2:
            default:
                return NVT3;
        }
    }
}
