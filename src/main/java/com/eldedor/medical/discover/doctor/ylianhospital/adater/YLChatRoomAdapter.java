/*
 * Renders a chat conversation in a RecyclerView from a list of ChatEntity records. Each record is
 * drawn as patient text or picture on the left, own text or picture on the right, or a
 * prescription card. getItemViewType hands each entity's msgType to onCreateViewHolder, which
 * inflates the matching layout and holder, and onBindViewHolder then picks its fill-in branch by
 * holder class. Every branch calls showTime, which compares an item's time with the one before it
 * to decide whether a time header appears. Picture taps open the image through
 * CommonUtil.showBigPic, and prescription taps open RecipeDetailsActivity. The list passed in is
 * kept by reference, not copied, so the caller's later changes to it are what gets drawn.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.adater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.RecipeDetailsActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.ChatEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:聊天室适配器
 */
public class YLChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //左边的聊天内容类型为文字
    private static final int TYPE_MSG_LEFT_TEXT = 1;
    //左边的聊天内容类型为图片
    private static final int TYPE_MSG_LEFT_PIC = 2;
    //右边的聊天内容类型为文字
    private static final int TYPE_MSG_RIGHT_TEXT = 3;
    //右边的聊天内容类型为图片
    private static final int TYPE_MSG_RIGHT_PIC = 4;
    //聊天内容类型为处方
    private static final int TYPE_MSG_RECIPE = 5;

    /**
     * Used both to inflate rows and, from click handlers, to start the details activity and the
     * big-picture viewer.
     */
    private Context mContext;
    private List<ChatEntity> chatEntityList = new ArrayList<>();

    /**
     * Stores the caller's list as it is; getItemCount, getItemViewType and every bind read it
     * directly.
     */
    public YLChatRoomAdapter(Context mContext, List<ChatEntity> chatEntityList) {
        this.chatEntityList = chatEntityList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the entity's msgType as returned by getItemViewType, so a holder is created
        // here only when msgType is one of the five TYPE_MSG constants.
        if (viewType == TYPE_MSG_LEFT_TEXT) {
            return new YLChatRoomAdapter.LeftMsgViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yl_chat_left_text, parent, false));
        } else if (viewType == TYPE_MSG_LEFT_PIC) {
            return new YLChatRoomAdapter.LeftPicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yl_chat_left_pic, parent, false));
        } else if (viewType == TYPE_MSG_RIGHT_TEXT) {
            return new YLChatRoomAdapter.RightMsgViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yl_chat_right_text, parent, false));
        } else if (viewType == TYPE_MSG_RIGHT_PIC) {
            return new YLChatRoomAdapter.RightPicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yl_chat_right_pic, parent, false));
        } else if (viewType == TYPE_MSG_RECIPE) {
            return new YLChatRoomAdapter.RecipeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yl_chat_recipe, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // msgType becomes the view type unchanged, so RecyclerView reuses a holder only between
        // items with the same msgType.
        return chatEntityList.get(position).msgType;
    }

    @Override
    public int getItemCount() {
        return chatEntityList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than msgType; each holder class is created for
        // exactly one view type, so the two agree.
        if (holder instanceof LeftMsgViewHolder) {
            LeftMsgViewHolder leftMsgViewHolder = (LeftMsgViewHolder) holder;
            // Passing position lets showTime look at the previous entity to decide whether this
            // row gets a time header.
            showTime(leftMsgViewHolder.tv_time, position);

            leftMsgViewHolder.tv_msgText.setText(chatEntityList.get(position).patientText);
            // Left rows show the patient's avatar beside the content; neither right-side holder
            // has an avatar view.
            CommonUtil.getInstance().displayImage2(chatEntityList.get(position).patientHeadImage, leftMsgViewHolder.iv_headImg, 14);
        } else if (holder instanceof LeftPicViewHolder) {
            LeftPicViewHolder leftPicViewHolder = (LeftPicViewHolder) holder;
            showTime(leftPicViewHolder.tv_time, position);

            CommonUtil.getInstance().displayImage2(chatEntityList.get(position).patientPic, leftPicViewHolder.iv_showPic, 1);
            CommonUtil.getInstance().displayImage2(chatEntityList.get(position).patientHeadImage, leftPicViewHolder.iv_headImg, 14);
            // The listener is set again on every bind, replacing the one from the holder's
            // previous item, and reads the list at the position captured at this bind.
            leftPicViewHolder.iv_showPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imageNames = new ArrayList<>();
                    imageNames.add(chatEntityList.get(position).patientPic);
                    // The single picture is wrapped in a one-item list because showBigPic takes a
                    // list of image names.
                    CommonUtil.getInstance().showBigPic(mContext, imageNames, -1, "");
                }
            });
        } else if (holder instanceof RightMsgViewHolder) {
            RightMsgViewHolder rightMsgViewHolder = (RightMsgViewHolder) holder;
            showTime(rightMsgViewHolder.tv_time, position);

            // Right text rows show selfText only, with no avatar.
            rightMsgViewHolder.tv_msgText.setText(chatEntityList.get(position).selfText);
        } else if (holder instanceof RightPicViewHolder) {
            RightPicViewHolder rightPicViewHolder = (RightPicViewHolder) holder;
            showTime(rightPicViewHolder.tv_time, position);

            CommonUtil.getInstance().displayImage2(chatEntityList.get(position).selfPic, rightPicViewHolder.iv_showPic, 1);
            rightPicViewHolder.iv_showPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imageNames = new ArrayList<>();
                    imageNames.add(chatEntityList.get(position).selfPic);
                    CommonUtil.getInstance().showBigPic(mContext, imageNames, -1, "");
                }
            });
        } else if (holder instanceof RecipeViewHolder) {
            RecipeViewHolder recipeViewHolder = (RecipeViewHolder) holder;
            showTime(recipeViewHolder.tv_time, position);
            // The number and diagnosis get fixed label prefixes and the specification is wrapped
            // in parentheses, while transName and transYiZhu are shown as they are.
            recipeViewHolder.tv_transNo.setText("处方编号：" + chatEntityList.get(position).transNo);
            recipeViewHolder.tv_transGuige.setText("(" + chatEntityList.get(position).transGuige + ")");
            recipeViewHolder.tv_transName.setText(chatEntityList.get(position).transName);
            recipeViewHolder.tv_transYiZhu.setText(chatEntityList.get(position).transYiZhu);
            recipeViewHolder.tv_transZhenDuan.setText("诊断：" + chatEntityList.get(position).transZhenDuan);

            // The whole card is clickable and opens the details screen keyed by this item's
            // transNo, with origin set to 2.
            recipeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RecipeDetailsActivity.class);
                    intent.putExtra("transNo", chatEntityList.get(position).transNo);
                    intent.putExtra("origin", 2);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * 将Bitmap类型的图片转换为新尺寸的bitmap图片
     *
     * @param bitmap
     * @param newWidth
     * @param newHeight
     * @return
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // A null bitmap returns null before any size is read.
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放率，新尺寸除原始尺寸
        float scaleWidth = ((float) newWidth) / w;
        float scaleHeight = ((float) newHeight) / h;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap bitmap2 = null;
        try {
            // The new bitmap covers the full source (0, 0, w, h) transformed by the matrix, with
            // filtering turned off.
            bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
            // Once the copy exists the source is recycled, so callers must not draw or reuse the
            // bitmap they passed in.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            // If createBitmap throws, bitmap2 stays null and is returned, and the source is left
            // unrecycled.
            e.printStackTrace();
        }
        return bitmap2;
    }

    /**
     * 显示聊天时间
     *
     * @param tvTime
     * @param position
     */
    private void showTime(TextView tvTime, int position) {
        // Only a row with a predecessor is compared; position 0, and the single row of a one-item
        // list, always shows its own time.
        if (chatEntityList.size() > 1 && position > 0) {
            try {
                // Both times go through CommonUtil.getTime before comparison, and timeToShow
                // returns either the current time or 0.
                long shownTime = timeToShow(CommonUtil.getInstance().getTime(chatEntityList.get(position).time), CommonUtil.getInstance().getTime(chatEntityList.get(position - 1).time));
                // For example, with the previous message at 1,000 and this one at 62,000, the gap
                // of 61,000 exceeds 60,000, so 62,000 is formatted and shown; a gap of exactly
                // 60,000 returns 0 and the header is hidden.
                if (shownTime > 0) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText("" + CommonUtil.getInstance().getDateByUnicodeWY(shownTime + "", "yyyy年M月d日 HH:mm"));
                } else {
                    // GONE rather than INVISIBLE drops the header's space, so messages close in
                    // time sit together.
                    tvTime.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvTime.setVisibility(View.VISIBLE);
            // The first row formats its raw time field with getDateByUnicode, while later rows
            // format the converted value with getDateByUnicodeWY.
            tvTime.setText("" + CommonUtil.getInstance().getDateByUnicode(chatEntityList.get(position).time + "", "yyyy年M月d日 HH:mm"));
        }
    }

    /**
     * @param currentTime
     * @param previousTime
     * @return 本条记录比前一条晚一分钟以上时返回本条时间，否则返回0
     */
    private long timeToShow(long currentTime, long previousTime) {
        // The comparison is strict, so a gap equal to 60,000 yields 0, and a negative gap, where
        // the previous item is later, also yields 0.
        if (currentTime - previousTime > 1 * 60 * 1000) {
            return currentTime;
        } else {
            return 0;
        }
    }

    /**
     * 左边的会员的聊天内容
     */
    private class LeftMsgViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_msgText, tv_time;
        private ImageView iv_headImg;

        /**
         * Each holder looks up its views once, so later binds reuse them without searching the
         * layout again.
         */
        public LeftMsgViewHolder(View itemView) {
            super(itemView);
            iv_headImg = itemView.findViewById(R.id.item_chat_left_text_iv_headImg);
            tv_msgText = itemView.findViewById(R.id.item_chat_left_text_tv_msgText);
            tv_time = itemView.findViewById(R.id.item_chat_left_text_tv_time);
        }
    }

    /**
     * 左边的会员的图片内容
     */
    private class LeftPicViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_time;
        private ImageView iv_headImg, iv_showPic;

        public LeftPicViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.item_chat_left_pic_tv_time);
            iv_headImg = itemView.findViewById(R.id.item_chat_left_pic_iv_headImg);
            iv_showPic = itemView.findViewById(R.id.item_chat_left_pic_tv_msgPic);
        }
    }

    /**
     * 右边的医生的聊天内容
     */
    private class RightMsgViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_msgText, tv_time;

        public RightMsgViewHolder(View itemView) {
            super(itemView);
            tv_msgText = itemView.findViewById(R.id.item_chat_right_text_tv_msgText);
            tv_time = itemView.findViewById(R.id.item_chat_right_text_tv_time);
        }
    }

    /**
     * 右边的医生的图片内容
     */
    private class RightPicViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_showPic;
        private TextView tv_time;

        public RightPicViewHolder(View itemView) {
            super(itemView);
            iv_showPic = itemView.findViewById(R.id.item_chat_right_pic_tv_msgPic);
            tv_time = itemView.findViewById(R.id.item_chat_right_pic_tv_time);
        }
    }

    /**
     * 处方
     */
    private class RecipeViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_transNo, tv_transName, tv_transYiZhu, tv_transZhenDuan, tv_transGuige, tv_time;

        public RecipeViewHolder(View itemView) {
            super(itemView);

            tv_transNo = itemView.findViewById(R.id.item_yl_chat_recipe_tv_transNo);
            tv_transZhenDuan = itemView.findViewById(R.id.item_yl_chat_recipe_tv_transZhenDuan);
            tv_transName = itemView.findViewById(R.id.item_yl_chat_recipe_tv_transName);
            tv_transGuige = itemView.findViewById(R.id.item_yl_chat_recipe_tv_transGuige);
            tv_transYiZhu = itemView.findViewById(R.id.item_yl_chat_recipe_tv_transYiZhu);

            tv_time = itemView.findViewById(R.id.item_chat_recipe_text_tv_time);
        }
    }
}
