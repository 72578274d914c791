/*
 * Hosts the app's navigation graph and decides how it starts and how back presses are handled.
 * During view setup it either shows an agreement dialog, whose callback runs the lazy initializer
 * and sets isFirstHome, or runs the initializer right away. It then picks the login or main
 * fragment as start destination from hasLogin and assigns the graph. Back on the main screen needs
 * two presses within two seconds to finish; three screens get a bus tag instead, and any other
 * screen navigates up.
 */
package cn.garberio.jiekun

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import cn.garberio.jiekun.core.CustomLazyAppInitializer
import cn.garberio.jiekun.databinding.ActivityMainBinding
import cn.garberio.jiekun.extensions.hasLogin
import cn.garberio.jiekun.extensions.isFirstHome
import cn.garberio.jiekun.ui.dialog.FirstAgreementDialog
import cn.garberio.tangram.core.base.BaseDbActivity
import com.blankj.utilcode.util.BusUtils
import com.hjq.toast.ToastUtils

class MainActivity : BaseDbActivity<ActivityMainBinding>() {

    override fun layoutId(): Int = R.layout.activity_main

    /**
     * The cast assumes the layout's container holds a NavHostFragment; the lookup runs on first
     * access, from initView.
     */
    private val navHostFragment by lazy {
        supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
    }

    private val inflater by lazy { navHostFragment.navController.navInflater }
    /**
     * The graph is inflated here, not from the layout, so its start destination can be set before
     * the graph is assigned to the controller.
     */
    private val graph by lazy { inflater.inflate(R.navigation.main_navigation) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies to views created afterwards.
        setTheme(R.style.Theme_App)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!isFirstHome) {
            // Initialization and setting isFirstHome happen only inside this lambda, so the dialog
            // branch repeats until the lambda runs.
            FirstAgreementDialog {
                AppInitializer.getInstance(this).initializeComponent(CustomLazyAppInitializer::class.java)
                isFirstHome = true
            }.show(supportFragmentManager, "FirstDialog")
        } else {
            AppInitializer.getInstance(this).initializeComponent(CustomLazyAppInitializer::class.java)
        }

        // The start destination must be set before the graph is assigned.
        graph.setStartDestination(if (hasLogin) R.id.mainFragment else R.id.loginFragment)
        navHostFragment.navController.graph = graph

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A null destination is treated like the main fragment, so back exits rather than
                // navigating up.
                if (Navigation.findNavController(
                        this@MainActivity,
                        R.id.nav_host_fragment_activity_main
                    ).currentDestination.let { it == null || it.id == R.id.mainFragment }
                ) {
                    onFinish()
                } else if (Navigation.findNavController(
                        this@MainActivity,
                        R.id.nav_host_fragment_activity_main
                    ).currentDestination?.id == R.id.exerciseResultFragment
                ) {
                    // On these screens the back press is not popped here; the posted tag lets a
                    // bus subscriber handle it.
                    BusUtils.post("tag_exercise_result_back")
                } else if (Navigation.findNavController(
                        this@MainActivity,
                        R.id.nav_host_fragment_activity_main
                    ).currentDestination?.id == R.id.exerciseFragment
                ) {
                    BusUtils.post("tag_exercise_back")
                } else if (Navigation.findNavController(
                        this@MainActivity,
                        R.id.nav_host_fragment_activity_main
                    ).currentDestination?.id == R.id.appWebFragment
                ) {
                    BusUtils.post("tag_web_back")
                } else {
                    Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment_activity_main).navigateUp()
                }

            }
        })
    }

    /**
     * Time of the last first back press; starting at 0 makes the first press always show the
     * toast.
     */
    var exitTime: Long = 0

    fun onFinish() {
        // Example: a press at t=10000 shows the toast and stores 10000; a press at 11500
        // (difference 1500) finishes, while one at 12500 (difference 2500) shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show("再次点击退出")
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

}
