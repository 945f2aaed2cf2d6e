/*
 * Uploads the locally stored exam answers for one candidate and shows the score once the server
 * accepts them. onCreate reads the candidate from the data extra and uploads at once if the device
 * is on Wi-Fi or mobile data; the button repeats the same scan and upload. Both paths flatten the
 * rows from db.getquestions1 into colon-joined strings and add up Answer2 into score. saveName
 * then sends them through a Loginclass task whose callback chooses the message, the button state
 * and the score display.
 */
package com.example.hrexamapplication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Main2Activity extends AppCompatActivity {
    public Button btn1;
    private DatabaseHelper db;
    public TextView txtscore;
    public TextView txtscorelabel;

    /**
     * data2 becomes the first field of every upload; data1 holds the first language entry.
     */
    String data1,data2;
    String id="";
    String srno="";
    String answer="";
    String answer1="";
    String answer2="";
    /**
     * Summed from Answer2 during the last scan and shown as score/40 after a successful upload.
     */
    Integer score=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Intent i = getIntent();
        // Both extras must be present and non-empty, since item 0 of each is read without checks.
        ArrayList Languagetype=i.getExtras().getCharSequenceArrayList("Languagetype");
        ArrayList data=i.getExtras().getCharSequenceArrayList("data");
        data1=Languagetype.get(0).toString();
        data2=data.get(0).toString();
        db = new DatabaseHelper(this);
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        btn1=(Button)findViewById(R.id.btn1);
        txtscore=(TextView) findViewById(R.id.txt1);
        txtscorelabel=(TextView) findViewById(R.id.txt3);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // The accumulators are reset before each scan, so a retry sends only the current
                // rows instead of appending to the previous attempt.
                id="";
                srno="";
                answer="";
                answer1="";
                answer2="";
                score=0;
                if (activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                ) {
                    Cursor cursor = db.getquestions1();
                    if (cursor.moveToFirst()) {
                        do {
                            // Each row appends ":" and its value to the matching string, and its
                            // Answer2 must parse as an integer. For example, rows with id 5 and 7
                            // and Answer2 1 and 0 give id ":5:7", answer2 ":1:0" and score 1.
                            id = id + ":" + cursor.getString(cursor.getColumnIndex("id"));
                            srno = srno + ":" + cursor.getString(cursor.getColumnIndex("Srno"));
                            answer = answer + ":" + cursor.getString(cursor.getColumnIndex("Answer"));
                            answer1 = answer1 + ":" + cursor.getString(cursor.getColumnIndex("Answer1"));

                            answer2 = answer2 + ":" + cursor.getString(cursor.getColumnIndex("Answer2"));
                            score =score+Integer.parseInt(cursor.getString(cursor.getColumnIndex("Answer2")));

                        }
                        while (cursor.moveToNext());
                    }
                    cursor.close();


                    // Fields are joined with commas, which Loginclass splits into data1 to data6,
                    // so no stored value may contain a comma. With no rows the string is data2
                    // followed by five commas, and split keeps only data1.
                    saveName(data2+","+id+","+srno+","+answer+","+answer1+","+answer2);

                }

            }
        });

        // Upload the answers straight away when on WIFI or mobile network
        if (activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
        ) {
            // Same reset and scan as the button handler, run once when the screen opens.
            id="";
            srno="";
            answer="";
            answer1="";
            answer2="";
            score=0;
            Cursor cursor = db.getquestions1();
            if (cursor.moveToFirst()){
                do{
                    id=id+":"+cursor.getString(cursor.getColumnIndex("id"));
                    srno=srno+":"+cursor.getString(cursor.getColumnIndex("Srno"));
                    answer=answer+":"+cursor.getString(cursor.getColumnIndex("Answer"));
                    answer1=answer1+":"+cursor.getString(cursor.getColumnIndex("Answer1"));

                    answer2=answer2+":"+cursor.getString(cursor.getColumnIndex("Answer2"));
                    score =score+Integer.parseInt(cursor.getString(cursor.getColumnIndex("Answer2")));

                }
                while(cursor.moveToNext());
            }
            cursor.close();

            saveName(data2+","+id+","+srno+","+answer+","+answer1+","+answer2);

        }

    }

    /**
     * Sends the answer string to insanswer when a network is connected; otherwise it shows a retry
     * message and leaves the button visible and enabled.
     */
    private void saveName(String separatetext1) {
        if (isNetworkAvailable())
        {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            Loginclass asyncTask =new Loginclass(){
                @Override
                protected void onPostExecute(final MyPerson[] result) {

                    // Reads both rows; Loginclass's failure fallback puts Name "0" in each, which
                    // is what the check below detects.
                    MyPerson person=result[0];
                    MyPerson display=result[1];
                    Toast.makeText(getApplicationContext(), display.Name,
                            Toast.LENGTH_LONG).show();
                    System.out.println("ram ram ram ram ram");
                    // On failure the button is re-enabled for a retry. On success the server's
                    // text is shown and the button hidden, and the score appears only when the
                    // reply is not the already-uploaded message.
                    if(person.Name.matches("0")){
                        Friend friend= new Friend();
                        friend.adddialogresult(Main2Activity.this, "Result Not  uploaded ");
                        btn1.setEnabled(true);
                        btn1.setVisibility(Button.VISIBLE);
                    }else {
                        Friend friend= new Friend();
                        friend.adddialogresult(Main2Activity.this,
                                display.Name.trim());
                        if(display.Name.trim().matches("record allready uploaded"))
                        {
                            btn1.setEnabled(false);
                            btn1.setVisibility(Button.GONE);
                            System.out.println("ram ram ram ram ram");
                        }
                        else {
                            btn1.setEnabled(false);
                            btn1.setVisibility(Button.GONE);
                            txtscorelabel.setVisibility(TextView.VISIBLE);
                            // The score is out of a fixed 40, so 23 correct shows as 23/40.
                            txtscore.setText(score+"/"+"40");
                        }
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
            };

            progressDialog.setMessage("Loading the information" + "..." + "Please wait");
            progressDialog.setCancelable(false);
            progressDialog.show();

            asyncTask.setSOAP_ACTION("http://tempuri.org/"+"insanswer");
            asyncTask.setmethodname("insanswer");
            asyncTask.setNamespace("http://tempuri.org/");
            asyncTask.setURL("http://203.0.113.20:9095/service.asmx");
            asyncTask.setParameter1(separatetext1);
            asyncTask.execute(new MyPerson[][] {});

        }
        else{
            Friend friend= new Friend();
            friend.adddialogresult(Main2Activity.this,"Record not uploaded click on the button to upload the record");
            btn1.setEnabled(true);
            btn1.setVisibility(Button.VISIBLE);
        }



    }

    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();


        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }
}
