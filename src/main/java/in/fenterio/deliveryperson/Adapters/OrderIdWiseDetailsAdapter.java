/*
 * Shows the line items of one order, one row per OrderInfo: product name, quantity, unit price,
 * tax name, tax percent, tax value, and a total with a rupee prefix. The constructor also stores
 * chemist, stockist, total-price and status data for the whole order alongside the list, but
 * binding reads only the orderInfos list. Rows are inflated from orderidwise_adapter and have no
 * click handling.
 */
package in.fenterio.deliveryperson.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fenterio.deliveryperson.Models.OrderIdWiseDetailsResponse;
import in.fenterio.deliveryperson.R;

import java.util.List;

public class OrderIdWiseDetailsAdapter extends RecyclerView.Adapter<OrderIdWiseDetailsAdapter.Vh> {

    Activity activity;
    /**
     * Its size sets the row count, and each position is one product line.
     */
    private List<OrderIdWiseDetailsResponse.OrderInfo> orderInfos;
    private OrderIdWiseDetailsResponse.ChemistInfo chemistInfo;
    private OrderIdWiseDetailsResponse.StockistInfo stockistInfo;
    private OrderIdWiseDetailsResponse.TotalPrice totalPrice;
    String status;

    public OrderIdWiseDetailsAdapter(Activity activity, OrderIdWiseDetailsResponse.ChemistInfo chemistInfo, OrderIdWiseDetailsResponse.StockistInfo stockistInfo, OrderIdWiseDetailsResponse.TotalPrice totalPrice, List<OrderIdWiseDetailsResponse.OrderInfo> orderInfos, String status) {
        this.activity = activity;
        this.chemistInfo = chemistInfo;
        this.stockistInfo = stockistInfo;
        this.totalPrice = totalPrice;
        this.orderInfos = orderInfos;
        this.status=status;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderidwise_adapter, parent, false);
        return new Vh(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.tv_productname.setText(orderInfos.get(position).getPRODUCTNAME());
        // Values are shown as the response delivers them. No formatting or arithmetic happens
        // here.
        holder.tv_qty.setText(orderInfos.get(position).getORDERQUANTITY());
        holder.tv_unitprice.setText(orderInfos.get(position).getUNITPRICE());
        holder.tv_taxname.setText(orderInfos.get(position).getTAXNAME());
        holder.tv_taxPerc.setText(orderInfos.get(position).getTAXPERC());
        holder.tv_taxvalue.setText(orderInfos.get(position).getTAXVALUE());
        // Only the total gets a currency prefix. For example, a total of 120.50 shows as "₹
        // 120.50".
        holder.totalprice.setText("₹ " + orderInfos.get(position).getTOTALPRICE());

    }

    @Override
    public int getItemCount() {
        return orderInfos.size();
    }


    /**
     * Caches the seven TextViews of one row so bind can set them directly.
     */
    public class Vh extends RecyclerView.ViewHolder {
        TextView tv_productname, tv_qty, tv_unitprice, totalprice, tv_taxname, tv_taxPerc, tv_taxvalue;


        public Vh(@NonNull View itemView) {
            super(itemView);

            tv_productname = itemView.findViewById(R.id.tv_productname);
            tv_qty = itemView.findViewById(R.id.tv_qty);
            tv_unitprice = itemView.findViewById(R.id.tv_unitprice);
            tv_taxname = itemView.findViewById(R.id.tv_taxname);
            tv_taxPerc = itemView.findViewById(R.id.tv_taxPerc);
            tv_taxvalue = itemView.findViewById(R.id.tv_taxvalue);
            totalprice = itemView.findViewById(R.id.totalprice);

        }
    }
}
