// Stand-in for Google Mobile Ads (play-services-ads, not available here), under the shrunk name the app
// uses: AdListener. No ad ever loads here, so none of these is ever called.
package l.c.b.b.a;

public abstract class c_2 {
    /** onAdClosed */
    public void b() {
    }

    /** onAdFailedToLoad */
    public void c(int errorCode) {
    }

    /** onAdLeftApplication */
    public void f() {
    }

    /** onAdLoaded */
    public void g() {
    }

    /** onAdOpened */
    public void h() {
    }

    /** onAdClicked */
    public void i() {
    }
}
