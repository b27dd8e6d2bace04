package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Views of activity_home, the pager layout of the home screen. ActivityHome looks them up.
 */
public final class HomeBinding {

    public final LinearLayout mainLayout;
    public final ImageView removeAdsBtn;
    public final ImageView settingsBtn;
    public final RelativeLayout topLayout;
    public final ViewPager viewPager;

    /**
     * rootView and mainLayout are the same layout root.
     */
    public HomeBinding(
            final LinearLayout rootView,
            final LinearLayout mainLayout,
            final ImageView removeAdsBtn,
            final ImageView settingsBtn,
            final RelativeLayout topLayout,
            final ViewPager viewPager
    ) {
        this.mainLayout = mainLayout;
        this.removeAdsBtn = removeAdsBtn;
        this.settingsBtn = settingsBtn;
        this.topLayout = topLayout;
        this.viewPager = viewPager;
    }
}
