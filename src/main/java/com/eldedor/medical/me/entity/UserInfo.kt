/*
 * Holds one user's profile as mutable strings, including money, hospital and title fields, and as
 * a data class it compares by all of them.
 */
package com.eldedor.medical.me.entity

data class UserInfo(
    var uid: String, var name: String,
    var nickname: String,
    var sex: String,
    var email: String,
    var chooseHospital: String,
    var hospitalName: String,
    var department: String,
    var title: String,
    var money: String,
    var departmentName: String,
    var titleName: String,

    var username: String,
    var content: String,
    var good: String
)
