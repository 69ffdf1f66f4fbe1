/*
 * Certificate response holder: ret carries a boolean status and a DataBean of string fields.
 * DataBean field names begin with capitals, such as Title and Status, unlike the lower-case names
 * used elsewhere, and they must be used exactly as declared.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class CertificateClazz extends BaseJson {

    public RetBean ret;

    public class RetBean {

        /**
         * A boolean, separate from the String Status inside DataBean.
         */
        public boolean status;
        public DataBean data;

        public class DataBean {

            public String uid;
            public String Title;
            public String Head;
            public String IDnegative;
            public String IDpositive;
            public String Qualificationone;
            public String Qualificationtwo;
            public String Registerone;
            public String Registertwo;
            public String Status;
            public String Created;
        }
    }
}
