package com.eldedor.medical.entitys.lesson

/**
 * 功能： 学习主页 问答管理
 */
class LessonAnswerEntity {
    /**
     * type =1 问题类型的
     * type =2  答案Imteview类型的
     * type = 3 带答案的
     * type = 4 带解析的
     */
    var type = 0
        set(value) {
            field = value
            //1 问题
            //2 答案
            //3 带答案的
            //4 带解析的
        }

    var name = ""

    var question = ""      //问题

    /**
     * Option letter, empty on question rows; the letters of checked rows are what gets submitted.
     */
    var answerASCII = ""     //A B C D...

    var questionOrder = ""  //01/02/03

    var questionAnswerTrue = ""    //标准答案 ABC..

    var answerOption = ""        //A.

    var userAnswer = ""        //用户选择的答案
    var isCheck = false
    var isAnalysis = false
    /**
     * Set on every row of a question when the user's answer equals the standard answer.
     */
    var isTrue = false

    /**
     * 没一个问题 最后一个答案
     */
    var isLastAnswer = false

    var analysis = ""     //答案解析
}
