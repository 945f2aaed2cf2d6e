package com.example.hrexamapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StandIn {
    private LoginActivity login(String id, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.txtuserid)).setText(id);
        ((EditText) activity.findViewById(R.id.txtpassword)).setText(password);
        activity.findViewById(R.id.btnlogin).performClick();
        if (!password.isEmpty()) {
            StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null
                    || shadowOf(activity).peekNextStartedActivity() != null);
        }
        return activity;
    }

    @Test
    public void knownStaffWithTheirPasswordOpensAttendanceAsNotYetEnrolled() throws Exception {
        LoginActivity activity = login("20001", "pass20001");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Attendance.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("20001", "1"), next.getCharSequenceArrayListExtra("data"));
        assertNotNull(activity.getSupportActionBar());
    }

    @Test
    public void emptyWrongOrUnknownLoginFails() throws Exception {
        for (String[] attempt : new String[][] {{"20001", ""}, {"20001", "wrong"}, {"99999", "pass20001"}}) {
            ShadowToast.reset();
            LoginActivity activity = login(attempt[0], attempt[1]);

            assertEquals("Login fail", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
