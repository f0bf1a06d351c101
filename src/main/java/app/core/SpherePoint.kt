package app.core

/** One exposure sample point of a SphereShape and the bits of the faces it lies on. */
data class SpherePoint(val originX: Double, val originY: Double, val originZ: Double, val faceFlags: Int)
