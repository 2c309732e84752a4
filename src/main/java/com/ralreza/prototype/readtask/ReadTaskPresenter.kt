/*
 * Loads reading items over the network and passes them to the attached view. getItems sends a
 * request whose GetItemsCallback parses the reply or wraps the error, then posts either result to
 * the handler under MSG_ITEMS, and handleMessage unpacks it and calls onItems. Results reach a
 * view only after attach has stored it and registered this presenter as the handler callback.
 */
package com.ralreza.prototype.readtask

import android.os.Message
import com.google.protobuf.InvalidProtocolBufferException
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.error.ResponseException
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel

class ReadTaskPresenter : ReadTaskContact.Presenter {
    companion object {
        private const val MSG_ITEMS = 1
    }

    private var view: ReadTaskContact.View? = null
    val netModel: NetModel
    val handler: YHandler

    constructor(netModel: NetModel, handler: YHandler) {
        this.netModel = netModel
        this.handler = handler
    }

    override fun attach(view: ReadTaskContact.View) {
        this.view = view
        handler.setCallback(this)
    }

    override fun detach() {
        handler.removeCallback()
    }

    override fun getItems() {
        netModel.request("reading/getItems", null, GetItemsCallback())
    }

    override fun handleMessage(msg: Message) {
        // With no view attached, the message is dropped.
        view?.let {
            when (msg.what) {
                MSG_ITEMS -> {
                    val data = msg.obj
                    // msg.obj holds an Exception on failure or the parsed item list on success;
                    // any other payload is ignored.
                    if (data is Exception) {
                        it.onItems(null, data)
                    } else if (data is List<*>) {
                        @Suppress("UNCHECKED_CAST")
                        it.onItems(data as List<ReadTaskProto.ReadingItem>, null)
                    }
                }
            }
        }
    }

    inner class GetItemsCallback : NetCallback {
        @Throws(InvalidProtocolBufferException::class)
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // Only code 1 counts as success; any other code becomes a ResponseException carrying
            // the server message and takes the failure path.
            if (code == 1) {
                val readingItemList = ReadTaskProto.ReadingItem.ReadingItemList.parseFrom(data)
                // Results go through handler so the view is reached only via handleMessage.
                handler.sendMessage(MSG_ITEMS, readingItemList.itemsList)
            } else {
                onFailure(ResponseException(code, msg))
            }
        }

        override fun onFailure(e: Exception) {
            handler.sendMessage(MSG_ITEMS, e)
        }
    }
}
