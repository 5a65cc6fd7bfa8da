/*
 * Holds three observable selection flags, with only the left one starting true; nothing here keeps
 * them mutually exclusive.
 */
package com.melvivo.studycat.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean

class DetailedListViewModel (application: Application): BaseViewModel(application){

    val mIsLeftSelected=ObservableBoolean(true)
    val mIsMiddleSelected=ObservableBoolean(false)
    val mIsRightSelected=ObservableBoolean(false)

}
