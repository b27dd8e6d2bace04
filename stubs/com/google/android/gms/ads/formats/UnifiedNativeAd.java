// Stand-in for Google Mobile Ads (play-services-ads, not available here): UnifiedNativeAd (a type only).
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
}
