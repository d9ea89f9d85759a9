/*
 * Stand-in for the maker's version-check library (com.melsatra.checkversion), whose source is not
 * here: only the members this app calls.
 */
package com.melsatra.checkversion.callback;

import java.io.File;

/** Told how the download of the new version goes; all calls come on the main thread. */
public interface DownloadListener {

    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
