/*
 * One feedback record pairing a question and answer with their times.
 */
package com.eldedor.medical.entitys.me;

public class SuggestionClazz {

    public int id;
    public String question;
    public String answer;
    public String questiontime;
    public String answertime;
}
