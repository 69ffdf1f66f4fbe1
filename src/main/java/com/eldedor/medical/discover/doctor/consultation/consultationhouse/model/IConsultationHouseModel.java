/*
 * Model contract for the consultation room: request an order's opinion and answer through the
 * supplied callback.
 */
package com.eldedor.medical.discover.doctor.consultation.consultationhouse.model;

import com.eldedor.medical.interfaces.discover.doctor.IOpinionInterface;

public interface IConsultationHouseModel {
    void getOpinion(String orderId, IOpinionInterface opinionInterface);
}
