/*
 * Searches the doctor's patients by keyword and lists the matches. The search button and the
 * keyboard's search action both call search, which checks the keyword, hides the keyboard and
 * sends the request with this activity as the result listener. searchPatientListSuccess refills
 * patientList, which the adapter was built with, and shows the empty view when nothing matched.
 * Tapping a row or its accept button opens PatientDetailsActivity with that patient's fields as
 * string extras.
 */
package com.eldedor.medical.discover.doctor;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.PatientReportAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.discover.doctor.InterListEntity;
import com.eldedor.medical.entitys.discover.doctor.SearchPatientListClazz;
import com.eldedor.medical.interfaces.discover.doctor.ISearchPatientListInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索患者：按姓名或手机号搜索已关注的患者，点一行打开患者详情。
 */
public class SearchPatientActivity extends BaseActivity implements ISearchPatientListInterface {

    private EditText editText_search;
    private TextView textView_empty;
    private PatientReportAdapter patientAdapter;
    /**
     * Cleared and refilled in place rather than reassigned, because the adapter was constructed
     * with this object.
     */
    private List<InterListEntity> patientList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_search_patient);
        mPageName = "搜索患者";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("搜索患者");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        editText_search = (EditText) findViewById(R.id.activity_search_patient_editText_search);
        textView_empty = (TextView) findViewById(R.id.activity_search_patient_textView_empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_search_patient_recyclerView);
        patientAdapter = new PatientReportAdapter(this, patientList, R.layout.item_patient_report);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(patientAdapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(findViewById(R.id.activity_search_patient_textView_search));
        editText_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other action ids are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false lets the system's default handling of the action run as well.
                return false;
            }
        });
        patientAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                openDetails(patientList.get(position));
            }
        });
        // Accepting is done on the report screens; here the button also leads to the details.
        patientAdapter.setAccept(new PatientReportAdapter.AcceptInterface() {
            @Override
            public void isAccept(InterListEntity entity, int position) {
                openDetails(entity);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.activity_search_patient_textView_search) {
            search();
        }
    }

    private void search() {
        String keyword = editText_search.getText().toString().trim();
        // A blank or all-space entry is already trimmed to empty, so it stops here with a prompt
        // and no request goes out.
        if (CommonUtil.getInstance().judgeStrIsNull(keyword)) {
            ToastUtil.showTextToast("请输入患者姓名或手机号");
            return;
        }
        // The keyboard is hidden only for a valid search, before the request starts.
        KeyBoardUtils.closeKeybord(editText_search);
        // The activity is the result listener, so the response comes back in
        // searchPatientListSuccess.
        LoadHttpTask.getInstance().getPatientList(keyword, DataUitl.userId, this, this);
    }

    private void openDetails(InterListEntity patient) {
        Intent intent = new Intent(mContext, PatientDetailsActivity.class);
        // Each value is prefixed with "", so it is sent as a String whatever the field's type; a
        // null field arrives as the text "null".
        intent.putExtra("patientId", "" + patient.patient_id);
        intent.putExtra("caseId", "" + patient.case_id);
        intent.putExtra("contactId", "" + patient.contact_id);
        intent.putExtra("patientAccId", "" + patient.neteaseId);
        intent.putExtra("name", "" + patient.name);
        intent.putExtra("age", "" + patient.age);
        intent.putExtra("gender", "" + patient.sex);
        startsActivity(intent);
    }

    @Override
    public void searchPatientListSuccess(SearchPatientListClazz searchPatientListClazz) {
        // Cleared first, so a reply with null data or an empty list leaves no rows and shows
        // textView_empty instead of keeping old results.
        patientList.clear();
        if (searchPatientListClazz.data != null && !CommonUtil.getInstance().judgeListIsNull(searchPatientListClazz.data.inter)) {
            patientList.addAll(searchPatientListClazz.data.inter);
        }
        patientAdapter.notifyDataSetChanged();
        // GONE rather than INVISIBLE, so the empty view takes no space while there are results.
        textView_empty.setVisibility(patientList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
