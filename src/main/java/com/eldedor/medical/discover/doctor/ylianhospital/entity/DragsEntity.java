/*
 * Describes one drug line picked for a prescription; quantity starts at 1 rather than 0.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

/**
 * 药品实体类
 */
public class DragsEntity {
    public String dragName;
    public int drugId;
    public String usage;
    public String guiGe;
    public int quantity=1;
}
