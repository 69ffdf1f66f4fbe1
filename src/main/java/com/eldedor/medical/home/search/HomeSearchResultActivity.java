/*
 * Shows home-page search results. A query comes either from the launching intent's "hotSearchText"
 * extra or from the keyboard's search key, and is sent through HomePageTask with this activity as
 * the callback. On success, courses, meetings and information items are flattened, in that order,
 * into one list of HomeSearchAdapterClazz rows tagged "K", "H" or "Z". The inner adapter reads
 * that same list by reference. The adapter picks a row layout per tag and uses its SectionIndexer
 * methods to show a tip only on the first row of each tag group, while a header row above the list
 * shows the total count and tapping a row opens the matching details screen.
 */
package com.eldedor.medical.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.meeting.MeetingDetailsActivity;
import com.eldedor.medical.entitys.home.HomeSearchAdapterClazz;
import com.eldedor.medical.entitys.home.HomeSearchClazz;
import com.eldedor.medical.information.informationdetails.InformationDetailsActivity;
import com.eldedor.medical.interfaces.home.HomeSearchInterface;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HomeSearchInterface itself, so homeSearchSuccess and homeSearchFailture run for every
 * search started from this activity.
 */
public class HomeSearchResultActivity extends BaseActivity implements HomeSearchInterface
{
    private TextView textView_cancel;

    private EditText editText_searchText;

    private ListView listView_result;

    private HomeSearchAdapter homeSearchAdapter;

    /**
     * The same instance is handed to the adapter in initView. homeSearchSuccess only appends to
     * it, so each new search path clears it before sending the request.
     */
    private List<HomeSearchAdapterClazz> mlist = new ArrayList<>();

    /**
     * Read once in onCreate; a null or empty value means no search is started automatically.
     */
    private String hotSearchText;

    private TextView textView_headerText;

    /**
     * Inflated once in initView and reattached after every successful search; it holds
     * textView_headerText, which shows the result count.
     */
    private View headerView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before the extra is handled, because that path writes into editText_searchText and
        // the search callback later uses textView_headerText and listView_result.
        initView();
        hotSearchText = getIntent().getStringExtra("hotSearchText");
        try
        {
            if (!TextUtils.isEmpty(hotSearchText))
            {
                try
                {
                    CommonUtil.getInstance().isClearList(mlist);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                editText_searchText.setText(hotSearchText);
                // Puts the cursor after the last character of the prefilled query.
                editText_searchText.setSelection(hotSearchText.length());
                // The adapter is not yet attached to the list here, so clearing mlist above needs
                // no notifyDataSetChanged.
                HomePageTask.getInstance().homePageSearch(hotSearchText, this, this);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        initListener();
    }

    @Override
    public void initView()
    {
        headerView = View.inflate(mContext, R.layout.item_header, null);
        textView_cancel = (TextView) findViewById(R.id.activity_homeSearch_textView_cancel);
        editText_searchText = (EditText) findViewById(R.id.activity_homeSearch_editText_search);
        listView_result = (ListView) findViewById(R.id.activity_homeSearchResult_listView);
        findViewById(R.id.app_search_title_relative_back).setBackgroundColor(UIUtils.getColor(R.color.color_foot_on));
        // Stores mlist itself rather than a copy, so any add or clear on mlist is what the adapter
        // reports after the next notifyDataSetChanged.
        homeSearchAdapter = new HomeSearchAdapter(mlist);
        textView_headerText = (TextView) headerView.findViewById(R.id.item_header_textView_text);
        setOnClick(textView_cancel);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        int i = v.getId();
        // Only the cancel view, registered through setOnClick in initView, is handled here.
        if (i == R.id.activity_homeSearch_textView_cancel)
        {
            onBackPressed();
        }
    }

    private void initListener()
    {
        listView_result.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                LogHelper.i("position::" + i);
                // The header occupies list position 0, so item positions are shifted by one: a tap
                // at position 3 reads mlist index 2. Position 0 is left as 0.
                i = i > 0 ? i - 1 : i;
                // The tag set in homeSearchSuccess picks the target screen. For "K" the id and
                // picture are passed as strings through "" concatenation.
                if (mlist.get(i).type.equals("K"))
                {
                    //视频详情
                    Intent intent = new Intent(mContext, LessonDetailsActivity.class);
                    // A fixed "1" is sent as the type extra for every course opened from search.
                    intent.putExtra("type", "1");
                    intent.putExtra("videoId", "" + mlist.get(i).id);
                    intent.putExtra("picUrL", "" + mlist.get(i).pic);
                    startsActivity(intent);

                }
                else if (mlist.get(i).type.equals("H"))
                {
                    //会议详情
                    Intent intent = new Intent(mContext, MeetingDetailsActivity.class);
                    intent.putExtra("detailsId", "" + mlist.get(i).id);
                    startsActivity(intent);
                }
                else
                {
                    //资讯详情
                    Intent intent=new Intent(mContext, InformationDetailsActivity.class);
                    intent.putExtra("id",mlist.get(i).id);
                    intent.putExtra("share_title",mlist.get(i).title);
                    intent.putExtra("share_content",mlist.get(i).content);
                    startsActivity(intent);
                }
            }
        });

        editText_searchText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
            {
                // Other editor actions fall through untouched.
                if (EditorInfo.IME_ACTION_SEARCH == i)
                {
                    // The text is trimmed, so a query of only spaces counts as empty and shows the
                    // prompt toast instead of searching.
                    String searchText = editText_searchText.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchText))
                    {
                        try
                        {
                            // Clearing and notifying before the request removes the previous
                            // results from screen while the new search is pending, since the
                            // success callback only appends.
                            CommonUtil.getInstance().isClearList(mlist);
                            homeSearchAdapter.notifyDataSetChanged();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        HomePageTask.getInstance().homePageSearch(searchText, HomeSearchResultActivity.this, HomeSearchResultActivity.this);
                    }
                    else
                    {
                        ToastUtil.showTextToast("请输入搜索内容");
                    }
                }
                // Returns false for every action, reporting the event as not consumed.
                return false;
            }
        });
    }

    @Override
    public void setContentView()
    {
        setContentView(R.layout.activity_homesearchresult);
    }

    @Override
    public void homeSearchSuccess(HomeSearchClazz response)
    {
        // When all three lists are null or empty per judgeListIsNull, the header is hidden and a
        // toast shown. mlist is left as the caller cleared it.
        if (CommonUtil.getInstance().judgeListIsNull(response.ret.course) && CommonUtil.getInstance().judgeListIsNull(response.ret.meeting) && CommonUtil.getInstance().judgeListIsNull(response.ret.information))
        {
            textView_headerText.setVisibility(View.GONE);
            ToastUtil.showTextToast(getString(R.string.app_search_tip_no_data));
            return;
        }
        textView_headerText.setVisibility(View.VISIBLE);
        // This counts courses, meetings and information items together; for example, 2 courses,
        // 1 meeting and 3 items give 6.
        int resultCount = 0;
        // Courses are added first, then meetings, then information. This keeps each tag in one
        // contiguous run, which the adapter's first-of-group tip depends on.
        if (!CommonUtil.getInstance().judgeListIsNull(response.ret.course))
        {
            resultCount = response.ret.course.size();
            for (int i = 0; i < response.ret.course.size(); i++)
            {
                HomeSearchAdapterClazz homeSearchAdapterClazz = new HomeSearchAdapterClazz();
                homeSearchAdapterClazz.type = "K";
                homeSearchAdapterClazz.id = response.ret.course.get(i).id;
                homeSearchAdapterClazz.title = response.ret.course.get(i).title;
                homeSearchAdapterClazz.pic = CommonUtil.getInstance().getPicUrl(response.ret.course.get(i).pic);
                homeSearchAdapterClazz.video = response.ret.course.get(i).video;
                homeSearchAdapterClazz.video_long = response.ret.course.get(i).video_long;
                // The price is passed to getCoin as a string built with "" concatenation.
                String price = CommonUtil.getInstance().getCoin("" + response.ret.course.get(i).price);
                // Only the exact string "0" is shown as "免费" (free). Any other value gets "智慧币"
                // appended, e.g. "12" becomes "12智慧币".
                if (price.equals("0"))
                {
                    homeSearchAdapterClazz.price = "免费";
                }
                else
                {
                    homeSearchAdapterClazz.price = price + "智慧币";
                }
                // The course's num goes into content, which the "K" row shows in its collections
                // count view.
                homeSearchAdapterClazz.content = response.ret.course.get(i).num;
                homeSearchAdapterClazz.vnum = response.ret.course.get(i).vnum;
                homeSearchAdapterClazz.author = response.ret.course.get(i).author;
                mlist.add(homeSearchAdapterClazz);
            }
        }

        if (!CommonUtil.getInstance().judgeListIsNull(response.ret.meeting))
        {
            resultCount = response.ret.meeting.size() + resultCount;

            for (int i = 0; i < response.ret.meeting.size(); i++)
            {
                // Meeting rows carry only id, title, picture and tag; the price, video and author
                // fields stay unset.
                HomeSearchAdapterClazz homeSearchAdapterClazz = new HomeSearchAdapterClazz();
                homeSearchAdapterClazz.id = response.ret.meeting.get(i).id;
                homeSearchAdapterClazz.title = response.ret.meeting.get(i).title;
                homeSearchAdapterClazz.pic = CommonUtil.getInstance().getPicUrl(response.ret.meeting.get(i).pic);
                homeSearchAdapterClazz.type = "H";
                mlist.add(homeSearchAdapterClazz);
            }
        }

        if (!CommonUtil.getInstance().judgeListIsNull(response.ret.information))
        {
            resultCount = response.ret.information.size() + resultCount;

            for (int i = 0; i < response.ret.information.size(); i++)
            {
                HomeSearchAdapterClazz homeSearchAdapterClazz = new HomeSearchAdapterClazz();
                homeSearchAdapterClazz.id = response.ret.information.get(i).id;
                homeSearchAdapterClazz.title = response.ret.information.get(i).title;
                homeSearchAdapterClazz.pic = CommonUtil.getInstance().getPicUrl(response.ret.information.get(i).pic);
                homeSearchAdapterClazz.type = "Z";
                // Information content is kept so the click handler can pass it on as
                // share_content.
                homeSearchAdapterClazz.content = response.ret.information.get(i).content;
                mlist.add(homeSearchAdapterClazz);
            }
        }
        try
        {
            // Removing before adding keeps exactly one header across repeated searches. The false
            // argument makes the header row not selectable.
            listView_result.removeHeaderView(headerView);
            listView_result.addHeaderView(headerView, null, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // With 6 results this reads "共找到6个搜索结果".
        textView_headerText.setText("共找到" + resultCount + "个搜索结果");
        // The adapter is attached only here, after the header has been added to the list.
        listView_result.setAdapter(homeSearchAdapter);
        homeSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void homeSearchFailture(String error)
    {
        // On failure only the header is hidden; the list stays as it was when the search began.
        textView_headerText.setVisibility(View.GONE);
    }

    /**
     * Renders the shared result list. Each row's layout is chosen by the first character of its
     * type tag, which also serves as its section number.
     */
    public class HomeSearchAdapter extends BaseAdapter implements SectionIndexer
    {
        private List<HomeSearchAdapterClazz> adapterList;

        public HomeSearchAdapter(List<HomeSearchAdapterClazz> adapterList)
        {
            this.adapterList = adapterList;
        }

        @Override
        public int getCount()
        {
            return adapterList.size();
        }

        @Override
        public Object getItem(int i)
        {
            return adapterList.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            // The row id is simply the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup)
        {
            LogHelper.i("type:" + adapterList.get(i).type);
            // Each call inflates a fresh layout for the row's tag instead of reusing the passed
            // view. A tag other than "K", "H" or "Z" returns the passed view as is.
            if (adapterList.get(i).type.equals("K"))
            {
                view = View.inflate(mContext, R.layout.item_homepage_recommend, null);
                TextView textView_tip;
                TextView textView_name, textView_money, textView_curriculumTime, textView_curriculumPlayNum, textView_collectionsNum, textView_title;
                ImageView imageView_pic;
                textView_tip = (TextView) view.findViewById(R.id.item_homePage_textView_tip);
                textView_name = (TextView) view.findViewById(R.id.item_homePage_textView_name);
                textView_money = (TextView) view.findViewById(R.id.item_homePage_textView_money);
                textView_curriculumTime = (TextView) view.findViewById(R.id.item_homePage_textView_curriculumTime);
                textView_curriculumPlayNum = (TextView) view.findViewById(R.id.item_homePage_textView_curriculumPlayNum);
                textView_collectionsNum = (TextView) view.findViewById(R.id.item_homePage_textView_collectionsNum);
                textView_title = (TextView) view.findViewById(R.id.item_homePage_textView_title);
                imageView_pic = (ImageView) view.findViewById(R.id.item_homePage_imageView_pic);
                // The tip shows only on the first row of a tag group. For tags [K, K, H]: position
                // 1 maps to section 'K', whose first position is 0, so the tip is hidden; position
                // 2 maps to 'H', whose first position is 2, so it is shown.
                if (i == getPositionForSection(getSectionForPosition(i)))
                {
                    textView_tip.setVisibility(View.VISIBLE);
                }
                else
                {
                    textView_tip.setVisibility(View.GONE);
                }
                textView_money.setText(adapterList.get(i).price);
                textView_curriculumTime.setText(adapterList.get(i).video_long);
                textView_curriculumPlayNum.setText(adapterList.get(i).vnum);
                textView_title.setText(adapterList.get(i).title);
                textView_name.setText(adapterList.get(i).author);
                textView_collectionsNum.setText(adapterList.get(i).content);
                CommonUtil.getInstance().displayImage(adapterList.get(i).pic, imageView_pic, 1);
            }
            else if (adapterList.get(i).type.equals("H"))
            {
                view = View.inflate(mContext, R.layout.item_meetingsearchresult, null);
                TextView textView_text;
                ImageView imageView_pic;
                TextView textView_tip;
                textView_text = (TextView) view.findViewById(R.id.item_meetingSearchResult_textView_text);
                imageView_pic = (ImageView) view.findViewById(R.id.item_meetingSearchResult_imageView_pic);
                textView_tip = (TextView) view.findViewById(R.id.item_meetingSearchResult_textView_tip);
                textView_text.setText(adapterList.get(i).title);
                if (i == getPositionForSection(getSectionForPosition(i)))
                {
                    textView_tip.setVisibility(View.VISIBLE);
                }
                else
                {
                    textView_tip.setVisibility(View.GONE);
                }
                CommonUtil.getInstance().displayImage(adapterList.get(i).pic, imageView_pic, 1);
            }
            else if (adapterList.get(i).type.equals("Z"))
            {
                view = View.inflate(mContext, R.layout.item_information, null);
                ImageView imageView_logo;
                TextView textView_title, textView_tip;
                imageView_logo = (ImageView) view.findViewById(R.id.item_information_imageView_logo);
                textView_title = (TextView) view.findViewById(R.id.item_information_textView_title);
                textView_tip = (TextView) view.findViewById(R.id.item_information_textView_tip);
                if (i == getPositionForSection(getSectionForPosition(i)))
                {
                    textView_tip.setVisibility(View.VISIBLE);
                }
                else
                {
                    textView_tip.setVisibility(View.GONE);
                }
                CommonUtil.getInstance().displayImage(adapterList.get(i).pic, imageView_logo, 1);
                textView_title.setText(adapterList.get(i).title);
            }
            return view;
        }

        @Override
        public Object[] getSections()
        {
            // No section objects are supplied; only the position and section lookups below are
            // used.
            return null;
        }

        @Override
        public int getPositionForSection(int i)
        {
            // Linear scan for the first row whose uppercased tag starts with the given character
            // code, e.g. 72 ('H'). Returns -1 if no row matches, so every getView call walks up to
            // the whole list.
            for (int j = 0; j < getCount(); j++)
            {
                // Concatenating with "" turns a null tag into the string "null", whose 'N' matches
                // none of the tags in use.
                String type = "" + adapterList.get(j).type;
                LogHelper.i("getPositionForSection:" + type);
                if (type.toUpperCase().charAt(0) == i)
                {
                    return j;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int i)
        {
            // The first character of the tag is widened to an int, so 'K' gives 75 and 'Z' gives
            // 90. An empty or null tag here throws.
            return adapterList.get(i).type.charAt(0);
        }
    }
}
