/*
 * Shows a tips dialog with two buttons. show stores the caller's listener before displaying the
 * dialog, and a click on either button passes the clicked view to that listener and then dismisses
 * the dialog.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View
import com.ralreza.news.qsz.R
import com.ralreza.prototype.ui.base.BaseDialog

class ReadTaskTipsDialog : BaseDialog(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, listener: ((View) -> Unit)) {
            val dialog = ReadTaskTipsDialog()
            dialog.listener = listener
            dialog.show(fragmentManager, "ReadTaskTipsDialog")
        }
    }

    private var listener: ((View) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_read_task_tips
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn1).setOnClickListener(this)
        view.findViewById<View>(R.id.btn2).setOnClickListener(this)
    }

    /**
     * The clicked view lets the listener tell btn1 from btn2; the dialog is dismissed even when no
     * listener is set.
     */
    override fun onClick(v: View) {
        listener?.invoke(v)
        dismiss()
    }
}
