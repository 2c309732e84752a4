/*
 * Exception that carries a numeric response code alongside an optional message.
 */
package com.ralreza.prototype.error

class ResponseException(val code: Int, msg: String?) : Exception(msg)
