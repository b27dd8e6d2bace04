package testutil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import QuaviRel.RoomDataBase;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Runs the app's background work and main looper together, as a device does, for the job tests. */
public final class AppRun {
    private AppRun() {}

    /** Lets background threads work for about ms of real time while the main looper runs its messages and clock. */
    public static void run(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * Runs the app until the condition holds (at most about 10 s), then asserts it. Until then, a condition that
     * throws (say, on a view not yet bound) counts as not holding yet.
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !holds(condition); i++) {
            run(50);
        }
        assertTrue(condition.call());
    }

    private static boolean holds(Callable<Boolean> condition) {
        try {
            return condition.call();
        } catch (Exception e) {
            return false;
        }
    }

    /** Room refuses queries on the main thread, so the tests' synchronous reads run on another one. */
    public static <T> T inBackground(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    /**
     * Closes the database after a test, so the next one opens its own file. Lifecycle keeps the first
     * Application in its view-model factory for the life of the process; a new process (the next test)
     * starts without it.
     */
    public static void reset() {
        RoomDataBase.closeDatabase();
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
