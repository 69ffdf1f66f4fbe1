/*
 * Declares no fields of its own and carries only what Base2Json holds.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

public class UpdateOrderStatusClazz extends Base2Json{
}
