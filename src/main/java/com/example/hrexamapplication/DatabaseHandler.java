/*
 * Keeps a SQLite database of multiple-choice exam questions and a second table of recorded
 * answers. When the database is first created, onCreate builds the question table, seeds it with
 * nine built-in questions through addQuestion, and then builds the answer table. onUpgrade drops
 * both tables and repeats that sequence. Reads go through getAllQuestions, which fetches rows by
 * id range, and rowcount, which counts them. addQuestion and addAnswer write through the shared
 * dbase field, so it must already hold an open database; only onCreate and getAllQuestions assign
 * it.
 */
package com.example.hrexamapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 3;
    // Database Name
    private static final String DATABASE_NAME = "HRExam";
    // Table names
    private static final String TABLE_QUEST = "Examination";
    /**
     * Holds answer rows as a serial number plus answer text, written only by addAnswer.
     */
    private static final String TABLE_ANSWER = "Answerstore";
    // Questions Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_QUESTION = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_OPTD = "optd";
    private static final String KEY_Srno = "srno";
    private static final String KEY_ANSWERSHEET = "answersheet";

    /**
     * Database handle shared by the insert methods. It is set from the db passed to onCreate and
     * replaced by the readable database in getAllQuestions, and it stays null until one of those
     * runs.
     */
    private SQLiteDatabase dbase;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        // This must be assigned before addQuestions runs, because addQuestion inserts through
        // dbase instead of taking db as a parameter. Calling getWritableDatabase here instead
        // would re-enter the helper while it is still opening, which SQLiteOpenHelper rejects with
        // an exception.
        dbase=db;
        // The id column autoincrements from 1, so on a fresh table the nine seeded rows get ids 1
        // to 9, and getAllQuestions can select them by a range such as 1 to 9. The column order
        // (id, question, answer, then the four options) is the order getAllQuestions reads by
        // index.
        String CREATE_QUESTIONS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUESTION
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_OPTD + " TEXT"
                + ")";
        // The answer table has no key, so several rows may share one srno.
        String CREATE_ANSWER_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_ANSWER + " ( "
                + KEY_Srno + " INTEGER, " + KEY_ANSWERSHEET
                + " TEXT)";
        // The question table has to exist before addQuestions inserts into it; the answer table is
        // created only after seeding.
        db.execSQL(CREATE_QUESTIONS_TABLE);
        addQuestions();
        db.execSQL(CREATE_ANSWER_TABLE);
    }

    /**
     * Inserts nine fixed questions on every create or upgrade. Each Question gets its text, four
     * option strings that keep their letter labels as stored text, and a final argument holding a
     * single letter from A to D.
     */
    private void addQuestions() {

        Question Q1 = new Question("For accepting loan proposal for second loan cycle and above, how much attendance at the center is mandatory?", "A) 15 clients", " B) 80% of the total clients of the centers:", " C) 15 clients or 70% of the total clients at the centers;", " D) 90% of the total client strength of the center;", "C");
        this.addQuestion(Q1);
        Question Q2 = new Question("Under the new CHI as it stands as of 19th November 2014, if height of walls of the house of target client is less than 8 feet but more than 4 feet and is made up of bamboo, it will be given following marks-", "A) 2", " B) 4", " C) 1", " D) 0", "C");
        this.addQuestion(Q2);
        Question Q3 = new Question("What is the cut-off P.P.I. score for including new client to the program?", "A) Cut-off 24", " B) Less than 29", " C) Less than 30", " D) Both B & C", "C");
        this.addQuestion(Q3);
        Question Q4 = new Question("During client targeting (PPI/CHI) process. Centre managers are required to check and fill up as first step?", "A) CHI after PPI.", " B) PPI & CHI together.", " C) PPI. ", " D) CHI.", "D");
        this.addQuestion(Q4);
        Question Q5 = new Question("Where should main notice board of the branch be placed?", "A) On the either side of the wall of CM\u2019s table", " B) On the left side of the wall of BM\u2019s table", " C) On the right side of the wall of BM\u2019s table ", " D) Behind the chair of BM", "D");
        this.addQuestion(Q5);
        Question Q6 = new Question("What should be the minimum area of each room of the new branches to be set up in expansion region?", "A) 10*10=100 Sq. Ft. ", " B) 10*12 120 Sq. Ft.", " C) 10*11=110 Sq. Ft.", " D) 12*12 = 144 Sq. Ft.", "B");
        this.addQuestion(Q6);
        Question Q7 = new Question("Multiple borrowing of client will be defined as client or applicant: ", "A) Having loan outstanding from more than two MFIs", " B) Having total indebtedness to all MFIs exceeding Rs. 60,000", " C) Both of the above", " D) None of these", "A");
        this.addQuestion(Q7);
        Question Q8 = new Question("As per current practice of the Company, which CHI/PPI score of the client has always to be mentioned on the passbook of client: group (at the time of GRT);", "A) CHI/PPI score at the time of joining the ", " B) CHI/PPI score at the time of current loan proposal;", " C) Both a) & b) above;", " D) None of the above.", "A");
        this.addQuestion(Q8);
        Question Q9 = new Question("In computing annual household income of a potential client, annual Income earned by following members of the household are taken-", "A) Income of client & her husband only", " B) Income of client & her husband, her major son", " C) Income of client & her husband and all other earning members of the household ", " D) Income of client, her husband and all other earning members of the household sharing common chulha/ hearth", "D");
        this.addQuestion(Q9);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if exist
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // After both drops, onCreate recreates the tables and reseeds the questions, so all
        // previously stored answers are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANSWER);
        // Create tables again
        onCreate(db);
    }

    // Adding new question
    public void addQuestion(Question quest) {
        // Only the six content columns are filled. Any id the Question carries is ignored, and
        // SQLite assigns the next autoincrement value.
        ContentValues values = new ContentValues();
        values.put(KEY_QUESTION, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_OPTD, quest.getOPTD());
        // Inserting Row
        dbase.insert(TABLE_QUEST, null, values);
        //2nd argument is String containing nullColumnHack
    }

    /**
     * Adds one answer row with srno taken from ans.getID(); a repeated id adds another row rather
     * than replacing one. It writes through dbase, so onCreate or getAllQuestions must already
     * have set it on this helper instance.
     */
    public void addAnswer(Answer ans) {
        ContentValues values = new ContentValues();
        values.put(KEY_Srno, ans.getID());
        values.put(KEY_ANSWERSHEET, ans.getANSWER());
        dbase.insert(TABLE_ANSWER, null, values);
    }

    /**
     * Returns the questions whose id lies in the inclusive range frm to to. For example, frm=1 and
     * to=5 yields ids 1 to 5 where present, while frm greater than to yields an empty list.
     */
    public List<Question> getAllQuestions(int frm, int to) {
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " BETWEEN " + frm + " AND " + to;
        // Replaces dbase with the readable database, so later addAnswer calls on this instance
        // write through this same handle.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Columns are read by position and follow the CREATE TABLE order: 0 id, 1
                // question, 2 answer, 3 to 6 options A to D.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setOPTD(cursor.getString(6));
                // Adding question to list
                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        // return quest list
        return quesList;
    }

    /**
     * Counts question rows by selecting every row and taking the cursor's size. With only the nine
     * seeded questions present, it returns 9.
     */
    public int rowcount() {
        int row = 0;
        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        row = cursor.getCount();
        return row;
    }
}
