/*
 * Retrofit interface with three form-encoded POST calls: login, fetching user info by uid, and
 * updating user info. Each returns an RxJava Observable.
 */
package com.eldedor.medical.network

import com.branovex.entity.BaseEntity
import com.eldedor.medical.me.entity.Login
import com.eldedor.medical.me.entity.UpdateUserInfo
import com.eldedor.medical.me.entity.UserInfo
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IMeApi {
    @FormUrlEncoded
    @POST("v1/user/login")
    fun login(@Field("username") username: String, @Field("password") password: String): Observable<BaseEntity<Login>>

    @FormUrlEncoded
    @POST("v1/mine/userinfo")
    fun getUserInfo(@Field("uid") uid: String): Observable<BaseEntity<UserInfo>>

    /**
     * Every map entry is sent as a form field, and the response is not wrapped in BaseEntity,
     * unlike the other two calls.
     */
    @FormUrlEncoded
    @POST("v1/user/update")
    fun updateUserInfo(@FieldMap map: Map<String, String>): Observable<UpdateUserInfo>
}
