/*
 * Drives the consultation chat screen. It reads the order, contact and time window from the
 * launching intent and binds the layout's widgets. It hands network work, recording and panel
 * toggling to a ConsultationHousePresenter that receives this view. Messages reach messageList,
 * which the adapter shows directly, through loadMessage (history and live observation) and
 * sendMessageSuccess (own sends). Text, image and custom summary messages are built here with
 * MessageBuilder and passed to the presenter to send. initView must run before initListener,
 * onResume consumes a static flag to post the summary message, and onDestroy stops the observation
 * that initView started.
 */
package com.eldedor.medical.discover.doctor.consultation.consultationhouse.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.neliveplayer.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.ConsultationHouseAdapter;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.discover.doctor.consultation.consultationhouse.OpinionActivity;
import com.eldedor.medical.discover.doctor.consultation.consultationhouse.SickNessDetailsActivity;
import com.eldedor.medical.discover.doctor.consultation.consultationhouse.presenter.ConsultationHousePresenter;
import com.eldedor.medical.preference.Preferences;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ConsultationHouseView extends BaseActivityView implements IConsultationHouseView {

    @ViewInject(R.id.activity_consultation_house_recyclerViewChatList)//聊天列表
    public RecyclerView recyclerViewChatList;
    @ViewInject(R.id.activity_consultationHouseImageView_audio)//语音图标
    public ImageView imageViewAudio;
    @ViewInject(R.id.activity_consultationHouseEditText_chatMsg)//发送的编辑内容
    public EditText editTextChatMsg;
    @ViewInject(R.id.activity_consultation_house_imageView_record)//录音
    public ImageView imageViewRecord;
    @ViewInject(R.id.activity_consultationHouseImageView_keyboard)//键盘图标
    public ImageView imageViewKeyboard;
    @ViewInject(R.id.activity_consultationHouseTextView_send)//发送按钮
    public TextView textViewSend;
    @ViewInject(R.id.activity_consultationHouseImageView_more)//+
    public ImageView imageViewMore;
    @ViewInject(R.id.activity_consultationHouseTextView_talk)//按下  说话
    public TextView textViewTalk;
    @ViewInject(R.id.activity_consultationHouseTextView_picture)//+ 中的相册
    public TextView textViewPicture;
    @ViewInject(R.id.activity_consultationHouse_textView_status)//聊天状态
    public TextView textViewStatus;
    @ViewInject(R.id.activity_consultationHouse_textViewAllow)
    public TextView textViewAllow;
    @ViewInject(R.id.activity_consultationHouse_textViewRefuse)
    public TextView textViewRefuse;
    @ViewInject(R.id.audio_timerLinearTipContainer)
    public LinearLayout timerLinearTipContainer;
    @ViewInject(R.id.audio_chronometerTimer)
    public Chronometer chronometerTimer;
    @ViewInject(R.id.audio_textViewTimerTip)
    public TextView textViewTimerTip;

    @ViewInject(R.id.activity_consulationHouseFramePlayAudio)
    public FrameLayout framePlayAudio;
    @ViewInject(R.id.activity_consultation_house_relative_bottomMenu)
    public RelativeLayout relativeBottomMenu;
    @ViewInject(R.id.activity_consultationHouseLinearMessage)
    public LinearLayout linearMessage;
    @ViewInject(R.id.activity_consultationHouseLinearMenu)
    public LinearLayout linearMenu;
    @ViewInject(R.id.activity_consultationHouseLinearisAgree)
    public LinearLayout linearisAgree;
    @ViewInject(R.id.activity_consultationHouseLinearType)
    public LinearLayout linearType;
    @ViewInject(R.id.activity_consultationHouseLinearMoreSend)
    public LinearLayout linearMoreSend;

    private ConsultationHouseAdapter houseAdapter;
    /**
     * Starts true, so the cursor is moved to the end only on a showInputMethod call that follows
     * hideInputMethod.
     */
    private boolean isKeyboardShowed = true;
    public LinearLayout titleRightLinear;
    public ImageView imageViewRight;
    public TextView titleRightText;
    private ConsultationHousePresenter housePresenter;
    /**
     * These start empty, but the constructor overwrites the first six with intent extras, which
     * are null when the launching intent lacks that key; case_id and the two status fields are
     * never written in this class.
     */
    public String chat_status = "";
    public String order_id = "";
    public String contactId = "";
    public String recentMessageId = "";
    public String startTime = "";
    public String endTime = "";
    public String case_id = "";
    public String conclusion_status = "";//会诊结论状态
    public String opinion_status = "";//诊疗意见状态
    public boolean isConclusion = true;//true为会诊结论，false为会诊意见

    /**
     * Static, so these are shared by every instance and outlive this screen within the process;
     * initView clears the two opinion strings, and onResume resets the flag before acting on it.
     */
    public static boolean isSendMessage = false;//返回时是否需要发送自定义消息
    public static String opinion_zhenduan = "";//诊疗意见的诊断内容
    public static String opinion_jielun = "";//诊疗意见的结论意见
    public boolean isInitiator = false;//是否为发起人
    /**
     * The adapter is given this very list, so anything appended here appears once refreshAdapter
     * notifies it; this class only ever appends to it and never clears it.
     */
    public List<IMMessage> messageList = new ArrayList<>();//消息列表

    public ConsultationHouseView(View.OnClickListener onClickListener, AppCompatActivity mActivity, View view) {
        super(onClickListener, mActivity, view);
        chat_status = mActivity.getIntent().getStringExtra("chat_status");
        order_id = mActivity.getIntent().getStringExtra("order_id");
        contactId = mActivity.getIntent().getStringExtra("contactid");
        recentMessageId = mActivity.getIntent().getStringExtra("messageid");
        startTime = mActivity.getIntent().getStringExtra("startTime");
        endTime = mActivity.getIntent().getStringExtra("endTime");
        isInitiator = mActivity.getIntent().getBooleanExtra("isInitiator", false);

        x.view().inject(this, view);
        housePresenter = new ConsultationHousePresenter(this, mActivity);
    }

    @Override
    public void initView() {
        // Clears opinion text left in the static fields by an earlier screen, so a later summary
        // message does not reuse it.
        opinion_zhenduan = "";
        opinion_jielun = "";
        titleRightText = (TextView) finViewByID(R.id.app_title_right_tv_text);
        titleRightLinear = (LinearLayout) finViewByID(R.id.app_title_linear_right);
        imageViewRight = (ImageView) finViewByID(R.id.app_title_image_right);
        // The title's right side shows text instead of an icon; titleRightLinear is looked up here
        // and registered for clicks in initListener, which is why initView must run first.
        imageViewRight.setVisibility(View.GONE);
        titleRightText.setVisibility(View.VISIBLE);
        housePresenter.showViewStatus(chat_status);
        housePresenter.getOpinion(order_id);
        // The adapter is attached before history loading because loadMessage calls refreshAdapter,
        // which dereferences houseAdapter.
        houseAdapter = new ConsultationHouseAdapter(mActivity, messageList, R.layout.item_consultation_house);
        recyclerViewChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewChatList.setAdapter(houseAdapter);
        //获取云信中的发送聊天列表的历史纪律
        housePresenter.loadNImHistory();
        //开启云信接口observeMessage--监听接收的消息
        housePresenter.observeMessage(true);
        //发起人相关提示
        housePresenter.isShowInitiator();
        refreshAdapter();
    }

    @Override
    public void initListener() {
        // Clicks from these nine views go through setOnClick; titleRightLinear is null unless
        // initView already ran.
        setOnClick(textViewRefuse, textViewAllow, imageViewKeyboard, imageViewAudio, imageViewMore, textViewSend,
                textViewPicture, imageViewRecord, titleRightLinear);
        editTextChatMsg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);//多行输入
        // Every touch on the input refreshes and scrolls the chat list, and a press also hides the
        // extra menu; returning false leaves the EditText's own touch handling, such as focus and
        // cursor placement, in effect.
        editTextChatMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                refreshAdapter();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    linearMenu.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Runs on both gaining and losing focus: the hint is cleared either way and the send
        // button state is re-evaluated.
        editTextChatMsg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogHelper.i("setOnFocusChangeListener");
                editTextChatMsg.setHint("");
                housePresenter.checkSendButtonEnable(editTextChatMsg);
            }
        });
        // Keeps the send button in step with the text and caps the content at 5000 as measured by
        // StringUtil.counterChars.
        editTextChatMsg.addTextChangedListener(new TextWatcher() {
            private int start, count;

            @Override
            public void onTextChanged(CharSequence arg0, int start, int arg2, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                housePresenter.checkSendButtonEnable(editTextChatMsg);
                int selectionEnd = editTextChatMsg.getSelectionEnd();
                // The watcher is detached while trimming so the deletions below do not re-enter
                // afterTextChanged, and reattached only after the cursor is restored.
                editTextChatMsg.removeTextChangedListener(this);
                // Removes the character just before the cursor, one at a time, until the count is
                // at most 5000 or the cursor reaches the start; e.g. if a paste leaves
                // counterChars at 5003 and each removal lowers it by one, three characters before
                // the cursor go and the cursor ends three places back.
                while (StringUtil.counterChars(arg0.toString()) > 5000 && selectionEnd > 0) {
                    arg0.delete(selectionEnd - 1, selectionEnd);
                    selectionEnd--;
                }
                editTextChatMsg.setSelection(selectionEnd);
                editTextChatMsg.addTextChangedListener(this);
            }
        });

        // 语音 touch 消息
        textViewTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press prepares and starts recording; the presenter's touched flag follows
                // whether the finger is down.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    housePresenter.touched = true;
                    housePresenter.initAudioRecord();
                    housePresenter.onStartAudioRecord();//开始录制语音
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_UP) {
                    // Release or cancel ends the recording, passing whether isCancelled judges the
                    // finger to be in the cancel position.
                    housePresenter.touched = false;
                    housePresenter.onEndAudioRecord(housePresenter.isCancelled(v, event));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Moves only update the cancel state while recording continues.
                    housePresenter.touched = true;
                    housePresenter.cancelAudioRecord(housePresenter.isCancelled(v, event));
                }
                return false;
            }
        });
    }

    //刷新聊天列表
    public void refreshAdapter() {
        // Redraws the whole list and scrolls to the last item; with an empty list the target
        // position is -1, and any exception from the scroll is printed and swallowed so callers
        // carry on.
        houseAdapter.notifyDataSetChanged();
        try {
            recyclerViewChatList.smoothScrollToPosition(houseAdapter.getItemCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //拒绝
    @Override
    public void refuse() {
        // Refuse and allow share one presenter handler, told apart only by this boolean.
        housePresenter.isAllowOrRefuse(false);
    }

    //同意
    @Override
    public void allow() {
        housePresenter.isAllowOrRefuse(true);
    }

    @Override
    public void loadMessage(List<IMMessage> list) {
        // Null or empty input does nothing, not even a refresh.
        if (list != null && list.size() > 0) {
            for (IMMessage imMessage : list) {
                try {
                    // Keeps only messages sent by the chat partner or the logged-in account; the
                    // per-message try/catch means a failure on one message, such as a null sender
                    // account, skips just that message.
                    if (!imMessage.getFromAccount().equals(contactId) && !imMessage.getFromAccount().equals(Preferences.getAccount())) {
                        continue;
                    }
                    //判断当前消息是不是在自己那个时间距之间的
                    if (housePresenter.isAddMessage(startTime, imMessage.getTime() + "", endTime)) {
                        LogHelper.i("在当前时间戳之内");
                        //判断是否为语音，语音修改未读状态
                        if (imMessage.getMsgType() == MsgTypeEnum.audio) {
                            LogHelper.i("语音 ");
                            // Audio messages not yet marked read are set to unread, and the change
                            // is stored back through MsgService.
                            if (imMessage.getStatus() != MsgStatusEnum.read) {
                                LogHelper.i("语音 改为未读");
                                imMessage.setStatus(MsgStatusEnum.unread);
                                NIMClient.getService(MsgService.class).updateIMMessageStatus(imMessage);
                            }
                        }
                        messageList.add(imMessage);
                    } else {
                        LogHelper.i("在当前时间戳之外");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Refreshes once after the whole batch, even if every message was filtered out.
            refreshAdapter();
        }
    }

    ///发送消息
    @Override
    public void sendMessage(int type) {
        if (type == 1) {//文本信息
            String textMsg = editTextChatMsg.getText().toString().trim();
            // Input that judgeStrIsNull rejects after trimming shows a toast and sends nothing.
            if (!CommonUtil.getInstance().judgeStrIsNull(textMsg)) {
                LogHelper.i("textMsg:" + textMsg);
                LogHelper.i("contactId:" + contactId);
                IMMessage imMessage = MessageBuilder.createTextMessage(contactId, SessionTypeEnum.P2P, textMsg);
                housePresenter.sendMessage(imMessage);
            } else {
                ToastUtil.showTextToast("请输入发送的消息");
            }
        } else if (type == 2) {//图片信息
            AndroidImagePicker.getInstance().pickSingle(mActivity, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(List<ImageItem> items) {
                    // Only the first picked item is used; a null or empty result, or any exception
                    // while building the message, sends nothing.
                    if (items != null && items.size() > 0) {
                        try {
                            String fileName = items.get(0).name;
                            File imagePath = new File(items.get(0).path);
                            //创建一个发送消息的内容
                            IMMessage imMessage = MessageBuilder.createImageMessage(contactId, SessionTypeEnum.P2P, imagePath, fileName);
                            LogHelper.i("imagePath:" + items.get(0).path);
                            //发送消息
                            housePresenter.sendMessage(imMessage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else if (type == 3) {//自定义消息
            //先去构建对方要能够识别的自定义消息内容
            // 最后发送自定义消息
            String content3 = "";
            // Content is "title##diagnosis##conclusion". An empty field becomes three spaces, so
            // all three fields are always present. Example: isConclusion true, diagnosis "A", empty
            // conclusion gives "会诊结论##A##   ".
            if (isConclusion) {
                content3 = "会诊结论##";
            } else {
                content3 = "会诊意见##";
            }
            if (!CommonUtil.getInstance().judgeStrIsNull(opinion_zhenduan)) {
                content3 += opinion_zhenduan + "##";
            } else {
                content3 += "   ##";
            }
            if (!CommonUtil.getInstance().judgeStrIsNull(opinion_jielun)) {
                content3 += opinion_jielun;
            } else {
                content3 += "   ";
            }
            IMMessage imMessage = MessageBuilder.createCustomMessage(contactId, SessionTypeEnum.P2P, content3, null);//参数1是账号，参数2是会话类型，参数3是消息内容，参数4是附件
            housePresenter.sendMessage(imMessage);
        }
    }

    ///发送消息成功粥后的列表变化
    @Override
    public void sendMessageSuccess(IMMessage imMessage) {
        // Clearing the input fires the text watcher, which re-checks the send button state.
        messageList.add(imMessage);
        editTextChatMsg.setText("");
        refreshAdapter();
    }

    @Override
    public void openKeybord() {
        housePresenter.strokeKeyboard();
    }

    @Override
    public void openAudio() {
        housePresenter.strokeAudio();
    }

    @Override
    public void openMore() {
        housePresenter.strokeMore();
    }

    //发送文本消息
    @Override
    public void openSendTxT() {
        sendMessage(1);
    }

    //发送图片消息
    @Override
    public void openSendPicture() {
        // The presenter's picture step runs before the picker is opened by sendMessage(2).
        housePresenter.strokesendPicture();
        sendMessage(2);
    }

    @Override
    public void checkSickness() {//查看病历
        // Nothing in this class writes case_id, so the extra is the empty string unless outside
        // code assigned it.
        Intent intent = new Intent(mActivity, SickNessDetailsActivity.class);
        intent.putExtra("caseId", case_id);
        startsActivity(intent);
    }

    @Override
    public void setOpinion() {
        // Submitting a conclusion while opinion_status is "1" shows a warning dialog first, and
        // anything else opens the opinion screen directly; both paths pass isConclusion as
        // "opinion" and the order id as "orderId".
        if (isConclusion && opinion_status.equals("1")) {
            new AlertDialog.Builder(mActivity)
                    .setMessage("接诊医生暂未填写会诊意见，提交会诊结论将关闭会诊室，关闭后不能再发送任何信息")
                    .setPositiveButton("继续会诊", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("确认填写", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(mActivity, OpinionActivity.class);
                            intent.putExtra("opinion", isConclusion);
                            intent.putExtra("orderId", order_id);
                            startsActivity(intent);
                        }
                    })
                    .show();
        } else {
            Intent intent = new Intent(mActivity, OpinionActivity.class);
            intent.putExtra("opinion", isConclusion);
            intent.putExtra("orderId", order_id);
            startsActivity(intent);
        }
    }

    @Override
    public void onResume() {
        LogHelper.i("isSendMessage:" + isSendMessage);
        if (isSendMessage) {//标志位变更false，跳转回来的时候发送自定义消息
            // Resetting before sending means a later resume cannot post the same summary twice;
            // conclusions also have the order set to status "7", and then the opinion is fetched
            // again.
            isSendMessage = false;
            sendMessage(3);//自定义消息
            if (isConclusion) {
                //修改状态
                housePresenter.updateOrderStatus(order_id, "7", "");
            }
            housePresenter.getOpinion(order_id);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Stops the incoming-message observation that initView started with observeMessage(true).
        housePresenter.observeMessage(false);
    }

    /**
     * Hides the soft keyboard for editText's window, drops its focus, and records the hidden state
     * so the next showInputMethod moves the cursor to the end.
     */
    public void hideInputMethod(EditText editText) {
        isKeyboardShowed = false;
        InputMethodManager im = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

    /**
     * Focuses editText and asks for the keyboard; the cursor jumps to the end of the text only on
     * the first show after a hide.
     */
    public void showInputMethod(EditText editText) {
        editText.requestFocus();
        if (!isKeyboardShowed) {
            editText.setSelection(editText.getText().length());
            isKeyboardShowed = true;
        }
        InputMethodManager im = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(editText, 0);
    }
}
