import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.run;

/**
 * The start, not a test: runs the app in its host, Robolectric, the way the manifest declares it.
 * It builds the launcher activity, lets its background work and the splash delay run, follows the
 * activity it starts to the home screen and prints what home shows: the habits and their progress.
 * Run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    static final String HOME = "com.rennenia.ActivityHome";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        while (!activity.getClass().getName().equals(HOME)) {
            activity = launch(nextStarted(activity));
        }
        // Home loads its habits and their days in the background: wait until what it shows holds still.
        String shown = show(activity);
        for (int still = 0, round = 0; still < 20 && round < 600; round++) {
            run(100);
            String now = show(activity);
            still = now.equals(shown) ? still + 1 : 0;
            shown = now;
        }
        System.out.println(activity.getClass().getSimpleName() + " shows:\n" + shown);
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the activity this one starts, once its work and delays have run. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int round = 0; round < 600; round++) {
            run(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        throw new IllegalStateException(activity.getClass().getName() + " started no activity");
    }

    /** The texts and progress bars on screen, one a line; each row of a list or page of a pager starts with "- ". */
    static String show(Activity activity) {
        StringBuilder out = new StringBuilder();
        show(activity.getWindow().getDecorView(), "", new boolean[]{false}, out);
        return out.toString();
    }

    static void show(View view, String indent, boolean[] first, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String content = view instanceof TextView ? ((TextView) view).getText().toString()
                : view instanceof ProgressBar ? ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax() : "";
        if (!content.isEmpty()) {
            out.append(indent).append(first[0] ? "- " : "  ").append(content).append('\n');
            first[0] = false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean list = group instanceof RecyclerView || group instanceof ViewPager;
            for (int i = 0; i < group.getChildCount(); i++) {
                show(group.getChildAt(i), list ? indent + "  " : indent, list ? new boolean[]{true} : first, out);
            }
        }
    }
}
