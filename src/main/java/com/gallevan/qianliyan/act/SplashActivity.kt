/*
 * Makes the status bar transparent with dark icons, then forwards at once to StartPageActivity and
 * finishes, so the splash screen never stays on the back stack.
 */
package com.gallevan.qianliyan.act

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        startActivity(Intent(this, StartPageActivity::class.java))
        finish()
    }
}
