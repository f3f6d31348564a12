/*
 * Shows the tallies QuizActivity left in its static fields and offers two ways on. Reset zeroes
 * the counters and returns to MainActivity. Continue opens AnsActivity, passing through an
 * interstitial ad when one has loaded. The interstitial is created and its first load requested in
 * onCreate, and each close of it requests a fresh one.
 */
package grs.Brain_IQ_test_quiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ResultActivity extends AppCompatActivity {
    TextView correctView,wrongView,unansView;
    Button resetButton,continueButton;
    InterstitialAd mInterstitialAd;
    public static int ivv = 0;
    TextView scoreView,totalView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        totalView = findViewById(R.id.totalq);
        correctView = findViewById(R.id.crt);
        wrongView = findViewById(R.id.wrg);
        unansView = findViewById(R.id.uns);
        scoreView = findViewById(R.id.scr);
        resetButton = findViewById(R.id.button1);
        continueButton = findViewById(R.id.cont);

        totalView.setText("Total questions shown: "+QuizActivity.ttl);
        correctView.setText("Your Correct Ans: "+QuizActivity.correct);
        wrongView.setText("Your wrong Ans: "+QuizActivity.wrong);
        unansView.setText("Your unattempted qns: "+QuizActivity.unans);
        scoreView.setText("Your Final Score: "+QuizActivity.marks);

        resetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Zeroes the round counters before going home; pp, stp and ttl keep their values,
                // and the next QuizActivity constructor sets iv again when st is in range.
                QuizActivity.iv = 0;
                ivv = 0;
                QuizActivity.marks = 0;
                QuizActivity.wrong = 0;
                QuizActivity.correct = 0;
                QuizActivity.unans = 0;
                QuizActivity.count = 0;

                Intent in = new Intent(ResultActivity.this, MainActivity.class);
                startActivity(in);
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // mInterstitialAd is assigned further down in onCreate, but clicks are only
                // handled after onCreate returns, so it is set by then.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent i = new Intent(ResultActivity.this, AnsActivity.class);
                    startActivity(i);
                }
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                Intent i = new Intent(ResultActivity.this, AnsActivity.class);
                startActivity(i);

            }
        });
        requestNewInterstitial();
    } //onCreate ends here

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        // Back closes this screen with finish, showing whichever activity sits below it in the
        // task.
        this.finish();
    }
}
