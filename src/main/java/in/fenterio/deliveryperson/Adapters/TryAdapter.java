/*
 * Shows chemist records as rows with name, address, landmark and postal code, and filters them by
 * name. Binding reads from chemistInfos by position. Tapping a row's location area opens
 * MapsActivity with that chemist's coordinates and name in the extras. The name filter keeps its
 * own copy of the list as it was when the filter was first requested, matches against that copy,
 * and then writes the matches back into chemistInfos and refreshes every row.
 */
package in.fenterio.deliveryperson.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fenterio.deliveryperson.MapsActivity;
import in.fenterio.deliveryperson.Models.AreaWiseChemistResponse;
import in.fenterio.deliveryperson.R;

import java.util.ArrayList;
import java.util.List;

public class TryAdapter extends RecyclerView.Adapter<TryAdapter.Vh> implements Filterable {

    /**
     * The constructor replaces this default with the caller's list. publishResults later clears
     * and refills that same list object in place, so the caller's list changes with each filter
     * pass.
     */
    List<AreaWiseChemistResponse.ChemistInfo> chemistInfos = new ArrayList<>();
    Activity activity;
    /**
     * Built on the first getFilter call and reused after that, so its snapshot holds the items as
     * they stood at that first call.
     */
    FriendFilter mFriendFilter;

    public TryAdapter(Activity activity, List<AreaWiseChemistResponse.ChemistInfo> chemistInfos) {
        this.activity = activity;
        this.chemistInfos = chemistInfos;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tryls, parent, false);
        return new Vh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, final int position) {
        holder.name.setText(chemistInfos.get(position).getNAME());
        holder.address.setText(chemistInfos.get(position).getADDRESS());
        holder.landmark.setText(chemistInfos.get(position).getLANDMARK());
        holder.pincode.setText(chemistInfos.get(position).getPOSTALCODE());
        // Each bind sets a new listener, replacing the one left from the row this view showed
        // before. The position is captured at bind time.
        holder.ll_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinates arrive as strings and are parsed here. A value that is not a
                // number makes Double.valueOf throw NumberFormatException, and a null one throws
                // NullPointerException.
                Double latitude = Double.valueOf(chemistInfos.get(position).getLATITUDE());
                Double longitude = Double.valueOf(chemistInfos.get(position).getLONGITUDE());
                Intent intent = new Intent(activity,MapsActivity.class);
                Bundle bundle = new Bundle();
                // Whatever reads this intent must use these exact keys: "LATITUDE", "LONGITUDE"
                // and "NAME".
                bundle.putDouble("LATITUDE",latitude);
                bundle.putDouble("LONGITUDE",longitude);
                bundle.putString("NAME",chemistInfos.get(position).getNAME());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chemistInfos.size();
    }

    @Override
    public Filter getFilter() {
        // Lazy creation means the snapshot taken in FriendFilter's constructor is a copy of
        // chemistInfos at this moment, not a live view of it.
        if (mFriendFilter == null) {
            mFriendFilter = new FriendFilter(this, chemistInfos);
        }
        return mFriendFilter;
    }

    public class Vh extends RecyclerView.ViewHolder {
        TextView name, address, landmark, pincode;
        LinearLayout ll_location;

        public Vh(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
            landmark = itemView.findViewById(R.id.landmark);
            pincode = itemView.findViewById(R.id.pincode);
            ll_location = itemView.findViewById(R.id.ll_location);

        }
    }

    private class FriendFilter extends Filter {

        private TryAdapter mRecyclerAdapter;

        // Snapshot of the unfiltered items taken when the filter is created
        private ArrayList<AreaWiseChemistResponse.ChemistInfo> mArrayList;
        /**
         * Reassigned at every filtering pass and handed out as the result value.
         */
        public ArrayList<AreaWiseChemistResponse.ChemistInfo> mFilteredList;

        private FriendFilter(TryAdapter mRecyclerAdapter, List<AreaWiseChemistResponse.ChemistInfo> list) {
            this.mRecyclerAdapter = mRecyclerAdapter;
            this.mArrayList = new ArrayList<>(list);
            mFilteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // A new list each pass, as it is handed out as the result, so a later pass does not
            // change a result that may not be published yet.
            mFilteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();


            // An empty query restores the whole snapshot. The length is checked before trimming,
            // so a query of only spaces takes the else branch and trims to "". Every name contains
            // "", so all rows match in that case too.
            if (charSequence.length() == 0) {
                mFilteredList.addAll(mArrayList);
            } else {
                // The match is a case-insensitive substring test on NAME only. For example, the
                // query " MED " becomes "med", which matches "City Meds" but not "Apollo". A null
                // NAME throws inside the loop.
                final String filterPattern = charSequence.toString().toLowerCase().trim();


                for (final AreaWiseChemistResponse.ChemistInfo mChemistInfo : mArrayList) {
                    if (mChemistInfo.getNAME().toLowerCase().contains(filterPattern)) {
                        mFilteredList.add(mChemistInfo);
                    }
                }
            }

            results.values = mFilteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Filter runs this on the main thread. The adapter's list is emptied and refilled with
            // the matches, while the snapshot stays untouched, so a later, broader query can bring
            // rows back.
            mRecyclerAdapter.chemistInfos.clear();
            mRecyclerAdapter.chemistInfos.addAll((ArrayList<AreaWiseChemistResponse.ChemistInfo>) filterResults.values);
            mRecyclerAdapter.notifyDataSetChanged();
        }

    }
}
