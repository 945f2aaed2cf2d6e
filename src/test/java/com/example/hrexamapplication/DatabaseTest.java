package com.example.hrexamapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void questionBankHoldsItsNineQuestionsAndStoresAnswers() {
        DatabaseHandler handler = new DatabaseHandler(context);

        List<Question> questions = handler.getAllQuestions(1, 9);
        assertEquals(9, questions.size());
        assertEquals(1, questions.get(0).getID());
        assertTrue(questions.get(0).getQUESTION().startsWith("For accepting loan proposal"));
        assertEquals(" C) 15 clients or 70% of the total clients at the centers;", questions.get(0).getOPTC());
        assertEquals("C", questions.get(0).getANSWER());
        assertEquals("D", questions.get(8).getANSWER());
        assertEquals(2, handler.getAllQuestions(3, 4).size());
        assertEquals(9, handler.rowcount());

        handler.addAnswer(new Answer(3, "B"));
        Cursor answers = handler.getReadableDatabase().rawQuery("SELECT srno, answersheet FROM Answerstore", null);
        assertTrue(answers.moveToFirst());
        assertEquals(3, answers.getInt(0));
        assertEquals("B", answers.getString(1));
    }

    @Test
    public void lookUpsReadTheTablesThatOnCreateMakes() {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO Purposes VALUES ('1', 'Dairy'), ('2', 'Tailoring'), ('3', 'Dal mill')");
        db.execSQL("INSERT INTO cmcentercollection VALUES ('C1', 'Centre 1', 'L1', 'Asha', 100),"
                + " ('C1', 'Centre 1', 'L1', 'Asha', 50), ('C1', 'Centre 1', 'L2', 'Rita', 70), ('C2', 'Centre 2', 'L3', 'Mira', 10)");
        db.execSQL("INSERT INTO Creditneedaccessment VALUES ('K1', 'Asha', 0), ('K2', 'Rita', 1)");

        Cursor purposes = helper.getpurposes("Purposes", "Da");
        assertEquals(2, purposes.getCount());
        Cursor collection = helper.getcollectiondetailclient("cmcentercollection", "C1");
        assertTrue(collection.moveToFirst());
        assertEquals("L1", collection.getString(0));
        assertEquals(150, collection.getInt(2));
        assertEquals(2, collection.getCount());
        Cursor pending = helper.getaccessment("Creditneedaccessment", "");
        assertTrue(pending.moveToFirst());
        assertEquals("K1", pending.getString(0));
        assertEquals(1, pending.getCount());

        assertTrue(helper.onexiststable("Purposes"));
        assertEquals(0, helper.getpurposes("Purposes", "").getCount());
    }
}
