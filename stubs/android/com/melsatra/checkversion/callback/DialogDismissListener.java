/*
 * Stand-in for the maker's version-check library (com.melsatra.checkversion), whose source is not
 * here: only the members this app calls.
 */
package com.melsatra.checkversion.callback;

import android.content.DialogInterface;

/** Told when the version dialog is dismissed. */
public interface DialogDismissListener {

    void dialogDismiss(DialogInterface dialog);
}
