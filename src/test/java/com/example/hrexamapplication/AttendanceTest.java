package com.example.hrexamapplication;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.chaos.view.PinView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends StandIn {
    private static Attendance attendance(String id, String level) {
        return StandIn.startedOffline(Attendance.class, StandIn.screen(Attendance.class, "data", id, level));
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Clicks view and waits for the alert that the service's answer brings. */
    private static AlertDialog clickAndAwaitAlert(View view) throws InterruptedException {
        view.performClick();
        StandIn.await(() -> StandIn.latestAlert() != null);
        return StandIn.latestAlert();
    }

    private static Attendance enrol(String id) throws InterruptedException {
        grant(READ_PHONE_STATE);
        Attendance activity = attendance(id, "1");
        assertEquals("Enrolled Successfully", StandIn.message(clickAndAwaitAlert(activity.findViewById(R.id.image2))));
        return activity;
    }

    @Test
    public void enrollingSavesTheDeviceAndShowsTheMobileNumberFields() throws Exception {
        Attendance activity = enrol("20001");

        SharedPreferences preferences = activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        assertEquals("20001", preferences.getString("staffid", null));
        // The device has no id here, so a random UUID stands for it.
        UUID.fromString(preferences.getString("imeino", null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtmobileno1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginbtn).getVisibility());
    }

    @Test
    public void mobileVerifiedByOtpLogsInAtLevelThree() throws Exception {
        Attendance activity = enrol("20002");
        ((EditText) activity.findViewById(R.id.txtmobileno1)).setText("9876543210");
        activity.findViewById(R.id.loginbtn).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent otpScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main5Activity.class.getName(), otpScreen.getComponent().getClassName());
        List<CharSequence> data = otpScreen.getCharSequenceArrayListExtra("attendancedata");
        assertTrue(data.get(0).toString().matches("[0-9]{4}"));
        assertEquals(Arrays.asList(data.get(0), "9876543210", "20002"), data);

        Main5Activity confirm = StandIn.startedOffline(Main5Activity.class, otpScreen);
        ((PinView) confirm.findViewById(R.id.pinView)).setText(data.get(0));
        AlertDialog verified = clickAndAwaitAlert(confirm.findViewById(R.id.loginbtn));
        assertEquals("Mobile number verified", StandIn.message(verified));
        StandIn.ok(verified);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtuserid)).setText("20002");
        ((EditText) login.findViewById(R.id.txtpassword)).setText("pass20002");
        login.findViewById(R.id.btnlogin).performClick();
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Arrays.asList("20002", "3"),
                shadowOf(login).getNextStartedActivity().getCharSequenceArrayListExtra("data"));
    }

    @Test
    public void attendanceSendsTheLocationAndGoesOnToTheLanguageScreen() throws Exception {
        enrol("20003");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5726);
        here.setLongitude(88.3639);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        Attendance activity = attendance("20003", "3");
        activity.findViewById(R.id.image3).performClick();
        grant(ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(1, new String[] {ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});

        AlertDialog marked = clickAndAwaitAlert(activity.findViewById(R.id.image3));
        assertEquals("Attendance marked at 22.5726,88.3639", StandIn.message(marked));
        StandIn.ok(marked);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Languagescreen.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("20003"), next.getCharSequenceArrayListExtra("data"));
    }

    @Test
    public void missingPermissionsAreAskedForAndNothingIsSent() {
        Attendance enrolment = attendance("20004", "1");
        enrolment.findViewById(R.id.image2).performClick();
        assertArrayEquals(new String[] {READ_PHONE_STATE},
                shadowOf(enrolment).getLastRequestedPermission().requestedPermissions);

        Attendance marking = attendance("20004", "3");
        marking.findViewById(R.id.image3).performClick();
        assertArrayEquals(new String[] {ACCESS_FINE_LOCATION},
                shadowOf(marking).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongMobileNumberOrOtpIsRefusedWithoutCallingTheService() {
        Attendance activity = attendance("20005", "2");
        EditText mobile = activity.findViewById(R.id.txtmobileno1);
        mobile.setText("98765");
        activity.findViewById(R.id.loginbtn).performClick();
        assertEquals("Enter Valid Phone No", mobile.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        Main5Activity confirm = Robolectric.buildActivity(Main5Activity.class,
                StandIn.screen(Main5Activity.class, "attendancedata", "1234", "9876543210", "20005")).setup().get();
        ((PinView) confirm.findViewById(R.id.pinView)).setText("4321");
        confirm.findViewById(R.id.loginbtn).performClick();
        assertEquals("Otp Not matched", StandIn.message(StandIn.latestAlert()).trim());
        assertFalse(ShadowToast.getTextOfLatestToast().contains("1234"));
    }

    @Test
    public void withNoLocationProviderTheSettingsAlertShows() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        attendance("20004", "3");

        assertTrue(StandIn.message(StandIn.latestAlert()).startsWith("Location is not enabled"));
    }
}
