/*
 * Shows a fee summary header followed by one row per fee entry, all read from the first
 * FeeTransactioModel in the list. getItemViewType marks position 0 as type 100 and every other
 * position as 200. onCreateViewHolder turns those codes into the header or entry layout.
 * onBindViewHolder fills the header from the summary fields of list[0] and each entry row from
 * list[0].fee at position minus one. Entry rows reset their colours and icon on every bind because
 * recycled views keep what was set before.
 */
package com.quabezo.depc.academy.fee

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.FeeModels
import com.quabezo.depc.academy.models.FeeTransactioModel
import com.quabezo.depc.academy.profile.MyView
import com.quabezo.depc.academy.sylabus.SubmoduleActivity

import java.util.ArrayList

/**
 * Only list[0] is read, so the list must hold at least one element whose fee is non-null, or
 * getItemCount throws.
 */
class FeeAdapter(var c: Context?, var list:ArrayList<FeeTransactioModel>): RecyclerView.Adapter<MyView>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {

        // Type 100 is only produced for position 0, so the header layout is inflated once; any
        // other type gets the entry layout.
        var view = if( viewType ==100) {
            LayoutInflater.from(c).inflate(R.layout.fee_child_2, parent, false)
        }else{
            LayoutInflater.from(c).inflate(R.layout.fee_child_3, parent, false)

        }

        return MyView(view)
    }

    override fun getItemCount(): Int {
        // one header row followed by one row per fee entry
        return list[0].fee!!.size+1
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: MyView, position: Int) {
        // Maps adapter position to fee index, since position 0 is the header: position 1 binds
        // fee[0] and position 3 binds fee[2].
        var i = position-1

        if (position ==0 ||position > list[0].fee!!.size){

            if (position > list[0].fee!!.size){

            }else{

                try {
                  holder. itemView.findViewById<TextView>(R.id.p_name).text = list[0].cName.toString()
                // With tAmount 5000 and discount 500 this reads "5000 Rs Package fee - 500 Rs
                // Discount".
                holder. itemView.findViewById<TextView>(R.id.p_dis).text = "${list[0].tAmount.toString()} Rs Package fee - ${list[0].discount} Rs Discount"
                holder. itemView.findViewById<TextView>(R.id.p_course).text = "${list[0].stdName} 's\n Internship"
                holder. itemView.findViewById<TextView>(R.id.f_total).text = "${list[0].amountDue.toString()} Rs/-"
                holder.itemView .findViewById<Button>(R.id.f_task).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {

                        val intent = Intent(c, SubmoduleActivity::class.java)
                        // The fragment passes an application context here, and starting an
                        // activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        c?.startActivity(intent)
                    }

                })
                }catch (e:Exception){

                }
            }

        }else{

            holder.itemView .findViewById<TextView>( R.id.p_status).text  = list[0].fee!![i].status
            holder.itemView .findViewById<TextView>( R.id.p_comment).text  = list[0].fee!![i].module
            // Exact, case-sensitive match: only "unpaid" takes this branch, and any other status
            // value is shown as paid.
            if (list[0].fee!![i].status .equals("unpaid")){
                holder.itemView .findViewById<TextView>( R.id.p_date).text  = "Due date on ${list[0].fee!![i].dueDate}"


                holder.itemView .findViewById<TextView>( R.id.p_amount).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary))
                // Unpaid rows show the remaining balanceDue, while paid rows below show amtPaid
                // instead.
                holder.itemView .findViewById<TextView>( R.id.p_amount).text =  list[0].fee!![i].balanceDue.toString()
                // a recycled row may come from a paid one: the unpaid status colour again
                holder.itemView .findViewById<TextView>( R.id.p_status).setBackgroundResource(R.color.red)
            }else{
                // a recycled row may come from an unpaid one: plain amount, no close icon
                holder.itemView .findViewById<TextView>( R.id.p_amount).setTextColor(Color.parseColor("#212121"))
                holder.itemView.findViewById<TextView>(R.id.p_count).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                holder.itemView .findViewById<TextView>( R.id.p_date).text  = "Due date on ${list[0].fee!![i].dueDate}"
              holder.itemView .findViewById<TextView>( R.id.p_status).setBackgroundColor(Color.parseColor("#449147"))

                var pStatus = list[0].fee!![i].status
                // A status of "paid" with paidOn X is shown as "paid on X"; without paidOn only
                // the status is shown.
                if (list[0].fee!![i].paidOn != null){
                    pStatus = "${pStatus} on ${list[0].fee!![i].paidOn}"
                }

                holder.itemView .findViewById<TextView>( R.id.p_status).text = pStatus
                holder.itemView .findViewById<TextView>( R.id.p_amount).text =  list[0].fee!![i].amtPaid.toString()
            }

            // Runs after the branch above, so for unpaid rows the close icon replaces nothing, and
            // paid rows keep the cleared drawable.
            if (list[0].fee!![i].status .equals("unpaid")){

                var icon = c!!.resources.getDrawable(R.drawable.ic_close_black_24dp)
                holder.itemView.findViewById<TextView>(R.id.p_count).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

            }
            Log.e("fee", "fee onbind ")

        }
        // Loaded and started on every bind, header included, so rows animate again each time they
        // scroll back into view.
        val animation: Animation = AnimationUtils.loadAnimation(c?.applicationContext, R.anim.item_animation_fall_down)
        holder. itemView.startAnimation(animation)

    }

    private  fun balanceCal(fee:ArrayList<FeeModels>?, amount:Int): Int {

        var balance = amount
        fee!!.forEach {
            balance= balance-it.amtPaid.toInt()
        }
        return balance
    }

    /**
     * The 100 and 200 codes are only read by onCreateViewHolder to choose the layout.
     */
    override fun getItemViewType(position: Int): Int {

        if (position==0){
            return 100
        }else{
            return 200
        }
    }



}
