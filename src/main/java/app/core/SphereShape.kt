/*
 * Builds a grid of sample points inside a unit-sized cell once at construction and keeps their
 * offsets and face flags. The points can then be shifted to any origin. DamageSamplingSettings
 * decides at build time whether inner layers and walls are filled, but equality compares only the
 * two ranges.
 */
package app.core

import kotlin.math.max
import net.minecraft.util.math.Vec3d

class SphereShape(val rangeX: Float, val rangeY: Float) {
    val maxY: Double
    private val points: Array<SpherePoint>

    init {
        // The step gives each axis 2*range+1 intervals; with rangeX 2, step is 0.2, divX is 0.4
        // and iterations is 5.
        val step = 1.0 / (2.0 * this.rangeX + 1.0)
        val stepY = 1.0 / (2.0 * this.rangeY + 1.0)
        val divX = step * this.rangeX
        val divY = stepY * this.rangeY
        // fast floor via a large positive offset
        val iterations = (1.0 / step + 3.0E7).toInt() - 30000000
        val iterationsY = (1.0 / stepY + 3.0E7).toInt() - 30000000
        // This centres the grid horizontally; for rangeX 2 it is (1-0.2*5)/2 = 0, so px runs from
        // 0 to 2.0 in steps of 0.4.
        val startPos = (1.0 - step * iterations) / 2.0
        val list = ArrayList<SpherePoint>()
        var maxY = 0.0

        var y = 0
        while (y <= iterationsY) {
            val isTop = y == iterationsY
            val atBottom = y == 0
            var x = 0
            while (x <= iterations) {
                val isOuterX = x == 0 || x == iterations
                var z = 0
                while (z <= iterations) {
                    val isOuterZ = z == 0 || z == iterations

                    // Points are kept on the outer X or Z columns unless layers are filled. Inner
                    // columns are kept only on the bottom and top layers or on the corner edges
                    // unless walls are filled.
                    if ((DamageSamplingSettings.fillLayers() || isOuterX || isOuterZ) &&
                        (DamageSamplingSettings.fillWalls() || atBottom || isTop || isOuterX && isOuterZ)
                    ) {
                        val px = divX * x + startPos
                        val py = divY * y
                        val pz = divX * z + startPos
                        maxY = max(py, maxY)
                        
                        // bit flags of the faces this point lies on
                        var side = 0
                        // Face values are 1 for the bottom and 2 for the top, 4 and 8 for the low
                        // and high Z faces, and 16 and 32 for the low and high X faces.
                        if (atBottom) side = side or 1 else if (isTop) side = side or 2
                        if (x == 0) side = side or (1 shl 4) else if (x == iterations) side = side or (2 shl 4)
                        if (z == 0) side = side or (1 shl 2) else if (z == iterations) side = side or (2 shl 2)
                        
                        list.add(SpherePoint(px, py, pz, side))
                    }
                    if (z == iterations) break
                    z++
                }
                if (x == iterations) break
                x++
            }
            if (y == iterationsY) break
            y++
        }
        this.maxY = maxY
        this.points = list.toTypedArray()
    }

    fun toVectors(x: Double, y: Double, z: Double): Array<Vec3d> {
        return Array(points.size) { i ->
            val p = points[i]
            Vec3d(p.originX + x, p.originY + y, p.originZ + z)
        }
    }

    /**
     * The index must refer to the same ordering used by toVectors.
     */
    fun getPointFlags(index: Int): Int {
        return points[index].faceFlags
    }

    override fun equals(other: Any?): Boolean = this === other || other is SphereShape && rangeX == other.rangeX && rangeY == other.rangeY

    override fun hashCode(): Int = rangeX.hashCode() * 31 + rangeY.hashCode()
}
