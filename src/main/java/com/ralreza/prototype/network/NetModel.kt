/*
 * Runs each request on its own new thread, posting the protobuf body and passing the response
 * bytes and the code and msg headers to a NetCallback on that same thread.
 */
package com.ralreza.prototype.network

import com.google.protobuf.MessageLite
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class NetModel(private val baseUrl: String) {
    fun request(path: String, params: MessageLite?, callback: NetCallback) {
        thread {
            try {
                with(URL(baseUrl + path).openConnection() as HttpURLConnection) {
                    doOutput = true
                    outputStream.use { params?.writeTo(it) }
                    val data = inputStream.use { it.readBytes() }
                    // A missing or non-numeric code header throws here, so the catch below passes
                    // it to onFailure.
                    callback.onSuccess(getHeaderField("code").toInt(), getHeaderField("msg"), data, path)
                }
            } catch (e: Exception) {
                callback.onFailure(e)
            }
        }
    }
}

interface NetCallback {
    fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?)

    fun onFailure(e: Exception)
}
