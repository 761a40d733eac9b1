/*
 * Exercises the order-group screen. It loads a group's orders with getDelivererOrders and chooses
 * its four action buttons from the intent's type mode and the orders' payment status. An action
 * posts setDelivererOrderAction with every loaded order id joined by '^' and a status word. On
 * success or server error the screen closes, while a refused action toasts the server's message,
 * and a failed load leaves no ids to send. The helpers open a two-order group, check button
 * visibility, and run one action end to end.
 */
package in.fenterio.deliveryperson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.fenterio.deliveryperson.Activity.HistoryDetails;
import in.fenterio.deliveryperson.Activity.OrderIdWiseDetails;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HistoryDetailsTest extends ScreenTestBase {
    private HistoryDetails group;

    @Before
    public void logIn() {
        logIn("CHEMIST");
    }

    /** Opens a group of two orders in the given mode, as an order row does; gives the fields it sent. */
    private Map<String, String> open(String mode, String payment) throws InterruptedException {
        // Both orders share one payment status, which together with the mode decides which buttons
        // show.
        reply("{'STATUS':'200','chemist_info':{'CHEMIST_ID':'101'},'stockist_info':{'ORG_ID':'201'},'order_info':["
                + "{'ORDER_ID':'5001','CREATED':'2026-12-01','PAYMENT_STATUS':'" + payment + "','DELIVERED_DATE':'2026-12-05'},"
                + "{'ORDER_ID':'5002','CREATED':'2026-12-02','PAYMENT_STATUS':'" + payment + "','DELIVERED_DATE':'2026-12-06'}]}");
        group = launch(HistoryDetails.class, intent(mode));
        RecyclerView list = group.findViewById(R.id.rv_orders);
        waitUntil(() -> list.getChildCount() == 2);
        // Read only after the rows appear, so the load request has already been sent.
        return nextForm();
    }

    /** The intent of an order row for a group in the given mode. */
    private static Intent intent(String mode) {
        // The extras mirror what an order row sends. chmid, orgid and custtype become chm_id,
        // org_id and type in the load request, and the names fill the two cards.
        return new Intent(RuntimeEnvironment.getApplication(), HistoryDetails.class)
                .putExtra("type", mode).putExtra("chmid", "101").putExtra("orgid", "201")
                .putExtra("toname", "City Chemist").putExtra("toaddress", "12 Main Rd 411001")
                .putExtra("fromname", "Om Distributors").putExtra("fromaddress", "7 Market Yard 411037")
                .putExtra("custtype", "CHEMIST");
    }

    private int shown(int id) {
        return group.findViewById(id).getVisibility();
    }

    /**
     * Each argument is a View visibility constant, in the order accept, reject, delivered, collect
     * cash.
     */
    private void assertButtons(int accept, int reject, int delivered, int collect) {
        assertEquals(accept, shown(R.id.acceptbtn));
        assertEquals(reject, shown(R.id.rejectbtn));
        assertEquals(delivered, shown(R.id.deliveredbtn));
        assertEquals(collect, shown(R.id.collectcashbtn));
    }

    /**
     * Sets a success reply before the click so the action request receives it. Returns the sent
     * form once the screen is finishing.
     */
    private Map<String, String> act(int button) throws InterruptedException {
        reply("{'STATUS':'200','MESSAGE':'Done'}");
        group.findViewById(button).performClick();
        Map<String, String> form = nextForm();
        waitUntil(group::isFinishing);
        return form;
    }

    @Test
    public void acceptingAPendingGroupSendsAllItsOrdersAndCloses() throws Exception {
        Map<String, String> asked = open("pending", "PENDING");
        // In pending mode with unpaid orders, only accept and reject show.
        assertButtons(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        assertEquals("City Chemist", ((TextView) group.findViewById(R.id.chem_name)).getText().toString());
        assertEquals("Om Distributors", ((TextView) group.findViewById(R.id.stock_name)).getText().toString());
        assertEquals("101", ((TextView) group.findViewById(R.id.tv_chmid)).getText().toString());

        assertEquals("getDelivererOrders", asked.get("end_point"));
        assertEquals("7", asked.get("emp_id"));
        assertEquals("101", asked.get("chm_id"));
        assertEquals("201", asked.get("org_id"));
        assertEquals("PENDING", asked.get("status"));
        assertEquals("CHEMIST", asked.get("type"));

        reply("{'STATUS':'200','MESSAGE':'Order 5001, 5002 accepted'}");
        group.findViewById(R.id.acceptbtn).performClick();
        Map<String, String> action = nextForm();
        assertEquals("setDelivererOrderAction", action.get("end_point"));
        assertEquals("7", action.get("emp_id"));
        // Both loaded ids are joined by '^' in list order.
        assertEquals("5001^5002", action.get("order_id"));
        assertEquals("ACCEPTED", action.get("status"));
        waitUntil(group::isFinishing);
        // The toast repeats the reply's MESSAGE word for word.
        assertEquals("Order 5001, 5002 accepted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachStatusOffersItsOwnActions() throws Exception {
        open("pending", "PENDING");
        // Each open call launches a fresh screen, so the finished one from the previous step is
        // left behind.
        assertEquals("REJECTED", act(R.id.rejectbtn).get("status"));

        // Accepted mode offers no action.
        open("accepted", "PENDING");
        assertButtons(View.GONE, View.GONE, View.GONE, View.GONE);

        // The mode is spelled "dispached", as the orders tab sends it. With unpaid orders only
        // collect cash shows, and it sends the lower-case status "cashcollected".
        open("dispached", "PENDING");
        assertButtons(View.GONE, View.GONE, View.GONE, View.VISIBLE);
        assertEquals("cashcollected", act(R.id.collectcashbtn).get("status"));

        // Once paid, the same mode swaps collect cash for delivered.
        open("dispached", "PAID");
        assertButtons(View.GONE, View.GONE, View.VISIBLE, View.GONE);
        assertEquals("DELIVERED", act(R.id.deliveredbtn).get("status"));

        open("delivered", "PAID");
        assertButtons(View.GONE, View.GONE, View.GONE, View.GONE);
        // Delivered mode reveals each row's delivery-date line filled from DELIVERED_DATE.
        View row = ((RecyclerView) group.findViewById(R.id.rv_orders)).getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_deldate).getVisibility());
        assertEquals("2026-12-06", text(row, R.id.deliverydate));
    }

    @Test
    public void aRefusedActionShowsTheServersMessage() throws Exception {
        open("pending", "PENDING");
        // A 401 reply toasts its MESSAGE.
        reply("{'STATUS':'401','MESSAGE':'Order 5001 is not assigned to you'}");
        group.findViewById(R.id.acceptbtn).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Order 5001 is not assigned to you", ShadowToast.getTextOfLatestToast());

        open("pending", "PENDING");
        // A failed action also toasts "Server Error" but still closes the screen.
        replyError();
        group.findViewById(R.id.acceptbtn).performClick();
        waitUntil(group::isFinishing);
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadSaysWhyAndLeavesNothingToSend() throws Exception {
        replyError();
        group = launch(HistoryDetails.class, intent("pending"));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
        // Consumes the failed load request. takeRequest then sees only what the button sends, and
        // nothing arrives within 500 ms because no ids were loaded.
        nextForm();
        group.findViewById(R.id.acceptbtn).performClick();
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));

        // With the server shut down the connection is refused, and the second toast of this test
        // carries the exception's text.
        server.shutdown();
        group = launch(HistoryDetails.class, intent("pending"));
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.net.ConnectException"));
    }

    @Test
    public void aDispatchedGroupWithNoOrdersLeavesTheDeliveredButton() throws Exception {
        reply("{'STATUS':'200','order_info':[]}");
        group = launch(HistoryDetails.class, intent("dispached"));
        // The reply has no chemist_info, so the shown 101 comes from the intent's chmid extra.
        waitUntil(() -> text(group.getWindow().getDecorView(), R.id.tv_chmid).equals("101"));
        // An empty dispatched group shows the delivered button, as a paid one does.
        assertButtons(View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    @Test
    public void anOrderRowOpensItsLines() throws Exception {
        open("pending", "PENDING");
        View row = ((RecyclerView) group.findViewById(R.id.rv_orders)).getChildAt(1);
        // Rows outside delivered mode hide the delivery-date line.
        assertEquals(View.GONE, row.findViewById(R.id.ll_deldate).getVisibility());
        assertEquals("5002", text(row, R.id.ordid));
        // A row click opens that order's lines, passing on its id and the group's ids, names and
        // customer type.
        row.performClick();
        Intent lines = shadowOf(group).getNextStartedActivity();
        assertEquals(OrderIdWiseDetails.class.getName(), lines.getComponent().getClassName());
        assertEquals("5002", lines.getStringExtra("orderid"));
        assertEquals("101", lines.getStringExtra("chemid"));
        assertEquals("201", lines.getStringExtra("stockid"));
        assertEquals("PENDING", lines.getStringExtra("status"));
        assertEquals("City Chemist", lines.getStringExtra("toname"));
        assertEquals("CHEMIST", lines.getStringExtra("custtype"));
    }

    @Test
    public void theCardsFoldOpenOneAtATime() throws Exception {
        open("accepted", "PENDING");
        // The two cards fold like an accordion, and each click also swaps the card's arrow
        // drawable.
        group.findViewById(R.id.cv_chemist).performClick();
        assertEquals(View.VISIBLE, shown(R.id.ll_chemistdetails));
        ImageView chemistArrow = group.findViewById(R.id.iv_chmarrow);
        assertEquals(R.drawable.uparrow, shadowOf(chemistArrow.getDrawable()).getCreatedFromResId());

        // Opening the stockist card folds the chemist card and resets its arrow.
        group.findViewById(R.id.cv_stockist).performClick();
        assertEquals(View.VISIBLE, shown(R.id.ll_stockistdetails));
        assertEquals(View.GONE, shown(R.id.ll_chemistdetails));
        assertEquals(R.drawable.downarrow, shadowOf(chemistArrow.getDrawable()).getCreatedFromResId());

        // A second click on the open card folds it again.
        group.findViewById(R.id.cv_stockist).performClick();
        assertEquals(View.GONE, shown(R.id.ll_stockistdetails));
    }
}
