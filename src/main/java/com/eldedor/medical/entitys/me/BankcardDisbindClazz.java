/*
 * Declares no fields, so it holds only what BaseJson declares.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class BankcardDisbindClazz extends BaseJson{
}
