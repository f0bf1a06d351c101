/*
 * Interfaces for ClickGUI rows and their containers, built on GuiRect's position and size, with
 * GuiButton as a base that keeps these in plain fields. Every hit test goes through isHoovered, so
 * edges count as inside and negative sizes still work. The top-level functions re-expose the
 * GuiRect extension handlers as receiver-first calls, and with those extensions they do nothing or
 * return false. AnimatedFloat gives widgets an eased hover value.
 */
package app.core

/** A positioned GUI rectangle: index/count are x/y, offset/length width/height. */
interface GuiRect {
    var index: Int
    var count: Int
    var offset: Int
    var length: Int
    /**
     * Both edges are inclusive, and a negative offset or length still gives a hit.
     */
    fun isWithin(mouseX: Int, mouseY: Int) = isHoovered(mouseX, mouseY, true)
}

/** A row inside a panel. */
interface Responder : GuiRect {
    val father: RowParent
    val panel: CategoryPanel
    val isEnabled: Boolean
    fun drawElement(mouseX: Int, mouseY: Int, partialTicks: Float)
    /**
     * The defaults ignore input and return false.
     */
    fun handleKey(typedChar: Char, keyCode: Int) = false
    fun handleClick(mouseX: Int, mouseY: Int, button: Int) = false
    fun handleRelease(mouseX: Int, mouseY: Int, button: Int) {}
}

interface RowParent : GuiRect

/** A row container (panel or module row) with animated, collapsible children. */
interface CollapsibleRowParent : RowParent {
    var isExpanded: Boolean
    var entries: MutableList<Responder>
    var visibleChildren: List<Responder>
    var laidOutHeight: Int
    var revealedHeight: Int
    var dragging: Boolean
    val animation: DelayTimer
    val isEnabled: Boolean
    fun drawElement(mouseX: Int, mouseY: Int, partialTicks: Float)
    fun refreshChildren() = updateVisibleChildren()
    fun onClicked(button: ControllerButton) {}
    fun onReleased(mouseX: Int) {}
    fun onMoved(mouseX: Int) {}
    fun handleKey(typedChar: Char, keyCode: Int): Boolean
    fun handleClick(mouseX: Int, mouseY: Int, button: Int): Boolean
    /**
     * The header never counts as hovered unless an implementation overrides this.
     */
    fun isHeaderHovered(mouseX: Int, mouseY: Int, flag: Boolean) = false
    fun handleRelease(mouseX: Int, mouseY: Int, button: Int)
}

// Receiver-first forms of the RowParent handlers, called by PanelHelpers.
fun onMouseClicked(c: RowParent, button: ControllerButton) = c.onMouseClicked(button)
fun onMouseReleased(c: RowParent, state: Int) = c.onMouseReleased(state)
fun onMouseMoved(c: RowParent, mouseY: Int) = c.onMouseMoved(mouseY)
fun onMouseDragged(c: RowParent, x: Int, y: Int, button: Int) = c.onMouseDragged(x, y, button)
fun onKeyTyped(c: RowParent, typedChar: Char, keyCode: Int) = c.onKeyTyped(typedChar, keyCode)
fun onMouseScrolled(c: RowParent, x: Int, y: Int, scroll: Float) = c.onMouseScrolled(x, y, scroll)
fun onMousePressed(c: RowParent, x: Int, y: Int, button: Int) = c.onMousePressed(x, y, button)
/**
 * Passing hovered false makes the result false whatever the mouse position.
 */
fun isHovered(c: RowParent, x: Int, y: Int, hovered: Boolean) = c.isHoovered(x, y, hovered)
/**
 * Always true with the default extension.
 */
fun canBeFocused(c: RowParent) = c.canBeFocused()

/**
 * Carries no state; the default handlers take it and ignore it.
 */
class ControllerButton
interface Marker
interface Clickable
interface HasGroup<T> {
    val setting: AbstractSetting<T>
    /**
     * group returns the same setting object.
     */
    val group get() = setting
}
interface HasBlend { val fader: AnimatedFloat }
interface HoverListener { fun onHovered(mouseX: Int, mouseY: Int) }

/** Hover fade: value eases toward 64 while hovered, else toward 0. */
class AnimatedFloat {
    var value = 0f
    /**
     * Each update moves 20% of the gap: from 0 while hovered it goes 12.8, then 23.04, and so on,
     * snapping to 64 once within 0.01.
     */
    fun update(hovered: Boolean) { value = Interpolator.stepTowardsFloat(if (hovered) 64f else 0f, value, 0.2f) }
}

/** Base of every ClickGUI widget. */
abstract class GuiButton : GuiRect {
    override var index = 0
    override var count = 0
    override var offset = 0
    override var length = 0
    /**
     * Empty unless overridden.
     */
    open val title get() = ""
    open val fader = AnimatedFloat()
    val hoverAnimation get() = fader
    open fun draw(mouseX: Int, mouseY: Int, partialTicks: Float) {}
    /**
     * By default a click is ignored and false is returned.
     */
    open fun mouseClicked(mouseX: Int, mouseY: Int, button: Int) = false
    open fun mouseReleased(mouseX: Int, mouseY: Int, button: Int) {}
    /**
     * Both this and isPointHovered are the same inclusive rectangle test as isWithin.
     */
    fun isHit(mouseX: Int, mouseY: Int) = isWithin(mouseX, mouseY)
    fun isPointHovered(mouseX: Int, mouseY: Int) = isWithin(mouseX, mouseY)
}

typealias AbstractBoundedElement = GuiButton
