// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.arutils.utils;

public class Insta360Log {

    private static boolean sEnabled;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }
}
