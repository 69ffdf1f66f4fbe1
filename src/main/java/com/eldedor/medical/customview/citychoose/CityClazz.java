/*
 * Top-level holder whose public RECORDS field receives the JSON array of area entries.
 */
package com.eldedor.medical.customview.citychoose;

import java.util.List;

/**
 * assets/city_area.json 的内容：{"RECORDS":[{"id":..,"name":..,"pid":..}]}
 */
public class CityClazz {
    public List<CityEntity> RECORDS;
}
