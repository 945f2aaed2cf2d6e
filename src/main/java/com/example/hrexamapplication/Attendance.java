/*
 * Screen that offers one of three actions depending on the access level passed in the launching
 * intent: enrolling the device for a staff id, marking attendance with location, or verifying a
 * mobile number by text code. Each action builds a comma-joined payload and hands it to one of
 * three save methods. Each of those runs a Loginclass task against a SOAP endpoint and handles the
 * reply in onPostExecute, where a first result named "0" means failure. The click handlers and
 * callbacks share state through fields: the staff id, device id, coordinates filled by
 * getLocation, the generated code, the entered number and uploadType. A successful enrolment
 * stores the staff id and device id in shared preferences. Those stored values are read back when
 * marking attendance on a device that reports no id.
 */
package com.example.hrexamapplication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

public class Attendance extends AppCompatActivity {
    public static final String MY_PREF = "MyPreferences";
    String id = "";
    TextView txt1,txt2,textView;
    String lattitude ="",longitude="";
    String mobno="";
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    EditText txtmobileno;
    /**
     * otp holds the four-digit code sent by text; saveName2 later forwards it to Main5Activity, so
     * it must be set before that call.
     */
    String pendingText = "",otp="";
    String message,phone;
    /**
     * Set to 1 by enrol, 2 by attendance and 3 by mobile verification just before each upload;
     * saveName2 reads it in its callback.
     */
    int uploadType=0;
    private static final int REQUEST_CODE = 101;
    TelephonyManager telephonyManager;
    Gpstracker gpsTracker;
    String IMEINumber;
    Button btnverify;
    String data1,data2,Language;
    /**
     * Starts as "0" and is replaced from the intent; any value other than "1" or "2" shows the
     * attendance layout.
     */
    String accessLevel="0";
    TextView txtmobno;
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        Intent sender = getIntent();
        // The "data" list must hold at least two entries: index 0 is the staff id and index 1 is
        // the access level.
        ArrayList data = sender.getExtras().getCharSequenceArrayList("data");
        data2 = data.get(0).toString();
        id=data2;
        accessLevel=data.get(1).toString();
        LoadPreferences();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        CardView enrolCard  = (CardView) findViewById(R.id.image2);
        CardView attendanceCard  = (CardView) findViewById(R.id.image3);
        txt1 = (TextView)findViewById(R.id.txtdownload);
        txt2 = (TextView)findViewById(R.id.txtdownload2);
        btnverify = (Button) findViewById(R.id.loginbtn);
        txtmobileno = (EditText) findViewById(R.id.txtmobileno1);
        txtmobno = (TextView) findViewById(R.id.txtmobno);

        // matches() is a full-string regex match, so only exactly "1" or "2" selects these
        // branches. Level 1 leaves only the enrol card visible. Level 2 leaves only the
        // mobile-number field, its label and the verify button. Any other level leaves only the
        // attendance card.
        if(accessLevel.matches("1"))
        {
            attendanceCard.setVisibility(View.INVISIBLE);
            txt2.setVisibility(View.INVISIBLE);
            txtmobileno.setVisibility(View.INVISIBLE);
            txtmobno.setVisibility(View.INVISIBLE);
            btnverify.setVisibility(View.INVISIBLE);
        }
        else if(accessLevel.matches("2"))
        {

            attendanceCard.setVisibility(View.INVISIBLE);
            txt2.setVisibility(View.INVISIBLE);
            enrolCard.setVisibility(View.INVISIBLE);
            txt1.setVisibility(View.INVISIBLE);

        }
        else
        {
            enrolCard.setVisibility(View.INVISIBLE);
            txt1.setVisibility(View.INVISIBLE);
            btnverify.setVisibility(View.INVISIBLE);
            txtmobileno.setVisibility(View.INVISIBLE);
            txtmobno.setVisibility(View.INVISIBLE);
        }


        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
         // Coordinates are read once here; if location is unavailable they stay empty strings
         // until a later location-permission grant reruns getLocation.
         getLocation();

            enrolCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is sampled at click time, so a network change after onCreate is
                    // seen.
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // Without phone-state permission the tap only requests it and returns; the
                    // user must tap again after granting, because the result handler for this code
                    // only shows a toast.
                    if(ActivityCompat.checkSelfPermission(Attendance.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(Attendance.this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE);
                        return;
                    }
                    IMEINumber = telephonyManager.getDeviceId();
                    // When the device id is null, a fresh random UUID is used; it differs on every
                    // tap.
                    if(IMEINumber == null){
                        IMEINumber = UUID.randomUUID().toString();
                    }
                    if(activeNetwork!=null)
                    {
                        // Only Wi-Fi or mobile networks trigger the upload; otherwise nothing is
                        // sent, but the toast below still appears.
                        if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                        {
                            uploadType=1;
                            // Payload is "staffId,deviceId", sent to the enrolment method.
                            saveName(id + "," + IMEINumber,"insattendance");
                        }

                    }


                    Toast.makeText(getBaseContext(), IMEINumber + lattitude + longitude, Toast.LENGTH_LONG).show();
                }
            });
            attendanceCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // Location permission is checked first; if it is missing, only the request is
                    // made. A grant then refreshes coordinates through onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(Attendance.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Permission is already granted
                        Toast.makeText(Attendance.this, "Location permission is already granted", Toast.LENGTH_SHORT).show();
                        if(ActivityCompat.checkSelfPermission(Attendance.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(Attendance.this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE);
                            return;
                        }
                        IMEINumber = telephonyManager.getDeviceId();
                        if(IMEINumber == null){
                            // Falls back to the device id stored at successful enrolment; this is
                            // an empty string if the device never enrolled.
                            IMEINumber = LoadPreferences3();
                        }
                        if(activeNetwork!=null)
                        {
                            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                            {
                                uploadType =2;
                                // Payload is "staffId,deviceId,latitude,longitude", for example
                                // "42,abc,12.9,77.6"; coordinates may be empty strings if no fix
                                // was obtained.
                                saveName1(id + "," + IMEINumber + "," + lattitude + "," + longitude,"insattendance1");
                            }

                        }

                        Toast.makeText(getBaseContext(), IMEINumber + lattitude + longitude, Toast.LENGTH_LONG).show();
                    } else {
                        // Request the permission
                        ActivityCompat.requestPermissions(Attendance.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
                    }


                }
            });

            btnverify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // Accepts any text exactly ten characters long; other lengths set an error on
                    // the field instead.
                    if (isphone(txtmobileno)) {
                        phone = txtmobileno.getText().toString();
                        if (activeNetwork != null) {

                            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                                // otp() yields eleven random digits and only the first four are
                                // kept, for example "83920475116" becomes "8392".
                                otp = otp();
                                otp = otp.substring(0, 4);

                                mobno = txtmobileno.getText().toString();
                                uploadType = 3;
                                // Single comma-separated parameter: the number, the message text
                                // containing the code, and a trailing "0".
                                saveName2(mobno + ",Your Otp for mobile verification is " + otp + " . EXAMPLECO,0", "Getsms");

                            }

                        }

                    } else {
                        txtmobileno.setError("Enter Valid Phone No");

                    }


                }
            });



    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A phone-state grant only shows a toast; the action that asked for it is not repeated.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted.", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, "Permission denied.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Refreshes latitude and longitude now that location access is allowed.
            getLocation();
        }
    }
    /**
     * Uploads an enrolment. On a reply whose first name is not "0", it shows the second name as
     * the message. If that trimmed message is exactly "Enrolled Successfully", it saves the staff
     * id and device id and reveals the mobile-verification widgets.
     */
    private void saveName(final String val,String method){

        if (isNetworkAvailable()) {
            // The dialog is not cancelable and is dismissed only in onPostExecute, so the screen
            // stays blocked until the task returns.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            Loginclass mr = new Loginclass() {
                @Override
                protected void onPostExecute(MyPerson[] result) {
                    // The reply must contain at least two elements: index 0 carries the status and
                    // index 1 the message.
                    MyPerson output1 = result[0];
                    MyPerson output2 = result[1];
                    System.out.println("ram ram ram ram ram");
                    if (output1.Name.matches("0")) {
                        Friend f1 = new Friend();
                        f1.adddialogresult(Attendance.this, "Result Not  uploaded ");
                    } else {
                        Friend f1 = new Friend();
                        f1.adddialogresult(Attendance.this, output2.Name.trim());
                        Toast.makeText(getBaseContext(), output2.Name, Toast.LENGTH_SHORT).show();
                        if(output2.Name.trim().matches("Enrolled Successfully"))
                        {
                            // Stores id under "staffid" and the device id under "imeino"; the
                            // attendance handler reads "imeino" back through LoadPreferences3.
                            SavePreferences("staffid",
                                    "imeino", id, IMEINumber);
                            txtmobileno.setVisibility(View.VISIBLE);
                            txtmobno.setVisibility(View.VISIBLE);
                            btnverify.setVisibility(View.VISIBLE);
                        }
                    }

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            };
            progressDialog.setMessage("Loading the information...Please wait");

            progressDialog.setCancelable(false);
            progressDialog.show();

            // Endpoint, SOAP action, namespace and the single parameter are all set on the task
            // before execute() starts it.
            mr.setSOAP_ACTION("http://tempuri.org/" + method);
            mr.setmethodname(method);
            mr.setNamespace("http://tempuri.org/");
            mr.setURL("http://203.0.113.10:8080/service.asmx");

            mr.setParameter1(val);


            mr.execute();

        } else {
            // No connected network: nothing is sent and the user is told to press the button
            // again.
            Friend f1 = new Friend();
            f1.adddialogresult(Attendance.this, "Record not uploaded click on the button to upload the record");

        }
    }
    /**
     * Uploads an attendance record. It reads the reply the same way as saveName, but a success
     * opens Friend.adddialog with the message, the Languagescreen class and the staff id rather
     * than a plain result dialog.
     */
    private void saveName1(final String val,String method){

        if (isNetworkAvailable()) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            Loginclass mr = new Loginclass() {
                @Override
                protected void onPostExecute(MyPerson[] result) {
                    MyPerson output1 = result[0];
                    MyPerson output2 = result[1];
                    System.out.println("ram ram ram ram ram");
                    if (output1.Name.matches("0")) {
                        Friend f1 = new Friend();
                        f1.adddialogresult(Attendance.this, "Result Not  uploaded ");
                    } else {
                        Friend f1 = new Friend();
                        f1.adddialog(Attendance.this, output2.Name.trim(), Languagescreen.class, "", id);
                        Toast.makeText(getBaseContext(), output2.Name, Toast.LENGTH_SHORT).show();

                    }

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            };
            progressDialog.setMessage("Loading the information...Please wait");

            progressDialog.setCancelable(false);
            progressDialog.show();

            mr.setSOAP_ACTION("http://tempuri.org/" + method);
            mr.setmethodname(method);
            mr.setNamespace("http://tempuri.org/");
            mr.setURL("http://203.0.113.10:8080/service.asmx");

            mr.setParameter1(val);


            mr.execute();

        } else {
            Friend f1 = new Friend();
            f1.adddialogresult(Attendance.this, "Record not uploaded click on the button to upload the record");

        }
    }

    /**
     * Requests the verification text. On success it shows the reply and starts Main5Activity with
     * a list of [code, mobile number, staff id], so the next screen can check the code the user
     * types.
     */
    private void saveName2(final String val, String method){

        if (isNetworkAvailable()) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            Loginclass mr = new Loginclass() {
                @Override
                protected void onPostExecute(MyPerson[] result) {
                    MyPerson output1 = result[0];
                    MyPerson output2 = result[1];
                    System.out.println("ram ram ram ram ram");
                    if (output1.Name.matches("0")) {
                        Friend f1 = new Friend();
                        f1.adddialogresult(Attendance.this, "Result Not  uploaded ");
                    } else {
                        // The verify button sets uploadType to 3, so on that path this extra
                        // dialog is skipped and only the one below is shown.
                        if(uploadType ==1)
                        {
                            Friend f1 = new Friend();
                            f1.adddialogresult(Attendance.this, output2.Name.trim());
                        }

                        Toast.makeText(getBaseContext(), output2.Name, Toast.LENGTH_SHORT).show();
                        Friend f1 = new Friend();
                        f1.adddialogresult(Attendance.this, output2.Name.trim());
                        ArrayList attendancedata = new ArrayList();
                        attendancedata.add(otp);
                            attendancedata.add(mobno);
                            attendancedata.add(id);

                        Intent myIntent1 = new Intent(Attendance.this, Main5Activity.class);
                        // NEW_TASK together with CLEAR_TASK starts Main5Activity in a fresh task,
                        // removing this screen and anything beneath it from the back stack.
                        myIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        myIntent1.putExtra("attendancedata",attendancedata);

                        startActivity(myIntent1);
                    }

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            };
            progressDialog.setMessage("Loading the information...Please wait");

            progressDialog.setCancelable(false);
            progressDialog.show();

            // This call uses a different endpoint and namespace from the enrolment and attendance
            // uploads.
            mr.setSOAP_ACTION("https://attendance-service.example/" + method);
            mr.setmethodname(method);
            mr.setNamespace("https://attendance-service.example/");
            mr.setURL("https://attendance-service.example:6297/service.asmx");
            mr.setParameter1(val);


            mr.execute();

        } else {
            Friend f1 = new Friend();
            f1.adddialogresult(Attendance.this, "Record not uploaded click on the button to upload the record");

        }
    }
    /**
     * Stricter than the click handlers: it requires the active network to report connected, not
     * just a Wi-Fi or mobile type.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Creates a new Gpstracker on each call. If no location can be obtained, it shows the settings
     * prompt and leaves the previous coordinate strings unchanged.
     */
    public void getLocation() {
        gpsTracker = new Gpstracker(Attendance.this);
        if(gpsTracker.canGetLocation()){
            double latitude1 = gpsTracker.getLatitude();
            double longitude1 = gpsTracker.getLongitude();
            lattitude  = String.valueOf(latitude1);
            longitude = String.valueOf(longitude1);

        }else{
            gpsTracker.showSettingsAlert();
        }
    }


    /**
     * Writes both key-value pairs in one editor; commit() writes synchronously before returning.
     */
    private void SavePreferences(String key1, String key2, String value1, String value2) {

        SharedPreferences sharedPreferences = getSharedPreferences(MY_PREF,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(key1, value1);
        editor.putString(key2, value2);



        editor.commit();
    }

    /**
     * Returns the stored staff id, or an empty string when enrolment has not saved one.
     */
    private String LoadPreferences() {
        String score = getSharedPreferences(MY_PREF, Context.MODE_PRIVATE).getString("staffid",
                "");

        return score;

    }
    /**
     * Returns the value under "mobileno", or an empty string if nothing was stored under that key.
     */
    private String LoadPreferences2() {
        String score = getSharedPreferences(MY_PREF, Context.MODE_PRIVATE).getString("mobileno",
                "");

        return score;

    }
    private String LoadPreferences3() {
        String score = getSharedPreferences(MY_PREF, Context.MODE_PRIVATE).getString("imeino",
                "");

        return score;

    }
    /**
     * The loop runs for i from 0 through 10 inclusive, so it appends eleven digits, each 0 to 9
     * from SecureRandom. Leading zeros are kept because the result is text.
     */
    private String otp() {
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<=10; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
    /**
     * Only the length is checked, so any ten characters pass, and empty text fails.
     */
    boolean isphone(EditText editText){

        CharSequence phone= editText.getText().toString();
        return (!TextUtils.isEmpty(phone) && phone.length()==10);
    }
}
