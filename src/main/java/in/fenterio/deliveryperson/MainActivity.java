/*
 * Logs a delivery person in with email or phone number plus password, then sends them to the next
 * screen. Each login click first checks fine location permission, either directly or through the
 * permission callback. proceedAfterPermission then checks connectivity, picks the mode from
 * whichever input row is visible, and validates it before getLoginData posts the credentials
 * through the Retrofit ApiInterface. On a "200" status the returned profile is saved to the
 * "mypref" SharedPreferences. The user then goes to SelectUserType when C_TYPE is "BOTH", and to
 * OrdersActivity otherwise.
 */
package in.fenterio.deliveryperson;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fenterio.deliveryperson.Activity.OrdersActivity;
import in.fenterio.deliveryperson.Activity.SelectUserType;
import in.fenterio.deliveryperson.Models.LoginResponse;
import in.fenterio.deliveryperson.Retrofit.ApiInterface;
import in.fenterio.deliveryperson.Retrofit.ApiUtils;
import in.fenterio.deliveryperson.Utils.Constants;
import in.fenterio.deliveryperson.Utils.Internet;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    /**
     * imei is filled with a random UUID string in onCreate, and regid is passed unchanged into the
     * login request.
     */
    private String regid, mobile, email, password,imei="";
    private TextInputLayout email_til, password_til, phone_til;
    private TextInputEditText email_et, password_et, phone_et;
    private Button btn_login;
    /**
     * Request code that onRequestPermissionsResult matches so login can resume after the
     * permission dialog.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 82;
    private ApiInterface apiInterface;
    private SharedPreferences sharedPreferences;
    private TextView tv_loginphone;
    ProgressDialog progress;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setComponents();
        // A new UUID is made on every onCreate, so each activity instance sends a different value
        // in the imei slot.
        UUID uuid = UUID.randomUUID();
        imei=uuid.toString();
        sharedPreferences = getSharedPreferences("mypref",MODE_PRIVATE);

        // The label text itself works as the mode flag, so both branches must compare against
        // exactly the strings the other branch sets. The hidden field is cleared because
        // getLoginData rereads all three inputs, and clearing it is what makes the unused one go
        // out empty.
        tv_loginphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_loginphone.getText().equals("Login with Phone no.")) {
                    email_til.setVisibility(View.GONE);
                    phone_til.setVisibility(View.VISIBLE);
                    tv_loginphone.setText("Login with email");
                    email_et.setText("");
                } else if (tv_loginphone.getText().equals("Login with email")) {
                    email_til.setVisibility(View.VISIBLE);
                    phone_til.setVisibility(View.GONE);
                    tv_loginphone.setText("Login with Phone no.");
                    phone_et.setText("");
                }
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click never logs in directly; it always passes through the permission check
                // first.
                getFinecourselocationPermission();
            }
        });


    }

    /**
     * When permission is missing, the request is asynchronous and login resumes only from
     * onRequestPermissionsResult on a grant; a denial leaves the screen unchanged.
     */
    public void getFinecourselocationPermission() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        } else {
            proceedAfterPermission();
        }
    }

    /**
     * If neither input row is visible, nothing happens. Because && short-circuits, the password is
     * checked first and only the first failing field shows its error.
     */
    private void proceedAfterPermission() {
        if (Internet.checkConnection(getApplicationContext())) {
            if (email_til.getVisibility() == View.VISIBLE) {
                email = email_et.getText().toString();
                if (validatepass_login() && validateuserid_login()) {
                    // getLoginData overwrites this by rereading phone_et, which is empty here only
                    // because the toggle cleared it.
                    mobile = "";
                    getLoginData();
                }
            } else if (phone_til.getVisibility() == View.VISIBLE) {
                mobile = phone_et.getText().toString();
                if (validatepass_login() && validatephone_login()) {
                    email = "";
                    getLoginData();
                }
            }
        } else {
            Toast.makeText(this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    proceedAfterPermission();
                }
            }
        }
    }

    private void setComponents() {
        // Non-cancelable dialog that both login callbacks dismiss.
        progress = new ProgressDialog(this);
        progress.setMessage("loading...");
        progress.setCancelable(false);
        email_til = findViewById(R.id.username_til_login);
        email_et = findViewById(R.id.username_et_login);
        password_til = findViewById(R.id.password_til_login);
        password_et = findViewById(R.id.password_et_login);
        phone_til = findViewById(R.id.username_til_phone);
        phone_et = findViewById(R.id.username_et_phone);
        btn_login = findViewById(R.id.btn_login);
        tv_loginphone = findViewById(R.id.tv_loginphone);
    }

    private void getLoginData() {

        // Rereads every input, replacing the values proceedAfterPermission stored.
        email = email_et.getText().toString();
        password = password_et.getText().toString();
        mobile = phone_et.getText().toString();
        apiInterface = ApiUtils.geturl();

        if(Internet.checkConnection(this)) {
            // enqueue runs the call in the background, and Retrofit on Android delivers the
            // callbacks on the main thread. "getDelivererLogin" names the server action.
            apiInterface.getLoginData("getDelivererLogin", email, password,regid, imei, mobile).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                    LoginResponse loginResponse = response.body();
                    // Success needs a parsed body whose STATUS is "200". A non-2xx HTTP reply
                    // leaves the body null and falls to the else branch.
                    if (loginResponse != null && loginResponse.getSTATUS().equals("200")) {

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Stores the email field under "username", which is empty for phone
                        // logins.
                        editor.putString("username", email);
                        editor.putString(Constants.DPERSON_ID, loginResponse.getLoginInfo().getDPERSONID());
                        editor.putString(Constants.H_ID, loginResponse.getLoginInfo().getHID());
                        editor.putString(Constants.mobileno, loginResponse.getLoginInfo().getMOBILE());
                        editor.putString(Constants.name, loginResponse.getLoginInfo().getNAME());
                        editor.putString(Constants.C_TYPE, loginResponse.getLoginInfo().getC_TYPE());
                        // commit writes synchronously, so the login flag is on disk before the
                        // next activity starts.
                        editor.putBoolean(Constants.isLoggedIn, true);
                        editor.commit();

                        // Accounts typed "BOTH" go to a chooser, and Constants.TYPE is left unset
                        // in this branch.
                        if(loginResponse.getLoginInfo().getC_TYPE().equals("BOTH")){
                            Toast.makeText(MainActivity.this, "Login Successful", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MainActivity.this, SelectUserType.class);
                            startActivity(intent);
                            finish();

                        }
                        else {
                            // Single-type accounts copy C_TYPE into TYPE. A second commit is
                            // needed because the first one already ran before this key was added.
                            editor.putString(Constants.TYPE,loginResponse.getLoginInfo().getC_TYPE());
                            editor.commit();
                            Toast.makeText(MainActivity.this, "Login Successful", Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent(MainActivity.this,OrdersActivity.class);
                            startActivity(intent);
                            finish();
                        }


                    } else {
                        // Shows the server's message when a body exists, otherwise the HTTP reason
                        // phrase.
                        Toast.makeText(MainActivity.this, loginResponse != null ? loginResponse.getmESSAGE() : response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    // Network or conversion failures show the throwable's text.
                    Toast.makeText(MainActivity.this,t.toString(), Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
            });


        }
        else
            Toast.makeText(this,"Check Your Internet Connection",Toast.LENGTH_SHORT).show();
    }


    private static boolean isValidEmail(String email) {
        // Empty input is rejected before the email pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    private boolean validateuserid_login() {
        String email = email_et.getText().toString().trim();

        if (email.isEmpty() || !isValidEmail(email)) {
            email_til.setError("Enter Valid Email ID");
            requestFocus(email_et);
            return false;
        } else {
            // Disabling the error removes any message left from an earlier failed attempt.
            email_til.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validatepass_login() {

        if (password_et.getText().toString().trim().isEmpty()) {
            password_til.setError("Enter Valid Password");
            requestFocus(password_et);
            return false;
        } else {
            password_til.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validatephone_login() {

        // Phone numbers are checked only for being non-blank; there is no length or digit check.
        if (phone_et.getText().toString().trim().isEmpty()) {
            phone_til.setError("Enter Valid Phone Number");
            requestFocus(phone_et);
            return false;
        } else {
            phone_til.setErrorEnabled(false);
        }

        return true;
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the field actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
