// Stand-in for Google Mobile Ads (play-services-ads, not available here), under the shrunk name the app
// uses: UnifiedNativeAd (a type only).
package l.c.b.b.a.u;

public class j_2 {
}
