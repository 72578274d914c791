/*
 * Binds one exercise record. It shows the user's nickname and the time since createAt. When show
 * is true it hides modelView1 and fills modelView2 with the count, the pressure and the duration
 * in minutes; otherwise only modelView1 is visible.
 */
package cn.garberio.jiekun.ui.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.ExerciseBean
import cn.garberio.jiekun.databinding.ItemExerciseViewBinding
import cn.garberio.jiekun.extensions.getFriendTimeFromNow
import cn.garberio.jiekun.extensions.view.setGone
import cn.garberio.jiekun.extensions.view.setVisible
import cn.garberio.tangram.core.ext.plainStringValue
import cn.garberio.tangram.core.ui.items.base.BaseDataBindingHolder
import cn.garberio.tangram.core.ui.items.base.BaseItemViewBinder
import java.math.BigDecimal

/**
 * 锻炼记录
 */
class ExerciseItemViewBinder : BaseItemViewBinder<ExerciseBean, BaseDataBindingHolder<ItemExerciseViewBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseDataBindingHolder<ItemExerciseViewBinding> {
        return BaseDataBindingHolder(inflater, R.layout.item_exercise_view, parent, false)
    }

    override fun onBindViewHolder(
        holder: BaseDataBindingHolder<ItemExerciseViewBinding>,
        item: ExerciseBean
    ) {
        super.onBindViewHolder(holder, item)

        holder.dataBinding?.apply {
            tvName.text = item.userVo?.nickname ?: ""
            // A null createAt is passed as 0.
            tvTime.text = getFriendTimeFromNow(item.createAt ?: 0)


            // Both branches set the visibility of both views, because a recycled holder keeps the
            // state of its previous record. Show values of null or false take the else branch.
            if (item.show == true) {
                modelView1.setGone()
                modelView2.setVisible()
                // A null num shows "0".
                tvNumber.text = (item.num ?: 0).toString()
                tvPressure.text = item.compact.plainStringValue(1)
                // Seconds are converted to minutes at scale 1, rounding half-up. For example, 125
                // seconds gives 125/60 = 2.083, shown as 2.1, and a null second gives 0.0.
                tvModelTime.text = (item.second ?: BigDecimal.ZERO).divide(BigDecimal(60), 1, BigDecimal.ROUND_HALF_UP).plainStringValue(1)
            } else {
                modelView1.setVisible()
                modelView2.setGone()
            }
        }
    }
}
