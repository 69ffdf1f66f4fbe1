/*
 * Extends BaseWYJson rather than BaseJson and carries one page of disease records, with paging
 * counters at top level and the records in data. Each DataBean repeats every field of
 * DiseaseInfoEntity, so a field added to one shape has to be added to the other as well.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseWYJson;

import java.util.List;

/**
 * 病种列表Clazz
 */

public class DiseaseinfoClazz extends BaseWYJson{


    /**
     * hasNextPage is an int, not a boolean, so it cannot be used directly as a condition; all four
     * counters read 0 when unset.
     */
    public int hasNextPage;
    public int pageNo;
    public int pageSize;
    public int totalCount;
    public List<DataBean> data;

    public class DataBean {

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
        public List<String> alias;
        public List<String> causeDisease;
        public List<String> inspection;
        public List<String> stdDeptDetail;
        public List<String> treatmentMethod;
    }
}
