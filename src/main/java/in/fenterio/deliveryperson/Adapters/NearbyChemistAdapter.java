/*
 * Lists areas from a NearbyChemistResponse, one row per area showing locality, state and city.
 * Tapping a row opens AreaWiseChemist and passes that area's GDPAID as an extra. Rows come from
 * nearby_chemist_adapter, with their views cached in Vh.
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

import in.fenterio.deliveryperson.Activity.AreaWiseChemist;
import in.fenterio.deliveryperson.Models.NearbyChemistResponse;
import in.fenterio.deliveryperson.R;

import java.util.ArrayList;
import java.util.List;

public class NearbyChemistAdapter extends RecyclerView.Adapter<NearbyChemistAdapter.Vh> {

    /**
     * Used both as the Context for the new Intent and to start it.
     */
    Activity activity;
    /**
     * The constructor replaces this with the caller's list, so the adapter reads the same list the
     * caller holds.
     */
    List<NearbyChemistResponse.AreaInfo> areaInfo = new ArrayList<>();

    public NearbyChemistAdapter(Activity activity, List<NearbyChemistResponse.AreaInfo> areaInfo) {
        this.activity = activity;
        this.areaInfo = areaInfo;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_chemist_adapter, parent, false);
        return new Vh(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {

        holder.locality.setText(areaInfo.get(position).getLOCALITY());
        holder.state.setText(areaInfo.get(position).getSTATE());
        holder.city.setText(areaInfo.get(position).getCITY());

        // A listener is set on every bind, which replaces the one left from the row's previous
        // data when views are recycled.
        holder.itemView.setOnClickListener(   new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, AreaWiseChemist.class);
                // The key includes the trailing dot, so the receiving screen must use exactly
                // "areano." to get the id.
                intent.putExtra("areano.", areaInfo.get(position).getGDPAID());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return areaInfo.size();
    }


    public class Vh extends RecyclerView.ViewHolder {

        TextView locality, state, city;

        public Vh(@NonNull View itemView) {
            super(itemView);

            locality = itemView.findViewById(R.id.locality);
            state = itemView.findViewById(R.id.state);
            city = itemView.findViewById(R.id.city);

        }
    }
}
