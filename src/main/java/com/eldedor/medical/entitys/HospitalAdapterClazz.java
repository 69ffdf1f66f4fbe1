/*
 * Plain pair of name and id strings with no JSON base class.
 */
package com.eldedor.medical.entitys;

public class HospitalAdapterClazz {

	public String name, id;

}
