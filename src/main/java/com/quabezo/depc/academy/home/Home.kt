/*
 * Hosts the app's main sections under a bottom navigation bar: each tap swaps the fragment shown
 * in R.id.container, except Profile, which starts the profile screen as its own activity.
 */
package com.quabezo.depc.academy.home

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.attendence.AttendanceFragment
import com.quabezo.depc.academy.fee.FeeFragment
import com.quabezo.depc.academy.profile.ScrollingActivity
import com.quabezo.depc.academy.task.TaskCompletedFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class Home : AppCompatActivity() {

    private lateinit var textMessage: TextView

    /**
     * Shows the tapped section and returns true, so BottomNavigationView shows it as selected.
     * Profile opens its own screen and leaves the shown section selected.
     */
    private val onNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener{
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
           when (item.itemId) {
               R.id.navigation_home -> show(HomeFragment())
               R.id.navigation_attendance -> show(AttendanceFragment())
               R.id.navigation_tasks -> show(TaskCompletedFragment())
               R.id.navigation_fee -> show(FeeFragment())
               R.id.navigation_profile -> {
                   startActivity(Intent(this@Home, ScrollingActivity::class.java))
                   return false
               }
           }
           // An item id that no branch matches also lands here, so it is marked selected without
           // the section changing.
           return true
        }

    }

    private fun show(section: Fragment) {
        // replace drops whatever fragment the container held, and commit only schedules the
        // transaction on the main thread, so the new section is not in place yet when show
        // returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, section).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        var navView = findViewById<BottomNavigationView>(R.id.nav_view)

        // Must come after setContentView, or the lookup finds no view.
        textMessage = findViewById(R.id.message)
        navView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        // This runs only on a fresh start; after a re-creation the fragment manager restores the
        // section that was showing, and adding one here would replace it.
        if (savedInstanceState == null) show(HomeFragment())
    }

}
