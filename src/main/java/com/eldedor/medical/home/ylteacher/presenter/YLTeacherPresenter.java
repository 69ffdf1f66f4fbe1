/*
 * Connects the teacher list view to its model: each public method asks the model for data, using
 * the activity as context, and forwards the callback's result unchanged to the matching view
 * method. The presenter keeps the activity and view it is given and creates its own
 * YLTeacherModel, so it holds no data itself.
 */
package com.eldedor.medical.home.ylteacher.presenter;

import android.app.Activity;

import com.eldedor.medical.entitys.home.DisciplineClazz;
import com.eldedor.medical.entitys.home.TeacherlistClazz;
import com.eldedor.medical.home.ylteacher.model.IYLTeacherModel;
import com.eldedor.medical.home.ylteacher.model.YLTeacherModel;
import com.eldedor.medical.home.ylteacher.view.IYLTeacherView;
import com.eldedor.medical.interfaces.home.DisciplineInterface;
import com.eldedor.medical.interfaces.home.TeacherlistInterface;

/**
 * 讲师列表的逻辑流程处理P
 */

public class YLTeacherPresenter {
    private IYLTeacherModel iylTeacherModel;
    private IYLTeacherView iylTeacherView;
    private Activity mActivity;
    public YLTeacherPresenter(Activity activity,IYLTeacherView iylTeacherView){
        this.mActivity=activity;
        iylTeacherModel=new YLTeacherModel();
        this.iylTeacherView=iylTeacherView;
    }

    public void getDisciplineData(){
        iylTeacherModel.getDiscipline(mActivity, new DisciplineInterface() {
            @Override
            public void DisciplineSuccess(DisciplineClazz disciplineClazz) {
                iylTeacherView.getDiscipline(disciplineClazz);
            }
        });
    }

    /**
     * The page arrives as a string; YLTeacherView sends its current page number, for example "1"
     * on the first load.
     */
    public void getTeacherListData(String id,String page){
        iylTeacherModel.getTeacherlist(mActivity,id,page, new TeacherlistInterface() {
            @Override
            public void TeacherlistSuccess(TeacherlistClazz teacherlistClazz) {
                iylTeacherView.getTeacherlist(teacherlistClazz);
            }
        });
    }

}
