/*
 * A process-wide singleton that wraps xUtils database access for the app's local cache. It covers
 * search histories, the signed-in user's profile, cached home, information and lesson text keyed
 * by mode or subject, a city table, department and title lists, and third-party login tokens. Each
 * method opens the database through x.getDb with the shared DBHelper daoConfig, so all calls go to
 * the same database. Most methods catch their own exceptions and report failure as false, null or
 * an empty string, so callers must check return values. The title and department loaders run on an
 * xUtils background task and clear their table before re-inserting.
 */
package com.eldedor.medical.db;

import com.eldedor.medical.customview.citychoose.CityClazz;
import com.eldedor.medical.customview.citychoose.DBCity;
import com.eldedor.medical.entitys.db.DBDepartments;
import com.eldedor.medical.entitys.db.DBHomeClazz;
import com.eldedor.medical.entitys.db.DBHomePageSearchClazz;
import com.eldedor.medical.entitys.db.DBInformationClazz;
import com.eldedor.medical.entitys.db.DBLessonClazz;
import com.eldedor.medical.entitys.db.DBMeetingSearchClazz;
import com.eldedor.medical.entitys.db.DBTitle;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.entitys.db.DBWeiYiLogin;
import com.eldedor.medical.entitys.me.OfficesClazz;
import com.eldedor.medical.entitys.me.ZhiChengClazz;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DBManager {
    /**
     * The single lazily created instance; it holds no other state, since each method fetches the
     * DbManager anew from x.getDb.
     */
    private static DBManager intance;

    private DBManager() {
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build separate
     * instances.
     */
    public static synchronized DBManager getInstance() {
        if (intance == null) {
            intance = new DBManager();
        }
        return intance;
    }

    /**
     * saveOrUpdate inserts the record or updates the row with the same primary key; true means
     * only that no exception was thrown.
     */
    public boolean addHomePageSearchHistory(DBHomePageSearchClazz searchRecord) {
        boolean flag = false;
        try {
            x.getDb(DBHelper.getInstance().daoConfig).saveOrUpdate(searchRecord);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Returns whatever findAll gives, or null when the query throws, so callers must handle a null
     * list.
     */
    public List<DBHomePageSearchClazz> queryHomePageSearchHistory() {
        List<DBHomePageSearchClazz> clazzList = null;
        try {
            clazzList = x.getDb(DBHelper.getInstance().daoConfig).findAll(DBHomePageSearchClazz.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazzList;
    }

    /**
     * delete with only a class and no where clause removes every row of the home-page search
     * table; only DbException is caught here.
     */
    public boolean deleteAllsearchHistory() {
        boolean flag = false;
        try {
            x.getDb(DBHelper.getInstance().daoConfig).delete(DBHomePageSearchClazz.class);
            flag = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * Same save pattern as addHomePageSearchHistory, applied to the meeting search table.
     */
    public boolean addMeetingSearch(DBMeetingSearchClazz searchRecord) {
        boolean flag = false;
        try {
            x.getDb(DBHelper.getInstance().daoConfig).saveOrUpdate(searchRecord);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public List<DBMeetingSearchClazz> queryMeetingSearchHistory() {
        List<DBMeetingSearchClazz> clazzList = null;
        try {
            clazzList = x.getDb(DBHelper.getInstance().daoConfig).findAll(DBMeetingSearchClazz.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazzList;
    }

    /**
     * Clears only the meeting search table; home-page history is left untouched.
     */
    public boolean deleteAllsearchMeetingHistory() {
        boolean flag = false;
        try {
            x.getDb(DBHelper.getInstance().daoConfig).delete(DBMeetingSearchClazz.class);
            flag = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return flag;
    }


    //---------------------------------------用户信息-----------------------------------------------------------------------

    public boolean addUserInfo(DBUserInfoClazz userInfo) {
        boolean flag = false;
        try {
            // replace writes a SQL REPLACE, so a row clashing on the same key is dropped and the
            // new one written; failure is logged but its stack trace is not printed.
            x.getDb(DBHelper.getInstance().daoConfig).replace(userInfo);
            LogHelper.i("保存用户信息成功");
            flag = true;
        } catch (Exception e) {
            LogHelper.i("保存用户信息失败");
        }
        return flag;
    }


    /**
     * flag picks which columns are written for the row whose userId matches: 1 writes pic only; 2
     * writes name plus hospital, keShi and zhiCheng names with their IDs; 3 writes the same set as
     * 2 without name; 4 writes isPass only. Any other flag writes nothing yet still returns true,
     * and a userId with no row also returns true with nothing changed.
     */
    public boolean updateUserInfo(DBUserInfoClazz userInfo, int flag) {
        try {
            switch (flag) {
                case 1:
                    x.getDb(DBHelper.getInstance().daoConfig).update(DBUserInfoClazz.class, WhereBuilder.b("userId", "=", userInfo.getUserId()),
                            new KeyValue("pic", userInfo.getPic()));
                    break;

                case 2:
                    x.getDb(DBHelper.getInstance().daoConfig).update(DBUserInfoClazz.class, WhereBuilder.b("userId", "=", userInfo.getUserId()),
                            new KeyValue("name", userInfo.getName()),
                            new KeyValue("hospitalName", userInfo.getHospitalName()),
                            new KeyValue("hospitalNameID", userInfo.getHospitalNameID()),
                            new KeyValue("keShiName", userInfo.getKeShiName()),
                            new KeyValue("keShiNameID", userInfo.getKeShiNameID()),
                            new KeyValue("zhiChengName", userInfo.getZhiChengName()),
                            new KeyValue("zhiChengNameID", userInfo.getZhiChengNameID())
                    );
                    break;

                case 3:
                    x.getDb(DBHelper.getInstance().daoConfig).update(DBUserInfoClazz.class, WhereBuilder.b("userId", "=", userInfo.getUserId()),
                            new KeyValue("hospitalName", userInfo.getHospitalName()),
                            new KeyValue("hospitalNameID", userInfo.getHospitalNameID()),
                            new KeyValue("keShiName", userInfo.getKeShiName()),
                            new KeyValue("keShiNameID", userInfo.getKeShiNameID()),
                            new KeyValue("zhiChengName", userInfo.getZhiChengName()),
                            new KeyValue("zhiChengNameID", userInfo.getZhiChengNameID())
                    );
                    break;

                case 4:
                    x.getDb(DBHelper.getInstance().daoConfig).update(DBUserInfoClazz.class, WhereBuilder.b("userId", "=", userInfo.getUserId()),
                            new KeyValue("isPass", userInfo.getIsPass())
                    );
                    break;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.i("修改用户信息报错");
            return false;
        }
    }


    /**
     * Reads every row and returns the first, treating the table as holding one user; null when the
     * list is reported empty or the query fails.
     */
    public DBUserInfoClazz queryUserInfo() {
        DBUserInfoClazz userInfo = null;
        try {
            List<DBUserInfoClazz> clazzList = x.getDb(DBHelper.getInstance().daoConfig).selector
                    (DBUserInfoClazz.class).findAll();
            if (!CommonUtil.getInstance().judgeListIsNull(clazzList)) {
                userInfo = clazzList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    /**
     * Removes all user rows, so queryUserInfo returns null until addUserInfo runs again.
     */
    public boolean deleteUserInfo() {
        boolean flag = false;
        try {
            x.getDb(DBHelper.getInstance().daoConfig).delete(DBUserInfoClazz.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //------------------------------------------------首页----------------------------------------------------------------

    public boolean addHomeData(String data, String type) {
        //先删除数据，保证数据库只有一条数据
        boolean delFlag = deleteHomeData(type);
        // The delete result is only logged; the save below runs even if the delete failed.
        LogHelper.i("删除结果：" + delFlag + ":type:" + type);
        boolean flag = false;
        // Deleting first matters because queryHomeData reads only the first row for a type;
        // without it an older row for the same type could be returned instead of this one.
        DBHomeClazz dbHomeClazz = new DBHomeClazz();
        dbHomeClazz.setMode_num(type);
        dbHomeClazz.setText(data);
        try {
            x.getDb(DBHelper.getInstance().daoConfig).saveOrUpdate(dbHomeClazz);
            flag = true;
            LogHelper.i("插入结果：" + flag + ":type:" + type);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.i("插入失败:type:" + type);
        }
        return flag;
    }

    /**
     * Returns the text of the first row whose mode_num equals type, or an empty string when
     * nothing matches or the query fails, so callers cannot tell those two cases apart.
     */
    public String queryHomeData(String type) {
        String data = "";
        try {
            List<DBHomeClazz> clazzList = x.getDb(DBHelper.getInstance().daoConfig).selector
                    (DBHomeClazz.class).where(WhereBuilder.b().and("mode_num", "=", type)).findAll();
            if (!CommonUtil.getInstance().judgeListIsNull(clazzList)) {
                data = clazzList.get(0).getText();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.i("查询首页数据报错");
        }
        return data;
    }

    /**
     * Deletes all rows for one type; true means no exception was thrown, not that a row existed.
     */
    public boolean deleteHomeData(String type) {
        boolean flag = false;
        try {
            x.getDb(DBHelper.getInstance().daoConfig).delete(DBHomeClazz.class, WhereBuilder.b("mode_num", "=", type));
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //-------------------------------------资讯数据-----------------------------------------------------------------
    public boolean saveInformationData(String mode_num, String text) {
        boolean flag = false;
        // saveOrUpdate chooses between insert and update from the entity's primary key, so what
        // happens to an existing mode_num row depends on how DBInformationClazz maps its key.
        String queryDataString = queryInformationData(mode_num);
        DBInformationClazz clazz = new DBInformationClazz();
        clazz.setMode_num(mode_num);
        clazz.setText(text);
        if (!UIUtils.judgeStrIsNull(queryDataString)) {
            try {
                x.getDb(DBHelper.getInstance().daoConfig).saveOrUpdate(clazz);
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.i("更新保存资讯数据报错");
            }
        } else {
            try {
                x.getDb(DBHelper.getInstance().daoConfig).saveOrUpdate(clazz);
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.i("保存资讯数据报错");
            }
        }
        return flag;
    }

    /**
     * First matching row only, with an empty string on a miss or on error, in the same pattern as
     * queryHomeData.
     */
    public String queryInformationData(String mode_num) {
        String data = "";
        try {
            List<DBInformationClazz> clazzList = x.getDb(DBHelper.getInstance().daoConfig).selector
                    (DBInformationClazz.class).where(WhereBuilder.b().and("mode_num", "=", mode_num)).findAll();
            if (!CommonUtil.getInstance().judgeListIsNull(clazzList)) {
                data = clazzList.get(0).getText();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.i("查询资讯数据报错");
        }
        return data;
    }

    //-------------------------------------课程数据-----------------------------------------------------------------
    public String queryLessonData(String subjectId) {
        // Returns cached lesson text for subject_id, first match only; saveLessonData uses this
        // result to choose between insert and update.
        String data = "";
        try {
            List<DBLessonClazz> clazzList = x.getDb(DBHelper.getInstance().daoConfig).selector
                    (DBLessonClazz.class).where(WhereBuilder.b().and("subject_id", "=", subjectId)).findAll();
            if (!CommonUtil.getInstance().judgeListIsNull(clazzList)) {
                data = clazzList.get(0).getText();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.i("查询课程数据报错");
        }
        return data;
    }

    public boolean saveLessonData(String subjectId, String text) {
        boolean flag = false;
        String queryDataString = queryLessonData(subjectId);
        DBLessonClazz clazz = new DBLessonClazz();
        clazz.setSubject_id(subjectId);
        clazz.setText(text);
        // No stored text means a fresh save; otherwise only the text column of rows with this
        // subject_id is rewritten. For example, a second save for subject "7" updates the existing
        // row instead of adding one, but if the stored text is itself empty the next save takes
        // the insert path again.
        if (UIUtils.judgeStrIsNull(queryDataString)) {
            try {
                x.getDb(DBHelper.getInstance().daoConfig).saveOrUpdate(clazz);
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.i("保存课程数据报错");
            }
        } else {
            try {
                x.getDb(DBHelper.getInstance().daoConfig).update(DBLessonClazz.class, WhereBuilder.b("subject_id", "=", subjectId),
                        new KeyValue("text", clazz.getText()));
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.i("更新保存课程数据报错");
            }
        }
        return flag;
    }

    //********************************************城市class表操作*****************************************************

    /**
     * 添加个城市
     *
     * @param cityClazz
     */
    public void addCitys(CityClazz cityClazz) {
        // Each RECORDS entry is copied into a DBCity, with id becoming c_id and name and pid kept,
        // then saved one at a time. An exception ends the loop, so records before it stay saved
        // and the rest are skipped. A null or empty RECORDS list saves nothing.
        try {
            if (!CommonUtil.getInstance().judgeListIsNull(cityClazz.RECORDS)) {
                for (int i = 0; i < cityClazz.RECORDS.size(); i++) {
                    DBCity dbc = new DBCity();
                    dbc.c_id = cityClazz.RECORDS.get(i).id;
                    dbc.name = cityClazz.RECORDS.get(i).name;
                    dbc.pid = cityClazz.RECORDS.get(i).pid;

                    LogHelper.i("c_id:" + dbc.c_id);
                    LogHelper.i("name:" + dbc.name);
                    LogHelper.i("pid:" + dbc.pid);

                    x.getDb(DBHelper.getInstance().daoConfig).saveOrUpdate(dbc);
                    // Logs the loop index as progress for each saved city.
                    LogHelper.i("" + i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.i("save city error" + e.getMessage());
        }

    }

    /**
     * 根据pid查询城市
     */
    public List<DBCity> selectCityData(String pid) {
        // Returns null when judgeStrIsNull rejects pid, and also when the query fails; otherwise
        // the list holds the cities whose pid column equals the argument.
        List<DBCity> clazzList = null;
        try {
            if (!CommonUtil.getInstance().judgeStrIsNull(pid)) {
                clazzList = x.getDb(DBHelper.getInstance().daoConfig).selector
                        (DBCity.class).where(WhereBuilder.b().and("pid", "=", pid)).findAll();
            }
        } catch (Exception e) {
            LogHelper.i("select city error");
        }
        return clazzList;
    }


    //********************************************科室、职称class表操作*****************************************************

    /**
     * 添加职称表
     */
    public void addTitle(final OfficesClazz officesClazz) {
        // The work runs on an xUtils background task, so this method returns before the table is
        // rebuilt; a read of getAllDepartmentsOrTitle(2) straight after may still see the old rows
        // or an empty table.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                // Clearing first makes the new list replace the old one rather than merge with it;
                // this call catches its own errors, so the inserts proceed even if the delete
                // failed.
                deleteDepartmentsOrTitle(2);

                try {
                    // A failure on any entry, including a null ret list, ends the loop and leaves
                    // the title table partly filled.
                    for (int i = 0; i < officesClazz.ret.size(); i++) {
                        LogHelper.i("OfficesClazz:" + officesClazz.ret.get(i).name);
                        DBTitle dbTitle = new DBTitle();
                        dbTitle.setTitleId(officesClazz.ret.get(i).id);
                        dbTitle.setTitleName(officesClazz.ret.get(i).name);
                        dbTitle.setTitleRemark(officesClazz.ret.get(i).remark);
                        x.getDb(DBHelper.getInstance().daoConfig).saveOrUpdate(dbTitle);
                    }
                } catch (Exception e) {
                    LogHelper.i("add departments is error");
                }
            }
        });
    }

    /**
     * 添加科室
     */
    public void addDepartments(final ZhiChengClazz zhiChengClazz) {
        // Background rebuild of the department table from the ZhiChengClazz argument, in the same
        // pattern as addTitle, with flag 1 clearing the old rows.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                try {
                    // Here the clear runs inside the try, though deleteDepartmentsOrTitle reports
                    // failure by return value rather than by throwing.
                    deleteDepartmentsOrTitle(1);

                    for (int i = 0; i < zhiChengClazz.ret.size(); i++) {
                        LogHelper.i("ZhiChengClazz:" + zhiChengClazz.ret.get(i).name);

                        DBDepartments departments = new DBDepartments();
                        departments.setDepartmentId(zhiChengClazz.ret.get(i).id);
                        departments.setDepartmentName(zhiChengClazz.ret.get(i).name);
                        departments.setDepartmentRemark(zhiChengClazz.ret.get(i).remark);
                        x.getDb(DBHelper.getInstance().daoConfig).saveOrUpdate(departments);
                    }
                } catch (Exception e) {
                    LogHelper.i("add Title is error");
                }
            }
        });
    }

    /**
     * 删除相关数据
     * flag=1  科室
     * flag=2  职称
     * flag = 3 微医数据
     */
    public boolean deleteDepartmentsOrTitle(int flag) {
        // Any flag other than 1, 2 or 3 deletes nothing but still returns true.
        try {
            if (1 == flag) {
                x.getDb(DBHelper.getInstance().daoConfig).delete(DBDepartments.class);
            } else if (2 == flag) {
                x.getDb(DBHelper.getInstance().daoConfig).delete(DBTitle.class);
            } else if (3 == flag) {
                x.getDb(DBHelper.getInstance().daoConfig).delete(DBWeiYiLogin.class);
                LogHelper.i("删除微医数据成功");
            }
            return true;
        } catch (Exception e) {
            LogHelper.i("deleteDepartmentsOrTitle  is error");
        }
        return false;
    }

    //flag=1 科室   2：职称
    public List<HashMap<String, String>> getAllDepartmentsOrTitle(int flag) {
        // For flag 1 or 2, each row becomes a map with keys "id" and "name"; for example, two
        // title rows give a list of two maps. An empty table, any other flag or an error returns
        // null rather than an empty list.
        List<HashMap<String, String>> list = new ArrayList<>();
        try {
            if (flag == 1) {    //科室
                List<DBDepartments> departmentsList = x.getDb(DBHelper.getInstance().daoConfig).findAll(DBDepartments.class);
                if (!CommonUtil.getInstance().judgeListIsNull(departmentsList)) {
                    for (int i = 0; i < departmentsList.size(); i++) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", departmentsList.get(i).getDepartmentId());
                        map.put("name", departmentsList.get(i).getDepartmentName());
                        list.add(map);
                    }
                    return list;
                } else {
                    return null;
                }
            } else if (flag == 2) {
                List<DBTitle> dbTitleList = x.getDb(DBHelper.getInstance().daoConfig).findAll(DBTitle.class);
                if (!CommonUtil.getInstance().judgeListIsNull(dbTitleList)) {
                    for (int i = 0; i < dbTitleList.size(); i++) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", dbTitleList.get(i).getTitleId());
                        map.put("name", dbTitleList.get(i).getTitleName());
                        list.add(map);
                    }
                    return list;
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            LogHelper.i("slect Departments or Title is error");
        }
        return null;
    }


    //---------------------------------微医数据------------------------------------------------------------------------------------
    public DBWeiYiLogin getCurrentLoginedUserInfo(String userId) {
        // Reads the rows for userId and takes the one at the end of the result list. As a side
        // effect it copies that row's token, id and refresh token into static DataUitl fields,
        // which other code then reads.
        DBWeiYiLogin dbWeiYiLogin = null;
        try {
            List<DBWeiYiLogin> clazzList = x.getDb(DBHelper.getInstance().daoConfig).selector
                    (DBWeiYiLogin.class).where(WhereBuilder.b().and("userId", "=", userId)).findAll();
            if (!CommonUtil.getInstance().judgeListIsNull(clazzList)) {
                try {
                    // The last element is used, so when several rows share a userId only the final
                    // one in query order counts.
                    DataUitl.weiyiToken = clazzList.get(clazzList.size() - 1).getWeiYitoken();
                    DataUitl.weiyiUid = clazzList.get(clazzList.size() - 1).getWeiYiId();
                    DataUitl.weiyiRefreshToken = clazzList.get(clazzList.size() - 1).getRefreshToken();
                    LogHelper.i("数据库 id:" + clazzList.get(clazzList.size() - 1).getWeiYiId());
                    LogHelper.i("数据库 size:" + clazzList.size());

                    LogHelper.i("数据库 查询微医用户数据 " + DataUitl.weiyiUid);
                    // Returns inside the inner try; if reading the row throws, the method falls
                    // through and returns null.
                    return clazzList.get(clazzList.size() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no rows, the token and uid fields are cleared, but weiyiRefreshToken keeps
                // its previous value.
                DataUitl.weiyiToken = "";
                DataUitl.weiyiUid = "";
                LogHelper.i("查询微医用户数据 报错 false");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.i("查查询微医用户数据 报错");
        }
        return dbWeiYiLogin;
    }


    public boolean saveOrUpdateCurrentLoginedUserInfo(DBWeiYiLogin dbWeiYiLogin) {
        try {
            LogHelper.i("userId:" + dbWeiYiLogin.getUserId());
            LogHelper.i("保存微医id:" + dbWeiYiLogin.getWeiYiId());

            // replace overwrites a row clashing on its key, so saving the same login twice keeps
            // one row. Only DbException is caught here.
            x.getDb(DBHelper.getInstance().daoConfig).replace(dbWeiYiLogin);
            LogHelper.i("保存成功");
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            LogHelper.i("保存失败");
        }
        return false;
    }

    public boolean updateWeiYiLoginInfo(String userId, String accessToken, String refreshToken) {
        try {
            LogHelper.i("userId::" + userId);


            // A column is written only when its token is non-blank: access alone when refresh is
            // blank, refresh alone when access is blank. When both are set, or both are blank, the
            // else branch writes both, so two blank values overwrite both stored tokens. For
            // example, ("u1", "abc", "") updates accessToken only.
            if (!CommonUtil.getInstance().judgeStrIsNull(accessToken) && CommonUtil.getInstance().judgeStrIsNull(refreshToken)) {
                x.getDb(DBHelper.getInstance().daoConfig).update(DBWeiYiLogin.class, WhereBuilder.b("userId", "=", userId),
                        new KeyValue("accessToken", accessToken));

            } else if (CommonUtil.getInstance().judgeStrIsNull(accessToken) && !CommonUtil.getInstance().judgeStrIsNull(refreshToken)) {
                x.getDb(DBHelper.getInstance().daoConfig).update(DBWeiYiLogin.class, WhereBuilder.b("userId", "=", userId),
                        new KeyValue("refreshToken", refreshToken));
            } else {
                x.getDb(DBHelper.getInstance().daoConfig).update(DBWeiYiLogin.class, WhereBuilder.b("userId", "=", userId),
                        new KeyValue("accessToken", accessToken),
                        new KeyValue("refreshToken", refreshToken));
            }
            // True means no DbException was thrown; a userId with no matching row updates nothing
            // and still returns true.
            return true;

        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }


}
