/*
 * Shows one conference's details fetched from a server, and opens the sign-up, essay and
 * registration screens from it. onCreate inflates the layout, injects the views, then setView
 * either shows the offline layout or calls Request. Request posts the meeting id and, when the
 * status code is "0", parses the reply into conferenceDetailsEntity and fills the views through
 * setData. Any other code, or a failed request, shows the offline layout, which also serves as a
 * retry button. The click handler reads the shared entity field, so sign-up does nothing until a
 * successful reply has stored it.
 */
package com.eldedor.medical.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.entity.ConferenceDetailsEntity;
import com.eldedor.medical.json.ConferenceDetailsJson;
import com.eldedor.medical.json.PublicStatusJson;
import com.eldedor.medical.utils.CheckNetwork;

public class ConferenceDetailsActivity extends Activity {

    @InjectView(R.id.conference_details_back)
    LinearLayout conference_details_back;
    @InjectView(R.id.conference_details_actionbar_text)
    TextView conference_details_actionbar_text;
    @InjectView(R.id.no_network_layout)
    FrameLayout no_network_layout;
    @InjectView(R.id.yes_network_layout)
    FrameLayout yes_network_layout;
    @InjectView(R.id.conference_details_image)
    ImageView conference_details_image;
    @InjectView(R.id.conference_title)
    TextView conference_title;
    @InjectView(R.id.conference_fee_Price)
    TextView conference_fee_Price;
    @InjectView(R.id.inside_date)
    TextView inside_date;
    @InjectView(R.id.inside_location)
    TextView inside_location;
    @InjectView(R.id.inside_phone)
    TextView inside_phone;
    @InjectView(R.id.inside_number)
    TextView inside_number;
    @InjectView(R.id.inside_unit)
    TextView inside_unit;
    @InjectView(R.id.inside_co)
    TextView inside_co;
    @InjectView(R.id.inside_support)
    TextView inside_support;
    @InjectView(R.id.conference_schedule_image)
    ImageView conference_schedule_image;
    @InjectView(R.id.essay_text_01)
    TextView essay_text_01;
    @InjectView(R.id.essay_text_02)
    TextView essay_text_02;
    @InjectView(R.id.essay_text_03)
    TextView essay_text_03;
    @InjectView(R.id.essay_text_04)
    TextView essay_text_04;
    @InjectView(R.id.essay_text_05)
    TextView essay_text_05;
    @InjectView(R.id.essay_text_06)
    TextView essay_text_06;
    @InjectView(R.id.essay_text_07)
    TextView essay_text_07;
    @InjectView(R.id.essay_text_08)
    TextView essay_text_08;
    @InjectView(R.id.inside_click_more)
    TextView inside_click_more;
    @InjectView(R.id.conference_sign_up)
    Button conference_sign_up;
    @InjectView(R.id.conference_registration_information)
    Button conference_registration_information;
    @InjectView(R.id.claim_text_01)
    TextView claim_text_01;
    @InjectView(R.id.claim_text_02)
    TextView claim_text_02;

    /**
     * Stays null until a reply with code "0" arrives; the sign-up click checks it before reading
     * the fees.
     */
    ConferenceDetailsEntity conferenceDetailsEntity = null;
    /**
     * Fixed id sent as the "id" request parameter and passed as the "meetingID" extra to each
     * screen opened from here.
     */
    int  meetingID = 673;

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd in onPause so the analytics start
        // and end calls pair up.
        MobclickAgent.onPageStart("ConferenceDetailsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ConferenceDetailsActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_details);
        // Must run after setContentView, because the injected views are looked up in the inflated
        // layout, and before setView, which uses those fields.
        ButterKnife.inject(this);
        setView();
    }

    private void setView(){
        // With no connection the request is skipped and only the offline layout is shown.
        if (!CheckNetwork.isNetworkConnected(this)){
            no_network_layout.setVisibility(View.VISIBLE);
            yes_network_layout.setVisibility(View.GONE);
        }else{
            // both hidden until the request finishes
            no_network_layout.setVisibility(View.GONE);
            yes_network_layout.setVisibility(View.GONE);
            Request();
        }
    }

    /**
     * ButterKnife binds this one handler to five view ids, and the Intent built here is used by
     * only three of them.
     */
    @OnClick({R.id.conference_details_back, R.id.no_network_layout, R.id.inside_click_more, R.id.conference_sign_up, R.id.conference_registration_information})
     void setClick(View v) {
         Intent intent = new Intent();
         switch (v.getId()){
             case R.id.conference_details_back:
                 finish();
                 break;
             case R.id.no_network_layout:
                 // Tapping the offline layout retries: if connected, Request runs while the
                 // offline layout stays visible until the reply switches the layouts.
                 if (!CheckNetwork.isNetworkConnected(this)) {
                     no_network_layout.setVisibility(View.VISIBLE);
                     yes_network_layout.setVisibility(View.GONE);
                 } else {
                     Request();
                 }
                 break;
             case R.id.inside_click_more:
                 intent.setClass(ConferenceDetailsActivity.this, AssemblyEssayActivity.class);
                 intent.putExtra("meetingID",meetingID);
                 startActivity(intent);
                 break;
             case R.id.conference_sign_up:
                 if (conferenceDetailsEntity != null){
                     intent.setClass(ConferenceDetailsActivity.this, ConferenceFillActivity.class);
                     intent.putExtra("meetingID",meetingID);
                     // The fees get "元" appended before they are passed, so a technology value of
                     // "800" arrives as "800元".
                     intent.putExtra("technology",conferenceDetailsEntity.technology + "元");
                     intent.putExtra("ordinary",conferenceDetailsEntity.ordinary + "元");
                     startActivity(intent);
                 }
                 break;
             case R.id.conference_registration_information:
                 intent.setClass(ConferenceDetailsActivity.this, RegistrationInformationActivity.class);
                 intent.putExtra("meetingID",meetingID);
                 startActivity(intent);
                 break;
         }
     }

    private void Request(){
        try {
            RequestParams params = new RequestParams();
            // Concatenating with an empty string turns the int into the text "673".
            params.add("id",meetingID+"");
            AsyncHttpClient client = new AsyncHttpClient();
            client.post("http://cms.medical.example/api.php/common/jbmeeting/search?", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    // Only the string "0" in the "code" entry counts as success, and any other
                    // value shows the offline layout.
                    if (PublicStatusJson.JudgeStatus(content).get("code").toString().equals("0")){
                        // The parsed entity is stored in the field before the views are filled, so
                        // later sign-up clicks can read its fees.
                        conferenceDetailsEntity = ConferenceDetailsJson.ConferenceDetails(content);
                        setData(conferenceDetailsEntity);
                        no_network_layout.setVisibility(View.GONE);
                        yes_network_layout.setVisibility(View.VISIBLE);
                    }else{
                        no_network_layout.setVisibility(View.VISIBLE);
                        yes_network_layout.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onFailure(Throwable error) {
                    no_network_layout.setVisibility(View.VISIBLE);
                    yes_network_layout.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request is only printed, which leaves
            // both layouts hidden.
            e.printStackTrace();
        }
    }

    private void setData(ConferenceDetailsEntity conferenceDetailsEntity){
        // The meeting name fills both the action bar text and the page title.
        conference_details_actionbar_text.setText(conferenceDetailsEntity.meetingName);

        conference_title.setText(conferenceDetailsEntity.meetingName);
        // The price is shown as received, unlike the fee extras, which get "元" added on sign-up.
        conference_fee_Price.setText(conferenceDetailsEntity.price);

        inside_date.setText(conferenceDetailsEntity.mTimer);
        inside_location.setText(conferenceDetailsEntity.address);
        inside_phone.setText(conferenceDetailsEntity.contactNum);
        inside_number.setText(conferenceDetailsEntity.number);
        inside_unit.setText(conferenceDetailsEntity.organizers);
        inside_co.setText(conferenceDetailsEntity.coOrganizer);
        inside_support.setText(conferenceDetailsEntity.supporters);

        // sections are separated by "&&&&"
        String[] essay_content = conferenceDetailsEntity.content.split("\\&&&&");
        // The regex "\\&&&&" matches four literal ampersands. The eight fixed indexes need at
        // least eight parts, and since split drops trailing empty strings, "a&&&&b" gives only two
        // parts.
        essay_text_01.setText(essay_content[0]);
        essay_text_02.setText(essay_content[1]);
        essay_text_03.setText(essay_content[2]);
        essay_text_04.setText(essay_content[3]);
        essay_text_05.setText(essay_content[4]);
        essay_text_06.setText(essay_content[5]);
        essay_text_07.setText(essay_content[6]);
        essay_text_08.setText(essay_content[7]);

        // The requirements text must split into at least two parts for both claim lines to be
        // filled.
        String[] claim_content = conferenceDetailsEntity.request.split("\\&&&&");
        claim_text_01.setText(claim_content[0]);
        claim_text_02.setText(claim_content[1]);

        // The download_failed drawable is shown while loading, for an empty URL and on failure.
        // Images are cached in memory and on disk, and RGB_565 uses two bytes per pixel instead of
        // four.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.download_failed)
                .showImageForEmptyUri(R.drawable.download_failed)
                .showImageOnFail(R.drawable.download_failed)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Both the banner image and the schedule image use the same display options.
        ImageLoader.getInstance().displayImage(conferenceDetailsEntity.imageUrl, conference_details_image,options);
        ImageLoader.getInstance().displayImage(conferenceDetailsEntity.scheduleUrl,conference_schedule_image,options);
    }
}
