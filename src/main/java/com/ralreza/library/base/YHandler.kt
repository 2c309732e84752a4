/*
 * Delivers messages on the main thread to whichever presenter is set as the callback; messages
 * handled after removeCallback are dropped silently.
 */
package com.ralreza.library.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ralreza.prototype.BasePresenter

class YHandler : Handler(Looper.getMainLooper()) {
    private var callback: BasePresenter<*>? = null

    fun setCallback(callback: BasePresenter<*>) { this.callback = callback }

    fun removeCallback() { callback = null }

    fun sendMessage(what: Int, obj: Any?) = sendMessage(obtainMessage(what, obj))

    override fun handleMessage(msg: Message) { callback?.handleMessage(msg) }
}
