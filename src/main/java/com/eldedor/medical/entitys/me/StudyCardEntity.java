/*
 * Holds one study card as two strings, cardno and pass.
 */
package com.eldedor.medical.entitys.me;

public class StudyCardEntity {

    public String cardno;
    public String pass;

}
