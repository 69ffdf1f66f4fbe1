/*
 * Plain review holder of head image, name, date and text strings.
 */
package com.eldedor.medical.entitys;

// 课程评价
public class CurriculumAppraiseClazz {

	public String headImg;
	public String name, date, text;

}
