/*
 * Holds one category's module rows as a draggable, collapsible, scrollable panel. On construction
 * the panel registers itself with EventManager and builds a ModuleFrame for each module in its
 * category. Each drawElement call then eases the shown scroll toward scrollOffset, applies any
 * drag, resets the header size and hands drawing to the current theme. Its position is index and
 * count plus the drag offset, and the scroll bounds combine contentHeight with the configured
 * scroll limit.
 */
package app.core

import java.util.Collections
import net.minecraft.util.math.MathHelper

/**
 * Panel for one ModuleCategory; inHudEditor chooses whether it is swapped within
 * HudEditorScreen.hudElements or ModuleEditorScreen.elements when dragged.
 */
class CategoryPanel(val category: ModuleCategory, override var index: Int = 0, override var count: Int = 0, override var offset: Int, override var length: Int, private val inHudEditor: Boolean = false): CollapsibleRowParent {
    override var isExpanded: Boolean = true
    override var entries: MutableList<Responder> = mutableListOf<Responder>()
    override var visibleChildren: List<Responder> = listOf<Responder>()
    private var dragOffsetX = 0
    private var dragOffsetY = 0
    var scrollOffset: Int = 0
        set(value) {
            // Only an upper cap is applied, so negative offsets pass through unchanged; a value of
            // 40 with length 15 is stored as 15.
            field = if (value > length) length else value
        }//滑动偏移
    var shownScroll: Int = 0
        set(value) {
            // The upper bound of 0 keeps the shown scroll at zero or below; the lower bound is
            // computed from the value stored before this assignment.
            field = MathHelper.clamp(value, -(maxScroll - (dragY+field + length)), 0)
        }
    var contentHeight = 0 //内容高
    private val scrollTimer = DelayTimer()
    init {
        // This runs before the properties declared further down are initialized, so the handler
        // list holds the panel while it is only partly built.
        EventManager.instance.handlers.add(this)
    }
    override var laidOutHeight = 0
    override var revealedHeight = 0
    override var dragging = false
    private var scrollEaseTimer = DelayTimer()
    override val animation = DelayTimer()
    private val dragHandler = DragHandler(this)

    // 设置拖动偏移量
    fun setDragOffset(x: Int, y: Int) {
        dragOffsetX = x
        dragOffsetY = y
    }

    // 获取实际拖动X坐标（带偏移）
    val dragX: Int
        get() = index + dragOffsetX

    // 获取实际拖动Y坐标（带偏移）
    val dragY: Int
        get() = count + dragOffsetY
    /**
     * When unlimited scrolling is on, a fixed large constant replaces the configured maximum.
     */
    val scrollLimit: Int
        get() = if (ClientAccess.Options.isUnlimitedScroll()) 114514 else ClientAccess.Options.getScrollMax()
    val maxScroll: Int
        get() = contentHeight.coerceAtMost(dragY + length + scrollLimit)
    val bottom: Int
        get() = dragY + length
    val scrollBottom: Int
        get() = dragY + length + scrollLimit
    val totalHeight: Int
        get() = dragY + shownScroll + length
    init {
        // Rows follow the order of ModuleManager.modules, and a category with no modules leaves
        // entries empty.
        ModuleManager.modules.forEach { module -> if (module.category == category) {
            entries.add(ModuleFrame(module, this, panel = this))
        } }
    }

    /**
     * This does nothing unless smooth scrolling is enabled, and then acts at most once per 500 ms.
     * For example, with contentHeight 500, totalHeight 120 and scrollLimit 300, min is 380. If
     * maxScroll is below scrollBottom, scrollOffset becomes 300 − 380 = −80. If min is over the
     * limit and that check fails, the offset is left as it was.
     */
    fun updateScroll() {
        if (ClientAccess.Options.isSmoothScroll()){
            // 处理平滑滚动逻辑
            if (scrollTimer.hasElapsed(500)) {
                scrollTimer.reset() // 重置计时器
                // 计算最低位置
                val min = contentHeight - totalHeight
                if (min > scrollLimit) {
                    if (maxScroll < scrollBottom) {
                        scrollOffset = scrollLimit - min
                    }
                } else {
                    // 重置位置
                    scrollOffset = 0
                }
            }
        }
    }

    /**
     * 检查鼠标是否在内容区域内
     */
    fun isMouseOverContent(mouseX: Int, mouseY: Int): Boolean {
        // minOf and maxOf keep the test correct when offset is negative; the vertical span runs
        // from dragY to maxScroll.
        return mouseX >= minOf(dragX, dragX + offset) &&
               mouseX <= maxOf(dragX, dragX + offset) &&
               mouseY >= minOf(dragY, maxScroll) &&
               mouseY <= maxOf(dragY, maxScroll)
    }
    override val isEnabled: Boolean
        get() = this.canBeFocused()

    override fun drawElement(mouseX: Int, mouseY: Int, partialTicks: Float) {
        // The shown scroll moves toward scrollOffset by factor 0.1 at most once every 17 ms, so
        // the visible scroll lags behind the target.
        if (scrollEaseTimer.hasElapsed(17)) {
            scrollEaseTimer.reset()
            shownScroll = Interpolator.stepTowardsDouble(scrollOffset.toDouble(), shownScroll.toDouble(), 0.1).toInt()
        }
        dragHandler.drag(mouseX, mouseY)
        // length is reset before rendering, so the theme always sees header height here. At font
        // scale 1.0 the width comes out as 45 + 55 = 100.
        length = PanelLayout.headerHeight
        offset = (45 + 55 * ClientConfig.fontMetrics.scale.value).toInt()
        HudRenderer.currentTheme.render(this, mouseX, mouseY, partialTicks)
    }

    override fun refreshChildren() {
        this.updateVisibleChildren()
    }

    override fun onClicked(button: ControllerButton) {
        this.onMouseClicked(button)
    }

    override fun onReleased(mouseX: Int) {
        this.onMouseReleased(mouseX)
    }

    override fun onMoved(mouseX: Int) {
        this.onMouseMoved(mouseX)
    }

    override fun handleKey(typedChar: Char, keyCode: Int): Boolean {
        // The first child that consumes the key stops the loop; with no entries, or no taker, the
        // result is false.
        entries.forEach { child ->
            if (child.handleKey(typedChar, keyCode)) {
                return true
            }
        }
        return false
    }

    override fun handleClick(mouseX: Int, mouseY: Int, button: Int): Boolean {
        if (button == 0 && isWithin(mouseX, mouseY)) {
            // A left click on the panel also moves it to slot 0 of its screen's list. The panel
            // must already be in that list, because indexOf returns −1 otherwise and swap then
            // throws.
            dragHandler.startDrag(mouseX, mouseY, button)
            if (inHudEditor){
                Collections.swap(HudEditorScreen.hudElements, 0, HudEditorScreen.hudElements.indexOf(this))
            }else{
                Collections.swap(ModuleEditorScreen.elements, 0, ModuleEditorScreen.elements.indexOf(this))
            }
            return true
        }
        if (button == 1 && isWithin(mouseX, mouseY)){
            isExpanded = !isExpanded
            // Collapsing also clears isExpanded on every child; expanding leaves children as they
            // were. Every entry must be a CollapsibleRowParent.
            if (!isExpanded){
                entries.forEach {
                    child ->
                    (child as CollapsibleRowParent).isExpanded = false
                }
            }
            return true
        }
        return false
    }

    override fun handleRelease(mouseX: Int, mouseY: Int, button: Int) {
        // Drag stops before children are told, and every entry gets the release whether or not the
        // pointer is over it.
        dragHandler.stopDrag(button)
        entries.forEach {  child->
            child.handleRelease(mouseX,mouseY,button)
        }
    }

    override fun isHeaderHovered(mouseX: Int, mouseY: Int, flag: Boolean): Boolean {
        // The hit box covers only the header strip from dragY to dragY + length, and it also
        // requires flag to be true.
        return mouseX >= minOf(dragX, dragX+offset) && mouseX<= maxOf(dragX,dragX+offset) && mouseY >= minOf(dragY, dragY+length) && mouseY <=  maxOf(dragY,dragY+length) && flag
    }
}
