/*
 * Shows the orders between one chemist and one stockist for a chosen status, and lets the delivery
 * person accept, reject, mark delivered or record cash collected for all of them in one request.
 * onCreate reads ids, names, addresses, a customer type and a lowercase status from the intent. It
 * maps the status to the uppercase form sent to the server and hides the buttons that do not
 * apply. getData then fetches the orders, fills the two collapsible party cards and the list, and
 * builds a '^'-joined order id string in the shared orderid field. Each action button sets
 * btnstatus and calls setButtonAction, which sends that string with the action and closes the
 * screen once the server answers.
 */
package in.fenterio.deliveryperson.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.fenterio.deliveryperson.Adapters.OrdersDetailsAdapter;
import in.fenterio.deliveryperson.Models.HistoryDetailsResponse;
import in.fenterio.deliveryperson.Models.SetActionResponse;
import in.fenterio.deliveryperson.R;
import in.fenterio.deliveryperson.Retrofit.ApiInterface;
import in.fenterio.deliveryperson.Retrofit.ApiUtils;
import in.fenterio.deliveryperson.Utils.Constants;
import in.fenterio.deliveryperson.Utils.Internet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryDetails extends AppCompatActivity {
    /**
     * chemarrow and stkarrow switch between down and up arrows to show which details panel is
     * open.
     */
    private ImageView bckbtn,chemarrow,stkarrow;
    private SharedPreferences sharedPreferences;
    private LinearLayout ll_chemistdetails,ll_stockistdetails,ll_price;
    private TextView chem_name,tv_chmid,tv_chmaddress;
    private TextView stock_name,tv_stkid,tv_stkaddress;
    private RecyclerView rv_orders;
    OrdersDetailsAdapter ordersDetailsAdapter;
    private Button acceptbtn,rejectbtn,deliveredbtn,collectcashbtn;
    private CardView cv_chemist,cv_stockist;
    /**
     * These are filled from the response. The cards themselves show the names, addresses and ids
     * passed in the intent.
     */
    HistoryDetailsResponse.ChemistInfo chemistInfoList;
    HistoryDetailsResponse.StockistInfo stockistInfoList;
    /**
     * These start as empty strings. When extras exist, each one is overwritten with the value
     * stored under its key, which is null if that key is missing.
     */
    private String empid="",chmid="",orgid="", status="",custtype = "";
    private List<HistoryDetailsResponse.OrderInfo> orderInfoList = new ArrayList<>();
    private ApiInterface apiInterface;
    /**
     * orderid holds the joined ids once the orders have loaded. btnstatus holds the last action
     * tapped and is read by setButtonAction.
     */
    private String orderid="",btnstatus="";
    private String toname="",fromname="",toaddress="",fromaddress="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_details);
        // This call must come first: it opens the preferences read just below and looks up every
        // view the rest of onCreate touches.
        setComponents();

        rv_orders.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        apiInterface = ApiUtils.geturl();
        empid = sharedPreferences.getString(Constants.DPERSON_ID, "");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            status = bundle.getString("type");
            chmid = bundle.getString("chmid");
            orgid = bundle.getString("orgid");
            toname = bundle.getString("toname");
            fromname = bundle.getString("fromname");
            toaddress = bundle.getString("toaddress");
            fromaddress = bundle.getString("fromaddress");
            custtype = bundle.getString("custtype");
        }
        // Mapping example: "pending" becomes "PENDING" and keeps accept and reject. "accepted"
        // becomes "ACCEPTED" with all three action buttons hidden. "dispached" becomes "DISPACHED"
        // and shows only delivered. Any other value becomes "DELIVERED" with all three hidden.
        if (status.equals("pending")){
            status = "PENDING";
            deliveredbtn.setVisibility(View.GONE);
            ll_price.setWeightSum(2.0f);
        }else if (status.equals("accepted")){
            status = "ACCEPTED";
            acceptbtn.setVisibility(View.GONE);
            rejectbtn.setVisibility(View.GONE);
            deliveredbtn.setVisibility(View.GONE);
        }
        else if (status.equals("dispached")){
            status = "DISPACHED";
            acceptbtn.setVisibility(View.GONE);
            rejectbtn.setVisibility(View.GONE);
            deliveredbtn.setVisibility(View.VISIBLE);
            ll_price.setWeightSum(1.0f);
        } else {
            status = "DELIVERED";
            acceptbtn.setVisibility(View.GONE);
            rejectbtn.setVisibility(View.GONE);
            deliveredbtn.setVisibility(View.GONE);

        }
        // Runs before the click listeners are attached, but orderid is filled only when the
        // response arrives, so a tap before that sends nothing.
        getData();
        acceptbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action button only stores its server value and delegates, so the four
                // listeners differ only in the btnstatus they set.
                btnstatus = "ACCEPTED";
                setButtonAction();
            }
        });
        rejectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnstatus = "REJECTED";
                setButtonAction();
            }
        });
        deliveredbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnstatus = "DELIVERED";
                setButtonAction();
            }
        });
        collectcashbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This value is lowercase, unlike the other three actions, and is sent exactly as
                // written.
                btnstatus = "cashcollected";
                setButtonAction();
            }
        });
        bckbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryDetails.this.finish();
            }
        });
        cv_chemist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening one card collapses the other, so at most one details panel is open at a
                // time. Tapping the card that is already open closes it.
                if (ll_chemistdetails.getVisibility()==View.VISIBLE){
                    ll_chemistdetails.setVisibility(View.GONE);
                    chemarrow.setImageResource(R.drawable.downarrow);
                }else {
                    ll_chemistdetails.setVisibility(View.VISIBLE);
                    ll_stockistdetails.setVisibility(View.GONE);

                    chemarrow.setImageResource(R.drawable.uparrow);
                    stkarrow.setImageResource(R.drawable.downarrow);
                }
            }
        });
        cv_stockist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_stockistdetails.getVisibility()==View.VISIBLE){
                    ll_stockistdetails.setVisibility(View.GONE);
                    stkarrow.setImageResource(R.drawable.downarrow);
                }else {
                    ll_stockistdetails.setVisibility(View.VISIBLE);
                    ll_chemistdetails.setVisibility(View.GONE);

                    chemarrow.setImageResource(R.drawable.downarrow);
                    stkarrow.setImageResource(R.drawable.uparrow);
                }
            }
        });
    }

    private void setComponents() {
        // Preferences are opened here so that onCreate can read the employee id immediately after
        // this call.
        sharedPreferences = getSharedPreferences("mypref", MODE_PRIVATE);
        bckbtn = findViewById(R.id.backbtn);
        ll_chemistdetails = findViewById(R.id.ll_chemistdetails);
        ll_stockistdetails = findViewById(R.id.ll_stockistdetails);
        ll_price = findViewById(R.id.ll_price);
        chemarrow = findViewById(R.id.iv_chmarrow);
        stkarrow = findViewById(R.id.iv_stkarrow);
        chem_name = findViewById(R.id.chem_name);
        tv_chmid = findViewById(R.id.tv_chmid);
        tv_chmaddress = findViewById(R.id.tv_chmaddress);
        stock_name = findViewById(R.id.stock_name);
        tv_stkid = findViewById(R.id.tv_stkid);
        tv_stkaddress = findViewById(R.id.tv_stkaddress);
        rv_orders = findViewById(R.id.rv_orders);
        cv_chemist = findViewById(R.id.cv_chemist);
        cv_stockist = findViewById(R.id.cv_stockist);
        acceptbtn = findViewById(R.id.acceptbtn);
        rejectbtn = findViewById(R.id.rejectbtn);
        deliveredbtn = findViewById(R.id.deliveredbtn);
        collectcashbtn = findViewById(R.id.collectcashbtn);
    }

    private void getData() {
         if (Internet.checkConnection(getApplicationContext())){
            // Sends the "getDelivererOrders" action for this chemist and stockist in the uppercase
            // status, together with the customer type.
            apiInterface.getData("getDelivererOrders",empid,chmid,orgid,status, custtype).enqueue(new Callback<HistoryDetailsResponse>() {
                @Override
                public void onResponse(Call<HistoryDetailsResponse> call, Response<HistoryDetailsResponse> response) {
                    // An HTTP error has no body; its message is shown as for a refused status.
                    if (response.body() == null) {
                        Toast.makeText(HistoryDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // These fields are assigned before the status check, so they hold the
                    // response's data even when the server refuses with a status other than "200".
                    chemistInfoList = response.body().getChemistInfo();
                    stockistInfoList = response.body().getStockistInfo();
                    orderInfoList = response.body().getOrderInfo();
                    if (response.body().getSTATUS().equals("200")){
                        // For a dispatched list whose first order still has payment "PENDING",
                        // collect-cash replaces delivered. The isEmpty check keeps get(0) from
                        // running on an empty list.
                        if (status.equals("DISPACHED") && !orderInfoList.isEmpty()){
                            // Only the first order's payment status is checked.
                            String paymentStatus = orderInfoList.get(0).getPAYMENT_STATUS();
                            if (paymentStatus.equals("PENDING")){
                                collectcashbtn.setVisibility(View.VISIBLE);
                                acceptbtn.setVisibility(View.GONE);
                                rejectbtn.setVisibility(View.GONE);
                                deliveredbtn.setVisibility(View.GONE);
                            }
                        }

                        // The cards show the intent's names, addresses and ids, not the response's
                        // chemist and stockist info.
                        chem_name.setText(toname);
                        tv_chmaddress.setText(toaddress);
                        tv_chmid.setText(chmid);
                        stock_name.setText(fromname);
                        tv_stkaddress.setText(fromaddress);
                        tv_stkid.setText(orgid);
                        // The adapter is given the uppercase status and the intent's party details
                        // along with the order lines.
                        ordersDetailsAdapter = new OrdersDetailsAdapter(HistoryDetails.this, chmid, orgid, orderInfoList,status,toname,toaddress, custtype);
                        rv_orders.setAdapter(ordersDetailsAdapter);
                        // Join all order ids with '^' for the action request
                        for (int i =0;i<orderInfoList.size();i++){
                            if (i==0){
                                // Example: orders with ids A1, B2 and C3 give "A1^B2^C3". A single
                                // order gives just its own id.
                                orderid = orderInfoList.get(i).getORDERID();
                            }else {
                                orderid = orderid+"^"+orderInfoList.get(i).getORDERID();
                                orderid.substring(1);
                            }
                        }
                    }else {
                        // A body whose status is not "200" shows the HTTP status message rather
                        // than any message in the body.
                        Toast.makeText(HistoryDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<HistoryDetailsResponse> call, Throwable t) {
                    Toast.makeText(HistoryDetails.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            Toast.makeText(this, "Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
        }

    }
    private void setButtonAction(){
            // Sends one action for every order shown, using the joined orderid string built in
            // getData; with no orders loaded there is nothing to send.
            if (orderid.isEmpty()) return;
            // No connectivity check is made here. If the device is offline, the call ends in
            // onFailure.
            apiInterface.setAction("setDelivererOrderAction",empid,orderid,btnstatus).enqueue(new Callback<SetActionResponse>() {
                @Override
                public void onResponse(Call<SetActionResponse> call, Response<SetActionResponse> response) {
                    if (response.body() != null && response.body().getSTATUS().equals("200")){
                        Toast.makeText(HistoryDetails.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        // The screen closes on both outcomes. Success and refusal differ only in
                        // where the toast text comes from.
                        HistoryDetails.this.finish();
                    }else {
                        Toast.makeText(HistoryDetails.this, response.body() != null ? response.body().getMESSAGE() : response.message(), Toast.LENGTH_SHORT).show();
                        HistoryDetails.this.finish();
                    }

                }

                @Override
                public void onFailure(Call<SetActionResponse> call, Throwable t) {
                    // After a transport failure the screen stays open, so the user can tap the
                    // action again.
                    Toast.makeText(HistoryDetails.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
    }
}
