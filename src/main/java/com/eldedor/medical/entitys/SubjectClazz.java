/*
 * Response whose ret is a list of SubjectEntity items from the lesson package.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;
import com.eldedor.medical.entitys.lesson.SubjectEntity;

import java.util.List;

/**
 * 见习类
 */
public class SubjectClazz extends BaseJson{

	public List<SubjectEntity> ret;
}
