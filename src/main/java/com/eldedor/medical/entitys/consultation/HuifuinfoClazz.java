package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseWYJson;

import java.util.List;

/**
 * 会诊信息
 */

public class HuifuinfoClazz extends BaseWYJson {

    /**
     * replyId : 543
     * gmtCreated : 1513224931916
     * userId : 2002331
     * userType : doctor
     * groupKey : 2017121422331949nz1e0K2RtlTIEg58
     * content : [{"type":"text","data":"收还有没有回复1214"}]
     * images : [""]
     * voiceFile : 没有声音
     * extBizId : 会诊id
     * extBizType : 业务类型
     * extBizDesc : 业务描述
     */

    public List<DataBean> data;
    

    /**
     * Non-static inner class of HuifuinfoClazz, so creating one needs an outer instance.
     */
    public class DataBean {


        public int replyId;
        /**
         * gmtCreated takes 13-digit values like 1513224931916, which exceed int's 2147483647
         * maximum, so it must stay long.
         */
        public long gmtCreated;
        public long userId;
        public String userType;
        public String groupKey;
        /**
         * content and images are typed String, although the sample above shows them as arrays.
         */
        public String content;
        public String images;
        public String voiceFile;
        public String extBizId;
        public String extBizType;
        public String extBizDesc;

    }
}
