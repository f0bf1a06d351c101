package app.core

/** Event: blocks changed inside this region. */
class BoxBounds(val minX: Int, val minY: Int, val minZ: Int, val maxX: Int, val maxY: Int, val maxZ: Int)
