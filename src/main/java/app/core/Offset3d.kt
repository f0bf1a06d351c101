package app.core

data class Offset3d(val x: Float, val y: Float, val z: Float) {
    companion object {
        @JvmField
        val DEFAULT = Offset3d(0f, 0f, 0f)
    }
}
