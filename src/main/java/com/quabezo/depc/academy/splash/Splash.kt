/*
 * Runs a three-page intro ViewPager with a tab indicator, a button that steps through the pages
 * and a login button. Whenever a page is selected, it swaps a dimmed background image. The
 * activity listens to its own pager, so s_back must hold one drawable per page. On creation it
 * reads a first-sign-in preference: when f_time is false it calls the save method and stays on the
 * intro, otherwise it opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes itself.
 */
package com.quabezo.depc.academy.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.auth.ui.login.LoginActivity
import com.quabezo.depc.academy.basic.BasicActivity
import com.quabezo.depc.support.ui.main.SectionsPagerAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import geofencing.sefety.human.humansafety.auth.PrefManager_FirstSignin

class Splash : BasicActivity(), ViewPager.OnPageChangeListener {

    /**
     * Indexed directly by pager position, so a page index of 3 or more would throw
     * ArrayIndexOutOfBoundsException.
     */
    var s_back =
        arrayOf(R.drawable.b1, R.drawable.b2, R.drawable.b3)

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

        setBackGround(position)
    }

    /**
     * Looks up the image view twice. The alpha of 0.3 keeps the image faint behind the page
     * content.
     */
    private fun setBackGround(position: Int) {
        findViewById<ImageView>(R.id.back)!!.setImageResource(s_back[position])
        findViewById<ImageView>(R.id.back)!!.alpha = .3f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        if (supportActionBar != null)
            supportActionBar?.hide()

        // Only from Android 9 upward, the window may lay out past the screen bounds, the status
        // bar becomes translucent, and content may extend into the short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Log.d(localClassName, Build.VERSION.SDK_INT.toString())
            Log.d(localClassName, Build.VERSION_CODES.P.toString())
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Called directly because attaching the page listener later does not report the initial
        // page 0.
        setBackGround(0)

        val sectionsPagerAdapter = SectionsPagerAdapter(
            this, supportFragmentManager,
            findViewById(R.id.back)
        )
        val view_pager = findViewById<ViewPager>(R.id.view_pager)
        view_pager.adapter = sectionsPagerAdapter
        findViewById<TabLayout>(R.id.tab).setupWithViewPager(view_pager, true)

        // Advances through the pages and wraps around after the last one
        findViewById<FloatingActionButton>(R.id.floatingActionButton).setOnClickListener {
            Log.d("simi", view_pager.currentItem.toString() + "   " + localClassName)

            // Page 0 goes to 1, 1 goes to 2, and 2 goes back to 0.
            if (view_pager.currentItem <= 1)
                view_pager.currentItem = view_pager.currentItem + 1
            else if (view_pager.currentItem == 2) {
                view_pager.currentItem = 0
            }
        }

        view_pager.setOnPageChangeListener(this)

        // LoginActivity is started without finishing the splash, so pressing back returns here.
        findViewById<Button>(R.id.login).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        if (PrefManager_FirstSignin(this).f_time == false) {
            PrefManager_FirstSignin(this).saveFirstLoginDetails()
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }
}
