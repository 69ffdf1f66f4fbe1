// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
// Records the microphone with Android's MediaRecorder into the app's cache folder.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;

public class AudioRecorder {
    private final Context context;
    private final RecordType type;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType type, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.type = type;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        callback.onRecordReady();
        try {
            boolean aac = type == RecordType.AAC;
            file = new File(context.getCacheDir(), "nim_audio_" + System.currentTimeMillis() + (aac ? ".aac" : ".amr"));
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(aac ? MediaRecorder.OutputFormat.AAC_ADTS : MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(aac ? MediaRecorder.AudioEncoder.AAC : MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setMaxDuration(maxSeconds * 1000);
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stop();
                    callback.onRecordReachedMaxTime(maxSeconds);
                }
            });
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.elapsedRealtime();
            callback.onRecordStart(file, type);
        } catch (Exception e) {
            stop();
            callback.onRecordFail();
        }
    }

    private void stop() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped before any sound was taken
        }
        recorder.release();
        recorder = null;
    }

    /** Ends the recording: a cancel drops the file, otherwise it is handed on with its length. */
    public void completeRecord(boolean cancel) {
        if (recorder == null) return;
        stop();
        finish(!cancel, SystemClock.elapsedRealtime() - startedAt);
    }

    /** After the maximum was reached: keep (isSuccess) or drop the recording of maxTime seconds. */
    public void handleEndRecord(boolean isSuccess, int maxTime) {
        stop();
        finish(isSuccess, maxTime * 1000L);
    }

    private void finish(boolean keep, long length) {
        if (file == null) return;
        if (keep) {
            callback.onRecordSuccess(file, length, type);
        } else {
            file.delete();
            callback.onRecordCancel();
        }
        file = null;
    }

    public void destroyAudioRecorder() {
        stop();
    }
}
