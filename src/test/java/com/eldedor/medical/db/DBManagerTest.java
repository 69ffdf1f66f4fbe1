package com.eldedor.medical.db;

import com.eldedor.medical.entitys.db.DBUserInfoClazz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The logged-in user as DBManager stores it: one row per userId, read back whole. */
@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
    private final DBManager db = DBManager.getInstance();

    @Before
    public void empty() {
        db.deleteUserInfo();
    }

    private static DBUserInfoClazz user(String id, String name) {
        DBUserInfoClazz user = new DBUserInfoClazz();
        user.setUserId(id);
        user.setName(name);
        user.setHospitalName("协和医院");
        user.setIsPass("1");
        return user;
    }

    @Test
    public void savedUserIsReadBack() {
        assertNull(db.queryUserInfo());
        assertTrue(db.addUserInfo(user("42", "张医生")));

        DBUserInfoClazz read = db.queryUserInfo();
        assertEquals("42", read.getUserId());
        assertEquals("张医生", read.getName());
        assertEquals("协和医院", read.getHospitalName());
        assertEquals("1", read.getIsPass());
    }

    @Test
    public void savingTheSameUserAgainReplacesTheRow() throws Exception {
        db.addUserInfo(user("42", "张医生"));
        db.addUserInfo(user("42", "张主任"));

        assertEquals(1, x.getDb(DBHelper.getInstance().daoConfig).findAll(DBUserInfoClazz.class).size());
        assertEquals("张主任", db.queryUserInfo().getName());
    }

    @Test
    public void updateByFlagChangesOnlyItsColumns() {
        db.addUserInfo(user("42", "张医生"));
        DBUserInfoClazz change = user("42", "李医生");
        change.setIsPass("0");
        db.updateUserInfo(change, 4);

        DBUserInfoClazz read = db.queryUserInfo();
        assertEquals("0", read.getIsPass());
        assertEquals("张医生", read.getName());
    }
}
