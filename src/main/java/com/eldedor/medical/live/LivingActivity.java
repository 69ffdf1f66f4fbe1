/*
 * Runs a live-class screen. onCreate builds the views and joins a room through the player, using
 * the domain, room number and password from the launching intent. Player callbacks in playListener
 * and chatListener report joining, buffering, leaving and public chat, and they use mHandler
 * messages and the runOnUiThread helpers to change the screen. Chat entries from the user, from
 * other senders and from head image lookups are all added to list_data, which the adapter shows. A
 * document view and a video view move between a large container and a small draggable one, and
 * onDestroy leaves and releases the player.
 */
package com.eldedor.medical.live;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.entity.UserInfo;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.room.RtSimpleImpl;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.adapter.CurriculumAppraiseAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.CurriculumAppraiseClazz;
import com.eldedor.medical.entitys.GetHeadImgClazz;
import com.eldedor.medical.interfaces.home.GetUserImgInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**直播界面
 */
public class LivingActivity extends BaseActivity implements GetUserImgInterface, View.OnTouchListener {
    /**
     * Label whose taps open the small window or swap the document and video views; those taps and
     * closing the small window reset its text.
     */
    private TextView live_type;
    private TextView txtTip;
    private RelativeLayout relTip;
    private RelativeLayout rel_chat;


    private EditText editText_content;
    private TextView textView_send;

    /**
     * Sender and text of the latest public chat message, overwritten by each incoming message; the
     * activity's own head image callbacks read them back.
     */
    private String chat_text = "";
    private String chat_uid = "";
    private String chat_nickName = "";
    private ListView listView_showChat;
    private CurriculumAppraiseAdapter curriculumAppraiseAdapter;

    /**
     * True while the small floating container is open and holds one of the two views.
     */
    private boolean is_small_open = false;
    private RelativeLayout relative_big_living;
    private RelativeLayout relative_small_living;
    private RelativeLayout relative_small_living_view;
    private TextView textView_cancel_small;
    /**
     * Bounds for dragging the small window, in pixels; the height is the display height minus 150,
     * set in onCreate and onConfigurationChanged.
     */
    private int screenWidth;
    private int screenHeight;

    private RtSimpleImpl rtSimple;
    private Player mPlayer;
    private Player mPlayer2;
    private GSVideoView mGSViedoView;
    private GSDocViewGx mGlDocView;

    private Intent serviceIntent;

    /**
     * Message codes for mHandler; the chat codes 9 and 10 are written as literals in handleMessage
     * and are not in this list.
     */
    interface HANDlER {
        int USERINCREASE = 1;
        int USERDECREASE = 2;
        int USERUPDATE = 3;
        int SUCCESSJOIN = 4;
        int SUCCESSLEAVE = 5;
        int CACHING = 6;
        int CACHING_END = 7;
        int RECONNECTING = 8;
    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch the list and views;
     * work from player or lookup threads is posted here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // bJoinSuccess is set only here and cleared in releasePlayer.
                case HANDlER.SUCCESSJOIN:
                    bJoinSuccess = true;
                    break;
                case HANDlER.SUCCESSLEAVE:
                    // Shows the kicked-out dialog, whose button finishes the activity.
                    dialog();
                    break;
                case HANDlER.CACHING:
                    showTip(true, "正在缓冲...");
                    relTip.setVisibility(View.VISIBLE);
                    break;
                case HANDlER.CACHING_END:
                    showTip(false, "");
                    break;
                case HANDlER.RECONNECTING:
                    showTip(true, "正在重连...");
                    break;
                case 9:
                    //自己发送的弹出
                    CurriculumAppraiseClazz curriculumAppraiseClazz = new CurriculumAppraiseClazz();
                    // Own messages take the name and head image from DataUitl rather than a
                    // lookup.
                    curriculumAppraiseClazz.name = DataUitl.user_nickName;
                    curriculumAppraiseClazz.text = (String) msg.obj;
                    if (!UIUtils.judgeStrIsNull(DataUitl.user_headImg)) {
                        curriculumAppraiseClazz.headImg = CommonUtil.getInstance().getPicUrl(DataUitl.user_headImg);
                    } else {
                        curriculumAppraiseClazz.headImg = "";
                    }
                    list_data.add(curriculumAppraiseClazz);
                    curriculumAppraiseAdapter.notifyDataSetChanged();
                    try {
                        // Scrolls toward the newest row; any exception is only logged, so the
                        // entry stays listed.
                        listView_showChat.setSelection(list_data.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The box is cleared only if it still holds the sent text, so text typed while
                    // the send was pending is kept.
                    if (editText_content.getText().toString().equals(msg.obj)) {
                        editText_content.setText("");
                    }
                    KeyBoardUtils.closeKeybord(editText_content);
                    break;
                case 10:
                    // obj is always a CurriculumAppraiseClazz built in onChatWithPublic or
                    // postChat.
                    CurriculumAppraiseClazz curriculumAppraiseClazz_weiYou = (CurriculumAppraiseClazz) msg.obj;
                    list_data.add(curriculumAppraiseClazz_weiYou);
                    curriculumAppraiseAdapter.notifyDataSetChanged();
                    try {
                        listView_showChat.setSelection(list_data.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Set when a join succeeds and cleared when the player is released.
     */
    private boolean bJoinSuccess = false;

    /**
     * Raw screen coordinates of the previous touch event, used to get the drag delta.
     */
    private int lastX;
    private int lastY;

    /**
     * Drags the small window: each move shifts its bounds by the finger's delta and clamps them
     * inside screenWidth by screenHeight. Returning true consumes the gesture, so the view keeps
     * receiving the move events after ACTION_DOWN.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            //判断按下
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                lastY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, not from the start of the drag,
                // because lastX and lastY are updated at the end of each move.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int
                        right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;
                System.out.println("left:" + left);
                System.out.println("top:" + top);
                System.out.println("right:" + right);
                System.out.println("bottom:" + bottom);
                // 设置不能出界
                if (left < 0) {

                    // Pins the window to the left edge while keeping its width.
                    left = 0;
                    right = left + v.getWidth();
                }

                // Each clamp keeps the size: a 200-pixel-wide view dragged to left 1000 on a
                // 1080-pixel-wide screen gives right 1200, so right becomes 1080 and left 880.
                if (right > screenWidth) {

                    right = screenWidth;
                    left = right - v.getWidth();
                }

                if (top < 0) {

                    top = 0;
                    bottom = top + v.getHeight();
                }

                if (bottom > screenHeight) {

                    bottom = screenHeight;
                    top = bottom - v.getHeight();
                }

                // Moves the view by setting its bounds directly, without changing its layout
                // params.
                v.layout(left, top, right, bottom);

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }

    /**
     * Decides which view the next swap puts in the small window; it flips after each swap.
     */
    private boolean isDoc = true;
    /**
     * Backing list of the chat adapter; each add in this class is followed by
     * notifyDataSetChanged.
     */
    private List<CurriculumAppraiseClazz> list_data = new ArrayList<>();
    /**
     * True until the user first taps send; until then, incoming chat is listed at once without a
     * head image lookup.
     */
    private boolean is_firstLogin = true;

    /**
     * Runs after a head image lookup reported to the activity itself. The entry uses the sender name
     * and text stored in chat_nickName and chat_text, and an empty path gives an empty headImg.
     */
    @Override
    public void GetUserImgSuccess(GetHeadImgClazz headImgClazz) {
        CurriculumAppraiseClazz curriculumAppraiseClazz = new CurriculumAppraiseClazz();
        curriculumAppraiseClazz.name = chat_nickName;
        curriculumAppraiseClazz.text = chat_text;
        if (!UIUtils.judgeStrIsNull(headImgClazz.ret.path)) {
            curriculumAppraiseClazz.headImg = CommonUtil.getInstance().getPicUrl(headImgClazz.ret.path);
        } else {
            curriculumAppraiseClazz.headImg = "";
        }
        list_data.add(curriculumAppraiseClazz);
        curriculumAppraiseAdapter.notifyDataSetChanged();
        try {
            listView_showChat.setSelection(list_data.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed lookup still lists the message, with an empty head image.
     */
    @Override
    public void LoadingFailture(String errorMsg) {
        postChat(chat_nickName, chat_text, "");
    }

    /**
     * Builds a chat entry and posts it as message 10, so the list changes on mHandler's thread
     * even when this is called from a lookup thread. A path that judgeStrIsNull accepts gives an
     * empty headImg; any other path is turned into a URL by getPicUrl.
     */
    private void postChat(String name, String text, String path) {
        CurriculumAppraiseClazz clazz = new CurriculumAppraiseClazz();
        clazz.name = name;
        clazz.text = text;
        clazz.headImg = UIUtils.judgeStrIsNull(path) ? "" : CommonUtil.getInstance().getPicUrl(path);
        mHandler.sendMessage(mHandler.obtainMessage(10, clazz));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText(R.string.activity_living_title_text);
        setLeftTitleImg(R.mipmap.icon_naviback_white);

        // The drag bounds come from the current display size.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 150;
        CommonUtil.getInstance().isClearList(list_data);
        // initView must run before login, because login's tip uses relTip and the join needs the
        // render views already bound to mPlayer.
        initView();
        // The room comes from the intent extras "domain", "roomNumber" and "watchPassword", and
        // the nickname comes from the stored user data.
        login(getIntent().getStringExtra("domain"), getIntent().getStringExtra("roomNumber"), DataUitl.user_nickName, getIntent().getStringExtra("watchPassword"));
    }

    @Override
    protected void setContentView() {
        // Keeps the screen awake while watching.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must come before the content is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_living);
    }

    @Override
    public void initView() {
        // Finds the views, creates the player and its two render views, and wires up the chat
        // list, the send button, the drag listener and the two switch labels.
        relTip = (RelativeLayout) findViewById(R.id.rl_tip);
        txtTip = (TextView) findViewById(R.id.tv_tip);

        relative_small_living = (RelativeLayout) findViewById(R.id.activity_living_relative_small_living);
        relative_big_living = (RelativeLayout) findViewById(R.id.activity_living_relative_big);
        relative_small_living_view = (RelativeLayout) findViewById(R.id.activity_living_relative_small_living_view);
        textView_cancel_small = (TextView) findViewById(R.id.activity_living_textView_cancle_small);
        // Makes the small window draggable through onTouch.
        relative_small_living.setOnTouchListener(this);

        // The player is created here, and every later player call in this class relies on it.
        mPlayer = new Player();
        // 文档
        mGlDocView = new GSDocViewGx(mContext);
        // 视频
        mGSViedoView = new GSVideoView(mContext);

        // Touch input on the document view is switched off.
        mGlDocView.setTouchforbidden(true);

        rel_chat = (RelativeLayout) findViewById(R.id.activity_live_relative_chat);
        curriculumAppraiseAdapter = new CurriculumAppraiseAdapter(mContext, list_data, R.layout.item_curriculum_details_appraise);
        listView_showChat = (ListView) findViewById(R.id.activity_live_listView_msg);
        listView_showChat.setAdapter(curriculumAppraiseAdapter);

        // DataUitl.is_live chooses which view fills the big container first; the other view is
        // attached only when live_type is tapped.
        if (DataUitl.is_live) {
            relative_big_living.addView(mGlDocView);
        } else {
            relative_big_living.addView(mGSViedoView);
        }
        mPlayer.setGSDocViewGx(mGlDocView);

        textView_send = (TextView) findViewById(R.id.app_comment_bar_textView_publish);
        editText_content = (EditText) findViewById(R.id.app_comment_bar_editText_publishContent);

        mGlDocView.setBackgroundColor(Color.WHITE);
        mGSViedoView.setDefColor(Color.BLACK);
        mGSViedoView.setRenderMode(GSVideoView.RenderMode.RM_FILL_XY);

        live_type = (TextView) findViewById(R.id.textView_live_type);
        live_type.setText("视频");
        // Public chat from the room arrives in chatListener.onChatWithPublic.
        mPlayer.setOnChatListener(new chatListener());

        textView_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.getInstance().umeng_analytics_event(mContext,"amed_living_comment");
                // Set before the empty check, so even an empty tap moves later incoming chat to
                // the head image lookup path.
                is_firstLogin = false;
                // Blank input only shows a toast; the text is checked after trimming but sent as
                // typed.
                if (!UIUtils.judgeStrIsNull(editText_content.getText().toString().trim())) {
                    // Captured before the asynchronous send, so the confirmation lists exactly the
                    // text that was sent.
                    final String sentText = editText_content.getText().toString();
                    mPlayer.chatToPublic(editText_content.getText().toString(), editText_content.getText().toString(), new OnTaskRet() {
                        @Override
                        public void onTaskRet(boolean b, int i, String s) {
                            LogHelper.i("onTaskRet:isSuccess:" + b + ":arg1:" + i + ":arg2:" + s);
                            // Only a successful send adds the user's own entry, through message 9;
                            // a failed send is only logged.
                            if (b) {
                                Message message = Message.obtain();
                                message.what = 9;
                                message.obj = sentText;
                                LivingActivity.this.mHandler.sendMessage(message);
                            }
                        }
                    });
                } else {
                    ToastUtil.showTextToast("请输入内容");
                }
            }
        });
        mPlayer.setGSDocViewGx(mGlDocView);
        mPlayer.setGSVideoView(mGSViedoView);


        // Outside live mode the small window starts hidden.
        if (!DataUitl.is_live) {
            relative_small_living.setVisibility(View.GONE);
        }

        // Closes the small window by detaching its view and hiding it, while the big container
        // keeps its view; the label text depends on isDoc.
        textView_cancel_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relative_small_living_view.removeAllViews();
                relative_small_living.setVisibility(View.GONE);
                is_small_open = false;
                if (isDoc) {
                    live_type.setText("视频");
                } else {
                    live_type.setText("PPT");
                }
            }
        });
        // In live mode, the first tap opens the small window with the video small and the document
        // big. Later taps swap the two: with isDoc true the document goes small and the video big,
        // otherwise the reverse, and isDoc flips each time. Outside live mode, a tap only hides
        // the small window and shows a toast.
        live_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogHelper.i("DataUitl.is_live:" + DataUitl.is_live);
                if (DataUitl.is_live) {
                    if (!is_small_open) {
                        // Both containers are cleared before adding, because a view can have only
                        // one parent and addView throws IllegalStateException for a view that is
                        // still attached.
                        relative_big_living.removeAllViews();
                        relative_small_living_view.removeAllViews();
                        relative_small_living.setVisibility(View.VISIBLE);
                        is_small_open = true;
                        relative_small_living_view.addView(mGSViedoView);
                        relative_big_living.addView(mGlDocView);
                        live_type.setText("切换");
                    } else {
                        if (isDoc) {
                            live_type.setText("切换");
                            relative_big_living.removeAllViews();
                            relative_small_living_view.removeAllViews();
                            relative_small_living_view.addView(mGlDocView);
                            relative_big_living.addView(mGSViedoView);
                        } else {
                            live_type.setText("切换");
                            relative_big_living.removeAllViews();
                            relative_small_living_view.removeAllViews();
                            relative_small_living_view.addView(mGSViedoView);
                            relative_small_living_view.invalidate();
                            relative_big_living.addView(mGlDocView);
                        }
                        // Flips isDoc so the next tap reverses this swap.
                        isDoc = isDoc ? false : true;
                    }
                } else {
                    relative_small_living.setVisibility(View.GONE);
                    ToastUtil.showTextToast("对不起,当前没有文档");
                }
            }
        });
    }

    /**
     * Recomputes the drag bounds for either orientation. Landscape hides the title bar and the
     * chat panel, and portrait brings them back.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels - 150;
            videoFullScreen();
        } else {
            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels - 150;
            videoNormalScreen();
        }

    }

    private void videoFullScreen() {
        hideTitle();
        rel_chat.setVisibility(View.GONE);

    }

    private void videoNormalScreen() {
        showTitle();
        rel_chat.setVisibility(View.VISIBLE);
    }

    //接口登录
    public void login(String domain, String roomnumber, String nickname, String password) {

        InitParam initParam = new InitParam();

        initParam.setDomain(domain);
        initParam.setNumber(roomnumber);// 房间号
        initParam.setNickName(nickname);
        initParam.setJoinPwd(password);
        initParam.setServiceType(ServiceType.ST_TRAINING);
        showTip(true, "正在玩命加入...");

        initPlayer(initParam);
    }

    // 初始化player
    public void initPlayer(InitParam initParam) {
        // The join is asynchronous; its results arrive in playListener.
        mPlayer.join(getApplicationContext(), initParam, new playListener());
    }

    /**
     * Modal notice shown after being kicked; confirming it finishes the activity, and touches
     * outside the dialog do not dismiss it.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("你已经被踢出");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Receives room and playback events from mPlayer and turns them into tips, toasts, dialogs and
     * mHandler messages.
     */
    private class playListener implements OnPlayListener {

        @Override
        public void onAudioLevel(int level) {

        }

        @Override
        public void onCaching(boolean isCaching) {
            GenseeLog.d("wxf", "onCaching isCaching = " + isCaching);
            // Shows or hides the buffering tip through mHandler, and also toasts the state.
            mHandler.sendEmptyMessage(isCaching ? HANDlER.CACHING : HANDlER.CACHING_END);
            toastMsg(isCaching ? "正在缓冲" : "缓冲完成");
        }

        @Override
        public void onErr(int errCode) {
            // Maps each known code to a message; any other code shows its raw value, so -105 gives
            // "错误：errCode = -105". Either way, the joining tip is hidden.
            String result = null;
            switch (errCode) {
                case -101: // 请求超时
                    result = "请求超时，稍后重试";
                    break;
                case -104:
                    result = "网络不可用，请检查网络连接正常后再试";
                    break;
                case 4:
                    result = "口令错误";
                    break;
                case 0:
                    result = "编号不存在";
                    break;
                case 5:
                    result = "站点登录帐号或登录密码错误";
                    break;
                case -106:
                    result = "service  错误，请确认是webcast还是training";
                    break;
                case -107:
                    result = "initparam参数不全";
                    break;
                case -108:
                    result = "第三方认证失败";
                    break;
                case -103:
                    result = "站点不可用，请联系客服或相关人员";
                    break;
                case -100:
                    result = "域名domain不正确";
                    break;
                case 6:
                    result = "直播未开始";
                    break;

                default:
                    result = "错误：errCode = " + errCode;
                    break;
            }

            showTip(false, "");
            if (null != result) {
                toastMsg(result);
            }

        }

        @Override
        public void onJoin(int errCode) {
            // Only code 6 marks the join as successful.
            String result = null;
            switch (errCode) {
                case 6:
                    result = "加入成功";
                    mHandler.sendEmptyMessage(HANDlER.SUCCESSJOIN);
                    break;
                case 7:
                    result = "正在加入";
                    break;
                case 8:
                    result = "连接失败";
                    break;
                case 10:
                    result = "连接服务器失败";
                    break;
                case 11:
                    result = "直播还未开始";
                    break;
                case 12:
                    result = "人数已满";
                    break;
                default:
                    result = "加入返回错误" + errCode;
                    break;

            }
            // The joining tip is hidden for every code, including 7, which still reports that
            // joining is in progress.
            showTip(false, "");
            toastMsg(result);
        }

        @Override
        public void onLeave(int errCode) {
            String result = null;
            switch (errCode) {
                case 1:
                    result = "您已经退出直播间";
                    break;
                case 2:
                    mHandler.sendEmptyMessage(HANDlER.SUCCESSLEAVE);
                    result = "您已被踢出直播间";
                    break;
                case 3:
                    result = "连接超时，您已经退出直播间";
                    break;
                case 4:
                    // Resets the video view to its default frame once the live stream stops.
                    mGSViedoView.renderDefault();
                    result = "直播已经停止";
                    break;
                case 5:
                    result = "您已退出直播间，请检查网络、直播间等状态";
                    break;

                default:
                    break;
            }

            if (null != result) {
                showErrorMsg(result);
            }
        }

        @Override
        public void onPublicMsg(long timer, String content) {
            GenseeLog.d("wxf", "onPublicMsg userId = " + timer + " msg = " + content);

        }

        @Override
        public void onRosterTotal(int total) {
            GenseeLog.d("wxf", "onRosterTotal total = " + total);

        }

        @Override
        public void onPublish(boolean publish) {
            // Toasts whether the class is being broadcast or paused.
            toastMsg(publish ? "直播（上课）中" : "直播暂停（下课）");
        }

        @Override
        public void onReconnecting() {
            GenseeLog.d("wxf", "onReconnecting");
            // Shows the reconnecting tip, which stays until a caching-end, join or error callback
            // hides it.
            mHandler.sendEmptyMessage(HANDlER.RECONNECTING);
        }

        @Override
        public void onPageSize(int pageId, int width, int height) {
            LogHelper.i("文档分辨率 w = " + width + " h = " + height);
        }

        @Override
        public void onSubject(String subject) {
            GenseeLog.d("wxf", "onSubject subject = " + subject);
        }


        @Override
        public void onUserLeave(UserInfo userInfo) {
            mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERDECREASE, userInfo));
        }

        @Override
        public void onUserJoin(UserInfo userInfo) {

            mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERINCREASE, userInfo));
        }

        @Override
        public void onUserUpdate(UserInfo userInfo) {

            mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERUPDATE, userInfo));
        }


        @Override
        public void onVideoBegin() {
            GenseeLog.d("wxf", "onVideoBegin");

        }

        @Override
        public void onVideoEnd() {
            GenseeLog.d("wxf", "onVideoEnd");
            toastMsg("视频已停止");
        }

        @Override
        public void onDocSwitch(int docId, String docName) {
        }


    }

    @Override
    protected void onDestroy() {

        stopLogService();//关闭日志收集

        releasePlayer();

        try {
            // Detach errors are only logged, so super.onDestroy still runs.
            relative_big_living.removeAllViews();
            relative_small_living.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void stopLogService() {
        // Stops the service only if an intent was stored.
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
    }

    private void releasePlayer() {
        // leave and release run whenever the player exists, also while joining or after a failed
        // join.
        if (mPlayer != null) {
            try {
                mPlayer.leave();
                mPlayer.release(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even if leave or release threw.
            bJoinSuccess = false;
        }

    }

    /**
     * Posts to the UI thread, so player callbacks can call it from any thread. Showing sets the
     * text, and hiding uses GONE so the tip takes no space.
     */
    private void showTip(final boolean bShow, final String sTip) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bShow) {
                    if (relTip.getVisibility() != View.VISIBLE) {
                        relTip.setVisibility(View.VISIBLE);
                    }
                    txtTip.setText(sTip);
                } else {
                    relTip.setVisibility(View.GONE);
                }

            }
        });
    }

    private void toastMsg(final String sMsg) {
        // Null messages are dropped without a toast.
        if (null != sMsg) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), sMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Each call opens its own dialog; an exception while building or showing it, such as after the
     * activity has closed, is only logged.
     */
    private void showErrorMsg(final String sMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LivingActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage(sMsg);
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Receives chat events for mPlayer; only public messages are added to the list.
     */
    public class chatListener implements OnChatListener {
        @Override
        public void onChatWithPublic(final long senderId, final String senderName, final String text, final String rich, int senderChatId) {
            LogHelper.i("onChatWithPublic:senderId:" + senderId + ":senderName:" + senderName + ":text:" + text + ":rich:" + rich + ":senderChatId:" + senderChatId);
            // Stores the sender and text in fields. Before the user's first send the message is
            // listed at once with no head image. After it, a lookup thread is started and the
            // entry is added when the lookup ends, with an empty head image if it fails.
            chat_text = text;
            chat_uid = senderId + "";
            chat_nickName = senderName;
            // First-login path: the entry is listed at once through message 10, with no head
            // image.
            if (is_firstLogin) {
                CurriculumAppraiseClazz curriculumAppraiseClazz = new CurriculumAppraiseClazz();
                curriculumAppraiseClazz.name = chat_nickName;
                curriculumAppraiseClazz.text = chat_text;
                curriculumAppraiseClazz.headImg = "";
                Message message = Message.obtain();
                message.what = 10;
                message.obj = curriculumAppraiseClazz;
                LivingActivity.this.mHandler.sendMessage(message);
            } else {
                // Each message gets its own lookup thread, and its results go through postChat, so
                // the list still changes on mHandler's thread. Entries are added in the order the
                // lookups finish, which may differ from the order in which the messages arrived.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The sender id is passed as a decimal string.
                        MeTask.getInstance().getUserHeadImg(senderId + "", LivingActivity.this, new GetUserImgInterface() {
                            @Override
                            public void GetUserImgSuccess(GetHeadImgClazz headImgClazz) {
                                postChat(senderName, text, headImgClazz.ret.path);
                            }

                            @Override
                            public void LoadingFailture(String errorMsg) {
                                postChat(senderName, text, "");
                            }
                        });
                    }
                }).start();
            }
        }

        @Override
        public void onChatWithPerson(long senderId, String senderName, String text, String rich, int senderChatId) {

        }

        @Override
        public void onRoomMute(boolean b) {
            LogHelper.i("onRoomMute:isRoomMute:" + b);
        }

        @Override
        public void onPublish(boolean b) {
            LogHelper.i("onPublish:isPublish:" + b);
        }

        @Override
        public void onMute(boolean b) {
            LogHelper.i("onMute:isMute:" + b);
        }

        @Override
        public void onReconnection() {

        }
    }
}
