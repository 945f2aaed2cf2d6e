package com.example.hrexamapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExamTest extends StandIn {
    private static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The intent that starts activity with languageKey = [language] and "data" = [id]. */
    private static Intent screen(Class<?> activity, String languageKey, String language, String id) {
        return StandIn.screen(activity, languageKey, language).putExtra("data", new ArrayList<>(Arrays.asList(id)));
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String cardLabel(Activity activity, int card) {
        return ((TextView) ((ViewGroup) activity.findViewById(card)).getChildAt(0)).getText().toString();
    }

    /** Downloads the questions of language for id through Datasync, as Uploaddownload starts it. */
    private static void download(String language, String id) throws InterruptedException {
        Intent sync = screen(Datasync.class, "Languagetype", language, id);
        Datasync datasync = start(Datasync.class, sync);
        StandIn.await(datasync::isFinishing);
    }

    /** Downloads the questions of language, then opens the exam on them, as Uploaddownload does. */
    private static QuestionerActivity exam(String language, String id) throws InterruptedException {
        download(language, id);
        return start(QuestionerActivity.class, screen(QuestionerActivity.class, "Languagetype", language, id));
    }

    private static Cursor row(String id) {
        Cursor row = new DatabaseHelper(RuntimeEnvironment.getApplication()).getquestions(id);
        assertTrue(row.moveToFirst());
        return row;
    }

    private static String column(Cursor row, String name) {
        return row.getString(row.getColumnIndex(name));
    }

    @Test
    public void eachLanguageOpensItsOwnUploadScreen() {
        Languagescreen languages = start(Languagescreen.class, StandIn.screen(Languagescreen.class, "data", "20001"));

        languages.findViewById(R.id.rbenglish).performClick();
        Intent english = next(languages, Uploaddownload.class);
        assertEquals(Arrays.asList("1"), english.getCharSequenceArrayListExtra("ScreenData21"));
        assertEquals(Arrays.asList("20001"), english.getCharSequenceArrayListExtra("data"));
        assertEquals("Download Questions", cardLabel(start(Uploaddownload.class, english), R.id.image2));

        languages.findViewById(R.id.rbhindi).performClick();
        Intent hindi = next(languages, Uploaddownload.class);
        assertEquals(Arrays.asList("2"), hindi.getCharSequenceArrayListExtra("ScreenData21"));
        assertEquals("प्रश्न डाउनलोड करें", cardLabel(start(Uploaddownload.class, hindi), R.id.image2));
    }

    @Test
    public void downloadStoresTheFortyQuestionsWithIdsOneToForty() throws Exception {
        Intent screen = screen(Uploaddownload.class, "ScreenData21", "1", "20001");
        Uploaddownload upload = start(Uploaddownload.class, screen);
        upload.findViewById(R.id.image2).performClick();
        Datasync datasync = start(Datasync.class, next(upload, Datasync.class));
        StandIn.await(datasync::isFinishing);

        assertEquals(40, new DatabaseHelper(datasync).getquestions1().getCount());
        Cursor first = row("1");
        assertEquals("101", column(first, "Srno"));
        assertEquals("What does HR stand for?", column(first, "Quest"));
        assertEquals("A", column(first, "Answer"));
        assertEquals("When should attendance be marked?", column(row("40"), "Quest"));
    }

    @Test
    public void sittingTheExamSavesEachAnswerAndEndsWithTheUploadPrompt() throws Exception {
        QuestionerActivity exam = exam("1", "20001");
        assertEquals("1 : What does HR stand for?", text(exam, R.id.question));
        assertEquals("Human Resources", text(exam, R.id.option1));

        exam.findViewById(R.id.radioButton1).performClick();
        assertEquals("A", column(row("1"), "Answer1"));
        assertEquals("1", column(row("1"), "Answer2"));
        assertEquals(Color.RED, ((ColorDrawable) exam.findViewById(R.id.Q1).getBackground()).getColor());

        exam.findViewById(R.id.Next).performClick();
        assertEquals("2 : How many days are there in a week?", text(exam, R.id.question));
        assertFalse(((RadioButton) exam.findViewById(R.id.radioButton1)).isChecked());
        exam.findViewById(R.id.radioButton1).performClick();
        assertEquals("0", column(row("2"), "Answer2"));

        exam.findViewById(R.id.Back).performClick();
        assertEquals("1 : What does HR stand for?", text(exam, R.id.question));
        assertTrue(((RadioButton) exam.findViewById(R.id.radioButton1)).isChecked());

        exam.findViewById(R.id.Q40).performClick();
        assertEquals("40 : When should attendance be marked?", text(exam, R.id.question));
        exam.findViewById(R.id.Next).performClick();
        StandIn.latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        exam.findViewById(R.id.radioButton2).performClick();
        assertEquals("B", column(row("40"), "Answer1"));
        exam.findViewById(R.id.Next).performClick();
        AlertDialog prompt = StandIn.latestAlert();
        assertEquals("If You want to upload the result then Click Ok otherwise cancel", StandIn.message(prompt));
        StandIn.ok(prompt);
        Intent result = next(exam, Main2Activity.class);
        assertEquals(Arrays.asList("1"), result.getCharSequenceArrayListExtra("Languagetype"));
        assertEquals(Arrays.asList("20001"), result.getCharSequenceArrayListExtra("data"));
    }

    @Test
    public void hindiExamPromptsInHindiAndTheHourEndsAtLogin() throws Exception {
        QuestionerActivity exam = exam("2", "20001");
        assertEquals("1 : एचआर का पूरा नाम क्या है?", text(exam, R.id.question));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(exam, R.id.timer).matches("Hour: 0 Minute: 59 Second: 5[0-9]"));

        exam.findViewById(R.id.Q40).performClick();
        exam.findViewById(R.id.Next).performClick();
        assertTrue(StandIn.message(StandIn.latestAlert()).startsWith("अगर आप रिजल्ट अपलोड करना चाहते हैं"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals("FINISH!!", text(exam, R.id.timer));
        next(exam, LoginActivity.class);
    }

    @Test
    public void closingTheExamStopsItsClock() {
        ActivityController<QuestionerActivity> exam = Robolectric.buildActivity(QuestionerActivity.class,
                screen(QuestionerActivity.class, "Languagetype", "1", "20001")).setup();
        exam.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertNull(shadowOf(exam.get()).getNextStartedActivity());
    }

    private static Main2Activity upload(String id) throws InterruptedException {
        Intent screen = screen(Main2Activity.class, "Languagetype", "1", id);
        Main2Activity result = start(Main2Activity.class, screen);
        StandIn.await(() -> StandIn.latestAlert() != null);
        return result;
    }

    @Test
    public void uploadShowsTheScoreOnceAndRefusesASecondUpload() throws Exception {
        download("1", "20002");
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.updateNameStatus("1", "A", "Selectedanswers", "1");
        db.updateNameStatus("2", "A", "Selectedanswers", "0");

        Main2Activity first = StandIn.startedOffline(Main2Activity.class,
                screen(Main2Activity.class, "Languagetype", "1", "20002"));
        first.findViewById(R.id.btn1).performClick();
        StandIn.await(() -> StandIn.latestAlert() != null);
        assertEquals("Result uploaded: 1 correct", StandIn.message(StandIn.latestAlert()));
        assertEquals("1/40", text(first, R.id.txt1));
        assertEquals(View.VISIBLE, first.findViewById(R.id.txt3).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.btn1).getVisibility());

        Main2Activity second = upload("20002");
        assertEquals("record allready uploaded", StandIn.message(StandIn.latestAlert()));
        assertEquals(View.GONE, second.findViewById(R.id.btn1).getVisibility());
    }

    @Test
    public void withoutTheServiceTheResultIsNotUploadedAndTheButtonStays() throws Exception {
        String url = System.getProperty("service.url");
        System.setProperty("service.url", "http://127.0.0.1:1/service.asmx");
        try {
            Main2Activity result = upload("20003");
            assertEquals("Result Not  uploaded", StandIn.message(StandIn.latestAlert()).trim());
            assertEquals(View.VISIBLE, result.findViewById(R.id.btn1).getVisibility());
        } finally {
            System.setProperty("service.url", url);
        }
    }
}
