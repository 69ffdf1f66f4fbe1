package com.branovex.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 利用Glide加载图片
 */
public class GlideUtil {
    /**
     * A value of 0 means unset. Only positive ids are applied, in loadImage2.
     */
    public static int errorId = 0;
    public static int placeId = 0;

    /**
     * One options object is shared by every call that applies it. An error or placeholder set by
     * one call stays on it for later calls.
     */
    private static final RequestOptions requestOptions = new RequestOptions();

    /**
     * 暂停加载图片
     *
     * @param context Context
     */
    public static void loadImagePause(Context context) {
        // This pauses only the request manager for this context. Requests started from other
        // contexts keep loading.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复加载图片
     *
     * @param context is 上下文 Context
     */
    public static void loadImageResume(Context context) {
        // This resumes only the request manager for this context, matching loadImagePause.
        Glide.with(context).resumeRequests();
    }

    /**
     * 清空加载图片。
     *
     * @param context is 上下文 Context
     */
    public static void loadImageClear(final Context context) {
        Glide.get(context).clearMemory();
        // Glide clears its disk cache only off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
        System.gc();//主动的告知系统进行GC
    }

    /**
     * 加载图片
     *
     * @param context is 上下文 Context
     * @param url     图片路径 Uri or String
     * @param into    加载后显示 ImageView
     */
    public static void loadImage(Context context, String url, ImageView into) {
        // No options are applied, so errorId and placeId have no effect here.
        Glide.with(context).load(url).into(into);
    }

    public static void loadImage2(Context context, String url, ImageView into) {
        // Values are only ever added to the shared options. Setting an id back to 0 later does not
        // remove one applied earlier.
        if (errorId > 0)
            requestOptions.error(errorId);
        if (placeId > 0)
            requestOptions.placeholder(placeId);
        Glide.with(context).load(url).apply(requestOptions).into(into);
    }

    /**
     * 加载图片
     *
     * @param context        上下文 Context
     * @param url            图片路径 Uri or String
     * @param requestOptions RequestOptions.
     * @param into           加载后显示 ImageView
     * @apiNote <p>requestOptions 请使用以下方法
     * override(int width, int height)
     * sizeMultiplier(float sizeMultiplier)
     * priority(Priority priority)
     * signature(Key signature)
     * error(int resourceId)
     * error(Drawable drawable)
     * placeholder(int resourceId)
     * placeholder(Drawable drawable)
     * fallback(Drawable drawable)
     * diskCacheStrategy(DiskCacheStrategy strategy)
     * useAnimationPool(boolean useAnimationPool)
     * fitCenter()
     * centerInside()
     * centerCrop()
     * circleCrop();
     * skipMemoryCache(boolean skip)
     * useUnlimitedSourceGeneratorsPool(boolean use)
     * disallowHardwareConfig()
     * skipMemoryCache(boolean flag)
     * timeout(int timeoutMills)
     * downsample(DownsampleStrategy strategy) == sizeMultiplier
     * 其他没连续调用
     */
    public static void loadImage(Context context, String url, RequestOptions requestOptions, ImageView into) {
        // The caller's options are applied as given. The static error and placeholder defaults are
        // not added.
        Glide.with(context).load(url).apply(requestOptions).into(into);
    }

    /**
     * 加载图片
     *
     * @param context             上下文 Context
     * @param resErrorId          错误时资源图片ID
     * @param resourceIdPlaceHold 占位符图片ID
     * @param url                 图片路径 Uri or String
     * @param into                加载后显示 ImageView
     */
    public static void loadImage(Context context, int resErrorId, int resourceIdPlaceHold, String url, ImageView into) {
        // This writes into the same shared options as loadImage2, so these ids also show up in
        // later loadImage2 calls until they are overwritten.
        requestOptions.error(resErrorId).placeholder(resourceIdPlaceHold);
        Glide.with(context).load(url).apply(requestOptions).into(into);
    }

    /**
     * 图片处理 加载图片
     *
     * @param context        上下文 Context
     * @param url            图片路径 Uri or String
     * @param transformation 转换类型
     * @param into           加载后显示 ImageView
     */
    public static void loadImageTransform(Context context, String url, Transformation<Bitmap> transformation, ImageView into) {
        Glide
                .with(context)
                .load(url)
                .transform(transformation)
                .into(into);
    }

    /**
     * 图片处理 加载图片
     *
     * @param context        上下文 Context
     * @param url            图片路径 Uri or String
     * @param transformation 转换类型
     * @param requestOptions RequestOptions.
     * @param into           加载后显示 ImageView
     */
    public static void loadImageTransform(Context context, String url, Transformation<Bitmap> transformation, RequestOptions requestOptions, ImageView into) {
        Glide
                .with(context)
                .load(url)
                .apply(requestOptions)
                .transform(transformation)
                .into(into);
    }

    /**
     * 图片圆角处理 加载图片
     *
     * @param context        上下文 Context
     * @param url            图片路径 Uri or String
     * @param cornersRadiusD dp
     * @param into           加载后显示 ImageView
     */
    public static void loadImageRadius(Context context, String url, int cornersRadiusD, ImageView into) {
        // No margin, and all four corners are rounded.
        loadImageRadius(context, url, cornersRadiusD, 0, RoundTransformation.CornerType.ALL, into);
    }

    /**
     * 图片圆角处理 加载图片
     *
     * @param context        上下文 Context
     * @param url            图片路径 Uri or String
     * @param cornersRadiusD dp
     * @param margin         dp
     * @param into           加载后显示 ImageView
     */
    public static void loadImageRadius(Context context, String url, int cornersRadiusD, int margin, ImageView into) {
        // All four corners are rounded.
        loadImageRadius(context, url, cornersRadiusD, margin, RoundTransformation.CornerType.ALL, into);
    }

    /**
     * 图片圆角处理 加载图片
     *
     * @param context        上下文 Context
     * @param url            图片路径 Uri or String
     * @param cornersRadiusD dp
     * @param margin         dp
     * @param cornerType     圆角样式
     * @param into           加载后显示 ImageView
     */
    public static void loadImageRadius(Context context, String url, int cornersRadiusD, int margin,
                                       RoundTransformation.CornerType cornerType, ImageView into) {
        loadImageTransform(context, url, new RoundTransformation(cornersRadiusD, margin, cornerType), into);
    }

    /**
     * 圆形图片 加载图片
     *
     * @param context 上下文 Context
     * @param url     图片路径 Uri or String
     * @param into    加载后显示 ImageView
     */
    public static void loadImageCircle(Context context, String url, ImageView into) {
        loadImageTransform(context, url, new CircleTransformation(), into);
    }

    /**
     * 高斯模糊效果 加载图片
     *
     * @param context 上下文 Context
     * @param url     图片路径 Uri or String
     * @param into    加载后显示 ImageView
     */
    public static void loadImageBlur(Context context, String url, ImageView into) {
        // A blur radius of 25 is used when none is given.
        loadImageBlur(context, url, 25, into);
    }

    /**
     * 高斯模糊效果 加载图片
     *
     * @param context    上下文 Context
     * @param url        图片路径 Uri or String
     * @param blurRadius 模糊度，默认25
     * @param into       加载后显示 ImageView
     */
    public static void loadImageBlur(Context context, String url, int blurRadius, ImageView into) {
        loadImageTransform(context, url, new BlurTransformation(blurRadius), into);
    }

    /**
     * 加载圆形图片 带边框
     *
     * @param context        上下文 Context
     * @param url            图片路径 Uri or String
     * @param borderSizeDp   边框宽度 dp
     * @param borderColorRes 边框颜色
     * @param into           加载后显示 ImageView
     */
    public static void loadImageCircleBorder(Context context, String url, int borderSizeDp,
                                             int borderColorRes, ImageView into) {
        // The color is passed as a resource id, which the transformation resolves to a color value
        // when it is built.
        loadImageTransform(context, url, new CircleWithBorderTransformation(borderSizeDp, borderColorRes), into);
    }

    /**
     * The downloaded file reaches the caller only through the listener, because the future
     * returned by submit is dropped.
     */
    public static void loadFile(Context context, String url, RequestListener<File> requestListener) {
        // submit() starts the download; without it the listener is never called
        Glide.with(context).download(url).addListener(requestListener).submit();
    }
}
