package cn.garberio.tangram.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BusUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * Base fragment.
 *
 * View created from [layoutId] with [backgroundResource] (0: none); then [initView],
 * [createObserver] and [initData]. The first resume applies [initImmersionBar]; every later resume
 * (each return to the screen) calls [onShow]. With [backPressEnabled] the system back press goes to
 * [onBackPressed] while the view exists.
 */
abstract class BaseFragment : Fragment() {

    /** Background of the root view, a drawable or colour resource; 0 leaves the layout's own. */
    open var backgroundResource: Int = 0

    /**
     * This is a fragment field, so it stays true across view rebuilds from the back stack; only
     * the first resume counts.
     */
    private var resumedOnce = false

    @LayoutRes
    abstract fun layoutId(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    open fun initData() {}

    open fun createObserver() {}

    /** Status and navigation bars of this screen. */
    open fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()
    }

    /** Called on each return to the screen (every resume after the first). */
    open fun onShow() {
        initImmersionBar()
    }

    /** The view whose state [cn.garberio.tangram.core.ext.showEmpty]/`showSuccess` switch. */
    open fun getContentView(): View = requireView()

    open fun backPressEnabled(): Boolean = false

    /** Back press while [backPressEnabled]; by default the screen is closed as usual. */
    open fun onBackPressed() {
        // The callback is disabled first, so the dispatcher skips it instead of calling back into
        // onBackPressed forever. It is re-enabled afterwards for the next press.
        backPressCallback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
        backPressCallback.isEnabled = true
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /** Handlers of the bus (utilcode's BusUtils) receive posts while the fragment exists. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, so posts still arrive while the fragment sits
        // on the back stack without a view.
        BusUtils.register(this)
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }

    protected open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layoutId(), container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflateView(inflater, container)
        // 0 keeps the layout's own background.
        if (backgroundResource != 0) view.setBackgroundResource(backgroundResource)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        createObserver()
        // initData runs after createObserver, so results of requests it starts reach the
        // observers.
        initData()
        if (backPressEnabled()) {
            // Tied to the view lifecycle, the callback is removed with the view and added again
            // for each new view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            resumedOnce = true
            initImmersionBar()
        } else {
            onShow()
        }
    }
}
