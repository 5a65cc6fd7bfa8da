/*
 * Opens a dialog built from the dialog_draft layout through data binding; its close icon cancels
 * the dialog and its refresh icon calls clear() on the binding's dv view.
 */
package com.melvivo.studycat.util

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melvivo.studycat.R
import com.melvivo.studycat.base.CommonDialog
import com.melvivo.studycat.databinding.DialogDraftBinding

/**
 * describe：工具类
 */
class DraftUtils {


    fun showDraftDialog(activity: Activity) {
        // The cast holds only if dialog_draft is a data-binding layout that generates
        // DialogDraftBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_draft,
            null,
            false
        ) as DialogDraftBinding
        val dialog = CommonDialog(activity, binding.root)

        binding.ivClose.setOnClickListener {
            dialog.cancel()
        }

        binding.ivRefresh.setOnClickListener {
            binding.dv.clear()
        }

        dialog.show()
    }

}
