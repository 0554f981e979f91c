/*
 * Supplies ViewPager pages, one per entry in response, each inflated from homeslide_child with
 * that entry's img loaded into its ImageView by Glide, showing a placeholder until the load
 * finishes. The inflated view itself is the page key: instantiateItem adds and returns it,
 * isViewFromObject compares by identity, and destroyItem removes it. Both casts assume the
 * layout's root is a LinearLayout.
 */
package com.quabezo.depc.academy.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.CourseModel_provide

import java.util.ArrayList

class HomeSlideAdapter(var mContext: Context?, var response: ArrayList<CourseModel_provide>) : PagerAdapter() {

     var mResources:Array<Int>
    var mLayoutInflater: LayoutInflater

    init {
        mResources = arrayOf(
            R.drawable.androiddevelopment,
            R.drawable.phpdev,
            R.drawable.aspdev,
            R.drawable.pythondev,
            R.drawable.javafeatures
        )
        // Construction needs a non-null context: with null, the safe call gives null and the cast
        // to non-null LayoutInflater throws.
        mLayoutInflater = mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    }


    override fun getCount(): Int {

        return response.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val itemView = mLayoutInflater.inflate(R.layout.homeslide_child, container, false)

        val imageView = itemView.findViewById<ImageView>(R.id.vp_image)
        // Loading through the application context ties the request to the app's lifecycle; with no
        // context the image stays unset.
        mContext?.applicationContext?.let {
            Glide
                .with(it)
                .load(response[position].img)
                .placeholder(R.drawable.coading2)

                .into(imageView)
        }



        // The returned view is the key later handed to isViewFromObject and destroyItem.
        container.addView(itemView)
        return itemView

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }
}
