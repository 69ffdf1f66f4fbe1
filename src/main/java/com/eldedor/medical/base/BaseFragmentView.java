/*
 * Wraps an inflated layout view together with its activity and a caller-supplied click listener,
 * so subclasses can look up child views, attach that listener and start activities. Lookups and
 * activity launches catch exceptions and print them instead of passing them on.
 */
package com.eldedor.medical.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eldedor.medical.utils.UIUtils;

/*
fragment对fragment布局的对应类
 */
public abstract class BaseFragmentView implements View.OnClickListener{
    private View mView;
    public Activity mActivity;
    public View.OnClickListener mListener;

    public BaseFragmentView(View.OnClickListener mListener,Activity mActivity,View mView) {
        this.mListener=mListener;
        this.mActivity=mActivity;
        this.mView=mView;
    }

    /**
     * Returns null when the id is absent; a null mView also yields null, because the resulting
     * exception is caught.
     */
    public View findBaseViewById(int id){
        View v=null;
        try {
            v=mView.findViewById(id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return v;
    }

    public void setOnClick(View ...views){
        for (View view : views) {
            // Each view gets the listener passed to the constructor, not this class's own onClick.
            view.setOnClickListener(mListener);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    protected String setText(String t){
      return UIUtils.setText(t);
    }

    protected void startsActivity(Class<?> clazz){
        try {
            Intent intent=new Intent(mActivity,clazz);
            mActivity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void startsActivity(Intent intent){
        try {
            mActivity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
