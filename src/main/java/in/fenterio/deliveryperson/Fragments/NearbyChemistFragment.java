/*
 * Loads the chemists assigned to the signed-in delivery person and shows them in a vertical list.
 * The screen switches between four states: a shimmer placeholder, the list, an empty-state image
 * with text, and a no-internet image. onCreateView binds the views, reads the person's id from the
 * "mypref" preferences and starts the first load. Pull-to-refresh and onResume, when the visible
 * hint is set, call the same getChemists method. getChemists sends an asynchronous request, and
 * its callback picks the state to show from the STATUS string in the body. Each successful load
 * builds a new adapter rather than updating the old one.
 */
package in.fenterio.deliveryperson.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.fenterio.deliveryperson.Adapters.NearbyChemistAdapter;
import in.fenterio.deliveryperson.Models.NearbyChemistResponse;
import in.fenterio.deliveryperson.R;
import in.fenterio.deliveryperson.Retrofit.ApiInterface;
import in.fenterio.deliveryperson.Retrofit.ApiUtils;
import in.fenterio.deliveryperson.Utils.Constants;
import in.fenterio.deliveryperson.Utils.Internet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class NearbyChemistFragment extends Fragment {
    View view;
    /**
     * Stays empty until onCreateView reads the stored id; it is sent as the deliverer id in every
     * request.
     */
    String dpid = "";
    SharedPreferences sharedPreferences;
    NearbyChemistAdapter nearbyChemistAdapter;
    RecyclerView rv_chemists;
    ApiInterface apiInterface;
    private ImageView iv_noorders;
    private TextView tv_noorders;
    LinearLayout llorder ;
    ShimmerFrameLayout shimmerFrameLayout;
    SwipeRefreshLayout pullToRefresh;
    private LinearLayout ordersLL;
    private SharedPreferences.Editor editor;
    /**
     * Replaced, not appended to, by each "200" reply; the new adapter gets this same list.
     */
    List<NearbyChemistResponse.AreaInfo> areaInfo = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.nearby_chemist_fragment, container, false);

        rv_chemists = view.findViewById(R.id.rv_chemist);
        ordersLL = view.findViewById(R.id.llorder);
        shimmerFrameLayout = view.findViewById(R.id.shimmer);
        iv_noorders = view.findViewById(R.id.iv_noorders);
        tv_noorders = view.findViewById(R.id.tv_nopendingorders);
        pullToRefresh = view.findViewById(R.id.swipedown_p);
        sharedPreferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        apiInterface = ApiUtils.geturl();
        editor = sharedPreferences.edit();
        // If no id was ever stored, the default "" is what the request sends.
        dpid = sharedPreferences.getString(Constants.DPERSON_ID,"");
        rv_chemists.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        // The first load starts before the refresh listener is attached, so its result does not
        // depend on the listener.
        getChemists();

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until getChemists ends in one of its branches, since each
                // branch turns it off.
                pullToRefresh.setRefreshing(true);
                getChemists();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer is only hidden with GONE after a load, not stopped, so onPause stops its
        // animation.
        shimmerFrameLayout.startShimmer();
        // The hint defaults to true, so on a first display onCreateView sends one request and this
        // line sends another.
        if (getUserVisibleHint()) {
            getChemists();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        shimmerFrameLayout.stopShimmer();
    }
    private void getChemists() {

        // Only when the connectivity check passes is a request sent; otherwise the no-internet
        // state is shown at once.
        if(Internet.checkConnection(getActivity())){
            iv_noorders.setVisibility(View.GONE);
            // enqueue returns at once, so getChemists ends before any reply and all screen changes
            // happen in the callback.
            apiInterface.getchemists("getDelivererChemist",
                    dpid).
                    enqueue(new Callback<NearbyChemistResponse>() {
                        @Override
                        public void onResponse(Call<NearbyChemistResponse> call, Response<NearbyChemistResponse> response) {
                            // A reply that arrives after the screen was left is dropped.
                            if (getActivity() == null) return;
                            if(response.isSuccessful()){
                                // Only a 2xx reply stops the spinner here; a non-2xx reply reaches
                                // onFailure, which stops it there.
                                if(pullToRefresh.isRefreshing())
                                    pullToRefresh.setRefreshing(false);
                                NearbyChemistResponse nearbyChemistResponse = response.body();
                                // The HTTP code and the body's STATUS string are separate: a 2xx
                                // reply can still carry "401", which here means an empty list. Any
                                // other STATUS, or a non-2xx reply, stops the shimmer and shows a
                                // message.
                                if(nearbyChemistResponse.getSTATUS().equals("200"))
                                {
                                    areaInfo = nearbyChemistResponse.getAreaInfo();
                                    nearbyChemistAdapter = new NearbyChemistAdapter(getActivity(),areaInfo);
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                    // The list container is shown again because the no-internet
                                    // branch may have hidden it on an earlier call.
                                    ordersLL.setVisibility(View.VISIBLE);
                                    rv_chemists.setAdapter(nearbyChemistAdapter);
                                    iv_noorders.setVisibility(View.GONE);
                                    tv_noorders.setVisibility(View.GONE);
                                }

                                else if(nearbyChemistResponse.getSTATUS().equals("401")){
                                    // Removing the adapter clears rows from an earlier load so
                                    // they don't stay under the empty image.
                                    rv_chemists.setAdapter(null);
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                    iv_noorders.setImageResource(R.drawable.orderhistory);
                                    iv_noorders.setVisibility(View.VISIBLE);
                                    tv_noorders.setVisibility(View.VISIBLE);
                                }
                                else {
                                    // For an unknown STATUS the list and empty views keep whatever
                                    // a previous load left.
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                    Toast.makeText(getActivity(), "Something went wrong!!!!  "+nearbyChemistResponse.getSTATUS(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                // The non-2xx reply is wrapped as an HttpException so it shares
                                // the failure path; a 500 reply, for example, shows its "HTTP 500"
                                // text in the toast.
                                onFailure(call, new HttpException(response));
                            }
                        }

                        @Override
                        public void onFailure(Call<NearbyChemistResponse> call, Throwable t) {
                            // On a network failure the shimmer and the refresh spinner stop and the
                            // toast reports the error, unless the screen was left.
                            if (getActivity() == null) return;
                            if(pullToRefresh.isRefreshing())
                                pullToRefresh.setRefreshing(false);
                            // The list and empty views are left as they were, so a failed refresh
                            // keeps the last good list on screen.
                            shimmerFrameLayout.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "Something went wrong!!!!  "+t.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });

        }else {
            if(pullToRefresh.isRefreshing())
                pullToRefresh.setRefreshing(false);
            iv_noorders.setImageResource(R.drawable.nointernet);
            iv_noorders.setVisibility(View.VISIBLE);
            // The FIT_XY scale type is never reset, so a later empty-state image is stretched the
            // same way.
            iv_noorders.setScaleType(ImageView.ScaleType.FIT_XY);
            ordersLL.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }
}
