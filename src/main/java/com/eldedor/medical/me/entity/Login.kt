/*
 * Holds one user's account and profile record as plain text values: identity and contact details,
 * area and hospital fields, the department and title (both raw and named), flags, a token and an
 * accid.
 */
package com.eldedor.medical.me.entity

/**
 * Every one of the forty properties is a non-null String var with no default, so a constructor
 * call must pass all of them. Flags such as isExpert and isPass, and money, are kept as text too.
 * Equality, hashCode and copy compare or duplicate all forty properties.
 */
data class Login (
        var uid: String,//用户ID
        var name: String,
        var nickname: String,
        var sortchar: String,
        var sex: String,
        var pic: String,
        var position: String,
        var professon: String,
        var foreign_professon: String,
        var foreign_position: String,
        var foreign_city: String,
        var degree: String,
        var email: String,
        var tel: String,
        var area0: String,
        var area1: String,
        var area2: String,
        var area3: String,
        var chooseHospital: String,
        var hospitalName: String,//单位
        var hospitalLevel: String,//单位级别
        var address:String,//单位地址
        var zipCode: String,
        var department: String,//科室
        var title: String,//职称
        var money: String,
        var level: String,
        var isExpert: String,//是否专家
        var certCode: String,
        var signTime: String,
        var dnum: String,
        var tjUserId: String,
        var content: String,
        var departmentName: String,
        var titleName: String,
        var username: String,
        var inviteCode: String,
        var isPass: String,
        var token: String,
        var accid: String
)
