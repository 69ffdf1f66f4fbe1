/*
 * Shows a course quiz as one flat list of rows, sends the user's choices for grading, then either
 * opens a reward page or loads the quiz again in review mode. initViews requests the questions
 * with this activity as the callback, and lessonAnswerSuccess turns each question into a header
 * row followed by one row per option. Taps go through checkOption, which checks the tapped option
 * and unchecks the other rows of the same question. The complete button joins the checked letters
 * with complete() and passes them to loadRemark. lessonRemarkSuccess then chooses between the
 * reward page and loadAnalysis, which sets isAnalysis before the next load.
 */
package com.eldedor.medical.lesson.lessondetails.lessonanswer

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eldedor.medical.R
import com.eldedor.medical.Task.net.LoadHttpTask
import com.eldedor.medical.adapter.lesson.LessonAnswerAdapter
import com.eldedor.medical.app.BaseApplication
import com.eldedor.medical.base.BaseActivityKT
import com.eldedor.medical.base.MyBaseAdapterKT
import com.eldedor.medical.entitys.lesson.LessonAnswerClazz
import com.eldedor.medical.entitys.lesson.LessonAnswerEntity
import com.eldedor.medical.entitys.lesson.LessonRemarkClazz
import com.eldedor.medical.interfaces.lesson.LessonAnswerInterface
import com.eldedor.medical.interfaces.lesson.LessonRemarkInterface
import com.eldedor.medical.utils.DataUitl
import com.eldedor.medical.utils.LogHelper
import com.eldedor.medical.utils.ToastUtil
import com.eldedor.medical.webview.ShowNormalWebViewActivity

/**
 * 功能：课程主页问答管理
 */
class LessonAnswerActivity : BaseActivityKT(), LessonAnswerInterface, LessonRemarkInterface {


    /**
     * Created in initViews over mList; it must exist before a load callback reaches
     * notifyDataSetChanged.
     */
    lateinit var answerAdapter: LessonAnswerAdapter
    /**
     * Makes lessonAnswerSuccess build review rows (types 3 and 4) instead of answer rows (type 2)
     * and hide the complete button; only loadAnalysis sets it.
     */
    var isAnalysis = false  //是不是解析

    /**
     * Goes up once per question on every lessonAnswerSuccess call; the check in onClick compares
     * against it.
     */
    var questionCount = 0   //问题数量

    /**
     * Row order for each question: a type 1 header, then its option rows, then in review mode an
     * optional type 4 analysis row.
     */
    var mList = arrayListOf<LessonAnswerEntity>()

    var courseid = ""
    /**
     * Earlier answers read by position, so answerTemp[i] belongs to question i: "A,C" gives A for
     * the first question and C for the second.
     */
    var answerTemp: List<String> = emptyList()  //记录分隔后的答案
    override fun setContentview() {
        setContentView(R.layout.activity_lessonanswer)
        mPageName = "课程问答"
        setBaseTitleInfo2("课程问答")
    }

     lateinit var rv_question: RecyclerView
    val activity_lesson_answer_tv_complete: View get() = findViewById(R.id.activity_lesson_answer_tv_complete)
    override fun initViews() {

        BaseApplication.addTempActivity(this)
        // The Intent must carry courseid, because the survey, grading and analysis requests all
        // use it.
        courseid = intent.getStringExtra("courseid")
        rv_question = findViewById<RecyclerView>(R.id.activity_lesson_answer_rv_question)
        mList = arrayListOf()
        LoadHttpTask.getInstance().loadSurveyList(courseid, this)

        answerAdapter = LessonAnswerAdapter(mContext, mList)
        rv_question.layoutManager = LinearLayoutManager(this)
        rv_question.adapter = answerAdapter

        answerAdapter.setOnitemClickListener(object : MyBaseAdapterKT.OnItemClickListener {
            override fun onClick(view: View, position: Int) {
                checkOption(position)
            }
        })
    }

    /**
     * Rows are matched by question text, not by index, so every option row of the tapped question
     * is visited.
     */
    fun checkOption(position: Int) {
        //具体的那个问题
        val question = mList[position].question

        for (i in 0..mList.size - 1)

        //如果是指定的问题
            if (mList[i].question == question) {
                //存在选定答案的筛选
                if (mList[i].answerOption == mList[position].answerOption) {
                    // Tapping an option that is already checked clears it, which leaves that
                    // question with no choice.
                    mList[i].isCheck = !mList[i].isCheck
                } else {
                    mList[i].isCheck = false
                }

            }

        answerAdapter.notifyDataSetChanged()
    }

    override fun initListeners() {
        setOnClick(activity_lesson_answer_tv_complete)
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.activity_lesson_answer_tv_complete -> {
                // Passes when the joined string is 2*questionCount-1 long, which is one
                // single-letter answer per question. For example, 3 questions give "A,C,B", length
                // 5, and 5-3+1 equals 3. Fewer checked options make the string shorter and show
                // the toast.
                if (complete().length > 0 && complete().length - questionCount + 1 == questionCount) {
                    LogHelper.i("提交答案-->" + complete())
                    loadRemark(complete())
                } else {
                    ToastUtil.showScoreToast("请全部选择完在提交")
                }

            }
        }
    }

    /**
     * Walks the rows in list order, so the letters come out in question order; each checked row
     * adds its answerASCII plus a comma.
     */
    private fun complete(): String {
        var tempStr = ""
        for (i in 0..mList.size - 1) {
            if (mList[i].isCheck) {
                tempStr += mList[i].answerASCII + ","
            }
        }

        // Drops the trailing comma; when nothing is checked the result stays empty.
        if (tempStr.length > 0) {
            tempStr = tempStr.substring(0, tempStr.length - 1)
        }

        LogHelper.i("tempStr->$tempStr")
        return tempStr
    }

    override fun lessonAnswerSuccess(lessonAnswerClazz: LessonAnswerClazz) {

        try {
            // Clears the list before rebuilding, so the review load replaces the rows instead of
            // adding to them.
            mList.clear()
        } catch (e: Exception) {

        }
        val result = lessonAnswerClazz.ret.survey

        if (result != null) {


            if (result.size > 0) {
                if (isAnalysis) {
                    //有答案分隔符
                    if (!lessonAnswerClazz.ret.user_answer.isNullOrEmpty()) {
                        // Filled only when the server sent user_answer; the review rows below
                        // index it for each question.
                        answerTemp = lessonAnswerClazz.ret.user_answer.split(",")
                    }

                    activity_lesson_answer_tv_complete.visibility = View.GONE
                } else {
                    activity_lesson_answer_tv_complete.visibility = View.VISIBLE
                }
                //循环问题
                for (i in 0..lessonAnswerClazz.ret.survey.size - 1) {

                    questionCount++
                    val entity = LessonAnswerEntity()
                    entity.type = 1
                    // Pads to two digits: i=0 gives "01", i=11 gives "12".
                    entity.questionOrder = if (i + 1 < 10) "0" + (i + 1) else "" + (i + 1)

                    if (isAnalysis) {
                        entity.isAnalysis = true
                        entity.questionAnswerTrue = lessonAnswerClazz.ret.survey.get(i).answer
                        entity.analysis = lessonAnswerClazz.ret.survey.get(i).analysis
                        // isTrue is set only when the stored answer equals the standard answer
                        // string exactly.
                        if (answerTemp[i] == lessonAnswerClazz.ret.survey.get(i).answer) {
                            entity.isTrue = true
                        }
                        entity.userAnswer = "" + answerTemp[i]
                    }


                    entity.question = "" + lessonAnswerClazz.ret.survey.get(i).question

                    mList.add(entity)

                    for (j in 0..lessonAnswerClazz.ret.survey.get(i).option.size - 1) {

                        // Option letters count up from A: j=0 gives A, j=3 gives D.
                        val optionLetter = 'A' + j
                        val entity1 = LessonAnswerEntity()
                        entity1.answerASCII = "" + optionLetter
                        entity1.question = "" + lessonAnswerClazz.ret.survey.get(i).question

                        if (isAnalysis) {
                            entity1.type = 3
                            entity1.isAnalysis = true
                            entity1.questionAnswerTrue = lessonAnswerClazz.ret.survey.get(i).answer
                            entity1.analysis = lessonAnswerClazz.ret.survey.get(i).analysis
                            if (answerTemp[i] == lessonAnswerClazz.ret.survey.get(i).answer) {
                                entity1.isTrue = true
                            }
                            entity1.userAnswer = "" + answerTemp[i]
                        } else {
                            entity1.type = 2
                            // Marks the last option row of each question in answer mode.
                            entity1.isLastAnswer = j == lessonAnswerClazz.ret.survey.get(i).option.size - 1
                        }
                        entity1.answerOption = optionLetter.toString() + ".  "+ lessonAnswerClazz.ret.survey.get(i).option.get(j)
                        mList.add(entity1)

                        // After a question's last option, review mode may add one more row.
                        if (j == lessonAnswerClazz.ret.survey.get(i).option.size - 1) {

                            if (isAnalysis) {

                                // The analysis row is added only when the user's answer did not
                                // match the standard answer.
                                if (!entity1.isTrue) {
                                    val entity2 = LessonAnswerEntity()
                                    entity2.answerASCII = "" + optionLetter
                                    entity2.question = "" + lessonAnswerClazz.ret.survey.get(i).question
                                    entity2.isAnalysis = true
                                    entity2.questionAnswerTrue = lessonAnswerClazz.ret.survey.get(i).answer
                                    entity2.analysis = lessonAnswerClazz.ret.survey.get(i).analysis
                                    if (answerTemp[i] == lessonAnswerClazz.ret.survey.get(i).answer) {
                                        entity2.isTrue = true
                                    }
                                    entity2.userAnswer = "" + answerTemp[i]
                                    LogHelper.i("type ==4" + entity2.analysis)
                                    entity2.type = 4
                                    mList.add(entity2)
                                }


                            }
                        }


                    }


                }

                // Refreshes the list once, after every question has been added.
                answerAdapter.notifyDataSetChanged()
            }
        }


    }

    /**
     * 加载解析结果
     */
    private fun loadAnalysis() {
        // Set before the request so the next rebuild uses review rows and hides the complete
        // button.
        isAnalysis = true
        LoadHttpTask.getInstance().loadAnalysis(courseid, this)
    }


    /**
     * 判卷接口
     */
    private fun loadRemark(answers: String) {
        LoadHttpTask.getInstance().loadremark(courseid, answers, this)

    }

    override fun lessonRemarkSuccess(lessonRemarkClazz: LessonRemarkClazz?) {
        // remark_result 1 opens the reward page; any other result, a null body or a null ret falls
        // through to loadAnalysis.
        if(lessonRemarkClazz!=null&&lessonRemarkClazz.ret!=null&&lessonRemarkClazz.ret.remark_result==1){
            //有课程奖励
            val intent = Intent(mContext,ShowNormalWebViewActivity::class.java)
            intent.putExtra("webName","领取奖励")
            // The page address carries courseid and DataUitl.userId.
            intent.putExtra("webUrl","http://api.lesson-host.example/h5/react/index.html#/takePrize/"+courseid+"/"+DataUitl.userId+"/1")
            startActivity(intent);
        }else{
            loadAnalysis()
        }

    }
}
