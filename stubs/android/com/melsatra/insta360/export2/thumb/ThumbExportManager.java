// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.export2.thumb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.melsatra.insta360.export2.RenderExportError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Renders no frame: each export writes a solid-colour JPEG of the target size at the output url.
 * The work is posted to the caller's looper (the main looper if it has none), so the returned id
 * is known to the caller before its callback runs.
 */
public class ThumbExportManager {

    private static final ThumbExportManager INSTANCE = new ThumbExportManager();

    private final Map<Integer, Task> mTasks = new HashMap<>();
    private int mNextId = 1;

    public static ThumbExportManager getInstance() {
        return INSTANCE;
    }

    public synchronized int export(Context context, ThumbExportParam param, RenderExportCallback callback) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Task task = new Task(mNextId++, param, callback, new Handler(looper));
        mTasks.put(task.id, task);
        task.handler.post(task);
        return task.id;
    }

    public synchronized void cancel(int id) {
        Task task = mTasks.remove(id);
        if (task != null) {
            task.handler.removeCallbacks(task);
            task.callback.onCanceled(id);
        }
    }

    private synchronized boolean take(int id) {
        return mTasks.remove(id) != null;
    }

    public interface RenderExportCallback {
        void onComplete(int taskId, String targetUrl);

        void onCanceled(int taskId);

        void onError(int taskId, RenderExportError error);
    }

    private class Task implements Runnable {
        final int id;
        final ThumbExportParam param;
        final RenderExportCallback callback;
        final Handler handler;

        Task(int id, ThumbExportParam param, RenderExportCallback callback, Handler handler) {
            this.id = id;
            this.param = param;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            if (!take(id)) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, param.targetW), Math.max(1, param.targetH),
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0x45, 0x5A, 0x64));
            File file = new File(param.outputUrl);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("compress failed");
                }
            } catch (IOException e) {
                callback.onError(id, new RenderExportError(-1));
                return;
            } finally {
                bitmap.recycle();
            }
            callback.onComplete(id, param.outputUrl);
        }
    }
}
