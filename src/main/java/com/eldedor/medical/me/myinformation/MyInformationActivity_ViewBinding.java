/*
 * Connects MyInformationActivity to its layout. Each annotated field is looked up by ID in a
 * source view and cast to its type, and the five clickable views get listeners that call the
 * activity's matching methods. The clicked views are kept in their own fields so that unbind can
 * later remove their listeners. unbind clears the target's fields and listeners and may run only
 * once; the activity reaches it through the Unbinder it releases in onDestroy.
 */
package com.eldedor.medical.me.myinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldedor.medical.R;

public class MyInformationActivity_ViewBinding implements Unbinder {
    private MyInformationActivity target;

    private View view7f090372;
    private View view7f090368;
    private View view7f09037a;
    private View view7f09037d;
    private View view7f09038d;

    public MyInformationActivity_ViewBinding(MyInformationActivity target) {
        // Without an explicit source, lookups run against the activity window's decor view, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field when the ID is not in the layout.
        // A renamed layout ID therefore fails at bind time rather than showing up later as a null
        // field.
        target.relative_hospitalBack = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_relative_hospitalBack, "field 'relative_hospitalBack'", RelativeLayout.class);
        // This view is both a field and a click target, so it is looked up once and then cast to
        // its type.
        view = Utils.findRequiredView(source, R.id.activity_myinformation_imageView_deleteHospital, "field 'imageView_deleteHospital' and method 'deleteHospital'");
        target.imageView_deleteHospital = Utils.castView(view, R.id.activity_myinformation_imageView_deleteHospital, "field 'imageView_deleteHospital'", ImageView.class);
        view7f090372 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap calls deleteHospital only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteHospital();
            }
        });
        target.editText_hospitalText = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_editText_hospitalText, "field 'editText_hospitalText'", EditText.class);
        target.textView_gender = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_textView_genderText, "field 'textView_gender'", TextView.class);
        target.textView_zhichen = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_textView_grade_text, "field 'textView_zhichen'", TextView.class);
        target.textView_phonetext = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_textView_phone_text, "field 'textView_phonetext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_myinformation_textView_submitUserInfo, "field 'textView_submit' and method 'submit'");
        target.textView_submit = Utils.castView(view, R.id.activity_myinformation_textView_submitUserInfo, "field 'textView_submit'", TextView.class);
        view7f09038d = view;
        // With the debounce, a double tap on save sends a single submit, so updateUserInfo is not
        // called twice by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_myinformation_editTExt_type_text, "field 'textView_keShi' and method 'chooseKeShi'");
        target.textView_keShi = Utils.castView(view, R.id.activity_myinformation_editTExt_type_text, "field 'textView_keShi'", TextView.class);
        view7f090368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseKeShi();
            }
        });
        target.editText_nickName = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_editText_nickName, "field 'editText_nickName'", EditText.class);
        target.editText_email = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_editText_email, "field 'editText_email'", EditText.class);
        // The gender and title rows are click targets only; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.activity_myinformation_relative_gender, "method 'chooseGender'");
        view7f09037a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseGender();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_myinformation_relative_zhiChen, "method 'chooseZhiChen'");
        view7f09037d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseZhiChen();
            }
        });
    }

    @Override
    public void unbind() {
        MyInformationActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released after destroy; any later use of
        // them in the activity would meet null.
        target.relative_hospitalBack = null;
        target.imageView_deleteHospital = null;
        target.editText_hospitalText = null;
        target.textView_gender = null;
        target.textView_zhichen = null;
        target.textView_phonetext = null;
        target.textView_submit = null;
        target.textView_keShi = null;
        target.editText_nickName = null;
        target.editText_email = null;

        // Listeners are removed from the stored views before their references are dropped, so
        // those views no longer hold callbacks into the activity.
        view7f090372.setOnClickListener(null);
        view7f090372 = null;
        view7f09038d.setOnClickListener(null);
        view7f09038d = null;
        view7f090368.setOnClickListener(null);
        view7f090368 = null;
        view7f09037a.setOnClickListener(null);
        view7f09037a = null;
        view7f09037d.setOnClickListener(null);
        view7f09037d = null;
    }
}
