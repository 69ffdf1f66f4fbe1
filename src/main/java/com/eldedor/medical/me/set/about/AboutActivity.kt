/*
 * Static about page that shows the app version and a fixed formatted description. setContentview
 * sets the layout and title, and initViews fills both TextViews from that layout, so initViews
 * depends on the layout already being set. Nothing on the page is clickable, so initListeners
 * registers nothing.
 */
package com.eldedor.medical.me.set.about

import android.text.Html
import android.widget.TextView
import com.eldedor.medical.R
import com.eldedor.medical.base.BaseActivityKT
import com.eldedor.medical.utils.OtherUtil

class AboutActivity : BaseActivityKT() {

    /**
     * Sets the screen title; unlike SetActivity, this page does not assign mPageName.
     */
    override fun setContentview() {
        setContentView(R.layout.activity_about)
        setBaseTitleInfo("关于")
    }

    /**
     * Both text views are filled once here; nothing updates them later.
     */
    override fun initViews() {

        // The views are typed as nullable and used through safe calls, so if the layout lacks an
        // id, that setText is skipped instead of throwing.
        var activity_about_version_code:TextView ?=findViewById(R.id.activity_about_version_code)
        var activity_about_textView_describe:TextView ?=findViewById(R.id.activity_about_textView_describe)

        // Prefixes the version text with "V " and a space, so a version of 1.2.0 is shown as "V
        // 1.2.0".
        activity_about_version_code?.setText("V " + OtherUtil.getVersion(mContext))
        // Html.fromHtml supports only a small set of tags and ignores most of this inline CSS.
        // Widths, margins, text-indent and font sizes are not applied in the TextView, so the
        // &nbsp; runs and <br/> tags carry the visible indent and line breaks.
        activity_about_textView_describe?.setText(Html.fromHtml("<!DOCTYPE html>"+
                "<html lang=\"en\">"+
            "<head>"+
            "    <meta charset=\"UTF-8\">"+
            "    <meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\">"+
        "</head>"+
        "<body style=\"width: 100%;\">"+
        "   <div style=\"width:100%;font-size:14px;letter-spacing:1px;line-height:24px;margin:0;padding:0;\">"+
            "            <p style=\"width:100%;margin:0;padding:0;font-weight:900;font-size:16px;\">康知（www.kangzhi.example）的愿景：</p>"+
                        "      <p style=\"width:100%;margin:10px 0 0 0;padding:0;text-indent:28px;\">"+
                              "         科学无国界，名医若比邻。康知是为临床医生量身打造的在线学习和交流的国际医学培训平台，汇聚了国内外顶尖医疗机构和学术领军人物，共同分享前沿治疗理念，提高临床诊疗水平，寻求最佳临床解决方案。" +
                        "      </p>"+
            "      <p style=\"width:100%;margin:10px 0 0 0;padding:0;font-weight:900;font-size:16px;\">康知的特色：</p>"+
            "      <p style=\"width:100%;margin:10px 0 0 0;padding:0;text-indent:28px;\">"+
            "         <span style=\"font-weight:900;\">1、专业培训课程：</span>阅览/收藏肿瘤、心血管、眼科、消化、内分泌等领域权威国内、国际专家团成员分享的手术视频、精彩课件、学术著作和病例分享等前沿学术成果；"+
            "      </p>"+
            "      <p style=\"width:100%;margin:10px 0 0 0;padding:0;text-indent:28px;\">"+
            "         <span style=\"font-weight:900;\">2、前沿会议动态：</span>会前预告，实时播报，热点解析，专家访谈，学术进展一览无余；"+
            "      </p>"+
            "      <p style=\"width:100%;margin:10px 0 0 0;padding:0;text-indent:28px;\">"+
            "         <span style=\"font-weight:900;\">3、权威治疗指南：</span>汇集全球各领域权威机构发布的最新疾病防治指南或共识，再无需到处查阅；"+
            "      </p>"+
            "      <p style=\"width:100%;margin:10px 0 0 0;padding:0;text-indent:28px;\">"+
            "         <span style=\"font-weight:900;\">4、顶级医学期刊与投稿：</span>紧跟国际期刊论文发表现状，了解顶级国际期刊发表技巧，独家中文版在线阅读并下载，共同与著名期刊编辑相约康知"+
            "      </p>"+
            "      <p style=\"width:100%;margin:10px 0 0 0;padding:0;text-indent:28px;\">"+
            "         <span style=\"font-weight:900;\">5、专业康知助手：</span>随时为您提供个性化延展服务。我们正在不断探索、优化产品中相关内容，如果您对我们有任何建议或意见，或者有医学内容资料愿意分享或推荐，希望您通过 发给我们，康知会努力把产品做的更好。我们期待在学术和学业上与您一起成长。"+
            "      </p>"+
            "      <p style=\"width:100%;margin:10px 0 0 0;padding:0;text-indent:28px;\">"+
            "         <span style=\"font-weight:900;\">6、联系我们：</span><br/> <span>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;客服邮箱：service@kangzhi.example <br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;客服电话：010-00000000</span>"+
        "      </p>"+
            "   </div>"+
    "</body>"+
    "</html>"))
    }

    /**
     * Left empty because the page has no interactive views.
     */
    override fun initListeners() {

    }
}
