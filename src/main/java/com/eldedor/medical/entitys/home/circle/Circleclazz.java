package com.eldedor.medical.entitys.home.circle;

import com.google.gson.annotations.SerializedName;
import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * Response holding two CircleEntity lists plus a single "if" value.
 */
public class Circleclazz extends BaseJson {

    public RetBean ret;

    public class RetBean {
        // "if" is a Java keyword, so the JSON key is mapped explicitly
        @SerializedName("if")
        public String ifX;
        /**
         * Same element type as circle below, so code written for one list's items works for the
         * other's.
         */
        public List<CircleEntity> hot;
        public List<CircleEntity> circle;
    }
}
