/*
 * Runs a timed multiple-choice exam screen. onCreate reads two string lists from the launching
 * Intent, binds the views, loads question "1" and starts a one-hour countdown. Every way of moving
 * between questions (the forty numbered buttons, Next and Back) ends in getquestions, which reads
 * the row for one id from DatabaseHelper, refills the question and four option texts, and
 * highlights the letter held in the row's Answer1 column. The four option handlers save the
 * clicked letter with a match flag under the id in g and colour that question's number button.
 * Stepping past the last question offers an upload prompt through Friend, and the end of the
 * countdown opens LoginActivity.
 */
package com.example.hrexamapplication;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Exam screen for up to 40 questions: g holds the shown question's id; every navigation path goes
 * through getquestions, which resets and refills g, correctAnswer and savedAnswer from the database row.
 */
public class QuestionerActivity extends AppCompatActivity {

    TextView   question;
    Question currentQ;
    List<Question> quesList;
    int score=0;
    int qid=0;
    String cAns=null;
    int totalQ;
    TextView option1;
    TextView option2;
    TextView option3;
    TextView option4;
    int t=0;
    TextView results;
    TextView message;
    TextView timer;
    String wrong ;
    String[] wronglist=new String[10];
    /**
     * Created in onCreate before any lookup runs. Every question read and every saved answer goes
     * through this one helper instance.
     */
    private DatabaseHelper db ;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    RadioButton radioButton4;
    String userid;
    String firstquestno;
    String optionresult;
    String Lastquestno;
    /**
     * First entries of the Intent's "Languagetype" and "data" lists. data1 chooses the language of
     * the upload prompt in the Next handler, and both values are handed on unchanged to
     * Friend.adddialog.
     */
    String data1,data2;
    /**
     * correctAnswer and savedAnswer start as "0" so that an option clicked before any row has loaded
     * is compared against a value that no letter A to D can match, and is saved as incorrect.
     */
    String correctAnswer="0",savedAnswer="0",Correctradiobutton;
    /**
     * Stays 0 until the first row loads in onCreate; after that it follows the id column of the
     * last row read. Next computes the following id from it, Back stops when it is 1, and the
     * option handlers save under it and pick the number button to colour from it.
     */
    int g=0;
    String[] myarray=new String[10];
    int ans;
    /**
     * Milliseconds left on the one-hour countdown, overwritten on every tick. It is public, so
     * code holding this activity can read the time remaining.
     */
    public long counter;
    /**
     * Kept in a field so that onDestroy can cancel the same instance that startCountDown started.
     */
    CountDownTimer countDownTimer;
    DatabaseHandler db2;
    Spinner spinner;
    private int defaultTextColor;


    /**
     * Builds the whole screen in one pass: reads the two extras, binds the views, creates the
     * database helper, loads question 1, starts the countdown, and then attaches listeners to the
     * forty numbered buttons, Next, Back and the four options. The listeners pass no values to
     * each other. They share the fields g, correctAnswer and savedAnswer, which only getquestions
     * refreshes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below. Those calls look views up
        // in this layout and would return null without it.
        setContentView(R.layout.activity_questioner);
        // getExtras returns null when the launching Intent carries no extras, and a Bundle getter
        // returns null for a missing key. Both "Languagetype" and "data" must therefore be
        // present, and each list needs at least one entry for get(0) to succeed.
        Intent sender=getIntent();
        // The raw ArrayList type means get(0) yields a plain Object, which is why toString is
        // called on each first entry below.
        ArrayList Languagetype=sender.getExtras().getCharSequenceArrayList("Languagetype");
        ArrayList data=sender.getExtras().getCharSequenceArrayList("data");
        data1=Languagetype.get(0).toString();
        // Only the first entry of each list is kept and any further entries are ignored. On this
        // screen data2 is read only when it is passed to Friend.adddialog from the Next handler.
        data2=data.get(0).toString();


        // question shows the id and text of the current row. The four option views show op1 to op4
        // and take the green bold style when their letter is chosen or restored.
        question = findViewById(R.id.question);
        option1=(TextView)findViewById(R.id.option1);
        option2=(TextView)findViewById(R.id.option2);
        option3=(TextView)findViewById(R.id.option3);
        option4=(TextView)findViewById(R.id.option4);
        results=(TextView)findViewById(R.id.result);
        message=(TextView)findViewById(R.id.message);
        timer=(TextView) findViewById(R.id.timer);
        // Must exist before getquestions("1") runs further down, because that call queries it
        // straight away.
        db = new DatabaseHelper(this);
        // The four radio buttons stand, in order, for letters A, B, C and D, both in the saving
        // handlers and in getquestions. Reordering them here or in the layout would change which
        // letter a button saves and restores.
        radioButton1=(RadioButton)findViewById(R.id.radioButton1);
        radioButton2=(RadioButton)findViewById(R.id.radioButton2);
        radioButton3=(RadioButton)findViewById(R.id.radioButton3);
        radioButton4=(RadioButton)findViewById(R.id.radioButton4);
        Button btn1 = (Button)findViewById(R.id.Back);
        Button btn2=(Button)findViewById(R.id.Next);
        // Forty numbered buttons, one per question. They are declared final because the anonymous
        // listeners below read their label text and change their background.
        final Button Q1=(Button)findViewById(R.id.Q1);
        final Button Q2=(Button)findViewById(R.id.Q2);
        final Button Q3=(Button)findViewById(R.id.Q3);
        final Button Q4=(Button)findViewById(R.id.Q4);
        final Button Q5=(Button)findViewById(R.id.Q5);
        final Button Q6=(Button)findViewById(R.id.Q6);
        final Button Q7=(Button)findViewById(R.id.Q7);
        final Button Q8=(Button)findViewById(R.id.Q8);
        final Button Q9=(Button)findViewById(R.id.Q9);
        final Button  Q10=(Button)findViewById(R.id.Q10);
        final Button Q11=(Button)findViewById(R.id.Q11);
        final Button Q12=(Button)findViewById(R.id.Q12);
        final Button Q13=(Button)findViewById(R.id.Q13);
        final Button Q14=(Button)findViewById(R.id.Q14);
        final Button Q15=(Button)findViewById(R.id.Q15);
        final Button Q16=(Button)findViewById(R.id.Q16);
        final Button Q17=(Button)findViewById(R.id.Q17);
        final Button Q18=(Button)findViewById(R.id.Q18);
        final Button Q19=(Button)findViewById(R.id.Q19);
        final Button Q20=(Button)findViewById(R.id.Q20);
        final Button Q21=(Button)findViewById(R.id.Q21);
        final Button Q22=(Button)findViewById(R.id.Q22);
        final Button Q23=(Button)findViewById(R.id.Q23);
        final Button Q24=(Button)findViewById(R.id.Q24);
        final Button Q25=(Button)findViewById(R.id.Q25);
        final Button Q26=(Button)findViewById(R.id.Q26);
        final Button Q27=(Button)findViewById(R.id.Q27);
        final Button Q28=(Button)findViewById(R.id.Q28);
        final Button Q29=(Button)findViewById(R.id.Q29);
        final Button Q30=(Button)findViewById(R.id.Q30);
        final Button Q31=(Button)findViewById(R.id.Q31);
        final Button Q32=(Button)findViewById(R.id.Q32);
        final Button Q33=(Button)findViewById(R.id.Q33);
        final Button Q34=(Button)findViewById(R.id.Q34);
        final Button Q35=(Button)findViewById(R.id.Q35);
        final Button Q36=(Button)findViewById(R.id.Q36);
        final Button Q37=(Button)findViewById(R.id.Q37);
        final Button Q38=(Button)findViewById(R.id.Q38);
        final Button Q39=(Button)findViewById(R.id.Q39);
        final Button Q40=(Button)findViewById(R.id.Q40);

        Log.d("Control", "Created");
        Log.d("alex ", "1");
           // Loads the row whose id is "1", which also sets g, correctAnswer and savedAnswer. By
           // the time any click handler can run, they therefore describe question 1 rather than
           // the initial 0 values.
           getquestions("1");

        Log.d("Control", "Created");
        // Started after the first question so the timer text appears over a filled screen; the
        // countdown runs for one hour regardless of later navigation, until the screen is destroyed.
        startCountDown();
        // Each numbered button looks up the question whose id equals the button's own label text,
        // so the labels in the layout must be the plain ids the database query accepts. If the
        // returned cursor is empty, getquestions changes nothing, and the screen and g keep the
        // previous question.
        Q1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The label is read at click time, so the id requested always follows whatever
                // text the button currently shows.
                final String btn_val = Q1.getText().toString();
                getquestions(btn_val);
            }
        });
        Q2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q2.getText().toString();
                getquestions(btn_val);
            }
        });
        Q3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q3.getText().toString();
                getquestions(btn_val);
            }
        });
        Q4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q4.getText().toString();
                getquestions(btn_val);
            }
        });
        Q5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q5.getText().toString();
                getquestions(btn_val);
            }
        });
        Q6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q6.getText().toString();
                getquestions(btn_val);
            }
        });
        Q7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q7.getText().toString();
                getquestions(btn_val);
            }
        });
        Q8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q8.getText().toString();
                getquestions(btn_val);
            }
        });
        Q9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q9.getText().toString();
                getquestions(btn_val);
            }
        });
        Q10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q10.getText().toString();
                getquestions(btn_val);
            }
        });Q11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q11.getText().toString();
                getquestions(btn_val);
            }
        });
        Q12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q12.getText().toString();
                getquestions(btn_val);
            }
        });
        Q13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q13.getText().toString();
                getquestions(btn_val);
            }
        });
        Q14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q14.getText().toString();
                getquestions(btn_val);
            }
        });
        Q15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q15.getText().toString();
                getquestions(btn_val);
            }
        });
        Q16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q16.getText().toString();
                getquestions(btn_val);
            }
        });
        Q17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q17.getText().toString();
                getquestions(btn_val);
            }
        });
        Q18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q18.getText().toString();
                getquestions(btn_val);
            }
        });
        Q19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q19.getText().toString();
                getquestions(btn_val);
            }
        });
        Q20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q20.getText().toString();
                getquestions(btn_val);
            }
        });Q21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q21.getText().toString();
                getquestions(btn_val);
            }
        });
        Q22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q22.getText().toString();
                getquestions(btn_val);
            }
        });
        Q23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q23.getText().toString();
                getquestions(btn_val);
            }
        });
        Q24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q24.getText().toString();
                getquestions(btn_val);
            }
        });
        Q25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q25.getText().toString();
                getquestions(btn_val);
            }
        });
        Q26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q26.getText().toString();
                getquestions(btn_val);
            }
        });
        Q27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q27.getText().toString();
                getquestions(btn_val);
            }
        });
        Q28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q28.getText().toString();
                getquestions(btn_val);
            }
        });
        Q29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q29.getText().toString();
                getquestions(btn_val);
            }
        });
        Q30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q30.getText().toString();
                getquestions(btn_val);
            }
        });
        Q31.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q31.getText().toString();
                getquestions(btn_val);
            }
        });
        Q32.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q32.getText().toString();
                getquestions(btn_val);
            }
        });
        Q33.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q33.getText().toString();
                getquestions(btn_val);
            }
        });
        Q34.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q34.getText().toString();
                getquestions(btn_val);
            }
        });
        Q35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q35.getText().toString();
                getquestions(btn_val);
            }
        });
        Q36.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q36.getText().toString();
                getquestions(btn_val);
            }
        });
        Q37.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q37.getText().toString();
                getquestions(btn_val);
            }
        });
        Q38.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q38.getText().toString();
                getquestions(btn_val);
            }
        });
        Q39.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q39.getText().toString();
                getquestions(btn_val);
            }
        });
        // Unlike Next and Back, the numbered buttons do not clear the option styles first.
        // getquestions resets them itself for each row it reads before restoring the saved letter.
        Q40.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String btn_val = Q40.getText().toString();
                getquestions(btn_val);
            }
        });



        // g is raised before the range check, so the value tested and looked up is the id after
        // the question on screen. For example, on question 7 g becomes 8 and getquestions("8")
        // runs.
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                g=g+1;
                // With 40 questions, the press after question 40 takes g to 41 and falls through
                // to the upload prompt instead of a lookup; g then goes back to the question shown.
                if(g<=40) {
                    // The styles and checks are cleared before the lookup. If the raised id has no
                    // row, the old question text stays with its options shown unselected, while g
                    // keeps the raised value.
                    option1.setTextColor(Color.parseColor("#003366"));
                    option2.setTextColor(Color.parseColor("#003366"));
                    option3.setTextColor(Color.parseColor("#003366"));
                    option4.setTextColor(Color.parseColor("#003366"));
                    option1.setTypeface(null, Typeface.NORMAL);
                    option2.setTypeface(null, Typeface.NORMAL);
                    option3.setTypeface(null, Typeface.NORMAL);
                    option4.setTypeface(null, Typeface.NORMAL);
                    // getquestions afterwards re-checks whichever option Answer1 holds for the new
                    // id, so clearing here only matters when that row has no saved letter.
                    radioButton1.setChecked(false);
                    radioButton2.setChecked(false);
                    radioButton3.setChecked(false);
                    radioButton4.setChecked(false);
                    getquestions(String.valueOf(g));
                }

                else{
                    // Because g is pulled back to 40 on every such press, each further Next press
                    // reaches this prompt again rather than stepping further.
                    g=g-1;
                    // Past the last question: offer to upload the result
                    if (data1.matches("1")) {
                        // Only a data1 of exactly "1" reaches this English prompt. matches needs
                        // the whole string to fit, so values such as " 1" or "01" take the other
                        // branch.
                        Friend friend = new Friend();
                        // Friend.adddialog receives this activity as the context, the message,
                        // Main2Activity.class and both extras. What happens on OK or cancel is
                        // decided inside Friend.
                        friend.adddialog(QuestionerActivity.this, "If You want to upload the result then Click Ok otherwise cancel", Main2Activity.class,data1,data2);
                    } else {
                        // This is the same call as the English branch with only the message text
                        // changed, so both languages lead to the same target class and extras.
                        Friend friend = new Friend();
                        friend.adddialog(QuestionerActivity.this, "अगर आप रिजल्ट अपलोड करना चाहते हैं तो ओके पर क्लिक करें अन्यथा रद्द कर दें", Main2Activity.class,data1,data2);
                    }

                }
            }
        };
        btn2.setOnClickListener(next);

        // Back does nothing while g is 1. Otherwise it lowers g and loads that id, so from
        // question 8 it calls getquestions("7").
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(g!=1){
                    g=g-1;
                    option1.setTextColor(Color.parseColor("#003366"));
                    option2.setTextColor(Color.parseColor("#003366"));
                    option3.setTextColor(Color.parseColor("#003366"));
                    option4.setTextColor(Color.parseColor("#003366"));
                    option1.setTypeface(null, Typeface.NORMAL);
                    option2.setTypeface(null, Typeface.NORMAL);
                    option3.setTypeface(null, Typeface.NORMAL);
                    option4.setTypeface(null, Typeface.NORMAL);
                    radioButton1.setChecked(false);
                    radioButton2.setChecked(false);
                    radioButton3.setChecked(false);
                    radioButton4.setChecked(false);
                    // If the lower id has no row, g has already been lowered while the earlier
                    // text stays on screen, so the next press keeps counting down from the lowered
                    // value.
                    getquestions(String.valueOf(g));
                }
            }
        };
        btn1.setOnClickListener(back);

        // Each option saves the chosen answer with a correct/incorrect flag and marks the question's button as answered
        radioButton1.setOnClickListener(new View.OnClickListener() {
            // Marks option A as chosen. Its text turns green and bold, the other three texts go
            // back to the plain colour, and the four radio buttons are set by hand so only the
            // first stays checked.
            public void onClick(View arg0) {
                option1.setTextColor(Color.parseColor("#006400"));
                option1.setTypeface(null, Typeface.BOLD);
                option2.setTextColor(Color.parseColor("#003366"));
                option3.setTextColor(Color.parseColor("#003366"));
                option4.setTextColor(Color.parseColor("#003366"));
                // Setting all four checks here keeps exactly one checked however the layout groups
                // them. A fifth option would need a line in every handler and in getquestions.
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
               String answer1="A";
               // matches treats correctAnswer as a regular expression that must cover the whole letter,
               // so an Answer value of "A" matches "A" but "a" or "A " does not.
               if(answer1.matches(correctAnswer)){
                   // Flag "1" is stored when the clicked letter equals the stored answer, for
                   // example A against an Answer of "A". The key is g as text, so after question
                   // 12 loads the call uses "12".
                   db.updateNameStatus(String.valueOf(g), answer1,"Selectedanswers","1");
               }
               else{
                   // Any other case, including a wrong letter, stores flag "0". Clicking a
                   // different option later calls updateNameStatus again with the same id and the
                   // new letter.
                   db.updateNameStatus(String.valueOf(g), answer1,"Selectedanswers","0");
               }
               // At most one of the forty checks below can fire. Each pattern is plain digits, so
               // matches acts as whole-string equality: "12" fits only "12", not "1" or "2". The
               // button turned red is never reset anywhere in this class, so it stays red after
               // moving to other questions.
               if(String.valueOf(g).matches("1")){
                   Q1.setBackgroundColor(Color.RED);
               }
                if(String.valueOf(g).matches("2")){
                    Q2.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("3")){
                    Q3.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("4")){
                    Q4.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("5")){
                    Q5.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("6")){
                    Q6.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("7")){
                    Q7.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("8")){
                    Q8.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("9")){
                    Q9.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("10")){
                    Q10.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("11")){
                    Q11.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("12")){
                    Q12.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("13")){
                    Q13.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("14")){
                    Q14.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("15")){
                    Q15.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("16")){
                    Q16.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("17")){
                    Q17.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("18")){
                    Q18.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("19")){
                    Q19.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("20")){
                    Q20.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("21")){
                    Q21.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("22")){
                    Q22.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("23")){
                    Q23.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("24")){
                    Q24.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("25")){
                    Q25.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("26")){
                    Q26.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("27")){
                    Q27.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("28")){
                    Q28.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("29")){
                    Q29.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("30")){
                    Q30.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("31")){
                    Q31.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("32")){
                    Q32.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("33")){
                    Q33.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("34")){
                    Q34.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("35")){
                    Q35.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("36")){
                    Q36.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("37")){
                    Q37.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("38")){
                    Q38.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("39")){
                    Q39.setBackgroundColor(Color.RED);
                }
                // With g outside 1 to 40 none of the checks match and no button changes colour,
                // although the answer above has already been saved under that id.
                if(String.valueOf(g).matches("40")){
                    Q40.setBackgroundColor(Color.RED);
                }
            }
        });
        // These are the same steps as the A handler with letter B: option2 takes the chosen style,
        // the other radios are unchecked, B is saved with its match flag under g, and the current
        // number button turns red.
        radioButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                option2.setTextColor(Color.parseColor("#006400"));
                option2.setTypeface(null, Typeface.BOLD);
                option1.setTextColor(Color.parseColor("#003366"));
                option3.setTextColor(Color.parseColor("#003366"));
                option4.setTextColor(Color.parseColor("#003366"));
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                // The flag compares B with correctAnswer from the most recent getquestions call,
                // so it always reflects the row that set g.
                String answer1="B";
                if(answer1.matches(correctAnswer)){
                    db.updateNameStatus(String.valueOf(g), answer1,"Selectedanswers","1");
                }
                else{
                    db.updateNameStatus(String.valueOf(g), answer1,"Selectedanswers","0");
                }
                if(String.valueOf(g).matches("1")){
                    Q1.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("2")){
                    Q2.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("3")){
                    Q3.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("4")){
                    Q4.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("5")){
                    Q5.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("6")){
                    Q6.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("7")){
                    Q7.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("8")){
                    Q8.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("9")){
                    Q9.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("10")){
                    Q10.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("11")){
                    Q11.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("12")){
                    Q12.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("13")){
                    Q13.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("14")){
                    Q14.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("15")){
                    Q15.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("16")){
                    Q16.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("17")){
                    Q17.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("18")){
                    Q18.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("19")){
                    Q19.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("20")){
                    Q20.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("21")){
                    Q21.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("22")){
                    Q22.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("23")){
                    Q23.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("24")){
                    Q24.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("25")){
                    Q25.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("26")){
                    Q26.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("27")){
                    Q27.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("28")){
                    Q28.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("29")){
                    Q29.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("30")){
                    Q30.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("31")){
                    Q31.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("32")){
                    Q32.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("33")){
                    Q33.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("34")){
                    Q34.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("35")){
                    Q35.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("36")){
                    Q36.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("37")){
                    Q37.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("38")){
                    Q38.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("39")){
                    Q39.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("40")){
                    Q40.setBackgroundColor(Color.RED);
                }
            }
        });
        // These are the same steps as the A handler with letter C, styling option3 and checking
        // only the third radio button.
        radioButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                option3.setTextColor(Color.parseColor("#006400"));
                option3.setTypeface(null, Typeface.BOLD);
                option1.setTextColor(Color.parseColor("#003366"));
                option2.setTextColor(Color.parseColor("#003366"));
                option4.setTextColor(Color.parseColor("#003366"));
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(true);
                radioButton4.setChecked(false);
                // C is judged against the Answer column of the row last loaded, so the saved flag
                // and the coloured button both refer to the id in g.
                String answer1="C";
                if(answer1.matches(correctAnswer)){
                    db.updateNameStatus(String.valueOf(g), answer1,"Selectedanswers","1");
                }
                else{
                    db.updateNameStatus(String.valueOf(g), answer1,"Selectedanswers","0");
                }
                if(String.valueOf(g).matches("1")){
                    Q1.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("2")){
                    Q2.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("3")){
                    Q3.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("4")){
                    Q4.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("5")){
                    Q5.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("6")){
                    Q6.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("7")){
                    Q7.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("8")){
                    Q8.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("9")){
                    Q9.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("10")){
                    Q10.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("11")){
                    Q11.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("12")){
                    Q12.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("13")){
                    Q13.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("14")){
                    Q14.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("15")){
                    Q15.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("16")){
                    Q16.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("17")){
                    Q17.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("18")){
                    Q18.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("19")){
                    Q19.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("20")){
                    Q20.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("21")){
                    Q21.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("22")){
                    Q22.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("23")){
                    Q23.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("24")){
                    Q24.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("25")){
                    Q25.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("26")){
                    Q26.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("27")){
                    Q27.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("28")){
                    Q28.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("29")){
                    Q29.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("30")){
                    Q30.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("31")){
                    Q31.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("32")){
                    Q32.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("33")){
                    Q33.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("34")){
                    Q34.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("35")){
                    Q35.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("36")){
                    Q36.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("37")){
                    Q37.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("38")){
                    Q38.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("39")){
                    Q39.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("40")){
                    Q40.setBackgroundColor(Color.RED);
                }
            }
        });
        // These are the same steps as the A handler with letter D, styling option4 and checking
        // only the fourth radio button.
        radioButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                option4.setTextColor(Color.parseColor("#006400"));
                option4.setTypeface(null, Typeface.BOLD);
                option1.setTextColor(Color.parseColor("#003366"));
                option2.setTextColor(Color.parseColor("#003366"));
                option3.setTextColor(Color.parseColor("#003366"));
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(true);
                // D is the last letter the handlers can save. A stored Answer outside A to D makes
                // every click here save flag "0".
                String answer1="D";
                if(answer1.matches(correctAnswer)){
                    db.updateNameStatus(String.valueOf(g), answer1,"Selectedanswers","1");
                }
                else{
                    db.updateNameStatus(String.valueOf(g), answer1,"Selectedanswers","0");
                }
                if(String.valueOf(g).matches("1")){
                    Q1.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("2")){
                    Q2.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("3")){
                    Q3.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("4")){
                    Q4.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("5")){
                    Q5.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("6")){
                    Q6.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("7")){
                    Q7.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("8")){
                    Q8.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("9")){
                    Q9.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("10")){
                    Q10.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("11")){
                    Q11.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("12")){
                    Q12.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("13")){
                    Q13.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("14")){
                    Q14.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("15")){
                    Q15.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("16")){
                    Q16.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("17")){
                    Q17.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("18")){
                    Q18.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("19")){
                    Q19.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("20")){
                    Q20.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("21")){
                    Q21.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("22")){
                    Q22.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("23")){
                    Q23.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("24")){
                    Q24.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("25")){
                    Q25.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("26")){
                    Q26.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("27")){
                    Q27.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("28")){
                    Q28.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("29")){
                    Q29.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("30")){
                    Q30.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("31")){
                    Q31.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("32")){
                    Q32.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("33")){
                    Q33.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("34")){
                    Q34.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("35")){
                    Q35.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("36")){
                    Q36.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("37")){
                    Q37.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("38")){
                    Q38.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("39")){
                    Q39.setBackgroundColor(Color.RED);
                }
                if(String.valueOf(g).matches("40")){
                    Q40.setBackgroundColor(Color.RED);
                }
            }
        });
    }
    private void startGame()
    {
        cAns=null;
        question.setText(firstquestno+ ". " +currentQ.getQUESTION());
        cAns=currentQ.getANSWER();
        results.setText(currentQ.getANSWER());
        if(Correctradiobutton.equals("3")) {
            Log.d("k2 ", results.getText().toString());
            if (results.getText().toString().matches("A")) {
                option1.setText(currentQ.getOPTA());
                option1.setTextColor(Color.parseColor("#006400"));
                option1.setTypeface(null, Typeface.BOLD);

                radioButton1.setChecked(true);
                option2.setText(currentQ.getOPTB());
                option3.setText(currentQ.getOPTC());
                option4.setText(currentQ.getOPTD());
            } else if (results.getText().toString().matches("B")) {
                option2.setText(currentQ.getOPTB());
                option2.setTextColor(Color.parseColor("#006400"));
                option2.setTypeface(null, Typeface.BOLD);
                radioButton2.setChecked(true);
                option1.setText(currentQ.getOPTA());
                option3.setText(currentQ.getOPTC());
                option4.setText(currentQ.getOPTD());
            } else if (results.getText().toString().matches("C")) {
                option3.setText(currentQ.getOPTC());
                option3.setTextColor(Color.parseColor("#006400"));
                option3.setTypeface(null, Typeface.BOLD);
                radioButton3.setChecked(true);
                option1.setText(currentQ.getOPTA());
                option2.setText(currentQ.getOPTB());

                option4.setText(currentQ.getOPTD());
            } else if (results.getText().toString().matches("D")) {
                option4.setText(currentQ.getOPTD());
                 option4.setTextColor(Color.parseColor("#006400"));
                option4.setTypeface(null, Typeface.BOLD);
                radioButton4.setChecked(true);
                option1.setText(currentQ.getOPTA());
                option2.setText(currentQ.getOPTB());
                option3.setText(currentQ.getOPTC());
            }
        }
        else{
            option1.setText(currentQ.getOPTA());
            option2.setText(currentQ.getOPTB());
            option3.setText(currentQ.getOPTC());
            option4.setText(currentQ.getOPTD());
        }
        qid++;
    }
    private void timerstart(){
        CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timer.setText(String.valueOf(counter));
                counter++;
            }

            @Override
            public void onFinish() {
                timer.setText("FINISH!!");
            }
        }.start();

    }

    /**
     * Starts a one-hour countdown that ticks once a second, writes the remaining time into the
     * timer view on each tick, and opens LoginActivity when it ends. The instance goes into
     * countDownTimer so onDestroy can stop it.
     */
    public void startCountDown() {
    // 3,600,000 ms is 60 × 60 × 1000, which is one hour, and 1000 ms gives one tick per second.
    // Both Integer values unbox and widen to the long parameters of the CountDownTimer
    // constructor.
    Integer durationMillis = 3600000;
       Integer intervalMillis = 1000;

        // The anonymous subclass reads this activity's fields directly, so each tick writes
        // straight into timer and counter.
        countDownTimer = new CountDownTimer(durationMillis, intervalMillis) {
            // CountDownTimer delivers onTick on the thread that created it, here the main thread
            // via onCreate, which is why the view can be updated directly.
            public void onTick(long millisUntilFinished) {

                // counter mirrors the remaining milliseconds so the value can be read outside this
                // callback.
                counter = millisUntilFinished;
                Log.e("time ", String.valueOf(millisUntilFinished));
                Log.e("time ", String.valueOf(counter));
                String days = "" + TimeUnit.HOURS.toDays(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                // hours subtracts whole days already counted. Within one hour there are none, so
                // hours equals toHours, which is 0 for anything below 3,600,000 ms.
                String hours = "" + (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)));
                // Each unit subtracts the larger unit already counted. With 3,599,000 ms left,
                // toMinutes gives 59 minus 0 hours in minutes, so min is "59". toSeconds gives
                // 3599 minus 59 × 60 = 3540, so sec is "59".
                String min = "" + ( TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
                String sec = "" + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                // Values are shown without leading zeros, so 65,000 ms left reads "Hour: 0 Minute:
                // 1 Second: 5".
                timer.setText("Hour: " + hours + " Minute: " + min + " Second: " + sec);
                timer.setTextColor(Color.RED);
            }

        // Runs once the hour is up, whatever question is on screen. It starts LoginActivity with a
        // plain Intent carrying no extras and does not save, submit or finish anything itself.
        public void onFinish() {
            timer.setText("FINISH!!");
            Intent myintent2 = new Intent(QuestionerActivity.this,
                    LoginActivity.class);
            QuestionerActivity.this.startActivity(myintent2);
        }
    };countDownTimer.start();
}

    /**
     * Cancelling stops further onTick and onFinish calls. Without it the timer would keep writing
     * into this screen's views after destruction and would still open LoginActivity when the hour
     * ran out.
     */
    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void fetchquestion(int questno){
        Log.d("ram ram ram", String.valueOf(questno));
        if(Lastquestno.equals("0")){
            Intent myintent2 = new Intent(QuestionerActivity.this,
                    QuestionerActivity.class);
            myintent2.putExtra("firstquestno", String.valueOf(questno));
            myintent2.putExtra("Lastquestno",Lastquestno);
            myintent2.putExtra("TextValue", userid);
            myintent2.putExtra("Correctradiobutton",Correctradiobutton);
            startActivity(myintent2);
        }
        else if (questno<=Integer.valueOf(Lastquestno)) {

            Intent myintent2 = new Intent(QuestionerActivity.this,
                    QuestionerActivity.class);
            myintent2.putExtra("TextValue", userid);
            myintent2.putExtra("firstquestno", String.valueOf(questno));
            myintent2.putExtra("Lastquestno",Lastquestno);
            myintent2.putExtra("Correctradiobutton",Correctradiobutton);
            startActivity(myintent2);
        }
    }

    /**
     * Asks DatabaseHelper.getquestions for the rows of one question id, passed as text such as
     * "8", and redraws the question, the options and the saved choice from the returned Cursor. It
     * is the only place that sets g, correctAnswer and savedAnswer after their initial values.
     */
    private void getquestions(String id){
        Cursor allrows  = db.getquestions(id);
        // moveToFirst is false for an empty cursor. In that case nothing on screen or in g,
        // correctAnswer or savedAnswer changes, and only the close below runs.
        if (allrows.moveToFirst()) {
            // A loop over every row returned; if more than one row comes back, the last one wins
            // for the text, g, correctAnswer and savedAnswer.
            do {
                // The heading is the row's id, a colon and the question, so question 8 shows as "8
                // : " followed by its text. getColumnIndex returns -1 for a column the query did
                // not return, so the query must include id, Quest, op1 to op4, Answer and Answer1.
                question.setText(allrows.getString(allrows.getColumnIndex("id"))+" : "+allrows.getString(allrows.getColumnIndex("Quest")));
                option1.setText(allrows.getString(allrows.getColumnIndex("op1")));
                option2.setText(allrows.getString(allrows.getColumnIndex("op2")));
                option3.setText(allrows.getString(allrows.getColumnIndex("op3")));
                option4.setText(allrows.getString(allrows.getColumnIndex("op4")));
                // parseInt needs the id column to hold plain digits and throws
                // NumberFormatException otherwise. Taking g from the row rather than from the
                // argument keeps Next and Back in step after a numbered button, so pressing Q15
                // and then Next loads "16".
                g= Integer.parseInt(allrows.getString(allrows.getColumnIndex("id")));
                // The option handlers compare the clicked letter against correctAnswer.
                correctAnswer=allrows.getString(allrows.getColumnIndex("Answer"));
                // savedAnswer is the letter saved earlier for this question; getString gives null for a
                // NULL column, and the matches calls below would then throw.
                savedAnswer=allrows.getString(allrows.getColumnIndex("Answer1"));
                // All four options return to the plain, unchecked style before the saved letter is
                // applied, so a highlight from the previous question does not carry over.
                option1.setTypeface(null, Typeface.NORMAL);
                option1.setTextColor(Color.parseColor("#003366"));
                radioButton1.setChecked(false);
                option2.setTypeface(null, Typeface.NORMAL);
                option2.setTextColor(Color.parseColor("#003366"));
                radioButton2.setChecked(false);
                option3.setTypeface(null, Typeface.NORMAL);
                option3.setTextColor(Color.parseColor("#003366"));
                radioButton3.setChecked(false);
                option4.setTypeface(null, Typeface.NORMAL);
                option4.setTextColor(Color.parseColor("#003366"));
                radioButton4.setChecked(false);
                // Highlight the answer previously selected for this question
                if(savedAnswer.matches("A")){
                    option1.setTypeface(null, Typeface.BOLD);
                    option1.setTextColor(Color.parseColor("#006400"));
                    radioButton1.setChecked(true);
                }
                // The four checks are separate ifs, but a single-letter pattern fits only that
                // exact letter, so at most one option is restored. A stored value other than A to
                // D leaves all four plain.
                if(savedAnswer.matches("B")){
                    option2.setTypeface(null, Typeface.BOLD);
                    option2.setTextColor(Color.parseColor("#006400"));
                    radioButton2.setChecked(true);
                }
                if(savedAnswer.matches("C")){
                    option3.setTypeface(null, Typeface.BOLD);
                    option3.setTextColor(Color.parseColor("#006400"));
                    radioButton3.setChecked(true);
                }
                if(savedAnswer.matches("D")){
                    option4.setTypeface(null, Typeface.BOLD);
                    option4.setTextColor(Color.parseColor("#006400"));
                    radioButton4.setChecked(true);
                }
            } while (allrows.moveToNext());
        }
        // The cursor is closed on both paths, empty or not, once its values have been copied into
        // the views and fields.
        allrows.close();
    }
    }
