/*
 * Lists the delivery person's orders with status "ACCEPTED", fetched from the server, with
 * pull-to-refresh, a shimmer placeholder, and empty and offline states. The person's id is read
 * from the "mypref" shared preferences when the view is built. getPendingOrder checks connectivity
 * and enqueues the "getDelivererOrders" call. In the Retrofit callback, which Android delivers on
 * the main thread, it either attaches a fresh OrdersAdapter or shows the empty or error state. A
 * fetch starts when the view is created, on each pull, and on each resume while the user-visible
 * hint is set.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class AcceptedFragment extends Fragment {

    View view;
    RecyclerView rv_pendingorder;
    private OrdersAdapter ordersAdapter;
    private ImageView iv_noorders;
    private TextView tv_noorders;
    ApiInterface apiInterface;
    SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Read once in onCreateView, falling back to "" when nothing is stored. An id saved later is
     * not seen until the view is rebuilt.
     */
    String dpid= "";
    ShimmerFrameLayout shimmerFrameLayout;
    private LinearLayout ordersLL;
    SwipeRefreshLayout pullToRefresh;
    LinearLayout llorder;

    /**
     * Replaced by the server's list on each "200" reply and passed to a new adapter, never updated
     * in place.
     */
    private List<OrderHistoryResponse.OrderInfo> acceptedorders = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_accepted, container, false);
        rv_pendingorder = view.findViewById(R.id.rv_pendingorder);
        ordersLL = view.findViewById(R.id.llorder);
        shimmerFrameLayout = view.findViewById(R.id.shimmer);
        iv_noorders = view.findViewById(R.id.iv_noorders);
        tv_noorders = view.findViewById(R.id.tv_nopendingorders);

        pullToRefresh = view.findViewById(R.id.swipedown_p);

        // getActivity() is non-null here because onCreateView only runs while the fragment is
        // attached.
        sharedPreferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        apiInterface = ApiUtils.geturl();
        editor = sharedPreferences.edit();

        dpid = sharedPreferences.getString(Constants.DPERSON_ID, "");


        // Without a layout manager the RecyclerView lays out no rows, even after an adapter is
        // set.
        rv_pendingorder.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // The first fetch starts as soon as the view exists. onResume may start a second one when
        // it runs with the visible hint set.
        getPendingOrder();

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each branch of getPendingOrder, including the offline one, clears this spinner
                // again.
                pullToRefresh.setRefreshing(true);
                
                getPendingOrder();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopShimmer in onPause, so the placeholder animates only while the fragment
        // is resumed.
        shimmerFrameLayout.startShimmer();

        // The hint is true unless a pager has set it false, so an offscreen tab skips the fetch on
        // resume.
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
        // With no connection, no request is made; the else branch shows the offline image instead.
        if (Internet.checkConnection(getActivity())) {
            iv_noorders.setVisibility(View.GONE);
            // The arguments are the action name, the person id, the stored TYPE, and the status
            // "ACCEPTED", which selects this tab's orders. The TYPE is read again from preferences
            // at each call.
            apiInterface.getorderhistory("getDelivererOrders", dpid,
                    sharedPreferences.getString(Constants.TYPE, ""),
                    "ACCEPTED").enqueue(new Callback<OrderHistoryResponse>() {
                @Override
                public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                    // A reply that arrives after the screen was left is dropped.
                    if (getActivity() == null) return;
                    // Every reply and failure stops the spinner; a failed HTTP response or
                    // onFailure also hides the shimmer and says so.
                    if (response.isSuccessful()) {

                        if (pullToRefresh.isRefreshing()) {
                            pullToRefresh.setRefreshing(false);
                        }

                        OrderHistoryResponse orderHistoryResponse = response.body();
                        // STATUS is compared as a string. "200" shows the list, "401" the empty
                        // state, and any other value a message. A null body or STATUS throws here.
                        if (orderHistoryResponse.getSTATUS().equals("200")) {
                            // A new adapter tagged "accepted" is built for every successful reply,
                            // replacing the old one rather than updating it.
                            acceptedorders = orderHistoryResponse.getOrderInfo();
                            ordersAdapter = new OrdersAdapter(getActivity(), acceptedorders, "accepted",sharedPreferences.getString(Constants.TYPE, ""));
                            shimmerFrameLayout.setVisibility(View.GONE);
                            ordersLL.setVisibility(View.VISIBLE);
                            rv_pendingorder.setAdapter(ordersAdapter);
                            iv_noorders.setVisibility(View.GONE);
                            tv_noorders.setVisibility(View.GONE);

                        } else if (orderHistoryResponse.getSTATUS().equals("401")) {
                            // Detaching the adapter clears rows left from an earlier "200" reply,
                            // so the empty image does not appear over stale orders.
                            rv_pendingorder.setAdapter(null);
                            shimmerFrameLayout.setVisibility(View.GONE);
                            iv_noorders.setImageResource(R.drawable.orderhistory);
                            iv_noorders.setVisibility(View.VISIBLE);
                            tv_noorders.setVisibility(View.VISIBLE);
                        } else {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "Something went wrong!!!!  "+orderHistoryResponse.getSTATUS(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // Routing an HTTP error status into onFailure gives one error path. The
                        // Toast then shows the HttpException text, which carries the HTTP code.
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                    // The callback may arrive after the fragment detaches, when getActivity()
                    // returns null and there is no screen left to tell.
                    if (getActivity() == null) return;
                    if (pullToRefresh.isRefreshing()) {
                        pullToRefresh.setRefreshing(false);
                    }
                    shimmerFrameLayout.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Something went wrong!!!!  "+t.toString(), Toast.LENGTH_SHORT).show();
                }

            });

        }else{
            if (pullToRefresh.isRefreshing()) {
                pullToRefresh.setRefreshing(false);
            }
            // Offline state: the image is stretched with FIT_XY and the list container is hidden.
            // The FIT_XY scale type stays on this view for any image set on it later, including
            // the empty-state one.
            iv_noorders.setImageResource(R.drawable.nointernet);
            iv_noorders.setVisibility(View.VISIBLE);
            iv_noorders.setScaleType(ImageView.ScaleType.FIT_XY);
            ordersLL.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
        }

    }

}
