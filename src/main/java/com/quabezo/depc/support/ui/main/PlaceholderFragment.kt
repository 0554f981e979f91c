package com.quabezo.depc.support.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.quabezo.depc.academy.R

/**
 * A placeholder fragment containing a simple view.
 */
class PlaceholderFragment : Fragment() {

    //Declaring The PageViewModel Instance
    private lateinit var pageViewModel: PageViewModel

    //I.E., List For Every Page/Fragment
    var s_gif: Array<Int> = arrayOf(R.raw.s1, R.raw.s4, R.raw.s3)

    var s_back: Array<Int> = arrayOf(R.drawable.b1, R.drawable.b2, R.drawable.b7)

    var s_head: Array<String> = arrayOf(
            " Programming Foundations and Fundamentals",
            "Programming for Non programmers",
            "Learning Application Development"
    )

    var s_sub: Array<String> = arrayOf(
            "Learn the essentials of Code, the integrated development environment from Codepoint. Unlock the power of coding languages tools for writing, refactoring, and debugging code.",
            "Take a deeper dive into the key mechanisms for writing concurrent and parallel programs. Discover how to parallelize a sequential program",
            "Prepare to learn the fundamental concepts, practices, and terminology of programming in this introductory course."
    )

    //Background image view of the screen this page shows on; the page, not the class, holds it
    private lateinit var back1: ImageView

    companion object {

        //Name of the argument
        private const val ARG_SECTION_NUMBER = "section_number"

        //Background image
        private const val ARG_SECTION_view = "view"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */

        // Called from the adapter for each tab
        @JvmStatic
        fun newInstance(sectionNumber: Int, back: ImageView): PlaceholderFragment {
            // The section number goes into arguments rather than a constructor parameter so it
            // survives when the system recreates the fragment.
            return PlaceholderFragment().apply {

                //Bundle holding the section number and the background view id
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                    //Storing the view as integer (ID)
                    putInt(ARG_SECTION_view, back.id)
                    back1=back
                }


            }

        }
    }

    //Sets up the view model with this fragment's section number
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Initialization
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel::class.java).apply {
            // Section 1 is used when the fragment has no arguments bundle.
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }
    }

    //Inflates the page and fills it with the content of the current section
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        //Inflated Our Main Page
        val root = inflater.inflate(R.layout.fragment_main, container, false)

        //Current Tab Number
        val index = arguments?.getInt(ARG_SECTION_NUMBER) ?: 1

        //Id Of The Background Image View
        val back = arguments?.getInt(ARG_SECTION_view) ?: 1

        //initializing the textbox & binding it to the widget
        val textView: TextView = root.findViewById(R.id.section_label)

        //Updates the label whenever the view model's text changes
        pageViewModel.text.observe(viewLifecycleOwner, Observer<String> {

            //The text which is to be displayed (passed from above) in this case "Hello world from section: $it" is set
            textView.text = it
        })

        // Sections are numbered from 1, so section 1 reads s_head[0]. The index must stay within
        // 1..3 or these lookups throw ArrayIndexOutOfBoundsException.
        root.findViewById<TextView>(R.id.splash_h).text = s_head[index - 1]

        root.findViewById<TextView>(R.id.splash_s).text = s_sub[index - 1]

        // The GIF load is skipped when the fragment is not attached to an activity. The
        // application context ties the Glide request to the app instead of this fragment.
        activity?.applicationContext?.let {
            Glide.with(it).load(s_gif[index - 1]).into(root.findViewById(R.id.splash_dp))
        }

        //Returning Root With New Inflated & Transformed Views
        return root
    }

}
