/*
 * Shows a menu screen whose layout depends on the language flag passed in, and forwards the two
 * received lists to the next screens. A first list element of exactly "1" selects
 * activity_uploaddownload, and any other value selects activity_uploaddownloadhindi. One card
 * opens Datasync and the other opens QuestionerActivity in a freshly cleared task, both carrying
 * the language list and the data list. A result for request code 0 with RESULT_OK passes its
 * "keyName" string to Friend.adddialogresult.
 */
package com.example.hrexamapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;

public class Uploaddownload extends AppCompatActivity {
    TextView text1;
    /**
     * Compared against the request code in onActivityResult.
     */
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The list sent as ScreenData21 is forwarded to the next screens under the key "Languagetype".
        ArrayList Languagetype = intent.getExtras().getCharSequenceArrayList("ScreenData21");
        ArrayList data = intent.getExtras().getCharSequenceArrayList("data");
        // matches("1") needs the whole string to equal "1", so "10" or " 1" pick the second
        // layout; an empty list makes get(0) throw before any layout is set.
        if (Languagetype.get(0).toString().matches("1")) {
            setContentView(R.layout.activity_uploaddownload);
        } else {
            setContentView(R.layout.activity_uploaddownloadhindi);
        }
        CardView card2 = (CardView) findViewById(R.id.image2);
        CardView card3 = (CardView) findViewById(R.id.image3);
        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent launchGame = new Intent(view.getContext(), Datasync.class);
                launchGame.putExtra("Languagetype", Languagetype);
                launchGame.putExtra("data", data);
                startActivity(launchGame);
            }
        });
        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent launchGame = new Intent(view.getContext(), QuestionerActivity.class);
                // Clearing the task leaves the question screen as the only activity, so going back
                // does not return to this menu.
                launchGame.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                launchGame.putExtra("Languagetype", Languagetype);
                launchGame.putExtra("data", data);
                startActivity(launchGame);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SECOND_ACTIVITY_REQUEST_CODE) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                String returnString = data.getStringExtra("keyName");
                Friend f = new Friend();
                f.adddialogresult(Uploaddownload.this, returnString);

            }
        }
    }
}
