/*
 * Activity that lets the user pick English or Hindi and immediately opens Uploaddownload with that
 * choice. Each radio button unchecks the other on click. It then sends a one-element list holding
 * the language code under "ScreenData21", together with the "data" list received from the
 * launching intent, forwarded unchanged.
 */
package com.example.hrexamapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Languagescreen extends AppCompatActivity {
    RadioButton rbenglish, rbhindi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languagescreen);
        Intent sender1 = getIntent();
        // The launching intent must carry extras, and this list is passed on to the next screen as
        // is.
        ArrayList data=sender1.getExtras().getCharSequenceArrayList("data");

        rbenglish = (RadioButton) findViewById(R.id.rbenglish);
        rbhindi = (RadioButton) findViewById(R.id.rbhindi);

        rbenglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unchecks the Hindi button so only the clicked choice appears selected.
                rbhindi.setChecked(false);

                // Determine the selected language

                String language = "0";

                // English is sent as code "1"; "0" goes out only if the button is not checked when
                // its click handler runs.
                if (rbenglish.isChecked()) {
                    language = "1";
                }

                ArrayList Languagetype = new ArrayList();
                Languagetype.add(language);



                Intent launchGame = new Intent(v.getContext(), Uploaddownload.class);
                launchGame.putExtra("ScreenData21", Languagetype);
                launchGame.putExtra("data", data);

                startActivity(launchGame);

            }
        });

        rbhindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unchecks the English button so only the Hindi choice appears selected.
                rbenglish.setChecked(false);

                // Determine the selected language

                String language = "0";

                // Hindi is sent as code "2", otherwise "0" as in the English handler.
                if (rbhindi.isChecked()) {
                    language = "2";
                }

                ArrayList Languagetype = new ArrayList();
                Languagetype.add(language);


                Intent launchGame = new Intent(v.getContext(), Uploaddownload.class);
                launchGame.putExtra("ScreenData21", Languagetype);
                launchGame.putExtra("data", data);

                startActivity(launchGame);

            }
        });


    }

}
