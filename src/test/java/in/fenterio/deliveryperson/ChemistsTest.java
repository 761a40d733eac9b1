/*
 * Covers the chemist lists. The orders screen's fifth tab lists areas from a getDelivererChemist
 * reply and opens one, and the area screen lists its chemists. The area screen also filters
 * chemists by a case-insensitive name search, reports a failed load and opens a map for a
 * chemist's location. Every test logs in with user type CHEMIST first, then feeds JSON replies and
 * checks both the sent form fields and the rows shown.
 */
package in.fenterio.deliveryperson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import in.fenterio.deliveryperson.Activity.AreaWiseChemist;
import in.fenterio.deliveryperson.Activity.OrdersActivity;

import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChemistsTest extends ScreenTestBase {
    /**
     * Set by openArea or directly by a test before use.
     */
    private AreaWiseChemist area;
    /**
     * Only set by openArea, so tests that read rows must call it first.
     */
    private RecyclerView list;

    @Before
    public void logIn() {
        logIn("CHEMIST");
    }

    private void openArea() throws InterruptedException {
        // Three chemists, where the first and third names contain "City" and the second does not.
        // The search below therefore narrows three rows to two.
        reply("{'STATUS':'200','chemist_info':["
                + "{'ACCOUNT_ID':'101','NAME':'City Chemist','ADDRESS':'12 Main Rd','LANDMARK':'Near bus stand','POSTAL_CODE':'411001','LATITUDE':'18.5204','LONGITUDE':'73.8567'},"
                + "{'ACCOUNT_ID':'102','NAME':'Care Pharmacy','ADDRESS':'4 FC Rd','LANDMARK':'Opp. college','POSTAL_CODE':'411004','LATITUDE':'18.5236','LONGITUDE':'73.8478'},"
                + "{'ACCOUNT_ID':'104','NAME':'City Care','ADDRESS':'2 MG Rd','LANDMARK':'Corner','POSTAL_CODE':'411001','LATITUDE':'18.51','LONGITUDE':'73.87'}]}");
        // The area id travels in the extra keyed "areano." with its trailing dot. The load request
        // echoes it as address_id.
        area = launch(AreaWiseChemist.class, new Intent(RuntimeEnvironment.getApplication(), AreaWiseChemist.class).putExtra("areano.", "1"));
        list = area.findViewById(R.id.rv_areachemist);
        // Waits until all three rows are bound, since the tests read rows by index.
        waitUntil(() -> list.getChildCount() == 3);
    }

    private SearchView search() {
        Menu menu = ((Toolbar) area.findViewById(R.id.toolbar)).getMenu();
        // The search box is the action view of a toolbar menu item, not a view in the layout.
        return (SearchView) menu.findItem(R.id.actionnewsearch).getActionView();
    }

    private String name(int row) {
        return text(list.getChildAt(row), R.id.name);
    }

    @Test
    public void theNearbyTabListsTheAreasAndOpensOne() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // One dispatcher serves every request. The area list gets two areas, and any other
                // end point, such as an order tab loading alongside, gets a 401.
                boolean areas = form(request).get("end_point").equals("getDelivererChemist");
                // JSON is written with single quotes for readability and converted to double
                // quotes before sending.
                return new MockResponse().setBody((areas ? "{'STATUS':'200','area_info':["
                        + "{'GDPA_ID':'1','LOCALITY':'Shivaji Nagar','CITY':'Pune','STATE':'Maharashtra'},"
                        + "{'GDPA_ID':'2','LOCALITY':'College Rd','CITY':'Nashik','STATE':'Maharashtra'}]}"
                        : "{'STATUS':'401'}").replace('\'', '"'));
            }
        });
        OrdersActivity orders = launch(OrdersActivity.class, null);
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(4);
        RecyclerView areas = orders.findViewById(R.id.rv_chemist);
        waitUntil(() -> areas.getChildCount() == 2);
        View second = areas.getChildAt(1);
        assertEquals("College Rd", text(second, R.id.locality));
        assertEquals("Nashik", text(second, R.id.city));
        // The row click must start the area screen with that row's GDPA_ID, which is 2 for the
        // second area.
        second.performClick();
        Intent opened = shadowOf(orders).getNextStartedActivity();
        assertEquals(AreaWiseChemist.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("areano."));
    }

    @Test
    public void anAreasChemistsAreListedAndSearchedByName() throws Exception {
        openArea();
        Map<String, String> asked = nextForm();
        assertEquals("getDelivererChemist", asked.get("end_point"));
        // The test expects the deliverer id 7 that the login setup leaves behind.
        assertEquals("7", asked.get("emp_id"));
        assertEquals("1", asked.get("address_id"));
        assertEquals("Care Pharmacy", name(1));
        assertEquals("Opp. college", text(list.getChildAt(1), R.id.landmark));

        SearchView search = search();
        // A mixed-case query still matches both "City" names, so the filter ignores case. Passing
        // false means no submit is needed; the text change alone filters.
        search.setQuery("cITy", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("City Chemist", name(0));
        assertEquals("City Care", name(1));
        // Clearing the query restores all three rows in their original order.
        search.setQuery("", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Care Pharmacy", name(1));
    }

    @Test
    public void aFailedAreaLoadSaysSoAndTheSearchFindsNothing() throws Exception {
        replyError();
        area = launch(AreaWiseChemist.class, new Intent(RuntimeEnvironment.getApplication(), AreaWiseChemist.class).putExtra("areano.", "1"));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something Went Wrong!!", ShadowToast.getTextOfLatestToast());
        search().setQuery("city", false);
        // With nothing loaded, the list never gets an adapter, and searching does not attach one
        // or throw.
        assertNull(((RecyclerView) area.findViewById(R.id.rv_areachemist)).getAdapter());
    }

    @Test
    public void aChemistsLocationOpensTheMap() throws Exception {
        openArea();
        // Only the location area of the second row is clicked, not the whole row.
        list.getChildAt(1).findViewById(R.id.ll_location).performClick();
        Intent map = shadowOf(area).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        // The reply sends coordinates as strings, but they arrive here as double extras.
        // assertEquals on doubles needs a delta.
        assertEquals(18.5236, map.getDoubleExtra("LATITUDE", 0), 1e-9);
        assertEquals(73.8478, map.getDoubleExtra("LONGITUDE", 0), 1e-9);
        assertEquals("Care Pharmacy", map.getStringExtra("NAME"));
        // Launching the map intent shows that MapsActivity inflates with a fragment in R.id.map.
        assertNotNull(launch(MapsActivity.class, map).getSupportFragmentManager().findFragmentById(R.id.map));
    }
}
