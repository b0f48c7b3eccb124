package com.galnenix.bikevo.outdoor.manager.api.adapter

/**
 * The result of a call to the backend: Success with the parsed body, or Error with the HTTP code
 * and the parsed error body (null when the server sent none, when a 2xx came without a body, or
 * when the request never reached the server, whose code is then 0).
 */
sealed class NetworkResponse<out T, out U> {
    data class Success<T>(val body: T, val code: Int) : NetworkResponse<T, Nothing>()
    data class Error<U>(val body: U?, val code: Int) : NetworkResponse<Nothing, U>()
}
