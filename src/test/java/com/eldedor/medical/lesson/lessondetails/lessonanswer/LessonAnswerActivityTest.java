/*
 * Drives the course quiz screen against a fake backend. open starts the quiz for course 601 as
 * user 7 and waits for the questions. row binds any list position into a fresh view so it can be
 * read or tapped, and submit presses the complete button. One test checks that a partial answer is
 * refused, then checks the answers string sent and the analysis row that follows. The other
 * answers A for both questions and expects the prize web page instead of an analysis request.
 */
package com.eldedor.medical.lesson.lessondetails.lessonanswer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.webview.ShowNormalWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.eldedor.medical.Backend.await;
import static com.eldedor.medical.Backend.last;
import static com.eldedor.medical.Backend.request;
import static com.eldedor.medical.Backend.serve;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The course quiz — choose one option per question, submit, then the analysis or the prize page. */
@RunWith(RobolectricTestRunner.class)
public class LessonAnswerActivityTest {
    private LessonAnswerActivity quiz;
    private RecyclerView list;

    /**
     * The user id is set before the screen is built, so the later remark request carries uid 7.
     * The six rows are the two questions, each followed by its two options: positions 0 and 3 are
     * questions, and 1, 2, 4 and 5 are options.
     */
    private void open(String folder) throws Exception {
        serve("learn/quiz/" + folder);
        DataUitl.userId = "7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonAnswerActivity.class).putExtra("courseid", "601");
        quiz = Robolectric.buildActivity(LessonAnswerActivity.class, intent).setup().get();
        list = quiz.findViewById(R.id.activity_lesson_answer_rv_question);
        await(() -> list.getAdapter().getItemCount() == 6);  // two questions with two options each
        assertEquals("601", last("/v1/course/survey-get").param("courseid"));
    }

    /** The row at this position, as shown and tapped. */
    private View row(int position) {
        // Binding a new holder, instead of reading a laid-out child, lets any position be read or
        // clicked whether or not the list has placed it on screen. Each call yields a separate
        // view whose click handling comes from the bind.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private void submit() {
        quiz.findViewById(R.id.activity_lesson_answer_tv_complete).performClick();
    }

    @Test
    public void answersEveryQuestionThenShowsTheAnalysis() throws Exception {
        open("wrong");
        assertEquals("A.  60-100次", ((TextView) row(1).findViewById(R.id.item_lesson_answer2_tv_text)).getText().toString());
        row(1).performClick();
        // Only the first question has an answer here, so submit must stop with the toast and send
        // no remark request.
        submit();
        assertEquals("请全部选择完在提交", ShadowToast.getTextOfLatestToast());
        assertNull(last("/v1/course/survey-remark"));

        // Tapping row 4 and then row 5 picks A and then B for the second question. With row 1
        // giving A for the first, the answers go out in question order as "A,B".
        row(4).performClick();
        row(5).performClick();  // the other option of the same question replaces it
        submit();
        BackendServer.Request sent = request("/v1/course/survey-remark");
        assertEquals("A,B", sent.param("answers"));
        assertEquals("7", sent.param("uid"));

        // The analysis request is awaited before counting rows, because the seventh row appears
        // only after its reply. The complete button is hidden by then.
        request("/v1/course/survey-analysis");
        await(() -> list.getAdapter().getItemCount() == 7);  // plus the analysis of the wrong answer
        assertEquals(View.GONE, quiz.findViewById(R.id.activity_lesson_answer_tv_complete).getVisibility());
        assertEquals("答案解析：正确的选项是A，评估卒中风险后抗凝",
                ((TextView) row(6).findViewById(R.id.item_lesson_answer4_tv_analysis)).getText().toString());
    }

    @Test
    public void fullMarksOpenThePrizePage() throws Exception {
        open("prize");
        // Rows 1 and 4 choose option A for both questions. With the prize folder this opens the
        // prize page, and the analysis is never requested.
        row(1).performClick();
        row(4).performClick();
        submit();
        assertEquals("A,A", request("/v1/course/survey-remark").param("answers"));
        await(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        Intent prize = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ShowNormalWebViewActivity.class.getName(), prize.getComponent().getClassName());
        // The prize address ends with the course id and user id set in open, followed by a
        // trailing 1.
        assertTrue(prize.getStringExtra("webUrl").endsWith("/h5/react/index.html#/takePrize/601/7/1"));
        assertNull(last("/v1/course/survey-analysis"));
    }
}
