/*
 * Presenter lifecycle and message-handling contract, plus an empty view marker interface.
 */
package com.ralreza.prototype

import android.os.Message

interface BasePresenter<V> {
    fun attach(view: V)

    fun detach()

    fun handleMessage(msg: Message)
}

interface BaseView<P>
