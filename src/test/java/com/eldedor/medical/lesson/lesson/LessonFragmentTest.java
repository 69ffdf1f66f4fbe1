package com.eldedor.medical.lesson.lesson;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J10: the Lesson tab lists the courses. */
@RunWith(RobolectricTestRunner.class)
public class LessonFragmentTest {

    @Test
    public void theLessonTabListsTheCourses() throws Exception {
        BackendServer.start(new File("stubs/backend/data"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentPosition", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.activity_main_relative_content);
        assertTrue(shown instanceof LessonFragment);
        RecyclerView list = shown.getView().findViewById(R.id.fragment_lesson_recyclerView_lesson);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(list.getAdapter().getItemCount() >= 3);
        assertTrue(BackendServer.requests().stream().anyMatch(r -> r.path.equals("/v1/course/course-list")));
    }
}
