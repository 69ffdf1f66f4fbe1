/*
 * Response type extending Base2Json whose data field is an untyped String-to-Object map.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.HashMap;

public class CommonClazz extends Base2Json {
    public HashMap<String,Object> data;
}
