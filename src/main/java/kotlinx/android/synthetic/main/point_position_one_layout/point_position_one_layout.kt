// Stands in for the kotlinx.android.synthetic properties of layout point_position_one_layout that PointPositionOneFragment uses.
package kotlinx.android.synthetic.main.point_position_one_layout

import com.gallevan.qianliyan.R

/**
 * There are eleven accessors, all through the imported R and requireView. Reading any of them from
 * a callback that fires after onDestroyView throws rather than returning null.
 */
val androidx.fragment.app.Fragment.pp_one_dq_tv: android.widget.TextView get() = requireView().findViewById(R.id.pp_one_dq_tv)
val androidx.fragment.app.Fragment.pp_one_et: android.widget.EditText get() = requireView().findViewById(R.id.pp_one_et)
/**
 * pp_one_hq_bnt and pp_one_hq_top are both RecyclerViews. Only the id tells them apart, so the
 * compiler cannot catch a swap.
 */
val androidx.fragment.app.Fragment.pp_one_hq_bnt: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.pp_one_hq_bnt)
val androidx.fragment.app.Fragment.pp_one_hq_top: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.pp_one_hq_top)
/**
 * pp_one_img_zd is the single ImageView among the text widgets, the two lists, the scroll view and
 * the refresh layout.
 */
val androidx.fragment.app.Fragment.pp_one_img_zd: android.widget.ImageView get() = requireView().findViewById(R.id.pp_one_img_zd)
val androidx.fragment.app.Fragment.pp_one_nsl_view: androidx.core.widget.NestedScrollView get() = requireView().findViewById(R.id.pp_one_nsl_view)
val androidx.fragment.app.Fragment.pp_one_sl_tv: android.widget.TextView get() = requireView().findViewById(R.id.pp_one_sl_tv)
/**
 * The refresh layout and the NestedScrollView are looked up separately from the lists.
 * findViewById searches the whole tree, so where a view sits in the nesting does not change the
 * lookup.
 */
val androidx.fragment.app.Fragment.pp_one_sr_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = requireView().findViewById(R.id.pp_one_sr_layout)
val androidx.fragment.app.Fragment.pp_one_tv_search: android.widget.TextView get() = requireView().findViewById(R.id.pp_one_tv_search)
val androidx.fragment.app.Fragment.pp_one_tv_sx: android.widget.TextView get() = requireView().findViewById(R.id.pp_one_tv_sx)
val androidx.fragment.app.Fragment.pp_one_tv_tj: android.widget.TextView get() = requireView().findViewById(R.id.pp_one_tv_tj)
