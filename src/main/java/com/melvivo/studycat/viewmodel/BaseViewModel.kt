/*
 * Gives every subclass an apiServer taken from the Http2Utils singleton and cast to BaseApiserver
 * when the view model is built.
 */
package com.melvivo.studycat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.melvivo.studycat.net.BaseApiserver
import com.melvivo.studycat.net.Http2Utils

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val apiServer = Http2Utils.getInstance().getApiserver() as BaseApiserver

}
