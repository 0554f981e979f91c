/*
 * Shows a student's syllabus with each submodule marked done or not according to the student's
 * tasks. onCreateView inflates the layout and starts the syllabus request, whose success callback
 * keeps the course list in syllabus and only then asks for the task list, so the two replies are
 * handled in that order. The task callback merges the tasks into copies of the first course's
 * modules and hands them to CompletedTaskAdapter. A non-Success status shows the server's message
 * in the reload view, a syllabus transport error shows a fixed message, and a task transport error
 * only raises a toast.
 */
package com.quabezo.depc.academy.task

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.CoursesModel
import com.quabezo.depc.academy.models.ModuleModel1
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentId
import com.quabezo.depc.academy.models.SubModuleModel1
import com.quabezo.depc.academy.models.TaskListModel
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import geofencing.sefety.human.humansafety.auth.PrefManager_student

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TaskCompletedFragment : Fragment() {

    var rec: RecyclerView? = null
    /**
     * Root view from onCreateView; both callbacks dereference it with !!, so they rely on the
     * layout having been inflated first.
     */
    var v: View? = null
    lateinit var pieChart: PieChart
    lateinit var pieData: PieData
    lateinit var pieDataSet: PieDataSet
    lateinit var pieEntries: ArrayList<*>
    internal var PieEntryLabels: ArrayList<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_task_completed, container, false)
        loadTasks(v!!.findViewById(R.id.rec))
        rec = v!!.findViewById(R.id.rec)
        return v
    }
    private fun loadTasks(rec: RecyclerView) {
        APICalls().getSyllabus(StudentId(PrefManager_student(activity!!.applicationContext).id), callback_sylabus)


    }

    /**
     * Handles the syllabus reply: only a "Success" status leads on to the task request, and any
     * other status swaps the list for the reload view with the server's message.
     */
    var callback_sylabus = object : CallBack<ResponseData<CoursesModel>> {
        override fun onClick(t: ResponseData<CoursesModel>) {


            if (t.status.equals("Success")) {
                // Set before the task request goes out, which is what lets callback_task read
                // syllabus with !!.
                syllabus = t.response
                Log.e("syllabus", "syllabus Request: t.res " + t.response?.get(0)?.module!!.size)

                // A screen left before the reply asks for no tasks
                APICalls().getTaskRequest(
                    StudentId(
                        PrefManager_student(
                            (activity ?: return).applicationContext
                        ).id
                    ), callback_task
                )


            } else {
                v!!.findViewById<View>(R.id.reload).visibility = View.VISIBLE
                v!!.findViewById<TextView>(R.id.r_msg).text = t.message
                v!!.findViewById<RecyclerView>(R.id.rec).visibility = View.GONE
            }


        }

        override fun error(error: String) {

            reloadView(error)
            activity?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
        }

    }
    /**
     * Replaces the list with the reload view and a fixed message, whatever text was passed in.
     */
    private fun reloadView(error: String) {
        v!!.findViewById<View>(R.id.reload).visibility = View.VISIBLE
        v!!.findViewById<TextView>(R.id.r_msg).text = "Something went wrong, please reload.."
        v!!.findViewById<RecyclerView>(R.id.rec).visibility = View.GONE
    }

    var syllabus: ArrayList<CoursesModel>? = null
    var callback_task = object : CallBack<ResponseData<TaskListModel>> {

        override fun onClick(t: ResponseData<TaskListModel>) {


            // Only the first course is checked; if it has zero modules, "Syllabus not provided" is
            // shown even when the task status is Success.
            if (syllabus!!.get(0)?.module?.size == 0) {

                v!!.findViewById<View>(R.id.reload).visibility = View.VISIBLE
                v!!.findViewById<TextView>(R.id.r_msg).text = "Syllabus not provided"
                v!!.findViewById<RecyclerView>(R.id.rec).visibility = View.GONE

            } else if (t.status.equals("Success")) {
                var taskList: ArrayList<TaskListModel> = t.response!!
                // With an empty task list nothing is bound, so the list keeps whatever it showed
                // before.
                if (taskList.size > 0) {


                    var mModuleList: ArrayList<ModuleModel1> = ArrayList();
                    for (module in syllabus?.get(0)?.module!!) {
                        var smList: ArrayList<SubModuleModel1> = ArrayList();
                        for (submodule in module.subModules) {
                            // A new object per submodule, carrying its module's name, so
                            // overwriting isCompleted below leaves the stored syllabus unchanged.
                            var smModel1 = SubModuleModel1(
                                submodule.smName,
                                submodule.smDesc,
                                submodule.smDuration,
                                submodule.smId,
                                submodule.isCompleted,
                                submodule.moduleId,
                                module.mName
                            )

                            // A submodule takes the state of its own task, matched by module and
                            // submodule id.
                            for (task in t.response!!) {
                                // For submodule S2 in module M1, a task with moduleId M1 and SMId
                                // S2 sets isCompleted to that task's value; with no match the
                                // syllabus value stays, and if several tasks match, the last one
                                // in the response wins.
                                if (module.moduleId.equals(task.moduleId)) {
                                    if (submodule.smId.equals(task.SMId))
                                        smModel1.isCompleted = task.isCompleted
                                }
                            }
                            smList.add(smModel1)
                        }

                        var moduleModel1 = ModuleModel1(
                            module.mName,
                            module.mDesc,
                            smList,
                            module.mDuration_original,
                            module.moduleId
                        )

                        mModuleList.add(moduleModel1)

                    }




                    // A single vertical span makes the staggered grid behave as a plain vertical
                    // list.
                    rec?.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    // The adapter gets the merged module list along with the raw task list and
                    // syllabus; the context is null if the fragment is detached.
                    rec?.adapter = CompletedTaskAdapter(
                        activity?.applicationContext,
                        t.response,
                        syllabus,
                        mModuleList
                    )

                }
            } else {
                v!!.findViewById<View>(R.id.reload).visibility = View.VISIBLE
                v!!.findViewById<TextView>(R.id.r_msg).text = t.message
                v!!.findViewById<RecyclerView>(R.id.rec).visibility = View.GONE
            }

        }

        // Only a toast: the reload view and the list are left untouched here.
        override fun error(error: String) {
            // dropped when the screen was left before the failure came
            activity?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
        }
    }

}
