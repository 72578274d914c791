package cn.garberio.tangram.core.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Activity whose layout is data-bound: [dataBinding] is ready before [initView] runs.
 */
abstract class BaseDbActivity<DB : ViewDataBinding> : BaseActivity() {

    lateinit var dataBinding: DB

    override fun setupContentView() {
        dataBinding = DataBindingUtil.setContentView(this, layoutId())
        // With this owner, LiveData used in layout expressions updates the views while the
        // activity is active.
        dataBinding.lifecycleOwner = this
    }
}
