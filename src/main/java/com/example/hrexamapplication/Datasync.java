/*
 * Activity that downloads data from a SOAP web service, stores it locally through DatabaseHelper,
 * and then closes itself with a success result. onCreate reads a language code and a data value
 * from the launching intent, and getdatafromServer joins them with a comma into the single request
 * parameter. Before a request it empties the local table matching the function name. When the
 * response arrives, each returned record's Name is written as a new Selectedanswers row for the
 * Getquestions function. Nothing is requested while no network connection is active.
 */
package com.example.hrexamapplication;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Datasync extends AppCompatActivity {

    public static final String URL_SAVE_NAME = "http://192.168.1.107/SqliteSync/saveName.php";
    public static final String DATA_SAVED_BROADCAST = "net.simplifiedcoding.datasaved";

    private EditText editTextName;
    private Button buttonSave;

    private ListView listViewNames;
    private List<Name> names;
    private NameAdapter nameAdapter;

    public static final int NAME_SYNCED_WITH_SERVER = 1;
    public static final int NAME_NOT_SYNCED_WITH_SERVER = 0;
    // number of questions saved so far, used as the row id
    public int questionCount=0;
    private BroadcastReceiver broadcastReceiver;

    //Database helper to perform CRUD on Database
    private DatabaseHelper db;
    /**
     * Holds the Name of every record in the latest response, in response order.
     */
    public String[] items;
    String data1;
    String data2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datasync);

        Intent sender1 = getIntent();
        // Both extras must be present with at least one element each, and only the first element
        // of each list is used.
        ArrayList tdata=sender1.getExtras().getCharSequenceArrayList("Languagetype");
        ArrayList data=sender1.getExtras().getCharSequenceArrayList("data");
        data1=tdata.get(0).toString();
        data2=data.get(0).toString();

        //initializing objects
        db = new DatabaseHelper(this);
        names = new ArrayList<>();

        // onCreate requests only the Getquestions function.
        getalldatafromServer("Getquestions");

    }

    private void refreshList() {

    }


    //method to get data from server
    private void getalldatafromServer(String function){
        // For example, language "1" and data value "S12" are sent as "1,S12".
        getdatafromServer(function,data1+","+data2);
    }
    private void getdatafromServer(final String function,String staffid){
        if (isNetworkAvailable()) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            // matches() with a plain word acts as a whole-string equality test. The clearing runs
            // synchronously before the request starts, so old rows are already gone by the time
            // results come back.
            if(function.matches("Getquestions"))
            {db.onexiststable("Selectedanswers");}
           if(function.matches("Getrecordforcollectioninfocm1"))
            {db.onexiststable("cmcentercollection");}
            if(function.matches("GetPurposes"))
            {db.onexiststable("Purposes");}


            // onPostExecute runs on the main thread after the background request ends. result must
            // hold at least one record, because result[0] is read first.
            Loginclass loginTask = new Loginclass() {
                @Override
                protected void onPostExecute(MyPerson[] result) {

                    MyPerson first = result[0];

                    items = new String[result.length];
                    for (int i = 0; i < result.length; i++) {
                        MyPerson p = result[i];
                        items[i] = p.Name;


                        // questionCount starts at 0 and is incremented before each save, so
                        // records get ids 1, 2, 3 and so on within this activity instance.
                        if(function.matches("Getquestions"))
                        { questionCount=questionCount+1;
                            saveNameToLocalStoragepaper("Selectedanswers",p.Name,questionCount );
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("keyName","Data Synced Successfully");
                            setResult(RESULT_OK,returnIntent);
                            // finish() only schedules the activity to close, so the loop keeps
                            // running and later records are still saved.
                            finish();
                        }

                        if(function.matches("Getrecordforcollectioninfocm1"))
                        {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("keyName","Data Synced Successfully");
                            setResult(RESULT_OK,returnIntent);
                            finish();

                        }
                        if(function.matches("GetPurposes"))
                        {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("keyName","Data Synced Successfully");
                            setResult(RESULT_OK,returnIntent);
                            finish();

                        }




                    }

                    // The dialog was shown as non-cancelable before execute, so this is the only
                    // place it is dismissed.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                }
            };

            progressDialog.setMessage("Loading the information...Please wait");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The SOAP action is the namespace followed by the function name, and the same
            // function name is used as the web method.
            loginTask.setSOAP_ACTION("http://tempuri.org/" + function);
            loginTask.setmethodname(function);
            loginTask.setNamespace("http://tempuri.org/");
            loginTask.setURL("http://203.0.113.10:9095/service.asmx");
            loginTask.setParameter1(staffid);
            loginTask.execute();
        }
    }

    //saving the name to local storage
    private void saveNameToLocalStoragepaper(String tablename ,String name,Integer id) {
        db.addNamewithtablemultiplearguement(tablename,name,id);
        Name n = new Name(name, "1");
        names.add(n);
        refreshList();
    }

    public void onClick(View view) {
    }

    //	Method to know whether is connected with the network or not
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
