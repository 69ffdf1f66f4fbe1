package com.eldedor.medical.customview.playvideo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player of the video screen's layout: VideoView2 under the name the layout uses.
 */
public class VideoView extends VideoView2 {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
