/*
 * Parses the first step of a withdrawal: ret lists the user's bank cards and a default card, the
 * holder's name and id number, the amount that can be withdrawn, and two flags for the monthly
 * limit and the legal terms.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

//申请提现.调用第一步获取提现界面所有信息接口返回的json
public class WithdrawInfoClazz extends BaseJson{

    public WithdrawInfoRet ret;

    public class WithdrawInfoRet{
        public List<BankCardEntity> cardList;
        public DefaultCard defaultCard;
        public String idcard;//证件号
        public String name;//提现人
        public boolean thismonthDid;//是否提现 false不限制，true限制
        public float withdrawMoney;//可提现金额
        public boolean displayClause;//true显示法律条款 false不显示

        public class DefaultCard{
            public String id;
            public String bankid;//银行卡号基本信息ID
            public String uid;//用户ID
            public String bankname;//开户行
            public String card_no;//银行卡号
        }

    }

}
