/*
 * Manages a second SQLite database. It holds downloaded exam questions together with the user's
 * chosen answers, plus look-up tables for centre collections, client details, loan purposes and
 * two client status lists. Question rows arrive through addNamewithtablemultiplearguement, which
 * splits one tilde-separated record into columns. updateNameStatus later records choices against a
 * row's id, and onexiststable empties a table before a fresh download. The read methods open the
 * readable database and return a Cursor for the caller to iterate and close, while the write
 * methods close the database after each call.
 */
package com.example.hrexamapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "Hrexam";
    public static final String Srno = "Srno";
    public static final String Staffid = "Staffid";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_ID = "id";
    /**
     * Only the question table has its name in a constant; the other tables are named by literals
     * in the SQL below.
     */
    public static final String TABLE_NAME = "Selectedanswers";
    public static final String Answer1= "Answer1";
    public static final String Answer2= "Answer2";
    public static final String Answer3= "Answer3";
    public static final String Answer4= "Answer4";
    public static final String Answer5= "Answer5";
    public static final String Quest= "Quest";
    public static final String op1= "op1";
    public static final String op2= "op2";
    public static final String op3= "op3";
    public static final String op4= "op4";
    public static final String Answer= "Answer";
    /**
     * At version 1 onUpgrade runs only once this number is raised.
     */
    private static final int DB_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
     // Every column is VARCHAR, so ids and the answer flags are kept as text. Created_at is never
     // given a value by the insert method below, so it stays null. The id column has no key, so
     // inserting the same id twice gives two rows, and updateNameStatus then changes both.
     String CREATE_SELECTEDANSWERS="CREATE TABLE Selectedanswers"+"("+COLUMN_ID+" "+" VARCHAR , "+ Srno+" "+" VARCHAR , "+Quest+" VARCHAR,"+op1+" VARCHAR,"+op2+" VARCHAR,"
             +op3+" VARCHAR,"+op4+" VARCHAR,"+Answer+" VARCHAR,"+
             Answer1+" VARCHAR,"+
             Answer2+" VARCHAR,"+
             Answer3+" VARCHAR,"+
             Answer4+" VARCHAR,"+
               " Created_at DATETIME)";

        db.execSQL(CREATE_SELECTEDANSWERS);
        // The tables that the look-ups below read
        db.execSQL("CREATE TABLE cmcentercollection (centerid VARCHAR, centername VARCHAR, clientloan1id VARCHAR,"
                + " clientname VARCHAR, clientloan1totalcollected NUMERIC)");
        // Column names here, including relegion, must match exactly the names the SELECT
        // statements in the look-up methods use.
        db.execSQL("CREATE TABLE clientsdetail (clientid VARCHAR, clientname VARCHAR, centerid VARCHAR, relegion VARCHAR,"
                + " mainincomesourceregular VARCHAR, loancycle VARCHAR, kycname VARCHAR, targetage VARCHAR,"
                + " savingaccountnumber VARCHAR, husbandname VARCHAR, husbandage VARCHAR, fathername VARCHAR,"
                + " mothername VARCHAR, nominee VARCHAR)");
        db.execSQL("CREATE TABLE Purposes (Purposeid VARCHAR, Purposename VARCHAR)");
        // Only rows with status 0 are returned by getaccessment; Creditworthiness and
        // getworthiness follow the same rule.
        db.execSQL("CREATE TABLE Creditneedaccessment (clientid VARCHAR, clientname VARCHAR, status INTEGER)");
        db.execSQL("CREATE TABLE Creditworthiness (clientid VARCHAR, clientname VARCHAR, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS Selectedanswers";
        db.execSQL(sql);

        onCreate(db);
    }



    /**
     * Deletes every row of the named table but keeps the table itself. The name is concatenated
     * into the SQL, so it must be one of the tables created in onCreate. The method closes the
     * database and always returns true.
     */
    public boolean onexiststable(String tablename) {
        SQLiteDatabase db = getWritableDatabase();
        String sql="DELETE FROM  "+ tablename +";";
        db.execSQL(sql);
        db.close();
        return true;
    }


    /**
     * Parses one downloaded record. data1 needs at least seven '~'-separated fields in the order
     * serial number, question, four options, answer. For example "3~Q~a~b~c~d~B" stores Srno=3,
     * Quest=Q, op1..op4=a..d, Answer=B. Fewer fields throw ArrayIndexOutOfBoundsException, and
     * extra fields are ignored. The four answer flag columns start at "0".
     */
    public boolean addNamewithtablemultiplearguement(String Tablename, String data1 ,Integer id) {
        String[] data2 = data1.split("~");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues ContentValues1 = new ContentValues();
        ContentValues1.put(COLUMN_ID, id);
        ContentValues1.put(Srno, data2[0]);
        ContentValues1.put(Quest, data2[1]);
        ContentValues1.put(op1, data2[2]);
        ContentValues1.put(op2, data2[3]);
        ContentValues1.put(op3, data2[4]);
        ContentValues1.put(op4, data2[5]);
        ContentValues1.put(Answer, data2[6]);
        ContentValues1.put(Answer1, "0");
        ContentValues1.put(Answer2, "0");
        ContentValues1.put(Answer3, "0");
        ContentValues1.put(Answer4, "0");
        db.insert(Tablename, null, ContentValues1);
        db.close();
        return true;
    }
    /**
     * Sets Answer1 to status and Answer2 to status2 on every row whose id equals id, leaving
     * Answer3 and Answer4 unchanged. If no row matches, nothing changes and the method still
     * returns true.
     */
    public boolean updateNameStatus(String id, String status,String tablename,String status2) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues ContentValues1 = new ContentValues();
        ContentValues1.put(Answer1, status);
        ContentValues1.put(Answer2, status2);
        db.update(tablename, ContentValues1, COLUMN_ID + "=?", new String[]{String.valueOf(id)});
        db.close();
        return true;
    }
    /**
     * The id column has text affinity, so the integer stored at insert is kept as text and
     * compares equal to the bound string here.
     */
    public Cursor getquestions(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql="SELECT *  FROM "+ TABLE_NAME + " where " + COLUMN_ID + " = ? ";

        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(id)});
        return c;
    }
    /**
     * Returns every Selectedanswers row, with no filter or ordering.
     */
    public Cursor getquestions1() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql="SELECT *  FROM "+ TABLE_NAME + "  ";

        Cursor c = db.rawQuery(sql, null);
        return c;
    }
    /**
     * Groups cmcentercollection by centerid and sums the collected amounts. For example, two rows
     * of 100 and 250 for one centre come back as a single row with 350.
     */
    public Cursor getnameswithtablename(String TABLENAME) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql="SELECT centerid ,centername,sum(clientloan1totalcollected) as clientloan1totalcollected FROM cmcentercollection group by centerid ";

        Cursor c = db.rawQuery(sql, null);
        return c;
    }

    /**
     * Runs the caller's complete SQL string exactly as given, with no bound arguments.
     */
    public Cursor getnameswithtablenamestatement(String TABLENAME,String statement) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql=statement;

        Cursor c = db.rawQuery(sql, null);
        return c;
    }
    /**
     * Within one centre, sums collections per client loan id and name, giving one row for each
     * distinct pair.
     */
    public Cursor getcollectiondetailclient(String TABLENAME,String centerid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql="SELECT clientloan1id ,clientname,sum(clientloan1totalcollected) as clientloan1totalcollected FROM cmcentercollection where centerid = ? group by clientloan1id,clientname ";
        Log.d("ContentValues", sql);
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(centerid)});
        return c;
    }
    /**
     * Returns the identity, religion, income source and loan cycle columns for the client with the
     * given clientid.
     */
    public Cursor getaccessmentdetailclient(String TABLENAME,String data) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql="SELECT clientid ,clientname,relegion,mainincomesourceregular,loancycle  FROM clientsdetail where " +
                "clientid = ? ";
        Log.d("ContentValues", sql);
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(data)});
        return c;
    }
    /**
     * Returns the KYC, family and nominee columns plus loan cycle for one clientid.
     */
    public Cursor getclientloanproposaldetailclient(String TABLENAME,String data) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql="SELECT clientid ,clientname,kycname,targetage,savingaccountnumber,husbandname,husbandage,fathername,mothername,nominee,loancycle  FROM clientsdetail where " +
                "clientid = ? ";
        Log.d("ContentValues", sql);
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(data)});
        return c;
    }
    /**
     * Returns a one-row, one-column cursor holding the number of clientsdetail rows with a
     * non-null clientid in the given centre; the value is 0 when none match.
     */
    public Cursor getcountclient(String TABLENAME,String data) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql="SELECT  count(clientid)  FROM clientsdetail where centerid = ? ";
        Log.d("ContentValues", sql);
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(data)});
        return c;
    }
    /**
     * Performs a prefix search: data "Ag" binds "Ag%" and matches names that start with Ag, with
     * SQLite LIKE ignoring case for ASCII letters. The lower-case purposename still resolves to
     * Purposename because SQLite column names are case-insensitive.
     */
    public Cursor getpurposes(String TABLENAME,String data) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql="SELECT Purposeid ,Purposename  FROM Purposes where purposename like ? ";
        Log.d("ContentValues", sql);
        Cursor c = db.rawQuery(sql, new String[]{data + "%"});
        return c;
    }
    /**
     * Lists only Creditneedaccessment rows whose status is 0.
     */
    public Cursor getaccessment(String TABLENAME,String data) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql="SELECT clientid ,clientname,status  FROM Creditneedaccessment where status=0 ";
        Log.d("ContentValues", sql);
        Cursor c = db.rawQuery(sql, null);
        return c;
    }
    /**
     * Lists only Creditworthiness rows whose status is 0.
     */
    public Cursor getworthiness(String TABLENAME,String data) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql="SELECT clientid ,clientname,status  FROM Creditworthiness where status=0 ";
        Log.d("ContentValues", sql);
        Cursor c = db.rawQuery(sql, null);
        return c;
    }


}
