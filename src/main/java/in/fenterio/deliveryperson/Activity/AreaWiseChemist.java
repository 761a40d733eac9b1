/*
 * Loads the chemists of one area for the logged-in delivery person and shows them in a searchable
 * vertical list. onCreate reads the employee id from the "mypref" preferences and the area id from
 * the launching intent's "areano." extra, then calls getAreaChemists. getAreaChemists sends an
 * asynchronous request and, when the status is "200", hands the returned list to a TryAdapter that
 * it sets on the RecyclerView. The search box in the options menu passes each query to that
 * adapter's filter, so search has an effect only after the list has loaded. Connection and request
 * failures are shown as short toasts.
 */
package in.fenterio.deliveryperson.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.fenterio.deliveryperson.Adapters.AreaWiseChemistAdapter;
import in.fenterio.deliveryperson.Adapters.TryAdapter;
import in.fenterio.deliveryperson.Models.AreaWiseChemistResponse;
import in.fenterio.deliveryperson.R;
import in.fenterio.deliveryperson.Retrofit.ApiInterface;
import in.fenterio.deliveryperson.Retrofit.ApiUtils;
import in.fenterio.deliveryperson.Utils.Constants;
import in.fenterio.deliveryperson.Utils.Internet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaWiseChemist extends AppCompatActivity {
    private ImageView backbtn;
    private SharedPreferences sharedPreferences;
    /**
     * empid comes from preferences and defaults to ""; areaid stays null when the intent has no
     * extras. Both are sent as request parameters unchanged.
     */
    private String empid,areaid;
    private ApiInterface apiInterface;
    private RecyclerView rv_areachemist;
    private AreaWiseChemistAdapter areaWiseChemistAdapter;
    /**
     * On success this is replaced by the server's list; the initial empty list is never given to
     * an adapter.
     */
    private List<AreaWiseChemistResponse.ChemistInfo> chemistInfos = new ArrayList<>();
    private Toolbar toolbar;
    /**
     * The adapter that is actually attached to the list and searched by the menu; it stays null
     * until the first successful response.
     */
    private TryAdapter tryAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_wise_chemist);
        backbtn = findViewById(R.id.backbtn);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Area Chemists");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        rv_areachemist = findViewById(R.id.rv_areachemist);
        apiInterface = ApiUtils.geturl();
        // This is the same preferences file that the other activities here read the employee id
        // from.
        sharedPreferences = getSharedPreferences("mypref", MODE_PRIVATE);
        empid = sharedPreferences.getString(Constants.DPERSON_ID,"");
        rv_areachemist.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            areaid = bundle.getString("areano.");
        }

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaWiseChemist.this.finish();
            }
        });
        // The request is asynchronous, so the list stays empty until the callback runs on the main
        // thread.
        getAreaChemists();
    }

    private void getAreaChemists() {
        // Connectivity is checked once before sending. If the device is offline, no request is
        // made and nothing retries it.
        if (Internet.checkConnection(getApplicationContext())){
            // "getDelivererChemist" names the server action; empid and areaid are passed as its
            // parameters in that order.
            apiInterface.getareachemist("getDelivererChemist",empid,areaid).enqueue(new Callback<AreaWiseChemistResponse>() {
                @Override
                public void onResponse(Call<AreaWiseChemistResponse> call, Response<AreaWiseChemistResponse> response) {
                    // Anything other than the string "200", or no body from an HTTP error, is
                    // treated as failure.
                    if (response.body() != null && response.body().getSTATUS().equals("200")){
                        chemistInfos = response.body().getChemistInfo();
                        tryAdapter = new TryAdapter(AreaWiseChemist.this,chemistInfos);
                        // A new adapter is built for each successful response instead of updating
                        // an existing one.
                        rv_areachemist.setAdapter(tryAdapter);
                    }else {
                        Toast.makeText(AreaWiseChemist.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AreaWiseChemistResponse> call, Throwable t) {
                    // Transport or parsing errors arrive here, and the raw exception text is shown
                    // to the user.
                    Toast.makeText(AreaWiseChemist.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            Toast.makeText(this, "Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.new_search_menu, menu);
        // The item's action view is cast to the AndroidX SearchView, so the menu resource must
        // declare that class for actionnewsearch.
        MenuItem item = menu.findItem(R.id.actionnewsearch);
        androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView)item.getActionView();
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // tryAdapter is assigned only after a successful response, so typing before the
                // list loads or after a failed request filters nothing.
                if (tryAdapter != null) tryAdapter.getFilter().filter(query);
                // Returning false lets the SearchView also apply its default submit handling.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                if (tryAdapter != null) tryAdapter.getFilter().filter(newText);
                // Filtering runs on every keystroke, so the list narrows as the user types.
                // Clearing the box passes an empty string to the filter.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // A click on action_search is consumed with no action; any other item goes to the
            // default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
