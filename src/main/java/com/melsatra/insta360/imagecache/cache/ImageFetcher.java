/*
 * Produces bitmaps for `ImageResizer` by running each source through an `ExportManager` export and
 * decoding the file it writes. `Init` creates and registers the export manager, the image cache
 * and the size, and must run before tasks are processed. `prepareTask` then builds an export
 * `Request` aimed at the disk cache path, registers a listener that records the result code and
 * releases the task's semaphore, and enqueues the request. `decodeBitmap` blocks on that
 * semaphore, removes the listener, and decodes the output file or returns the error bitmap.
 * `destroy` unregisters the manager and clears the shared instance.
 */
package com.melsatra.insta360.imagecache.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.insta360.arutils.utils.ExtraDataOperator;
import com.melsatra.insta360.arutils.utils.Insta360Log;
import com.melsatra.insta360.export.services.ExportManager;
import com.melsatra.insta360.export.services.OnExportListener;
import com.melsatra.insta360.export.services.Request;
import com.melsatra.insta360.sdk.render.controller.GestureController;
import com.melsatra.insta360.sdk.render.controller.gyro.CImageGyroController;

import java.io.File;
import java.util.concurrent.Semaphore;

/**
 * A subclass of {@link ImageResizer} that produces images by exporting them through
 * {@link ExportManager} and decoding the exported file.
 */
public class ImageFetcher extends ImageResizer {

    private static final String TAG = "ImageFetcher";

    /**
     * Shared instance, created lazily by `getInstance` and cleared by `destroy`.
     */
    private static ImageFetcher instance;
    private OnEnqueueRequestCallback enqueueRequestCallback;

    /**
     * Receives each built `Request` just before it is enqueued.
     */
    public interface OnEnqueueRequestCallback{
        void request(Request request);
    }

    /**
     * Starts with no context and size 120, so `Init` must supply a context before any task runs.
     */
    public ImageFetcher() {
        super(null, 120);
    }

    /**
     * Initialize providing a single target image size (used for both width and height);
     */
    public ImageFetcher(Context context, int imageSize) {
        super(context, imageSize);
    }

    /**
     * Initialize providing a target image width and height.
     */
    public ImageFetcher(Context context, int imageWidth, int imageHeight) {
        super(context, imageWidth, imageHeight);
    }

    /**
     * Takes one permit from the task's semaphore, released by whichever export callback matches
     * the task's request id.
     */
    private void waitForSemaphore(Semaphore semaphore){
        try {
            Log.i("ssss","wait end begin:"+semaphore.hashCode());
            // Blocks until a listener callback releases a permit. On interruption, no permit is
            // taken and the interrupt status is restored for the caller.
            semaphore.acquire();
            Log.i("ssss","wait end finish:"+semaphore.hashCode());
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Later calls return the same object until `destroy` sets the field back to null.
     */
    public static ImageFetcher getInstance() {
        if(instance == null) {
            instance = new ImageFetcher();
        }
        return instance;
    }

        public void Init(Context context,int size, String cacheDirectory) {
            // Unregisters any earlier manager so that calling `Init` again does not leave two
            // registered managers.
            if (exportManager != null) {
                exportManager.unregister();
            }
            exportManager = new ExportManager(context);
            exportManager.register();
            this.setImageSize(size, size);

            // 创建setContext
            this.setContext(context);

            // 创建图片缓存对象
            this.setImageCache(new ImageCache(context, cacheDirectory));

            this.setImageFadeIn(true);

            // Constructing a `GPUImageFilter` probes whether that class can load. If it cannot,
            // `taskExitFlag` (the flag `setUseFilter` sets) is turned off.
            try {
                // 检查 GPUImage 库是否可用
                new GPUImageFilter();
            }catch (NoClassDefFoundError e){
                taskExitFlag = false;
            }
        }
    // 重载初始化方法
    public void Init(Context context,int size, String cacheDirectory, ImageCache.ImageCacheParams params) {
        if (exportManager != null) {
            exportManager.unregister();
        }
        exportManager = new ExportManager(context);
        exportManager.register();
        this.setImageSize(size, size);

        // 创建setContext
        this.setContext(context);

        // 创建图片缓存对象
        params.uniqueName = cacheDirectory;
        // Writes the directory name into the caller's params object before building the cache from
        // it.
        this.setImageCache(new ImageCache(context, params));

        this.setImageFadeIn(true);

        try {
            // 检查 GPUImage 库是否可用
            new GPUImageFilter();
        }catch (NoClassDefFoundError e){
            taskExitFlag = false;
        }
    }
    /**
     * 为任务创建导出请求并加入队列，输出到磁盘缓存路径
     * @param task
     */
    @Override
    protected void prepareTask(final ImageWorker.BitmapWorkerTask task) {
        Insta360Log.i(TAG, "preProcessing task:" + task);
        // Without a disk cache no output path is set, so `decodeBitmap` finds it empty and returns
        // null.
        if (imageCache == null || imageCache.cacheDirectory == null) {
            return;
        }
        // The export writes straight into the disk cache under the task's file key, so the result
        // is cached as a side effect.
        String output = imageCache.cacheDirectory.createFilePath(task.getFileKey());
        // 保存输出文件名
        task.setOutputFilePath(output);

        Request request = new Request(100);
        request.setInput(task.getStrSource());
        request.setOutput(output);
        request.setBatchProcesses(useBatchProcessor);
        // Size is derived from the screen width in pixels with a 2:1 ratio, e.g. 360 dp × density
        // 3.0 = 1080 × 540. It is applied to this object before the fields below are read.
        if(mImageWidth == 0 && mImageHeight == 0) {
            int screenWidth = (int) (context.getResources()
                    .getConfiguration().screenWidthDp
                    * context.getResources().getDisplayMetrics().density);
            int screenHeight = screenWidth / 2;
            setImageSize(screenWidth, screenHeight);
        }
        Insta360Log.i(TAG,"mImageHeight:"+mImageHeight+" mImageWidth:"+mImageWidth);
        request.setHeight(mImageHeight);
        request.setWidth(mImageWidth);

        // Extra data stored for this input can add an Euler-angle rotation before rendering and a
        // gyro rotation after it.
        ExtraDataOperator.Data data = ExtraDataOperator.getInstace().getData(request.getInput());
        if(data != null && data.getExtraData() != null){
            if(data.getExtraData().isEulerEnabled()) {
                request.setPreMatrix(GestureController.getMatrixFromEuler(data.getExtraData().getEuler()));
            }
            if(data.getExtraData().isGyroEnabled()){
                CImageGyroController cImageGyroController = new CImageGyroController(data.getInfo().getGyro().getGyro());
                request.setPostMatrix(cImageGyroController.getGyroQuaternion().toRotationMatrix());
            }
        }

        // One listener per task. It is kept on the task so `decodeBitmap` can remove it once the
        // wait ends.
        OnExportListener exportListener = new OnExportListener() {

            @Override
            public void onProgress(String id, int progress) {

            }

            @Override
            public void onCancel(String id) {
                // The manager reports every request to every listener, so each callback filters by
                // this task's request id. Cancel, error and complete each release one permit. The
                // lock on the task holds a callback back until enqueue's id has been stored.
                synchronized (task) {
                    if(id.equals(task.getRequestId())) {
                        Log.i("ARTextureComposer", "onCancel arcompose");
                        task.setErrorCode(-1);
                        task.getSemaphore().release();
                        Log.i("ssss","onCancel:"+task.getSemaphore().hashCode());
                    }
                }
            }

            @Override
            public void onError(String id, int errorCode) {
                synchronized (task) {
                    if(id.equals(task.getRequestId())) {
                        Log.i("ARTextureComposer", "onError arcompose");
                        task.setErrorCode(errorCode);
                        task.getSemaphore().release();
                        Log.i("ssss","onError:"+task.getSemaphore().hashCode());

                    }
                }
            }

            @Override
            public void onComplete(String id) {
                synchronized (task) {
                    if(id.equals(task.getRequestId())) {
                        Log.i("ARTextureComposer", "onComplete arcompose");
                        task.setErrorCode(0);
                        task.getSemaphore().release();
                        Log.i("ssss","onComplete:"+task.getSemaphore().hashCode()+" id:"+id+" requestId:"+task.getRequestId());

                    }
                }
            }

            @Override
            public void onFileSizeChanged(String id, String outputPath, long size) {

            }
        };
        task.setExportListener(exportListener);

        // Registered before enqueueing, so a callback that fires immediately is not missed.
        this.exportManager.addOnExportListener(exportListener);    // 监听等待

        // The callback sees the request before enqueueing, while its request id is not yet set.
        if(enqueueRequestCallback != null){
            enqueueRequestCallback.request(request);
        }

        synchronized (task) {
            // The id is stored inside the lock, so the listener callbacks, which take the same
            // lock, compare against it and not against null.
            String id = this.exportManager.enqueue(request);
            task.setRequestId(id);
        }
    }

    /**
     * 等待导出任务结束后，从输出文件解码出 Bitmap；导出失败时返回加载错误图片。
     *
     * @param task
     * @return
     */
    @Override
    protected Bitmap decodeBitmap(ImageWorker.BitmapWorkerTask task) {
        Insta360Log.i(TAG,"processBitmap begin ");
        // Covers tasks with no source and tasks whose `prepareTask` returned early without an
        // output path.
        if (task.getSource() == null || TextUtils.isEmpty(task.getOutputFilePath())) {
            Insta360Log.i(TAG,"no source: "+task.getStrSource().toString());
            Insta360Log.e(TAG, "url:" + task.getStrSource().toString() + " \u4e0d\u662f\u8d44\u6e90\u6587\u4ef6\uff01\uff01");
            return null;
        }
        // 等待获取任务结束
        waitForSemaphore(task.getSemaphore());

        // Removed after every wait, including failed and interrupted ones, so listeners do not
        // pile up on the manager.
        exportManager.removeExportListener(task.getExportListener());

        Insta360Log.i(TAG,"BitmapFactory decodeFile begin");
        Bitmap bitmap = null;
        // Decodes only when the wait was not interrupted, the export reported 0 and the file
        // exists. Cancel sets -1, so a cancelled or failed export yields loadErrorBitmap.
        if(!Thread.currentThread().isInterrupted() && task.getErrorCode() == 0 && new File(task.getOutputFilePath()).exists()){
            bitmap = BitmapFactory.decodeFile(task.getOutputFilePath());
            Insta360Log.i(TAG,"BitmapFactory decodeFile end");
        }else{
            // 执行失败
            bitmap = loadErrorBitmap;
        }
        return bitmap;
    }

    /**
     * 销毁方法
     */
    public void destroy(){
        // After this, `getInstance` builds a new object, which needs `Init` again before use.
        exportManager.unregister();
        exportManager = null;
        instance = null;
        context = null;
    }


    public void setOnEnqueueRequestCallback(OnEnqueueRequestCallback enqueueRequestCallback) {
        this.enqueueRequestCallback = enqueueRequestCallback;
    }


    /**
     * Writes the same `taskExitFlag` that the `GPUImageFilter` probe in `Init` clears when that
     * class is missing.
     */
    public void setUseFilter(boolean use){   //设置是否使用filter
        taskExitFlag =  use;
    }
}
