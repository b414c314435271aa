/*
 * Base class for the Robolectric tests. Each test gets a fresh OrderingServer serving the sample
 * data, and the app finds it through the pej.server system property. The helpers build
 * MainActivity, store a session, reach the pager's adapter and pump the main looper while waiting
 * for asynchronous answers.
 */
package se.belvato;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import se.evvinor.pej.R;
import stubs.OrderingServer;

/** Starts the server replacement with the sample data, and the app against it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected OrderingServer server;

    @Before
    public void startServer() throws Exception {
        server = OrderingServer.start("stubs/sample-data.json");
        // Set before any activity starts so that Constants.getServer returns this server's url.
        System.setProperty("pej.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void signIn() {
        // Writes the session straight into storage with the same token and name that a real login
        // against the sample data produces.
        Session.save(RuntimeEnvironment.getApplication(), "sample-customer-token", "Eleni Papadopoulou");
    }

    protected static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One idle runs the main-thread work posted during setup; answers from the server still
        // need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static MainPagerAdapter pages(MainActivity activity) {
        return (MainPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
    }

    /** Runs the main looper until done holds, as the server's answers come in. */
    protected static void waitFor(BooleanSupplier done) {
        // The wait is capped at 10 seconds. Sleeping 10 ms and then idling the main looper on each
        // pass lets callbacks posted from other threads run.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
