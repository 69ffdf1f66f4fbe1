/*
 * Paged account record list: ret holds curPage and maxPage as ints, a boolean count and that
 * page's AccountDetailsEntity items.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class AccountDetailClazz extends BaseJson{

    public AccountDetailRet ret;

    public class AccountDetailRet {

        public int curPage;
        public int maxPage;
        public boolean count;
        public List<AccountDetailsEntity> pageList;
    }
}
