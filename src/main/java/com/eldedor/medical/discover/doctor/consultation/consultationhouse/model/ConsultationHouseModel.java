/*
 * Fetches the treatment opinion for an order by passing the order id and callback, unchanged, to
 * the shared LoadHttpTask instance; nothing is returned directly.
 */
package com.eldedor.medical.discover.doctor.consultation.consultationhouse.model;

import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.discover.doctor.IOpinionInterface;

public class ConsultationHouseModel implements IConsultationHouseModel {
    /**
     * 获取诊疗意见
     */
    @Override
    public void getOpinion(String orderId, IOpinionInterface opinionInterface) {
        LoadHttpTask.getInstance().getOpinion(orderId, opinionInterface);
    }
}
