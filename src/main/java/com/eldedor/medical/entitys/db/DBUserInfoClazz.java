/*
 * Plain xUtils mapping of the signed-in user's profile: each field is a String column of the same
 * name, read and written through its getter and setter. userId is the primary key and is never
 * generated, so it must be set before the row is saved. The hospital, keShi and zhiCheng values
 * each come as a name plus a NameID column, and each setter changes one field only, so code that
 * updates one of a pair has to set the other too.
 */
package com.eldedor.medical.entitys.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 登录用户的资料，一个用户一行，以userId为主键
 */
@Table(name = "dbUserInfoClazz")
public class DBUserInfoClazz {
    /**
     * autoGen = false: the caller supplies the id, not the database.
     */
    @Column(name = "userId", isId = true, autoGen = false)
    private String userId;

    @Column(name = "name")
    private String name;

    @Column(name = "sex")
    private String sex;

    @Column(name = "pic")
    private String pic;

    @Column(name = "mobile")
    private String mobile;

    /**
     * Held as text like every other column here, so callers must parse it before doing any
     * arithmetic.
     */
    @Column(name = "money")
    private String money;

    @Column(name = "inviteCode")
    private String inviteCode;

    @Column(name = "hospitalName")
    private String hospitalName;

    /**
     * Stored apart from hospitalName; nothing in this class keeps the two in step.
     */
    @Column(name = "hospitalNameID")
    private String hospitalNameID;

    @Column(name = "keShiName")
    private String keShiName;

    @Column(name = "keShiNameID")
    private String keShiNameID;

    @Column(name = "zhiChengName")
    private String zhiChengName;

    @Column(name = "zhiChengNameID")
    private String zhiChengNameID;

    /**
     * A String, not a boolean, so any check on it compares text.
     */
    @Column(name = "isPass")
    private String isPass;

    @Column(name = "shangChang")
    private String shangChang;

    @Column(name = "jianjie")
    private String jianjie;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** 用户姓名即昵称 */
    public String getNickName() {
        // There is no separate nickname column: this returns name, so setName changes both, and
        // there is no setNickName.
        return name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalNameID() {
        return hospitalNameID;
    }

    public void setHospitalNameID(String hospitalNameID) {
        this.hospitalNameID = hospitalNameID;
    }

    public String getKeShiName() {
        return keShiName;
    }

    public void setKeShiName(String keShiName) {
        this.keShiName = keShiName;
    }

    public String getKeShiNameID() {
        return keShiNameID;
    }

    public void setKeShiNameID(String keShiNameID) {
        this.keShiNameID = keShiNameID;
    }

    public String getZhiChengName() {
        return zhiChengName;
    }

    public void setZhiChengName(String zhiChengName) {
        this.zhiChengName = zhiChengName;
    }

    public String getZhiChengNameID() {
        return zhiChengNameID;
    }

    public void setZhiChengNameID(String zhiChengNameID) {
        this.zhiChengNameID = zhiChengNameID;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public String getShangChang() {
        return shangChang;
    }

    public void setShangChang(String shangChang) {
        this.shangChang = shangChang;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }
}
