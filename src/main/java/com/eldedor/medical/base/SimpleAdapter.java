/*
 * Adapter base that adds text helpers routing strings through UIUtils.setText; subclasses still
 * implement bindData.
 */
package com.eldedor.medical.base;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public abstract  class SimpleAdapter<T> extends MyBaseAdapter<T, MyBaseViewHolder>{

    /**
     * 构建适配器
     *
     * @param context       上下文
     * @param datas         数据源
     * @param mlayoutResId  子条目布局资源ID
     */
    public SimpleAdapter(Context context, List<T> datas, int mlayoutResId) {
        super(context, datas, mlayoutResId);
    }

    protected String setText(String text){
        return UIUtils.setText(text);
    }

    protected void setText(TextView textView, String text){
        // A null textView is skipped, and any exception while setting the text is printed instead
        // of thrown.
        if (textView!=null)
        try {
            textView.setText(UIUtils.setText(text));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
