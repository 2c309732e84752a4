/*
 * Dialog base where subclasses only name a layout; it is inflated without attaching it to the
 * container, and the dialog framework places the view.
 */
package com.ralreza.prototype.ui.base

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BaseDialog : DialogFragment() {
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(getLayoutId(), container, false)
}
