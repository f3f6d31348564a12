/*
 * Runs one multiple-choice round over a slice of the shared question arrays, grading each pick and
 * handing the totals to ResultActivity. The constructor picks the slice from MainActivity.st, and
 * onCreate loads the string arrays and shows the first question. Each press of the next button
 * grades the checked option and advances iv. It then either draws the next question or computes
 * the final marks. The counters are static, so they outlive this activity; ResultActivity and
 * AnsActivity read them, and ResultActivity's reset clears them. An optional ten-minute
 * CountDownTimer can end the round early with the same scoring.
 */
package grs.Brain_IQ_test_quiz;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

public class QuizActivity extends AppCompatActivity {
    TextView questionView,timerView;
    Button btnNext;
    RadioGroup optionGroup;
    RadioButton option1Button, option2Button,option3Button,option4Button;
    private String questions[]; // questions
    private String answers[];
    private String options1[]; // answer options
    private String options2[]; // answer options
    private String options3[]; // answer options
    /**
     * Index into every string array for the question on screen; it runs from pp up to, but not
     * including, stp.
     */
    public static int iv;  // pointer for the current questions inside array

    /**
     * pp is the inclusive start and stp the exclusive end of the current category's slice;
     * AnsActivity reads both to bound its browsing.
     */
    public static int pp = 0; // this is to start the quiz at start index of category
    public static int stp; // this is to end the quiz at end index of category.
    public static int ful = 0;
    /**
     * Static tallies for the round: correct and wrong picks, plus marks, which is computed from
     * them when the round ends.
     */
    public static int correct = 0,wrong = 0,marks = 0;
    /**
     * unans counts Leave Blank picks, and ttl is their sum with correct and wrong; count goes up
     * once per graded question.
     */
    public static int count = 0,unans = 0,ttl = 0,pahla = 0;
    MediaPlayer next,select,corect,wrong1;
    CountDownTimer timer; // the ten-minute timer, when ttflag is set
    /**
     * Maps category number st to its slice. Every category holds ten questions except 7, which
     * spans 60 to 75 and so holds fifteen. If st matches none of the fourteen cases, iv, stp and
     * pp keep their earlier static values.
     */
    public QuizActivity() {
        if(MainActivity.st == 1){
            iv = 0;     // pointer for the current questions inside array
            stp = 10; // this is to end the quiz at end index of category.
            pp = 0;

        }
        if(MainActivity.st == 2){
            iv = 10;
            stp = 20;
            pp = 10;
        }
        if(MainActivity.st == 3){
            iv = 20;
            stp = 30;
            pp = 20;
        }
        if(MainActivity.st == 4){
            iv = 30;
            stp = 40;
            pp = 30;
        }
        if(MainActivity.st == 5){
            iv = 40;
            stp = 50;
            pp = 40;
        }
        if(MainActivity.st == 6){
            iv = 50;
            stp = 60;
            pp = 50;
        }
        if(MainActivity.st == 7){
            iv = 60;
            stp = 75;
            pp = 60;
        }
        if(MainActivity.st == 8){
            iv = 75;
            stp = 85;
            pp = 75;
        }
        if(MainActivity.st == 9){
            iv = 85;
            stp = 95;
            pp = 85;
        }
        if(MainActivity.st == 10){
            iv = 95;
            stp = 105;
            pp = 95;
        }
        if(MainActivity.st == 11){
            iv = 105;
            stp = 115;
            pp = 105;
        }
        if(MainActivity.st == 12){
            iv = 115;
            stp = 125;
            pp = 115;
        }
        if(MainActivity.st == 13){
            iv = 125;
            stp = 135;
            pp = 125;
        }
        if(MainActivity.st == 14){
            iv = 135;
            stp = 145;
            pp = 135;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Sounds for correct, Wrong, Select, Next button of an option
        next = MediaPlayer.create(this,R.raw.next);
        select = MediaPlayer.create(this,R.raw.tin);
        corect = MediaPlayer.create(this,R.raw.right);
        wrong1 = MediaPlayer.create(this,R.raw.wrong);

        timerView = findViewById(R.id.tim);
        //Resources is the class, res is an object(pointer) of that class.
        Resources res = getResources(); // Resource object to get Strings.
        //next line is creating a String type object (questions) and pulling string data from Strings.xml using object res.
        questions = res.getStringArray(R.array.qnsdata);
        // Index of the last question in the whole array, not just this category.
        ful = questions.length-1;
        answers = res.getStringArray(R.array.ansdata);
        options1 = res.getStringArray(R.array.ansdata1);
        options2 = res.getStringArray(R.array.ansdata2);
        options3 = res.getStringArray(R.array.ansdata3);
        questionView = findViewById(R.id.qst);
        btnNext = findViewById(R.id.nxt);
        optionGroup = findViewById(R.id.radioGroup1);
        option1Button = findViewById(R.id.radio0);
        option2Button = findViewById(R.id.radio1);
        option3Button = findViewById(R.id.radio2);
        option4Button = findViewById(R.id.radio3);

        //setting first question and ans options of the category.
        questionView.setText(""+questions[iv]);
        option1Button.setText(""+options1[iv]);
        option2Button.setText(""+options2[iv]);
        option3Button.setText(""+options3[iv]);
        // The fourth option is always Leave Blank, which is graded as unanswered rather than
        // wrong.
        option4Button.setText("Leave Blank");
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                if(MainActivity.soundflag==true) {
                    select.start();
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.soundflag==true) {
                    next.start();
                }
                //if user has not clicked any option then error.
                if(optionGroup.getCheckedRadioButtonId()==View.NO_ID){
                    Toast.makeText(getApplicationContext(),"Please Select atleast one",Toast.LENGTH_LONG).show();
                }
                //executing when user has clicked answer option.
                else{
                    // check the correct answer with this code..
                    RadioButton uans = findViewById(optionGroup.getCheckedRadioButtonId());

                    String useranswers = uans.getText().toString();

                    if(useranswers.equalsIgnoreCase(""+answers[iv])){
                        if(MainActivity.srflag==true) {
                            corect.start();
                        }
                        Toast.makeText(getApplicationContext(),"Correct ans",Toast.LENGTH_SHORT).show();
                        correct++;
                    }
                    else{
                        // For a blank pick the wrong sound is rewound; it still plays below
                        // whenever srflag is set.
                        if(useranswers.equalsIgnoreCase("Leave Blank")){
                            unans++;
                            wrong1.seekTo(0);
                        }
                        else {
                            wrong++;
                        }

                        if(MainActivity.srflag==true) {
                            wrong1.start();
                        }
                        Toast.makeText(getApplicationContext(),"Wrong ans",Toast.LENGTH_SHORT).show();
                    }
                    iv++; //counter to point next questions.
                    count++; //counter to find total number of questions answered.
                    //if counter is less than the end index i.e more questions are present in the queue.
                    if(iv<stp) {
                        // Clearing the check means the next press is refused with the toast until
                        // the player picks again.
                        optionGroup.clearCheck();
                        questionView.setText("" + questions[iv]);
                        option1Button.setText("" + options1[iv]);
                        option2Button.setText("" + options2[iv]);
                        option3Button.setText("" + options3[iv]);
                        option4Button.setText("Leave Blank");
                    }
                    //no more questions left hence wrapping up the quiz with displaying the results.
                    else{
                        // With tbflag set, each wrong pick costs one mark. For example, 7 correct,
                        // 2 wrong and 1 blank give 7*3-2 = 19, against 21 without it. Blanks never
                        // cost marks.
                        if(MainActivity.tbflag==true) {
                            marks = correct * 3 - wrong;
                        }
                        else {
                            marks = correct * 3 ;
                        }
                        ttl = correct+wrong+unans;
                        // The timer is cancelled so its onFinish cannot open a second result
                        // screen after this one.
                        if(timer != null) {
                            timer.cancel();
                        }
                        Intent in = new Intent(QuizActivity.this, ResultActivity.class);
                        startActivity(in);
                    }
                }
            }
        });

        if(MainActivity.ttflag==true) {
            // 600000 ms is ten minutes, ticking once a second.
            timer = new CountDownTimer(600000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Formats the time left as minutes within the hour and seconds within the
                    // minute; e.g. 125000 ms gives 2 minutes and 125-120 = 5 seconds, shown as
                    // 02:05.
                    String hms = String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    System.out.println(hms);
                    timerView.setText(hms);
                }

                // Time running out scores the round as it stands, so only questions already graded
                // count toward ttl and marks.
                public void onFinish() {
                    if(MainActivity.tbflag==true) {
                        marks = correct * 3 - wrong;
                    }
                    else {
                        marks = correct * 3 ;
                    }
                    ttl = correct+wrong+unans;
                    Intent in = new Intent(QuizActivity.this, ResultActivity.class);
                    startActivity(in);
                    timerView.setText("done!");
                }
            };

            timer.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks and onFinish from touching this finished activity, and each
        // MediaPlayer is released because it holds native media resources.
        if(timer != null) {
            timer.cancel();
        }
        next.release();
        select.release();
        corect.release();
        wrong1.release();
    }

}
