/*
 * Shows one named location on a Google map using coordinates passed in the launching intent.
 * onCreate asks for the map asynchronously and stores LATITUDE, LONGITUDE and NAME in fields.
 * onMapReady, which runs later on the main thread, places a titled marker there and zooms in
 * close.
 */
package in.fenterio.deliveryperson;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    MarkerOptions mo;
    Double Latitude, Longitude;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        Bundle bundle = getIntent().getExtras();
        // Bundle.getDouble returns 0.0 for a missing key, which would put the marker at latitude
        // 0, longitude 0.
        Latitude=bundle.getDouble("LATITUDE");
        Longitude=bundle.getDouble("LONGITUDE");
        name=bundle.getString("NAME");
        mo=new MarkerOptions().position(new LatLng(Latitude, Longitude)).title("name");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Add a marker at the given position and move the camera
        LatLng location = new LatLng(Latitude, Longitude);
        // showInfoWindow opens the title bubble at once, without waiting for a tap.
        mMap.addMarker(new MarkerOptions().position(location).title(name)).showInfoWindow();
        mMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        // Replaces the previous camera move with the same center at zoom 19, a street-level view.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location,19f));
    }
}
