/*
 * Shows a teacher's upcoming live sessions, fetched by the authorId argument, and handles sign-up
 * and joining. initView binds an adapter to mList_live and requests the list. LiveListSuccess
 * refills the list and starts a one-minute timer. The timer marks entries whose start time has
 * passed and posts to a main-thread Handler, which refreshes the adapter. The sign-up button goes
 * through PayView, whose result comes back in liveSignUp. For a live session that chain continues
 * through getLivePlay and getLiveInfo to LiveSetSuccess, which opens LivingActivity. mList_live is
 * touched by both the main thread and the timer thread.
 */
package com.eldedor.medical.home.teacherdetails.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.adapter.LiveYuGaoAdapter;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.entitys.home.LiveListClazz;
import com.eldedor.medical.entitys.home.LiveListEntity;
import com.eldedor.medical.entitys.home.LiveSetClazz;
import com.eldedor.medical.entitys.home.SignUpDownClazz;
import com.eldedor.medical.home.cloudcollege.model.IYunCollegeModel;
import com.eldedor.medical.home.cloudcollege.model.YunCollegeModel;
import com.eldedor.medical.home.clouddetails.LiveDetailsActivity;
import com.eldedor.medical.home.clouddetails.model.ILiveDetailsModel;
import com.eldedor.medical.home.clouddetails.model.LiveDetailsModel;
import com.eldedor.medical.home.entity.PlaySuccessClazz;
import com.eldedor.medical.home.handler.LiveHandler;
import com.eldedor.medical.home.interfaces.LiveSignUpInterface;
import com.eldedor.medical.interfaces.home.LiveListInterface;
import com.eldedor.medical.interfaces.home.LivePlayInterface;
import com.eldedor.medical.interfaces.home.LiveSetInterface;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.live.LivingActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.pay.PayView;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description:直播预告
 */

public class LiveFragment extends BaseFragment implements LiveListInterface, LiveSetInterface, LiveSignUpInterface {
    private ListView listView_yugao;
    private LiveYuGaoAdapter liveYuGaoAdapter;
    /**
     * The adapter is built with this same list object, so it must be cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<LiveListEntity> mList_live = new ArrayList<>();
    private LinearLayout linear_noLive;
    /**
     * Guards startRefresh so the single syncTimer task is scheduled only once, since scheduling
     * the same TimerTask a second time throws IllegalStateException.
     */
    private boolean is_count = false;
    private Timer mTimer;
    /**
     * Row of the last tapped sign-up button; liveSignUp uses it to mark that row as signed up,
     * because the pay callback does not carry the position.
     */
    private int currentPosition = 0;
    private ILiveDetailsModel liveDetailsModel;
    private IYunCollegeModel iYunCollegeModel;
    private boolean is_sign_up = false;
    /**
     * liveId of the last tapped sign-up row, read later by liveSignUp and by getLivePlay's success
     * branch.
     */
    private String liveId = "";

    private String authorId = "";

    private LiveHandler liveHandler;//支付回调Handler
    private PayView payView;//支付View
    public LiveFragment() {
    }

    public LiveFragment(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void initView() {
        super.initView();
        // Empties the shared list before a new load so a re-created view does not show the
        // previous entries twice.
        CommonUtil.getInstance().isClearList(mList_live);
        // The fragment must be created with an arguments bundle holding authorId; getArguments()
        // returns null when none was set, and this line would then throw.
        authorId = getArguments().getString("authorId");
        mTimer = new Timer();
        listView_yugao = (ListView) findViewByID(R.id.fragment_teacher_details_live_listView);
        linear_noLive = (LinearLayout) findViewByID(R.id.fragment_teacher_details_live_linear_noLive);
        liveYuGaoAdapter = new LiveYuGaoAdapter(mList_live);
        listView_yugao.setAdapter(liveYuGaoAdapter);

        iYunCollegeModel = new YunCollegeModel();
        liveDetailsModel = new LiveDetailsModel();

        // Passes this as the list callback, so the result arrives in LiveListSuccess or
        // LiveListFailture.
        HomePageTask.getInstance().topicLiveList(getActivity(), authorId, this, false);

        payView = new PayView(getActivity());
        // showpay receives this handler and the fragment, so the sign-up outcome returns through
        // liveSignUp.
        liveHandler = new LiveHandler(getActivity());
    }

    @Override
    protected void initListener() {
        super.initListener();
        //点击立即报名
        liveYuGaoAdapter.setSign_up(new LiveYuGaoAdapter.IsSignUp() {
            @Override
            public void signUp(View view, int position, boolean is_signUp, boolean is_live, String status) {
                // Position and liveId are saved in fields here because the later callbacks read
                // them from the fragment instead of receiving them.
                currentPosition = position;
                liveId = mList_live.get(position).liveid;
                String payId = mList_live.get(position).payid;
                int countStatus = CommonUtil.getInstance().getInt(status);

                LiveListEntity info = null;
                // A failed lookup leaves info null, and the check below then skips the pay dialog.
                try {
                    info = mList_live.get(currentPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //登陆 & 数据不为null
                if (UIUtils.isLogin(getActivity()) && null != info) {
                    LogHelper.i("开没开始直播：" + is_live);
                    payView.setOrderType("33");
                    payView.setBuyInfo("直播报名");
                    payView.showpay(liveHandler, info, is_signUp, LiveFragment.this);
                }


            }
        });
        // The adapter's own item-click callback and the ListView listener below run the same
        // steps.
        liveYuGaoAdapter.setOnItemClickListener(new RecyclerViewOnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                if (CommonUtil.getInstance().isLogin()) {
                    // Row data reaches LiveDetailsActivity through static DataUitl fields, with
                    // only liveId sent in the intent. The fields are reset first, then filled from
                    // the tapped row.
                    DataUitl.live_details_date = "";
                    DataUitl.live_details_isSignUp = false;
                    DataUitl.live_details_logo = "";
                    DataUitl.live_details_title = "";
                    DataUitl.live_details_status = "";
                    DataUitl.live_details_count_status = "";
                    DataUitl.live_details_share_content = "";
                    Intent intent = new Intent(getActivity(), LiveDetailsActivity.class);
                    intent.putExtra("liveId", mList_live.get(position).liveid);
                    DataUitl.live_details_date = mList_live.get(position).showtime;
                    DataUitl.live_details_isSignUp = mList_live.get(position).signup;
                    DataUitl.live_details_logo = mList_live.get(position).pic;
                    DataUitl.live_details_title = mList_live.get(position).s_title;
                    DataUitl.live_details_status = mList_live.get(position).status;
                    DataUitl.live_details_count_status = mList_live.get(position).countStatus;
                    DataUitl.live_details_share_content = mList_live.get(position).description;
                    LogHelper.i("直播详情-状态值::" + DataUitl.live_details_status);
                    startsActivity(intent);
                } else {
                    // Without a login, a toast is shown and the login screen opens instead of the
                    // details.
                    ToastUtil.showTextToast(R.string.app_tip_no_login);
                    startsActivity(LoginActivity.class);
                }
            }
        });
        // Handles clicks that reach the ListView directly, using the same login check and DataUitl
        // hand-off as the adapter callback.
        listView_yugao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CommonUtil.getInstance().isLogin()) {
                    DataUitl.live_details_date = "";
                    DataUitl.live_details_isSignUp = false;
                    DataUitl.live_details_logo = "";
                    DataUitl.live_details_title = "";
                    DataUitl.live_details_status = "";
                    DataUitl.live_details_count_status = "";
                    DataUitl.live_details_share_content = "";
                    Intent intent = new Intent(getActivity(), LiveDetailsActivity.class);
                    intent.putExtra("liveId", mList_live.get(position).liveid);
                    DataUitl.live_details_date = mList_live.get(position).showtime;
                    DataUitl.live_details_isSignUp = mList_live.get(position).signup;
                    DataUitl.live_details_logo = mList_live.get(position).pic;
                    DataUitl.live_details_title = mList_live.get(position).s_title;
                    DataUitl.live_details_status = mList_live.get(position).status;
                    DataUitl.live_details_count_status = mList_live.get(position).countStatus;
                    DataUitl.live_details_share_content = mList_live.get(position).description;
                    LogHelper.i("直播详情-状态值::" + DataUitl.live_details_status);
                    startsActivity(intent);
                } else {
                    ToastUtil.showTextToast(R.string.app_tip_no_login);
                    startsActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public void LiveListSuccess(LiveListClazz liveListClazz) {
        try {
            // The clear is done under the list lock so the timer thread cannot iterate the list
            // while it is being emptied.
            synchronized (mList_live) {
                CommonUtil.getInstance().isClearList(mList_live);
            }
            liveYuGaoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        linear_noLive.setVisibility(View.GONE);
        listView_yugao.setVisibility(View.VISIBLE);
        synchronized (mList_live) {
            // Using index i for get(i) only lines up because the list was emptied just above.
            // countTime takes showtime so the timer can compare it with the current time.
            for (int i = 0; i < liveListClazz.ret.size(); i++) {
                mList_live.add(liveListClazz.ret.get(i));
                mList_live.get(i).countTime = liveListClazz.ret.get(i).showtime;
            }
        }
        liveYuGaoAdapter.notifyDataSetChanged();
        /*添加直播列表之间的间距线*/
        try {
            // A divider is added only when there are at least two rows. 20dp is converted to
            // pixels with the display density; at density 3.0 that gives 60 px.
            if (mList_live.size() > 1) {
                listView_yugao.setDivider(UIUtils.getDrawable(R.color.color_color_10));
                listView_yugao.setDividerHeight((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20, getActivity().getResources().getDisplayMetrics()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timer starts on the first non-empty result only. is_count stays true afterwards, so
        // later reloads rely on the task already running.
        if (!CommonUtil.getInstance().judgeListIsNull(mList_live) && !is_count) {
            startRefresh();
            is_count = true;
        }
    }

    @Override
    public void LiveListFailture(String msg) {
        // On failure the empty-state layout replaces the list.
        linear_noLive.setVisibility(View.VISIBLE);
        listView_yugao.setVisibility(View.GONE);
    }

    private void startRefresh() {
        // A delay of 0 runs the first check at once, then every 60000 ms, which is one minute.
        mTimer.schedule(syncTimer, 0, 60000);
    }

    /**
     * Runs on the Timer's background thread, so it cannot touch views and sends what=1 to mHandler
     * instead. For each row, current time is subtracted from countTime. For example, 1000 - 1060 =
     * -60, which is negative, so the row becomes "started". Rows are only ever set to "started",
     * never changed back.
     */
    TimerTask syncTimer = new TimerTask() {
        @Override
        public void run() {
            synchronized (mList_live) {
            if (!CommonUtil.getInstance().judgeListIsNull(mList_live)) {
                for (int i = 0; i < mList_live.size(); i++) {
                    long count_time = CommonUtil.getInstance().getLong(mList_live.get(i).countTime) - CommonUtil.getInstance().getUnicodeByDate();
                    if (count_time < 0) {
                        mList_live.get(i).countStatus = "started";
                    }
                }
                Message message = Message.obtain();
                message.what = 1;
                mHandler.sendMessage(message);
            }
            }
        }
    };
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * fragment. handleMessage then runs there, where notifying the adapter is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                liveYuGaoAdapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * Asks whether the session can be joined. A true status goes on to getLiveInfo with the saved
     * field liveId, not the parameter. A false status, or any exception such as a missing ret,
     * shows the room-full toast.
     */
    public void getLivePlay(String liveId) {
        liveDetailsModel.loadLivePlay(getActivity(), liveId, new LivePlayInterface() {
            @Override
            public void livePlaySuccess(PlaySuccessClazz playClazz) {
                try {
                    if (playClazz.ret.status) {
                        getLiveInfo(LiveFragment.this.liveId);
                    } else {
                        ToastUtil.showTextToast("直播人数已满,请稍候再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showTextToast("直播人数已满,请稍候再试");
                }
            }
        });
    }

    public void getLiveInfo(String liveId) {
        // Passes this as the set callback, so room details arrive in LiveSetSuccess.
        liveDetailsModel.loadLiveInfo(getActivity(), liveId, LiveFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer thread. Removing pending messages keeps a queued what=1 from
        // refreshing the adapter after destroy.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void LiveSetSuccess(LiveSetClazz liveSetClazz) {

        // videoType 为 2 时走回看流程，其他为直播流程
        long videoType = CommonUtil.getInstance().getLong(liveSetClazz.ret.videoType);
        if (videoType == 2) {
            DataUitl.is_live = false;
        } else {
            DataUitl.is_live = true;
        }

        LogHelper.i("videoType:" + liveSetClazz.ret.videoType);
        LogHelper.i("videoType long:" + videoType);
        LogHelper.i("DataUitl.is_live:" + DataUitl.is_live);
        try {
            // The extras carry the room connection details. The start is wrapped in try so that a
            // failure such as a detached fragment, where getActivity() is null, is only logged.
            Intent intent = new Intent(getActivity(), LivingActivity.class);
            intent.putExtra("domain", liveSetClazz.ret.domain);
            intent.putExtra("roomNumber", liveSetClazz.ret.roomNumber);
            intent.putExtra("serviceType", liveSetClazz.ret.serviceType);
            intent.putExtra("watchPassword", liveSetClazz.ret.watchPassword);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void liveSignUp(SignUpDownClazz signUpDownClazz, boolean is_live, boolean is_signUp) {
        // For a session that is live, joining proceeds when the server accepted the sign-up or the
        // user had already signed up; it goes through getLivePlay, then getLiveInfo, then
        // LiveSetSuccess.
        if (is_live) {
            if (signUpDownClazz.ret.status || is_signUp) {
                getLivePlay(liveId);
            } else {
                ToastUtil.showTextToast("加入失败");
            }
        } else {
            // For a session that has not started, success marks the row at currentPosition as
            // signed up, refreshes it, and shows the score toast. Failure shows the server's
            // message.
            if (signUpDownClazz.ret.status) {
                mList_live.get(currentPosition).signup = true;
                liveYuGaoAdapter.notifyDataSetChanged();
                UIUtils.showScoreToast(signUpDownClazz.score, "报名直播", "报名成功");
            } else {
                ToastUtil.showTextToast(signUpDownClazz.msg);
            }
        }
    }


}
