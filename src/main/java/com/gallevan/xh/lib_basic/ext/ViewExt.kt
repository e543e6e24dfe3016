/*
 * Small view helpers: the trimmed text of a TextView, hiding the soft keyboard, and
 * pretty-printing JSON with Gson. Each also has a plain-function form for Java callers.
 */
package com.gallevan.xh.lib_basic.ext

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

/**
 * The trimmed text of a field.
 */
fun TextView.toText(): String = text.toString().trim()

@JvmName("toTextOf")
fun toText(textView: TextView): String = textView.toText()

fun hideSoftInput(activity: Activity) {
    // When nothing has focus, the decor view's window token is used so the keyboard still closes.
    val view = activity.currentFocus ?: activity.window.decorView
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.hideSoftInput() {
    // Contexts that are not activities do nothing.
    if (this is Activity) hideSoftInput(this)
}

/**
 * Indented JSON; callers strip the line breaks.
 */
fun String.formatJson(): String = GsonBuilder().setPrettyPrinting().create().toJson(JsonParser().parse(this))

@JvmName("formatJsonOf")
fun formatJson(json: String): String = json.formatJson()
