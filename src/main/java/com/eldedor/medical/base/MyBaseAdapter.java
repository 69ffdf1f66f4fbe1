/*
 * Generic RecyclerView adapter that keeps a caller-supplied list, inflates one item layout per
 * holder and hands each position's item to the subclass's bindData. The list is stored by
 * reference, so clearData, refreshData and removeItem change the caller's own list and send the
 * matching notify calls themselves. The item click listener is handed to each MyBaseViewHolder as
 * it is created.
 */
package com.eldedor.medical.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.utils.LogHelper;

import java.util.List;

/**
 * 定制化适配器基类 池化技术
 */
public abstract class MyBaseAdapter<T,H extends MyBaseViewHolder> extends RecyclerView.Adapter<MyBaseViewHolder>{

    protected List<T> datas;    //存放传入的泛型数据(adapter适配的一组数据)
    protected int mlayoutResId; //子条目布局资源ID
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Read only in onCreateViewHolder, so set it before the first holders are created; existing
     * holders keep the listener they were built with.
     */
    protected OnItemClickListener listener;// 自定义监听

    /**
     * 设置自定义监听器
     * @param listener
     */
    public void setOnitemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 构建适配器
     * @param context 上下文
     * @param datas   数据源
     * @param mlayoutResId  子条目布局资源ID
     */
    public MyBaseAdapter(Context context, List<T> datas,  int mlayoutResId) {
        this.datas = datas;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mlayoutResId = mlayoutResId;
    }

    //    生成ViewHolder  相当于GridView中getView()方法中if(convertView==null)的分支
    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself, while passing the
        // parent still gives the item correct layout params.
        View v = mInflater.inflate(mlayoutResId, viewGroup,false);
        return new MyBaseViewHolder(v,listener);
    }

//    绑定viewHolder的数据   相当于GridView中getView()方法中if(convertView==null)的else分支
    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        bindData(holder,getItem(position),position);
    }
    //    /绑定数据
    public abstract void bindData( MyBaseViewHolder holder,T item,int position);

    /**
     * 获取item的数目
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // datas must be non-null, and it must be mutable for the clear, refresh and remove
        // methods.
        return datas.size();
    }

    public T getItem(int position){
        return datas.get(position);
    }


    public List<T> getDatas(){
        return datas;
    }
    public void addData(List<T> list){
        addData(0,list);
    }

    public void addData(int position, List<T> list) {
        if (list != null && list.size()>0) {
            notifyItemRangeChanged(position, datas.size());
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        try {
            if (datas!=null&&datas.size()>0){
                notifyItemRangeRemoved(0,datas.size());
                datas.clear();
                notifyDataSetChanged();
            }else {
                LogHelper.i("不适合清理条件");
            }
        }catch (Exception e){
            LogHelper.i("clearData error");
        }
    }
    public void refreshData(List<T> list) {
        if (list != null && list.size()>0){
            // Null or empty input leaves the current items untouched. Otherwise the old items are
            // cleared, then each new item is inserted and announced, so for three items positions
            // 0, 1 and 2 are inserted in turn.
            clearData();
            int size= list.size();
            for (int i=0;i<size;i++){
                datas.add(i,list.get(i));
                notifyItemInserted(i);
            }
        }
    }
    public void removeItem(T item) {
        int pos = datas.indexOf(item);
        datas.remove(pos);
        notifyItemRemoved(pos);
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
