/*
 * Plays a voice clip from a URL. startPlayVoice downloads it with an OkHttpUtils POST into the
 * fixed file /sdcard/AMED/amed_000001.amr, then plays it on a MediaPlayer with audio routed to the
 * earpiece. One lazily created instance holds the AudioManager and the current MediaPlayer; each
 * start replaces the player and stopPlayVoice tears it down. Playback begins once asynchronous
 * preparation finishes, and the audio mode returns to MODE_NORMAL when the clip completes or
 * stopPlayVoice runs.
 */
package com.eldedor.medical.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class PlayerVoiceUtil {
    private static PlayerVoiceUtil ourInstance = null;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;

    /**
     * The instance is created on the first call, whose context supplies the AudioManager; contexts
     * passed on later calls are ignored.
     */
    public static PlayerVoiceUtil getInstance(Context context) {
        if(ourInstance==null){
            ourInstance=new PlayerVoiceUtil(context);
        }
        return ourInstance;
    }

    private PlayerVoiceUtil(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 下载并播放语音
      * @param voiceUrl
     */
    public void startPlayVoice(String voiceUrl){
        LogHelper.i("voiceUrl:"+voiceUrl);
        LogHelper.i("mediaPlayer:"+mediaPlayer);
        // Proceeds only when judgeStrIsNull reports the URL as not empty; otherwise it only logs
        // an error.
        if(!CommonUtil.getInstance().judgeStrIsNull(voiceUrl)) {
            // The previous player is released before the field is replaced. The new player is
            // created before the download, so onResponse always finds one.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();

            // Every clip uses the same file name, so the old download is removed first and the
            // response writes a fresh file.
            File file = new File("/sdcard/AMED/amed_000001.amr");
            if(file.exists()){
                LogHelper.i("删除成功");
                file.delete();
            }
            OkHttpUtils.post().url(voiceUrl).build().execute(new FileCallBack("/sdcard/AMED/", "amed_000001.amr") {
                @Override
                public void inProgress(float progress, long total) {

                }

                @Override
                public void onError(Call call, Exception e) {
                    ToastUtil.showTextToast("播放失败");
                }

                @Override
                public void onResponse(Call call, File response) {
                    try {
                        LogHelper.i("path:"+response.getAbsolutePath());
                        try {
                            // The field may hold a player that an earlier response started, so a
                            // playing one is stopped, released and replaced. Once the completion
                            // listener has released the player, isPlaying throws
                            // IllegalStateException, and the catch then swaps in a new player.
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                mediaPlayer.release();
                                mediaPlayer = null;
                                mediaPlayer = new MediaPlayer();
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            mediaPlayer = null;
                            mediaPlayer = new MediaPlayer();
                        }
                        // Turns the speakerphone off and ends in MODE_IN_COMMUNICATION, which
                        // routes playback to the earpiece. The mode returns to MODE_NORMAL in the
                        // completion listener or in stopPlayVoice.
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setMode(AudioManager.MODE_IN_CALL);
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        // setDataSource must come before prepareAsync. The prepared listener
                        // starts playback once preparation finishes, without blocking the calling
                        // thread.
                        mediaPlayer.setDataSource(response.getAbsolutePath());
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                LogHelper.i("开始播放");
                                mp.start();
                            }
                        });
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                LogHelper.i("播放完了");
                                // Restoring MODE_NORMAL undoes the communication mode set before
                                // playback. The released player stays referenced by the field
                                // until the next start or stop.
                                audioManager.setMode(AudioManager.MODE_NORMAL);
                                mp.reset();
                                mp.release();
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                        LogHelper.i("播放出错");
                    }
                }
            });

        }else {
            LogHelper.e("播放地址不能为空");
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayVoice(){
        // The mode is reset first so audio routing returns to normal even if the teardown below
        // throws.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        try {
            if (mediaPlayer.isPlaying() && mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When the first check throws, for example because the player was already released,
            // the same teardown is tried again under a null check, and a second failure is only
            // printed.
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
