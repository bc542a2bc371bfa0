/*
 * Gives each instance one HTTP client, built at construction, plus a blocking POST helper.
 * createClient limits connections to a single spec derived from l_2.e with TLS 1.2 as its only
 * version. It also sets connect, read and write timeouts in seconds, and a value at twice the
 * connect timeout. post builds the request from the URL and body and executes it on the calling
 * thread.
 */
package ru.lorvimex.tds.sdk.net

import do_.a0_2
import do_.c0_2
import do_.d0_2
import do_.h0_2
import do_.j_2
import do_.k_2
import do_.l_2
import do_.x_2
import do_.y_2

import eo.d_2

import ho.e_2

import java.io.IOException
import java.nio.charset.Charset
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Класс, предоставляющий HTTP-клиент [y_2] для запросов.
 */
class ApiHttpClient {
    val client: y_2

    init {
        // The arguments are connect 30, read 10 and write 10, all in seconds.
        client = createClient(30L, 10L, 10L)
    }

    @Throws(IOException::class)
    fun post(url: String, body: String, contentType: x_2?): d0_2 {
        val requestBuilder = a0_2.a_2()
        requestBuilder.e(url)
        // The platform default charset is used; on Android this is UTF-8.
        val bytes = body.toByteArray(Charset.defaultCharset())
        requestBuilder.d("POST", c0_2.a_2.b(bytes, contentType, 0, bytes.size))
        val request = requestBuilder.b()

        // The response is returned without being closed, so closing it falls to the caller.
        return e_2(client, request, false).execute()
    }

    companion object {
        @JvmStatic
        fun createClient(
            connectTimeout: Long, readTimeout: Long, writeTimeout: Long
        ): y_2 {
            val tlsSpecBuilder = l_2.a_2(l_2.e)
            tlsSpecBuilder.e(h0_2.TLS_1_2)
            tlsSpecBuilder.b(
                j_2.l,
                j_2.n,
                j_2.i
            )
            val tlsSpec = tlsSpecBuilder.a()

            val unit = TimeUnit.SECONDS
            val builder = y_2.a_2()
            builder.y = d_2.b(connectTimeout, unit)
            builder.A = d_2.b(readTimeout, unit)
            builder.a(writeTimeout, unit)
            // For the default 30-second connect timeout, this comes to 60 seconds.
            builder.b = k_2(connectTimeout * 2L, unit)

            val connectionSpecs = Collections.singletonList(tlsSpec)
            // При смене набора спецификаций сбрасывается сохранённая база маршрутов
            if (connectionSpecs != builder.s) {
                builder.D = null
            }
            builder.s = d_2.w(connectionSpecs)

            return y_2(builder)
        }
    }
}
