package app.core

/** White marker on the hue bar, [targetX] past [x]. */
class HueMarker(val x: Float, val targetX: Float, val rectY: Int, val picker: DraggableButton) : Action {
    override fun run() =
        GradientRect(x + targetX - 1, rectY + 5f, x + targetX + 1, (rectY + picker.length).toFloat(), -1).run()
}
