/*
 * Stand-in for the maker's version-check library (com.melsatra.checkversion), whose source is not
 * here: only the members this app calls.
 */
package com.melsatra.checkversion.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.melsatra.checkversion.callback.CommitClickListener;
import com.melsatra.checkversion.callback.DialogDismissListener;
import com.melsatra.checkversion.callback.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The screen that offers a new version. It is started with the extras {@link #EXTRA_VERSION_PARAMS}
 * (a Bundle for the subclass), {@link #EXTRA_UPDATE_MSG} (the release note) and
 * {@link #EXTRA_DOWNLOAD_URL}. onCreate asks the subclass to build and show {@link #versionDialog};
 * dealAPK downloads the new version into the cache folder and reports to the download listener.
 */
public abstract class VersionDialogActivity extends Activity implements DialogInterface.OnDismissListener {

    public static final String EXTRA_VERSION_PARAMS = "versionParams";
    public static final String EXTRA_UPDATE_MSG = "updateMsg";
    public static final String EXTRA_DOWNLOAD_URL = "downloadUrl";

    protected Dialog versionDialog;

    private DownloadListener mDownloadListener;
    private DialogDismissListener mDialogDismissListener;
    private CommitClickListener mCommitClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showVersionDialog();
    }

    /** Builds {@link #versionDialog} and shows it. */
    protected abstract void showVersionDialog();

    public Bundle getVersionParamBundle() {
        Bundle bundle = getIntent().getBundleExtra(EXTRA_VERSION_PARAMS);
        return bundle != null ? bundle : new Bundle();
    }

    public String getVersionUpdateMsg() {
        return getIntent().getStringExtra(EXTRA_UPDATE_MSG);
    }

    public void setDownloadListener(DownloadListener listener) {
        mDownloadListener = listener;
    }

    public void setDialogDismissListener(DialogDismissListener listener) {
        mDialogDismissListener = listener;
    }

    public void setCommitClickListener(CommitClickListener listener) {
        mCommitClickListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mDialogDismissListener != null) {
            mDialogDismissListener.dialogDismiss(dialog);
        }
    }

    public void dealAPK() {
        dealAPKWithCheckMd5(null);
    }

    /** Downloads the new version; with a non-empty md5 a file whose MD5 differs counts as failed. */
    public void dealAPKWithCheckMd5(final String md5) {
        if (mCommitClickListener != null) {
            mCommitClickListener.onCommitClick();
        }
        final String url = getIntent().getStringExtra(EXTRA_DOWNLOAD_URL);
        final File file = new File(getCacheDir(), "update.apk");
        new Thread(() -> {
            boolean ok = false;
            try {
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                try (ResponseBody body = response.body();
                     InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        digest.update(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            final int progress = (int) (done * 100 / total);
                            runOnUiThread(() -> {
                                if (mDownloadListener != null) {
                                    mDownloadListener.onDownloading(progress);
                                }
                            });
                        }
                    }
                    String fileMd5 = String.format("%032x", new BigInteger(1, digest.digest()));
                    ok = response.isSuccessful() && (md5 == null || md5.isEmpty() || md5.equalsIgnoreCase(fileMd5));
                }
            } catch (Exception e) {
                ok = false;
            }
            final boolean success = ok;
            runOnUiThread(() -> {
                if (mDownloadListener == null) {
                    return;
                }
                if (success) {
                    mDownloadListener.onDownloadSuccess(file);
                } else {
                    mDownloadListener.onDownloadFail();
                }
            });
        }).start();
    }
}
