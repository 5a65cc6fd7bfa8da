/*
 * Backs a data-bound toolbar with a title and a day-light display flag, plus a back action that
 * finishes whichever Activity was registered through setActivity.
 */
package com.melvivo.studycat.viewmodel

import android.app.Activity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

import com.melvivo.studycat.base.BaseApp

import java.lang.ref.WeakReference

class ToolbarViewModel(baseApp: BaseApp) : AndroidViewModel(baseApp) {

    val mTitle = ObservableField("")

    val mIsDayLightType = ObservableBoolean(true)

    /**
     * Held weakly so this view model does not keep the Activity alive; it stays null until
     * setActivity runs.
     */
    private var activity: WeakReference<Activity>? = null

    fun setActivity(activity: WeakReference<Activity>?) {
        this.activity = activity
    }

    fun isDayLightDisplayType(isDayLightType: Boolean) {
        mIsDayLightType.set(isDayLightType)
    }

    fun back() {
        // Does nothing if no Activity was set or if it has already been collected.
        activity?.get()?.finish()
    }

    fun setTitle(title: String) {
        mTitle.set(title)
    }
}
