package cn.garberio.tangram.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Fragment whose layout is data-bound: [dataBinding] (owned by the view's lifecycle) is ready
 * before [initView] runs.
 */
abstract class BaseDbFragment<DB : ViewDataBinding> : BaseFragment() {

    lateinit var dataBinding: DB

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false: the fragment manager adds the returned root to the container
        // itself.
        dataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The owner is set before super runs initView. It is the view's lifecycle, so binding
        // observers stop when the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        super.onViewCreated(view, savedInstanceState)
    }
}
