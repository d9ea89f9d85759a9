/*
 * Extends the base GPU filter with a fixed number of extra image inputs, each held in a
 * TextureInput that carries its bitmap, GL texture, coordinate buffer and shader locations. The
 * constructor creates the inputs with unrotated coordinates. onInit then looks up each input's
 * shader attribute and sampler and uploads any bitmap set before init. Later bitmap changes are
 * queued with runOnDraw, so decoding and upload wait until the filter runs its draw queue.
 * onDrawArraysPre binds every input before each draw, and an input's list index fixes both its
 * shader names and its texture unit.
 */
package com.melsatra.android.gpuimage.extra.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.android.gpuimage.OpenGlUtils;
import com.melsatra.android.gpuimage.Rotation;
import com.melsatra.android.gpuimage.util.TextureRotationUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class GPUImageMultiInputFilter extends GPUImageFilter {

    /**
     * Shared with subclasses and handed out by getTextureInputList; the position of an input
     * decides which shader names and texture unit it uses.
     */
    protected List<TextureInput> textureInputs;

    public GPUImageMultiInputFilter(String vertexShader, String fragmentShader, int textureNum) {
        super(vertexShader, fragmentShader);
        textureInputs = new ArrayList<>();
        // Each input gets its coordinate buffer here, before any GL call, because onDrawArraysPre
        // later uploads that buffer as it stands.
        for(int i=0; i<textureNum; i++) {
            TextureInput textureInput = new TextureInput();
            textureInputs.add(textureInput);
            setRotation(textureInput, Rotation.NORMAL, false, false);

        }
    }

    public List<TextureInput> getTextureInputList(){
        return textureInputs;
    }

    @Override
    public void onInit() {
        super.onInit();
        for (int i = 0; i < textureInputs.size(); i++) {
            TextureInput textureInput = textureInputs.get(i);

            // Names start at 2, so input 0 reads inputTextureCoordinate2 and inputImageTexture2,
            // and input 1 reads the pair ending in 3; the fragment or vertex shader must declare
            // them under these names.
            int coordinate = GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate" + (i+2));
            textureInput.setTextureCoordinateAttribute(coordinate);
            textureInput.setTextureUniform(GLES20.glGetUniformLocation(getProgram(), "inputImageTexture" + (i+2)));

            // A location that is not positive is left disabled and only logged; onDrawArraysPre
            // makes the same check before pointing the attribute at the buffer.
            if (coordinate > 0){
                GLES20.glEnableVertexAttribArray(coordinate);
            }else{
                Log.d("TextureInput", getClass().getSimpleName() + " mTextureCoordinateAttribute" + (i+1) + " in fragment shader has not be used！！");
            }

            // Uploads a bitmap set before init; an input without one keeps sourceTexture at -1
            // until a setBitmapByIndex call uploads one.
            uploadTexture(i, textureInput);
        }
    }

    private void uploadTexture(final int index, final TextureInput input) {
        if (input.getBitmap() != null && !input.getBitmap().isRecycled()) {
            // Units start at GL_TEXTURE3 so they match the unit onDrawArraysPre binds and the
            // sampler value it sets; input 2 uses GL_TEXTURE3 + 2.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + index);
            input.setSourceTexture(OpenGlUtils.loadTexture(input.getBitmap(), -1, false));
            // After upload the pixels live in the GL texture, so by default the Bitmap is recycled
            // while getBitmap still returns it; setNeedRecycle(false) keeps it usable.
            if (input.needRecycle()) {
                input.getBitmap().recycle();
            }
        }
    }

    public void setBitmapByIndex(final Bitmap bitmap, final int index){
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                textureInputs.get(index).setBitmap(bitmap);
                uploadTexture(index, textureInputs.get(index));
            }
        });
    }

    public void setBitmapByIndex(final Resources res, final int bitmapID, final int index){
        // The source tag changes at once, before the queued decode, so getSource reflects the
        // request even if the draw queue has not run yet.
        textureInputs.get(index).setSource("res_" + bitmapID);
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                textureInputs.get(index).setBitmap(res, bitmapID);
                uploadTexture(index, textureInputs.get(index));
            }
        });
    }

    public void setBitmapByIndex(final Resources res, final int[] bitmapID){
        Log.i("GIMultiInputFilter", "setBitmapByIndex: aiDraw.len " + bitmapID.length);
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // Entry i goes to input i; an array longer than the input list throws
                // IndexOutOfBoundsException inside the queued task, after the earlier entries are
                // uploaded.
                for (int i = 0; i < bitmapID.length; i++){
                    textureInputs.get(i).setBitmap(res, bitmapID[i]);
                    uploadTexture(i, textureInputs.get(i));
                }
            }
        });
    }
    public void setBitmapByIndex(final String bitmap, final int index){
        textureInputs.get(index).setSource(bitmap);
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                textureInputs.get(index).setBitmap(bitmap);
                uploadTexture(index, textureInputs.get(index));
            }
        });
    }

    public void setBitmapByIndex(final String[] bitmapPaths){
        Log.i("GIMultiInputFilter", "setBitmapByIndex: aiDraw.len " + bitmapPaths.length);
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < bitmapPaths.length; i++){
                    textureInputs.get(i).setBitmap(bitmapPaths[i]);
                    uploadTexture(i, textureInputs.get(i));
                }
            }
        });
    }

    public void recycleBitmap(){
        // Each input gets its own queued task, so bitmaps are freed only when the draw queue next
        // runs, not during this call.
        for (final TextureInput textureInput : textureInputs) {
            runOnDraw(new Runnable() {
                @Override
                public void run() {
                    textureInput.recycle();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        Log.i("GIMultiInputFilter", "onDestroy");
        super.onDestroy();
        recycleBitmap();
        // destroy frees each input's GL texture and buffer; once the list is cleared, later
        // index-based calls throw on get.
        for (TextureInput textureInput : textureInputs) {
            textureInput.destroy();
        }
        textureInputs.clear();
    }

    @Override
    protected void onDrawArraysPre() {
        // Input i has its coordinates pointed and its texture bound at unit 3 + i before the draw
        // is issued.
        for (int i = 0; i < textureInputs.size(); i++) {
            textureInputs.get(i).onDrawArraysPre(i);
        }
    }

    public void setRotation(TextureInput textureInput, final Rotation rotation,
                            final boolean flipHorizontal, final boolean flipVertical) {
        // The 32-byte direct buffer holds 8 floats in native byte order; put throws if the
        // rotation array is longer than that.
        float[] rotatedTex = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();

        floatBuffer.put(rotatedTex);
        ((Buffer) floatBuffer).flip();

        // The byte buffer, not the float view, is stored; its position stays 0 and its limit 32,
        // so onDrawArraysPre uploads all 32 bytes.
        textureInput.setTextureCoordinatesBuffer(byteBuffer);
    }
}
