/*
 * Reply with a single status block: whether the account exists, plus two verification states, each
 * coded 0 to 3 as listed inline.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

/**
 * Describe:医生的状态，例如是否完成身份等信息的认证
 * <p>
 */
public class YLDoctorStatusClazz extends BaseYLJson {
    public DoctorStatus data;
    public class DoctorStatus{
        public boolean exits;//医生账号是否存在
        public int identityVerify;//身份认证状态,0,未作身份认证,1,待审核,2,未通过,3,通过
        public int multiSitedVerify;//职点认证状态,0,未作职点认证,1,待审核,2,未通过,3,通过
    }
}
