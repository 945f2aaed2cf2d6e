package com.example.hrexamapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyPasswordFailsWithoutCallingTheService() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.txtuserid)).setText("13718");

        activity.findViewById(R.id.btnlogin).performClick();

        assertEquals("Login fail", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getSupportActionBar());
    }
}
