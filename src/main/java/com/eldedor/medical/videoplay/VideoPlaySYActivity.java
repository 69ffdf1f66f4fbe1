/*
 * Plays one hosted video full screen. The video ID comes from the launching intent and the player
 * comes from a VideoService obtained through BaseApplication. Playback starts only after two
 * asynchronous steps succeed: onCreate injects views and requests the service, the service
 * callback runs initPlayer, and initPlayer's success callback runs play. onDestroy stops the view
 * and hands cleanup to the service.
 */
package com.eldedor.medical.videoplay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.cc.android.sdk.VideoManager;
import cn.cc.android.sdk.callback.ResponseListener;

import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.playvideo.VideoView;
import com.eldedor.medical.services.VideoService;
import com.eldedor.medical.utils.LogHelper;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 视频播放activity
 */
public class VideoPlaySYActivity extends BaseActivity
{

    @ViewInject(R.id.activity_video_play_sy_videoView)
    private VideoView mVideoView;
    @ViewInject(R.id.activity_video_play_sy_imageView)
    private ImageView imageView_back;

    /**
     * Read from the "VideoID" extra in initView; it stays null if the extra is absent, which play
     * rejects.
     */
    private String video_id = "" ;  //视频ID

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Views and video_id must be ready before the service chain starts, because its callbacks
        // end in play, which reads both.
        initView();
        getmVideoService() ;
    }
    @Override
    protected void setContentView()
    {
        setContentView(R.layout.activity_videoplaysyactivity);
    }

    @Override
    public void initView()
    {
        super.initView();
        // Fills the @ViewInject fields; setOnClick below and play both depend on them being set.
        x.view().inject(this);
        video_id = getIntent().getStringExtra("VideoID") ;
        LogHelper.i("video_id:::"+video_id);
        setOnClick(imageView_back);
    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.activity_video_play_sy_imageView:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        try
        {
            // Each teardown step is guarded because the activity can be destroyed before injection
            // or before the service callback arrives.
            if (mVideoView != null)
            {
                mVideoView.stopPlayback() ;
            }
            if (mVideoService != null){
                mVideoService.getRelase() ;
            }
        } catch (Exception e) {
            // Teardown errors are only printed, so super.onDestroy still runs.
            e.printStackTrace();
        }

        super.onDestroy();
    }
    private BaseApplication baseApplication;
    private VideoService mVideoService;
    /**
     * The service is delivered through a listener, not returned; onServiceConnected stores it and
     * continues with initPlayer.
     */
    public void getmVideoService(){
        baseApplication = (BaseApplication)getApplication();
        baseApplication.onActivityCreate();
        LogHelper.i("baseApplication:"+baseApplication);
        baseApplication.getVideoService(new BaseApplication.ServiceListener() {
            @Override
            public void onServiceConnected(VideoService service) {
                mVideoService = service;
                LogHelper.i("mVideoService:"+mVideoService);
                LogHelper.i("service:"+service);
                initPlayer();
            }
        });
    }
    private void initPlayer() {
        if (mVideoService == null)
            getmVideoService() ;
        LogHelper.i("mVideoService 打印：："+mVideoService);
        // Playback is attempted only from onSuccess; onFailure does nothing, so the screen shows
        // no video.
        mVideoService.getPlayer("YOUR_CC_USER_ID", new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                LogHelper.i("请求结果：："+result);
                play();
            }
            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }
    //播放视频方法
    private void play() {
        String videoId = video_id;
        LogHelper.i("播放的videoId"+videoId);
        // With no ID, play logs and returns before the progress bar is shown.
        if (videoId == null || TextUtils.isEmpty(videoId)) {
            LogHelper.i("videoId can't be null or empty");
            return;
        }
        VideoManager vm = mVideoService.getVideoManager();
        mVideoView.showProgressBar(true);
        mVideoView.playVideo(vm , videoId , "YOUR_CC_USER_ID" , "ANDROID_SMOOTH");
        mVideoView.start();
    }

}
