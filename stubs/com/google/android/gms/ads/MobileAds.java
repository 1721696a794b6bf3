/*
 * Stand-in for Google Mobile Ads' MobileAds: ads are an outside service, so starting it does nothing
 * and no network call is made.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
