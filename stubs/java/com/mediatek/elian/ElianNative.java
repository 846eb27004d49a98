// Stand-in for MediaTek's com.mediatek.elian.ElianNative, the Java side of the vendor's Elian
// smart-connection JNI library (no registry serves it). The native methods stay native;
// LoadLib answers false when the library is not on this machine.
package com.mediatek.elian;

public class ElianNative {
    public static boolean LoadLib() {
        try {
            System.loadLibrary("elianjni");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    public native int InitSmartConnection(String target, String key, int sendV1, int sendV4, int sendV5);

    public native int StartSmartConnection(String ssid, String password, String custom, byte authMode);

    public native int StopSmartConnection();
}
