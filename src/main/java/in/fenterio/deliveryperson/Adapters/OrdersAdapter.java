/*
 * Lists order-history entries and switches each row's captions and content on custtype. For
 * "PATIENT" the two parties are the chemist ("from") and the patient ("to"). For any other value
 * they are the stockist ("from") and the chemist ("to"). Each bind fills the visible text and
 * attaches a click listener that opens HistoryDetails with those roles as fromname/toname and
 * fromaddress/toaddress, plus chemist id, org id, type and custtype. The stk_* views always hold
 * the "from" party and the chm_* views the "to" party, whatever the captions say.
 */
package in.fenterio.deliveryperson.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fenterio.deliveryperson.Activity.HistoryDetails;
import in.fenterio.deliveryperson.Models.OrderHistoryResponse;
import in.fenterio.deliveryperson.R;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.VH> {


    List<OrderHistoryResponse.OrderInfo> orderHistoryResponses=new ArrayList<>();
    Activity activity;
    /**
     * Both start empty and are overwritten by the constructor. custtype must not be null, because
     * bind calls equals on it.
     */
    String type="",custtype="";

    public OrdersAdapter(Activity activity, List<OrderHistoryResponse.OrderInfo> orderHistoryResponses, String type, String custtype) {
        this.activity = activity;
        this.orderHistoryResponses = orderHistoryResponses;
        this.type = type;
        this.custtype = custtype;
    }

    @NonNull
    @Override
    public OrdersAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.orders_adapter_layout,parent,false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        // An exact, case-sensitive match. Any other value, including "CHEMIST", takes the stockist
        // branch below.
        if (custtype.equals("PATIENT")){
            holder.stkname.setText(orderHistoryResponses.get(position).getCHEMISTNAME());
            // In this branch the stk_* slots are relabelled for the chemist, who is the "from"
            // party in the intent.
            holder.txt_stockname.setText("Chemist name");
            holder.txt_stockaddress.setText("Chemist Address");

            holder.chmname.setText(orderHistoryResponses.get(position).getpATIENTNAME());
            holder.txt_chmname.setText("Patient name");

            holder.txt_chmaddress.setText("Patient Address");

            // Address and postal code are joined with one space. For example, "12 Main Rd" and
            // "400001" give "12 Main Rd 400001". The same strings are rebuilt for the intent
            // extras.
            holder.chm_address.setText(orderHistoryResponses.get(position).getpATIENTADDRESS() +" "+orderHistoryResponses.get(position).getpATIENTPOSTALCODE());
            holder.stk_address.setText(orderHistoryResponses.get(position).getCHEMISTADDRESS() +" "+orderHistoryResponses.get(position).getCHEMISTPOSTALCODE());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Extras are read from the list at click time, using the position captured
                    // when the row was bound.
                    Intent intent=new Intent(activity, HistoryDetails.class);
                    intent.putExtra("chmid",orderHistoryResponses.get(position).getCHEMISTID());
                    // Patient is the "to" party and chemist the "from" party, matching the row
                    // text above.
                    intent.putExtra("toname",orderHistoryResponses.get(position).getpATIENTNAME());
                    intent.putExtra("fromname",orderHistoryResponses.get(position).getCHEMISTNAME());
                    intent.putExtra("toaddress",orderHistoryResponses.get(position).getpATIENTADDRESS() +" "+orderHistoryResponses.get(position).getpATIENTPOSTALCODE());
                    intent.putExtra("fromaddress",orderHistoryResponses.get(position).getCHEMISTADDRESS() +" "+orderHistoryResponses.get(position).getCHEMISTPOSTALCODE());
                    intent.putExtra("orgid",orderHistoryResponses.get(position).getORGID());
                    // Forwarded unchanged from the constructor, alongside the row's own ids.
                    intent.putExtra("type",type);
                    intent.putExtra("custtype",custtype);
                    activity.startActivity(intent);
                }
            });

        }else {
            // Stockist branch: the stockist fills the "from" slots and the chemist the "to" slots.
            holder.stkname.setText(orderHistoryResponses.get(position).getSTOCKISTNAME());
            holder.txt_stockname.setText("Stockist name");

            holder.chmname.setText(orderHistoryResponses.get(position).getCHEMISTNAME());
            holder.txt_chmname.setText("Chemist Name");
            holder.chm_address.setText(orderHistoryResponses.get(position).getCHEMISTADDRESS() +" "+orderHistoryResponses.get(position).getCHEMISTPOSTALCODE());
            holder.txt_chmaddress.setText("Chemist Address");

            holder.stk_address.setText(orderHistoryResponses.get(position).getSTOCKISTADDRESS() +" "+orderHistoryResponses.get(position).getSTOCKISTPOSTALCODE());
            holder.txt_stockaddress.setText("Stockist Address");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(activity, HistoryDetails.class);
                    intent.putExtra("chmid",orderHistoryResponses.get(position).getCHEMISTID());
                    // Here the chemist is "toname", while in the patient branch the chemist is
                    // "fromname". The detail screen receives names by role, not by party type.
                    intent.putExtra("toname",orderHistoryResponses.get(position).getCHEMISTNAME());
                    intent.putExtra("fromname",orderHistoryResponses.get(position).getSTOCKISTNAME());
                    intent.putExtra("toaddress",orderHistoryResponses.get(position).getCHEMISTADDRESS() +" "+orderHistoryResponses.get(position).getCHEMISTPOSTALCODE());
                    intent.putExtra("fromaddress",orderHistoryResponses.get(position).getSTOCKISTADDRESS() +" "+orderHistoryResponses.get(position).getSTOCKISTPOSTALCODE());
                    intent.putExtra("orgid",orderHistoryResponses.get(position).getORGID());
                    intent.putExtra("type",type);
                    intent.putExtra("custtype",custtype);
                    activity.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return orderHistoryResponses.size();
    }

    /**
     * Caches the row's views: four caption labels (txt_*), whose text bind sets per branch, and
     * four value fields.
     */
    public class VH extends RecyclerView.ViewHolder {
        TextView stkname,chmname,chmid,orgid,chm_address,stk_address,txt_stockname,txt_stockaddress,txt_chmname,txt_chmaddress;
        public VH(@NonNull View itemView) {
            super(itemView);
            stkname=itemView.findViewById(R.id.stk_name);
            chmname=itemView.findViewById(R.id.chm_name);
            chm_address=itemView.findViewById(R.id.chm_address);
            stk_address=itemView.findViewById(R.id.stk_address);
            txt_chmname=itemView.findViewById(R.id.txt_chmname);
            txt_chmaddress=itemView.findViewById(R.id.txt_chmaddress);

            txt_stockname=itemView.findViewById(R.id.txt_stockname);
            txt_stockaddress=itemView.findViewById(R.id.txt_stockaddress);
        }
    }

}
