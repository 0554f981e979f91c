/*
 * Shows a list of education entries in a RecyclerView, with one extra row at the end that holds a
 * form for adding an entry. getItemCount and getItemViewType split positions into entry rows and
 * that final add row. onBindViewHolder wires each row's buttons to add, edit or remove an entry.
 * Every change goes both to the adapter's own list and to the companion list
 * educationDetail_for_upload at the same index, and the adapter is then notified so the rows
 * rebind.
 */
package com.quabezo.depc.academy.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.Education_DetailsModel
import com.google.android.material.button.MaterialButton

import java.util.ArrayList

class EducationAdapter(
    var context : Context?,
    var educationDetails : ArrayList<Education_DetailsModel>?,
    var mode : Int
):RecyclerView.Adapter<MyView>() {

    companion object{
        /**
         * Lives in the companion object, so it is shared by all instances. Each new adapter
         * replaces it with a copy of its own list, so it follows the most recently created
         * adapter.
         */
        var educationDetail_for_upload :  ArrayList<Education_DetailsModel>? = null

    }

    init {
        // A copy, not the same list: every change below is made to both names once.
        educationDetail_for_upload = educationDetails?.let { ArrayList(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {

        val holder : MyView
        // Type 10 comes from getItemViewType for entry rows. Any other value, in practice 100,
        // gets the add layout.
        if(viewType == 10){
            val itemView = LayoutInflater.from(context).inflate(R.layout.education_child,parent,false)
            holder = MyView(itemView)
        }else{
            val itemView = LayoutInflater.from(context).inflate(R.layout.education_child_add,parent,false)
            holder = MyView(itemView)
        }

        return holder
    }

    override fun getItemCount(): Int {
        // Starts at 1 so the add row is still counted when the list is null and reading its size
        // throws. With 3 entries this returns 4.
        var count = 1
        try {
            count = 1+educationDetails!!.size
        }catch (e: Exception){

        }
        return count

    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        // Stays -1 when the list is null, so neither branch below runs and the lone row is left
        // unbound.
        var size =  -1
        try {
            size = educationDetails!!.size
        }catch (e: Exception){
        }
            if(position<size){

                holder.itemView.findViewById<LinearLayout>(R.id.edit_lay).visibility = View.GONE

                holder.itemView.findViewById<TextView>(R.id.remove).setOnClickListener(object: View.OnClickListener{
                    override fun onClick(view: View?) {
                        // Uses the position captured at bind time. With 3 entries, removing
                        // position 1 makes itemCount 3, so the range below rebinds positions 1 and
                        // 2.
                        educationDetails!!.removeAt(position)
                        educationDetail_for_upload!!.removeAt(position)
                        notifyItemRemoved(position)
                        // rebind the rows after it, so that their buttons act on their new positions
                        notifyItemRangeChanged(position, itemCount - position)
                    }
                })
                holder.itemView.findViewById<TextView>(R.id.edit).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        // Opens the inline form on this row and fills it from the current entry
                        // before arming its save button.
                        holder.itemView.findViewById<LinearLayout>(R.id.edit_lay).visibility = View.VISIBLE
                        holder.itemView.findViewById<EditText>(R.id.df_college_ed).setText(educationDetails!!.get(position).sCollege)
                        holder.itemView.findViewById<EditText>(R.id.df_digree_ed).setText(educationDetails!!.get(position).sDegree)
                        holder.itemView.findViewById<EditText>(R.id.df_year_ed).setText(educationDetails!!.get(position).yoC)
                        holder.itemView.findViewById<EditText>(R.id.df_mark_ed).setText(educationDetails!!.get(position).sPercentage)
                        holder.itemView.findViewById<Button>(R.id.df_edit).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(view: View?) {
                                var college = holder.itemView.findViewById<EditText>(R.id.df_college_ed).text.toString()
                                var degree = holder.itemView.findViewById<EditText>(R.id.df_digree_ed).text.toString()
                                var year = holder.itemView.findViewById<EditText>(R.id.df_year_ed).text.toString()
                                var mark = holder.itemView.findViewById<EditText>(R.id.df_mark_ed).text.toString()

                                // replace the entry at this position in both lists
                                educationDetails!!.removeAt(position)
                                educationDetail_for_upload!!.removeAt(position)
                                // Inserting at the same index keeps the entry's place in both
                                // lists.
                                educationDetails!!.add(position,Education_DetailsModel(degree,college,year,mark))
                                educationDetail_for_upload!!.add(position,Education_DetailsModel(degree,college,year,mark))
                                // A full refresh rebinds this row, and binding sets edit_lay to
                                // GONE, so the form closes after saving.
                                notifyDataSetChanged()
                            }
                        })
                    }

                })
                    // When mode is 1, entry rows show only the values, with no edit or remove
                    // controls.
                    if(mode == 1){
                        holder.itemView.findViewById<LinearLayout>(R.id.edit_lay).visibility = View.GONE
                        holder.itemView.findViewById<TextView>(R.id.remove).visibility = View.GONE
                        holder.itemView.findViewById<TextView>(R.id.edit).visibility = View.GONE
                    }

                holder.itemView.findViewById<TextView>(R.id.df_college).text = educationDetails?.get(position)!!.sCollege
                holder.itemView.findViewById<TextView>(R.id.df_digree).text = educationDetails?.get(position)!!.sDegree
                holder.itemView.findViewById<TextView>(R.id.df_year).text = educationDetails?.get(position)!!.yoC
                holder.itemView.findViewById<TextView>(R.id.df_mark).text = educationDetails?.get(position)!!.sPercentage
            }
            else if (educationDetails?.size!=null&&position==educationDetails?.size){
                holder.itemView.findViewById<LinearLayout>(R.id.edit_lay).visibility = View.VISIBLE
                holder.itemView.findViewById<MaterialButton>(R.id.df_new).setOnClickListener(object: View.OnClickListener{
                    override fun onClick(view: View?) {

                        var college = holder.itemView.findViewById<EditText>(R.id.df_college_ed).text.toString()
                        var degree = holder.itemView.findViewById<EditText>(R.id.df_digree_ed).text.toString()
                        var year = holder.itemView.findViewById<EditText>(R.id.df_year_ed).text.toString()
                        var mark = holder.itemView.findViewById<EditText>(R.id.df_mark_ed).text.toString()

                        // The constructor takes degree first, then college, year and mark. Each
                        // list gets its own equal object appended at the end.
                        educationDetails!!.add(Education_DetailsModel(degree,college,year,mark))
                        educationDetail_for_upload!!.add(Education_DetailsModel(degree,college,year,mark))
                        // itemCount grows by one, so the old add position now shows the new entry
                        // and a new add row is bound after it.
                        notifyDataSetChanged()
                    }
                })
            }
    }

    // the row after the last entry holds the form for adding a new one
    override fun getItemViewType(position: Int): Int {
        // Defaults to the add type. A null list throws inside the try and leaves 100.
        var type = 100
        try {
            // With 3 entries, positions 0 to 2 give 10 and position 3 keeps 100.
            if(position!=educationDetails!!.size){
                type = 10
            }
        }catch (e: Exception){

        }
        return type
    }


}
