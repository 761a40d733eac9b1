/*
 * Checks that tapping the chemist or patient image stores that type and moves on to the orders
 * screen, and that back asks for confirmation before exiting.
 */
package in.fenterio.deliveryperson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import in.fenterio.deliveryperson.Activity.OrdersActivity;
import in.fenterio.deliveryperson.Activity.SelectUserType;
import in.fenterio.deliveryperson.Utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SelectUserTypeTest extends ScreenTestBase {

    @Test
    public void eachChoiceIsStoredAndOpensTheOrders() {
        // A null intent is enough because this screen is launched with no extras.
        SelectUserType select = launch(SelectUserType.class, null);
        select.findViewById(R.id.chemist_iv).performClick();
        assertEquals("CHEMIST", prefs.getString(Constants.TYPE, null));
        assertTrue(select.isFinishing());
        // Launching the started intent also checks that OrdersActivity can open with what the
        // screen put in it.
        opened(select, OrdersActivity.class);

        // The preferences carry over within the test, so the PATIENT check below proves the
        // earlier CHEMIST value was overwritten.
        select = launch(SelectUserType.class, null);
        select.findViewById(R.id.patient_iv).performClick();
        assertEquals("PATIENT", prefs.getString(Constants.TYPE, null));
        opened(select, OrdersActivity.class);
    }

    @Test
    public void backAsksBeforeItExits() {
        SelectUserType select = launch(SelectUserType.class, null);
        select.findViewById(R.id.backbtn).performClick();
        // getLatestDialog gives the last dialog shown, so it is the one the back button just
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Application Exit", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs any work posted by the button before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(select.isFinishing());

        // The system back key must raise the same dialog; this time the positive button confirms
        // and the screen finishes.
        select.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(select.isFinishing());
    }
}
