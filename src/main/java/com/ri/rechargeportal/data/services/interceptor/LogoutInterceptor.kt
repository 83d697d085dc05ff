/*
 * Checks every HTTP response for a JSON status of "LoginError". When it finds one, it shows the
 * server message, clears stored preferences and restarts at LoginActivity on a fresh task. The
 * body stream can be read only once, so it is read fully into a string, and a copy built from that
 * string is returned to the caller. The UI work is posted to the main looper, while the
 * preferences are cleared right away on the calling thread.
 */
package com.ri.rechargeportal.data.services.interceptor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import com.ri.rechargeportal.R
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.presentation.login.LoginActivity
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class LogoutInterceptor(
    private val context: Context
) : Interceptor {

    /**
     * Loads the whole body into memory, whatever the content type or size.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A missing body becomes an empty string, which makes JSONObject throw below; that
        // exception is caught.
        val responseBodyString = response.body?.string() ?: ""

        try {
            // A non-JSON body or a top-level array throws here and is only logged, so the response
            // still passes through unchanged.
            val json = JSONObject(responseBodyString)
            // optString returns an empty string for a missing key, so a reply without "status"
            // never matches.
            val status = json.optString("status")
            val message = json.optString("message")

            // ✅ Check for LoginError
            if (status == "LoginError") {
                showToast(context, message)
                logoutUserWithAnimation(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The body was consumed above, so it is rebuilt from the read string
        return response.newBuilder()
            .body(responseBodyString.toResponseBody(response.body?.contentType()))
            .build()
    }

    /**
     * Toast must be shown from a thread with a Looper, so it is posted to the main thread.
     */
    private fun showToast(context: Context, message: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun logoutUserWithAnimation(context: Context) {
        val preferencesManager = PreferenceHelper.getInstance(context)
        preferencesManager.clearSomePreference()


        Handler(Looper.getMainLooper()).post {
            // Only an Activity context can take the custom pop animation; any other context starts
            // LoginActivity without it.
            if (context is Activity) {
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    context,
                    R.anim.pop_enter,
                    R.anim.pop_exit
                )
                val intent = Intent(context, LoginActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK removes the existing task, so
                    // LoginActivity becomes its root; NEW_TASK is also required when starting from
                    // a non-Activity context.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent, options.toBundle())
            } else {
                val intent = Intent(context, LoginActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
    }
}
