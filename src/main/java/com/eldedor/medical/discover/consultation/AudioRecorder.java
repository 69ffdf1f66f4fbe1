package com.eldedor.medical.discover.consultation;

import android.content.Context;
import android.media.MediaRecorder;

import com.eldedor.medical.utils.LogHelper;

import java.io.File;

/**
 * 语音录制：MediaRecorder 把麦克风录成 AMR 文件（上传时按 .amr 命名）。The activity creates it as a
 * field, before it has a base context, so the file location is only resolved in start().
 */
public class AudioRecorder {

    private Context context;
    private MediaRecorder recorder;
    private String filePath;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    /**
     * Starts a new recording. Returns false when the recorder could not start.
     */
    public boolean start() {
        filePath = new File(context.getCacheDir(), "record_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            LogHelper.e("录音开始失败 " + e.getMessage());
            stop();
            return false;
        }
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                LogHelper.e("录音停止失败 " + e.getMessage());
            }
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Removes the file of the last recording, for a cancelled or too short one.
     */
    public void deleteOldFile() {
        if (filePath != null) {
            new File(filePath).delete();
        }
    }

    public String getFilePath() {
        return filePath;
    }
}
