/*
 * Inflates the course detail layout and keeps the course id taken from the "id" intent extra.
 */
package com.eldedor.medical.home.ylcollege;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;

public class YLCollegeCourseDetailsActivity extends BaseActivity{

    private String courseId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylcollege_course_details);
        courseId = getIntent().getStringExtra("id");


    }
}
