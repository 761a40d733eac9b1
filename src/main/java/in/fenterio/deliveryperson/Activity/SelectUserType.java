/*
 * Lets the user pick one of two customer types, stores the choice in the "mypref" preferences
 * under Constants.TYPE, and then opens OrdersActivity in place of this screen. Both image taps
 * take the same path: put "CHEMIST" or "PATIENT", commit, start OrdersActivity, finish. Back,
 * whether from the system key or the on-screen button, goes through one confirmation dialog
 * instead of leaving at once.
 */
package in.fenterio.deliveryperson.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import in.fenterio.deliveryperson.R;
import in.fenterio.deliveryperson.Utils.Constants;

public class SelectUserType extends AppCompatActivity {

    private ImageView chemist_iv,patient_iv,backbtn;
    private SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and shared by both click handlers. Each tap overwrites the same
     * key, so the last choice wins.
     */
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user_type);

        backbtn=findViewById(R.id.backbtn);
        chemist_iv=findViewById(R.id.chemist_iv);
        patient_iv=findViewById(R.id.patient_iv);
        sharedPreferences=getSharedPreferences("mypref",MODE_PRIVATE);
        editor=sharedPreferences.edit();

        chemist_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString(Constants.TYPE,"CHEMIST");
                // commit writes synchronously, so the value is stored before the next screen is
                // started.
                editor.commit();
                Intent intent=new Intent(SelectUserType.this,OrdersActivity.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so pressing back from
                // OrdersActivity does not return here.
                finish();
            }
        });

        patient_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString(Constants.TYPE,"PATIENT");
                editor.commit();
                Intent intent=new Intent(SelectUserType.this,OrdersActivity.class);
                startActivity(intent);
                finish();
            }
        });

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the on-screen button shows the same exit dialog
                // as the system back key.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. Only "Yes" finishes the activity. "No" has a null
        // listener, which just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_exit_to_app_black_24dp)
                .setTitle("Application Exit")
                .setMessage("Do you want to exit application")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }


}
