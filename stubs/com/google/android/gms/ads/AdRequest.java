/*
 * Stand-in for Google Mobile Ads' AdRequest: a request carries nothing, since the AdView stand-in
 * fetches no ad.
 */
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
