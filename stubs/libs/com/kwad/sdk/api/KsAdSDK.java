// Stands in for KsAdSDK of the Kuaishou (快手) ad SDK.
// A plain stand-in that lets the app run: it needs no start and hands out the one loader.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
