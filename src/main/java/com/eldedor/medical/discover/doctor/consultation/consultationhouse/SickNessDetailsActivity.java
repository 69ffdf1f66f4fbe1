/*
 * Displays one case record fetched by caseId. initView starts the load and attaches two 4-column
 * picture grids. SicknessCaseSuccess later fills the text views and both picture sections. Each
 * section keeps two lists in step: PictureEntity items for its ShowPictureAdapter, and plain URL
 * strings. A tap sends the URL list and the tapped position to BrowsePictureActivity, so the two
 * lists must stay in the same order.
 */
package com.eldedor.medical.discover.doctor.consultation.consultationhouse;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.ShowPictureAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.common.PictureEntity;
import com.eldedor.medical.entitys.discover.doctor.SicknessCaseClazz;
import com.eldedor.medical.interfaces.discover.doctor.ISicknessCaseInterface;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SickNessDetailsActivity extends BaseActivity implements ISicknessCaseInterface {

    @ViewInject(R.id.activity_sickNessDetails_linearHuayanbaogao)
    LinearLayout linearHuayanbaogao;

    @ViewInject(R.id.activity_sickNessDetails_linearYinxiangziliao)
    LinearLayout linearYinxiangziliao;

    @ViewInject(R.id.activity_sickNessDetails_recycleView1)
    public RecyclerView recycleView1;

    @ViewInject(R.id.activity_sickNessDetails_recycleView2)
    public RecyclerView recycleView2;

    @ViewInject(R.id.activity_sickNessDetails_infos)
    public TextView textViewinfos;//姓名(性别 年龄)

    @ViewInject(R.id.activity_sickNessDetails_textViewTime)
    public TextView textViewTime;

    @ViewInject(R.id.activity_sickNessDetails_textViewdangqianzhenduan)
    public TextView textViewdangqianzhenduan;//当前诊断

    @ViewInject(R.id.activity_sickNessDetails_textViewhuizhenmudi)
    public TextView textViewhuizhenmudi;//会诊目地

    @ViewInject(R.id.activity_sickNessDetails_textViewbinglixiangqing)
    public TextView textViewbinglixiangqing;//病例详情

    /**
     * pictureAdapter1 shows pic and pictureAdapter2 shows pic_influence. The click listeners in
     * initListeners need both, so initView must create them first.
     */
    private ShowPictureAdapter pictureAdapter1, pictureAdapter2;

    private String caseId = "";

    /**
     * These same list instances are given to the adapters. SicknessCaseSuccess adds to them in
     * place and then calls notifyDataSetChanged rather than setting new adapters.
     */
    private List<PictureEntity> pic = new ArrayList<>(), pic_influence = new ArrayList<>();

    /**
     * These hold the URL strings matching pic and pic_influence, index for index. Grid position 2,
     * for example, opens arrayList1.get(2) in the browser.
     */
    private ArrayList<String> arrayList1 = new ArrayList<String>(), arrayList2 = new ArrayList<String>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_sickness_details);

        mPageName = "医生问诊室-病历详情";

        setLeftTitleImg(R.mipmap.icon_naviback_white);

        setTitleText("病历详情");

        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));

    }

    @Override
    public void initView() {
        super.initView();

        // Taken from the "caseId" extra and logged before use.
        caseId = getIntent().getStringExtra("caseId");

        LogHelper.i("caseId:" + caseId);

        // The request is skipped when judgeStrIsNull reports caseId as empty. The text views and
        // grids then keep their layout defaults.
        if (!CommonUtil.getInstance().judgeStrIsNull(caseId)) {
            LoadHttpTask.getInstance().loaSicknessCase(false, caseId, this, this);
        }

        pictureAdapter1 = new ShowPictureAdapter(this, pic, R.layout.item_show_picture);
        pictureAdapter2 = new ShowPictureAdapter(this, pic_influence, R.layout.item_show_picture);

        // Four columns per row, so five pictures fill one full row plus one picture in a second
        // row.
        recycleView1.setLayoutManager(new GridLayoutManager(this, 4));
        recycleView1.setAdapter(pictureAdapter1);

        recycleView2.setLayoutManager(new GridLayoutManager(this, 4));
        recycleView2.setAdapter(pictureAdapter2);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        pictureAdapter1.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Any exception while building or starting the browse Intent is printed and
                // swallowed, so a tap that fails does nothing visible.
                try {
                    Intent intent = new Intent(SickNessDetailsActivity.this.mContext, BrowsePictureActivity.class);
                    intent.putStringArrayListExtra("picList", arrayList1);
                    // The tapped position is passed so the browser opens on that picture within
                    // the whole URL list.
                    intent.putExtra("position", position);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        pictureAdapter2.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    Intent intent = new Intent(SickNessDetailsActivity.this.mContext, BrowsePictureActivity.class);
                    intent.putStringArrayListExtra("picList", arrayList2);
                    intent.putExtra("position", position);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void SicknessCaseSuccess(SicknessCaseClazz clazz) {
        // sex "0" maps to 男 and any other value to 女. The &#160; entities are non-breaking spaces
        // decoded by Html.fromHtml. For example, sex "0" and age 30 give "name  (男  30岁)".
        String info = clazz.data.name + "&#160;&#160;(" + (clazz.data.sex.equals("0") ? "男" : "女") + "&#160;&#160;" + clazz.data.age + "岁)";

        textViewinfos.setText(Html.fromHtml(info));

        // Each field goes through BaseActivity's setText helper, with the value first and the
        // target view second.
        setText(clazz.data.time, textViewTime);
        setText(clazz.data.title, textViewdangqianzhenduan);
        setText(clazz.data.objective, textViewhuizhenmudi);
        setText(clazz.data.content, textViewbinglixiangqing);


        // A pic list that judgeListIsNull reports as empty hides the whole first section instead
        // of showing an empty grid.
        if (!CommonUtil.getInstance().judgeListIsNull(clazz.data.pic)) {
            linearHuayanbaogao.setVisibility(View.VISIBLE);

            // Items are appended to the existing lists, not swapped in. Each URL goes into pic and
            // arrayList1 in the same iteration so their indexes match.
            for (int i = 0; i < clazz.data.pic.size(); i++) {
                PictureEntity pictureEntity = new PictureEntity();
                pictureEntity.picUrl = clazz.data.pic.get(i).pic;
                pictureEntity.type = 1;
                pic.add(pictureEntity);

                arrayList1.add(clazz.data.pic.get(i).pic);
            }

            pictureAdapter1.notifyDataSetChanged();
        } else {
            linearHuayanbaogao.setVisibility(View.GONE);
        }

        // The same steps apply to influence_pic, which feeds the second section, pic_influence and
        // arrayList2.
        if (!CommonUtil.getInstance().judgeListIsNull(clazz.data.influence_pic)) {
            linearYinxiangziliao.setVisibility(View.VISIBLE);

            for (int i = 0; i < clazz.data.influence_pic.size(); i++) {
                PictureEntity pictureEntity = new PictureEntity();
                pictureEntity.picUrl = clazz.data.influence_pic.get(i).pic;
                pictureEntity.type = 1;
                pic_influence.add(pictureEntity);

                arrayList2.add(clazz.data.influence_pic.get(i).pic);
            }

            pictureAdapter2.notifyDataSetChanged();
        } else {
            linearYinxiangziliao.setVisibility(View.GONE);
        }
    }
}
