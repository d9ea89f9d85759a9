/*
 * Holds one extra image input for a multi-input filter: the decoded Bitmap, the GL texture made
 * from it, a GL buffer of texture coordinates and the shader locations that feed them. Bitmaps
 * come from a resource, a file or the caller, and decoding retries at smaller sample sizes on
 * OutOfMemoryError while recording the full-size dimensions. The owning filter sets the locations
 * and coordinate buffer, uploads the bitmap, stores the texture id and then calls onDrawArraysPre
 * before every draw. destroy releases the GL objects and resets the ids so they are built again on
 * next use.
 */
package com.melsatra.android.gpuimage.extra.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.util.Log;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class TextureInput implements Serializable {

    private Bitmap bitmap = null;

    /**
     * Read by the owning filter after upload to decide whether to free the Bitmap; true unless
     * setNeedRecycle(false) is called.
     */
    private boolean recycleEnabled = true;
    /**
     * Full-size dimensions from the bounds pass of the last resource or file decode, not the size
     * of a downsampled Bitmap; destroy resets them to 0.
     */
    private float width, height;

    /**
     * -1 marks that no GL object exists yet: destroy checks sourceTexture, and onDrawArraysPre
     * checks vertexBuffer to create the buffer on first use.
     */
    private int sourceTexture = -1;
    private int vertexBuffer = -1;
    private int textureCoordinateAttribute;
    private int textureUniform;

    private ByteBuffer textureCoordinatesBuffer;

    final private String tag = TextureInput.class.getSimpleName();

    private String source;


    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setNeedRecycle(boolean enable) {
        this.recycleEnabled = enable;
    }

    private Bitmap loadResourceBitmap(Resources res, int bitmapRes) {
        // Load a texture out of the application resources.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: the decoder returns no pixels here and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;

        Bitmap bmp = BitmapFactory.decodeResource(res, bitmapRes, options);

        // get the size of the bitmap without loading it
        width = options.outWidth;
        height = options.outHeight;

        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // handling bitmap exception out of memory
        bmp = null;
        // Three attempts with sample sizes 1, 2 and 4, since each OutOfMemoryError sets
        // inSampleSize to 2^i for the next try; a 4000×3000 image would come back as 2000×1500,
        // then 1000×750. If every attempt fails or the decoder returns null, the method returns
        // null.
        for(int i = 1; i < 4; i++) {
            try {
                bmp = BitmapFactory.decodeResource(res, bitmapRes, options);
                if (bmp != null) {
                    Log.i("xym", "decodeResource MB:" + bmp.getByteCount()/1024/1024 + " W:" + bmp.getWidth() + " H:" + bmp.getHeight());
                    break;
                }
            } catch (OutOfMemoryError e) {
                // Downsize the bitmap.
                options.inSampleSize = (int) Math.pow(2.0d, i);
            }catch (Exception e) {
                // Other exceptions are printed and the loop retries with the sample size
                // unchanged.
                e.printStackTrace();
            }
        }
        return bmp;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String src) {
        source = src;
    }

    public void setmSourceTexture(int sourceTexture){
        this.sourceTexture = sourceTexture;
    }

    private Bitmap loadFileBitmap(String filePath) {
        // Load a texture from a file.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        // get the size of the bitmap without loading it
        width = options.outWidth;
        height = options.outHeight;

        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // handling bitmap exception out of memory
        bmp = null;
        // Same three-attempt downsampling as the resource loader; a path the decoder cannot read
        // yields null, which setBitmap then stores.
        for(int i = 1; i < 4; i++) {
            try {
                bmp = BitmapFactory.decodeFile(filePath, options);
                if (bmp != null) {
                    Log.i("xym", "decodeResource MB:" + bmp.getByteCount()/1024/1024 + " W:" + bmp.getWidth() + " H:" + bmp.getHeight());
                    break;
                }
            } catch (OutOfMemoryError e) {
                // Downsize the bitmap.
                options.inSampleSize = (int) Math.pow(2.0d, i);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

    public void setBitmap(Resources res, int bitmapRes) {
        // The previous Bitmap is freed before decoding so the old and new pixels are not held
        // together; the field stays null if the decode fails.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }

        bitmap = loadResourceBitmap(res, bitmapRes);
    }

    public void setBitmap(String filePath) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }

        bitmap = loadFileBitmap(filePath);
    }

    /**
     * The old bitmap is recycled unless it is the same object being passed in.
     */
    public void setBitmap(Bitmap bitmap){
        // Passing null frees the current Bitmap and leaves the field null.
        if (this.bitmap != null && this.bitmap != bitmap && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
            this.bitmap = null;
        }

        this.bitmap = bitmap;
    }

    public void setTextureCoordinateAttribute(int coordinateAttribute) {
        this.textureCoordinateAttribute = coordinateAttribute;
    }

    public void setTextureUniform(int textureUniform) {
        this.textureUniform = textureUniform;
    }

    public void setSourceTexture(int sourceTexture) {
        this.sourceTexture = sourceTexture;
    }

    public void setTextureCoordinatesBuffer(ByteBuffer coordinatesBuffer) {
        this.textureCoordinatesBuffer = coordinatesBuffer;
    }

    public boolean needRecycle() {
        return recycleEnabled;
    }

    public void recycle() {
        Log.d(tag, "5 recycle:");
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void onDrawArraysPre(final int num) {
        // Runs once per GL buffer: the coordinate bytes are uploaded from position 0 into a new
        // buffer whose id is kept, and later calls reuse that buffer.
        if (vertexBuffer == -1) {
            ((Buffer) textureCoordinatesBuffer).position(0);
            int[] buffer = new int[1];
            GLES20.glGenBuffers(1, buffer, 0);
            vertexBuffer = buffer[0];
            GLES20.glBindBuffer(34962, vertexBuffer);
            GLES20.glBufferData(34962, textureCoordinatesBuffer.remaining(), textureCoordinatesBuffer, 35044);
            GLES20.glBindBuffer(34962, 0);
        }

        if (textureCoordinateAttribute > 0) {
            GLES20.glBindBuffer(34962, vertexBuffer);
            // Two floats per vertex with an 8-byte stride (2 × 4 bytes), read from offset 0 of the
            // bound buffer.
            GLES20.glVertexAttribPointer(textureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 8, 0);
            GLES20.glEnableVertexAttribArray(textureCoordinateAttribute);
            GLES20.glBindBuffer(34962, 0);
        }

        // Texture unit and sampler value must agree: num 0 binds GL_TEXTURE3 and sets the sampler
        // to 3, num 1 binds GL_TEXTURE3 + 1 and sets 4.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + num);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture);
        GLES20.glUniform1i(textureUniform, num + 3);
    }

    public void destroy() {
        Log.d(tag, "destroy: ");
        // Guarded by sourceTexture, so an input that never had a texture uploaded skips deletion
        // and keeps its current state.
        if (sourceTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{sourceTexture}, 0);
            GLES20.glDeleteBuffers(1, new int[]{vertexBuffer}, 0);
            // Resetting both ids to -1 makes onDrawArraysPre build a new coordinate buffer if this
            // input is drawn again.
            sourceTexture = -1;
            vertexBuffer = -1;
            bitmap = null;
            width = 0f;
            height = 0f;
        }
    }
}
