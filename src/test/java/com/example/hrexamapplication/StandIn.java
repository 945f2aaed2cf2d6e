package com.example.hrexamapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that talk to the service: starts the SOAP stand-in (stubs/ExamService.java)
 * on a free port for each test class and points service.url at it; waits for its answers and reads
 * the app's alerts.
 */
abstract class StandIn {
    private static final String READY = "ExamService listening on ";
    private static Process service;

    @BeforeClass
    public static void startService() throws IOException {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        service = new ProcessBuilder(java, "stubs/ExamService.java", "0")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(
                new InputStreamReader(service.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        if (line == null || !line.startsWith(READY)) {
            service.destroy();
            throw new IOException("ExamService did not start: " + line);
        }
        System.setProperty("service.url", line.substring(READY.length()));
        Thread drain = new Thread(() -> out.lines().forEach(System.out::println));
        drain.setDaemon(true);
        drain.start();
    }

    @AfterClass
    public static void stopService() {
        System.clearProperty("service.url");
        service.destroy();
    }

    /** The intent that starts activity with key = [values], as the screens hand their lists on. */
    static Intent screen(Class<?> activity, String key, String... values) {
        return new Intent(RuntimeEnvironment.getApplication(), activity)
                .putExtra(key, new ArrayList<>(Arrays.asList(values)));
    }

    /** Starts the screen while the device is offline, then brings the network back. */
    static <T extends Activity> T startedOffline(Class<T> activity, Intent intent) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return started;
    }

    /** Runs the main looper until done holds: the service calls finish on a background thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for the service's answer");
    }

    /** The latest dialog if it is one of the app's alerts (Friend's, Gpstracker's), else null. */
    static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    }

    /** Clicks the alert's OK: its listener runs on the main looper. */
    static void ok(AlertDialog alert) {
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message(AlertDialog alert) {
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }
}
