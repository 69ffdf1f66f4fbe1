/*
 * Payment settings holder with plain string fields and no BaseJson parent, unlike the response
 * classes.
 */
package com.eldedor.medical.entitys.me;

public class AlipayConfigClazz {

    public String key;
    public String service;
    public String partner;
    public String seller_email;
    public String notify_url;
}
