package com.example.hrexamapplication;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class Friend {

    // Shows the message with an OK button that only closes the dialog.
    public void adddialogresult(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    // Shows the message with OK and Cancel; OK opens next with "Languagetype" = [data1] and
    // "data" = [data2], the extras that the next screens read.
    public void adddialog(final Context context, String message, final Class next, final String data1, final String data2) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList Languagetype = new ArrayList();
                        Languagetype.add(data1);
                        ArrayList data = new ArrayList();
                        data.add(data2);
                        Intent intent = new Intent(context, next);
                        intent.putExtra("Languagetype", Languagetype);
                        intent.putExtra("data", data);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
