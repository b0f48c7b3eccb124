/*
 * Plugs into Retrofit so service methods declared to return NetworkResponse get a Call that never
 * reports failure through onFailure. get accepts only Call<NetworkResponse<T, U>> return types. It
 * hands Retrofit T as the type to parse and keeps a converter for U. NetworkResponseCall wraps the
 * real call and turns each response or failure into Success or Error, delivered through onResponse
 * or returned from execute.
 */
package com.galnenix.bikevo.outdoor.manager.api.adapter

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets the services' suspend functions return NetworkResponse<T, U>: the call's body becomes
 * Success, an HTTP error or a failed request becomes Error with U parsed from the error body.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    /**
     * Returning null for any other return type lets Retrofit try the next adapter factory. Suspend
     * functions reach here as Call of their declared return type. The error converter is taken
     * from the converters Retrofit already has, the first able to read U.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter(successType, errorConverter)
    }
}

private class NetworkResponseAdapter(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, Any>
) : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {

    /**
     * Retrofit uses this type to pick the converter for successful bodies, so T is parsed before
     * toNetworkResponse sees it.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(call, errorConverter)
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<ResponseBody, Any>
) : Call<NetworkResponse<Any, Any>> {

    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Non-2xx responses arrive here too, and toNetworkResponse turns them into Error.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<Any>, throwable: Throwable) {
                // Any failure, such as no connection or a cancelled call, becomes Error(null, 0)
                // through onResponse, so callers never see the throwable.
                callback.onResponse(this@NetworkResponseCall, Response.success(NetworkResponse.Error(null, 0)))
            }
        })
    }

    /**
     * A 2xx without a body, such as 204, becomes Error(null, 204) rather than Success. An error
     * body with length 0 is not converted, while an unknown length of -1 still is. A converter
     * exception leaves the body null, so a 500 with unreadable JSON gives Error(null, 500).
     */
    private fun toNetworkResponse(response: Response<Any>): NetworkResponse<Any, Any> {
        val body = response.body()
        if (response.isSuccessful) {
            return if (body != null) NetworkResponse.Success(body, response.code()) else NetworkResponse.Error(null, response.code())
        }
        val error = response.errorBody()?.takeIf { it.contentLength() != 0L }?.let {
            try {
                errorConverter.convert(it)
            } catch (e: Exception) {
                null
            }
        }
        return NetworkResponse.Error(error, response.code())
    }

    /**
     * Only IOException is mapped to Error(null, 0); other exceptions from the delegate propagate
     * to the caller.
     */
    override fun execute(): Response<NetworkResponse<Any, Any>> = try {
        Response.success(toNetworkResponse(delegate.execute()))
    } catch (e: IOException) {
        Response.success(NetworkResponse.Error(null, 0))
    }

    /**
     * Clones the delegate so the copy can run again, keeping the same error converter.
     */
    override fun clone(): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(delegate.clone(), errorConverter)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
