/*
 * Makes a TextView visible when run, as an animation start action.
 */
package com.cyterix.appbase.views

import android.view.View
import android.widget.TextView

class ShowViewRunnable(private val textView: TextView) : Runnable {
    override fun run() {
        textView.visibility = View.VISIBLE
    }
}
