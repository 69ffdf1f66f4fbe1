/*
 * Binds each chat message in the list to one row of a two-sided chat layout. Messages whose
 * direction is In fill the left-hand views, and all others fill the right-hand views. bindData
 * first hides every optional view and clears the bubble click listeners, then switches on the
 * message type (text, audio/video call record, voice, image, custom) to show and fill the matching
 * views and attach tap handlers. showTime uses the gap to the previous message in the list to
 * decide whether a row shows a timestamp, with isToDay choosing its format, and secToTime with
 * unitFormat formats call durations. Some fields are shared across all rows: the cached incoming
 * avatar and the parsed article fields of outgoing custom messages.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.discover.doctor.patientcenter.PatientArticleDetailsActivity;
import com.eldedor.medical.interfaces.discover.doctor.ICustomerUpdateInterface;
import com.eldedor.medical.utils.AudioUtil;
import com.eldedor.medical.utils.BrowsePhoto.PhotoViewActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.SystemUtil;

import java.util.Calendar;
import java.util.List;

public class ChatMsgAdapter extends SimpleAdapter<IMMessage> {
    //医生头像
    private String leftPic = "";
    //自己的头像
    private String rightPic = "";
    /**
     * Optional callback told the row position each time an incoming custom message is bound; while
     * it is null no notification happens.
     */
    private ICustomerUpdateInterface iCustomerUpdate;
    /**
     * Written by each outgoing custom-message bind from the third "**"-separated part of its
     * content; holds either an article URL or an article id, depending on articleType.
     */
    String articleUrlOrId;
    String templeftUrl = "";
    String temprightUrl = "";
    int screenWidth = 0;

    /**
     * Stores 45% of the screen width, truncated to int: a 1080-pixel-wide screen gives (int) (1080
     * * 0.45) = 486.
     */
    public ChatMsgAdapter(Context mContext, List<IMMessage> datas, int mLayoutId) {
        super(mContext, datas, mLayoutId);
        int mScreenWight = SystemUtil.getInstance().getScreenWight(mContext);
        screenWidth = (int) (mScreenWight * 0.45);
    }

    /**
     * Can be set at any time; rows bound before it is set skip the notification.
     */
    public void setCustomerUpdate(ICustomerUpdateInterface iCustomerUpdate) {
        this.iCustomerUpdate = iCustomerUpdate;
    }

    /**
     * Together with articleUrlOrId, these are overwritten by every outgoing custom message that
     * contains "**", so they hold the values of the most recently bound such row.
     */
    String articleType = "";
    String articleTitle = "";

    @Override
    public void bindData(MyBaseViewHolder holder, final IMMessage imMessage, final int position) {
        TextView tvRightInfoTitle = holder.getTextView(R.id.item_chatMessage_rightInfo_title);
        LinearLayout linearLayoutRIghtInfo = holder.getLinearLayout(R.id.item_chatMessage_autoLinear_rightInfo);
        LinearLayout linearLayoutRightTextImage = holder.getLinearLayout(R.id.item_chatMessage_autoLinear_rightTextImage);
        TextView tvDate = holder.getTextView(R.id.item_chatMessage_textView_date);

        LinearLayout linearLayoutLeftText = (LinearLayout) holder.getView(R.id.item_chatMessage_autoLinear_leftTextMessage);
        TextView tvLeftContent = holder.getTextView(R.id.item_chatMessage_textView_leftContent);
        ImageView imageLeftHead = holder.getImageView(R.id.item_chatMessage_imageView_leftHeadImage);
        ImageView ivLeftImage = holder.getImageView(R.id.item_chatMessage_textView_leftImageView);
        final ImageView ivLeftAudio = holder.getImageView(R.id.item_chatMessage_imageView_leftAudio);
        holder.getLinearLayout(R.id.item_chatMessage_autoLinear_leftBack);
        ImageView imageLeftNew = holder.getImageView(R.id.item_chatMessage_imageView_leftAudioStatus);

        TextView tvRightContent = holder.getTextView(R.id.item_chatMessage_textView_rightContent);
        LinearLayout linearLayoutRightText = (LinearLayout) holder.getView(R.id.item_chatMessage_autoLinear_rightTextMessage);
        ImageView ivRightImage = holder.getImageView(R.id.item_chatMessage_textView_rightImageView);
        final ImageView ivRightAudio = holder.getImageView(R.id.item_chatMessage_imageView_rightAudio);
        holder.getLinearLayout(R.id.item_chatMessage_autoLinear_rightBack);
        // Rows are recycled, so views keep the visibility and listeners of whatever message was
        // bound before. Everything optional is hidden here, and each type branch below turns on
        // only what it needs. The right text-image container and the right info card are not reset
        // here; each outgoing branch sets both.
        tvDate.setVisibility(View.GONE);
        linearLayoutLeftText.setVisibility(View.GONE);
        tvLeftContent.setVisibility(View.GONE);
        ivLeftImage.setVisibility(View.GONE);
        ivLeftAudio.setVisibility(View.GONE);
        imageLeftNew.setVisibility(View.GONE);
        linearLayoutRightText.setVisibility(View.GONE);
        tvRightContent.setVisibility(View.GONE);
        ivRightAudio.setVisibility(View.GONE);
        ivRightImage.setVisibility(View.GONE);
        linearLayoutLeftText.setOnClickListener(null);
        linearLayoutRightText.setOnClickListener(null);

        //时间显示
        if (position == 0) {
            showTime(imMessage.getTime(), 0L, tvDate);
        } else {
            // Other rows are compared with the previous message in datas, so the label appears
            // only after a gap of at least five minutes.
            showTime(imMessage.getTime(), datas.get(position - 1).getTime(), tvDate);
        }

        // Direction In means the message was received; any other direction is drawn on the right.
        if (imMessage.getDirect() == MsgDirectionEnum.In) {//收到的消息显示在左边
            LogHelper.i("screen:" + screenWidth);
            linearLayoutRightText.setVisibility(View.GONE);

            if (imMessage.getMsgType() == MsgTypeEnum.text) {//文本消息
                if (!CommonUtil.getInstance().judgeStrIsNull(imMessage.getContent())) {
                    linearLayoutLeftText.setVisibility(View.VISIBLE);
                    tvLeftContent.setVisibility(View.VISIBLE);
                    tvLeftContent.setText(imMessage.getContent());
                } else {
                    // An empty text message hides its bubble and also its timestamp, overriding
                    // what showTime set above.
                    tvDate.setVisibility(View.GONE);
                    tvLeftContent.setVisibility(View.GONE);
                    linearLayoutLeftText.setVisibility(View.GONE);
                }
                LogHelper.i("left text");

                ivLeftImage.setVisibility(View.GONE);
                ivLeftAudio.setVisibility(View.GONE);
            } else if (imMessage.getMsgType() == MsgTypeEnum.avchat) {//音视频消息
                linearLayoutLeftText.setVisibility(View.VISIBLE);
                ivLeftImage.setVisibility(View.GONE);
                ivLeftAudio.setVisibility(View.GONE);
                tvLeftContent.setVisibility(View.VISIBLE);
                LogHelper.i("left avchat");
                //是否接听成功
                AVChatAttachment attachment = (AVChatAttachment) (imMessage.getAttachment());
                // Only Success, Missed and Rejected produce text; any other call state leaves an
                // empty string. On success the duration goes through secToTime, e.g. 75 seconds
                // shows as "01:15".
                String sResul = "";
                if (attachment.getState() == AVChatRecordState.Success) {
                    sResul = "通话接听时长 " + secToTime(attachment.getDuration());
                } else if (attachment.getState() == AVChatRecordState.Missed
                        || attachment.getState() == AVChatRecordState.Rejected) {
                    sResul = "未接听";
                }
                tvLeftContent.setText(sResul);

            } else if (imMessage.getMsgType() == MsgTypeEnum.audio) {//语音
                LogHelper.i("left audio");
                linearLayoutLeftText.setVisibility(View.VISIBLE);
                ivLeftAudio.setVisibility(View.VISIBLE);
                ivLeftImage.setVisibility(View.GONE);
                tvLeftContent.setVisibility(View.VISIBLE);
                // An unread incoming voice message shows the status indicator until it is tapped;
                // the tap handler below marks it read.
                if (imMessage.getStatus() == MsgStatusEnum.unread) {
                    imageLeftNew.setVisibility(View.VISIBLE);
                } else {
                    imageLeftNew.setVisibility(View.GONE);
                }
                AudioAttachment attachment = (AudioAttachment) (imMessage.getAttachment());
                // The attachment download is requested every time the row binds, not only once per
                // message.
                if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof AudioAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(imMessage, true);
                }
                try {
                    // The duration is divided by 1000 and floored to whole seconds. Math.floor
                    // returns a double, so for a 7450 ms clip the string handed to indexPoint is
                    // "7.0", and the label ends with two apostrophes as a seconds mark. A failure
                    // is only logged and leaves the label text from the previous bind.
                    String temp = CommonUtil.getInstance().indexPoint("" + Math.floor(attachment.getDuration() / 1000));
                    tvLeftContent.setText(temp + "''");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                linearLayoutLeftText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The read status is set on the message and saved through MsgService
                        // before playback starts, so the unread indicator is gone on the next bind
                        // even if nothing plays.
                        imMessage.setStatus(MsgStatusEnum.read);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(imMessage);
                        //开启动画
                        AnimationDrawable animationDrawable = (AnimationDrawable) ivLeftAudio.getDrawable();
                        // The attachment is read again from datas at the position captured at bind
                        // time. A local path is preferred and the remote URL is the fallback; with
                        // neither, the tap only marks the message read. The icon's drawable must
                        // be an AnimationDrawable for the cast to work, and it is passed to
                        // AudioUtil along with this adapter and the position.
                        if (!CommonUtil.getInstance().judgeStrIsNull(((AudioAttachment) (datas.get(position).getAttachment())).getPath())) {
                            AudioUtil.getInstance(mContext).startAudio(((AudioAttachment) (datas.get(position).getAttachment())).getPath(), false, animationDrawable, ChatMsgAdapter.this, position);
                        } else if (!CommonUtil.getInstance().judgeStrIsNull(((AudioAttachment) (datas.get(position).getAttachment())).getUrl())) {
                            AudioUtil.getInstance(mContext).startAudio(((AudioAttachment) (datas.get(position).getAttachment())).getUrl(), false, animationDrawable, ChatMsgAdapter.this, position);
                        }
                    }
                });
            } else if (imMessage.getMsgType() == MsgTypeEnum.image) {//图片
                LogHelper.i("left image");
                linearLayoutLeftText.setVisibility(View.VISIBLE);
                tvLeftContent.setVisibility(View.GONE);
                ivLeftAudio.setVisibility(View.GONE);
                ivLeftImage.setVisibility(View.VISIBLE);

                final ImageAttachment attachment = (ImageAttachment) (imMessage.getAttachment());
                templeftUrl = "";
                if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof FileAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(imMessage, true);
                }
                // Image sources are tried in order: thumbnail path, then full local path, then
                // remote URL. If all three are empty, no image is loaded and the recycled view
                // keeps whatever it showed before.
                if (!CommonUtil.getInstance().judgeStrIsNull(attachment.getThumbPath())) {
                    CommonUtil.getInstance().displayImage(attachment.getThumbPath(), ivLeftImage, 10);
                } else if (!CommonUtil.getInstance().judgeStrIsNull(attachment.getPath())) {
                    CommonUtil.getInstance().displayImage(attachment.getPath(), ivLeftImage, 10);
                } else if (!CommonUtil.getInstance().judgeStrIsNull(attachment.getUrl())) {
                    CommonUtil.getInstance().displayImage(attachment.getUrl(), ivLeftImage, 1);
                }

                // A tap opens PhotoViewActivity with the remote URL under the "picUrl" extra, read
                // from datas at the row's position; any failure is caught and logged.
                ivLeftImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intent = new Intent(mContext, PhotoViewActivity.class);
                            intent.putExtra("picUrl", ((ImageAttachment) (datas.get(position).getAttachment())).getUrl());
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (imMessage.getMsgType() == MsgTypeEnum.custom) {
                //自定义消息
                linearLayoutLeftText.setVisibility(View.VISIBLE);
                tvLeftContent.setVisibility(View.VISIBLE);
                ivLeftAudio.setVisibility(View.GONE);
                ivLeftImage.setVisibility(View.GONE);

                tvLeftContent.setText(imMessage.getContent());
                // Fires on every bind of an incoming custom message, including re-binds while
                // scrolling, with this row's position.
                if (iCustomerUpdate != null) {
                    iCustomerUpdate.customerUpdateSuceess(position);
                }
            }

            try {
                // The avatar is fetched only while leftPic is empty, so the first received message
                // that yields one sets the picture for every later left row, whatever its sender.
                // If getUserInfo returns null, getAvatar throws, the exception is logged, and the
                // lookup is retried on the next bind.
                if (CommonUtil.getInstance().judgeStrIsNull(leftPic)) {
                    leftPic = NIMClient.getService(UserService.class).getUserInfo(imMessage.getFromAccount()).getAvatar();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogHelper.i("leftPic::" + leftPic);
            CommonUtil.getInstance().displayImage(leftPic, imageLeftHead, 2);


        } else {//发送的消息显示在右边
            linearLayoutLeftText.setVisibility(View.GONE);
            LogHelper.i("right type----" + imMessage.getMsgType());
            if (imMessage.getMsgType() == MsgTypeEnum.text) {
                //文本消息
                LogHelper.i("right text");
                // Only the custom article message shows the info card, so every other outgoing
                // type hides it and shows the text-image container.
                linearLayoutRightTextImage.setVisibility(View.VISIBLE);
                linearLayoutRIghtInfo.setVisibility(View.GONE);
                ivRightImage.setVisibility(View.GONE);
                ivRightAudio.setVisibility(View.GONE);
                if (!CommonUtil.getInstance().judgeStrIsNull(imMessage.getContent())) {
                    linearLayoutRightText.setVisibility(View.VISIBLE);
                    tvRightContent.setVisibility(View.VISIBLE);
                    tvRightContent.setText(imMessage.getContent());
                } else {
                    tvDate.setVisibility(View.GONE);
                    tvRightContent.setVisibility(View.GONE);
                    linearLayoutRightText.setVisibility(View.GONE);
                }
            } else if (imMessage.getMsgType() == MsgTypeEnum.avchat) {
                //音视频
                linearLayoutRightTextImage.setVisibility(View.VISIBLE);
                linearLayoutRIghtInfo.setVisibility(View.GONE);

                LogHelper.i("right avchat");
                linearLayoutRightText.setVisibility(View.VISIBLE);
                ivRightImage.setVisibility(View.GONE);
                ivRightAudio.setVisibility(View.GONE);
                tvRightContent.setVisibility(View.VISIBLE);

                //是否接听成功
                AVChatAttachment attachment = (AVChatAttachment) (imMessage.getAttachment());
                String sResul = "";
                if (attachment.getState() == AVChatRecordState.Success) {
                    // Same rule as the incoming call record, but the label reads as a dialed-call
                    // duration.
                    sResul = "通话拨打时长 " + secToTime(attachment.getDuration());
                } else if (attachment.getState() == AVChatRecordState.Missed
                        || attachment.getState() == AVChatRecordState.Rejected) {
                    sResul = "未接听";
                }
                tvRightContent.setText(sResul);
            } else if (imMessage.getMsgType() == MsgTypeEnum.audio) {
                //语音
                linearLayoutRightTextImage.setVisibility(View.VISIBLE);
                linearLayoutRIghtInfo.setVisibility(View.GONE);

                LogHelper.i("right audio");
                linearLayoutRightText.setVisibility(View.VISIBLE);
                ivRightAudio.setVisibility(View.VISIBLE);
                ivRightImage.setVisibility(View.GONE);
                tvRightContent.setVisibility(View.VISIBLE);
                AudioAttachment attachment = (AudioAttachment) (imMessage.getAttachment());
                if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof AudioAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(imMessage, true);
                }

                try {
                    String temp = CommonUtil.getInstance().indexPoint("" + Math.floor(attachment.getDuration() / 1000));
                    tvRightContent.setText(temp + "''");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the incoming handler, this one leaves the message status unchanged;
                // playback uses the same path-then-URL choice.
                linearLayoutRightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //开启动画
                        AnimationDrawable animationDrawable = (AnimationDrawable) ivRightAudio.getDrawable();
                        if (!CommonUtil.getInstance().judgeStrIsNull(((AudioAttachment) (datas.get(position).getAttachment())).getPath())) {
                            AudioUtil.getInstance(mContext).startAudio(((AudioAttachment) (datas.get(position).getAttachment())).getPath(), false, animationDrawable, ChatMsgAdapter.this, position);
                        } else if (!CommonUtil.getInstance().judgeStrIsNull(((AudioAttachment) (datas.get(position).getAttachment())).getUrl())) {
                            AudioUtil.getInstance(mContext).startAudio(((AudioAttachment) (datas.get(position).getAttachment())).getUrl(), false, animationDrawable, ChatMsgAdapter.this, position);
                        }
                    }
                });
            } else if (imMessage.getMsgType() == MsgTypeEnum.image) {
                //图片
                linearLayoutRightTextImage.setVisibility(View.VISIBLE);
                linearLayoutRIghtInfo.setVisibility(View.GONE);

                LogHelper.i("right image");
                temprightUrl = "";
                linearLayoutRightText.setVisibility(View.VISIBLE);
                ivRightImage.setVisibility(View.VISIBLE);
                tvRightContent.setVisibility(View.GONE);
                ivRightAudio.setVisibility(View.GONE);

                final ImageAttachment attachment = (ImageAttachment) (imMessage.getAttachment());
                if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof FileAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(imMessage, true);
                }
                if (!CommonUtil.getInstance().judgeStrIsNull(attachment.getThumbPath())) {
                    CommonUtil.getInstance().displayImage(attachment.getThumbPath(), ivRightImage, 10);
                } else if (!CommonUtil.getInstance().judgeStrIsNull(attachment.getPath())) {
                    CommonUtil.getInstance().displayImage(attachment.getPath(), ivRightImage, 10);
                } else if (!CommonUtil.getInstance().judgeStrIsNull(attachment.getUrl())) {
                    CommonUtil.getInstance().displayImage(attachment.getUrl(), ivRightImage, 1);
                }
                temprightUrl = attachment.getUrl();
                ivRightImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intent = new Intent(mContext, PhotoViewActivity.class);
                            intent.putExtra("picUrl", ((ImageAttachment) (datas.get(position).getAttachment())).getUrl());
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (imMessage.getMsgType() == MsgTypeEnum.custom) {
                // Outgoing custom messages never show a timestamp: tvDate is hidden here whatever
                // showTime decided.
                tvRightContent.setVisibility(View.GONE);
                ivRightAudio.setVisibility(View.GONE);
                ivRightImage.setVisibility(View.GONE);
                tvDate.setVisibility(View.GONE);
                // Content containing "**" is treated as an article card in the form
                // title**type**urlOrId; other content hides the text bubble and the card, so the
                // row shows no bubble.
                if (imMessage.getContent().contains("**")) {
                    //分割消息
                    linearLayoutRightText.setVisibility(View.VISIBLE);
                    LogHelper.i("have **");
                    try {
                        // For example, "Flu care**2**abc" splits into title "Flu care", type "2"
                        // and urlOrId "abc". With fewer than three parts, reading sTemp[1] throws
                        // before any field is written. The exception is logged, the title view is
                        // not set, and the copies below take the shared fields' earlier values.
                        String[] sTemp = imMessage.getContent().split("\\*\\*");
                        linearLayoutRightTextImage.setVisibility(View.GONE);
                        linearLayoutRIghtInfo.setVisibility(View.VISIBLE);
                        // These are adapter fields shared by all rows, not per-row state. The
                        // click handler below uses copies taken for this row.
                        articleType = sTemp[1];
                        articleUrlOrId = sTemp[2];
                        articleTitle = sTemp[0];
                        tvRightInfoTitle.setText(articleTitle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final String rowArticleType = articleType;
                    final String rowArticleUrlOrId = articleUrlOrId;
                    final String rowArticleTitle = articleTitle;
                    linearLayoutRIghtInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, PatientArticleDetailsActivity.class);
                            // Type "2" sends the third part as articleUrl; any other type,
                            // including an empty one, sends it as articleId.
                            if ("2".equals(rowArticleType)) {
                                intent.putExtra("articleUrl", rowArticleUrlOrId);
                            } else {
                                intent.putExtra("articleId", rowArticleUrlOrId);
                            }
                            // Both of these flags are false for every card opened from this
                            // adapter.
                            intent.putExtra("isShow", false);
                            intent.putExtra("isQuiry", false);
                            intent.putExtra("articleTitle", rowArticleTitle);
                            intent.putExtra("articleType", rowArticleType);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    LogHelper.i("don't have **");
                    linearLayoutRightTextImage.setVisibility(View.VISIBLE);
                    linearLayoutRIghtInfo.setVisibility(View.GONE);
                    linearLayoutRightText.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Shows tv when previusTime is 0 or the gap is at least five minutes (300000 ms), and hides it
     * otherwise. Today's times show the today label plus HH:mm, others yyyy-MM-dd HH:mm. Example:
     * a previous message at 10:00:00 and this one at 10:04:59 differ by 299000 ms, so the label is
     * hidden; at 10:05:00 it shows.
     */
    public void showTime(long sTime, long previusTime, TextView tv) {
        boolean isToday = isToDay(sTime);
        if (previusTime == 0) {
            tv.setVisibility(View.VISIBLE);
            if (isToday) {
                tv.setText("今天" + "  " + CommonUtil.getInstance().getDateByUnicode(sTime + "", "HH:mm"));
            } else {
                tv.setText(CommonUtil.getInstance().getDateByUnicode(sTime + "", "yyyy-MM-dd HH:mm"));
            }

        } else {
            // A message timed earlier than its predecessor gives a negative gap, which is also
            // below the threshold and hides the label.
            if (sTime - previusTime < 5 * 60 * 1000) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                if (isToday) {
                    tv.setText("今天" + "  " + CommonUtil.getInstance().getDateByUnicode(sTime + "", "HH:mm"));
                } else {
                    tv.setText(CommonUtil.getInstance().getDateByUnicode(sTime + "", "yyyy-MM-dd HH:mm"));
                }

            }
        }
    }

    //判断时间戳是否在今天之内
    public boolean isToDay(long time) {
        // Builds today's midnight as a "yyyy:MM:dd HH:mm:ss" string and converts it with
        // getUnicodeByDate. The result is multiplied by 1000 so it can be compared with the
        // millisecond time. Each date field calls Calendar.getInstance() separately.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DATE);
        LogHelper.i("date::" + year + ":" + month + ":" + day + " " + "00:00:00");
        long l = CommonUtil.getInstance().getUnicodeByDate(year + ":" + month + ":" + day + " " + "00:00:00", "yyyy:MM:dd HH:mm:ss") * 1000;
        // Both bounds are strict, so a time exactly at midnight counts as not today, as does
        // exactly 24 hours later.
        if (l < time && time < l + 24 * 60 * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Formats whole seconds as mm:ss below one hour and hh:mm:ss from one hour on; zero or
     * negative gives "00:00". Examples: 75 gives minute 1 and second 15, "01:15"; 3725 gives 62
     * minutes, so hour 1, minute 2 and second 3725 - 3600 - 120 = 5, "01:02:05".
     */
    public String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Durations of 100 hours or more, from 360000 seconds on, are capped at
                // "99:59:59".
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero, so 5 becomes "05"; negatives and values of 10 or more come
     * back as plain digits, so 100 stays "100".
     */
    public String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }


}
