package com.melvivo.studycat.base

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.melvivo.studycat.ui.activity.OnekeyLoginActivity
import com.melvivo.studycat.util.SpUtil
import com.melvivo.studycat.widght.LoadingDialog

/**
 * Base of the data-binding screens. onCreate calls configData() and then configUI(); it sets no
 * content view, because configUI does that through DataBindingUtil.
 */
abstract class FinalBaseActivity : AppCompatActivity() {
    private var mLoadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configData()
        configUI()
    }

    /**
     * Reads the extras and builds the view models, before any view exists.
     */
    abstract fun configData()

    /**
     * Sets the content view and wires the views.
     */
    abstract fun configUI()

    fun showLoading() {
        showLoading("")
    }

    /**
     * As in FinalBaseFragment, one dialog is built and reused until hideLoading drops it while it
     * shows.
     */
    fun showLoading(content: String) {
        // Showing a dialog on a finishing or destroyed activity fails with a bad window token.
        if (isFinishing || isDestroyed) return
        if (mLoadingDialog == null) {
            // The content text is used only when the dialog is built. Later calls with other text
            // reuse the first dialog and its text.
            mLoadingDialog = LoadingDialog(this, content)
        }

        mLoadingDialog?.show()
    }

    fun hideLoading() {
        mLoadingDialog?.let {
            if (it.isShowing) {
                it.cancel()
                mLoadingDialog = null
            }
        }
    }

    /**
     * Clears the saved token and opens the login screen as the only activity in a new task, so
     * back cannot return to logged-in screens.
     */
    open fun reLogin() {
        // Only the token key is removed, and other saved values remain.
        SpUtil.remove(this, "token")
        val intent = Intent(this, OnekeyLoginActivity::class.java)
        // setFlags replaces any earlier flags. CLEAR_TASK takes effect only together with
        // NEW_TASK, which is added next.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onDestroy() {
        // A dialog still showing would leak the window of the finished activity.
        hideLoading()
        super.onDestroy()
    }
}
