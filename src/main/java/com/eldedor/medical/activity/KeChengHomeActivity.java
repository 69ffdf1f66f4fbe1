/*
 * Shows a six-cell grid for one of three sections, course, meeting or guide, chosen by the
 * "HomeActivity" extra, and opens KeChengListActivity when a cell is tapped. In course mode a
 * sector request fills cList and rebuilds the grid from it. A tap on one of the first five cells
 * then sends a second sector request with that cell's id, and the list opens only if that reply
 * has at least one entry. Meeting and guide modes show fixed images and open the list at once,
 * with department and id extras from putType. Each reply handler saves the reply's SessionID for
 * the next request, and the static kActivity points at the live instance.
 */
package com.eldedor.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.Log.LogUtils;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.GridAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.model.CommBean;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程主页面
 */
public class KeChengHomeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private GridView mGridViewHome;

    /**
     * Section key read from the "HomeActivity" extra in onCreate; initView and onItemClick both
     * branch on it by case-insensitive match against "course", "meeting" and "guide".
     */
    private String type; // 这里是值传递的是请到的类型(课程会议指南) . Home页面传递过来的.

    public static final String KECHENG_TYPE        = "";
    /**
     * Extra key under which putType and getSectorId send one of the DEPARTMENT_TYPE_ codes below
     * to KeChengListActivity.
     */
    public static final String DEPARTMENT_KEY      = "department";

    /**
     * Department codes are picked by grid position, 0 through 5 in this order, in both putType and
     * getSectorId.
     */
    public static final String DEPARTMENT_TYPE_TUMOR = "tumor";
    public static final String DEPARTMENT_TYPE_CARDIOVASCULAR = "cardiovasclar";
    public static final String DEPARTMENT_TYPE_OPHTHALMOLOGY = "hthalmology";
    public static final String DEPARTMENT_TYPE_DIGESTION = "digestion";
    public static final String DEPARTMENT_TYPE_ENDOCRINE = "endocrine";
    public static final String DEPARTMENT_TYPE_MORE = "more";
    
    /**
     * Images for the guide grid; initView replaces them with the meeting set in meeting mode, and
     * course mode builds its grid from cList instead.
     */
    int[] homeItemIds = new int[] {R.drawable.kecheng_home_zhongliu,
            R.drawable.kecheng_home_xinxueguan, R.drawable.kecheng_home_yanke,
            R.drawable.kecheng_home_xiaohua, R.drawable.kecheng_home_neifenmi,
            R.drawable.kecheng_home_more };

    /**
     * Reused for each meeting or guide tap; getSectorId builds its own local Intent.
     */
    Intent intent;

    /**
     * Filled by getSectorId; stays null until the first sector reply arrives.
     */
    List<CommBean> sectorList;// 科别
    /**
     * Filled by courseType in course mode or by meetingType in meeting mode, so its contents
     * depend on the section.
     */
    List<CommBean> cList; // 会议类型
    List<CommBean> classifyList; // 会议分类
    /**
     * Id of the tapped course cell, taken from cList and sent by getSectorId.
     */
    String sectorId;// 获取科别Id
    private Context context;
    /**
     * Tapped position, kept in a field because getSectorId's reply handler reads it only after the
     * request returns.
     */
    int pos;// 获取点击的位置
    /**
     * Static handle to the running instance, set in onCreate and cleared in onDestroy.
     */
    public static KeChengHomeActivity kActivity;

    @Override
    protected void onResume() {
        super.onResume();
        // Page name must match the one given to onPageEnd in onPause so the analytics pair up.
        MobclickAgent.onPageStart("KeChengHomeActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("KeChengHomeActivity"); 
        MobclickAgent.onPause(this);
}

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer instance created before this one is
        // destroyed keeps its reference.
        if (kActivity == this) {
            kActivity = null;
        }
        super.onDestroy();
    }
    /** 初始化抽象客户端对象 */
    private AbHttpUtil mAbHttpUtil = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_home_kecheng);
        context = this;
        kActivity = this;
        // 定义实例
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        // 设置超时时间
        mAbHttpUtil.setTimeout(10 * 1000);

        // Must be read before initView, which branches on it; the caller must supply this extra,
        // since equalsIgnoreCase is called on it without a null check.
        type = getIntent().getStringExtra("HomeActivity");

        initView();
     
        // Attaches onItemClick to the grid; cell taps do nothing before this runs.
        registener();

    }

    private void initView() {

        mGridViewHome = (GridView) findViewById(R.id.gv_home);

        // Course mode sets no adapter here; courseType sets it once the sector reply arrives.
        if (type.equalsIgnoreCase("course")) {
            mTitle.getTitle().setText("课程");
            courseType();
        } else if (type.equalsIgnoreCase("meeting")) {
          	// Both requests are sent at once and their replies may arrive in either order; each
          	// fills its own list.
          	meetClassify(); //请求会议分类
        	meetingType(); //请求会议的ID
            mTitle.getTitle().setText("会议");
			//设置会议图片样式
	        homeItemIds = new int[] {R.drawable.huiyi_home_zhongliu,
	                R.drawable.huiyi_home_xinxueguan, R.drawable.huiyi_home_yanke,
	                R.drawable.huiyi_home_waike, R.drawable.huiyi_home_neifenmi,
	                R.drawable.huiyi_home_more };
	        
	        // The adapter must be set after homeItemIds is replaced, or the grid would show the
	        // course images.
	        mGridViewHome.setAdapter(new GridAdapter(context, homeItemIds)); 

        } else if (type.equalsIgnoreCase("guide")) {
            mTitle.getTitle().setText("指南");
            // Guide mode keeps the default images set in the field initializer.
            mGridViewHome.setAdapter(new GridAdapter(context, homeItemIds)); 
        }
    }

    private void registener() {
        mGridViewHome.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

    	// Saved before branching so putType and the getSectorId reply handler see the same
    	// position.
    	pos = position;
        if (type.equalsIgnoreCase("course")) { // 点击课程执行
        	// Only the first five cells act in course mode, and cList must already hold an entry
        	// at the tapped index, because the cell order follows cList order.
        	if(position < 5){
	            sectorId = cList.get(position).getId();
	            getSectorId();
        	}
        	
        } else if (type.equalsIgnoreCase("meeting") ||type.equalsIgnoreCase("guide")){ // 点击会议执行  
			// In meeting mode the sixth cell, position 5, does nothing; guide mode lets all six
			// through. For example, type "meeting" with position 5 makes both parts of the test
			// false.
			if(!type.equalsIgnoreCase("meeting") || position != 5){
				
            intent = new Intent(context, KeChengListActivity.class);
            intent.putExtra("HomeActivity",type); //指南是什么值就进到指南页面并传值
            // Adds the department code and ids for the tapped position before the list opens.
            putType(pos,intent);
            startActivity(intent);
            
			}
        	
        }
       

    }
    /**
     * Maps grid position 0 to 5 onto a department code plus meetingId and guideId extras; both ids
     * are added whatever the section. Position 5 gets no meetingId, and positions outside 0 to 5
     * add nothing. For example, position 1 yields "cardiovasclar", meetingId 73 and guideId 81.
     */
    private void putType(int position, Intent intent) {
         switch (position) {
		case 0:
			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_TUMOR);
            intent.putExtra("meetingId", 70);
            intent.putExtra("guideId",94);
			break;
		case 1:
			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_CARDIOVASCULAR);
            intent.putExtra("meetingId", 73);
            intent.putExtra("guideId",81);
			break;
		case 2:
			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_OPHTHALMOLOGY);
            intent.putExtra("meetingId", 74);
            intent.putExtra("guideId",82);
			break;
		case 3:
			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_DIGESTION);
            intent.putExtra("meetingId", 75);
            intent.putExtra("guideId",83);
			break; 
		case 4:
			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_ENDOCRINE);
			intent.putExtra("meetingId", 72);
            intent.putExtra("guideId",84);
			break; 
		case 5:
			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_MORE);
	        intent.putExtra("guideId",85);
			break; 
		}
	}

	/**
     * 课程类型 请求
     *
     */
    private void courseType() {

        // 设置请求参数
        AbRequestParams aParams = new AbRequestParams();
        // Id "0" asks the sector dictionary for its top-level entries, which become the course
        // grid cells.
        aParams.put("id", "0");
        // Sends the SessionID saved by the previous reply; each onSuccess below overwrites it with
        // the new one.
        aParams.put("SessionID",JxApplication.preferences.getString("SessionID"));

        mAbHttpUtil
        .post("http://cms.api-host.example/api.php/common/dict/sector",
                aParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    AbLogUtil.d(context, "content:" + content);
                    JxApplication.preferences.saveString("SessionID", new JSONObject(content).optString("SessionID"));
                    // A fresh list replaces any earlier one, so a repeated reply does not append
                    // duplicates.
                    cList = new ArrayList<CommBean>();
                     // "data" is an object keyed "0", "1", and so on, not an array, so the loop
                     // reads keys i as strings from 0 to length-1. For example, keys "0", "1" and
                     // "2" give length 3 and three beans. If "data" is absent, length() throws and
                     // the outer catch leaves the grid unchanged.
                     JSONObject jObject = new JSONObject(content)
                                    .optJSONObject("data");
                         for (int i = 0; i < jObject.length(); i++) {
                             try {
                                CommBean cBean = new CommBean();
                                 JSONObject jObjectOne = jObject.getJSONObject(i+"");
                                 
                                 cBean.setId(jObjectOne.optString("id"));
                                 cBean.setName(jObjectOne.optString("name"));
                                 cBean.setRemark(jObjectOne
                                  .optString("remark"));
                                 cBean.setTypeId(jObjectOne.optString("typeId"));
                            
                                 cList.add(cBean);

                             } catch (Exception e) {
                                 // A missing or malformed key skips only that entry; the rest
                                 // still load.
                                 e.printStackTrace();
                             }
                         }
                         
                         // Mode 1 builds the grid from cList, so cell i corresponds to
                         // cList.get(i) in onItemClick.
                         mGridViewHome.setAdapter(new GridAdapter(context, 1, cList));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                // The same progress dialog is shown by courseType, getSectorId and meetingType and
                // removed in each onFinish.
                AbDialogUtil.showProgressDialog(KeChengHomeActivity.this, 0, "正在查询...");
            }

            @Override
            public void onFinish() {
                AbDialogUtil.removeDialog(KeChengHomeActivity.this);
            }

            @Override
            public void onFailure(int statusCode, String content,
                    Throwable error) {

            }

        });
    }
    
    /**
     * 获取点击的科别的id,然后跳转页面
     */
    private void getSectorId(){
        // 设置请求参数
        AbRequestParams aParams = new AbRequestParams();
        // Asks the sector dictionary for the children of the tapped course cell's id.
        aParams.put("id", sectorId);
        aParams.put("SessionID",JxApplication.preferences.getString("SessionID"));
        mAbHttpUtil
        .post("http://cms.api-host.example/api.php/common/dict/sector",
                aParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                	  LogUtils.i("得到的json数据："+content);
                	  JxApplication.preferences.saveString("SessionID", new JSONObject(content).optString("SessionID"));
                      // Rebuilt on each reply; getKeChengType returns this list.
                      sectorList = new ArrayList<CommBean>();
                         JSONObject jObject = new JSONObject(content)
                                        .optJSONObject("data");
                         for (int i = 0; i < jObject.length(); i++) {
                             CommBean cBean = new CommBean();
                             try {
                                 // Keys are read as "0", "1", and so on, as in courseType; a
                                 // failing key is skipped by the inner catch.
                                 JSONObject jObjectOne = jObject.getJSONObject(i+"");
                                 LogUtils.i("jObjectOne::"+jObjectOne);
                                 if(jObjectOne!=null){
                                 cBean.setId(jObjectOne.optString("id"));
                                 cBean.setName(jObjectOne.optString("name"));
                                 cBean.setRemark(jObjectOne
                                  .optString("remark"));
                                 sectorList.add(cBean);
                                 }

                             } catch (Exception e) {
                                 e.printStackTrace();

                             }
                         }

                      // Navigation happens only when the tapped sector has at least one child
                      // entry; an empty reply leaves the user on this page.
                      if(sectorList!=null&&sectorList.size()>0){
                          Intent	intent = new Intent(context, KeChengListActivity.class);
                          intent.putExtra("HomeActivity",type); //指南是什么值就进到指南页面并传值
                          LogUtils.i("这是点击的位置：：："+pos);
                          // Uses pos captured in onItemClick; unlike putType it adds only the
                          // department code, with no meetingId or guideId.
                          switch (pos) {
                        		case 0:
                        			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_TUMOR);
                        			break;
                        		case 1:
                        			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_CARDIOVASCULAR);
                        			break;
                        		case 2:
                        			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_OPHTHALMOLOGY);
                        			break;
                        		case 3:
                        			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_DIGESTION);
                        			break; 
                        		case 4:
                        			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_ENDOCRINE);
                        			break; 
                        		case 5:
                        			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_MORE);
                        			break; 
                        		}
                          startActivity(intent);
                     
                      }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
               AbDialogUtil.showProgressDialog(KeChengHomeActivity.this, 0, "正在查询...");
            }

            @Override
            public void onFinish() {
                AbDialogUtil.removeDialog(KeChengHomeActivity.this);
            }

            @Override
            public void onFailure(int statusCode, String content,
                    Throwable error) {

            }

        });
    	
    }

    /**
     * 会议类型请求
     *
     */
    private void meetingType() {

        // 设置请求参数
        AbRequestParams aParams = new AbRequestParams();
        // Id "68" is sent to the tree endpoint; the reply fills cList, which getMeetType exposes.
        aParams.put("id", "68");
        aParams.put("SessionID",JxApplication.preferences.getString("SessionID"));

        mAbHttpUtil
        .post("http://cms.api-host.example/api.php/common/dict/tree",
                aParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    AbLogUtil.d(context, "content:" + content);
                    JxApplication.preferences.saveString("SessionID", new JSONObject(content).optString("SessionID"));
                    cList = new ArrayList<CommBean>();
                     JSONObject jObject = new JSONObject(content)
                                    .optJSONObject("data");
                         // The null check on jObject ends the loop at once when "data" is absent,
                         // instead of throwing as courseType would.
                         for (int i = 0; jObject != null && i < jObject.length(); i++) {
                             CommBean cBean = new CommBean();
                             JSONObject jObjectOne = jObject
                                     .optJSONObject(i + "");
                             if (jObjectOne != null
                                     && !jObjectOne.equals("null")) {
                                 cBean.setId(jObjectOne.optString("id"));
                                 cBean.setName(jObjectOne.optString("name"));
                                 cBean.setRemark(jObjectOne
                                  .optString("remark"));
                           // 赋值实体类对象
                                 cList.add(cBean);

                             }
                         }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                AbDialogUtil.showProgressDialog(KeChengHomeActivity.this, 0, "正在查询...");
            }

            @Override
            public void onFinish() {
                AbDialogUtil.removeDialog(KeChengHomeActivity.this);
            }

            @Override
            public void onFailure(int statusCode, String content,
                    Throwable error) {

            }

        });
    }

    /**
     * 会议分类请求数据
     *
     */
    private void  meetClassify() {

        // 设置请求参数
        AbRequestParams aParams = new AbRequestParams();
        // Id "12" is sent to the index endpoint; the reply fills classifyList for getClassifyType.
        aParams.put("id", "12");
        aParams.put("SessionID",JxApplication.preferences.getString("SessionID"));

        mAbHttpUtil
        .post("http://cms.api-host.example/api.php/common/dict/index",
                aParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    AbLogUtil.d(context, "content:" + content);
                    JxApplication.preferences.saveString("SessionID", new JSONObject(content).optString("SessionID"));
                    classifyList = new ArrayList<CommBean>();
                     JSONObject jObject = new JSONObject(content)
                                    .optJSONObject("data");
                         for (int i = 0; jObject != null && i < jObject.length(); i++) {
                             CommBean cBean = new CommBean();
                             JSONObject jObjectOne = jObject
                                     .optJSONObject(i + "");
                             if (jObjectOne != null
                                     && !jObjectOne.equals("null")) {
                                 cBean.setId(jObjectOne.optString("id"));
                                 cBean.setName(jObjectOne.optString("name"));
                                 cBean.setRemark(jObjectOne
                                  .optString("remark"));
                           // 赋值实体类对象
                                 classifyList.add(cBean);

                             }
                         }
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, String content,
                    Throwable error) {

            }

			// onStart and onFinish are empty, so the progress dialog is shown and removed only by
			// the meetingType request running alongside.
			@Override
			public void onStart() {
				
			}

			@Override
			public void onFinish() {
				
			}

        });
    }



    /**
     * 获取科室类型
     *
     * @return 科室类型
     */
    public List<CommBean> getKeChengType() {
        // Null until a getSectorId reply has been parsed.
        return sectorList;
    }

    /**
     * 获取会议类型
     *
     * @return 会议类型
     */
    public List<CommBean> getMeetType() {
        // Holds the course sectors or the meeting types, depending on which request last filled
        // cList.
        return cList;
    }
    /**
     * 获取会议分类请求数据
     *
     * @return 会议分类请求到的数据
     */
    public List<CommBean> getClassifyType() {
        // Null until the meetClassify reply has been parsed, and only meeting mode sends that
        // request.
        return classifyList;
    }

}
