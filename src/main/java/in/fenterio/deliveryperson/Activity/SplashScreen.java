/*
 * Startup gate. If Internet.checkConnection reports a connection, it waits three seconds, then
 * opens OrdersActivity when the saved isLoggedIn flag is true or MainActivity otherwise, and
 * finishes itself either way. With no connection it only shows a toast.
 */
package in.fenterio.deliveryperson.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.fenterio.deliveryperson.MainActivity;
import in.fenterio.deliveryperson.R;
import in.fenterio.deliveryperson.Utils.Constants;
import in.fenterio.deliveryperson.Utils.Internet;

public class SplashScreen extends AppCompatActivity {
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        preferences=getSharedPreferences("mypref",MODE_PRIVATE);
        if (Internet.checkConnection(getApplicationContext())) {
            // The login check runs when the 3000 ms delay ends, not during onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A missing flag defaults to false, so with nothing stored the user goes to
                    // MainActivity.
                    if (preferences.getBoolean(Constants.isLoggedIn,false)){

                        Intent intent=new Intent(SplashScreen.this,OrdersActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Intent intent=new Intent(SplashScreen.this,MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            },3000);
        }else{
            // No navigation is scheduled on this branch, so the user stays on the splash layout.
            Toast.makeText(this, "Check Your Internet Connection!!!!", Toast.LENGTH_SHORT).show();
        }
    }
}
