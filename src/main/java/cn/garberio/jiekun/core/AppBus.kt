package cn.garberio.jiekun.core

import cn.garberio.jiekun.ui.device.DeviceDetailFragment
import cn.garberio.jiekun.ui.home.CircleItemFragment
import cn.garberio.jiekun.ui.home.ExerciseFragment
import cn.garberio.jiekun.ui.home.ExerciseItemFragment
import cn.garberio.jiekun.ui.home.ExerciseResultFragment
import cn.garberio.jiekun.ui.home.HomeFragment
import cn.garberio.jiekun.ui.main.AppWebFragment
import cn.garberio.jiekun.ui.main.MainFragment
import cn.garberio.jiekun.ui.mine.MineFragment
import com.blankj.utilcode.util.BusUtils

/**
 * The bus table that utilcode's Gradle plugin would have written into BusUtils.init(): which
 * handler of which class each posted tag calls. BusUtils.register(this) in the handlers' classes
 * then finds them. Handlers run on the main thread (posts come from OkHttp, MQTT and BLE threads
 * too).
 */
object AppBus {
    /**
     * One row per handler. A tag listed for several classes reaches each registered one. Names
     * come from member references, so a renamed handler fails to compile instead of silently
     * missing.
     */
    private val handlers = listOf(
        Triple("tag_login", MainFragment::class.java, MainFragment::handleLogInEvent.name),
        Triple("tag_logout", MainFragment::class.java, MainFragment::handleLogoutEvent.name),
        Triple("tag_unauthorized", MainFragment::class.java, MainFragment::handleUnauthorizedEvent.name),
        Triple("tag_receive_control_message", MainFragment::class.java, MainFragment::handleReceiveMessageEvent.name),
        Triple("tag_tab_home_circle", MainFragment::class.java, MainFragment::handleHomeCircleEvent.name),
        Triple("tag_tab_home_circle", HomeFragment::class.java, HomeFragment::handleHomeCircleEvent.name),
        Triple("tag_tab_home_exercise", MainFragment::class.java, MainFragment::handleHomeExerciseEvent.name),
        Triple("tag_tab_home_exercise", HomeFragment::class.java, HomeFragment::handleHomeExerciseEvent.name),
        Triple("tag_disconnect", MainFragment::class.java, MainFragment::handleDisconnectEvent.name),
        Triple("tag_disconnect", HomeFragment::class.java, HomeFragment::handleDisconnectEvent.name),
        Triple("tag_update_battery", HomeFragment::class.java, HomeFragment::handleBatteryEvent.name),
        Triple("tag_update_battery", DeviceDetailFragment::class.java, DeviceDetailFragment::handleBatteryEvent.name),
        Triple("tag_tab_home", HomeFragment::class.java, HomeFragment::handleTabHomeEvent.name),
        Triple("tag_tab_mine", MineFragment::class.java, MineFragment::handleTabMineEvent.name),
        Triple("tag_tab_create_post", CircleItemFragment::class.java, CircleItemFragment::handleRefreshPostEvent.name),
        Triple("tag_exercise_data", ExerciseItemFragment::class.java, ExerciseItemFragment::handleExerciseEvent.name),
        Triple("tag_exercise_back", ExerciseFragment::class.java, ExerciseFragment::handleBackEvent.name),
        Triple("tag_exercise_result_back", ExerciseResultFragment::class.java, ExerciseResultFragment::handleBackEvent.name),
        Triple("tag_web_back", AppWebFragment::class.java, AppWebFragment::handleBackEvent.name)
    )

    /**
     * Lazy, so the reflection runs only once. It reaches private BusUtils members by their names,
     * which must match the utilcode in use or this throws NoSuchMethodException or
     * NoSuchFieldException.
     */
    private val installed by lazy {
        val cls = BusUtils::class.java
        // The members are private, hence getDeclaredMethod plus isAccessible.
        fun method(name: String, vararg types: Class<*>?) = cls.getDeclaredMethod(name, *types).apply { isAccessible = true }
        // getInstance is static, so the receiver is null.
        val bus = method("getInstance").invoke(null)
        val str = String::class.java
        // Arguments as passed below: tag, owner class name, method name, parameter type, an empty
        // parameter name, not sticky, main-thread delivery.
        val registerBus = method("registerBus", str, str, str, str, str, Boolean::class.javaPrimitiveType, str)
        // first throws NoSuchElementException if the owner has no method of that name. Only the
        // first parameter's type is read.
        for ((tag, owner, name) in handlers) {
            // The parameter type as the plugin writes it: "" for none, "int", or a class name.
            val param = owner.declaredMethods.first { it.name == name }.parameterTypes.firstOrNull()?.name ?: ""
            registerBus.invoke(bus, tag, owner.name, name, param, "", false, "MAIN")
        }
        // A class registered before this table got no tags; record its tags again.
        @Suppress("UNCHECKED_CAST")
        val buses = cls.getDeclaredField("mClassName_BusesMap").apply { isAccessible = true }.get(bus) as Map<String, *>
        // Both maps are keyed by class name; only the tags map is changed here.
        @Suppress("UNCHECKED_CAST")
        val tags = cls.getDeclaredField("mClassName_TagsMap").apply { isAccessible = true }.get(bus) as MutableMap<String, *>
        val recordTags = method("recordTags", Class::class.java, str)
        // Only classes already in the buses map are redone; later ones get their tags when they
        // register.
        for (name in buses.keys) {
            // Without this removal, the entry recorded before the table, lacking its tags, would
            // be kept.
            tags.remove(name)
            recordTags.invoke(bus, Class.forName(name), name)
        }
    }

    /** Installs the table once; call it before the first post (earlier is fine too). */
    fun install() = installed
}
