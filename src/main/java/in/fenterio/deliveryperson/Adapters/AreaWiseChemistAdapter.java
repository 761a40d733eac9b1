/*
 * RecyclerView adapter that shows one row per chemist from an AreaWiseChemistResponse list,
 * filling name, address, landmark and city. Rows are inflated from areawise_chemist_adapter, and
 * their TextViews are looked up once in Vh and reused on every bind. Rows have no click handling.
 */
package in.fenterio.deliveryperson.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fenterio.deliveryperson.Models.AreaWiseChemistResponse;
import in.fenterio.deliveryperson.R;

import java.util.ArrayList;
import java.util.List;

public class AreaWiseChemistAdapter extends RecyclerView.Adapter<AreaWiseChemistAdapter.Vh> {


    Activity activity;
    /**
     * The constructor replaces this empty list with the caller's own list, so both share one list.
     * Later changes appear only after the adapter is notified.
     */
    List<AreaWiseChemistResponse.ChemistInfo> chemistInfos = new ArrayList<>();

    public AreaWiseChemistAdapter(Activity activity, List<AreaWiseChemistResponse.ChemistInfo> chemistInfos) {
        this.activity = activity;
        this.chemistInfos = chemistInfos;

    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.areawise_chemist_adapter, parent, false);
        return new Vh(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {

        // Each position maps to one ChemistInfo, and its four getters fill the four fields in
        // order.
        holder.name.setText(chemistInfos.get(position).getNAME());
        holder.address.setText(chemistInfos.get(position).getADDRESS());
        holder.landmark.setText(chemistInfos.get(position).getLANDMARK());
        holder.city.setText(chemistInfos.get(position).getCITY());

    }

    @Override
    public int getItemCount() {
        // Row count follows the list size directly, so an empty list shows no rows.
        return chemistInfos.size();
    }

    /**
     * Holds the four TextViews found in the row layout, so binding does not search the view tree
     * each time.
     */
    public class Vh extends RecyclerView.ViewHolder {

        TextView name, address, landmark, city;

        public Vh(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
            landmark = itemView.findViewById(R.id.landmark);
            city = itemView.findViewById(R.id.city);

        }
    }

}
