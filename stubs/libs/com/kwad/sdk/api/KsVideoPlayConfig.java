// Stands in for KsVideoPlayConfig of the Kuaishou (快手) ad SDK, the play options of a video.
// A plain stand-in that lets the app run: the app passes null, which means the default play.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}
