/*
 * Login screen that compares a typed password with rows fetched over SOAP and, on a match, opens
 * Attendance with the user ID and a value from the server. onCreate wires two buttons: the login
 * button calls getalldatafromServer, which goes through getdatafromServer to start a Loginclass
 * task whose overridden onPostExecute checks the rows on the main thread; the other button opens
 * QuestionerActivity directly. getdatafromServer also handles two sync functions that close the
 * activity with RESULT_OK. The SMS helpers make blocking HTTP requests on the calling thread,
 * which works on the UI thread only because onCreate relaxes StrictMode.
 */
package com.example.hrexamapplication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity {
    private static final String SOAP_ACTION = "http://tempuri.org/GenerateOTPForHRExam";
    private static final String METHOD_NAME = "GenerateOTPForHRExam";
    private static final String NAMESPACE = "http://tempuri.org/";
    private static final String URL  ="http://203.0.113.10:1012/WebService.asmx";
    /**
     * Opened in onCreate; getdatafromServer calls onexiststable on it before some fetches.
     */
    private DatabaseHelper db;
    private List<Name> names;
    EditText txtUserID, txtPsw;String AsDbname="";
    Button bttnLogin,btnSendOTP;
    TextView MobileNo,OTP;
    String optionresult;
    /**
     * Filled in getdatafromServer's callback with the Name of every row the last request returned,
     * in server order.
     */
    public String[] items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Lets this thread do network and disk work; without it the blocking HTTP calls in
        // sendotp, sendotp3 and sendMessage would throw NetworkOnMainThreadException when run on
        // the UI thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        Log.d("Control","Before Created");
        db = new DatabaseHelper(this);

        bttnLogin = (Button) findViewById(R.id.btnlogin);
        btnSendOTP = (Button) findViewById(R.id.btnSendOTP);
        txtUserID = (EditText) findViewById(R.id.txtuserid);
        txtPsw = (EditText) findViewById(R.id.txtpassword);
        MobileNo = (TextView) findViewById(R.id.MobileNo);
        OTP = (TextView) findViewById(R.id.OTP);
        // The starting layout shows the user ID, password and login button, and hides the send OTP
        // button and the mobile number and OTP views.
        MobileNo.setVisibility(View.GONE);
        OTP.setVisibility(View.GONE);
        bttnLogin.setVisibility(View.VISIBLE);
        btnSendOTP.setVisibility(View.GONE);
        txtPsw.setVisibility(View.VISIBLE);
        Log.d("Control","Created");

        getIntent();

        bttnLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {Log.d("Login Function","Executed");
                // An empty password is rejected locally with the same Login fail toast as a wrong
                // one, so no request is made.
                if(txtPsw.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(), "Login fail",
                            Toast.LENGTH_LONG).show();
                }else {
                    getalldatafromServer("Getpassword");
                }
            }
        });
        btnSendOTP.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // A user ID is required before going on; the layout is reset to the login state
                // before QuestionerActivity is opened.
                if(txtUserID.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(), "Please Fill User ID",
                            Toast.LENGTH_LONG).show();
                }else {
                    {
                        bttnLogin.setVisibility(View.VISIBLE);
                        btnSendOTP.setVisibility(View.GONE);
                        txtPsw.setVisibility(View.VISIBLE);
                        Intent myintent2 = new Intent(LoginActivity.this,QuestionerActivity.class);
                        // All extras are passed as strings, so QuestionerActivity receives "1",
                        // "9" and "0" rather than numbers.
                        myintent2.putExtra("TextValue", txtUserID.getText().toString());
                        myintent2.putExtra("firstquestno", "1");
                        myintent2.putExtra("Lastquestno", "9");
                        myintent2.putExtra("Correctradiobutton", "0");

                        startActivity(myintent2);
                    }

                }
            }
        });
    }


    /**
     * Sends a fixed SMS by POSTing a form-encoded body and reads only the first response line; a
     * line starting with "id:" is reported as sent, while anything else, or an exception, is
     * printed and not rethrown.
     */
    public void sendotp3(String StaffID) {
        String username="YOUR_USERNAME";
        String password="YOUR_PASSWORD";
        String message="Hello World";
        String type="unicode";

        String senderid="ExamSender";
        String to="9000000000";
        try {
            // Construct data
            String data = "";
            // Each value is URL-encoded as UTF-8 and joined with &, so the message Hello World
            // goes out as message=Hello+World.
            data += "username=" + URLEncoder.encode(username, "UTF-8");
            data += "&password=" + URLEncoder.encode(password, "UTF-8");
            data += "&message=" + URLEncoder.encode(message, "UTF-8");
            data += "&senderid=" + URLEncoder.encode(senderid, "UTF-8");
            data += "&to=" + URLEncoder.encode(to, "UTF-8");
            data += "&type=" + URLEncoder.encode(type, "UTF-8");
            // Send data
            URL url = new URL("http://panel.smstomobile.com/rest/services/sendSMS/sendGroupSms?AUTH_KEY=YOUR_AUTH_KEY&");
            URLConnection conn = url.openConnection();
            // Enabling output makes the connection send the body as a POST, so the body has to be
            // written and flushed before getInputStream is called.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            // Get the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String result = rd.readLine();
            wr.close();
            rd.close();
            if (result == null) {
                System.out.println("No response received");
            } else if (result.startsWith("id:")) {
                System.out.println("Message sent successfully");
            } else {
                System.out.println("Error - " + result);
            }
        } catch (Exception e) {
            System.out.println("Error - " + e);
        }
    }


    /**
     * Requests the SMS address as a GET and returns false on every path. getResponseMessage is
     * what actually sends the request and reads the status line, and any error is swallowed.
     */
    private boolean sendMessage(final String message, final String mobileNo) throws UnsupportedEncodingException
    {
        String bulkSmsUrl = "http://bulksmsvaranasi.com/API/WebSMS/Http/v1.0a/index.php?" +
                "username=YOUR_USERNAME&password=YOUR_PASSWORD&sender=ExamSender&to=" +
                mobileNo + "&message=" + URLEncoder.encode(message, "utf-8") + "&msgtype=unicode";
        String url="http://panel.smstomobile.com/rest/services/sendSMS/sendGroupSms?AUTH_KEY=YOUR_AUTH_KEY&message="+URLEncoder.encode(message, "utf-8")+"&senderId=ExamSender&routeId=1&mobileNos="+mobileNo+"&smsContentType=unicode";

        try {
            URL mURL = new URL(url);
            HttpURLConnection uc = (HttpURLConnection) mURL.openConnection();
            uc.getResponseMessage();
            uc.disconnect();
        } catch (Exception e) {

        }
        return false;
    }
    /**
     * Texts the OTP shown in the OTP view to the number in the MobileNo view using a GET whose
     * query carries both values, URL-encoded. The status message is printed, and a failure only
     * prints its message.
     */
    public void sendotp() {
        try {
            // Construct data
            Log.d("function","sendotp");
            String message="Your OTP "+OTP.getText().toString()+" has been generated";
            String requestUrl1 = "http://panel.smstomobile.com/rest/services/sendSMS/sendGroupSms?AUTH_KEY=YOUR_AUTH_KEY&message="+ URLEncoder.encode(message,"UTF-8")+"&senderId=ExamSender&routeId=1&mobileNos="+URLEncoder.encode(MobileNo.getText().toString(),"UTF-8")+"&smsContentType=unicode";
            URL mURL = new URL(requestUrl1);
            HttpURLConnection uc = (HttpURLConnection) mURL.openConnection();
            uc.getResponseMessage();
            System.out.println(uc.getResponseMessage());
            uc.disconnect();
        } catch (Exception ex){
            System.out.println(ex.getMessage());
        }

    }
    private void startGame() {

    }
    /**
     * Entry point from the login button; it passes a fixed staff ID along with the function name.
     */
    private void getalldatafromServer(String data) {
        getdatafromServer(data,"13718");
    }
    /**
     * Starts a Loginclass SOAP call for the named function and reacts to the rows it returns. With
     * no connected network it returns without showing any message. The request's parameters are
     * taken from the user ID field, and Loginclass splits them on commas.
     */
    private void getdatafromServer(String function,String staffid) {
        if (isNetworkAvailable())
        {
            // matches is a whole-string regex match, and these function names contain no regex
            // symbols, so it acts as equality. Each table named here is passed to onexiststable
            // before the fetch starts.
            if(function.matches("Getquestions"))
            {db.onexiststable("Selectedanswers");}
            if(function.matches("Getrecordforcollectioninfocm1")) {
                db.onexiststable("cmcentercollection");
            }
            if(function.matches("GetPurposes"))
            {db.onexiststable("Purposes");}
            final ProgressDialog progressDialog = new ProgressDialog(this);
            // The anonymous subclass replaces Loginclass.onPostExecute, so delegate is never
            // consulted and the rows are handled here on the main thread.
            Loginclass asyncTask =new Loginclass(){
                @Override
                protected void onPostExecute(final MyPerson[] result) {
                    MyPerson person=result[0];
                    items= new String[result.length];

                    for(int k=0;k<result.length;k++){
                        MyPerson dropdownfill=result[k];
                        items[k]=dropdownfill.Name;
                        // The check runs for every row, including the two fallback rows named "0"
                        // that Loginclass returns when a call fails, so one response can produce
                        // several toasts or launches.
                        if(function.matches("Getpassword"))
                        {
                            // A Getpassword row has the form "password,value": field 0 is compared
                            // with the typed password, and field 1 goes to Attendance after the
                            // user ID. For example, "abc,X" with the password abc sends [userID,
                            // X].
                            String[] Passworddetail = dropdownfill.Name.split(",");
                            if (Passworddetail[0].equals(txtPsw.getText().toString())) {
                                String data2=txtUserID.getText().toString();
                                ArrayList Screen1 = new ArrayList();
                                Screen1.add(data2);
                                Screen1.add(Passworddetail[1]);
                                Intent myintent2 = new Intent(LoginActivity.this,Attendance.class);
                                myintent2.putExtra("data", Screen1);
                                startActivity(myintent2);
                            }
                            else {
                                Toast.makeText(getApplicationContext(), "Login fail",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                        if(function.matches("Getrecordforcollectioninfocm1"))
                        {

                            // A sync function closes this screen with RESULT_OK and a confirmation
                            // message for the caller; this happens inside the loop, once per row.
                            Intent replyIntent = new Intent();
                            replyIntent.putExtra("keyName","Data Synced Successfully");
                            setResult(RESULT_OK, replyIntent);
                            finish();
                        }
                        if(function.matches("GetPurposes"))
                        {

                            Intent replyIntent = new Intent();
                            replyIntent.putExtra("keyName","Data Synced Successfully");
                            setResult(RESULT_OK, replyIntent);
                            finish();
                        }
                    }

                    // The dialog is dismissed only after every row has been handled.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
            };

            progressDialog.setMessage("Loading the information" + "..." + "Please wait");
            // Because the dialog cannot be cancelled, it stays up until the callback above
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The action and the method name both come from function; the action is the namespace
            // prefix with the function name appended.
            asyncTask.setSOAP_ACTION("http://tempuri.org/"+function);
            asyncTask.setmethodname(function);
            asyncTask.setNamespace(NAMESPACE);
            asyncTask.setURL(" http://203.0.113.20:9095/service.asmx");
            asyncTask.setParameter1(txtUserID.getText().toString());
            asyncTask.execute(new MyPerson[][] {});

        }
    }
    /**
     * True only when a default network exists and reports itself connected; getActiveNetworkInfo
     * returns null when there is no network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
