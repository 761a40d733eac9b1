/*
 * Checks the single-order screen. It loads one order's lines with getDelivererOrders using the
 * intent's order id, ids, status and customer type. It fills its header from the intent and the
 * reply's total_price block and shows one row per order_info entry. A failed load shows a toast
 * instead.
 */
package in.fenterio.deliveryperson;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.fenterio.deliveryperson.Activity.OrderIdWiseDetails;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OrderIdWiseDetailsTest extends ScreenTestBase {
    /** The intent of an order line row in a patient's pending group. */
    private static Intent intent() {
        // A patient order: toname fills the header name, and stockid is sent as org_id.
        return new Intent(RuntimeEnvironment.getApplication(), OrderIdWiseDetails.class)
                .putExtra("chemid", "101").putExtra("stockid", "301").putExtra("orderid", "5001")
                .putExtra("status", "PENDING").putExtra("toname", "Meena").putExtra("toaddress", "5 Lane 3 411038")
                .putExtra("custtype", "PATIENT");
    }

    @Test
    public void showsTheOrdersLinesAndTotals() throws Exception {
        logIn("PATIENT");
        // The figures agree: line taxes 2.40 + 27.00 = 29.40 and line totals 22.40 + 252.00 =
        // 274.40 match total_price. The expected texts hold whether the screen echoes or sums
        // them.
        reply("{'STATUS':'200','chemist_info':{'CHEMIST_ID':'101'},'stockist_info':{'ORG_ID':'301'},"
                + "'total_price':{'PRICE':'245.00','TAX_VALUE':'29.40','TOTAL_PRICE':'274.40','PAYMENT_STATUS':'PENDING'},"
                + "'order_info':[{'ORDER_ID':'5001','CREATED':'2026-12-01','PRODUCT_NAME':'Paracetamol 500mg','ORDER_QUANTITY':'10',"
                + "'UNIT_PRICE':'2.00','TAX_NAME':'GST','TAX_PERC':'12','TAX_VALUE':'2.40','TOTAL_PRICE':'22.40'},"
                + "{'ORDER_ID':'5001','CREATED':'2026-12-01','PRODUCT_NAME':'Cough Syrup 100ml','ORDER_QUANTITY':'5',"
                + "'UNIT_PRICE':'45.00','TAX_NAME':'GST','TAX_PERC':'12','TAX_VALUE':'27.00','TOTAL_PRICE':'252.00'}]}");
        Activity order = launch(OrderIdWiseDetails.class, intent());
        View screen = order.getWindow().getDecorView();
        RecyclerView lines = order.findViewById(R.id.rv_products);
        waitUntil(() -> lines.getChildCount() == 2);

        Map<String, String> asked = nextForm();
        assertEquals("getDelivererOrders", asked.get("end_point"));
        assertEquals("5001", asked.get("order_id"));
        assertEquals("101", asked.get("chm_id"));
        assertEquals("301", asked.get("org_id"));
        assertEquals("PENDING", asked.get("status"));
        assertEquals("PATIENT", asked.get("type"));

        // The header name comes from the intent's toname, not from the reply.
        assertEquals("Meena", text(screen, R.id.chemist_name));
        assertEquals("5001", text(screen, R.id.orderid));
        assertEquals("2026-12-01", text(screen, R.id.orderdate));
        assertEquals("29.40", text(screen, R.id.total_tax));
        assertEquals("245.00", text(screen, R.id.amount));
        // The totals carry a rupee sign and a space, while the amount and tax do not.
        assertEquals("\u20B9 274.40", text(screen, R.id.total_amount));
        View second = lines.getChildAt(1);
        assertEquals("Cough Syrup 100ml", text(second, R.id.tv_productname));
        assertEquals("5", text(second, R.id.tv_qty));
        assertEquals("45.00", text(second, R.id.tv_unitprice));
        // The tax percentage is shown without a percent sign.
        assertEquals("12", text(second, R.id.tv_taxPerc));
        assertEquals("\u20B9 252.00", text(second, R.id.totalprice));
    }

    @Test
    public void aFailedLoadSaysSo() throws Exception {
        logIn("PATIENT");
        replyError();
        launch(OrderIdWiseDetails.class, intent());
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // This screen's failure text differs from the group screen's "Server Error".
        assertEquals("Something Went Wrong!!", ShadowToast.getTextOfLatestToast());
    }
}
