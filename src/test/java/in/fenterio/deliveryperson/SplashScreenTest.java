/*
 * Checks that the splash screen waits about three seconds and then opens the login screen, or the
 * orders screen when the logged-in flag is set.
 */
package in.fenterio.deliveryperson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import in.fenterio.deliveryperson.Activity.OrdersActivity;
import in.fenterio.deliveryperson.Activity.SplashScreen;
import in.fenterio.deliveryperson.Utils.Constants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The server base class is not used, since the splash makes no server calls.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Nothing may have started at 2900 ms, but something must have by 3000 ms, so the delay lies
     * between those two times.
     */
    private String openedAfterSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginAfterThreeSecondsWhenNobodyIsLoggedIn() {
        // With empty preferences the flag reads as false, so MainActivity is expected.
        assertEquals(MainActivity.class.getName(), openedAfterSplash());
    }

    @Test
    public void opensOrdersWhenLoggedIn() {
        // This writes the same "mypref" file the screens read. The flag alone, without a deliverer
        // id or type, is enough to pick the orders screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .edit().putBoolean(Constants.isLoggedIn, true).commit();
        assertEquals(OrdersActivity.class.getName(), openedAfterSplash());
    }
}
