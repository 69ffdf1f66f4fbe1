/*
 * Wraps a response whose ret lists the user's study cards.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class StudyCardClazz extends BaseJson{

    public List<StudyCardEntity> ret;
}
