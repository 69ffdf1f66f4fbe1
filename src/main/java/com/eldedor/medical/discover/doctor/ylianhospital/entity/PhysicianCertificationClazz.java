/*
 * Reply for a doctor's certification record, nested two levels deep as data.result; it holds
 * profile text fields plus lists of image addresses for each certificate kind.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

import java.util.List;

public class PhysicianCertificationClazz extends BaseYLJson {
    /**
     * Readers reach the profile through data.result, so both levels have to be present.
     */
    public PhyData data;
    public class PhyData{
        public Result result;
        public class Result{
            public String avatar;//用户头像，必须是图像服务地址
            public String name;//用户姓名
            public String sex;//用户性别
            public String hospital;//认证医院
            public String section;//认证科室
            public String title;
            public String skills;//擅长疾病
            public String doctorFace;//医生职业照片
            public String electronicSign;//电子签名
            public String chestCard;//胸卡照片
            public String cellphone;//手机号
            /**
             * Each certificate kind is a list, so several images of one kind can be held.
             */
            public List<String> workCerts;//执业证，图像服务地址
            public List<String> doctorCerts;//医师资格证，图像服务地址
            public List<String> idCards;//身份证，图像服务地址
            public List<String> titleCerts;//职称资格证，图像服务地址
        }
    }
}
