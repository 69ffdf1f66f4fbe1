/*
 * Title entry in which both the id and the name are strings.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

public class YLTitleEntity {
    public String id;//职称ID
    public String name;//职称名称

}
