/*
 * Represents one chat message on the client, with self-side and patient-side text, image and
 * identity fields, prescription (trans*) fields, a send status and a msgType code whose values are
 * listed inline.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

public class ChatEntity {
    public long messageID;
    public long messageLocalID;
    public String transZhenDuan;
    public String transYiZhu;
    public String transName;
    public String transGuige;
    public String transNo;
    public long time;
    public String selfText;
    public String selfId;
    public String selfPic;
    public String patientPic;
    public String patientText;
    public String patientId;
    public String patientHeadImage;
    public String patientName;
    public boolean status;
    public int msgType;//1发送纯文字，2发病历，3发图片，4发语音,5发视频，6患者发处方单
}
