// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads, served only as AARs).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
