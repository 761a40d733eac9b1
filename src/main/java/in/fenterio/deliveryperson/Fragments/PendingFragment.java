/*
 * Loads the delivery person's orders with status "PENDING" and shows them in a vertical list. A
 * shimmer placeholder, the list, an empty-state image and a no-internet image take turns on
 * screen. onCreateView binds the views, reads the person's id from the "mypref" preferences and
 * starts the first load. Pull-to-refresh, onResume and a switch to visible through
 * setUserVisibleHint all run getPendingOrder again. Each request also carries a TYPE value from
 * preferences, and the callback uses the body's STATUS string to choose the state. A "200" reply
 * replaces the whole list and builds a new adapter.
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

import in.fenterio.deliveryperson.Adapters.OrdersAdapter;
import in.fenterio.deliveryperson.Models.OrderHistoryResponse;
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

public class PendingFragment extends Fragment {
    View view;
    /**
     * Filled from preferences in onCreateView before the first request; it stays "" if nothing was
     * stored.
     */
    String dpid = "";
    LinearLayout llorder ;
    SharedPreferences sharedPreferences;
    private OrdersAdapter ordersAdapter;
    RecyclerView rv_pendingorder;
    ApiInterface apiInterface;
    private ImageView iv_noorders;
    private TextView tv_noorders;
    ShimmerFrameLayout shimmerFrameLayout;
    SwipeRefreshLayout pullToRefresh;
    private LinearLayout ordersLL;
    private SharedPreferences.Editor editor;
    /**
     * Holds the last "200" reply's orders; each successful load swaps in the new list.
     */
    private List<OrderHistoryResponse.OrderInfo> pendingorders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pending, container, false);

        rv_pendingorder = view.findViewById(R.id.rv_pendingorder);
        ordersLL = view.findViewById(R.id.llorder);
        shimmerFrameLayout = view.findViewById(R.id.shimmer);
        iv_noorders = view.findViewById(R.id.iv_noorders);
        tv_noorders = view.findViewById(R.id.tv_nopendingorders);
        pullToRefresh = view.findViewById(R.id.swipedown_p);
        sharedPreferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        apiInterface = ApiUtils.geturl();
        editor = sharedPreferences.edit();
        // The id is read once per view creation, so a change to the stored id only takes effect
        // after the view is rebuilt.
        dpid = sharedPreferences.getString(Constants.DPERSON_ID,"");
        rv_pendingorder.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        // The first request is sent as soon as the views are bound, before pull-to-refresh is
        // wired.
        getPendingOrder();

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the spinner visible until getPendingOrder turns it off in its offline,
                // reply or failure path.
                pullToRefresh.setRefreshing(true);
                getPendingOrder();
            }
        });

        return view;
    }

    /**
     * On each switch to visible this calls onResume directly, after super records the new hint,
     * so a page going from hidden to visible reloads here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint on a fragment with no view yet; its own onResume comes later.
        if (isVisibleToUser && getView() != null)
        {
            // Going through onResume restarts the shimmer as well as loading, so becoming visible
            // looks the same as a normal resume.
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer is only hidden after a load and not stopped, which is why onPause calls
        // stopShimmer.
        shimmerFrameLayout.startShimmer();
        // The hint is true by default, so a first display sends a request from onCreateView and
        // another from here.
        if (getUserVisibleHint()) {
            getPendingOrder();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        shimmerFrameLayout.stopShimmer();
    }

    private void getPendingOrder() {

        // Without a connection no request is made and the no-internet state is shown straight
        // away.
        if(Internet.checkConnection(getActivity())){
            iv_noorders.setVisibility(View.GONE);
            // The arguments are the action name, the person's id, the stored TYPE (defaulting to
            // "") and the status filter "PENDING". The call is asynchronous, so this method
            // returns before any result.
            apiInterface.getorderhistory("getDelivererOrders",
                    dpid,sharedPreferences.getString(Constants.TYPE,""),"PENDING").
                    enqueue(new Callback<OrderHistoryResponse>() {
                        @Override
                        public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                            // A reply that arrives after the screen was left is dropped.
                            if (getActivity() == null) return;
                            if(response.isSuccessful()){
                                // Only a 2xx reply stops the spinner on this path; other replies
                                // stop it in onFailure.
                                if(pullToRefresh.isRefreshing())
                                    pullToRefresh.setRefreshing(false);
                                OrderHistoryResponse orderHistoryResponse = response.body();
                                // STATUS is a string in the body, apart from the HTTP code. "200"
                                // shows the list and "401" is the empty case; any other value
                                // shows a message.
                                if(orderHistoryResponse.getSTATUS().equals("200"))
                                {
                                    iv_noorders.setVisibility(View.GONE);
                                    tv_noorders.setVisibility(View.GONE);
                                    pendingorders = orderHistoryResponse.getOrderInfo();
                                    // TYPE is read from preferences again here instead of reusing
                                    // the value sent with the request.
                                    ordersAdapter = new OrdersAdapter(getActivity(), pendingorders,"pending",sharedPreferences.getString(Constants.TYPE,""));
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                    // The list container is shown again in case the offline branch
                                    // hid it on an earlier call.
                                    ordersLL.setVisibility(View.VISIBLE);
                                    rv_pendingorder.setAdapter(ordersAdapter);

                                }

                               else if(orderHistoryResponse.getSTATUS().equals("401")){
                                    // The adapter is removed so orders from an earlier load don't
                                    // remain behind the empty image.
                                    rv_pendingorder.setAdapter(null);
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                    iv_noorders.setImageResource(R.drawable.orderhistory);
                                    iv_noorders.setVisibility(View.VISIBLE);
                                    tv_noorders.setVisibility(View.VISIBLE);
                                }
                                else {
                                    // For an unexpected STATUS only the shimmer is hidden; the
                                    // list and empty views stay as the last load left them.
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                    Toast.makeText(getActivity(), "Something went wrong!!!!  "+orderHistoryResponse.getSTATUS(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                // Wrapping the reply in an HttpException sends non-2xx codes
                                // through the same failure handling; a 404 reply, for example,
                                // appears in the toast as "HTTP 404".
                                onFailure(call, new HttpException(response));
                            }
                        }

                        @Override
                        public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                            // The spinner and shimmer stop and a toast shows the throwable
                            // text, unless the screen was left.
                            if (getActivity() == null) return;
                            if(pullToRefresh.isRefreshing())
                                pullToRefresh.setRefreshing(false);
                            // The last shown list or empty state is kept, so a failed refresh does
                            // not clear earlier results.
                            shimmerFrameLayout.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "Something went wrong!!!!  "+t.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });

        }else {
            if(pullToRefresh.isRefreshing())
                pullToRefresh.setRefreshing(false);
            iv_noorders.setImageResource(R.drawable.nointernet);
            iv_noorders.setVisibility(View.VISIBLE);
            // This scale type stays on the image view, so it also applies when the empty-state
            // image is shown later.
            iv_noorders.setScaleType(ImageView.ScaleType.FIT_XY);
            // Hiding the container keeps rows from an earlier load from showing behind the
            // no-internet image.
            ordersLL.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }
}
