/*
 * Runs under Robolectric as a single JUnit method that walks the app from its launch screen to the
 * first screen that starts nothing further, then dumps that screen's visible text. Each step runs
 * the main looper for three virtual seconds and then takes the current activity's next started
 * intent. The server is stopped in finally even when a step throws.
 */
package in.fenterio.deliveryperson;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import in.fenterio.deliveryperson.Activity.SplashScreen;

import java.net.URL;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The start, not a test: starts the stand-in server at the api.url setting, launches SplashScreen
 * as a phone would, follows each activity that it starts and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The api.url system property must be set, and only its port is used. A URL without an
        // explicit port yields -1.
        StubServer server = StubServer.start(new URL(System.getProperty("api.url")).getPort(), Paths.get("stubs/seed.json"));
        try {
            Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
            Intent next;
            while (true) {
                // Advances the virtual clock three seconds, running any posted or delayed
                // main-thread work before the check.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                // The intent is consumed here, so each started activity is followed once. Null
                // means nothing new was started within the wait.
                next = shadowOf(screen).getNextStartedActivity();
                if (next == null) break;
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Passing the same intent hands its extras to the next screen.
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Checked first because a TextInputLayout is not a TextView. Its hint prints in brackets,
        // and its inner edit field is still visited below as a child.
        if (view instanceof TextInputLayout) {
            System.out.println("  [" + ((TextInputLayout) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth-first, in child order, so output follows the layout's top-to-bottom nesting.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
