// Stand-in for Google Mobile Ads' AdRequest (play-services-ads, served only as AARs): an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
