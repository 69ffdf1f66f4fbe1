/*
 * A singleton holds one pick request at a time. start() stores the limits and listeners in its
 * fields and launches PickActivity, which reads them back through getInstance(). PickActivity
 * opens a GET_CONTENT image chooser, copies each returned picture into the app cache under pick/,
 * and passes the list to deliver(). deliver() reports an empty list as a cancel. Otherwise it
 * crops the first picture for pickAndCrop or hands the whole list to the pick listener. Only the
 * latest request's settings and listeners are kept.
 */
package com.eldedor.medical.customview.selectPic.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.utils.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择：通过系统的图片选择（showCamera 时也可拍照）取得图片，复制成本地文件后交给回调。
 * Each pick runs in PickActivity, a see-through screen that starts the system chooser and receives
 * its result, so callers need no onActivityResult of their own.
 */
public class AndroidImagePicker {

    public interface OnImagePickCompleteListener {
        void onImagePickComplete(List<ImageItem> items);
    }

    public interface OnImageCancelListener {
        void onImageCancel();
    }

    public interface OnImageCropCompleteListener {
        void onImageCropComplete(Bitmap bmp, float ratio);
    }

    private static AndroidImagePicker instance;
    /**
     * Cap used by pickMulti, while pickLimit is the cap of the request in progress.
     */
    private int selectLimit = 9;
    private int pickLimit = 1;
    /**
     * 0 means the crop is not scaled: the square keeps its own side.
     */
    private int cropSize = 0;
    private boolean showCamera;
    private OnImagePickCompleteListener pickCompleteListener;
    private OnImageCancelListener cancelListener;
    private OnImageCropCompleteListener cropCompleteListener;

    public static synchronized AndroidImagePicker getInstance() {
        if (instance == null) {
            instance = new AndroidImagePicker();
        }
        return instance;
    }

    /**
     * Most pictures pickMulti hands back; extra ones are dropped.
     */
    public AndroidImagePicker setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
        return this;
    }

    public void pickSingle(Activity activity, boolean showCamera, OnImagePickCompleteListener listener) {
        // Without a cancel listener, a cancelled or failed pick reports nothing.
        pickSingle(activity, showCamera, listener, null);
    }

    public void pickSingle(Activity activity, boolean showCamera, OnImagePickCompleteListener listener, OnImageCancelListener cancelListener) {
        start(activity, showCamera, 1, 0, listener, cancelListener, null);
    }

    public void pickMulti(Activity activity, boolean showCamera, OnImagePickCompleteListener listener) {
        start(activity, showCamera, selectLimit, 0, listener, null, null);
    }

    /**
     * Picks one picture and hands back its centre square scaled to cropSize pixels.
     */
    public void pickAndCrop(Activity activity, boolean showCamera, int cropSize, OnImageCropCompleteListener listener) {
        // Only the crop listener is set, so deliver() takes the crop branch.
        start(activity, showCamera, 1, cropSize, null, null, listener);
    }

    private void start(Activity activity, boolean showCamera, int pickLimit, int cropSize, OnImagePickCompleteListener listener,
                       OnImageCancelListener cancelListener, OnImageCropCompleteListener cropListener) {
        this.showCamera = showCamera;
        this.pickLimit = pickLimit;
        this.cropSize = cropSize;
        this.pickCompleteListener = listener;
        this.cancelListener = cancelListener;
        this.cropCompleteListener = cropListener;
        // Started without a result request; PickActivity returns the outcome through deliver().
        activity.startActivity(new Intent(activity, PickActivity.class));
    }

    /**
     * Drops the callbacks of the screen that is going away.
     */
    public void onDestroy() {
        // A pick still running afterwards reaches deliver() with no listener and reports nothing.
        pickCompleteListener = null;
        cancelListener = null;
        cropCompleteListener = null;
    }

    private void deliver(List<ImageItem> items) {
        // A cancelled, empty or failed pick arrives here as an empty list.
        if (items.isEmpty()) {
            if (cancelListener != null) {
                cancelListener.onImageCancel();
            }
            return;
        }
        if (cropCompleteListener != null) {
            // Only the first picture is cropped. A file that cannot be decoded returns without
            // calling any listener.
            Bitmap source = BitmapFactory.decodeFile(items.get(0).path);
            if (source == null) {
                return;
            }
            // Centre square: a 4000×3000 picture gives side 3000 and offsets (500, 0).
            int side = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            int size = cropSize > 0 ? cropSize : side;
            // The ratio passed is always 1f, since the output is square.
            cropCompleteListener.onImageCropComplete(Bitmap.createScaledBitmap(square, size, size, true), 1f);
        } else if (pickCompleteListener != null) {
            pickCompleteListener.onImagePickComplete(items);
        }
    }

    /**
     * Starts the system picker and turns its result into local files.
     */
    public static class PickActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // On re-creation, such as after rotation, the chooser is already open and must not
            // start again; its result still arrives in onActivityResult.
            if (savedInstanceState != null) {
                return;
            }
            AndroidImagePicker picker = getInstance();
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is offered only when the request allows more than one picture.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.pickLimit > 1);
            Intent chooser = Intent.createChooser(pick, "选择图片");
            if (picker.showCamera) {
                // Adds the camera as an extra entry in the chooser.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            startActivityForResult(chooser, 1);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            AndroidImagePicker picker = getInstance();
            List<ImageItem> items = new ArrayList<>();
            // Any other result, including a cancel, leaves items empty, which deliver() reports as
            // a cancel.
            if (resultCode == RESULT_OK && data != null) {
                try {
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        // Stops at pickLimit even if more were chosen: 12 chosen with a limit of 9
                        // copies the first 9.
                        for (int i = 0; i < clipData.getItemCount() && items.size() < picker.pickLimit; i++) {
                            items.add(copy(clipData.getItemAt(i).getUri(), i));
                        }
                    } else if (data.getData() != null) {
                        items.add(copy(data.getData(), 0));
                    } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                        // The camera without an output file returns its picture in the extras.
                        File file = newFile(0);
                        OutputStream out = new FileOutputStream(file);
                        ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.close();
                        items.add(new ImageItem(file.getAbsolutePath(), file.getName()));
                    }
                } catch (Exception e) {
                    LogHelper.e("选取图片失败 " + e.getMessage());
                    // Any failure drops the partial list, so the caller gets a cancel rather than
                    // some of the pictures.
                    items.clear();
                }
            }
            picker.deliver(items);
            // Closes the see-through screen whether or not anything was picked.
            finish();
        }

        private File newFile(int index) {
            File dir = new File(getCacheDir(), "pick");
            dir.mkdirs();
            // The file name combines the time and the index, so pictures copied in the same
            // millisecond still get different names.
            return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        }

        private ImageItem copy(Uri uri, int index) throws Exception {
            File file = newFile(index);
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // The loop ends when read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return new ImageItem(file.getAbsolutePath(), file.getName());
        }
    }
}
