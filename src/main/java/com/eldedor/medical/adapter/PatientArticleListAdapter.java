/*
 * Binds article entries to rows with a title, an HTML info line, a status label and a delete icon.
 * showType picks which divider line is visible and whether the status shows a selection state. A
 * caller registers a deleteOneInterface through deleteMyArticle. Tapping the delete icon then
 * reports the row's position to it.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.discover.doctor.PatientArticlesListEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public class PatientArticleListAdapter extends SimpleAdapter<PatientArticlesListEntity> {
    /**
     * Stays null until deleteMyArticle is called. Until then, delete taps do nothing.
     */
    private deleteOneInterface deleteOneInterface;

    public PatientArticleListAdapter(Context context, List<PatientArticlesListEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, PatientArticlesListEntity item, final int position) {
        TextView title = holder.getTextView(R.id.item_articles_list_textView_title);
        TextView info = holder.getTextView(R.id.item_articles_list_textView_info);
        TextView status = holder.getTextView(R.id.item_articles_list_textView_status);
        ImageView delete = holder.getImageView(R.id.item_articles_list_imageView_delete);
        TextView weak1 = holder.getTextView(R.id.item_articles_list_textView_line1);
        TextView weak2 = holder.getTextView(R.id.item_articles_list_textView_line2);
        setText(title, item.title);
        // The info line is built as HTML, skipping empty parts. For example, name A, titleName B
        // and hospitalName C give "A&#160; &#160;B&#160;|&#160;C", shown as "A   B | C".
        String info_text = "";
        if (!CommonUtil.getInstance().judgeStrIsNull(item.name)) {
            info_text = item.name + "&#160; &#160;";
        }
        // Each part is appended only when judgeStrIsNull rejects it, so a missing name drops its
        // spacing too. With only hospitalName C, the line becomes "|&#160;C" and starts with the
        // separator.
        if (!CommonUtil.getInstance().judgeStrIsNull(item.titleName)) {
            info_text = info_text + item.titleName + "&#160;";
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(item.hospitalName)) {
            info_text = info_text + "|&#160;" + item.hospitalName;
        }
        info.setText(Html.fromHtml(info_text));
        // The delete icon is visible only for items flagged isEditor.
        if (item.isEditor) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
        // showType 1 shows the first line and a plain grey arrow. Any other value shows the second
        // line and a selection status. Status "1" gives the highlighted selected label, and any
        // other status, null included, gives the grey one, since "1".equals accepts null.
        if (item.showType == 1) {
            weak1.setVisibility(View.VISIBLE);
            weak2.setVisibility(View.GONE);
            status.setText(">");
            status.setTextColor(UIUtils.getColor(R.color.color_858585));
        } else {
            weak1.setVisibility(View.GONE);
            weak2.setVisibility(View.VISIBLE);
            if ("1".equals(item.status)) {
                status.setText("已选用 >");
                status.setTextColor(UIUtils.getColor(R.color.color_ffb310));
            } else {
                status.setText("未选用 >");
                status.setTextColor(UIUtils.getColor(R.color.color_858585));
            }
        }
        // The listener is replaced on every bind, so it always carries the position this row
        // currently shows.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteOneInterface != null) {
                    deleteOneInterface.deleteThis(position);
                }
            }
        });
    }

    /**
     * Registers the callback that receives the position of a row whose delete icon was tapped.
     */
    public void deleteMyArticle(deleteOneInterface deleteOneInterface) {
        this.deleteOneInterface = deleteOneInterface;
    }

    public interface deleteOneInterface {
        void deleteThis(int position);
    }
}
