/*
 * Stand-in for the two Anko helpers the app uses (Anko is not served): the write-only margin of
 * layout params, and startActivity<T>(extras) on a Context.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup

var ViewGroup.MarginLayoutParams.margin: Int
    get() = throw UnsupportedOperationException("margin is write-only")
    set(value) = setMargins(value, value, value, value)

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        // Unlike Anko, non-Int, non-String extras throw here.
        when (value) {
            is Int -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("unsupported extra $key")
        }
    }
    startActivity(intent)
}
