/*
 * Shows the about screen under a white title bar, filling in the app's version name and code.
 * Tapping either link row opens the web fragment with the address of a policy page. All setup
 * happens in initView, after the base class's own setup.
 */
package cn.garberio.jiekun.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentAboutUsBinding
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.viewmodel.SettingViewModel
import cn.garberio.tangram.core.kit.click.debouncingClick
import com.blankj.utilcode.util.AppUtils
import com.hjq.bar.TitleBar

class AboutUsFragment : AppTitleBarFragment<FragmentAboutUsBinding>() {
    override fun getTitleBar(): TitleBar =
        dataBinding.titleBar

    override fun layoutId(): Int = R.layout.fragment_about_us


    private val settingViewModel by viewModels<SettingViewModel>()

    override var backgroundResource: Int = R.color.white
    override fun initData() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // For example, version name 1.2.0 and version code 12 render as "版本号：V1.2.0（12）".
        dataBinding.tvVersionName.text ="版本号：V${AppUtils.getAppVersionName()}（${AppUtils.getAppVersionCode()}）"
        dataBinding.tvService.debouncingClick {

            // The page address goes in this bundle under the "url" key for the web destination.
            push(R.id.appWebFragment, Bundle().apply {
                putString("url", "https://api.app.example/v1/h5/user-policy")
            })
        }
        dataBinding.tvPolicy.debouncingClick {

            push(R.id.appWebFragment, Bundle().apply {
                putString("url", "https://api.app.example/v1/h5/privacy")
            })
        }
    }
    override fun createObserver() {

    }


}
