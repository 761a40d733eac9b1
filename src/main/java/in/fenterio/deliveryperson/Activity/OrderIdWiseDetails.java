/*
 * Shows one order's product lines and price totals for the logged-in delivery person. onCreate
 * binds the views and API client through setComponents, reads the employee id from preferences,
 * and reads the chemist, stockist, order id, status, display name, address and customer type from
 * the intent. It then calls getDetails, which requests the order asynchronously. When the status
 * is "200", getDetails fills the header and totals and sets an adapter built from the whole
 * response. Failures show short toasts and leave the screen unfilled.
 */
package in.fenterio.deliveryperson.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.fenterio.deliveryperson.Adapters.OrderIdWiseDetailsAdapter;
import in.fenterio.deliveryperson.Models.OrderIdWiseDetailsResponse;
import in.fenterio.deliveryperson.R;
import in.fenterio.deliveryperson.Retrofit.ApiInterface;
import in.fenterio.deliveryperson.Retrofit.ApiUtils;
import in.fenterio.deliveryperson.Utils.Constants;
import in.fenterio.deliveryperson.Utils.Internet;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderIdWiseDetails extends AppCompatActivity {
private ImageView back;
private TextView chemist_name,chemist_address,total_amount,total_tax,orderdate;
private RecyclerView rv_products;
private SharedPreferences sharedPreferences;
private ApiInterface apiInterface;
/**
 * The intent keys differ from these names: "chemid" fills chmid, "stockid" fills orgid and
 * "orderid" fills strordid. Every field stays null when the intent has no extras.
 */
private String empid,chmid,orgid,status,strordid,toname,toaddress,custtype;
private OrderIdWiseDetailsAdapter orderIdWiseDetailsAdapter;
private OrderIdWiseDetailsResponse.ChemistInfo chemistInfo;
private OrderIdWiseDetailsResponse.StockistInfo stockistInfo;
private OrderIdWiseDetailsResponse.TotalPrice totalPrice;
private List<OrderIdWiseDetailsResponse.OrderInfo> orderInfos;
/**
 * This is the TextView that displays the id; the id string sent to the server is strordid.
 */
private TextView orderid;
    private TextView amount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_id_wise_details);
        setComponents();
        sharedPreferences = getSharedPreferences("mypref",MODE_PRIVATE);
        empid = sharedPreferences.getString(Constants.DPERSON_ID,"");
        rv_products.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            status = bundle.getString("status");
            chmid  = bundle.getString("chemid");
            orgid = bundle.getString("stockid");
            strordid = bundle.getString("orderid");
            toname = bundle.getString("toname");
            toaddress = bundle.getString("toaddress");
            custtype = bundle.getString("custtype");
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderIdWiseDetails.this.finish();
            }
        });
        getDetails();
    }

    private void setComponents() {
        // The API client is created here, so setComponents must run before getDetails.
        apiInterface = ApiUtils.geturl();
        back = findViewById(R.id.back);
        chemist_name = findViewById(R.id.chemist_name);
        chemist_address = findViewById(R.id.chemist_address);
        total_amount  = findViewById(R.id.total_amount);
        amount = findViewById(R.id.amount);
        total_tax = findViewById(R.id.total_tax);
        orderdate = findViewById(R.id.orderdate);
        rv_products = findViewById(R.id.rv_products);
        orderid = findViewById(R.id.orderid);
    }

    private void  getDetails(){
         if (Internet.checkConnection(getApplicationContext())){
            // Uses the same server action as the order list, with strordid added so the response
            // covers a single order.
            apiInterface.getOrderidwiseData("getDelivererOrders",empid,chmid,orgid,strordid,status, custtype).enqueue(new Callback<OrderIdWiseDetailsResponse>() {
                @Override
                public void onResponse(Call<OrderIdWiseDetailsResponse> call, Response<OrderIdWiseDetailsResponse> response) {
                    // A non-2xx response has no body and is treated as failure.
                    if (response.body() != null && response.body().getSTATUS().equals("200")){
                        chemistInfo = response.body().getChemistInfo();
                        stockistInfo = response.body().getStockistInfo();
                        totalPrice = response.body().getTotalPrice();
                        orderInfos = response.body().getOrderInfo();
                        chemist_name.setText(toname);
                        chemist_address.setText(toaddress);
                        // The displayed order id and creation date come only from the first order
                        // line.
                        orderid.setText(orderInfos.get(0).getORDERID());
                        orderdate.setText(orderInfos.get(0).getCREATED());
                        total_tax.setText(totalPrice.getTAXVALUE());
                        amount.setText(totalPrice.getPRICE());
                        // The total is prefixed with the rupee sign (U+20B9): a total of "1250.00"
                        // shows as "₹ 1250.00". The amount and tax above are shown without the
                        // prefix.
                        total_amount.setText("\u20B9 "+totalPrice.getTOTALPRICE());
                        // The adapter receives every part of the response plus the status from the
                        // intent.
                        orderIdWiseDetailsAdapter = new OrderIdWiseDetailsAdapter(OrderIdWiseDetails.this,chemistInfo,stockistInfo,totalPrice,orderInfos,status);
                        rv_products.setAdapter(orderIdWiseDetailsAdapter);

                    }else {
                        Toast.makeText(OrderIdWiseDetails.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<OrderIdWiseDetailsResponse> call, Throwable t) {
                    Toast.makeText(OrderIdWiseDetails.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            Toast.makeText(OrderIdWiseDetails.this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
