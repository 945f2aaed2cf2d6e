/*
 * Checks the OTP typed into a PinView against the one passed in and, on a match, reports the
 * verification to the server. The attendancedata extra supplies the OTP, mobile number and ID, in
 * that order. A matching PIN sends all three through saveName, which runs a Loginclass task for
 * insotpverification and passes the server's reply, together with LoginActivity.class, to
 * Friend.adddialog.
 */
package com.example.hrexamapplication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;

import java.util.ArrayList;

public class Main5Activity extends AppCompatActivity {
    String otp="";String mobileno="";String id="";
    Button btnverify;PinView pintext;String data2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        Intent i = getIntent();
        // The list must hold at least three entries: index 0 is the OTP, index 1 the mobile number
        // and index 2 the ID.
        ArrayList data=i.getExtras().getCharSequenceArrayList("attendancedata");
        otp=data.get(0).toString();
        mobileno=data.get(1).toString();
        id=data.get(2).toString();
        btnverify=(Button)findViewById(R.id.loginbtn);
        pintext=(PinView)findViewById(R.id.pinView);

        ConnectivityManager cm = (ConnectivityManager)  getSystemService(Context.CONNECTIVITY_SERVICE);
        btnverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // The comparison happens only on Wi-Fi or mobile data; on any other connection, or
                // with none, a click does nothing except show the toast below.
                if (activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                ){
                    // This is an exact string comparison. On a match the upload string is
                    // "otp,mobileno,id", which Loginclass splits into data1 to data3.
                    if(otp.equals(pintext.getText().toString()))
                    {
                        saveName(otp+","+mobileno+","+id,"insotpverification");
                    }else
                    {
                        Friend friend= new Friend();
                        friend.adddialogresult(Main5Activity.this,"Otp Not matched ");

                    }
                }
                // Shown on every click, whether or not the PIN was checked.
                Toast.makeText(getBaseContext(),mobileno, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * methodname sets both the SOAP method and the action. With no connected network a message
     * asks the user to retry and nothing is sent.
     */
    private void saveName(String separatetext2,String methodname) {
        if (isNetworkAvailable())
        {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            Loginclass asyncTask =new Loginclass(){
                @Override
                protected void onPostExecute(final MyPerson[] result) {

                    MyPerson person=result[0];
                    MyPerson display=result[1];
                    Toast.makeText(getApplicationContext(), display.Name,
                            Toast.LENGTH_LONG).show();
                    System.out.println("ram ram ram ram ram");
                    // Name "0" in the first row marks Loginclass's failure fallback; otherwise the
                    // second row's trimmed text is the server's reply.
                    if(person.Name.matches("0")){
                        Friend friend= new Friend();
                        friend.adddialogresult(Main5Activity.this, "Result Not  uploaded ");
                    }else {
                        Friend friend= new Friend();
                        friend.adddialog(Main5Activity.this,
                                display.Name.trim(), LoginActivity.class, "","");
                    }
                    // The non-cancelable dialog is dismissed here, after the reply has been
                    // handled.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
            };

            progressDialog.setMessage("Loading the information" + "..." + "Please wait");
            progressDialog.setCancelable(false);
            progressDialog.show();

            asyncTask.setSOAP_ACTION("http://tempuri.org/" + methodname);
            asyncTask.setmethodname(methodname);
            asyncTask.setNamespace("http://tempuri.org/");
            asyncTask.setURL("http://203.0.113.30:8080/service.asmx");
            asyncTask.setParameter1(separatetext2);
            asyncTask.execute(new MyPerson[][] {});

        }
        else{
            Friend friend= new Friend();
            friend.adddialogresult(Main5Activity.this,"Record not uploaded click on the button to upload the record");
        }



    }

    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();


        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }
}
