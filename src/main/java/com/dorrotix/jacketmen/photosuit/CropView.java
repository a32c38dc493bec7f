package com.dorrotix.jacketmen.photosuit;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the photo in SharedImageUri.imageUri fitted into the view. A touch stroke outlines the
 * part to keep; lifting the finger closes the outline. cropBitmap cuts the photo to it and writes
 * the cut to a file of the app's own, which getUrl names from then on.
 */
public class CropView extends View {

    /**
     * Blur radius, in photo pixels, of a feathered edge.
     */
    private static final float FEATHER_RADIUS = 10f;
    private Bitmap bitmap;
    private final Matrix imageMatrix = new Matrix();
    private final Path outline = new Path();
    private final Paint outlinePaint;
    private boolean outlined;
    private boolean feather;
    private String cutPath;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.RED);
        outlinePaint.setStrokeWidth(4f);
        outlinePaint.setPathEffect(new DashPathEffect(new float[] { 15f, 10f }, 0f));
        if (SharedImageUri.imageUri != null) {
            bitmap = decode(getUrl());
        }
    }

    /**
     * Decodes the photo at no more than about the screen's size, since camera photos can be far
     * larger than what the view shows.
     */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int max = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= max || options.outHeight / (sample * 2) >= max) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The photo's file path: the path of a file: URI (camera), or the MediaStore DATA column of a
     * content: URI (gallery); once cropBitmap has written the cut, the cut's file.
     */
    public String getUrl() {
        if (cutPath != null) {
            return cutPath;
        }
        Uri uri = SharedImageUri.imageUri;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContext().getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
            if (cursor == null) {
                return null;
            }
            String path = null;
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
            return path;
        }
        return uri.getPath();
    }

    public void setFeater(boolean feather) {
        this.feather = feather;
    }

    boolean isOutlined() {
        return outlined;
    }

    /**
     * The photo cut to the outline, at the photo's resolution and the size of the outline's
     * bounds; outside the outline it is transparent, with a soft edge when feathering is on.
     * Null while there is no outline or it misses the photo.
     */
    public Bitmap cropBitmap() {
        if (!outlined || bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        Path path = new Path(outline);
        path.transform(inverse);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        if (!bounds.intersect(0f, 0f, bitmap.getWidth(), bitmap.getHeight()) || bounds.width() < 1f || bounds.height() < 1f) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.translate(-bounds.left, -bounds.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (feather) {
            paint.setMaskFilter(new BlurMaskFilter(FEATHER_RADIUS, BlurMaskFilter.Blur.NORMAL));
        }
        canvas.drawPath(path, paint);
        // Keeps the photo only where the outline's mask was drawn.
        paint.setMaskFilter(null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        // PNG keeps the transparency outside the outline.
        File file = new File(getContext().getFilesDir(), "cut.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            cutPath = file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (bitmap != null) {
            imageMatrix.setRectToRect(new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0f, 0f, width, height), Matrix.ScaleToFit.CENTER);
        }
        // The outline was drawn over the old fit of the photo.
        outline.reset();
        outlined = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageMatrix, null);
        }
        canvas.drawPath(outline, outlinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke replaces any earlier outline.
                outline.reset();
                outline.moveTo(event.getX(), event.getY());
                outlined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                outline.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                outline.lineTo(event.getX(), event.getY());
                outline.close();
                // A tap encloses nothing, so it makes no outline.
                RectF bounds = new RectF();
                outline.computeBounds(bounds, true);
                outlined = bounds.width() > 0f && bounds.height() > 0f;
                break;
        }
        invalidate();
        return true;
    }
}
