/*
 * Fills a ModalView with the given view and stretches it to full parent height whenever invoked.
 */
package com.melsatra.pro.component

import android.view.View

import com.changjiashuai.modalview.ModalView

internal class AlbumConfirmContent(private val view: View) : (ModalView) -> Unit {
    override fun invoke(modalView: ModalView) {
        modalView.setContentView(view)
        modalView.height = ModalView.MATCH_PARENT
    }
}
