package com.eldedor.medical.discover.doctor.ylianhospital.entity;

/**
 * One selectable entry that holds only its name.
 */
public class YLChooseDivisonEntity {
    public String name;//二级分类
}
