/*
 * Token response holder: dataResult carries access and refresh tokens, token type, expiry and user
 * identifiers, all as strings.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseWYJson;

/**
 * 获取accessToken
 */

public class AccessTokenClazz extends BaseWYJson {
    
    public dataResult dataResult;

    public class dataResult {
        public String refreshToken;
        public String tokenType;
        public String accessToken;
        public String expiresIn;
        public String userId;
        public String openId;
    }
}
