// Stands in for com.drake.net.exception.ResponseException (the Net library, served by no registry
// here). Written from the app's callers: a typed request whose response is not 200; the message
// is the server's {"message": …} (see the app's extensions/NetExtension.kt), else the status line.
package com.drake.net.exception

/**
 * Net's own ResponseException is built from the Response, not a code.
 */
class ResponseException(val code: Int, message: String) : Exception(message)
