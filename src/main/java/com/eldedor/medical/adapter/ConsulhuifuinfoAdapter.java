/*
 * Renders one consultation conversation as a list. Each row layout holds every message variant at
 * once, and bindData picks one by the entity's type, from 1 to 8: own or received text, the
 * consultation form, the conclusion, sent or received voice, and sent or received picture. Because
 * rows are recycled, each branch hides the panels it does not use. The form shows a patient
 * heading, an appointment time and up to four attachment thumbnails, while the conclusion is
 * parsed from JSON with the adapter's single Gson. Picture taps send the row's content URL to
 * BrowsePictureActivity through one shared ArrayList, and voice taps pass content to
 * PlayerVoiceUtil.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.consultation.HuifuinfoEntity;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.PlayerVoiceUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsulhuifuinfoAdapter extends SimpleAdapter<HuifuinfoEntity> {

    /**
     * One Gson instance is reused to parse the conclusion JSON of every type 4 row.
     */
    private Gson gson = new Gson();
    /**
     * Shared by both picture listeners; it is cleared and refilled on each tap so the browser
     * receives exactly one URL.
     */
    private ArrayList<String> arrayList = new ArrayList<>();

    public ConsulhuifuinfoAdapter(Context context, List<HuifuinfoEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, final HuifuinfoEntity chatEntity, int position) {
        // Every row layout carries all message variants, so all panels are looked up on each bind
        // and the type branches below decide which one shows.
        LinearLayout other_jielun = holder.getLinearLayout(R.id.item_consultroom_linear_jielun);//结论
        TextView textView_jielun = holder.getTextView(R.id.item_consultroom_textView_jielun);//结论信息
        TextView textView_chubuzhanduan= holder.getTextView(R.id.item_consultroom_textView_chubuzhanduan);//初步诊断
        TextView textView_chuliyijian = holder.getTextView(R.id.item_consultroom_textView_chuliyijian);//处理意见

        // Left panels show the other party's messages and right panels the user's own, as the type
        // branches below pair them.
        LinearLayout other_left = holder.getLinearLayout(R.id.item_consultroom_linear_left);
        ImageView imageView_leftImg= holder.getImageView(R.id.item_consultroom_imageView_leftImg);
        TextView textView_leftText = holder.getTextView(R.id.item_consultroom_textView_leftText);

        LinearLayout self_right = holder.getLinearLayout(R.id.item_consultroom_linear_right);
        ImageView imageView_rightImg = holder.getImageView(R.id.item_consultroom_imageView_rightImg);
        TextView textView_rightText = holder.getTextView(R.id.item_consultroom_textView_rightText);

        TextView textView_title = holder.getTextView(R.id.item_consultroom_textView_title);
        TextView explain = holder.getTextView(R.id.item_consultroom_textView_explain);
        TextView textView_rightDate = holder.getTextView(R.id.item_consultroom_textView_date);
        LinearLayout top =  holder.getLinearLayout(R.id.item_consultroom_linear_top);

        LinearLayout image_back = holder.getLinearLayout(R.id.item_consultroom_linear_image_back);

        ImageView imageView_image1 = holder.getImageView(R.id.item_consultroom_imageView_1);
        ImageView imageView_image2 = holder.getImageView(R.id.item_consultroom_imageView_2);
        ImageView imageView_image3 = holder.getImageView(R.id.item_consultroom_imageView_3);
        ImageView imageView_image4 = holder.getImageView(R.id.item_consultroom_imageView_4);

        LinearLayout other_left_img = holder.getLinearLayout(R.id.item_consultroom_linear_left_img);//图片
        ImageView left_img_user = holder.getImageView(R.id.item_consultroom_imageView_leftImg_user);//头像
        final ImageView left_img_image = holder.getImageView(R.id.item_consultroom_imageView_left_imge);//图片

        LinearLayout self_right_img = holder.getLinearLayout(R.id.item_consultroom_linear_right_img);//图片
        ImageView right_img_user = holder.getImageView(R.id.item_consultroom_imageView_rightImg_user);//头像
        final ImageView right_img_image = holder.getImageView(R.id.item_consultroom_imageView_right_image);//图片

        LinearLayout other_left_voice = holder.getLinearLayout(R.id.item_consultroom_linear_left_voice);//语音
        ImageView left_voice_user = holder.getImageView(R.id.item_consultroom_imageView_leftVoice_user);//头像
        LinearLayout left_voice_image = holder.getLinearLayout(R.id.item_consultroom_imageView_leftVoice_play);//图片

        LinearLayout self_right_voice = holder.getLinearLayout(R.id.item_consultroom_linear_right_voice);//语音
        ImageView right_voice_user = holder.getImageView(R.id.item_consultroom_imageView_rightVoice_user);//头像
        LinearLayout right_voice_image = holder.getLinearLayout(R.id.item_consultroom_imageView_rightVoice_play);//图片

        // Type 1, the user's own text: only the right text panel is visible, and every other
        // panel, the form date included, is hidden because the row may be recycled from another
        // type.
        if(chatEntity.type == 1){//自己发送的信息
            other_left.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            other_jielun.setVisibility(View.GONE);
            self_right.setVisibility(View.VISIBLE);
            textView_rightDate.setVisibility(View.GONE);
            other_left_img.setVisibility(View.GONE);
            self_right_img.setVisibility(View.GONE);
            other_left_voice.setVisibility(View.GONE);
            self_right_voice.setVisibility(View.GONE);

            LogHelper.i("self:"+chatEntity.headImg);
            // The try keeps a failing avatar load or text set from aborting the bind; visibility
            // is already settled above it.
            try {
                CommonUtil.getInstance().displayImage(chatEntity.headImg,imageView_rightImg,2);
                textView_rightText.setText(chatEntity.content);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(chatEntity.type == 2){//接收信息
            // Type 2 mirrors type 1 on the left side for received text.
            other_left.setVisibility(View.VISIBLE);
            top.setVisibility(View.GONE);
            self_right.setVisibility(View.GONE);
            textView_rightDate.setVisibility(View.GONE);
            other_jielun.setVisibility(View.GONE);
            other_left_img.setVisibility(View.GONE);
            self_right_img.setVisibility(View.GONE);
            other_left_voice.setVisibility(View.GONE);
            self_right_voice.setVisibility(View.GONE);

            LogHelper.i("other:"+chatEntity.headImg);
            try {
                CommonUtil.getInstance().displayImage(chatEntity.headImg,imageView_leftImg,2);
                textView_leftText.setText(chatEntity.content);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(chatEntity.type == 3){//会诊单
            // Type 3, the consultation form: shows the top block and the date line, then fills the
            // heading and the attachment strip in two separate try blocks so a failure in one does
            // not skip the other.
            other_left.setVisibility(View.GONE);
            top.setVisibility(View.VISIBLE);
            self_right.setVisibility(View.GONE);
            textView_rightDate.setVisibility(View.VISIBLE);
            other_jielun.setVisibility(View.GONE);
            other_left_img.setVisibility(View.GONE);
            self_right_img.setVisibility(View.GONE);
            other_left_voice.setVisibility(View.GONE);
            self_right_voice.setVisibility(View.GONE);
            try {
                // &#160; is a non-breaking space, so fromHtml keeps the three-space gaps. "岁"
                // follows the age.
                textView_title.setText(Html.fromHtml(chatEntity.name + "&#160;&#160;&#160;" + chatEntity.gender+ "&#160;&#160;&#160;" + chatEntity.age + "岁"));
                setText(explain,chatEntity.content);
                LogHelper.i("date::::" + chatEntity.date);
                // The date is formatted by getDateByUnicodeWY with the pattern yyyy-MM-dd HH:mm:ss
                // and placed after the appointment-time label.
                setText(textView_rightDate,"预约会诊时间：" + CommonUtil.getInstance().getDateByUnicodeWY(chatEntity.date,"yyyy-MM-dd HH:mm:ss"));
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Attachment URLs arrive as one comma-separated string; when judgeStrIsNull
                // reports it empty, the whole strip is hidden.
                if(!CommonUtil.getInstance().judgeStrIsNull(chatEntity.images)){
                    image_back.setVisibility(View.VISIBLE);
                    // String.split drops trailing empty entries, so "a,b," gives two entries,
                    // while ",b" gives two entries with an empty first URL.
                    String[] array=chatEntity.images.split(",");
                    // The branches cover exactly one, two, three, and four or more entries. With
                    // three URLs, slots 1 to 3 load and slot 4 is INVISIBLE but keeps its width;
                    // with six URLs only the first four show. A string made only of commas splits
                    // into zero entries and matches no branch.
                    if(array.length>0&&array.length<2){
                        imageView_image1.setVisibility(View.VISIBLE);
                        imageView_image2.setVisibility(View.INVISIBLE);
                        imageView_image3.setVisibility(View.INVISIBLE);
                        imageView_image4.setVisibility(View.INVISIBLE);
                        // Mode 7 is used for every attachment thumbnail.
                        CommonUtil.getInstance().displayImage(array[0],imageView_image1,7);
                    }else if(array.length>1&&array.length<3){
                        imageView_image1.setVisibility(View.VISIBLE);
                        imageView_image2.setVisibility(View.VISIBLE);
                        imageView_image3.setVisibility(View.INVISIBLE);
                        imageView_image4.setVisibility(View.INVISIBLE);
                        CommonUtil.getInstance().displayImage(array[0],imageView_image1,7);
                        CommonUtil.getInstance().displayImage(array[1],imageView_image2,7);
                    }else if(array.length>2&&array.length<4){
                        imageView_image1.setVisibility(View.VISIBLE);
                        imageView_image2.setVisibility(View.VISIBLE);
                        imageView_image3.setVisibility(View.VISIBLE);
                        imageView_image4.setVisibility(View.INVISIBLE);
                        CommonUtil.getInstance().displayImage(array[0],imageView_image1,7);
                        CommonUtil.getInstance().displayImage(array[1],imageView_image2,7);
                        CommonUtil.getInstance().displayImage(array[2],imageView_image3,7);
                    }else if(array.length>3){
                        imageView_image1.setVisibility(View.VISIBLE);
                        imageView_image2.setVisibility(View.VISIBLE);
                        imageView_image3.setVisibility(View.VISIBLE);
                        imageView_image4.setVisibility(View.VISIBLE);
                        CommonUtil.getInstance().displayImage(array[0],imageView_image1,7);
                        CommonUtil.getInstance().displayImage(array[1],imageView_image2,7);
                        CommonUtil.getInstance().displayImage(array[2],imageView_image3,7);
                        CommonUtil.getInstance().displayImage(array[3],imageView_image4,7);
                    }
                }else {
                    image_back.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
                // Any exception in this block hides the whole strip rather than leaving a partial
                // set on screen.
                image_back.setVisibility(View.GONE);
            }

        }else if(chatEntity.type == 4){//结论
            // Type 4 shows only the conclusion block, filled from the JSON in otherCotent.
            other_left.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            self_right.setVisibility(View.GONE);
            textView_rightDate.setVisibility(View.GONE);
            other_jielun.setVisibility(View.VISIBLE);

            other_left_img.setVisibility(View.GONE);
            self_right_img.setVisibility(View.GONE);
            other_left_voice.setVisibility(View.GONE);
            self_right_voice.setVisibility(View.GONE);

            try {
                LogHelper.i("chatEntity.otherCotent:" + chatEntity.otherCotent);
                // otherCotent must be a JSON object. Its keys name, disease and diagnosis go to
                // the conclusion, preliminary diagnosis and handling-opinion views. A missing key
                // leaves that field null; malformed JSON throws, is printed, and the three views
                // are cleared.
                JsonParser parser =  new JsonParser();  //创建JSON解析器
                // The string is first parsed to a JsonElement and then mapped by Gson onto
                // TempClazz.
                TempClazz tempClazz = gson.fromJson(parser.parse(chatEntity.otherCotent),TempClazz.class);
                setText(textView_jielun,tempClazz.name);
                setText(textView_chubuzhanduan,tempClazz.disease);
                setText(textView_chuliyijian,tempClazz.diagnosis);
            }catch (Exception e){
                e.printStackTrace();
                // Cleared so a recycled row never keeps a previous conclusion.
                textView_jielun.setText("");
                textView_chubuzhanduan.setText("");
                textView_chuliyijian.setText("");
            }

        }else if(chatEntity.type ==5){//发送语音

            // Type 5, sent voice: only the right voice panel and its avatar are set here; the
            // voice source in content is read only when the play area is tapped.
            other_left.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            self_right.setVisibility(View.GONE);
            textView_rightDate.setVisibility(View.GONE);
            other_jielun.setVisibility(View.GONE);
            other_left_img.setVisibility(View.GONE);
            self_right_img.setVisibility(View.GONE);
            other_left_voice.setVisibility(View.GONE);
            self_right_voice.setVisibility(View.VISIBLE);

            CommonUtil.getInstance().displayImage(chatEntity.headImg,right_voice_user,2);

        }else if(chatEntity.type ==6){//接收语音

            // Type 6 is the received-voice mirror of type 5 on the left side.
            other_left.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            self_right.setVisibility(View.GONE);
            textView_rightDate.setVisibility(View.GONE);
            other_jielun.setVisibility(View.GONE);
            other_left_img.setVisibility(View.GONE);
            self_right_img.setVisibility(View.GONE);
            other_left_voice.setVisibility(View.VISIBLE);
            self_right_voice.setVisibility(View.GONE);

            CommonUtil.getInstance().displayImage(chatEntity.headImg,left_voice_user,2);

        }else if(chatEntity.type ==7){//发送图片

            // Type 7, sent picture: content holds the picture URL, loaded with mode 10, while the
            // avatar uses mode 2 as in the other types.
            other_left.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            self_right.setVisibility(View.GONE);
            textView_rightDate.setVisibility(View.GONE);
            other_jielun.setVisibility(View.GONE);
            other_left_img.setVisibility(View.GONE);
            self_right_img.setVisibility(View.VISIBLE);
            other_left_voice.setVisibility(View.GONE);
            self_right_voice.setVisibility(View.GONE);

            CommonUtil.getInstance().displayImage(chatEntity.content,right_img_image,10);
            CommonUtil.getInstance().displayImage(chatEntity.headImg,right_img_user,2);

        }else if(chatEntity.type ==8){//接收图片

            // Type 8 mirrors type 7 on the left side for received pictures.
            other_left.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            self_right.setVisibility(View.GONE);
            textView_rightDate.setVisibility(View.GONE);
            other_jielun.setVisibility(View.GONE);
            other_left_img.setVisibility(View.VISIBLE);
            self_right_img.setVisibility(View.GONE);
            other_left_voice.setVisibility(View.GONE);
            self_right_voice.setVisibility(View.GONE);

            CommonUtil.getInstance().displayImage(chatEntity.headImg,left_img_user,2);
            CommonUtil.getInstance().displayImage(chatEntity.content,left_img_image,10);

        }
        // Listeners are attached on every bind whatever the type, each capturing this row's
        // entity, and only a visible panel can be tapped. A type outside 1 to 8 changes no
        // visibility, so the row keeps the panels its previous bind showed.
        right_img_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so the browser gets only the tapped picture and no URLs from
                // earlier taps.
                arrayList.clear();
                arrayList.add(chatEntity.content);

                Intent intent = new Intent(mContext, BrowsePictureActivity.class);
                intent.putStringArrayListExtra("picList",arrayList);
                mContext.startActivity(intent);
            }
        });
        left_img_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                arrayList.add(chatEntity.content);

                Intent intent = new Intent(mContext, BrowsePictureActivity.class);
                intent.putStringArrayListExtra("picList",arrayList);
                mContext.startActivity(intent);
            }
        });

        left_voice_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both voice areas hand the row's content to PlayerVoiceUtil.getInstance(mContext)
                // as the voice to play.
                PlayerVoiceUtil.getInstance(mContext).startPlayVoice(chatEntity.content);
            }
        });
        right_voice_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerVoiceUtil.getInstance(mContext).startPlayVoice(chatEntity.content);
            }
        });

    }

    /**
     * Gson fills these fields by matching JSON key names exactly; other keys are ignored and
     * absent ones stay null.
     */
    private class TempClazz {
        public String name;
        public String disease;
        public String diagnosis;
    }
}
