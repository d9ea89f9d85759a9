/*
 * Stand-in for the maker's version-check library (com.melsatra.checkversion), whose source is not
 * here: only the members this app calls.
 */
package com.melsatra.checkversion.callback;

/** Told when the user chooses to update (VersionDialogActivity.dealAPK). */
public interface CommitClickListener {

    void onCommitClick();
}
