/*
 * Gives fragments one reusable loading dialog and a way to send the user back to the login screen
 * after the stored token is removed.
 */
package com.melvivo.studycat.base

import android.content.Intent

import androidx.fragment.app.Fragment

import com.melvivo.studycat.ui.activity.OnekeyLoginActivity
import com.melvivo.studycat.util.SpUtil
import com.melvivo.studycat.widght.LoadingDialog

abstract class FinalBaseFragment : Fragment() {
    private var mLoadingDialog: LoadingDialog? = null
    fun showLoading() {
        showLoading("")
    }

    /**
     * An existing dialog is reused as it is, so content passed on a later call has no effect; with
     * no attached activity, nothing is shown.
     */
    fun showLoading(content: String) {
        if(mLoadingDialog==null){
            mLoadingDialog = activity?.let { LoadingDialog(it,content) }
        }

        mLoadingDialog?.show()
    }


    fun hideLoading() {
        mLoadingDialog?.let {
            if(it.isShowing){
                mLoadingDialog?.cancel()
                mLoadingDialog=null
            }
        }
    }

    open fun reLogin() {
        SpUtil.remove(activity, "token")
        val intent = Intent(activity, OnekeyLoginActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK empties the current task, so the login activity
        // becomes its only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.startActivity(intent)
    }
}
