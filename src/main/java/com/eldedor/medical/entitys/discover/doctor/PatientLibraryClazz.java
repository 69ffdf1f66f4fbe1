/*
 * Holds a ret list whose elements are CityEntity from the city chooser package.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.BaseJson;
import com.eldedor.medical.customview.citychoose.CityEntity;

import java.util.List;

public class PatientLibraryClazz extends BaseJson{

   public List<CityEntity> ret;
}
