/*
 * Tests the tabbed orders screen end to end. Each of the four order tabs posts getDelivererOrders
 * with its status and the user type, and shows each group as a row labelled differently for
 * PATIENT and CHEMIST users. A row opens the group screen with a lower-case mode. Other tests
 * cover a 401 reply, no connection, HTTP and connection failures on every page, and a failure that
 * arrives after the screen is destroyed. The helpers reach a page's views through the tag that
 * FragmentPagerAdapter gives its fragment.
 */
package in.fenterio.deliveryperson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.fenterio.deliveryperson.Activity.HistoryDetails;
import in.fenterio.deliveryperson.Activity.OrdersActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class OrdersTest extends ScreenTestBase {
    private OrdersActivity orders;

    /** Answers each order tab with one group named after the status asked for, and the areas with none. */
    private void serveGroups() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String status = form(request).get("status");
                // Requests without a status field, such as the area list, get a 401.
                if (status == null) {
                    return new MockResponse().setBody("{\"STATUS\":\"401\"}");
                }
                // The chemist name carries the status asked for, so each tab's row can be told
                // apart.
                return new MockResponse().setBody(("{'STATUS':'200','order_info':[{'CHEMIST_ID':'101','ORG_ID':'301',"
                        + "'CHEMIST_NAME':'Chemist " + status + "','CHEMIST_ADDRESS':'12 Main Rd','CHEMIST_POSTAL_CODE':'411001',"
                        + "'STOCKIST_NAME':'Om Distributors','STOCKIST_ADDRESS':'7 Market Yard','STOCKIST_POSTAL_CODE':'411037',"
                        + "'PATIENT_NAME':'Meena','PATIENT_ADDRESS':'5 Lane 3','PATIENT_POSTAL_CODE':'411038'}]}").replace('\'', '"'));
            }
        });
    }

    /** Answers every request with the same reply. */
    private void answerAll(MockResponse reply) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The same MockResponse object is returned for every request.
                return reply;
            }
        });
    }

    private View tab(int position) {
        // FragmentPagerAdapter tags fragments as "android:switcher:<pager id>:<position>". If the
        // page has not been created yet, findFragmentByTag returns null and getView throws.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private View firstRow(int position) throws InterruptedException {
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(position);
        // Every order tab uses the same list id.
        RecyclerView list = tab(position).findViewById(R.id.rv_pendingorder);
        waitUntil(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void eachTabAsksForItsStatusAndItsRowsOpenTheGroup() throws Exception {
        logIn("PATIENT");
        serveGroups();
        orders = launch(OrdersActivity.class, null);
        TabLayout tabs = orders.findViewById(R.id.tabs);
        String[] titles = {"Pending", "Accepted", "Dispatched", "Delivered", "Nearby Chemists"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // DISPACHED is spelled this way in the request, and the modes are the lower-case forms.
        String[] statuses = {"PENDING", "ACCEPTED", "DISPACHED", "DELIVERED"};
        String[] modes = {"pending", "accepted", "dispached", "delivered"};
        for (int i = 0; i < statuses.length; i++) {
            View row = firstRow(i);
            assertEquals("Chemist " + statuses[i], text(row, R.id.stk_name));
            assertEquals("Meena", text(row, R.id.chm_name));
            // For PATIENT users the row puts the patient in chm_name under a "Patient name" label
            // and the chemist in stk_name. The address is joined to the postal code with a space.
            assertEquals("Patient name", text(row, R.id.txt_chmname));
            assertEquals("5 Lane 3 411038", text(row, R.id.chm_address));
            row.performClick();
            // The intent is consumed, so each loop pass sees only its own row's click.
            Intent group = shadowOf(orders).getNextStartedActivity();
            assertEquals(HistoryDetails.class.getName(), group.getComponent().getClassName());
            assertEquals(modes[i], group.getStringExtra("type"));
            assertEquals("Meena", group.getStringExtra("toname"));
            assertEquals("Chemist " + statuses[i], group.getStringExtra("fromname"));
            assertEquals("301", group.getStringExtra("orgid"));
            assertEquals("PATIENT", group.getStringExtra("custtype"));
        }
        Set<String> asked = new HashSet<>();
        // Drains every recorded request without waiting. The area request made for the fifth page
        // is skipped by end point, and each order load adds its status to the set.
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            Map<String, String> form = form(request);
            if (form.get("end_point").equals("getDelivererOrders")) {
                assertEquals("7", form.get("emp_id"));
                assertEquals("PATIENT", form.get("type"));
                asked.add(form.get("status"));
            }
        }
        // Each of the four statuses must have been asked at least once, and nothing else.
        assertEquals(Set.of(statuses), asked);
    }

    @Test
    public void chemistRowsNameTheStockistAndTheChemist() throws Exception {
        logIn("CHEMIST");
        serveGroups();
        orders = launch(OrdersActivity.class, null);
        View row = firstRow(0);
        // For CHEMIST users stk_name shows the stockist and chm_name the chemist.
        assertEquals("Om Distributors", text(row, R.id.stk_name));
        assertEquals("Stockist name", text(row, R.id.txt_stockname));
        assertEquals("Chemist PENDING", text(row, R.id.chm_name));
        row.performClick();
        Intent group = shadowOf(orders).getNextStartedActivity();
        assertEquals("Chemist PENDING", group.getStringExtra("toname"));
        assertEquals("Om Distributors", group.getStringExtra("fromname"));
        // The address and postal code are joined with a space.
        assertEquals("7 Market Yard 411037", group.getStringExtra("fromaddress"));
        assertEquals("101", group.getStringExtra("chmid"));
    }

    @Test
    public void aRefusedTabShowsNoOrders() throws Exception {
        logIn("CHEMIST");
        answerAll(new MockResponse().setBody("{\"STATUS\":\"401\",\"MESSAGE\":\"No orders found\"}"));
        orders = launch(OrdersActivity.class, null);
        View pending = tab(0);
        waitUntil(() -> pending.findViewById(R.id.iv_noorders).getVisibility() == View.VISIBLE);
        ImageView image = pending.findViewById(R.id.iv_noorders);
        // A 401 shows the order-history image, while the offline test below expects the
        // no-internet one.
        assertEquals(R.drawable.orderhistory, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tv_nopendingorders).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.shimmer).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.llorder).getVisibility());
    }

    @Test
    public void withoutAConnectionTheTabShowsNoInternet() {
        logIn("CHEMIST");
        offline();
        // Checked right after launch with no wait, because nothing is sent when offline.
        orders = launch(OrdersActivity.class, null);
        View pending = tab(0);
        ImageView image = pending.findViewById(R.id.iv_noorders);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(R.drawable.nointernet, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, pending.findViewById(R.id.llorder).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.shimmer).getVisibility());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aFailedLoadStopsTheShimmerAndSaysSoOnEveryTab() throws Exception {
        logIn("CHEMIST");
        answerAll(new MockResponse().setResponseCode(500));
        orders = launch(OrdersActivity.class, null);
        // All five pages, including Nearby Chemists, stop the shimmer and toast the exception text
        // after a fixed prefix.
        for (int i = 0; i < 5; i++) {
            ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(i);
            View shimmer = tab(i).findViewById(R.id.shimmer);
            waitUntil(() -> shimmer.getVisibility() == View.GONE);
            assertEquals("Something went wrong!!!!  retrofit2.HttpException: HTTP 500 Server Error", ShadowToast.getTextOfLatestToast());
        }

        // With the server shut down, the failure becomes a ConnectException.
        server.shutdown();
        orders = launch(OrdersActivity.class, null);
        View shimmer = tab(0).findViewById(R.id.shimmer);
        waitUntil(() -> shimmer.getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong!!!!  java.net.ConnectException"));
    }

    @Test
    public void aFailureAfterTheOrdersWereLeftIsDropped() throws Exception {
        logIn("CHEMIST");
        // Holds every reply until the screen has been destroyed.
        CountDownLatch left = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                left.await();
                // Dropping the connection at once makes the in-flight call fail with an IO error.
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            }
        });
        ActivityController<OrdersActivity> screen = Robolectric.buildActivity(OrdersActivity.class).setup();
        // The screen is fully torn down before any failure can arrive.
        screen.pause().stop().destroy();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs pending main-thread work so the page loads are sent.
        main.idle();
        left.countDown();
        // Polls up to 500 × 10 ms = 5 s and stops as soon as the failure callback is posted to the
        // main looper.
        for (int i = 0; i < 500 && main.isIdle(); i++) {
            Thread.sleep(10);
        }
        // Gives the other pages' failures 200 ms more to arrive before running them.
        Thread.sleep(200);
        main.idle();
        // Failures that arrive after destroy must show no toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
