/*
 * Sits between the view and the model: each call asks the model for one page of fixed size 15 and
 * forwards the parsed result to the matching view method. Only informationSuccess is overridden in
 * the callbacks, so the view hears back only when a page arrives. The activity given to the
 * constructor is passed to the model as the request's Context.
 */
package com.eldedor.medical.information.information.presenter;

import android.app.Activity;

import com.eldedor.medical.entitys.home.InformationClazz;
import com.eldedor.medical.information.information.model.IinformationModel;
import com.eldedor.medical.information.information.model.InformationModel;
import com.eldedor.medical.information.information.view.IinformationView;
import com.eldedor.medical.interfaces.InformationInterface;

public class InformationPresenter {

    private Activity mActivity;
    private IinformationModel iinformationModel;
    private IinformationView iinformationView;

    public InformationPresenter(Activity mActivity, IinformationView iinformationView) {
        this.mActivity = mActivity;
        this.iinformationView = iinformationView;
        iinformationModel = new InformationModel();
    }

    public void getmeeting(String pageNo,boolean is_loading){
        iinformationModel.loadInformationMeeting(pageNo, "15", mActivity, is_loading, new InformationInterface() {
            @Override
            public void informationSuccess(InformationClazz informationClazz) {
                iinformationView.getMeeting(informationClazz);
            }
        });
    }

    public void getInformation(String pageNo,boolean is_loading){
        iinformationModel.loadInformation(pageNo, "15", mActivity, is_loading, new InformationInterface() {
            @Override
            public void informationSuccess(InformationClazz informationClazz) {
                iinformationView.getInformation(informationClazz);
            }
        });
    }
}
