/*
 * JNI entry points implemented in the native libraries that GameActivity loads in its static
 * block; they pass device, version and network state into native code.
 */
package com.tencent.west;

public class Native {
    public static native void OnResume();
    public static native void OnPause();
    public static native void SetSystemVersion(String szVersion);
    public static native void SetHardwareModel(String szModel);
    public static native void SetAppVersion(String szVersion);
    public static native void SetNetworkState(int nState);
    public static native void SetWritablePath(String WritePath);
}
