// Stands in for uCrop (com.yalantis.ucrop, not served here): UCrop builds the intent, UCropActivity returns the image uncropped at the destination.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.io.File

class UCrop private constructor(private val source: Uri, private val destination: Uri) {

    class Options {
        fun setToolbarTitle(title: String?) {}
        fun setFreeStyleCropEnabled(enabled: Boolean) {}
    }

    fun withAspectRatio(x: Float, y: Float) = this

    fun withOptions(options: Options) = this

    fun getIntent(context: Context): Intent =
        Intent(context, UCropActivity::class.java).putExtra(INPUT, source).putExtra(OUTPUT, destination)

    companion object {
        internal const val INPUT = "com.yalantis.ucrop.InputUri"
        internal const val OUTPUT = "com.yalantis.ucrop.OutputUri"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(OUTPUT)
    }
}

/**
 * Copies the source into the destination file path uncropped and finishes, where uCrop's activity
 * shows a crop screen; the aspect ratio and options above are ignored.
 */
class UCropActivity : Activity() {
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(UCrop.INPUT)
        val destination = intent.getParcelableExtra<Uri>(UCrop.OUTPUT)
        val copied = runCatching {
            contentResolver.openInputStream(source!!)!!.use { input ->
                File(destination!!.path!!).outputStream().use { input.copyTo(it) }
            }
        }.isSuccess
        setResult(if (copied) RESULT_OK else RESULT_CANCELED, intent)
        finish()
    }
}
