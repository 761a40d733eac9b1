/*
 * Before each test a fresh MockWebServer starts on a local port, its /app/v1/ address is written
 * to the api.url system property, and the app's "mypref" preferences are opened. After each test
 * the server is shut down. A test sets up state with logIn or offline, queues replies with reply
 * or replyError, and launches a screen. It then pumps the main looper with waitUntil until the
 * result shows, and reads back each posted form, in order, with nextForm. opened follows the
 * screen to the next activity it started.
 */
package in.fenterio.deliveryperson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import in.fenterio.deliveryperson.Utils.Constants;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared set-up of the screen tests: a mock server on this machine that the api.url setting points
 * at, the app's preferences, and waits for the server's replies to reach the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected MockWebServer server;
    protected SharedPreferences prefs;

    @Before
    public void startServer() throws IOException {
        // Raising the level to WARNING drops the server's INFO messages about each request from
        // the test output.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server = new MockWebServer();
        server.start();
        // Each server gets its own port, so the property is rewritten in every set-up. Screens
        // must be launched after this for the new address to be seen.
        System.setProperty("api.url", server.url("/app/v1/").toString());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /** Queues a JSON reply, written with single quotes for readability. */
    protected void reply(String json) {
        // Every single quote becomes a double quote, so a value cannot itself hold an apostrophe;
        // {'STATUS':'200'} is served as {"STATUS":"200"}. Queued replies answer requests in the
        // order they were queued.
        server.enqueue(new MockResponse().setBody(json.replace('\'', '"')));
    }

    /** Queues an HTTP error, which has no body. */
    protected void replyError() {
        // The reply has status 500 and an empty body.
        server.enqueue(new MockResponse().setResponseCode(500));
    }

    /** The form fields of the next request that the app sent. */
    protected Map<String, String> nextForm() throws InterruptedException {
        // Waits at most five seconds and gives null on timeout, which the assertion turns into a
        // failure. Requests come back in arrival order, so each call uses up the next one.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request sent", request);
        return form(request);
    }

    protected static Map<String, String> form(RecordedRequest request) {
        Map<String, String> form = new HashMap<>();
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] parts = pair.split("=", 2);
            form.put(parts[0], URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Each round moves the main looper's clock on by 20 ms and checks the condition. This gives
     * about 10 s of looper time and at least 5 s of real sleep before the test fails.
     */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                // The extra 100 ms lets work posted just after the condition came true run before
                // the test asserts on the screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
            // The real sleep gives background threads, such as network calls to the mock server,
            // time to finish.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    protected void logIn(String type) {
        // commit() writes at once, so the deliverer id "7", the type and the logged-in flag are in
        // place before a screen is launched.
        prefs.edit().putString(Constants.DPERSON_ID, "7").putString(Constants.TYPE, type)
                .putBoolean(Constants.isLoggedIn, true).commit();
    }

    protected static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the connectivity manager reports no connection; call this
        // before launching the screen.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and visible. A null intent is
        // allowed; Robolectric then builds a default one.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the screen started, launched with the intent it was given. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a later call sees the next
        // started activity or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }
}
