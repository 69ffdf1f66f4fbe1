/*
 * One patient session row with group, doctor and patient ids, origin, follow time, unread count
 * and a nested patient profile.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

public class YlPatientyListEntity {
    public int groupId;//分组Id（后续如果有其他聊天会话类型，如消息通知，这里是groupId，而不是patientId）
    public PatientData patient;
    /**
     * Boxed Integer fields such as this one can be null, while the int fields default to 0.
     */
    public Integer doctorId;
    public int origin;//患者来源
    public int webHospitalId;

    public Integer patientId;
    public Integer createdAt;//关注时间戳
    public int unreadNum;//未读消息数量(status字段等于1的条数)
   public class PatientData{
        public int id;//患者ID
        public String avatar;//患者头像，图像服务地址
        public Integer userId;
        public String name;//患者姓名
        public String phone;//患者手机号
        public int gender;//患者性别,1:男 2:女
       public String ageView;//患者展示年龄
        public Integer birthDate;//患者出生日期
    }
}
