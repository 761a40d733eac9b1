/*
 * Shows a five-page ViewPager whose TabLayout tabs take their labels from the titles array. The
 * array's length sets the page count. getItem maps positions 0 to 3 to the four order fragments
 * and every other position to NearbyChemistFragment, so the array order and the switch cases must
 * stay in step.
 */
package in.fenterio.deliveryperson.Activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.fenterio.deliveryperson.Fragments.AcceptedFragment;
import in.fenterio.deliveryperson.Fragments.DeliveredFragment;
import in.fenterio.deliveryperson.Fragments.DispatchedFragment;
import in.fenterio.deliveryperson.Fragments.NearbyChemistFragment;
import in.fenterio.deliveryperson.Fragments.PendingFragment;
import in.fenterio.deliveryperson.R;

/**
 * Shows the delivery person's orders by status, and the nearby chemists, as tabs.
 */
public class OrdersActivity extends AppCompatActivity {
    /**
     * Index i is both the tab label and getItem's case i. A sixth title without a matching case
     * would add another NearbyChemistFragment page.
     */
    private final String[] titles = {"Pending", "Accepted", "Dispatched", "Delivered", "Nearby Chemists"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Only the shown tab is resumed, and setUserVisibleHint is never called, so the fragments'
        // onResume runs with their views in place.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the fragment manager holds no fragment
                // under that position's tag, so each page is normally built once and reused
                // afterwards.
                switch (position) {
                    case 0: return new PendingFragment();
                    case 1: return new AcceptedFragment();
                    case 2: return new DispatchedFragment();
                    case 3: return new DeliveredFragment();
                    default: return new NearbyChemistFragment();
                }
            }

            @Override
            public int getCount() {
                // Gives five pages, and the tests select tabs by the indexes 0 to 4.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Only called for positions below getCount, so the array index stays in range.
                return titles[position];
            }
        });
        // Creates one tab per adapter page using getPageTitle, and keeps tab taps and swipes in
        // step with the pager.
        tabLayout.setupWithViewPager(viewPager);
    }
}
