/*
 * Turns each instant-messaging message into one chat row of a consultation screen. bindData first
 * hides every variable view, then decides whether to show a time separator by comparing the
 * message time with the previous message's time, and then branches on direction (incoming on the
 * left, anything else on the right) and on message type. The matching bubble, image, voice player
 * or three-part custom card is filled in. The helpers showTime, isToDay, secToTime and unitFormat
 * format times and call durations. Click listeners read the list by the captured position when
 * they fire, not when the row was bound.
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
import com.eldedor.medical.utils.AudioUtil;
import com.eldedor.medical.utils.BrowsePhoto.PhotoViewActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.SystemUtil;

import java.util.Calendar;
import java.util.List;

/**
 * bindData looks up every left, right and custom view in each row, so the item layout passed to
 * the constructor must contain all of them, whatever the message type.
 */
public class ConsultationHouseAdapter extends SimpleAdapter<IMMessage> {
    /**
     * Cache for the incoming sender's avatar. It is shared by all rows: once filled, later
     * incoming rows reuse it and skip the lookup, so every left row shows the avatar that was
     * fetched first.
     */
    private String leftPic = "";
    private String rightPic = "";
    String templeftUrl = "";
    String temprightUrl = "";
    int screenWidth = 0;

    public ConsultationHouseAdapter(Context context, List<IMMessage> data, int itemRes) {
        super(context, data, itemRes);
        // Computed once here as 45 percent of the width from getScreenWight, truncated to int. For
        // example, 1080 gives 486.
        screenWidth = (int) (SystemUtil.getInstance().getScreenWight(mContext) * 0.45);
    }

    /**
     * The order of steps matters. The visibility reset runs first, then showTime, then the type
     * branch. The branch can hide the date that showTime just showed, and it turns on only the
     * views its type needs. Types other than the five handled here leave the row with every reset
     * view hidden.
     */
    @Override
    public void bindData(MyBaseViewHolder holder, final IMMessage item, final int position) {
        TextView item_chatMessage_textView_date = holder.getTextView(R.id.item_chatMessage_textView_date);//时间

        final LinearLayout item_chatMessage_autoLinear_leftTextMessage = (LinearLayout) holder.getView(R.id.item_chatMessage_autoLinear_leftTextMessage);   //对方发送文字布局
        final TextView item_chatMessage_textView_leftContent = holder.getTextView(R.id.item_chatMessage_textView_leftContent);   //对方发送内容
        final ImageView item_chatMessage_imageView_leftHeadImage = holder.getImageView(R.id.item_chatMessage_imageView_leftHeadImage);  //对方头像
        final ImageView item_chatMessage_textView_leftImageView = holder.getImageView(R.id.item_chatMessage_textView_leftImageView);  //对方发送图片
        final ImageView item_chatMessage_imageView_leftAudio = holder.getImageView(R.id.item_chatMessage_imageView_leftAudio);   //对方发送声音
        final LinearLayout item_chatMessage_autoLinear_leftBack = holder.getLinearLayout(R.id.item_chatMessage_autoLinear_leftBack);   //对方发送声音背景
        final ImageView item_chatMessage_imageView_leftAudioStatus = holder.getImageView(R.id.item_chatMessage_imageView_leftAudioStatus);

        final TextView item_chatMessage_textView_rightContent = holder.getTextView(R.id.item_chatMessage_textView_rightContent);     //用户发送内容
        final LinearLayout item_chatMessage_autoLinear_rightTextMessage = (LinearLayout) holder.getView(R.id.item_chatMessage_autoLinear_rightTextMessage); //用户发送文字布局
        final ImageView item_chatMessage_textView_rightImageView = holder.getImageView(R.id.item_chatMessage_textView_rightImageView);   //用户发送图片
        final ImageView item_chatMessage_imageView_rightAudio = holder.getImageView(R.id.item_chatMessage_imageView_rightAudio);   //用户发送声音
        final LinearLayout item_chatMessage_autoLinear_rightBack = holder.getLinearLayout(R.id.item_chatMessage_autoLinear_rightBack);   //用户发送声音背景

        LinearLayout item_consultation_house_linearCustom = holder.getLinearLayout(R.id.item_consultation_house_linearCustom);
        LinearLayout item_consultation_house_linearCustomBack = holder.getLinearLayout(R.id.item_consultation_house_linearCustomBack);
        TextView item_consultation_house_textViewCustomType = holder.getTextView(R.id.item_consultation_house_textViewCustomType);
        TextView item_consultation_house_textViewCustomZhenDuan = holder.getTextView(R.id.item_consultation_house_textViewCustomZhenDuan);
        TextView item_consultation_house_textViewCustomJieLun = holder.getTextView(R.id.item_consultation_house_textViewCustomJieLun);

        // Every variable view is hidden before any branch runs, so a holder bound earlier for
        // another message type keeps no leftover bubble, image or card. The branches then only
        // need to switch views on.
        item_chatMessage_textView_date.setVisibility(View.GONE);
        item_chatMessage_autoLinear_leftTextMessage.setVisibility(View.GONE);
        item_chatMessage_textView_leftContent.setVisibility(View.GONE);
        item_chatMessage_textView_leftImageView.setVisibility(View.GONE);
        item_chatMessage_imageView_leftAudio.setVisibility(View.GONE);
        item_chatMessage_imageView_leftAudioStatus.setVisibility(View.GONE);
        item_consultation_house_linearCustom.setVisibility(View.GONE);

        item_chatMessage_autoLinear_rightTextMessage.setVisibility(View.GONE);
        item_chatMessage_textView_rightContent.setVisibility(View.GONE);
        item_chatMessage_imageView_rightAudio.setVisibility(View.GONE);
        item_chatMessage_textView_rightImageView.setVisibility(View.GONE);

        // Passing 0 as the other time makes showTime always show the separator above the first
        // message.
        if (position == 0) {
            showTime(item.getTime(), 0, item_chatMessage_textView_date);
        } else {
            // Later rows show a separator only when this message is at least five minutes after
            // the one above it in datas.
            showTime(item.getTime(), datas.get(position - 1).getTime(), item_chatMessage_textView_date);
        }
        // Only MsgDirectionEnum.In goes to the left side. Every other direction is drawn on the
        // right in the else branch.
        if (item.getDirect() == MsgDirectionEnum.In) {
            LogHelper.i("left type----" + item.getMsgType() + "");
            LogHelper.i("screen:" + screenWidth);
            item_chatMessage_autoLinear_rightTextMessage.setVisibility(View.GONE);

            if (item.getMsgType() == MsgTypeEnum.text) {
                // Blank text (as judged by judgeStrIsNull) hides the whole bubble and also the
                // date that showTime may have just shown, so an empty message leaves no visible
                // trace in the list.
                if (!CommonUtil.getInstance().judgeStrIsNull(item.getContent())) {
                    item_chatMessage_autoLinear_leftTextMessage.setVisibility(View.VISIBLE);

                    item_chatMessage_textView_leftContent.setVisibility(View.VISIBLE);
                    item_chatMessage_textView_leftContent.setText(item.getContent());
                } else {
                    item_chatMessage_textView_date.setVisibility(View.GONE);
                    item_chatMessage_textView_leftContent.setVisibility(View.GONE);
                    item_chatMessage_autoLinear_leftTextMessage.setVisibility(View.GONE);
                }
                LogHelper.i("left text");
                item_chatMessage_textView_leftImageView.setVisibility(View.GONE);
                item_chatMessage_imageView_leftAudio.setVisibility(View.GONE);
                item_consultation_house_linearCustom.setVisibility(View.GONE);
            } else if (item.getMsgType() == MsgTypeEnum.avchat) {
                item_chatMessage_autoLinear_leftTextMessage.setVisibility(View.VISIBLE);
                item_chatMessage_textView_leftImageView.setVisibility(View.GONE);
                item_chatMessage_imageView_leftAudio.setVisibility(View.GONE);
                item_chatMessage_textView_leftContent.setVisibility(View.VISIBLE);
                LogHelper.i("left avchat");
                // The attachment is cast without a type check, relying on the avchat message type.
                // Success shows the answered duration via secToTime. Missed and Rejected show the
                // not-answered label, and any other state leaves the text empty.
                AVChatAttachment avChatAttachment = (AVChatAttachment) item.getAttachment();
                String chatnote = "";
                if (avChatAttachment.getState() == AVChatRecordState.Success) {
                    chatnote = "通话接听时长 " + secToTime(avChatAttachment.getDuration());
                } else if (avChatAttachment.getState() == AVChatRecordState.Missed || avChatAttachment.getState() == AVChatRecordState.Rejected) {
                    chatnote = "未接听";
                }
                item_chatMessage_textView_leftContent.setText(chatnote);
                item_consultation_house_linearCustom.setVisibility(View.GONE);
            } else if (item.getMsgType() == MsgTypeEnum.audio) {
                LogHelper.i("left audio");
                item_chatMessage_autoLinear_leftTextMessage.setVisibility(View.VISIBLE);
                item_chatMessage_imageView_leftAudio.setVisibility(View.VISIBLE);
                item_chatMessage_textView_leftImageView.setVisibility(View.GONE);
                item_chatMessage_textView_leftContent.setVisibility(View.VISIBLE);
                // The unread dot follows the message status at bind time. It disappears on the
                // next bind after the click handler below marks the message read.
                if (item.getStatus() == MsgStatusEnum.unread) {
                    //语音未读
                    item_chatMessage_imageView_leftAudioStatus.setVisibility(View.VISIBLE);
                } else {
                    item_chatMessage_imageView_leftAudioStatus.setVisibility(View.GONE);
                }

                AudioAttachment audioAttachment = (AudioAttachment) item.getAttachment();
                // Each bind asks the SDK to download the audio attachment, so scrolling a voice
                // row back into view requests it again.
                if (item.getAttachment() != null && item.getAttachment() instanceof AudioAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(item, true);
                }

                try {
                    // Integer division drops the fraction: 3500 ms gives 3, which Math.floor turns
                    // into the double 3.0 and the string "3.0" passed to indexPoint. Two single
                    // quotes are appended after its result. A failure here is printed and leaves
                    // the text unset.
                    item_chatMessage_textView_leftContent.setText(CommonUtil.getInstance().indexPoint(Math.floor((audioAttachment.getDuration() / 1000)) + "") + "''");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener is attached to the whole left bubble, not just the audio icon, so a
                // tap anywhere on it plays the clip.
                item_chatMessage_autoLinear_leftTextMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Marking the message read and saving the status through MsgService is
                        // what lets the next bind hide the unread dot.
                        item.setStatus(MsgStatusEnum.read);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(item);
                        // The animation is taken from the icon's current drawable, which the
                        // layout must supply as an AnimationDrawable or this cast fails.
                        AnimationDrawable animationDrawable = (AnimationDrawable) item_chatMessage_imageView_leftAudio.getDrawable();
                        // The local path is preferred over the remote URL. If both are blank per
                        // judgeStrIsNull, the tap does nothing beyond marking the message read.
                        if (!CommonUtil.getInstance().judgeStrIsNull(((AudioAttachment) datas.get(position).getAttachment()).getPath())) {
                            AudioUtil.getInstance(mContext).startAudio(((AudioAttachment) datas.get(position).getAttachment()).getPath(), false, animationDrawable, ConsultationHouseAdapter.this, position);
                        } else if (!CommonUtil.getInstance().judgeStrIsNull(((AudioAttachment) datas.get(position).getAttachment()).getUrl())) {
                            AudioUtil.getInstance(mContext).startAudio(((AudioAttachment) datas.get(position).getAttachment()).getUrl(), false, animationDrawable, ConsultationHouseAdapter.this, position);
                        }
                    }
                });


                item_consultation_house_linearCustom.setVisibility(View.GONE);
            } else if (item.getMsgType() == MsgTypeEnum.image) {
                LogHelper.i("left image");
                item_chatMessage_autoLinear_leftTextMessage.setVisibility(View.VISIBLE);
                item_chatMessage_textView_leftContent.setVisibility(View.GONE);
                item_chatMessage_imageView_leftAudio.setVisibility(View.GONE);
                item_chatMessage_textView_leftImageView.setVisibility(View.VISIBLE);
                // The download is requested only when the attachment is a FileAttachment. The
                // display below then works with whichever of thumbnail path, file path or URL is
                // already filled.
                ImageAttachment imgAttachment = (ImageAttachment) item.getAttachment();
                templeftUrl = "";
                if (item.getAttachment() != null && item.getAttachment() instanceof FileAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(item, true);
                }

                // Sources are tried in order: thumbnail path, full local path, then URL. The first
                // non-blank one is shown, and the URL case passes a different last argument to
                // displayImage.
                if (!CommonUtil.getInstance().judgeStrIsNull(imgAttachment.getThumbPath())) {
                    CommonUtil.getInstance().displayImage(imgAttachment.getThumbPath(), item_chatMessage_textView_leftImageView, 10);
                } else if (!CommonUtil.getInstance().judgeStrIsNull(imgAttachment.getPath())) {
                    CommonUtil.getInstance().displayImage(imgAttachment.getPath(), item_chatMessage_textView_leftImageView, 10);
                } else if (!CommonUtil.getInstance().judgeStrIsNull(imgAttachment.getUrl())) {
                    CommonUtil.getInstance().displayImage(imgAttachment.getUrl(), item_chatMessage_textView_leftImageView, 1);
                }
                //点击查看图片
                item_chatMessage_textView_leftImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The viewer always receives the remote URL under "picUrl", even when
                            // the bubble was drawn from a local path. Any exception while starting
                            // it is printed instead of thrown.
                            Intent intentPhoto = new Intent(mContext, PhotoViewActivity.class);
                            intentPhoto.putExtra("picUrl", ((ImageAttachment) datas.get(position).getAttachment()).getUrl());
                            mContext.startActivity(intentPhoto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                item_consultation_house_linearCustom.setVisibility(View.GONE);
            } else if (item.getMsgType() == MsgTypeEnum.custom) {
                LogHelper.i("left custom");
                // A custom message shows only the card, with the left-side background. Unlike the
                // outgoing custom card, the date separator is left as showTime set it.
                item_consultation_house_linearCustom.setVisibility(View.VISIBLE);
                item_chatMessage_autoLinear_leftTextMessage.setVisibility(View.GONE);
                item_chatMessage_textView_leftContent.setVisibility(View.GONE);
                item_chatMessage_imageView_leftAudio.setVisibility(View.GONE);
                item_chatMessage_textView_leftImageView.setVisibility(View.GONE);

                item_consultation_house_linearCustomBack.setBackgroundResource(R.drawable.shape_chat_left2);
                String chatCustomStr = item.getContent();


                // Custom content is split on "##" into type, ZhenDuan and JieLun parts. For
                // example, "A##B##C" fills all three views. String.split drops trailing empty
                // parts, so "A##B##" yields only two. A missing part leaves that view empty.
                // Content without "##" hides the whole card.
                if (chatCustomStr.contains("##")) {
                    String chatCustom[] = chatCustomStr.split("##");
                    try {
                        item_consultation_house_textViewCustomType.setText(chatCustom.length > 0 ? chatCustom[0] : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        item_consultation_house_textViewCustomZhenDuan.setText(chatCustom.length > 1 ? chatCustom[1] : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        item_consultation_house_textViewCustomJieLun.setText(chatCustom.length > 2 ? chatCustom[2] : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    item_consultation_house_linearCustom.setVisibility(View.GONE);
                }
            }

            // The avatar is fetched only while leftPic is blank. Any exception from the lookup is
            // printed, and leftPic keeps its previous value, so the image call below may receive a
            // blank string.
            try {
                if (CommonUtil.getInstance().judgeStrIsNull(leftPic)) {
                    leftPic = NIMClient.getService(UserService.class).getUserInfo(item.getFromAccount()).getAvatar();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogHelper.i("leftPic::" + leftPic);
            // Runs for every incoming type, so the left avatar is refreshed on each incoming bind
            // even when the type branch showed nothing.
            CommonUtil.getInstance().displayImage(leftPic, item_chatMessage_imageView_leftHeadImage, 2);
        } else {
            // Outgoing rows never set a right-side avatar here, and leftPic is not touched.
            item_chatMessage_autoLinear_leftTextMessage.setVisibility(View.GONE);
            LogHelper.i("right type----" + item.getMsgType() + "");
            if (item.getMsgType() == MsgTypeEnum.text) {
                item_consultation_house_linearCustom.setVisibility(View.GONE);
                item_chatMessage_imageView_rightAudio.setVisibility(View.GONE);
                item_chatMessage_textView_rightImageView.setVisibility(View.GONE);
                // Same rule as incoming text: blank content hides the bubble and the date
                // separator.
                if (!CommonUtil.getInstance().judgeStrIsNull(item.getContent())) {
                    item_chatMessage_autoLinear_rightTextMessage.setVisibility(View.VISIBLE);
                    item_chatMessage_textView_rightContent.setVisibility(View.VISIBLE);
                    item_chatMessage_textView_rightContent.setText(item.getContent());
                } else {
                    item_chatMessage_textView_date.setVisibility(View.GONE);
                    item_chatMessage_textView_rightContent.setVisibility(View.GONE);
                    item_chatMessage_autoLinear_rightTextMessage.setVisibility(View.GONE);
                }
            } else if (item.getMsgType() == MsgTypeEnum.avchat) {
                item_chatMessage_autoLinear_rightTextMessage.setVisibility(View.VISIBLE);
                item_chatMessage_textView_rightImageView.setVisibility(View.GONE);
                item_chatMessage_imageView_rightAudio.setVisibility(View.GONE);
                item_chatMessage_textView_rightContent.setVisibility(View.VISIBLE);
                item_consultation_house_linearCustom.setVisibility(View.GONE);
                // The duration label differs from the incoming one (dialled instead of answered),
                // while Missed and Rejected share the same text. Other states leave the text
                // empty.
                AVChatAttachment avChatAttachment = (AVChatAttachment) item.getAttachment();
                String chatnote = "";
                if (avChatAttachment.getState() == AVChatRecordState.Success) {
                    chatnote = "通话拨打时长 " + secToTime(avChatAttachment.getDuration());
                } else if (avChatAttachment.getState() == AVChatRecordState.Missed || avChatAttachment.getState() == AVChatRecordState.Rejected) {
                    chatnote = "未接听";
                }
                item_chatMessage_textView_rightContent.setText(chatnote);
            } else if (item.getMsgType() == MsgTypeEnum.audio) {
                item_consultation_house_linearCustom.setVisibility(View.GONE);
                item_chatMessage_autoLinear_rightTextMessage.setVisibility(View.VISIBLE);
                item_chatMessage_imageView_rightAudio.setVisibility(View.VISIBLE);
                item_chatMessage_textView_rightImageView.setVisibility(View.GONE);
                item_chatMessage_textView_rightContent.setVisibility(View.VISIBLE);

                AudioAttachment audioAttachment = (AudioAttachment) item.getAttachment();
                // As on the left, the audio download is requested on every bind of this row.
                if (item.getAttachment() != null && item.getAttachment() instanceof AudioAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(item, true);
                }
                try {
                    // Same duration formatting as incoming audio: whole seconds as a double
                    // string, passed through indexPoint, then two quotes.
                    item_chatMessage_textView_rightContent.setText(CommonUtil.getInstance().indexPoint(Math.floor((audioAttachment.getDuration() / 1000)) + "") + "''");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //点击播放
                item_chatMessage_autoLinear_rightTextMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the incoming handler, this one does not change or save the
                        // message status before playing. The path and URL fallback is the same.
                        AnimationDrawable animationDrawable = (AnimationDrawable) item_chatMessage_imageView_rightAudio.getDrawable();
                        if (!CommonUtil.getInstance().judgeStrIsNull(((AudioAttachment) datas.get(position).getAttachment()).getPath())) {
                            AudioUtil.getInstance(mContext).startAudio(((AudioAttachment) datas.get(position).getAttachment()).getPath(), false, animationDrawable, ConsultationHouseAdapter.this, position);
                        } else if (!CommonUtil.getInstance().judgeStrIsNull(((AudioAttachment) datas.get(position).getAttachment()).getUrl())) {
                            AudioUtil.getInstance(mContext).startAudio(((AudioAttachment) datas.get(position).getAttachment()).getUrl(), false, animationDrawable, ConsultationHouseAdapter.this, position);
                        }
                    }
                });
            } else if (item.getMsgType() == MsgTypeEnum.image) {
                // Only the tap handler below decides what the viewer opens. It reads the URL from
                // datas at click time, not from this field.
                temprightUrl = "";
                item_consultation_house_linearCustom.setVisibility(View.GONE);
                item_chatMessage_autoLinear_rightTextMessage.setVisibility(View.VISIBLE);
                item_chatMessage_textView_rightImageView.setVisibility(View.VISIBLE);
                item_chatMessage_textView_rightContent.setVisibility(View.GONE);
                item_chatMessage_imageView_rightAudio.setVisibility(View.GONE);

                ImageAttachment imgAttachment = (ImageAttachment) item.getAttachment();
                if (item.getAttachment() != null && item.getAttachment() instanceof FileAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(item, true);
                }
                // Same thumbnail, path, URL priority as the incoming image.
                if (!CommonUtil.getInstance().judgeStrIsNull(imgAttachment.getThumbPath())) {
                    CommonUtil.getInstance().displayImage(imgAttachment.getThumbPath(), item_chatMessage_textView_rightImageView, 10);
                } else if (!CommonUtil.getInstance().judgeStrIsNull(imgAttachment.getPath())) {
                    CommonUtil.getInstance().displayImage(imgAttachment.getPath(), item_chatMessage_textView_rightImageView, 10);
                } else if (!CommonUtil.getInstance().judgeStrIsNull(imgAttachment.getUrl())) {
                    CommonUtil.getInstance().displayImage(imgAttachment.getUrl(), item_chatMessage_textView_rightImageView, 1);
                }
                temprightUrl = imgAttachment.getUrl();
                //点击查看图片
                item_chatMessage_textView_rightImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intentPhoto = new Intent(mContext, PhotoViewActivity.class);
                            // Reads datas at click time. If the list changed since binding, the
                            // captured position may point at a different message, and the cast can
                            // throw, which is caught and printed.
                            intentPhoto.putExtra("picUrl", ((ImageAttachment) datas.get(position).getAttachment()).getUrl());
                            mContext.startActivity(intentPhoto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else if (item.getMsgType() == MsgTypeEnum.custom) {
                item_chatMessage_autoLinear_rightTextMessage.setVisibility(View.GONE);
                item_chatMessage_textView_rightContent.setVisibility(View.GONE);
                item_chatMessage_imageView_rightAudio.setVisibility(View.GONE);
                item_chatMessage_textView_rightImageView.setVisibility(View.GONE);
                // An outgoing custom card always hides the date separator, even when showTime
                // decided to show it.
                item_chatMessage_textView_date.setVisibility(View.GONE);

                item_consultation_house_linearCustom.setVisibility(View.VISIBLE);
                // Only the background differs from the incoming card. The card's three text views
                // are shared by both sides.
                item_consultation_house_linearCustomBack.setBackgroundResource(R.drawable.shape_chat_right2);
                String chatCustomStr = item.getContent();


                // Same "##" rule as the incoming custom card: up to three parts, and a missing
                // part leaves that view empty.
                if (chatCustomStr.contains("##")) {
                    String chatCustom[] = chatCustomStr.split("##");
                    try {
                        item_consultation_house_textViewCustomType.setText(chatCustom.length > 0 ? chatCustom[0] : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        item_consultation_house_textViewCustomZhenDuan.setText(chatCustom.length > 1 ? chatCustom[1] : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        item_consultation_house_textViewCustomJieLun.setText(chatCustom.length > 2 ? chatCustom[2] : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    item_consultation_house_linearCustom.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 显示时间，间隔满5分钟显示一个时间小条
     */
    public void showTime(long time, long otherTime, TextView textView) {
        // Computed before the branch, because the date format depends on it in both the first-row
        // and the later-row case.
        boolean flag = isToDay(time);

        // An otherTime of 0 means no previous message, so the label is always shown.
        if (otherTime == 0) {
            textView.setVisibility(View.VISIBLE);
            if (flag) {
                textView.setText("今天" + "  " + CommonUtil.getInstance().getDateByUnicode(time + "", "HH:mm"));
            } else {
                textView.setText(CommonUtil.getInstance().getDateByUnicode(time + "", "yyyy-MM-dd HH:mm"));
            }
        } else {
            // The gap is compared in milliseconds against 300000. For example, a gap of 299000
            // hides the label, while 300000 or more shows it. A negative gap, from an older
            // message after a newer one, also hides it.
            if (time - otherTime < 1000 * 60 * 5) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                // Today's times show a today prefix and HH:mm. Any other day shows the full
                // yyyy-MM-dd HH:mm.
                if (flag) {
                    textView.setText("今天" + "  " + CommonUtil.getInstance().getDateByUnicode(time + "", "HH:mm"));
                } else {
                    textView.setText(CommonUtil.getInstance().getDateByUnicode(time + "", "yyyy-MM-dd HH:mm"));
                }
            }
        }
    }

    /**
     * 判断是否是当日
     */
    public boolean isToDay(long value) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added before building the date string. Month and
        // day are not zero-padded in the string passed to getUnicodeByDate.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        LogHelper.i("date::" + year + ":" + month + ":" + date + " 00:00:00");
        //当日00:00:00
        long todayTimeStart = CommonUtil.getInstance().getUnicodeByDate(year + ":" + month + ":" + date + " 00:00:00", "yyyy:MM:dd HH:mm:ss") * 1000L;
        // The helper's result is multiplied by 1000, so it is treated as seconds and scaled to
        // milliseconds to match value. Both bounds are strict: a value exactly at midnight counts
        // as not today, and the window is 86400000 ms long.
        return (todayTimeStart < value && value < todayTimeStart + 1 * 60 * 60 * 24 * 1000L);
    }

    /**
     * The input is read as whole seconds. For example, 75 gives minute 1 and second 15, "01:15".
     * 3725 gives 62 minutes, so the hour form is used: hour 1, minute 2, second 3725 - 3600 - 120
     * = 5, "01:02:05".
     */
    public String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero and negative durations both show "00:00", so an unknown duration of 0 still renders
        // a time.
        if (time <= 0) {
            return "00:00";
        } else {
            minute = time / 60;
            // Under one hour the result has two fields. From 3600 seconds on it has three.
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Hour exceeds 99 once the time reaches 360000 seconds (6000 minutes). All such
                // durations are capped to the fixed text instead of growing a third hour digit.
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                // The seconds come from subtracting whole hours and minutes. This equals time % 60
                // but is derived after minute has been reduced modulo 60.
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero, so 5 becomes "05". Values from 10 up, and negatives, are
     * returned unpadded. secToTime only passes non-negative values.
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
