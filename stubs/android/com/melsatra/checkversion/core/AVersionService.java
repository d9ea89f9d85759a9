/*
 * Stand-in for the maker's version-check library (com.melsatra.checkversion), whose source is not
 * here: only the members this app calls.
 */
package com.melsatra.checkversion.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A service that, once started with the check URL in {@link #EXTRA_URL}, fetches it and hands the
 * body to {@link #onResponses} on the main thread, then stops. A failed request stops it quietly.
 */
public abstract class AVersionService extends Service {

    public static final String EXTRA_URL = "url";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public abstract void onResponses(AVersionService service, String response);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                stopSelf(startId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    stopSelf(startId);
                    return;
                }
                final String body = response.body().string();
                mMainHandler.post(() -> {
                    onResponses(AVersionService.this, body);
                    stopSelf(startId);
                });
            }
        });
        return START_NOT_STICKY;
    }
}
