/*
 * Builds one shared xUtils configuration for the "amed.db" database, and getInstance hands out the
 * single helper that holds it. When the stored version is older, its upgrade callback adds three
 * columns to the user-info table. Its open callback turns on write-ahead logging.
 */
package com.eldedor.medical.db;

import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.utils.LogHelper;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

public class DBHelper {

    /**
     * 数据库名字和版本号
     */
    private static final String DB_NAME = "amed.db";
    /**
     * Raising this number makes xUtils call onUpgrade with the old and new versions when an
     * existing database file is opened.
     */
    private static final int DB_VERSION = 6;


    private static DBHelper intance;

    DbManager.DaoConfig daoConfig = null;

    private DBHelper() {
        this.oncreatTable();
    }

    /**
     * Synchronized so two threads calling at once cannot each build a helper.
     */
    public static synchronized DBHelper getInstance() {
        if (intance == null)
            intance = new DBHelper();

        return intance;
    }

    private void oncreatTable() {
        daoConfig = new DbManager.DaoConfig().setDbName(DB_NAME).setDbVersion(DB_VERSION)
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        LogUtil.e("数据库版本更新了！" + oldVersion + newVersion);
                        // With old version 5 and new version 6, all three columns are tried. An
                        // equal or lower version adds nothing.
                        if (newVersion > oldVersion) {
                            // Each column has its own try, so a column that already exists does
                            // not stop the later columns from being added. The exception is only logged.
                            for (String column : new String[]{"isPass", "shangChang", "jianjie"}) {
                                try {
                                    db.addColumn(DBUserInfoClazz.class, column);
                                    LogHelper.i("添加认证列 成功");
                                } catch (DbException e) {
                                    e.printStackTrace();
                                    LogHelper.i("添加认证列 失败");
                                }
                            }
                        }
                    }
                }).setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                });
    }


}
