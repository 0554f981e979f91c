package com.quabezo.depc.academy.profile

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.basic.BasicActivity
import com.quabezo.depc.academy.models.StudentDetail_2

/**
 * The profile screen: the student's details, academic record and course as tabs, and a button
 * that opens the profile editor with the photo.
 */
class ScrollingActivity : BasicActivity(), DetailsFragment.OnFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scrolling)
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            private val titles = arrayOf("Details", "Academic", "Course")

            override fun getCount() = titles.size

            override fun getPageTitle(position: Int) = titles[position]

            override fun getItem(position: Int): Fragment = when (position) {
                0 -> DetailsFragment()
                1 -> AcademicFragment()
                else -> CourseFragment()
            }
        }
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        findViewById<Button>(R.id.edit_photo).setOnClickListener {
            EditProfileFragment().show(supportFragmentManager, "Edit Profile")
        }
    }

    // The student's name goes in the bar once DetailsFragment has loaded the profile
    override fun onFragmentback(s: StudentDetail_2) {
        supportActionBar?.title = s.sName
    }

    override fun onFragmentInteraction(uri: Uri) {
    }
}
