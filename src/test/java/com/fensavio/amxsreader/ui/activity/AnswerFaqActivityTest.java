/*
 * Drives AnswerFaqActivity against the local server from TestSupport. The expected note and FAQ
 * entries are fetched directly with TestSupport.call and compared with what the screen loads on
 * its own. The first row is then bound by hand to check its question and answer. Tapping the quiz
 * button must start AnswerPagerActivity, and posting AnswerRefresh on the default EventBus must
 * finish the screen.
 */
package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.eventbus.AnswerRefresh;
import com.fensavio.amxsreader.ui.adapter.AnswerFaqAdapter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnswerFaqActivityTest {

    @Test
    public void showsFaqFromServerOpensQuizAndClosesOnAnswerRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fetched before the activity opens, so the assertions compare against the same server
        // data that the screen requests for itself.
        JSONObject data = new JSONObject(TestSupport.call(app, "/answer/faq"));
        AnswerFaqActivity activity = Robolectric.buildActivity(AnswerFaqActivity.class).setup().get();
        assertEquals(app.getString(R.string.Answer_title), activity.titleTextView.getText().toString());
        // The FAQ arrives asynchronously, and a non-empty adapter shows that the reply has been
        // applied. The note is read only after this wait.
        TestSupport.waitFor(() -> activity.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(data.getString("note"), activity.title.getText().toString());
        assertEquals(data.getJSONArray("faq").length(), activity.recyclerView.getAdapter().getItemCount());

        AnswerFaqAdapter adapter = (AnswerFaqAdapter) activity.recyclerView.getAdapter();
        // No layout pass is run here, so a holder is created and bound directly to read the views
        // of row 0.
        AnswerFaqAdapter.ViewHolder holder = adapter.onCreateViewHolder(activity.recyclerView, 0);
        adapter.onBindViewHolder(holder, 0);
        JSONObject first = data.getJSONArray("faq").getJSONObject(0);
        assertEquals(first.getString("question"), ((TextView) holder.itemView.findViewById(R.id.item_answer_faq_question)).getText().toString());
        assertEquals(first.getString("answer"), ((TextView) holder.itemView.findViewById(R.id.item_answer_faq_answer)).getText().toString());

        activity.answerFaqBtn.performClick();
        assertEquals(AnswerPagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // isFinishing is checked right after post with no looper idling, so the subscriber must
        // run and call finish before post returns.
        EventBus.getDefault().post(new AnswerRefresh());
        assertTrue(activity.isFinishing());
    }
}
