// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, served only as AARs):
// the error every ad load reports here (nothing ever fills).
package com.google.android.gms.ads;

public class LoadAdError {
}
