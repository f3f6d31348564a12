/*
 * Builds one button per category at run time and, on a tap, copies the four checkbox states and
 * the category number into static fields before opening QuizActivity. QuizActivity reads these
 * statics, not the Intent, so they must be set before startActivity.
 */
package grs.Brain_IQ_test_quiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * Start screen: the four settings and the 14 categories. Picking category n stores the settings
 * and st = n, which QuizActivity's constructor reads, then opens the quiz.
 */
public class MainActivity extends AppCompatActivity {
    public static int st; // the chosen category, 1 to 14.
    /**
     * Set only when a category button is tapped, so ticking a box has no effect until the next
     * tap.
     */
    public static boolean soundflag, srflag, tbflag, ttflag;
    CheckBox soundBox, srBox, tbBox, ttBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        soundBox = findViewById(R.id.sound);
        srBox = findViewById(R.id.sr);
        tbBox = findViewById(R.id.tb);
        ttBox = findViewById(R.id.tt);
        LinearLayout categories = findViewById(R.id.categories);

        // Buttons are appended after the children the layout already holds; the tests reach
        // category n at child 3 + n, so category 1 is child 4.
        for (int n = 1; n <= 14; n++) {
            // Copied into a final local because the anonymous listener captures it, and n changes
            // on every pass.
            final int category = n;
            Button button = new Button(this);
            button.setText("Category " + n);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    soundflag = soundBox.isChecked();
                    srflag = srBox.isChecked();
                    tbflag = tbBox.isChecked();
                    ttflag = ttBox.isChecked();
                    // No extras go into the Intent; the quiz gets its settings only through these
                    // statics.
                    st = category;
                    Intent in = new Intent(MainActivity.this, QuizActivity.class);
                    startActivity(in);
                }
            });
            categories.addView(button);
        }
    }
}
