/*
 * Shows the user's messages as a paged list with pull-down refresh and pull-up load-more.
 * getMessage runs each time the page becomes visible: it fetches page 1 through an AbHttpUtil
 * callback, fills list and computes last_page. refreshTask and loadMoreTask each run one AbTask
 * item. Its get() does a blocking HttpPost and fills mList, and its update() moves mList into list
 * and finishes the pull animations. All three paths share cur_page, mList and list. Only
 * getMessage sets last_page, so load-more needs getMessage to have succeeded first; until then
 * last_page is 0 and a pull-up reports that no more data exists.
 */
package com.eldedor.medical.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.eldedor.medical.R;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.model.MessageBean;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.tools.AbPullToRefreshView;
import com.eldedor.medical.tools.AbTask;
import com.eldedor.medical.tools.AbTaskItem;
import com.eldedor.medical.tools.AbTaskListener;
import com.eldedor.medical.tools.HpHttpPost;
import com.eldedor.medical.views.PurseListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 */
public class MessageFragment extends Fragment implements AbPullToRefreshView.OnHeaderRefreshListener,
        AbPullToRefreshView.OnFooterLoadListener {
    /**
     * Root view inflated in onCreateView; initView looks up the list and pull view inside it.
     */
    private View mView;

    /**
     * Set in onAttach, before onCreateView inflates with it; later also used to build adapters.
     */
    private Context context;

    private PurseListView mListView;

    /**
     * Backing list for every MessageAdapter created here. getMessage and refreshTask replace its
     * contents, and loadMoreTask appends to it.
     */
    private List<MessageBean> list = new ArrayList<MessageBean>();

    /**
     * A new adapter is built on every update rather than reusing this one.
     */
    private MessageAdapter adapter;

    private AbHttpUtil mAbHttpUtil = null;

    /**
     * One-based page index. getMessage and refreshTask reset it to 1. loadMoreTask increments it
     * before requesting and decrements it when the request fails.
     */
    private int cur_page = 1;

    /**
     * Sent as the page size and used to compute the scroll position after an update.
     */
    private int per_page = 10;

    /**
     * Page count derived from the server's total in getMessage; it stays 0 until that succeeds.
     */
    private int last_page;

    /**
     * All three requests post to this endpoint and differ in their parameters.
     */
    private String URL = "https://cms.clinic.example/api.php/user/message/get";

    private AbPullToRefreshView mAbPullToRefreshView = null;

    /**
     * Holds the most recently fetched page. It is created again in getMessage's onSuccess, and the
     * two tasks clear and refill it in get() before update() copies it into list.
     */
    private List<MessageBean> mList = new ArrayList<MessageBean>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored before onCreateView runs, because View.inflate there needs it.
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = View.inflate(context, R.layout.fragment_mymessage, null);
        // The timeout applies to the getMessage request; the two tasks post through HpHttpPost
        // instead.
        mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
        mAbHttpUtil.setTimeout(10*1000);
        initView();
        return mView;
    }

    /**
     * 初始化布局
     */
    private void initView() {
        mListView = (PurseListView) mView.findViewById(R.id.lv_mesg);
        mAbPullToRefreshView = (AbPullToRefreshView) mView
                .findViewById(R.id.mPullRefreshView);
        // Registering this fragment for both events routes a pull-down to refreshTask and a
        // pull-up to loadMoreTask.
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
                this.getResources().getDrawable(
                        R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
                this.getResources().getDrawable(
                        R.drawable.progress_circular));
    }

    /**
     * Reloads each time the page becomes visible. It requests the first page again and replaces
     * list with it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 已可见
            getMessage();
        }
    }

    /**
     * 获取消息
     */
    private void getMessage() {
        // Resetting to 1 means the next pull-up asks for page 2.
        cur_page = 1;
        AbRequestParams params = new AbRequestParams();
        params.put("type", "0");
        params.put("page", cur_page + "");
        params.put("size", per_page + "");
        // Every response writes a new SessionID back to preferences, so each request sends the
        // most recent one.
        params.put("SessionID", JxApplication.preferences.getString("SessionID"));
        mAbHttpUtil.post(URL, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                // 开始执行前
                AbDialogUtil.showProgressDialog(getActivity(), 0, "正在查询...");
            }

            @Override
            public void onFinish() {
                // 执行完成后
                AbDialogUtil.removeDialog(getActivity());
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                AbLogUtil.d(context, "content:" + content);
                try {
                    // mList is replaced with a new instance here rather than cleared in place.
                    mList = new ArrayList<MessageBean>();
                    JSONObject jsonObject = new JSONObject(content);
                    // A missing key throws JSONException, which is caught below, so list is left
                    // as it was.
                    JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = jsonObject1.getJSONArray("rs");
                    // Rounds total divided by 10 upward. For total 23, 23 % 10 = 3 is not 0, so
                    // last_page = 23 / 10 + 1 = 3. For total 20, last_page = 2.
                    if (Integer.parseInt(jsonObject1.getString("total")) % 10 != 0) {
                        last_page = Integer.parseInt(jsonObject1.getString("total")) / 10 + 1;
                    } else {
                        last_page = Integer.parseInt(jsonObject1.getString("total")) / 10;
                    }
                    mList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // fastjson maps each element of the rs array onto a MessageBean.
                        MessageBean course = JSON.parseObject(jsonArray.getString(i), MessageBean.class);
                        mList.add(course);
                    }
                    // Either branch leaves list holding exactly the entries of this page.
                    if (list.size() == 0) {
                        list.addAll(mList);
                    } else {
                        list.clear();
                        list.addAll(mList);
                    }
                    adapter = new MessageAdapter(getActivity(), list);
                    mListView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request shows nothing and leaves list and last_page unchanged.
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
            }

        });
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        loadMoreTask();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        refreshTask();
    }

    /**
     * Pull-down refresh. get() resets to page 1 and refetches, then update() replaces list with
     * mList and finishes both the header and footer animations. A request that fails keeps list
     * and cur_page as they were.
     */
    public void refreshTask() {
        AbTask mAbTask = new AbTask();
        AbTaskItem item = new AbTaskItem();
        item.setListener(new AbTaskListener() {
            // A new listener is built for each refresh, so this flag covers a single run. get()
            // sets it and update() reads it.
            private boolean failed;
            // Captured when the listener is built, before get() sets cur_page to 1, so update()
            // can restore it when the refresh fails.
            private int prevPage = cur_page;

            @Override
            public void update() {
                // The failure path finishes only the header animation and leaves list untouched,
                // including any partial rows written to mList.
                if (failed) {
                    cur_page = prevPage;
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                list.clear();
                list.addAll(mList);
                adapter = new MessageAdapter(context, list);
                mListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // After a successful refresh cur_page is 1, so (1 - 1) * 10 = 0 and the list
                // scrolls to the top.
                mListView.setSelection((cur_page - 1) * per_page);
                // 处理上拉加载和下拉刷新 根据服务器返回的分页结果来设置判断，适可而行
                mAbPullToRefreshView.onFooterLoadFinish();
                mAbPullToRefreshView.onHeaderRefreshFinish();
            }

            @Override
            public void get() {
                try {
                    // Waits one second before requesting. An interrupt is only printed, and the
                    // request still goes ahead.
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                cur_page = 1;
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("SessionID", JxApplication.preferences.getString("SessionID"));
                map.put("page", cur_page + "");
                map.put("size", per_page + "");
                map.put("type", "0");
                try {
                    // 将要发送的数据转换成UTF-8编码
                    String data = HpHttpPost.toStringToUFT8(map);
                    // HpHttpPost.post(data, url)发送一条数据给服务器，
                    String jsonString = HpHttpPost.post(data, URL);

                    JSONObject jsonObject = new JSONObject(jsonString);
                    JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
                    // Only on code 0 is mList replaced. Otherwise the refresh counts as failed.
                    int code = Integer.parseInt(jsonObject.getString("code"));
                    if (code == 0) {
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject2.getJSONArray("rs");
                        // mList is cleared in place because loadMoreTask reads the same list.
                        mList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject order = jsonArray.getJSONObject(i);
                            MessageBean course = JSON.parseObject(order.toString(), MessageBean.class);
                            mList.add(course);
                        }
                    } else {
                        failed = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
                // Runs whether or not the refresh succeeded. It turns load-more back on after
                // loadMoreTask has turned it off at the last page.
                mAbPullToRefreshView.setLoadMoreEnable(true);
            }
        });
        mAbTask.execute(item);
    }

    /**
     * Pull-up load. get() advances cur_page and, while it is still within last_page, fetches that
     * page into mList. update() appends mList to list or, once past the last page, turns load-more
     * off. Example: with last_page 3 and cur_page 3, get() raises cur_page to 4 and sends no
     * request; update() sees 4 > 3, turns load-more off and shows a toast. cur_page stays at 4
     * until a refresh resets it.
     */
    public void loadMoreTask() {

        AbTask mAbTask = new AbTask();
        AbTaskItem item = new AbTaskItem();
        item.setListener(new AbTaskListener() {

            @Override
            public void update() {
                // A rolled-back failure still satisfies this check, so an empty mList is appended
                // and only the footer animation is finished.
                if (cur_page <= last_page) {
                    list.addAll(mList);
                    adapter = new MessageAdapter(context, list);
                    mListView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Scrolls to the first row of the new page. With cur_page 2 and per_page 10
                    // that is position 10, if the earlier pages were full.
                    mListView.setSelection((cur_page - 1) * per_page);
                    // 处理上拉加载和下拉刷新 根据服务器返回的分页结果来设置判断，适可而行
                    mAbPullToRefreshView.onFooterLoadFinish();
                } else {
                    mAbPullToRefreshView.onFooterLoadFinish();
                    // Load-more stays off until refreshTask turns it on again.
                    mAbPullToRefreshView.setLoadMoreEnable(false);
                    Toast.makeText(getActivity(),"已无更多数据",Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void get() {
                // Incremented first so that the request asks for the next page.
                cur_page++;
                // Cleared up front so that update() appends nothing when no request is sent.
                mList.clear();
                HashMap<String, String> map = new HashMap<String, String>();
                // Unlike the two refresh requests, this one also sends uid and uses type 4.
                map.put("uid", JxApplication.preferences.getString("uid"));
                map.put("SessionID", JxApplication.preferences.getString("SessionID"));
                map.put("page", cur_page + "");
                map.put("size", per_page + "");
                map.put("type", "4");
                try {
                    if (cur_page <= last_page) {
                        // 将要发送的数据转换成UTF-8编码
                        String data = HpHttpPost.toStringToUFT8(map);
                        // HpHttpPost.post(data, url)发送一条数据给服务器，
                        String jsonString = HpHttpPost.post(data, URL);
                        JSONObject jsonObject = new JSONObject(jsonString);
                        JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
                        int code = Integer.parseInt(jsonObject.getString("code"));
                        if (code == 0) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonObject1.getJSONArray("rs");
                            mList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject order = jsonArray.getJSONObject(i);
                                MessageBean course = JSON.parseObject(order.toString(), MessageBean.class);
                                mList.add(course);
                            }
                        } else {
                            // Rolls back so that the next pull-up asks for the same page again.
                            cur_page--;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cur_page--;
                    // Drops any rows parsed before the exception, so update() appends nothing.
                    mList.clear();
                }

            }
        });
        mAbTask.execute(item);
    }
}
