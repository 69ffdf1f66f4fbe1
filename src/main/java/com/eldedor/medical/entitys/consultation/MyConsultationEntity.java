/*
 * Consultation summary record; times and user ids are longs, so 13-digit values fit where an int,
 * capped near 2.1 billion, would overflow.
 */
package com.eldedor.medical.entitys.consultation;

public class MyConsultationEntity {
    public String consultState;
    public long consultTime;
    public String content;
    public long doctorUserId;
    public int fee;
    public int refundFee;
    public long gmtCreated;
    public String groupKey;
    public String patientId;
    public String patientType;
    public String patientName;
    public String patientSex;
    public int patientAge;
    public long patientUserId;
    public String payState;
}
