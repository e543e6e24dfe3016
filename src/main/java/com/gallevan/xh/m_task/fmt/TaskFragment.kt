/*
 * Hosts a tab bar that swaps child fragments inside this fragment's own layout. initView takes the
 * fragment array from DataOrderGenerator and registers the selection listener. It then adds one
 * tab with a custom view per array entry and selects tab 0, so the first child is shown at start.
 * A selected tab goes to onTabItemSelected, which replaces the task_fmt_layout container through
 * the child fragment manager.
 */
package com.gallevan.xh.m_task.fmt

import androidx.fragment.app.Fragment
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.adapter.DataOrderGenerator
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.google.android.material.tabs.TabLayout

class TaskFragment : BaseVmFragment<TaskViewModel>(R.layout.task_fmt_layout) {
    override fun createObserver() {

    }

    /**
     * Filled in initView; it must be set before any tab is selected, because onTabItemSelected
     * reads it.
     */
    private lateinit var framensts: Array<Fragment>

    override fun initView() {
        framensts = DataOrderGenerator.getFragments()

        // The listener is registered before the tabs are added, so the selection of the first tab
        // reaches onTabItemSelected.
        requireView().findViewById<TabLayout>(R.id.task_fmt_tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onTabItemSelected(tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        for (i in framensts.indices) {
            requireView().findViewById<TabLayout>(R.id.task_fmt_tab_layout).addTab(requireView().findViewById<TabLayout>(R.id.task_fmt_tab_layout).newTab()
                .setCustomView(DataOrderGenerator.getTabView(requireContext(), i)))
        }

        val tabAt = requireView().findViewById<TabLayout>(R.id.task_fmt_tab_layout).getTabAt(0)
        // If adding the first tab already selected it, this call reaches onTabReselected instead,
        // which does nothing.
        tabAt!!.select()
    }

    private fun onTabItemSelected(position: Int) {
        var fragment: Fragment? = null
        // Only positions 0 and 1 map to fragments. Any other position leaves fragment null, and no
        // swap happens even if the array has more entries.
        when (position) {
            // The same instances are reused on every switch, so each child keeps its object state
            // between selections.
            0 -> fragment = framensts[0]
            1 -> fragment = framensts[1]
        }

        if (fragment != null) {
            // This replaces the container inside this fragment's view. commitAllowingStateLoss lets the swap
            // run after state is saved, but it may be lost on restore.
            val t = childFragmentManager.beginTransaction()
            t.replace(R.id.task_fmt_layout, fragment).commitAllowingStateLoss()
        }
    }

    override fun initData() {
    }
}
