/*
 * Exercises the quiz screen AnswerPagerActivity against the local server. Each test that submits
 * logs in as its own mobile number, so award state kept by the server does not carry over between
 * tests. The helpers open the quiz and wait for its questions, answer one question by binding its
 * item and clicking an option view, press confirm after draining the main looper, and find the
 * reward dialog by its fragment tag. The tests cover the all-right reward, confirm staying
 * disabled until every question is answered, a wrong answer that asks for changes, and a refused
 * second award.
 */
package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.model.AnswerPagerBean;
import com.fensavio.amxsreader.ui.adapter.AnswerPagerAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnswerPagerActivityTest {
    /**
     * Fragment tag under which the activity adds the reward dialog; dialog() returns null until
     * that fragment has been added.
     */
    private static final String TAG = "AnswerRedPacketsDialogFragment";
    private final Application app = RuntimeEnvironment.getApplication();
    private AnswerPagerActivity activity;

    @Before
    public void open() {
        // Runs before each test so the server from TestSupport is in place before any activity
        // sends a request.
        TestSupport.server();
    }

    private void openQuiz() {
        activity = Robolectric.buildActivity(AnswerPagerActivity.class).setup().get();
        // Questions load asynchronously, and the helpers below index into adapter.list, so the
        // list must be filled before they run.
        TestSupport.waitFor(() -> activity.recyclerView.getAdapter().getItemCount() > 0);
    }

    // taps option r_a (right) or another one of the question, as the user does in its item
    private void answer(int position, boolean right) {
        AnswerPagerAdapter adapter = (AnswerPagerAdapter) activity.recyclerView.getAdapter();
        AnswerPagerBean.Question question = adapter.list.get(position);
        // A wrong answer takes the option after the right one, wrapping around: with r_a 3 and 4
        // options, (3 + 1) % 4 = 0. This differs from r_a only when there are at least two
        // options.
        int index = right ? question.getR_a() : (question.getR_a() + 1) % question.getOptions().size();
        AnswerPagerAdapter.ViewHolder holder = adapter.onCreateViewHolder(activity.recyclerView, 0);
        adapter.onBindViewHolder(holder, position);
        ((ViewGroup) holder.itemView.findViewById(R.id.item_answer_pager_options)).getChildAt(index).performClick();
        // The holder is thrown away afterwards, so the click must have stored the choice on the
        // Question bean itself and not only on the view.
        assertEquals(index, question.getChooseIndex());
    }

    private int count() {
        return activity.recyclerView.getAdapter().getItemCount();
    }

    private void confirm() {
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce
        activity.answerConfirmBtn.performClick();
    }

    private DialogFragment dialog() {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    private String text(int id) {
        return ((TextView) dialog().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void allRightConfirmedShowsRewardFromServer() throws Exception {
        TestSupport.loginAs(app, "13700000071");
        openQuiz();
        // The note shown on screen must equal the note from a direct call to the same endpoint.
        assertEquals(new JSONObject(TestSupport.call(app, "/answer/paper")).getString("note"), activity.notes.getText().toString());
        for (int i = 0; i < count(); i++) {
            answer(i, true);
        }
        confirm();
        TestSupport.waitFor(() -> dialog() != null && dialog().getView() != null);
        // The reward must be a plain decimal number such as 12 or 0.5, and the unit text beside it
        // must not be empty.
        assertTrue(text(R.id.dialog_answer_red_packets_reward).matches("\\d+(\\.\\d+)?"));
        assertFalse(text(R.id.dialog_answer_red_packets_unit).isEmpty());

        // The dialog's button must close the whole quiz screen, not just the dialog.
        dialog().getView().findViewById(R.id.dialog_answer_red_packets_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmStaysDisabledUntilEveryQuestionIsAnswered() {
        openQuiz();
        assertFalse(activity.answerConfirmBtn.isEnabled());
        assertEquals(app.getString(R.string.Answer_choose_all), activity.answerConfirmBtn.getText().toString());
        // The loop stops one question short, so every partial state is checked and must leave
        // confirm disabled.
        for (int i = 0; i < count() - 1; i++) {
            answer(i, true);
            assertFalse(activity.answerConfirmBtn.isEnabled());
        }
        answer(count() - 1, true);
        assertTrue(activity.answerConfirmBtn.isEnabled());
        assertEquals(app.getString(R.string.Answer_now), activity.answerConfirmBtn.getText().toString());
    }

    @Test
    public void wrongAnswerShowsNoDialogAndAsksToModify() {
        TestSupport.loginAs(app, "13700000072");
        openQuiz();
        answer(0, false);
        for (int i = 1; i < count(); i++) {
            answer(i, true);
        }
        confirm();
        // Drains the work posted by confirm before checking that no reward dialog appeared.
        ShadowLooper.idleMainLooper();
        assertNull(dialog());
        // After a wrong submission, confirm stays disabled and shows the modify text until the
        // wrong answer is changed.
        assertFalse(activity.answerConfirmBtn.isEnabled());
        assertEquals(app.getString(R.string.Answer_modify_all), activity.answerConfirmBtn.getText().toString());
        AnswerPagerAdapter adapter = (AnswerPagerAdapter) activity.recyclerView.getAdapter();
        AnswerPagerAdapter.ViewHolder holder = adapter.onCreateViewHolder(activity.recyclerView, 0);
        adapter.onBindViewHolder(holder, 0);
        // Rebinding question 0 must show the wrong-answer text in its result view.
        assertEquals(app.getString(R.string.Answer_wrong), ((TextView) holder.itemView.findViewById(R.id.item_answer_pager_result)).getText().toString());
        answer(0, true);
        assertTrue(activity.answerConfirmBtn.isEnabled());
    }

    @Test
    public void secondAwardForSameUserShowsServerMessage() {
        TestSupport.loginAs(app, "13700000073");
        openQuiz();
        for (int i = 0; i < count(); i++) {
            answer(i, true);
        }
        confirm();
        TestSupport.waitFor(() -> dialog() != null);
        // The dialog is dismissed without saving state, and the looper is idled so the fragment is
        // gone before the quiz is opened again.
        dialog().dismissAllowingStateLoss();
        ShadowLooper.idleMainLooper();

        // A new activity for the same logged-in user, after the first award has already been
        // given.
        openQuiz();
        for (int i = 0; i < count(); i++) {
            answer(i, true);
        }
        // Clears earlier toasts so the wait below sees only the message produced by this confirm.
        ShadowToast.reset();
        confirm();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String message = ShadowToast.getTextOfLatestToast().toString();
        assertFalse(message.isEmpty());
        assertNull(dialog());
        // A direct award call must fail. TestSupport.call reports the failure as an
        // AssertionError, and its message must end with the same server text that the toast
        // showed.
        try {
            TestSupport.call(app, "/answer/award");
        } catch (AssertionError e) {
            assertTrue(e.getMessage().endsWith(message));
            return;
        }
        // Reached only if the direct call succeeded, which means the server gave a second award.
        throw new AssertionError("second award was given");
    }
}
