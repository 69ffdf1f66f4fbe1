/*
 * Row of the dbCity table mapped through xUtils annotations. c_id is the primary key and comes
 * from the data, because autoGen is false.
 */
package com.eldedor.medical.customview.citychoose;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 城市表，按pid查下级
 */
@Table(name = "dbCity")
public class DBCity {
    @Column(name = "c_id", isId = true, autoGen = false)
    public String c_id;

    @Column(name = "name")
    public String name;

    @Column(name = "pid")
    public String pid;
}
