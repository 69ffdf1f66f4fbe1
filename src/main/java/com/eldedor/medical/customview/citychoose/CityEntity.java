/*
 * Plain public-field record for one area read from JSON; all three values are strings.
 */
package com.eldedor.medical.customview.citychoose;

/**
 * 一个省/市/区：id，名称，上级id
 */
public class CityEntity {
    public String id;
    public String name;
    public String pid;
}
