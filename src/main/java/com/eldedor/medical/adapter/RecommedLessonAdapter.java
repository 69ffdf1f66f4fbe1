/*
 * Binds a RecyclerView of recommended lessons to a list of HomeRecommendEntity. onCreateViewHolder
 * inflates a row and caches its views in ItemViewHolder. onBindViewHolder copies the entity at the
 * position into those views and, if a listener is already set, attaches a click handler that
 * reports the bound position. The list is read on every call, so it must stay in step with what
 * the RecyclerView was last told.
 */
package com.eldedor.medical.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseRecyclerViewAdapter;
import com.eldedor.medical.entitys.home.HomeRecommendEntity;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 专家推荐课程
 * */

public class RecommedLessonAdapter extends MyBaseRecyclerViewAdapter {

    /**
     * Stored as passed, without a copy, so changes the caller makes to the list show up once the
     * adapter is notified.
     */
    private List<HomeRecommendEntity> mList;
    /**
     * Optional. Rows bound before it is set get no click handler until they are bound again.
     */
    private RecyclerViewOnItemClick onItemClick;

    public RecommedLessonAdapter(List<HomeRecommendEntity> recommendList) {
        this.mList = recommendList;
    }


    public void setOnItemClickListener(RecyclerViewOnItemClick onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(UIUtils.inflate(R.layout.item_home_recommed));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.textView_title.setText(UIUtils.setText(mList.get(position).title));
            // The speaker label is the fixed prefix "讲者:" followed by the author text produced by
            // UIUtils.setText.
            itemViewHolder.textView_author.setText("讲者:" + UIUtils.setText(mList.get(position).authorName));
            itemViewHolder.textView_browerNum.setText(UIUtils.setText(mList.get(position).vnum));
            UIUtils.setCoinText(itemViewHolder.textView_price,mList.get(position).price);
            CommonUtil.getInstance().displayImage(mList.get(position).pic,itemViewHolder.imageView_logo,1);

            // The handler captures the final position from this bind. After an insert or removal
            // without a rebind, it reports the old index.
            if (onItemClick != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick.OnItemClickListener(view, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks each child view up once, when the row is created, so binding a reused row needs no
     * further findViewById calls.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView_logo;
        public TextView textView_title, textView_author, textView_price, textView_browerNum;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView_logo = (ImageView) itemView.findViewById(R.id.item_home_recommed_imageView_logo);
            textView_price = (TextView) itemView.findViewById(R.id.item_home_recommed_textView_price);
            textView_title = (TextView) itemView.findViewById(R.id.item_home_recommed_textView_title);
            textView_author = (TextView) itemView.findViewById(R.id.item_home_recommed_textView_author);
            textView_browerNum = (TextView) itemView.findViewById(R.id.item_home_recommed_textView_browse_number);
        }
    }

}
