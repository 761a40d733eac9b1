/*
 * Lists the orders from one history entry, showing order id and creation date per row, and also
 * the delivered date when the status given to the constructor is "DELIVERED". Tapping a row opens
 * OrderIdWiseDetails with that row's order id plus the chemist and stockist ids, status, recipient
 * name, address and custtype handed to the constructor. Every row forwards the same context and
 * differs only by order id.
 */
package in.fenterio.deliveryperson.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fenterio.deliveryperson.Activity.OrderIdWiseDetails;
import in.fenterio.deliveryperson.Models.HistoryDetailsResponse;
import in.fenterio.deliveryperson.R;

import java.util.ArrayList;
import java.util.List;

public class OrdersDetailsAdapter extends RecyclerView.Adapter<OrdersDetailsAdapter.Vh> {

    /**
     * The constructor replaces this with the caller's list. Its size is the row count.
     */
    List<HistoryDetailsResponse.OrderInfo> orderInfoList = new ArrayList<>();
    Activity activity;
    HistoryDetailsResponse.ChemistInfo chemistInfo;
    HistoryDetailsResponse.StockistInfo stockistInfo;
    /**
     * Context values fixed for the adapter's lifetime and copied into each click intent.
     */
    String orderid, status, chmid, stkid, toname,toaddress,custtype;

    /**
     * status must not be null, because bind calls equals on it.
     */
    public OrdersDetailsAdapter(Activity activity, String chmid, String stkid, List<HistoryDetailsResponse.OrderInfo> orderInfoList,
                                String status, String toname, String toaddress, String custtype) {
        this.activity = activity;
        this.orderInfoList = orderInfoList;
        this.chemistInfo = chemistInfo;
        this.stockistInfo = stockistInfo;
        this.status = status;
        this.chmid = chmid;
        this.stkid = stkid;
        this.toname=toname;
        this.toaddress=toaddress;
        this.custtype=custtype;

    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_details_adapter, parent, false);
        return new Vh(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        // Only an exact "DELIVERED" makes the delivery-date block visible. For other statuses,
        // this code leaves the block's visibility untouched.
        if (status.equals("DELIVERED")) {
            holder.ll_deldate.setVisibility(View.VISIBLE);
            holder.deliverydate.setText(orderInfoList.get(position).getdELIVEREDDATE());
        }

        holder.ordid.setText(orderInfoList.get(position).getORDERID());
        holder.orddate.setText(orderInfoList.get(position).getCREATED());


        // A listener is set on each bind, using the position passed to that bind.
        holder.itemView.setOnClickListener(   new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OrderIdWiseDetails.class);
                // Extra keys differ from the field names: chmid goes out as "chemid" and stkid as
                // "stockid".
                intent.putExtra("chemid", chmid);
                intent.putExtra("stockid", stkid);
                intent.putExtra("orderid", orderInfoList.get(position).getORDERID());
                intent.putExtra("status", status);
                intent.putExtra("toname", toname);
                intent.putExtra("toaddress", toaddress);
                intent.putExtra("custtype", custtype);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderInfoList.size();
    }

    /**
     * Caches the two fields that are always shown, plus the delivered-date field and the container
     * whose visibility bind controls.
     */
    public class Vh extends RecyclerView.ViewHolder {

        TextView orddate, ordid,deliverydate;
        LinearLayout ll_deldate;

        public Vh(@NonNull View itemView) {
            super(itemView);
            orddate = itemView.findViewById(R.id.ord_date);
            ordid = itemView.findViewById(R.id.ordid);
            deliverydate=itemView.findViewById(R.id.deliverydate);
            ll_deldate=itemView.findViewById(R.id.ll_deldate);
        }
    }
}
