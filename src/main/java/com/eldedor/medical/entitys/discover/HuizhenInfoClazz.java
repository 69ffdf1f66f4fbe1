/*
 * Consultation detail holder: data carries patient, payment and state fields plus a list of
 * invited doctors, each an InviteeDoctorsBean.
 */
package com.eldedor.medical.entitys.discover;

import com.eldedor.medical.base.BaseWYJson;

import java.util.List;

/**
 * 会诊信息
 */

public class HuizhenInfoClazz extends BaseWYJson {

    public DataBean data;

    public class DataBean {
        /**
         * payState : PAYED
         * patientId : 8f1e37c2-687c-4dd9-9ce7-5e4f7b6523dd
         * patientType : MONGO
         * content : ewfw fwe
         * inviteeDoctors : [{"doctorType":"OUT_HOSPITAL","diagnosisDiseaseId":"","diagnosisFee":1,"doctorUserId":2003914,"diagnosisState":"UN_REGISTERED"},{"doctorType":"OUT_HOSPITAL","diagnosisDiseaseId":"","diagnosisFee":1,"doctorUserId":2003915,"diagnosisState":"UN_REGISTERED"}]
         * consultTime : 1509341622300
         * gmtCreated : 1509263354760
         * fee : 2
         * groupKey : 201710290349141Ejlh2iKsVVwvE7DY3gTqO
         * consultState : UN_CONSULTED
         * patientAge : 2
         * patientSex : MAN
         */

        public String payState;
        public String patientId;
        public String patientType;
        public String content;
        /**
         * consultTime and gmtCreated are longs because 13-digit values like the sample's exceed
         * the int limit of 2147483647.
         */
        public long consultTime;
        public long gmtCreated;
        public int fee;
        public String groupKey;
        public String consultState;
        public int patientAge;
        public String patientSex;
        /**
         * These fields do not appear in the sample above; images is a single String rather than a
         * list.
         */
        public String images;
        public long doctorUserId;
        /**
         * echatGroupId is an int, while the user ids are longs.
         */
        public int echatGroupId;
        public String patientName;
        public String echatGroupTitle;
        public String echatGroupPhoto;

        public List<InviteeDoctorsBean> inviteeDoctors;

        /**
         * Non-static inner class of the non-static DataBean, so building one needs a DataBean
         * instance, which in turn needs a HuizhenInfoClazz.
         */
        public class InviteeDoctorsBean {
            /**
             * doctorType : OUT_HOSPITAL
             * diagnosisDiseaseId :
             * diagnosisFee : 1
             * doctorUserId : 2003914
             * diagnosisState : UN_REGISTERED
             */

            public String doctorType;
            /**
             * May be an empty string, as in the sample, so callers should not assume it holds a
             * value.
             */
            public String diagnosisDiseaseId;
            public int diagnosisFee;
            public long doctorUserId;
            public String diagnosisState;
        }
    }
}
