/*
 * Loads bitmaps for file paths into ImageViews by checking a memory cache, then a disk cache on a
 * background thread, and finally the subclass's decodeBitmap, storing every result it gets back
 * into the cache. Cache keys come from the path plus, for files that exist, an id from the file's
 * extra data and a gyro-apply flag read for videos. Each view holds an AsyncDrawable that weakly
 * points to its BitmapWorkerTask, so a new request for a different source cancels the old task,
 * and a finished task draws only if it still owns the view. Every task of every ImageWorker
 * instance runs on one static single-thread executor, so loads run one after another. Subclasses
 * supply prepareTask, which runs on the calling thread while the task is built, and decodeBitmap,
 * which runs on the executor thread.
 */
package com.melsatra.insta360.imagecache.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.melsatra.insta360.arutils.protobuf.PBExtraDataOperator;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.SOURCE_TYPE;
import com.melsatra.insta360.arutils.source.SourceFactory;
import com.melsatra.insta360.arutils.utils.ExtraDataOperator;
import com.melsatra.insta360.arutils.utils.Md5FileNameGenerator;
import com.melsatra.insta360.export.services.ExportManager;
import com.melsatra.insta360.export.services.OnExportListener;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public abstract class ImageWorker {
    protected Context context;
    /**
     * Static, so it is shared by all ImageWorker instances; with a single thread, a slow decode
     * delays every queued load behind it.
     */
    protected static ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
    protected ImageWorkerAdapter adapter;
    protected Bitmap loadErrorBitmap;
    protected ImageCache imageCache;
    protected ExportManager exportManager;
    protected OnLoadImageListener onLoadImageListener;
    /**
     * When false, callCancel also cancels the task's export request through exportManager.
     */
    protected boolean useBatchProcessor = true;
    private Bitmap loadingBitmap;
    private boolean imageFadeIn = false;
    /**
     * Each task copies this value when it is constructed, so changing it later does not affect
     * tasks already created.
     */
    private boolean exitTasksEarly = false;
    /**
     * BitmapWorkerTask declares its own taskExitFlag, which hides this field inside task code.
     */
    protected boolean taskExitFlag = true;
    private Md5FileNameGenerator fileNameGenerator;

    protected ImageWorker(Context context) {
        this.context = context;
        fileNameGenerator = new Md5FileNameGenerator();
    }

    /**
     * With fade-in on, the view cross-fades over 500 ms from the loading bitmap, or from
     * transparent when there is none, to the new bitmap; otherwise the bitmap is set at once.
     */
    private void displayBitmap(ImageView imageView, Bitmap bitmap) {
        if (imageFadeIn) {
            Drawable loadingDrawable;
            if (loadingBitmap != null) {
                loadingDrawable = new BitmapDrawable(context.getResources(), loadingBitmap);
            } else {
                loadingDrawable = new ColorDrawable(Color.TRANSPARENT);
            }
            final TransitionDrawable td =
                    new TransitionDrawable(new Drawable[]{
                            loadingDrawable,
                            new BitmapDrawable(context.getResources(), bitmap)
                    });

            imageView.setImageDrawable(td);
            td.startTransition(500);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Returns a task only when the view's current drawable is an AsyncDrawable whose weak
     * reference is still live; any other drawable, no drawable or a null view gives null.
     */
    private static BitmapWorkerTask getBitmapWorkerTask2(ImageView imageView) {
        if (imageView != null && imageView.getDrawable()!=null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }

    /**
     * Returns true if the current download has been canceled or if there was no download in progress on this image
     * view. Returns false if the download in progress deals with the same url. The download is not stopped in that
     * case.
     */
    public static boolean cancelPotentialWork(Object source, ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask2(imageView);

        if (bitmapWorkerTask != null) {
            final String bitmapData = bitmapWorkerTask.strSource;
            Log.i("ImageWorker", bitmapData+source.toString());
            // If bitmapData is not yet set or it differs from the new data
            if (bitmapData == null || !bitmapData.equals(source)) {
                bitmapWorkerTask.callCancel(true);
                Log.d("ImageWorker", "cancelPotentialWork - cancelled work for " + source);
            } else {
                // The same work is already in progress
                Log.i("ImageWorker", "cancelPotentialWork bitmapData:"+bitmapData+" Object:"+source);
                return false;
            }
        }else{
            Log.i("ImageWorker", "cancelPotentialWork bitmapWorkerTask:"+bitmapWorkerTask+" VIEW:"+imageView.hashCode());
        }
        // No task associated with the ImageView, or an existing task was
        // cancelled
        return true;
    }

    /**
     * Cancels whatever task currently owns the view, whatever its source; the task's onCancelled
     * then clears the view.
     */
    public static void cancelWork(ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask2(imageView);
        if (bitmapWorkerTask != null) {
            bitmapWorkerTask.callCancel(true);
            Log.d("ImageWorker", "cancelWork - cancelled work for " + bitmapWorkerTask.strSource);
        }
    }

    protected abstract void prepareTask(BitmapWorkerTask workerTask);

    protected abstract Bitmap decodeBitmap(BitmapWorkerTask workerTask);

    public ImageWorkerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Example: a path that does not exist hashes as the bare path; an existing video whose extra
     * data has id "abc" and whose gyro data is applied hashes "path" + "abc_pbgyro_true"; with no
     * extra data the suffix is "_pbgyro_false".
     */
    public String getFileKey(String source) {
        String fileName="";
        File file = new File(source);
        if(file.exists()){
            ExtraDataOperator.Data data = ExtraDataOperator.getInstace().getData(source);
            boolean isDetailApply=false;
            try {
                // An IOException from reading the source leaves isDetailApply false, so the key is
                // still built, just with "_pbgyro_false".
                if (SourceFactory.create(source).getType() == SOURCE_TYPE.VIDEO) {
                    PBExtraDataOperator pbExtraDataOperator = new PBExtraDataOperator(source);
                    // False when there is no PB extra data or no gyro data, otherwise the gyro
                    // data's isApply flag.
                    isDetailApply = pbExtraDataOperator.getPBExtraData()==null ? false : pbExtraDataOperator.getPBExtraData().gyrodata==null?false:pbExtraDataOperator.getPBExtraData().gyrodata.isApply;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (data != null) {
                fileName = data.getStringId();
            }
            fileName = fileName+"_pbgyro_"+isDetailApply;
        }
        String fileSource=source+fileName;
        String key =fileNameGenerator.generate(fileSource);
        Log.i("xym","fileName:"+fileSource+" key:"+key);
        return key;
    }

    public ImageCache getImageCache() {
        return imageCache;
    }

    /**
     * Preloads into the cache without a view: a memory miss queues a LoadingTask, and a memory hit
     * is passed back to addBitmapToCache.
     */
    public void loadImage(String source) {
        final String fileKey = getFileKey(source);
        Bitmap loadedBitmap=null;
        if(imageCache!=null){
            loadedBitmap=imageCache.getBitmapFromMemCache(fileKey);
        }
        if(loadedBitmap==null){
            new LoadingTask(fileKey,source).executeOnExecutor(taskExecutor, new Void[0]);
        }else {
            if(imageCache!=null){
                imageCache.addBitmapToCache(fileKey,loadedBitmap);
            }
        }
    }

    public void loadImage(String source, ImageView imageView) {
        final String fileKey = getFileKey(source);
        loadImage(fileKey,source,imageView);
    }

    /**
     * Order matters: loadBegin fires first; a memory hit is shown directly with no fade and
     * reports loadFinish at once, while a miss leaves loadFinish to the task's deliverBitmap.
     */
    public void loadImage(String fileKey,String source, ImageView imageView) {

        // loading begin
        if (onLoadImageListener != null) {
            onLoadImageListener.loadBegin(imageView, source);
        }

        Bitmap loadedBitmap=null;
        if(imageCache!=null){
            loadedBitmap=imageCache.getBitmapFromMemCache(fileKey);
        }


        if (loadedBitmap != null) {
            imageView.setImageBitmap(loadedBitmap);
            // loading finish
            if (onLoadImageListener != null) {
                onLoadImageListener.loadFinish(imageView, source);
            }
        } else if (cancelPotentialWork(source, imageView)) {
            final BitmapWorkerTask task = new BitmapWorkerTask(fileKey, source, imageView);
            // The placeholder must be on the view before the task runs, because
            // getAttachedImageView only returns the view while its drawable points back to this
            // task.
            final AsyncDrawable asyncDrawable = new AsyncDrawable(context.getResources(), loadingBitmap, task);
            imageView.setImageDrawable(asyncDrawable);

            task.executeOnExecutor(taskExecutor, new Void[0]);

            Log.i("ImageWorker","executeOnExecutor view:"+imageView.hashCode());
        } else {
            Log.i("xym","cancelPotentialWork else");
        }
    }

    public void setAdapter(ImageWorkerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
    }

    public void setImageCache(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    public void setImageFadeIn(boolean enabled) {
        imageFadeIn = enabled;
    }

    public void setLoadErrorBitmap(Bitmap loadErrorBitmap) {
        this.loadErrorBitmap = loadErrorBitmap;
    }

    public void setOnLoadImageListener(OnLoadImageListener onLoadImageListener) {
        this.onLoadImageListener = onLoadImageListener;
    }

    public void setUseBatchProcessor(boolean useBatchProcessor) {
        this.useBatchProcessor = useBatchProcessor;
    }

    /**
     * Holds the task weakly so that the drawable left on a view does not keep a finished or
     * cancelled task alive.
     */
    private static class AsyncDrawable extends BitmapDrawable {
        private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskRef;

        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask) {
            super(res, bitmap);
            bitmapWorkerTaskRef =
                    new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskRef.get();
        }
    }

    public interface OnLoadImageListener {

        void loadBegin(ImageView imageView, String source);

        void loadFinish(ImageView imageView, String source);

    }

    public abstract static class ImageWorkerAdapter {
        public abstract Object getItem(int pos);

        public abstract int getSize();
    }

    /**
     * Carries one load from the caller's thread through the executor and back to the UI thread,
     * along with the export state (request id, output path, listener, error code) that subclasses
     * fill in while decoding.
     */
    protected class BitmapWorkerTask extends AsyncTask {

        protected String fileKey;
        protected String outputFilePath;
        protected OnExportListener exportListener;
        protected String requestId;
        protected String strSource;
        /**
         * Starts at -1, and callCancel puts it back to -1 on cancellation; subclasses set other
         * values through setErrorCode.
         */
        protected int errorCode=-1;
        protected boolean taskExitFlag=false;
        private final WeakReference<ImageView> attachedViewRef;
        protected ISource source;
        /**
         * Starts with no permits, so an acquire blocks until callCancel or other code releases
         * one.
         */
        private Semaphore semaphore=new Semaphore(0);


        public BitmapWorkerTask(String fileKey,String source, ImageView imageView) {
            this.fileKey=fileKey;
            this.strSource=source;
            this.source=SourceFactory.create(source);
            // Captured once here; tasks created while exitTasksEarly is true skip prepareTask and
            // all loading, and deliverBitmap clears their view.
            taskExitFlag=exitTasksEarly;
            attachedViewRef = new WeakReference<ImageView>(imageView);

            // prepareTask runs on the calling thread, before the task is queued, and only on a
            // full miss in both the memory and the disk cache. Without an imageCache every load
            // counts as a full miss.
            if(!taskExitFlag && (imageCache==null || (imageCache.getBitmapFromMemCache(fileKey)==null && imageCache.getFileFromDiskCache(fileKey)==null))){
                prepareTask(this);
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadBitmap((Void[]) params);
        }

        /**
         * Runs on the executor thread; cancellation, view ownership and the exit flag are checked
         * again before the disk read and before decoding, so a task whose view has been reused
         * skips the remaining work.
         */
        protected Bitmap loadBitmap(Void... params) {
            Log.i("loader", "source:" + strSource +" key:"+fileKey);
            Log.i("ImageWorker","source:"+strSource+" mImageCache:"+imageCache+" isCancelled():"+isCancelled()+" getAttachedImageView():"+getAttachedImageView()+" mTaskExitFlag:"+taskExitFlag);
            Bitmap bitmap = null;

            Log.i("loading","source:"+strSource);
            if (imageCache != null && (!isCancelled() && getAttachedImageView() != null && !taskExitFlag)) {

                try {
                    bitmap = imageCache.getBitmapFromDiskCache(fileKey);
                } catch (Throwable t) {
                    // Any failure reading the disk cache is swallowed and leaves bitmap null, so
                    // loading falls through to decodeBitmap.
                    t.printStackTrace();
                }
            }

            if (bitmap == null && (!isCancelled() && getAttachedImageView() != null && !taskExitFlag)) {
                bitmap = ImageWorker.this.decodeBitmap(this);
            }

            if (bitmap != null && imageCache != null) {
                imageCache.addBitmapToCache(fileKey, bitmap);
            }

            return bitmap;
        }

        /**
         * Runs on the UI thread for both normal completion and cancellation; a cancelled or
         * exit-flagged task clears a view it still owns, and a null result leaves the placeholder
         * in place.
         */
        protected void deliverBitmap(Bitmap value) {
            if (isCancelled() || taskExitFlag) {
                final ImageView imageView = getAttachedImageView();
                if (imageView != null) {
                    imageView.setImageBitmap(null);
                }
            }else{
                Log.i("loading succeed", "source :" + strSource);

                final ImageView imageView = getAttachedImageView();
                if (value != null && imageView != null) {
                    displayBitmap(imageView, value);
                }
            }
            // loadFinish is called in every case, and the view passed may be null when another
            // task has taken it over or none was attached.
            if (onLoadImageListener != null) {
                onLoadImageListener.loadFinish(getAttachedImageView(), strSource);
            }
        }

        /**
         * Releasing the semaphore gives a permit to any thread blocked on it so it can stop
         * waiting; the export request is cancelled only when a request id was set and batch
         * processing is off.
         */
        public void callCancel(boolean interrupt){
            cancel(interrupt);
            errorCode=-1;
            semaphore.release();
            Log.i("ssss","callCancel:"+semaphore.hashCode());
            if(requestId!=null && !useBatchProcessor){
                exportManager.cancel(requestId);
            }
        }

        public OnExportListener getExportListener() {
            return exportListener;
        }

        /**
         * Returns the view only while it still exists and its current AsyncDrawable points to this
         * task; once the view has been reused for another load this returns null.
         */
        public ImageView getAttachedImageView(){
            final ImageView imageView = attachedViewRef.get();
            final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask2( imageView);

            if (this == bitmapWorkerTask) {
                return imageView;
            }
            return null;
        }

        public String getOutputFilePath() {
            return outputFilePath;
        }

        public String getRequestId() {
            return requestId;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getFileKey() {
            return fileKey;
        }

        public Semaphore getSemaphore() {
            return semaphore;
        }

        public ISource getSource() {
            return source;
        }

        public String getStrSource() {
            return strSource;
        }

        @Override
        protected void onPostExecute(Object value) {
            deliverBitmap((Bitmap)value);
        }

        @Override
        protected void onCancelled(Object value) {
            deliverBitmap((Bitmap)value);
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setExportListener(OnExportListener exportListener) {
            this.exportListener = exportListener;
        }

        public void setOutputFilePath(String outputFilePath) {
            this.outputFilePath = outputFilePath;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setmSource(ISource source) {
            this.source = source;
        }
    }

    /**
     * Has no view, so getAttachedImageView always returns null here; loadBitmap is overridden to
     * drop the view checks that would otherwise stop every load.
     */
    private class LoadingTask extends BitmapWorkerTask{


        public LoadingTask(String fileKey,String source) {
            // prepareTask still runs in the super constructor on a full cache miss, and
            // deliverBitmap later displays nothing but still calls loadFinish with a null view.
            super(fileKey, source, null);
        }

        @Override
        protected Bitmap loadBitmap(Void... params) {
            Log.i("xym", " start task source:" + strSource +" key:"+fileKey);
            Log.i("ImageWorker","source:"+strSource+" mImageCache:"+imageCache+" isCancelled():"+isCancelled()+" mTaskExitFlag:"+taskExitFlag);
            Bitmap bitmap = null;

            Log.i("xym","source:"+strSource);
            if (imageCache != null && (!isCancelled()  && !taskExitFlag)) {
                try {
                    bitmap = imageCache.getBitmapFromDiskCache(fileKey);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            if (bitmap == null && (!isCancelled() && !taskExitFlag)) {
                bitmap = ImageWorker.this.decodeBitmap(this);
            }

            if (bitmap != null && imageCache != null) {
                imageCache.addBitmapToCache(fileKey, bitmap);
            }
            return bitmap;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadBitmap((Void[]) params);
        }
    }
}
