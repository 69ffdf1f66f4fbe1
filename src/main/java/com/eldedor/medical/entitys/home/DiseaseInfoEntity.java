/*
 * Holds one disease's details as public fields: twenty-one text fields and five string lists, the
 * same set of fields as DiseaseinfoClazz.DataBean, so keeping the two in step means editing both.
 */
package com.eldedor.medical.entitys.home;

import java.util.List;

/**
 * 病种详情Entity
 */

public class DiseaseInfoEntity {


    public String abbr;
    public String cause;
    public String clincalManiFest;
    public String commonMedications;
    public String complication;
    public String diagnosis;
    public String differDiagnosis;
    public String diseaseId;
    public String en;
    public String epidemiology;
    public String hospDeptName;
    public String introduction;
    public String labCheck;
    public String name;
    public String otherCheck;
    public String pathogenesis;
    public String prevention;
    public String prognosis;
    public String treatment;
    public String treatmentCost;
    public String vulnerablePopulation;
    /**
     * List fields stay null, not empty, until assigned, so readers must check before iterating.
     */
    public List<String> alias;
    public List<String> causeDisease;
    public List<String> inspection;
    public List<String> stdDeptDetail;
    public List<String> treatmentMethod;
}
