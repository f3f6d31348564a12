/*
 * Lets the player step through the questions and correct answers of the category just played. It
 * reads the start index and exclusive end index from the static fields QuizActivity left behind.
 * The constructor copies those bounds, and onCreate shows the entry at the start index. The
 * previous and next listeners then move one shared static index between the bounds, while the
 * share button sends the current pair as plain text. The range used is whatever those fields hold
 * when this activity is constructed.
 */
package grs.Brain_IQ_test_quiz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AnsActivity extends AppCompatActivity {

    private String answers[];
    private String questions[];
    ImageView btnNext,btnBefore,share;
    TextView edit,num,edit2,title;
    /**
     * Index of the question and answer on screen; both navigation listeners and the share button
     * read and change it.
     */
    public static int initialvalue;
    /**
     * ruk is the exclusive end of the range and prest its start; both are fixed when the activity
     * is built.
     */
    public static int ruk;
    public static int prest;

    public AnsActivity() {
        initialvalue = QuizActivity.pp;
        ruk = QuizActivity.stp;
        prest = QuizActivity.pp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ans);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Resources res = getResources();
        answers = res.getStringArray(R.array.ansdata);
        questions = res.getStringArray(R.array.qnsdata);

        edit = findViewById(R.id.textView1);
        num = findViewById(R.id.textView2);
        edit2 = findViewById(R.id.txtq);
        share = findViewById(R.id.imageView3);

        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The share text uses whatever index is current: the question, a full stop, " Ans
                // : ", then the answer with a full stop.
                String ans = answers[initialvalue].concat(".");
                String qs = questions[initialvalue].concat(".");


                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT,(qs+" Ans : "+ans));
                startActivity(Intent.createChooser(sendIntent, "Send Message Via... "));
            }
        });
        btnBefore = findViewById(R.id.imageView1);
        btnBefore.setOnClickListener(new View.OnClickListener() {
            {
                initialvalue = QuizActivity.pp;
            }

            @SuppressLint("ShowToast")
            public void onClick(View view) {

                initialvalue--;

                // Stepping below the start lands one before prest: for a category starting at 10,
                // pressing back on entry 10 gives 9, so the index returns to the start and only
                // the toast appears.
                if(initialvalue==prest-1){
                    initialvalue=QuizActivity.pp;
                    Toast.makeText(getApplicationContext(),"This is First Qns Shown",Toast.LENGTH_SHORT).show();
                }
                else {
                    edit.setText("" + "Ans : "+answers[initialvalue]);
                    edit2.setText("" + "Qns : "+questions[initialvalue]);
                    // The counter is one-based over the whole answer array, so index 10 in an
                    // array of N entries shows "11/N".
                    num.setText((initialvalue + 1) + "/" + answers.length);
                }
            } // onclick ends here.
        }); // button previous ends.


        btnNext = findViewById(R.id.imageView2);
        btnNext.setOnClickListener(new View.OnClickListener() {
            {
                initialvalue = QuizActivity.pp;
            }

            public void onClick(View arg0) {

                initialvalue++;

                // Reaching ruk means the step went past the last question, so it goes back to
                // ruk-1.
                if(initialvalue==ruk){
                    initialvalue=ruk-1;
                    Toast.makeText(getApplicationContext(),"This is Last Qns Shown",Toast.LENGTH_SHORT).show();
                }
                else {
                    edit.setText("" + "Ans : "+answers[initialvalue]);
                    edit2.setText("" + "Qns : "+questions[initialvalue]);
                    num.setText((initialvalue + 1) + "/" + answers.length);
                }
            } // onclick ends here.
        }); // button next ends.


        // First display of the starting entry; it needs answers and questions to hold at least ruk
        // entries.
        edit.setText(""+"Ans : "+answers[initialvalue]);
        edit2.setText(""+"Qns : "+questions[initialvalue]);
        num.setText((initialvalue+1)+"/"+answers.length);
    } //Oncreate ends here
} //Main class ends here.
