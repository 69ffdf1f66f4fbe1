/*
 * Server response entity built on BaseEntity2 whose payload is the lateinit ret field.
 */
package com.eldedor.medical.me.entity

import com.branovex.entity.BaseEntity2

class UpdateUserInfo : BaseEntity2() {
    lateinit var ret: RetInfo
}
