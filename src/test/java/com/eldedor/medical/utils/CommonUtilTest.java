package com.eldedor.medical.utils;

import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** CommonUtil's rules that the screens rest on: what counts as empty, and who is logged in. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {
    private final CommonUtil util = CommonUtil.getInstance();

    @Before
    public void noUser() {
        DBManager.getInstance().deleteUserInfo();
        util.clearLoginInfo();
    }

    @Test
    public void blankAndNullTextCountAsEmpty() {
        assertTrue(util.judgeStrIsNull(null));
        assertTrue(util.judgeStrIsNull(""));
        assertTrue(util.judgeStrIsNull("  "));
        assertTrue(util.judgeStrIsNull("null"));
        assertFalse(util.judgeStrIsNull("0"));
    }

    @Test
    public void loginFollowsTheUserSavedInTheDatabase() {
        assertFalse(util.isLogin());

        DBUserInfoClazz user = new DBUserInfoClazz();
        user.setUserId("42");
        user.setMobile("13800000000");
        DBManager.getInstance().addUserInfo(user);
        assertTrue(util.isLogin());
        util.loadUserInfoByDB();
        assertEquals("42", DataUitl.userId);
        assertEquals("13800000000", DataUitl.user_mobile);

        DBManager.getInstance().deleteUserInfo();
        assertFalse(util.isLogin());
    }

    @Test
    public void aSavedUserWithoutIdIsNotLoggedIn() {
        DBManager.getInstance().addUserInfo(new DBUserInfoClazz());
        assertFalse(util.isLogin());
    }
}
