// Stands in for KsScene of the Kuaishou (快手) ad SDK: the ad position a load asks for.
// A plain stand-in that lets the app run: every position gets the same stand-in ad, so the id is not kept.
package com.kwad.sdk.api;

public class KsScene {

    private KsScene() {
    }

    public static class Builder {

        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
