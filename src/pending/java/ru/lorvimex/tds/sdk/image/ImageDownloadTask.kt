/*
 * Downloads the URL passed as the first task argument on a background thread and saves the body as
 * fileName inside directory. The request runs synchronously through the shared client of
 * ApiHttpClient. When the response passes its success check and has a body, the body is streamed
 * to the file and the file path is returned. Any other outcome yields null, and exceptions are
 * logged at ERROR.
 */
package ru.lorvimex.tds.sdk.image

import android.os.AsyncTask

import do_.a0_2

import ho.e_2

import java.io.File

import bytes.q_2

import ru.lorvimex.tds.sdk.log.LogLevel
import ru.lorvimex.tds.sdk.log.Logger
import ru.lorvimex.tds.sdk.net.ApiHttpClient

class ImageDownloadTask(
    val directory: String,
    val fileName: String,
    val httpClient: ApiHttpClient
) : AsyncTask<String, Any?, String?>() {
    override fun doInBackground(vararg args: String): String? {
        try {
            val client = httpClient
            // Only the first argument is read. Calling the task with none throws, and the catch
            // below turns that into a null result.
            val url = args[0]
            val requestBuilder = a0_2.a_2()
            requestBuilder.e(url)
            val response = e_2(client.client, requestBuilder.b(), false).execute()

            response.use { res ->
                // Запрос успешный
                if (res.l()) {
                    val body = res.i

                    if (body != null) {
                        val file = File(directory, fileName)

                        val bfrink = q_2.b(
                            q_2.h(file)
                        )

                        bfrink.use { sink ->
                            val bfrsrc = body.g()

                            // Reads up to 8 * 1024 bytes at a time into the sink's buffer and
                            // emits complete segments after each read, stopping when the source
                            // returns -1.
                            while (bfrsrc.read(sink.b, 8 * 1024L) != -1L) {
                                sink.emitCompleteSegments()
                            }
                        }

                        return file.path
                    }
                }
            }
        } catch (e: Exception) {
            Logger.log(
                LogLevel.ERROR,
                "Error downloading image", e
            )
        }
        return null
    }
}
