/*
 * Lists the BLE devices passed under the "devices" argument and lets the user pick one to connect
 * to. initView sets up the RecyclerView with 12 dp row spacing and one row type bound to
 * BleRssiDevice, showing each device's name. initData then assigns the list as the adapter models.
 * Tapping a row pushes connectDeviceFragment with that device under the "device" key. The rescan
 * button pops back to searchDeviceFragment.
 */
package cn.garberio.jiekun.ui.device

import android.os.Bundle
import android.view.View

import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentDeviceListBinding
import cn.garberio.jiekun.databinding.ItemDeviceBinding
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.kit.ble.BleRssiDevice
import cn.garberio.tangram.core.ext.px
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.ui.items.decoration.VerticalSpaceItemDecoration

import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

class DeviceListFragment : AppTitleBarFragment<FragmentDeviceListBinding>() {

    /**
     * This list is replaced in initData by the one from the arguments, or by an empty list.
     */
    private var bleRssiDevices = ArrayList<BleRssiDevice>()

    override fun createObserver() {
    }

    override fun initData() {
        // If there are no arguments or no "devices" entry, the list is empty and the screen shows
        // no rows.
        bleRssiDevices = arguments?.getParcelableArrayList("devices") ?: arrayListOf()
        dataBinding.rv.models = bleRssiDevices
    }

    override fun getTitleBar(): TitleBar =
        dataBinding.titleBar

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        dataBinding.tvRescan.debouncingClick {
            // Pops back to the searchDeviceFragment destination rather than just the previous
            // screen.
            popBack(R.id.searchDeviceFragment)
        }

        dataBinding.rv.run {
            // Adds 12 dp of vertical space between rows.
            addItemDecoration(VerticalSpaceItemDecoration(12.px))
           linear().setup {
               // Only BleRssiDevice models have a layout registered, so every model must be of
               // that type.
               addType<BleRssiDevice>(R.layout.item_device)
               onBind {
                   getBinding<ItemDeviceBinding>().run {
                       tvName.text = getModel<BleRssiDevice>().name
                   }
               }
               // The handler is attached to the view with id item inside each row, and getModel
               // returns the device bound to the tapped row.
               onClick(R.id.item) {
                   push(R.id.connectDeviceFragment, Bundle().apply {
                       putParcelable("device", getModel<BleRssiDevice>())
                   })
               }

            }
        }

    }

    override fun layoutId(): Int = R.layout.fragment_device_list

    override var backgroundResource: Int=R.color.bg_gray

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            navigationBarColor(R.color.bg_gray)
            statusBarColor(R.color.bg_gray)
        }.init()
    }

}
