/*
 * Shows an editable list of education entries (college, degree, year, mark) with one extra
 * trailing row whose form adds a new entry. Every row inflates the same layout, and
 * onBindViewHolder switches each one between a display section and an edit form. Click listeners
 * set up during binding change the backing ArrayList in place and then notify the adapter. The
 * same list reference is also kept in a companion field that all instances share. After an add, an
 * optional callback is called with "yes".
 */
package com.quabezo.depc.academy.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.Education_DetailsModel
import com.quabezo.depc.academy.network.CallBack
import com.google.android.material.button.MaterialButton

class EducationAdapter_edit(var context: Context?, var educationDetails: ArrayList<Education_DetailsModel>?, var mode: Int) :
    RecyclerView.Adapter<MyView>(){

    /**
     * Stays null unless the four-argument constructor is used; the add handler wraps its call in a
     * try block.
     */
    var educationRecRefresh: CallBack<String>? = null

    companion object{
        /**
         * Shared by every adapter instance, and init points it at the newest adapter's list, so
         * the most recently built adapter wins.
         */
        var educationDetail: ArrayList<Education_DetailsModel>?= null
    }

    init {
        // Only the reference is assigned, so entries added or removed through this adapter also
        // show through educationDetail.
        educationDetail=educationDetails
    }

    constructor(
        context: Context, educationDetails: ArrayList<Education_DetailsModel>?, mode: Int,educationRecRefresh: CallBack<String>
    ) : this(context, educationDetails, mode) {
        this.educationRecRefresh=educationRecRefresh
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        // viewType is ignored here, so entry rows and the add row share one layout and differ only
        // by visibility.
        val view=LayoutInflater.from(context).inflate(R.layout.education_child_edit,parent,false)
        return MyView(view)
    }

    override fun getItemViewType(position:Int): Int {
        return if(position==educationDetails!!.size+1){
            100
        }else 10
    }

    // One extra row after the entries holds the form for adding a new one
    override fun getItemCount(): Int {
        // With 0 entries this returns 1 (only the add row); with 3 entries it returns 4, at
        // positions 0 to 3.
        return 1+  if (educationDetails!!.size==0){
            0
        }else educationDetails!!.size+0
    }

    override fun onBindViewHolder(holder: MyView, p: Int) {
        // Every bind hides the edit form first, so a recycled holder never shows a form left open
        // from another row.
        holder.itemView.findViewById<LinearLayout>(R.id.edit_lay).visibility=View.GONE
        // Only real entries fill the display texts; the add row at index size skips this.
        if (p < educationDetails!!.size) {
            holder.itemView.findViewById<TextView>(R.id.df_college).text=educationDetails!![p].sCollege
            holder.itemView.findViewById<TextView>(R.id.df_digree).text=educationDetails!![p].sDegree
            holder.itemView.findViewById<TextView>(R.id.df_year).text=educationDetails!![p].yoC
            holder.itemView.findViewById<TextView>(R.id.df_mark).text=educationDetails!![p].sPercentage
        }



        // The position equal to the entry count is the trailing add row.
        if (p==educationDetails!!.size){
            holder.itemView.findViewById<LinearLayout>(R.id.lay_show).visibility=View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.edit_lay).visibility=View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.remove).visibility=View.GONE
            holder.itemView.findViewById<TextView>(R.id.edit).visibility=View.GONE
            holder.itemView.findViewById<MaterialButton>(R.id.h_edit).visibility=View.GONE
            holder.itemView.findViewById<MaterialButton>(R.id.h_add).visibility=View.VISIBLE

            holder.itemView.findViewById<MaterialButton>(R.id.h_add).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    holder.itemView.findViewById<LinearLayout>(R.id.edit_lay).visibility=View.GONE
                    // Form values are passed in the order degree, college, year, mark, and the
                    // form is not cleared afterwards.
                    educationDetails!!.add(Education_DetailsModel(holder.itemView.findViewById<EditText>(R.id.df_digree_ed).text.toString(),
                        holder.itemView.findViewById<EditText>(R.id.df_college_ed).text.toString(),
                        holder.itemView.findViewById<EditText>(R.id.df_year_ed).text.toString(),
                        holder.itemView.findViewById<EditText>(R.id.df_mark_ed).text.toString()))
                    // Refreshes everything, because a new entry appears and the add row moves down
                    // one position.
                    notifyDataSetChanged()
                    try {
                        // If no callback was given, the resulting exception is caught and ignored,
                        // so the add itself still stands.
                        educationRecRefresh!!.onClick("yes")
                    }catch (e: Exception){

                    }
                }
            })
        }else{
            // A holder that showed the add row shows an entry again: its values and controls
            holder.itemView.findViewById<LinearLayout>(R.id.lay_show).visibility=View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.remove).visibility=View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.edit).visibility=View.VISIBLE
            holder.itemView.findViewById<MaterialButton>(R.id.h_edit).visibility=View.VISIBLE
            holder.itemView.findViewById<MaterialButton>(R.id.h_add).visibility=View.GONE
            holder.itemView.findViewById<MaterialButton>(R.id.h_edit).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    holder.itemView.findViewById<LinearLayout>(R.id.edit_lay).visibility=View.GONE
                    // Removing and then inserting at p keeps the list order; p is the position
                    // captured when this row was bound.
                    educationDetails!!.removeAt(p)
                    educationDetails!!.add(p,
                        Education_DetailsModel(holder.itemView.findViewById<EditText>(R.id.df_digree_ed).text.toString(),
                        holder.itemView.findViewById<EditText>(R.id.df_college_ed).text.toString(),
                            holder.itemView.findViewById<EditText>(R.id.df_year_ed).text.toString(),
                            holder.itemView.findViewById<EditText>(R.id.df_mark_ed).text.toString()))
                    // Rebinding the row hides the form again through the first step of
                    // onBindViewHolder.
                    notifyItemChanged(p)
                }
            })
        }

        // Attached on every row, including the add row, where the edit control is hidden.
        holder.itemView.findViewById<TextView>(R.id.edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                holder.itemView.findViewById<LinearLayout>(R.id.edit_lay).visibility=View.VISIBLE
                holder.itemView.findViewById<EditText>(R.id.df_college_ed).setText(educationDetails!![p].sCollege)
                holder.itemView.findViewById<EditText>(R.id.df_digree_ed).setText(educationDetails!![p].sDegree)
                holder.itemView.findViewById<EditText>(R.id.df_year_ed).setText(educationDetails!![p].yoC)
                holder.itemView.findViewById<EditText>(R.id.df_mark_ed).setText(educationDetails!![p].sPercentage)
            }
        })

        holder.itemView.findViewById<TextView>(R.id.remove).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The list must keep at least one entry, so deleting the last one only shows the
                // toast.
                if (educationDetails!!.size>1){
                    educationDetails!!.removeAt(p)
                    // Example: with 4 entries, removing p=1 leaves 3, so the range starts at 1
                    // with 3+1-1=3 rows, covering positions 1 to 3 including the add row.
                    notifyItemRemoved(p)
                    // Rebind the following rows so their listeners get the shifted positions
                    notifyItemRangeChanged(p, educationDetails!!.size + 1 - p)
                }else{
                    Toast.makeText(context, "Sorry can't delete.Require at least one qualification ",
                        Toast.LENGTH_LONG).show()
                }
            }
        })

    }


    /**
     * Once init has run, both names can refer to the same list, and in that case clear() empties
     * this adapter's own data before the reassignment.
     */
    private fun clearANdUpdate() {
        educationDetail!!.clear()
        educationDetail=educationDetails
    }

}
