/*
 * Drives an AudioRecorder from touch events. Pressing starts a recording and notes the time, and
 * moving changes the label depending on whether the finger is above the button. Releasing stops
 * the recorder, then either discards the file or hands its path to the listener. Until
 * setAudioRecord is called, the button behaves like a plain Button.
 */
package com.eldedor.medical.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.eldedor.medical.discover.consultation.AudioRecorder;
import com.eldedor.medical.utils.ToastUtil;

/**
 * 按住说话按钮：按下开始录音，松开结束并把录音文件路径交给 RecordListener；
 * 录音不足1秒或手指上滑出按钮则取消并删除文件。
 */
public class RecordButton extends Button {

    public interface RecordListener {
        void recordEnd(String path);
    }

    /**
     * Minimum recording length in milliseconds.
     */
    private static final long MIN_TIME = 1000;
    private AudioRecorder audioRecorder;
    private RecordListener recordListener;
    private long startTime;
    private boolean recording = false;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioRecord(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (audioRecorder == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // recording holds start()'s result; when it fails, later moves and the release
                // only reset the label.
                recording = audioRecorder.start();
                startTime = System.currentTimeMillis();
                setText(recording ? "松开 结束" : "按住 说话");
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // getY is relative to the button, so a negative value means the finger is
                    // above its top edge.
                    setText(event.getY() < 0 ? "松开手指，取消发送" : "松开 结束");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    recording = false;
                    audioRecorder.stop();
                    // A cancel or a release above the button both discard the file. A release on
                    // the button after 600 ms is too short and shows a toast; after 1500 ms the
                    // path goes to recordEnd.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getY() < 0) {
                        audioRecorder.deleteOldFile();
                    } else if (System.currentTimeMillis() - startTime < MIN_TIME) {
                        audioRecorder.deleteOldFile();
                        ToastUtil.showTextToast("录音时间太短");
                    } else if (recordListener != null) {
                        recordListener.recordEnd(audioRecorder.getFilePath());
                    }
                }
                setText("按住 说话");
                break;
            default:
                break;
        }
        // Always true, so the button keeps receiving MOVE and UP even after the finger leaves it.
        return true;
    }
}
