/*
 * Drives the login screen. Email or phone credentials go out as a getDelivererLogin form, and on a
 * 200 reply the login_info fields are saved to shared preferences and the screen finishes. C_TYPE
 * decides the next screen: BOTH opens SelectUserType with no TYPE saved, while a single type is
 * saved as TYPE and opens the orders tabs. Invalid fields and an offline device send no request. A
 * refused or failed reply saves nothing and keeps the screen open.
 */
package in.fenterio.deliveryperson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import in.fenterio.deliveryperson.Activity.OrdersActivity;
import in.fenterio.deliveryperson.Activity.SelectUserType;
import in.fenterio.deliveryperson.Utils.Constants;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ScreenTestBase {
    private MainActivity login;

    @Before
    public void openLogin() {
        // Granted before launch, because Robolectric otherwise reports the permission as denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login = launch(MainActivity.class, null);
    }

    /**
     * Sets the text directly, with no key events.
     */
    private void type(int field, String text) {
        ((TextView) login.findViewById(field)).setText(text);
    }

    private void submit(String email, String password) {
        type(R.id.username_et_login, email);
        type(R.id.password_et_login, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    private CharSequence error(int layout) {
        return ((TextInputLayout) login.findViewById(layout)).getError();
    }

    private void replyLogin(String type) {
        // Each login_info field maps to a preference key checked below. C_TYPE is spliced in per
        // test.
        reply("{'STATUS':'200','login_info':{'DPERSON_ID':'7','NAME':'Ravi','EMAIL':'ravi@example.com',"
                + "'MOBILE':'9800000001','H_ID':'10','C_TYPE':'" + type + "'}}");
    }

    @Test
    public void emailLoginStoresTheSessionAndAsksForTheOrderTypeWhenBoth() throws Exception {
        replyLogin("BOTH");
        submit("ravi@example.com", "secret");

        Map<String, String> form = nextForm();
        assertEquals("getDelivererLogin", form.get("end_point"));
        assertEquals("ravi@example.com", form.get("email"));
        assertEquals("secret", form.get("password"));
        waitUntil(login::isFinishing);
        assertEquals("7", prefs.getString(Constants.DPERSON_ID, null));
        assertEquals("10", prefs.getString(Constants.H_ID, null));
        assertEquals("9800000001", prefs.getString(Constants.mobileno, null));
        assertEquals("Ravi", prefs.getString(Constants.name, null));
        assertEquals("BOTH", prefs.getString(Constants.C_TYPE, null));
        assertTrue(prefs.getBoolean(Constants.isLoggedIn, false));
        // The password is never written to preferences.
        assertFalse(prefs.contains(Constants.paswrd));
        // TYPE stays unset for BOTH, leaving the choice to SelectUserType.
        assertNull(prefs.getString(Constants.TYPE, null));
        opened(login, SelectUserType.class);
    }

    @Test
    public void aSingleOrderTypeIsStoredAndOpensTheOrders() throws Exception {
        replyLogin("PATIENT");
        submit("ravi@example.com", "secret");

        waitUntil(login::isFinishing);
        assertEquals("PATIENT", prefs.getString(Constants.TYPE, null));
        opened(login, OrdersActivity.class);
    }

    @Test
    public void phoneLoginShowsThePhoneFieldAndSendsTheNumber() throws Exception {
        TextView toggle = login.findViewById(R.id.tv_loginphone);
        // The toggle swaps the email and phone fields and relabels itself.
        toggle.performClick();
        assertEquals(View.GONE, login.findViewById(R.id.username_til_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.username_til_phone).getVisibility());
        assertEquals("Login with email", toggle.getText().toString());

        replyLogin("CHEMIST");
        type(R.id.username_et_phone, "9800000001");
        type(R.id.password_et_login, "secret");
        login.findViewById(R.id.btn_login).performClick();
        Map<String, String> form = nextForm();
        assertEquals("9800000001", form.get("mobile"));
        // In phone mode the email field is still sent, as an empty string.
        assertEquals("", form.get("email"));

        // A second toggle restores email mode.
        toggle.performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.username_til_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.username_til_phone).getVisibility());
    }

    @Test
    public void aRefusedOrFailedLoginSaysWhyAndStoresNothing() throws Exception {
        reply("{'STATUS':'401','MESSAGE':'Invalid email or password'}");
        submit("ravi@example.com", "wrong");

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        replyError();
        // The second click reuses the typed fields. Waiting for two toasts tells the new toast
        // apart from the first.
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains(Constants.isLoggedIn));
        assertFalse(login.isFinishing());
    }

    @Test
    public void badFieldsShowErrorsAndSendNothing() {
        type(R.id.username_et_login, "ravi@example.com");
        login.findViewById(R.id.btn_login).performClick();
        // The password is checked, and an empty one is flagged.
        assertEquals("Enter Valid Password", error(R.id.password_til_login));

        type(R.id.password_et_login, "secret");
        type(R.id.username_et_login, "");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter Valid Email ID", error(R.id.username_til_login));
        // A field that now passes has its error cleared.
        assertNull(error(R.id.password_til_login));

        // A text without '@' is rejected as an email.
        type(R.id.username_et_login, "ravi.example.com");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter Valid Email ID", error(R.id.username_til_login));

        // Switches to phone mode with the phone field left empty.
        login.findViewById(R.id.tv_loginphone).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter Valid Phone Number", error(R.id.username_til_phone));
        // None of the four invalid submits reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void withoutAConnectionNothingIsSent() {
        offline();
        submit("ravi@example.com", "secret");
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
