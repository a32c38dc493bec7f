/*
 * Loads images into ImageViews from a memory cache, a file cache and the network. The two-argument
 * DisplayImage records the URL each view last asked for. It then either shows a cached bitmap at
 * once, or shows the stub and queues a PhotoLoadTask on a five-thread pool. That task calls
 * getBitmap and posts a DisplayBitmapTask through the handler. imageViewReused compares a request
 * with the view's latest recorded URL so that stale results are dropped.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.dorrotix.jacketmen.photosuit.navigation.BitmapMemoryCache;
import com.dorrotix.jacketmen.photosuit.navigation.FileCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
    BitmapMemoryCache memoryCache;
    FileCache fileCache;
    final int stubId;
    /**
     * Maps each ImageView to the URL it last requested. Weak keys let dropped views be collected,
     * and the synchronized wrapper lets pool threads read it safely alongside the UI thread.
     */
    private Map imageViews;
    ExecutorService executorService;
    /**
     * new Handler() binds to the looper of the thread that builds the loader, which is where
     * DisplayBitmapTask runs.
     */
    Handler handler;

    public ImageLoader(Context context) {
        this.imageViews = Collections.synchronizedMap(new WeakHashMap());
        this.memoryCache = new BitmapMemoryCache();
        this.handler = new Handler();
        this.stubId = R.drawable.ic_stub;
        this.fileCache = new FileCache(context);
        // At most five loads run at once. Further requests wait in the pool's queue.
        this.executorService = Executors.newFixedThreadPool(5);
    }

    /**
     * Decodes a file at a power-of-two subsample. Returns null when the file is missing,
     * unreadable or not an image.
     */
    private static Bitmap decodeFile(File file) {
        int scale = 1;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            InputStream fileInputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(fileInputStream, null, options);
            fileInputStream.close();
            int width = options.outWidth;
            int height = options.outHeight;
            // Halve the size until another halving would drop a side below 70 px
            while (width / 2 >= 70 && height / 2 >= 70) {
                width /= 2;
                height /= 2;
                scale *= 2;
            }
            // For a 1000 x 600 image the sides halve to 500 x 300, 250 x 150 and 125 x 75, then
            // stop at 62, so scale is 8.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            FileInputStream fileInputStream2 = new FileInputStream(file);
            Bitmap decodeStream = BitmapFactory.decodeStream(fileInputStream2, null, options2);
            fileInputStream2.close();
            return decodeStream;
        } catch (FileNotFoundException e) {
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the bitmap for a URL, trying the cached file first and downloading into that file
     * only when the decode fails. It is called from PhotoLoadTask on pool threads.
     */
    final Bitmap getBitmap(String str) {
        File file = this.fileCache.getFile(str);
        Bitmap bitmap = decodeFile(file);
        if (bitmap != null) {
            return bitmap;
        }
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setInstanceFollowRedirects(true);
            InputStream inputStream = httpURLConnection.getInputStream();
            OutputStream fileOutputStream = new FileOutputStream(file);
            // The body is saved to the cache file and then decoded from disk, so downloads get the
            // same subsampling and later calls skip the network.
            AppDataUtils.CopyStream(inputStream, fileOutputStream);
            inputStream.close();
            fileOutputStream.close();
            httpURLConnection.disconnect();
            return decodeFile(file);
        } catch (Throwable th) {
            th.printStackTrace();
            // On OutOfMemoryError the memory cache is emptied. Every failure returns null.
            if (th instanceof OutOfMemoryError) {
                this.memoryCache.clear();
            }
            return null;
        }
    }

    public final void DisplayImage(String str, ImageView imageView) {
        // Recorded before the cache check, so any pending load of an earlier URL for this view
        // counts as stale.
        this.imageViews.put(imageView, str);
        Bitmap bitmap = this.memoryCache.get(str);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        ImageLoadRequest imageLoadRequest = new ImageLoadRequest(this, str, imageView);
        this.executorService.submit(new PhotoLoadTask(this, imageLoadRequest));
        // The stub shows while the task runs, and DisplayBitmapTask replaces it later.
        imageView.setImageResource(R.drawable.ic_stub);
    }

    /**
     * Shows an image file of this device (the flag marks the path as a file) at its own size. It is
     * decoded on the calling thread the first time and then kept in the memory cache under its path.
     */
    public final void DisplayImage(String path, ImageView imageView, boolean isFile) {
        this.imageViews.put(imageView, path);
        Bitmap bitmap = this.memoryCache.get(path);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
            this.memoryCache.put(path, bitmap);
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.ic_stub);
        }
    }

    /**
     * Returns true when the view's recorded URL is missing or differs from the request's URL,
     * meaning the result must not be shown.
     */
    final boolean imageViewReused(ImageLoadRequest imageLoadRequest) {
        String str = (String) this.imageViews.get(imageLoadRequest.imageView);
        if (str == null) {
            return true;
        }
        if (str.equals(imageLoadRequest.url)) {
            return false;
        }
        return true;
    }
}
