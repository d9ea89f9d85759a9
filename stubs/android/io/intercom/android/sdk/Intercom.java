/*
 * Stand-in for the Intercom SDK (io.intercom.android.sdk), whose served builds clash with this
 * app's androidx 1.0 / okhttp 3 set: only the member this app calls. It keeps what it was given
 * and does nothing else. (The SDK's R class is made by aapt from the app's resources.)
 */
package io.intercom.android.sdk;

import android.app.Application;

public class Intercom {

    private static Application sApplication;
    private static String sApiKey;
    private static String sAppId;

    public static void initialize(Application application, String apiKey, String appId) {
        sApplication = application;
        sApiKey = apiKey;
        sAppId = appId;
    }
}
