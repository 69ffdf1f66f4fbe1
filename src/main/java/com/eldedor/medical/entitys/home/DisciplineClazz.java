/*
 * Extends BaseJson with ret as a list of DisciplineEntity id and name pairs.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class DisciplineClazz extends BaseJson{


    public List<DisciplineEntity> ret;
}
