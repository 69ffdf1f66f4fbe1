/*
 * Holds one person's profile as a flat record of text fields covering identity, contact, work,
 * location and account-like values, with no behaviour beyond what a Kotlin data class generates.
 */
package com.eldedor.medical.me.entity

/**
 * All 36 properties are non-null String vars with no defaults, so every constructor call must pass
 * each value as text, even flag-like or numeric-looking ones such as isExpert or money; the
 * generated equals, hashCode, copy and toString use all 36.
 */
data class RetInfo(
                   var uid: String,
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
                   var hospitalName: String,
                   var hospitalLevel: String,
                   var address: String,
                   var zipCode: String,
                   var department: String,
                   var title: String,
                   var money: String,

                   var level: String,
                   var isExpert: String,
                   var certCode: String,
                   var signTime: String,
                   var dnum: String,
                   var tjUserId: String,
                   var content: String,
                   var departmentName: String,
                   var titleName: String,
                   var status: String
)
