/*
 * Robolectric tests that drive the quiz through its screens: pick ticks settings and taps a
 * category on a real MainActivity, quiz builds QuizActivity from the Intent that tap started, and
 * answer chooses options by comparing their text with the answer array. The score counters are
 * static fields on QuizActivity, so setUp zeroes them before every test, and the tests assert on
 * those statics directly. Media playback is faked so the sounds can report playing, and the main
 * looper is advanced by hand to run the ten-minute timer.
 */
package grs.Brain_IQ_test_quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizAppTest {
    private String[] questions, answers;

    @Before
    public void setUp() {
        QuizActivity.correct = QuizActivity.wrong = QuizActivity.unans = QuizActivity.marks = 0;
        // Gives every media source a 100 ms duration and no preparation delay, so the activities'
        // MediaPlayer calls find a known source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Ticks the given settings on the start screen and picks the category. */
    private Intent pick(int category, int... settings) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : settings) {
            ((CheckBox) main.findViewById(id)).setChecked(true);
        }
        ((ViewGroup) main.findViewById(R.id.categories)).getChildAt(3 + category).performClick();
        questions = main.getResources().getStringArray(R.array.qnsdata);
        answers = main.getResources().getStringArray(R.array.ansdata);
        return shadowOf(main).getNextStartedActivity();
    }

    private QuizActivity quiz(int category, int... settings) {
        return Robolectric.buildActivity(QuizActivity.class, pick(category, settings)).setup().get();
    }

    /** Picks the right option, or else the first wrong one of the three, and presses Next. */
    private void answer(QuizActivity q, boolean right) {
        for (RadioButton b : new RadioButton[] {q.option1Button, q.option2Button, q.option3Button}) {
            // Matching ignores case, as the option check at the end does; if no option fits the
            // wanted outcome nothing is checked and Next is still pressed.
            if (b.getText().toString().equalsIgnoreCase(answers[QuizActivity.iv]) == right) {
                b.setChecked(true);
                break;
            }
        }
        q.btnNext.performClick();
    }

    private String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the Intent it returns, so each call sees only activities
        // started since the previous call.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void startScreenStoresSettingsAndOpensTheChosenCategory() {
        Intent in = pick(2, R.id.tb, R.id.tt);
        assertEquals(".QuizActivity", in.getComponent().getShortClassName());
        assertEquals(2, MainActivity.st);
        assertTrue(MainActivity.tbflag && MainActivity.ttflag && !MainActivity.soundflag && !MainActivity.srflag);
        QuizActivity q = Robolectric.buildActivity(QuizActivity.class, in).setup().get();
        // In qnsdata, category 2 begins at index 10 and category 14 at index 135.
        assertEquals(questions[10], q.questionView.getText().toString());
        assertEquals(questions[135], quiz(14).questionView.getText().toString());
    }

    @Test
    public void quizCountsAnswersScoresAndOpensTheResult() {
        QuizActivity q = quiz(1, R.id.tb);
        assertEquals("Leave Blank", q.option4Button.getText().toString());
        // Next with nothing checked only shows a toast and stays put, since question 1 still
        // follows the wrong answer below.
        q.btnNext.performClick();
        assertEquals("Please Select atleast one", ShadowToast.getTextOfLatestToast());
        answer(q, false);
        assertEquals("Wrong ans", ShadowToast.getTextOfLatestToast());
        // The selection is cleared after each answer, so every question starts with nothing
        // checked.
        assertEquals(-1, q.optionGroup.getCheckedRadioButtonId());
        assertEquals(questions[1], q.questionView.getText().toString());
        q.option4Button.setChecked(true);
        q.btnNext.performClick();
        for (int i = 2; i < 10; i++) {
            // Checked before each answer, so ResultActivity may open only after the tenth.
            assertNull(started(q));
            answer(q, true);
        }
        assertEquals("Correct ans", ShadowToast.getTextOfLatestToast());
        // Ten questions: 1 wrong, 1 blank, 8 right; with tbflag on, a right answer gives 3 and a
        // wrong one takes 1, so 8 × 3 − 1 = 23.
        assertEquals("8 1 1 10 23", QuizActivity.correct + " " + QuizActivity.wrong + " "
                + QuizActivity.unans + " " + QuizActivity.ttl + " " + QuizActivity.marks);
        assertEquals(".ResultActivity", started(q));
    }

    @Test
    public void soundsPlayWhenTheirSettingsAreOn() {
        QuizActivity q = quiz(3, R.id.sound, R.id.sr);
        q.option1Button.setChecked(true);
        // With sound on, select plays as soon as an option is checked; next and wrong1 play on a
        // wrong answer, and corect on a right one.
        assertTrue(q.select.isPlaying());
        answer(q, false);
        assertTrue(q.next.isPlaying() && q.wrong1.isPlaying());
        answer(q, true);
        assertTrue(q.corect.isPlaying());
    }

    @Test
    public void timerEndsTheQuizAfterTenMinutesWithoutTbflagCostingAWrongAnswer() {
        QuizActivity q = quiz(4, R.id.tt);
        answer(q, true);
        answer(q, false);
        ShadowLooper.idleMainLooper(125, TimeUnit.SECONDS);
        // Ten minutes less 125 seconds is 07:55; 07:54 is also accepted, allowing for where the
        // countdown tick falls.
        assertTrue(q.timerView.getText().toString().matches("07:5[45]"));
        assertNull(started(q));
        // Eight more minutes passes the ten-minute mark, so the quiz ends with only two questions
        // counted.
        ShadowLooper.idleMainLooper(8, TimeUnit.MINUTES);
        assertEquals("done!", q.timerView.getText().toString());
        assertEquals(2, QuizActivity.ttl);
        // One right answer gives 3; the wrong one costs nothing because tbflag is off.
        assertEquals(3, QuizActivity.marks);
        assertEquals(".ResultActivity", started(q));
        // A quiz finished by answering all ten must not open ResultActivity a second time when its
        // timer later runs out.
        QuizActivity done = quiz(5, R.id.tt);
        for (int i = 0; i < 10; i++) {
            answer(done, true);
        }
        assertEquals(".ResultActivity", started(done));
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertNull(started(done));
    }

    @Test
    public void resultShowsTheTotalsAndResetZeroesThem() {
        // Set by hand so the result texts can be checked without playing a quiz.
        QuizActivity.ttl = 10;
        QuizActivity.correct = 6;
        QuizActivity.wrong = 3;
        QuizActivity.unans = 1;
        QuizActivity.marks = 15;
        ResultActivity r = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertEquals("Total questions shown: 10", r.totalView.getText().toString());
        assertEquals("Your Correct Ans: 6", r.correctView.getText().toString());
        assertEquals("Your wrong Ans: 3", r.wrongView.getText().toString());
        assertEquals("Your unattempted qns: 1", r.unansView.getText().toString());
        assertEquals("Your Final Score: 15", r.scoreView.getText().toString());
        r.resetButton.performClick();
        assertEquals(0, QuizActivity.correct + QuizActivity.wrong + QuizActivity.unans + QuizActivity.marks);
        assertEquals(".MainActivity", started(r));
        // Back finishes the result screen instead of leaving it on the stack.
        r.onBackPressed();
        assertTrue(r.isFinishing());
    }

    /** Opens the review of category 2 through the result screen's continue button. */
    private AnsActivity review() {
        // Through pick, this sets the static category to 2 and builds a quiz on it before the
        // result screen opens the review.
        quiz(2);
        ResultActivity r = Robolectric.buildActivity(ResultActivity.class).setup().get();
        r.continueButton.performClick();
        return Robolectric.buildActivity(AnsActivity.class, shadowOf(r).getNextStartedActivity()).setup().get();
    }

    @Test
    public void reviewWalksTheCategoryBetweenItsEnds() {
        AnsActivity a = review();
        assertEquals("Qns : " + questions[10], a.edit2.getText().toString());
        assertEquals("Ans : " + answers[10], a.edit.getText().toString());
        // On the category's first question Before only shows a toast; the counter stays 11/145,
        // one-based over all 145 questions.
        a.btnBefore.performClick();
        assertEquals("This is First Qns Shown", ShadowToast.getTextOfLatestToast());
        assertEquals("11/145", a.num.getText().toString());
        // Ten presses from index 10: nine reach index 19 and the tenth is refused with the
        // last-question toast, so the review stays within the category.
        for (int i = 10; i < 20; i++) {
            a.btnNext.performClick();
        }
        assertEquals("This is Last Qns Shown", ShadowToast.getTextOfLatestToast());
        assertEquals("Ans : " + answers[19], a.edit.getText().toString());
        assertEquals("20/145", a.num.getText().toString());
        a.btnBefore.performClick();
        assertEquals("Qns : " + questions[18], a.edit2.getText().toString());
    }

    @Test
    public void shareSendsTheQuestionAndAnswerAsPlainText() {
        AnsActivity a = review();
        a.btnNext.performClick();
        a.share.performClick();
        // The started Intent is a chooser, so the send Intent is unwrapped from its EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // One Next moved the review to index 11, so the shared text is built from question and
        // answer 11.
        assertEquals(questions[11] + ". Ans : " + answers[11] + ".", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everyQuestionHasItsAnswerAmongItsThreeOptions() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] answers = res.getStringArray(R.array.ansdata);
        String[] o1 = res.getStringArray(R.array.ansdata1);
        String[] o2 = res.getStringArray(R.array.ansdata2);
        String[] o3 = res.getStringArray(R.array.ansdata3);
        // All five arrays must hold 145 entries, since the question, its answer and its three
        // options share one index.
        assertEquals("145 145 145 145 145", res.getStringArray(R.array.qnsdata).length + " " + answers.length
                + " " + o1.length + " " + o2.length + " " + o3.length);
        for (int i = 0; i < 145; i++) {
            assertTrue("question " + i, o1[i].equalsIgnoreCase(answers[i])
                    || o2[i].equalsIgnoreCase(answers[i]) || o3[i].equalsIgnoreCase(answers[i]));
        }
    }
}
