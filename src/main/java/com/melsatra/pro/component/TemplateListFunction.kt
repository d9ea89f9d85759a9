/*
 * An Rx mapping step that turns a template list into a Maybe of templates. It shows or hides the
 * template-settings icon depending on whether the list is empty.
 */
package com.melsatra.pro.component

import android.view.View
import android.widget.ImageView
import com.melsatra.pro.R
import com.melsatra.pro.repository.TemplateRepository
import com.melsatra.pro.viewmodel.PreviewViewModel
import com.melsatra.template.Template
import io.reactivex.Maybe
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class TemplateListFunction(private val repository: TemplateRepository, private val activity: PreviewActivity) :
        Function<List<Template>, Maybe<List<Template>>> {

    override fun apply(list: List<Template>): Maybe<List<Template>> {
        // An empty input hides the icon and emits an empty list. Otherwise the icon is shown and
        // the repository query for the current icon position is returned, subscribed on the io
        // scheduler.
        return if (list.isEmpty()) {
            activity.findViewById<ImageView>(R.id.iv_setting_template).visibility = View.GONE
            Maybe.just(ArrayList())
        } else {
            activity.findViewById<ImageView>(R.id.iv_setting_template).visibility = View.VISIBLE
            // The input list's contents are not used; only its emptiness decides the branch.
            repository.queryAllTemplateByType(PreviewViewModel.currentIconPosition).subscribeOn(Schedulers.io())
        }
    }
}
