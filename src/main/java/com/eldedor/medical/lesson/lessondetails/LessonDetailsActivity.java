/*
 * Shows one lesson's details screen: a player area for a video or PDF and a tabbed panel for the
 * lesson directory, description and paged comments, with collect, share, comment and quiz actions.
 * initView builds the adapters and the player and asks the presenter for details; getLessonDetials
 * then fills shared fields such as buy_status, price_lesson, preview_time and is_position, and
 * showView and is_buy turn them into the pay or play layout. startVideo reads playType to choose
 * between direct playback, the purchase or preview checks in checkAndPlayVideo, and opening a PDF.
 * Two timers run: one counts seconds on screen while playing, the other polls the player during a
 * preview and stops it through mHandler. A broadcast receiver keeps the latest playback progress,
 * which loadCurrentVideoInfo reports on completion or on destroy.
 */
package com.eldedor.medical.lesson.lessondetails;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.DragImageView;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.CommentAdapter;
import com.eldedor.medical.adapter.CourseAdapter;
import com.eldedor.medical.adapter.LessonDetailsAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.customview.niceplayvideo.NiceVideoPlayerManager;
import com.eldedor.medical.customview.playvideo.VideoView2;
import com.eldedor.medical.dialog.AnswerLessonDialog;
import com.eldedor.medical.dialog.ConfirmDialog;
import com.eldedor.medical.entitys.PlayVideoClazz;
import com.eldedor.medical.entitys.discover.CommentClazz;
import com.eldedor.medical.entitys.discover.CommentEntity;
import com.eldedor.medical.entitys.home.CourseEntity;
import com.eldedor.medical.entitys.lesson.LessonDetailsClazz;
import com.eldedor.medical.entitys.lesson.LessonDetailsEntity;
import com.eldedor.medical.entitys.lesson.LessonStatusClazz;
import com.eldedor.medical.home.teacherdetails.TeacherDetailsActivity;
import com.eldedor.medical.interfaces.IPInterfaces;
import com.eldedor.medical.interfaces.lesson.LessonStatusInterface;
import com.eldedor.medical.lesson.lessondetails.lessonanswer.LessonAnswerActivity;
import com.eldedor.medical.lesson.lessondetails.presenter.LessonDetailsPresenter;
import com.eldedor.medical.lesson.lessondetails.view.ILessonDetailsView;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.mymoney.MoneyActivity;
import com.eldedor.medical.receiver.NetworkConnectChangedReceiver;
import com.eldedor.medical.services.VideoService;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.HtmlUtil;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.PDFOpenHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.webview.ShowNormalWebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ViewInject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as the lesson-details view for LessonDetailsPresenter, which initView creates with this
 * activity as its view, and also receives network-change and IP callbacks.
 */
public class LessonDetailsActivity extends BaseActivity implements ILessonDetailsView, NetworkConnectChangedReceiver.NetChangeInterface,IPInterfaces{
	@ViewInject(R.id.activity_lesson_details_imageView_cancel)
	ImageView imageView_cancel;

	@ViewInject(R.id.activityLessonDetailsLinearTab2)
	LinearLayout linearTab2;

	@ViewInject(R.id.activityLessonDetailsLinearTab1)
	LinearLayout liearTab1;


	@ViewInject(R.id.activityLessonDetailsDirectory_recyclerViewRecommendLesson)
	RecyclerView recyclerView_RecommendLesson;

	@ViewInject(R.id.activityLessonDetailsLinearTab4)
	LinearLayout linarTab4;

	@ViewInject(R.id.activity_lesson_details_linearRecommedLesson)
	LinearLayout linearRecommedLesson;


	@ViewInject(R.id.activity_lesson_details_linear_videoView)
	LinearLayout linear_videoview;
	@ViewInject(R.id.activity_lesson_details_linear_pay)
	LinearLayout linear_pay;
	@ViewInject(R.id.activity_lesson_details_linear_collection)
	LinearLayout linear_collection;
	@ViewInject(R.id.activity_lesson_details_frame_Nopay)
	FrameLayout relative_Nopay;
	@ViewInject(R.id.activity_lesson_details_imageView_collection)
	ImageView imageView_collection;
	@ViewInject(R.id.activity_lesson_details_textView_collection)
	TextView textView_collection;
	@ViewInject(R.id.activity_lesson_details_relative_comment_content)
	RelativeLayout relative_comment;
	@ViewInject(R.id.activity_lesson_details_imageView_share)
	ImageView imageView_share;
	@ViewInject(R.id.activity_lesson_details_editText_publishContent)
	EditText editText_publishContent;
	@ViewInject(R.id.activity_lesson_details_textView_publish)
	TextView textView_publish;
	@ViewInject(R.id.activity_lesson_details_scrollView_describe)
	NestedScrollView scrollView_describe;
	/**
	 * arrays_textView, arrays_line and arrays_Linear are parallel: index i of each belongs to the
	 * same tab, and choosePage walks all three with one index, so they must keep the same length
	 * and order.
	 */
	private int[] arrays_textView={R.id.activity_lesson_details_textView_mulu,R.id.activity_lesson_details_textView_describe,
			R.id.activity_lesson_details_textView_comment,};
	private int[] arrays_line={R.id.activity_lesson_details_textView_line_mulu,R.id.activity_lesson_details_textView_line_describe,
			R.id.activity_lesson_details_textView_line_comment,};
	private int[] arrays_Linear={R.id.activityLessonDetailsLinearTab1,R.id.activityLessonDetailsLinearTab2,R.id.activityLessonDetailsLinearTab4,};

	@ViewInject(R.id.activityLessonDetailsDirectory_linear)
	LinearLayout linerDirectory;


	@ViewInject(R.id.activity_lesson_details_textView_start)
	TextView textView_study;

	@ViewInject(R.id.activity_lesson_details_textView_startNum)
	TextView textView_study_num;
	@ViewInject(R.id.activity_lesson_details_imageView_headImg)
	ImageView imageView_headimg;
	@ViewInject(R.id.activity_lesson_details_imageView_play)
	ImageView imageView_play;
	@ViewInject(R.id.activity_lesson_details_imageView_video_logo)
	ImageView imageView_video_logo = null;
	@ViewInject(R.id.activity_lesson_details_textView_title)
	TextView textView_title = null;
	@ViewInject(R.id.activity_lesson_details_textView_price)
	TextView textView_price = null;
	@ViewInject(R.id.activity_lesson_details_linear_textTip)
	LinearLayout linear_textTip;
	@ViewInject(R.id.activity_lesson_details_textView_lesson_describe)
	TextView textView_lesson_describe = null;
	@ViewInject(R.id.activity_lesson_details_textView_name_postition)
	TextView textView_name_pisition = null;
	@ViewInject(R.id.activity_lesson_details_textView_hospital_subject)
	TextView textView_hospital_subject = null;
	@ViewInject(R.id.activity_lesson_details_textView_author_describe)
	TextView textView_author_describe = null;


	@ViewInject(R.id.activityLessonDetailsDirectory_recyclerView_lessonList)
	RecyclerView recyclerView_lessonList;

	private LessonDetailsAdapter lessonDetailsAdapter;

	@ViewInject(R.id.activity_lesson_details_recyclerView_comment)
	RecyclerView recyclerView_comment;
	private LinearLayoutManager linearLayoutManager;


	@ViewInject(R.id.activity_lesson_details_imageView_answer)
	DragImageView imageView_answer;
	private CommentAdapter commentAdapter;
	private CourseAdapter recommendLessonAdapter;
	private VideoView2 mVideoView;
	private NetworkConnectChangedReceiver netWorkReceiver;
	private PDFOpenHelper pdfOpenHelper;
	//是否需要购买
	private boolean isNeedBuy = false;
	//判断是否是重新加载数据
	private boolean isReload = false;
	/**
	 * Comment page counter: the scroll listener advances it, choosePage and addComment reset it to
	 * 1, and getComment overwrites it with the server's curPage.
	 */
	private int currentPage;
	private LinearLayoutManager linearLayoutManager2;
	private String loadID;
	private Timer timer_countdown;
	private LessonDetailsPresenter presenter;
	private String videoID, picUrL;
	/**
	 * Directory entries for the current lesson; its indices are the positions used by showView,
	 * is_position and the directory item click.
	 */
	private List<LessonDetailsEntity> list_leesondetails = new ArrayList<LessonDetailsEntity>();
	private Timer timer_time = null;
	private String share_title, share_content, share_targetUrl;
	private BaseApplication baseApplication;
	//判断收藏
	private boolean is_collection = true;
	private boolean is_play_start = false;
	/**
	 * 1 before any play attempt, 2 after a data-network reminder or a network-change pause, 3
	 * after the preview ends; startVideo switches on it.
	 */
	private int playType = 1;
	private boolean is_video = true;
	/**
	 * Set by playVideo from the network type; in startVideo's case 2 a true value resumes the
	 * existing player directly instead of repeating the checks.
	 */
	private boolean isFirstIsWifi = true;
	private String video_url = "", video_title = "", pdf_url = "";
	private String lesson_price = "";
	/**
	 * preview_time is in milliseconds: syncTimer compares it with the player position and is_buy
	 * divides it by 1000 to show seconds.
	 */
	private long preview_time = 0, price_lesson = 0;
	/**
	 * Directory index of the entry being shown; a preview is offered only while it is 0.
	 */
	private int is_position = 0;
	/**
	 * Becomes true when the preview ends; from then on checkAndPlayVideo asks for login and
	 * requests full playback instead of previewing again.
	 */
	private boolean is_Try_look = false;
	private boolean is_open_pdf = false;
	/**
	 * Cleared by a "noCoin" playback failure so that onResume shows the pay layout;
	 * playVideoSuccess sets it back to true.
	 */
	private boolean is_login_no_money = true;
	private List<CommentEntity> list_comment = new ArrayList<CommentEntity>();
	private int totalPage = 1;
	/**
	 * Starts as "no" and is replaced by the details response; playVideoSuccess sets it to "yes",
	 * which lets checkAndPlayVideo play directly afterwards.
	 */
	private String buy_status = "no";
	/**
	 * videoId of the last tapped directory entry, used by the item click to decide whether the
	 * player must be rebuilt.
	 */
	private String lastVideoId = "",childId="";
	private String UiType="";
	private String pdfId="";
	private String ipAdress="";
	private int currentPosition = 0;

	/**
	 * Ignores the argument and always passes false to the base class.
	 */
	@Override
	protected void setOpenScreenAdaption(boolean isSwipeBackEnabled) {
		super.setOpenScreenAdaption(false);
	}

	/**
	 * Built with the no-argument constructor while the activity is constructed, so it is bound to
	 * the main thread's looper; syncTimer posts what == 0 from its timer thread so the view
	 * changes below run on the UI thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// End of preview: shows the buy prompt, pauses, stops polling, and sets is_Try_look
			// and playType 3 so the next tap on start goes through checkAndPlayVideo and requests
			// full playback.
			if (msg.what == 0) {
				textView_price.setText("试看结束，请购买后继续观看");
				textView_study.setText("继续播放");
				presenter.showPlayView(linear_pay, isNeedBuy, relative_Nopay);
				linear_textTip.setVisibility(View.VISIBLE);
				mVideoView.pause();
				try {
					// A cancelled Timer cannot schedule again, which is why showView builds a new
					// one before each preview.
					timer_countdown.cancel();
				} catch (Exception e) {
					e.printStackTrace();
				}
				is_Try_look = true;
				playType = 3;
				LogHelper.i("mHandler 暂停");
			}
		}
	};

	private String currentVideoCourseID = "";
	private String currentVideoID = "";
	private String pdf_title = "";

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.activityLessonDetailsLinearTab1:
			case R.id.activityLessonDetailsLinearTab2:
			case R.id.activityLessonDetailsLinearTab4:
				choosePage(v.getId());
				break;
			case R.id.app_title_left_linear_back:
				// When the screen was opened with is_push set, back goes to MainActivity instead
				// of just finishing; the flag is cleared either way.
				if (BaseApplication.is_push) {
					startsActivity(MainActivity.class);
				} else {
					try {
						finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				BaseApplication.is_push = false;
				break;
			case R.id.activity_lesson_details_textView_start:
			case R.id.activity_lesson_details_imageView_play:
				// Playback starts only after the login check in UIUtils.isLogin passes.
				if (UIUtils.isLogin(mContext)) {
					startVideo();
				}
				break;

			case R.id.activity_lesson_details_linear_collection://收藏、取消收藏
				collections();
				break;
			case R.id.activity_lesson_details_imageView_share://分享
				share();
				break;


			case R.id.activity_lesson_details_textView_publish:
				comment();
				break;
			case R.id.activity_lesson_details_imageView_headImg:
				teacherLesson();
				break;

			case R.id.activity_lesson_details_imageView_cancel:
				onBackPressed();
				break;
			case R.id.activity_lesson_details_imageView_answer:
				// The quiz button first asks the server for this course's answered_status, using
				// parentCourseId set by getLessonDetials, and branches on the value.
				if(UIUtils.isLogin(LessonDetailsActivity.this)){
					//请求后台观看记录
					LoadHttpTask.getInstance().loadSurveyStatus(parentCourseId,  new LessonStatusInterface() {
						@Override
						public void lessonStatusSuccess(LessonStatusClazz entity) {

							if(entity.ret.answered_status == 0){
								//先去调后台看是否看完全
								//没有看完全 弹出吐司
								//可以互动，点击跳到互动界面
								if(current_page_show_time < entity.ret.video_long){
									ToastUtil.showTextToast("请观看完完整课程再进行答题");
									return;
								}
								//去答题
								final AnswerLessonDialog answerLessonDialog = new AnswerLessonDialog(mContext);
								answerLessonDialog.show();
								answerLessonDialog.setOKClick(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Confirming stops any preview polling and closes the
										// dialog before opening the answer screen with the course
										// id.
										try {
											timer_countdown.cancel();
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											answerLessonDialog.dismiss();
										} catch (Exception e) {
											e.printStackTrace();
										}
									Intent intent = new Intent(LessonDetailsActivity.this,LessonAnswerActivity.class);
									intent.putExtra("courseid",parentCourseId);
									startsActivity(intent);
									}
								});
							}else if (entity.ret.answered_status == 1){
								//提示已经答完

								new ConfirmDialog(mContext).show();
							}else if (entity.ret.answered_status == 2){
								//领取奖励
								Intent intent = new Intent(mContext, ShowNormalWebViewActivity.class);
								// Status 2 opens a web page whose path carries the parent course
								// id and the user id; status 1 only shows a ConfirmDialog and
								// status 3 only a toast.
								intent.putExtra("webName", "领取奖励");
								intent.putExtra("webUrl", "http://api.lessons.example/h5/react/index.html#/takePrize/" + parentCourseId + "/" + DataUitl.userId + "/1");
								startActivity(intent);
							}else if(entity.ret.answered_status == 3){
								ToastUtil.showTextToast("您本次课程的答题机会已用完，请观看其他课程进行答题。");
							}
						}
					});
				}
				break;
			default:
				break;
		}
	}

	public void startVideo() {
		// Setting is_count_page_time here starts the on-screen seconds counter that the quiz check
		// reads.
		is_play_start = true;
		is_count_page_time = true;
		LogHelper.i("播放类型>>>" + playType);

		switch (playType) {
			case 1:
				playVideo();
				break;
			case 2:
				// After an ended preview the purchase checks run again; otherwise the paused
				// player resumes only if the first check found network type 4.
				if (is_Try_look) {
					checkAndPlayVideo();
				} else {
					if (isFirstIsWifi) {
						mVideoView.start();
						presenter.hidePlayView(linear_pay, isNeedBuy, relative_Nopay);
						linear_textTip.setVisibility(View.GONE);
						LogHelper.i("isFirstIsWifi  第一次进来是wifi，就播放");
					} else {
						LogHelper.i("isFirstIsWifi   是数据流量,点击继续播放");

						checkAndPlayVideo();
					}
				}
				break;
			case 3:
				checkAndPlayVideo();
				break;
			default:
				break;
		}
	}

	/**
	 * 是否是播放视频还是pdf
	 */
	private void playAllType(boolean is_open) {
		if (is_video) {
			showVideoUrl(is_open);
		} else {
			showPdfUrl();
		}
	}

	@Override
	public void getLessonDetials(LessonDetailsClazz lessonDetailsClazz) {
		// The floating quiz button shows only when both isshowanswer and fullmarks_times equal 1,
		// with its image taken from the response.
		if(lessonDetailsClazz.ret.isshowanswer == 1 && lessonDetailsClazz.ret.fullmarks_times == 1){
			imageView_answer.setVisibility(View.VISIBLE);
			CommonUtil.getInstance().displayImage2(lessonDetailsClazz.ret.buttonimgsrc, imageView_answer, 4);
		}else{
			imageView_answer.setVisibility(View.GONE);
		}

		// The lesson id feeds three fields: videoID for playback, collecting, comments and
		// sharing; parentCourseId for the quiz; and currentVideoCourseID for the watch report,
		// which the directory loop below replaces with the first entry's id.
		videoID = lessonDetailsClazz.ret.id;//获得videoId
		currentVideoCourseID = lessonDetailsClazz.ret.id;
		parentCourseId = lessonDetailsClazz.ret.id;


		String tempId =  lessonDetailsClazz.ret.id;
		//设置作者的信息
		DataUitl.authorId = lessonDetailsClazz.ret.author.uid;
		DataUitl.authorName = lessonDetailsClazz.ret.author.name;
		DataUitl.authorposition = lessonDetailsClazz.ret.author.departmentName;
		DataUitl.authorHospital = lessonDetailsClazz.ret.author.hospitalName;
		DataUitl.authorTitle = lessonDetailsClazz.ret.author.titleName;
		DataUitl.authorDescribe = lessonDetailsClazz.ret.author.content;
		DataUitl.authorImg = lessonDetailsClazz.ret.author.head;
		//加载作者头像
		CommonUtil.getInstance().displayImage(lessonDetailsClazz.ret.author.head, imageView_headimg,
				2);

		// Converted to milliseconds for the preview checks in syncTimer and is_buy.
		preview_time = CommonUtil.getInstance().getmillisecond(lessonDetailsClazz.ret.preview);
		LogHelper.i("试看时间：" + preview_time);
		try {
			textView_lesson_describe.setText(Html.fromHtml(setText(lessonDetailsClazz.ret.introduction), new HtmlUtil.MyImageGetter(textView_lesson_describe, LessonDetailsActivity.this), null));
		} catch (Exception e) {
			e.printStackTrace();
		}
		textView_study_num.setText(setText(lessonDetailsClazz.ret.vnum) + "次学习");
		is_collection = lessonDetailsClazz.ret.isfavorite;
		picUrL = lessonDetailsClazz.ret.pic;
		share_title = lessonDetailsClazz.ret.title;
		share_targetUrl = lessonDetailsClazz.ret.share_url;
		share_content = "讲者:" + lessonDetailsClazz.ret.author.name + "   " + lessonDetailsClazz.ret.author.titleName + "   " + lessonDetailsClazz.ret.author.hospitalName;
		lesson_price = lessonDetailsClazz.ret.price;
		buy_status = lessonDetailsClazz.ret.buy_status;
		textView_title.setText(setText(lessonDetailsClazz.ret.title));
		// isNeedBuy is true only when the price is nonzero and buy_status is "no"; a price of 0
		// makes it false whatever the status, and only then is the cover image loaded into the
		// player area.
		price_lesson = CommonUtil.getInstance().getLong(CommonUtil.getInstance().getCoin(lesson_price));
		LogHelper.i("课程价格：" + price_lesson);
		LogHelper.i("购买状态：" + buy_status);
		if (price_lesson != 0 && "no".equals(buy_status)) {
			isNeedBuy = true;
		} else {//不需要购买
			isNeedBuy = false;
			CommonUtil.getInstance().displayImage(picUrL, imageView_video_logo,
					1);
		}

		//收藏状态
		if (is_collection) {
			// The label text is the same in both states; only the colour and icon show whether the
			// lesson is collected.
			textView_collection.setTextColor(UIUtils.getColor(R.color.color_ffae33));
			textView_collection.setText("收藏");
			imageView_collection.setBackgroundResource(R.mipmap.lesson_details_collectioned);
		} else {
			textView_collection.setTextColor(UIUtils.getColor(R.color.color_585858));
			textView_collection.setText("收藏");
			imageView_collection.setBackgroundResource(R.mipmap.lesson_details_no_collection);
		}
		textView_name_pisition.setText("讲者:" + setText(lessonDetailsClazz.ret.author.name) + "  " + setText(lessonDetailsClazz.ret.author.titleName));
		textView_hospital_subject.setText(setText(lessonDetailsClazz.ret.author.departmentName) + "  " + setText(lessonDetailsClazz.ret.author.hospitalName));
		textView_author_describe.setText(Html.fromHtml(setText(lessonDetailsClazz.ret.author.content)));
		//课程目录
		is_position = 0;

		// Entries are appended without clearing, so callers that reload clear the list first;
		// is_position ends at the last index whose id equals the lesson id, or stays 0. With ids
		// a, b, c and lesson id b it becomes 1.
		if (!CommonUtil.getInstance().judgeListIsNull(lessonDetailsClazz.ret.course)) {
			for (int i = 0; i < lessonDetailsClazz.ret.course.size(); i++) {
				LogHelper.i("i:"+i);
				LogHelper.i("tempId:"+tempId);
				LogHelper.i("lessonDetailsClazz.ret.course.get(i).id:"+lessonDetailsClazz.ret.course.get(i).id);
				if (lessonDetailsClazz.ret.course.get(i).id.equals(tempId)) {
					is_position = i;
				}

				// The first entry's ids go to the watch report and its title to the PDF title,
				// whichever entry is_position picks.
				if (i == 0) {
					currentVideoCourseID = lessonDetailsClazz.ret.course.get(i).id;
					currentVideoID = lessonDetailsClazz.ret.course.get(i).videoId;
					pdf_title = lessonDetailsClazz.ret.course.get(i).title;
				}
				list_leesondetails.add(lessonDetailsClazz.ret.course.get(i));
			}
			lessonDetailsAdapter.notifyDataSetChanged();

		}

		//课程推荐
		if (!CommonUtil.getInstance().judgeListIsNull(lessonDetailsClazz.ret.correlation)) {
			// The recommended section shows only when the response has related lessons, which are
			// appended to recommendList.
			linearRecommedLesson.setVisibility(View.VISIBLE);
			for (int i = 0; i < lessonDetailsClazz.ret.correlation.size(); i++) {
				recommendList.add(lessonDetailsClazz.ret.correlation.get(i));
			}
			recommendLessonAdapter.notifyDataSetChanged();

		}else{
			linearRecommedLesson.setVisibility(View.GONE);
		}

		if (!list_leesondetails.isEmpty()) {
			showView(is_position);
		}
	}

	/**
	 * Loads one directory entry into video_url, video_title and pdf_url and shows its play or PDF
	 * layout; the old countdown timer is cancelled and replaced because a cancelled Timer cannot
	 * take the preview task again.
	 */
	public void showView(int position) {
		//是否收费  价格：  是否免费  视频
		if (timer_countdown != null) {
			timer_countdown.cancel();
		}
		timer_countdown = new Timer();

		LogHelper.i("is_position::" + position);

		// Needs list_leesondetails to hold an entry at this index. getLessonDetials calls this
		// only when the directory list is not empty.
		video_url = list_leesondetails.get(position).video;
		video_title = list_leesondetails.get(position).title;
		pdf_url = list_leesondetails.get(position).pdf;
		//  视频url为空 判断pdf 显示pdf按钮   pdf为空 视频存在 显示视频播放按钮
		if (!UIUtils.judgeStrIsNull(video_url)) {
			// A non-empty video wins over a PDF; if both are empty, is_video keeps its previous
			// value.
			is_video = true;
			// Tests the field is_position rather than the argument; the callers set the field to
			// the same index first.
			if (is_position > 0) {//非第一个视频都要显示开始播放
				presenter.showPlayView(linear_pay, isNeedBuy, relative_Nopay);
			} else {
				presenter.showVideo(linear_pay);
			}

		} else if (UIUtils.judgeStrIsNull(video_url) && !UIUtils.judgeStrIsNull(pdf_url)) {
			//pdf
			is_video = false;

			presenter.showPdf(linear_pay);

		}
		is_buy();//修改 购买状态
		LogHelper.i("is_video" + is_video);
		LogHelper.i("video_url" + video_url);
	}


	/**
	 * 是否购买
	 */
	private void is_buy() {

		// The pay layout replaces the free layout only when the price is nonzero and the lesson is
		// not bought.
		if (price_lesson != 0 && "no".equals(buy_status)) {//单价不为0 购买状态为no
			linear_pay.setVisibility(View.VISIBLE);
			relative_Nopay.setVisibility(View.GONE);
		} else {
			linear_pay.setVisibility(View.GONE);
			relative_Nopay.setVisibility(View.VISIBLE);
		}
		if ("no".equals(buy_status)) {
			//购买状态为准，
			if (preview_time > 0 && is_position == 0) {//能试看的并是第一个才能试看


				// Offered only for an unbought lesson whose first entry is shown and which has
				// preview time; a preview_time of 30000 displays as 30 seconds.
				textView_price.setText("学习此课程将扣除" + price_lesson + "智慧币,你可以免费试看" + (preview_time / 1000) + "秒");
				textView_study.setText("开始学习");
			} else {
				// Any other unbought case picks the text by price and media type; a zero or
				// negative price falls to the no-coins text.
				if (price_lesson > 0) {//单价不为0
					if (is_video) {//视频
						textView_price.setText("学习此课程将扣除" + price_lesson +
								"智慧币");

					} else {//pdf

						textView_price.setText("课程为pdf,学习此课程将扣除" + price_lesson +
								"智慧币");


					}
				} else {
					if (is_video) {//视频
						textView_price.setText("学习此课程不需要智慧币");

					} else {//pdf

						textView_price.setText("课程为pdf,学习此课程不需要智慧币");


					}
				}
				textView_study.setText("开始学习");


			}
			linear_textTip.setVisibility(View.VISIBLE);

		} else {//已经购买了
			// For a bought lesson the same split applies, with "already bought" text when the
			// price is positive.
			if (price_lesson > 0) {//单价不为0
				if (is_video) {//视频
					textView_price.setText("你已购买此课程");

				} else {//pdf

					textView_price.setText("课程为pdf,你已购买此课程");


				}
			} else {
				if (is_video) {//视频
					textView_price.setText("学习此课程不需要智慧币");

				} else {//pdf

					textView_price.setText("课程为pdf,学习此课程不需要智慧币");


				}
			}
			textView_study.setText("开始学习");
			linear_textTip.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void playVideo() {

		// Without a network connection only a toast is shown and playType is left unchanged.
		if (!NetUtil.isNetworkAvailable()) {
			ToastUtil.showTextToast(R.string.app_tip_no_net);
			return;
		}
		LogHelper.i("GetNetworkType:" + NetUtil.GetNetworkType());
		//是不是wifi
		if (NetUtil.GetNetworkType() != 4) {
			// Any network type other than 4 stops here with a data-use reminder and playType 2, so
			// the next tap reaches startVideo's case 2 and, with isFirstIsWifi false,
			// checkAndPlayVideo.
			isFirstIsWifi = false;

			presenter.reminderNetwork(textView_price, textView_study);
			linear_textTip.setVisibility(View.VISIBLE);
			presenter.showPlayView(linear_pay, isNeedBuy, relative_Nopay);
			playType = 2;
		} else {
			isFirstIsWifi = true;
			checkAndPlayVideo();
		}

	}

	private void checkAndPlayVideo() {
		// Three paths: after an ended preview, login is required before requesting playback; a
		// bought or free lesson is requested at once; otherwise either the preview plays locally
		// or playback is requested.
		if (is_Try_look) {//是试看 调用播放试看视频接口
			//判断登录
			if(!CommonUtil.getInstance().isLogin()){
				ToastUtil.showTextToast(R.string.app_tip_no_login);
				startsActivity(LoginActivity.class);

			}else {
				presenter.playVideo(videoID);
			}
		} else {//不是试看，看购买状态

			if ("yes".equals(buy_status)||price_lesson <= 0) {//已经购买或免费 可直接播放。
				presenter.playVideo(videoID);
			} else {//没有购买
				// The preview plays without a server request, through playAllType(true), which
				// also starts the countdown polling.
				if (preview_time > 0 && is_position == 0) {//能试看的并是第一个才能试看
					LogHelper.i("是试看，检测是不是wifi");

					playAllType(true);
				} else {
					LogHelper.i("走购买了");
					presenter.playVideo(videoID);
				}

			}
		}
	}

	/**
	 * Marks the lesson as bought and highlights the entry at currentPosition. After an ended
	 * preview it resumes the existing player; otherwise it shows the score toast and starts
	 * playback with no countdown.
	 */
	@Override
	public void playVideoSuccess(PlayVideoClazz playVideoClazz) {
		LogHelper.i("是不是试看：：：：" + is_Try_look);
		LogHelper.i("preview_time ：：：：" + preview_time);
		buy_status = "yes";
		is_login_no_money = true;
		try {
			lessonDetailsAdapter.setConfig(currentPosition);
			lessonDetailsAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (is_Try_look) {
			mVideoView.start();
			presenter.hidePlayView(linear_pay, isNeedBuy, relative_Nopay);
		} else {
			UIUtils.showScoreToast(playVideoClazz.score,"购买课程 ","");
			playAllType(false);
		}


	}


	/**
	 * Acts only after a play attempt. On Wi-Fi an ended preview keeps the buy prompt and stays
	 * paused, while normal playback resumes; off Wi-Fi the player pauses with playType 2 and
	 * either a data-use reminder or a no-network message.
	 */
	@Override
	public void chageIsWIFI(boolean isWIFI) {
		LogHelper.i("" + is_play_start + isWIFI);
		if (is_play_start) {
			if (isWIFI) {
				LogHelper.i("是wifi");
				if (is_Try_look) {
					// Assigns the same value it already holds; the branch only redraws the
					// end-of-preview prompt.
					is_Try_look = true;
					playType = 3;
					textView_price.setText("试看结束，请购买后继续观看");
					textView_study.setText("继续播放");
					presenter.showPlayView(linear_pay, isNeedBuy, relative_Nopay);
					linear_textTip.setVisibility(View.VISIBLE);
					mVideoView.pause();
				} else {
					mVideoView.start();
					presenter.hidePlayView(linear_pay, isNeedBuy, relative_Nopay);
					linear_textTip.setVisibility(View.GONE);
				}
			} else {
				LogHelper.i("数据流量暂停");
				if (NetUtil.isNetworkAvailable()) {
					presenter.reminderNetwork(textView_price, textView_study);
					linear_textTip.setVisibility(View.VISIBLE);
					presenter.showPlayView(linear_pay, isNeedBuy, relative_Nopay);
					mVideoView.pause();
					playType = 2;
				} else {
					textView_price.setText(UIUtils.getString(R.string.app_tip_no_net));//当前网络不可用，检查网络
					textView_study.setText("继续播放");
					linear_textTip.setVisibility(View.VISIBLE);
					presenter.showPlayView(linear_pay, isNeedBuy, relative_Nopay);
					mVideoView.pause();
					playType = 2;
				}

			}
		}
	}

	/**
	 * The base class handles back first; for a PDF lesson the play layout is then restored and the
	 * file held in PDFOpenHelper.file_delete is deleted if it exists.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (!is_video) {//pdf
			presenter.showPlayView(linear_pay, isNeedBuy, relative_Nopay);
			linear_textTip.setVisibility(View.VISIBLE);
			if (PDFOpenHelper.file_delete.exists()) {
				PDFOpenHelper.file_delete.delete();

			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here as well: PDF cleanup and the is_push choice run, and the event
		// still goes to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!is_video) {//pdf
				presenter.showPlayView(linear_pay, isNeedBuy, relative_Nopay);
				linear_textTip.setVisibility(View.VISIBLE);
				if (PDFOpenHelper.file_delete.exists()) {
					PDFOpenHelper.file_delete.delete();

				}
			}
			if (BaseApplication.is_push) {
				startsActivity(MainActivity.class);
			} else {
				try {
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			BaseApplication.is_push = false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_lessondetails);
		// Reads the "type" extra into UiType as soon as the layout is set.
		UiType = getIntent().getStringExtra("type");

	}


	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the seconds counter only if playback was started before the pause.
		if (is_play_start) {
			is_count_page_time = true;
		}
		LogHelper.i("aaaaaaaaaaaaaa");
		// After a "noCoin" failure only the pay layout is shown. While a PDF was opened the
		// receiver is not registered; otherwise the connectivity receiver is registered on every
		// resume, and failures are only logged.
		if (is_login_no_money) {
			if (is_open_pdf) {
				if (!is_video) {//pdf
					presenter.showPlayView(linear_pay, isNeedBuy, relative_Nopay);
					linear_textTip.setVisibility(View.VISIBLE);
				}
			} else {
				try {
					final IntentFilter filter = new IntentFilter();
					filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
					this.registerReceiver(netWorkReceiver, filter);
					LogHelper.i("注册网络监听变化成功");
				} catch (Exception e) {
					e.printStackTrace();
					LogHelper.i("注册网络监听变化失败");
				}
			}
		} else {
			presenter.showPlayView(linear_pay, isNeedBuy, relative_Nopay);
			linear_textTip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the on-screen seconds counter while the screen is not visible.
		if (is_play_start) {
			is_count_page_time = false;
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// Each release step has its own try block so that one failure does not skip the later
			// ones.
			timer_time.cancel();
			if (timer_countdown != null) {
				timer_countdown.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The completion listener already sent the report and set isPlayComplete; a directory tap
		// resets it to false for the next entry.
		if (!isPlayComplete) {
			loadCurrentVideoInfo();
		}

		try {
			if (mVideoProgressReceiver != null) {
				unregisterReceiver(mVideoProgressReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			LogHelper.i("netWorkReceiver:" + netWorkReceiver);
			if (netWorkReceiver != null) {
				unregisterReceiver(netWorkReceiver);
				LogHelper.i("取消网络监听成功");
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogHelper.i("取消网络监听失败");
		}
		try {
			if (mVideoView != null) {
				mVideoView.stopPlayback();
			}

			if (mVideoService != null) {
				mVideoService.getRelase();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			cancelPdfLoad();
		} catch (Exception e) {
			e.printStackTrace();
		}
		NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape makes the video container, the player and both pay layouts fill the parent and
		// hides the cancel button; portrait sets them back to 190 dp and shows it.
		if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
			LogHelper.i("横着::");
			imageView_cancel.setVisibility(View.GONE);
			ViewGroup.LayoutParams layoutParams = linear_videoview.getLayoutParams();
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			linear_videoview.setLayoutParams(layoutParams);
			// The player gets fresh LayoutParams because loadVideoView adds it to the container
			// without any.
			mVideoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			ViewGroup.LayoutParams layoutParams_pay = linear_pay.getLayoutParams();
			layoutParams_pay.height = ViewGroup.LayoutParams.MATCH_PARENT;
			linear_pay.setLayoutParams(layoutParams_pay);

			layoutParams_pay = relative_Nopay.getLayoutParams();
			layoutParams_pay.height = ViewGroup.LayoutParams.MATCH_PARENT;
			relative_Nopay.setLayoutParams(layoutParams_pay);

		} else {
			LogHelper.i("竖着::");
			imageView_cancel.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams layoutParams = linear_videoview.getLayoutParams();
			layoutParams.height = UIUtils.getTypedValue(TypedValue.COMPLEX_UNIT_DIP, 190, mContext);
			linear_videoview.setLayoutParams(layoutParams);

			mVideoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
					.MATCH_PARENT, linear_videoview.getLayoutParams().height));

			ViewGroup.LayoutParams layoutParams_pay = linear_pay.getLayoutParams();
			layoutParams_pay.height = UIUtils.getTypedValue(TypedValue.COMPLEX_UNIT_DIP, 190, mContext);
			linear_pay.setLayoutParams(layoutParams_pay);

			layoutParams_pay = relative_Nopay.getLayoutParams();
			layoutParams_pay.height = UIUtils.getTypedValue(TypedValue.COMPLEX_UNIT_DIP, 190, mContext);
			relative_Nopay.setLayoutParams(layoutParams_pay);
		}

	}

	@Override
	public void initView() {
		super.initView();
		// initView runs again on every recommended-lesson tap; the guard schedules the page-time
		// timer and its single TimerTask only once, as a TimerTask cannot be scheduled twice.
		if (timer_time == null) {
			timer_time = new Timer();
			startCountTime();
		}
		// The presenter is created again on each call, while the receiver below is created only
		// once and always gets this activity as its listener.
		presenter = new LessonDetailsPresenter(this, this);
		mPageName = "课程详情";
		DataUitl.is_refresh_lesson_details = false;

		linearLayoutManager = new LinearLayoutManager(this);
		//网络监听
		try {
			if (netWorkReceiver == null) {
				netWorkReceiver = new NetworkConnectChangedReceiver();
			}
			if (netWorkReceiver != null) {
				netWorkReceiver.setNetChangeInterface(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadVideoView();

		getmVideoService();


		commentAdapter = new CommentAdapter(list_comment);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView_comment.setLayoutManager(linearLayoutManager);
		recyclerView_comment.setAdapter(commentAdapter);
		linearLayoutManager2 = new LinearLayoutManager(this);
		linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
		lessonDetailsAdapter = new LessonDetailsAdapter(this, list_leesondetails, R.layout.item_lesson_details_list);
		recyclerView_lessonList.setLayoutManager(linearLayoutManager2);
		recyclerView_lessonList.setAdapter(lessonDetailsAdapter);

		recommendLessonAdapter = new CourseAdapter(this, recommendList, R.layout.item_lesson);
		recyclerView_RecommendLesson.setLayoutManager(new LinearLayoutManager(this));
		recyclerView_RecommendLesson.setAdapter(recommendLessonAdapter);
		//获得videoId
		if (!isReload) {
			// Only the first load reads the intent; on a reload the recommended-lesson click has
			// already put the new id in loadID.
			loadID =  getIntent().getStringExtra("videoId");
		}
		presenter.loadLessonDetails(loadID, DataUitl.userId);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		setOnClick(linarTab4, imageView_share, linear_collection,
				textView_study,
				textView_publish, imageView_headimg, imageView_cancel, linearTab2, liearTab1,
				imageView_play,imageView_answer);

		// Clearing first keeps repeated calls from the recommended-lesson click from stacking
		// scroll listeners.
		recyclerView_comment.clearOnScrollListeners();
		recyclerView_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// This counts as the bottom when the visible children plus the first fully visible
				// index reach the item count. Each such scroll advances currentPage, but a request
				// goes out only while that page is not above totalPage.
				int lastVisibleItem = linearLayoutManager.getChildCount() + linearLayoutManager.findFirstCompletelyVisibleItemPosition();
				if (lastVisibleItem >= linearLayoutManager.getItemCount()) {
					currentPage++;
					if (currentPage <= totalPage) {
						//判断是否还有更多
						loadComment("" + currentPage, false);
					}
				}
			}
		});

		//点击推荐课程
		recommendLessonAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {

			@Override
			public void onClick(View v, int position) {
				// Switching to a recommended lesson resets the entry position and the seconds
				// counter, clears both lists and releases the player, then runs initView and
				// initListeners again as a reload.
				is_position = 0;
				currentPosition = 0;
				lessonDetailsAdapter.setConfig(currentPosition);
				is_count_page_time = false;
				current_page_show_time = 0;
				isReload = true;

				loadID = recommendList.get(position).id;
				CommonUtil.getInstance().isClearList(list_leesondetails);
				lessonDetailsAdapter.notifyDataSetChanged();
				CommonUtil.getInstance().isClearList(recommendList);
				recommendLessonAdapter.notifyDataSetChanged();
				NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
				initView();
				initListeners();
			}
		});
		lessonDetailsAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				// A directory tap needs a logged-in user; it clears the preview state and
				// isPlayComplete before switching entries.
				if (UIUtils.isLogin(mContext)) {
					pdf_title = list_leesondetails.get(position).title;
					is_Try_look = false;
					is_position = position;
					isPlayComplete = false;
					try {
						currentVideoCourseID = list_leesondetails.get(position).id;
						currentVideoID = list_leesondetails.get(position).videoId;
					} catch (Exception e) {
						e.printStackTrace();
					}

					// The player is rebuilt only when the tapped entry's videoId differs from the
					// previous one. lastVideoId starts as "", so the first tap always rebuilds it.
					// Tapping the same entry again only calls startVideo.
					if(!lastVideoId.equals(list_leesondetails.get(position).videoId)){
						try {
							if (mVideoView != null) {
								mVideoView.stopPlayback();
							}
							if (mVideoService != null) {
								mVideoService.getRelase();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						currentPosition = position;
						loadVideoView();
						lessonDetailsAdapter.setConfig(currentPosition);
						lessonDetailsAdapter.notifyDataSetChanged();
						try {
							linearLayoutManager2.scrollToPosition(position);
						} catch (Exception e) {
							e.printStackTrace();
						}
						showView(position);
					}

					lastVideoId = list_leesondetails.get(position).videoId;
					startVideo();
				}
			}
		});
	}

	@Override
	public void choosePage(int which) {
		// Colours the chosen tab and shows its underline, then shows only that tab's panel.
		for (int i=0;i<arrays_Linear.length;i++) {
			TextView textView = (TextView) findViewById(arrays_textView[i]);
			TextView textViewLine = (TextView) findViewById(arrays_line[i]);
			if (which == arrays_Linear[i]) {
				textView.setTextColor(UIUtils.getColor(R.color.color_00abec));

				textViewLine.setVisibility(View.VISIBLE);
			} else {
				textView.setTextColor(UIUtils.getColor(R.color.color_585858));

				textViewLine.setVisibility(View.INVISIBLE);
			}
		}
		//第一项被选中
		if (which == R.id.activityLessonDetailsLinearTab1) {
			linerDirectory.setVisibility(View.VISIBLE);

			scrollView_describe.setVisibility(View.GONE);
			relative_comment.setVisibility(View.GONE);
		}
		//第二项选中
		else if (which == R.id.activityLessonDetailsLinearTab2) {
			linerDirectory.setVisibility(View.GONE);

			scrollView_describe.setVisibility(View.VISIBLE);
			relative_comment.setVisibility(View.GONE);
		}
		//第三项被选中
		else if (which == R.id.activityLessonDetailsLinearTab4) {

			linerDirectory.setVisibility(View.GONE);

			scrollView_describe.setVisibility(View.GONE);
			relative_comment.setVisibility(View.VISIBLE);
			// Opening the comment tab always restarts from page 1 with an empty list and loads
			// with a progress indicator.
			currentPage = 1;
			CommonUtil.getInstance().isClearList(list_comment);
			commentAdapter.notifyDataSetChanged();
			loadComment("" + currentPage, true);
		}
	}


	@Override
	public void getComment(CommentClazz commentClazz) {
		// Taking the server's page numbers lets the scroll listener stop requesting once
		// currentPage passes maxPage; each page's items are appended.
		currentPage = commentClazz.ret.curPage;
		totalPage = commentClazz.ret.maxPage;
		for (int i = 0; i < commentClazz.ret.pageList.size(); i++) {
			list_comment.add(commentClazz.ret.pageList.get(i));
		}
		commentAdapter.notifyDataSetChanged();

	}


	@Override
	public void addCollections(boolean isSuccess) {
		// A failed add leaves the lesson shown as not collected.
		if (isSuccess) {
			is_collection = true;

			textView_collection.setText("收藏");
			imageView_collection.setBackgroundResource(R.mipmap.lesson_details_collectioned);
			textView_collection.setTextColor(UIUtils.getColor(R.color.color_ffae33));
		} else {
			textView_collection.setText("收藏");
			textView_collection.setTextColor(UIUtils.getColor(R.color.color_585858));
			is_collection = false;
			imageView_collection.setBackgroundResource(R.mipmap.lesson_details_no_collection);
		}
	}

	@Override
	public void cancelCollections(boolean isSuccess) {
		// A failed cancel leaves the lesson shown as collected.
		if (isSuccess) {
			textView_collection.setText("收藏");
			textView_collection.setTextColor(UIUtils.getColor(R.color.color_585858));
			is_collection = false;

			imageView_collection.setBackgroundResource(R.mipmap.lesson_details_no_collection);
		} else {
			textView_collection.setText("收藏");
			textView_collection.setTextColor(UIUtils.getColor(R.color.color_ffae33));
			imageView_collection.setBackgroundResource(R.mipmap.lesson_details_collectioned);
			is_collection = true;
		}
	}

	/**
	 * 收藏
	 */
	@Override
	public void collections() {
		// Without login the user goes to the login screen; otherwise is_collection decides whether
		// the request cancels or adds the collection.
		if(!CommonUtil.getInstance().isLogin()){
			ToastUtil.showTextToast(R.string.app_tip_no_login);
			startsActivity(LoginActivity.class);

		}else {
			if (is_collection) {
				presenter.cancelCollection(videoID);
			} else {
				presenter.addCollection(videoID);
			}
		}
	}

	/**
	 * 分享
	 */
	@Override
	public void share() {
		Intent intent;
		// Uses the title, text and link saved by the last details load; videoID is passed both as
		// typeParameter and as detailid.
		intent = new Intent(UIUtils.getContext(), ShareActivity.class);
		intent.putExtra("targetUrl", share_targetUrl);
		intent.putExtra("title", share_title);
		intent.putExtra("content", share_content);
		intent.putExtra("isShare", "course");
		intent.putExtra("type", "three");
		intent.putExtra("typeParameter", videoID + "");
		intent.putExtra("detailid", videoID);
		startsActivity(intent);
	}

	@Override
	public void playVideoFalitrue(String result) {
		// Only results containing "noCoin" are handled: playback pauses, is_login_no_money is
		// cleared, and the user is sent to login or to the recharge screen.
		if (result.contains("noCoin")) {

			is_login_no_money = false;
			mVideoView.pause();
			if(!CommonUtil.getInstance().isLogin()){
				ToastUtil.showTextToast(R.string.app_tip_no_login);
				startsActivity(LoginActivity.class);

			}else {//去充值
				startsActivity(MoneyActivity.class);
			}
		}
	}

	/**
	 * 评论
	 */
	@Override
	public void comment() {
		if(!CommonUtil.getInstance().isLogin()){
			ToastUtil.showTextToast(R.string.app_tip_no_login);
			startsActivity(LoginActivity.class);

		}else {
			String conten = editText_publishContent.getText().toString();
			if (UIUtils.judgeStrIsNull(conten)) {
				ToastUtil.showTextToast("请输入评论内容");
				return;
			}
			// At least five characters are required, so "good" (4) is rejected and "great" (5) is
			// posted; the field is cleared before the request.
			if (conten.length() <= 4) {
				ToastUtil.showTextToast("评论内容不能少于5个字");
				return;
			}
			KeyBoardUtils.closeKeybord(editText_publishContent);
			editText_publishContent.setText("");
			presenter.addComment(videoID, conten);
		}
	}

	@Override
	public void addComment(boolean isSuccess) {
		if (isSuccess) {
			// After posting, the list is cleared and reloaded from page 1, without a
			// progress dialog.
			CommonUtil.getInstance().isClearList(list_comment);
			commentAdapter.notifyDataSetChanged();
			currentPage = 1;
			loadComment("" + currentPage, false);
		}
	}

	/**
	 * 讲者课程
	 */
	@Override
	public void teacherLesson() {
		// Does nothing without an author id; the refresh flag makes initLessonDetails reload when
		// this activity later receives a new intent.
		if (!UIUtils.judgeStrIsNull(DataUitl.authorId)) {
			DataUitl.is_refresh_lesson_details = true;
			Intent intent = new Intent(UIUtils.getContext(), TeacherDetailsActivity.class);
			intent.putExtra("authorId", DataUitl.authorId);
			startsActivity(intent);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		initLessonDetails(intent);
	}

	/**
	 * 从内部进入时的初始化详情方法
	 */
	@Override
	public void initLessonDetails(Intent intent) {
		LogHelper.i("重新加载数据");

		// teacherLesson sets this flag before opening the speaker page, so only a return from
		// there reloads the details. The directory and recommended lists are cleared only then.
		if (DataUitl.is_refresh_lesson_details) {
			CommonUtil.getInstance().isClearList(list_leesondetails);
			lessonDetailsAdapter.notifyDataSetChanged();
			CommonUtil.getInstance().isClearList(recommendList);
			recommendLessonAdapter.notifyDataSetChanged();
			videoID = intent.getStringExtra("videoId");
			picUrL = intent.getStringExtra("picUrL");
			presenter.loadLessonDetails(videoID, DataUitl.userId);
			LogHelper.i("得到的数据：" + videoID + picUrL);
			// Inside this branch the flag is true, so the expression always resets it to false.
			DataUitl.is_refresh_lesson_details = DataUitl.is_refresh_lesson_details ? false : true;
		}
	}

	private VideoService mVideoService;
private List<CourseEntity> recommendList=new ArrayList<>();
	/**
	 * 获取服务
	 */
	public void getmVideoService() {
		registerVideoReceiver();

	}

	/**
	 * 加载评论
	 */
	private void loadComment(String page, boolean isProgress) {
		// Comments are always loaded for videoID, the lesson id from the last details response.
		presenter.loadComment(videoID, page, isProgress);
	}

	private void initPlayer() {
		play();
	}

	/**
	 * 播放视频方法
	 */
	private void play() {
		// Plays video_url, not videoID; an empty URL only logs and returns.
		String playId = video_url;
		LogHelper.i("播放的videoId" + playId);
		if (playId == null || TextUtils.isEmpty(playId)) {
			LogHelper.i("videoId can't be null or empty");
			return;
		}
		LogHelper.i("playId:CC_VIDEO_USER_ID");

		if (mVideoView != null) {
			try {
				String defaultDefinition = "ANDROID_SMOOTH";
				LogHelper.i("defaultDefinition:" + defaultDefinition);
				LogHelper.i("mVideoView:" + mVideoView);
				mVideoView.showProgressBar(true);
				// On completion the watch time is reported at once, and isPlayComplete stops
				// onDestroy from reporting again.
				mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(IMediaPlayer mp) {
						isPlayComplete = true;
						LogHelper.i("播放完成，上传信息" + currentPlaytime);
						loadCurrentVideoInfo();
					}
				});
				mVideoView.setVideoTitle(video_title);
				mVideoView.playVideo(null, playId, "CC_VIDEO_USER_ID", defaultDefinition);
				mVideoView.start();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			LogHelper.e("mVideoView 为空");
		}
	}

	/**
	 * Latest progress from VideoProgressReceiver, truncated to an int; sent by
	 * loadCurrentVideoInfo.
	 */
	private int currentPlaytime = 0;
	private boolean isPlayComplete = false;

	/**
	 * 初始化播放控件
	 */
	private void loadVideoView() {
		// The container holds only the new player; the directory click stops the old one before
		// calling this.
		linear_videoview.removeAllViews();

		if (mVideoView != null) {
			mVideoView = null;
		}
		mVideoView = new VideoView2(mContext);
		linear_videoview.addView(mVideoView);
	}

	private void showPdfUrl() {
		//pdf
		presenter.showPlayView(linear_pay, isNeedBuy, relative_Nopay);
		linear_textTip.setVisibility(View.VISIBLE);
		is_open_pdf = true;
		Map<String, String> map = new HashMap<>();
		map.put("video_url", pdf_url);
		CommonUtil.getInstance().event_umeng_analytics("amed_play_video",
				map);

		// An analytics event is logged even when pdf_url is empty, but the web page opens only for
		// a non-empty URL.
		if (!CommonUtil.getInstance().judgeStrIsNull(pdf_url)) {
			final Intent mIntent = new Intent(mContext, ShowNormalWebViewActivity.class);
			mIntent.putExtra("webName", "" + pdf_title);
			mIntent.putExtra("webUrl", "" + pdf_url);
			startsActivity(mIntent);
		}
	}

	/**
	 * isNeedTry is true only on the preview path of checkAndPlayVideo; the countdown polling is
	 * scheduled only then.
	 */
	private void showVideoUrl(boolean isNeedTry) {
		Map<String, String> map = new HashMap<>();
		if (is_video) {
			map.put("video_url", video_url);
			CommonUtil.getInstance().event_umeng_analytics("amed_play_video",
					map);
			presenter.hidePlayView(linear_pay, isNeedBuy, relative_Nopay);

			if (isNeedTry) {
				try {
					// Ticks from 0 ms every 1000 ms. A TimerTask can be scheduled only once, so each
					// schedule runs syncTimer from a new task on the timer showView built.
					timer_countdown.schedule(new TimerTask() {
						public void run() {
							syncTimer.run();
						}
					}, 0, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (is_video) {
				initPlayer();
			}
		}
	}

	/**
	 * Runs on the countdown timer's thread every second and posts to mHandler while the preview is
	 * still running. With preview_time 30000, positions 29001 to 30999 and anything above 30000
	 * post the message; 28000 posts nothing.
	 */
	private TimerTask syncTimer = new TimerTask() {
		public void run() {
			LogHelper.i("syncTimer:mVideoView.getCurrentPosition()::" + mVideoView.getCurrentPosition());
			LogHelper.i("preview_time:" + preview_time);
			if (!is_Try_look) { // 没有暂停
				if ((mVideoView.getCurrentPosition() > preview_time - 1000 && mVideoView.getCurrentPosition() < preview_time + 1000) || mVideoView.getCurrentPosition() > preview_time) {
					Message msg = Message.obtain();
					msg.what = 0;
					mHandler.sendMessage(msg);
				}
			}
		}
	};

	@Override
	public void IPSuccess(String data) {
		LogHelper.i("ipAdress" + ipAdress);
		// The log line runs before the assignment, so it prints the previous address.
		ipAdress=data;
	}

	@Override
	public void cancelPdfLoad() {}

	private VideoProgressReceiver mVideoProgressReceiver;

	private void registerVideoReceiver() {
		// Registers once per activity instance for the player's progress action; onDestroy
		// unregisters it.
		if (mVideoProgressReceiver == null) {
			mVideoProgressReceiver = new VideoProgressReceiver();
			registerReceiver(mVideoProgressReceiver, new IntentFilter("cn.cc.sdk.progress.changed"));
		}

	}

	//上传视频观看时间
	private void loadCurrentVideoInfo() {
		// Reports the current entry's course id and video id, the user id and the last progress
		// value, with this activity as the callback.
		LoadHttpTask.getInstance().watch_duration(currentVideoCourseID, DataUitl.userId, currentPlaytime + "", currentVideoID, this);

	}

	//课程详情父ID
	private String parentCourseId = "";



	/**
	 * Seconds counted while is_count_page_time is true; startVideo and onResume turn counting on,
	 * onPause and the recommended-lesson click turn it off, and the quiz check compares it with
	 * video_long.
	 */
	private int current_page_show_time = 0;
	private boolean is_count_page_time = false;
	/**
	 * Runs on timer_time's thread once a second from initView's first call and only adds to the
	 * counter while counting is on.
	 */
	private TimerTask timer_currentTime = new TimerTask() {
		@Override
		public void run() {
			if (is_count_page_time) {
				current_page_show_time++;
				LogHelper.i("current_page_show_time-->" + current_page_show_time + is_play_start + is_count_page_time);
			}
		}
	};

	private void startCountTime() {
		try {
			if (timer_time != null) {
				timer_time.schedule(timer_currentTime, 0, 1 * 1000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the float progress extra, defaulting to 0, and keeps it truncated in currentPlaytime,
	 * so 12.9 becomes 12.
	 */
	private class VideoProgressReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("cn.cc.sdk.progress.changed".equals(intent
					.getAction())) {
				String videoId = intent.getStringExtra("id");
				String title = intent.getStringExtra("title");
				float progress = intent.getFloatExtra("progress", 0);

				try {
					currentPlaytime = (int) progress;
				} catch (Exception e) {
					e.printStackTrace();
				}
				LogHelper.i("id::" + videoId);
				LogHelper.i("title::" + title);
				LogHelper.i("progress::" + progress);
				LogHelper.i("currentTime::" + currentPlaytime);
			}
		}

	}
}
