package app.core

import java.util.function.Consumer
import net.minecraft.client.multiplayer.WorldClient

/** A switchable feature; its listeners act only while it is enabled, unless alwaysListen. */
open class Module(
    val name: String,
    val alias: Array<String> = emptyArray(),
    val category: ModuleCategory,
    val description: String = "",
    val priority: Int = 1000,
    var key: Int = 0,
    enabled: Boolean = false
) : GameAccess, ListenerQueue, SettingOwner, ModuleOwner<Module>, Comparable<Module> {
    override val label get() = name
    var isEnabled = enabled
        private set
    val isDisabled get() = !isEnabled
    val isBlocked get() = !isEnabled
    val type get() = category
    val world: WorldClient? get() = mc.world
    val settings = ArrayList<AbstractSetting<*>>()
    override val pending = ArrayList<Triple<ListenerHost<*>, (Any?) -> Unit, Int>>()
    private var toggleTime = 0L
    open val suffix: String get() = ""
    /** HUD suffix. */
    open val tag: String get() = suffix

    init {
        register(this, InputEvent::class.java, 0, true, Consumer { if (key != 0 && it.key == key) toggle() })
    }

    fun getToggleTime() = toggleTime
    open fun onEnable() {}
    open fun onDisable() {}
    open fun onUpdate() {}
    open fun addOnEnableListener(block: () -> Unit) = ModuleActions.addAction(this, block)
    fun scheduleOnce(block: () -> Unit) = EventManager.registerOnce(this, block)

    fun enable() = setState(true)
    fun disable() = setState(false)
    fun toggle() = setState(!isEnabled)
    open fun refresh(state: Boolean) = setState(state)

    private fun setState(state: Boolean) {
        if (state == isEnabled) return
        isEnabled = state
        toggleTime = System.currentTimeMillis()
        if (state) onEnable() else onDisable()
    }

    override fun compareTo(other: Module) = name.compareTo(other.name)

    override fun <S : AbstractSetting<*>> registerSetting(receiver: Module, setting: S): S = setting.also { receiver.settings.add(it) }

    fun setting(owner: Module, name: String, value: Boolean) = addBooleanSetting(owner, name, value, "")
    fun setting(name: String, value: Boolean) = setting(this, name, value)
    fun setting(name: String, value: Int, range: IntRange, step: Int, visibility: () -> Boolean = { true }): AbstractSetting<Int> =
        addIntRangeSetting(this, name, value, range, value, "", visibility)
    fun floatSetting(name: String, default: Float, range: ClosedFloatingPointRange<Float>, inc: Float) =
        addFloatRangeSetting(this, name, default, range, default, "")
    fun <E : Enum<E>> enumSetting(name: String, value: E) = addEnumSetting(this, name, value, "")

    /** Listener that runs only while enabled, unless alwaysListen. */
    fun <E : Any> register(eventClass: Class<E>, priority: Int = 0, alwaysListen: Boolean = false, fn: Consumer<E>) =
        register(this, eventClass, priority, true, Consumer { if (alwaysListen || isEnabled) fn.accept(it) })

    inline fun <reified E : Any> listener(priority: Int = 0, alwaysListen: Boolean = false, noinline fn: (E) -> Unit) =
        register(E::class.java, priority, alwaysListen, Consumer(fn))

    @Suppress("UNCHECKED_CAST")
    override fun runPending() = synchronized(pending) {
        pending.forEach { (host, fn, p) -> (host as ListenerHost<Any?>).registerListener(this, p) { if (isEnabled) fn(this) } }
    }
}

fun Module.isEnabled() = isEnabled

/** Module shown on the HUD. */
open class HudModule(
    name: String,
    alias: Array<String> = emptyArray(),
    category: ModuleCategory = ModuleCategory.Hud,
    description: String = "",
    priority: Int = 1000,
    key: Int = 0,
    enabled: Boolean = false
) : Module(name, alias, category, description, priority, key, enabled)

enum class ModuleCategory {
    Combat, Movement, Player, Render, Misc, Hud, Setting;

    fun getShowName() = name
    fun getIconCode() = ""
    fun isHUD() = this == Hud
}

/** Enable-only actions per module, run each tick while the module is on. */
object ModuleActions {
    val actions = java.util.concurrent.ConcurrentHashMap<Module, MutableSet<() -> Unit>>()
    fun addAction(module: Module, action: () -> Unit) { actions.getOrPut(module) { java.util.concurrent.CopyOnWriteArraySet() }.add(action) }
}

class ModuleComparator : Comparator<Module> {
    override fun compare(a: Module, b: Module) = a.compareTo(b)
}

class ModuleValueComparator : Comparator<HudModule> {
    override fun compare(a: HudModule, b: HudModule) = compareValuesBy(a, b, { it.priority }, { it.name })
}
