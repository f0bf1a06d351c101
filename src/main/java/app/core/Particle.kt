/*
 * A single point of a 2D particle field: it has a position, a velocity, a size and an alpha that
 * fades in. update moves the particle and wraps it around the display edges. create builds a
 * particle with random values.
 */
package app.core

import java.util.Random
import org.lwjgl.opengl.Display
import org.lwjgl.util.vector.Vector2f

class Particle(
    private var velocity: Vector2f,
    x: Float,
    y: Float,
    var size: Float
) {
    private val position = Vector2f(x, y)
    var alpha = 0f
        private set

    var x: Float
        get() = position.x
        set(value) {
            position.x = value
        }

    var y: Float
        get() = position.y
        set(value) {
            position.y = value
        }

    fun distanceTo(other: Particle): Float =
        distanceFrom(other.x, other.y)

    private fun distanceFrom(otherX: Float, otherY: Float): Float =
        ParticleSystem.squaredDistance(x, y, otherX, otherY)

    /**
     * Movement is velocity × ticks × step. For example, a velocity x of 0.5 over 2 ticks with step
     * 0.1 moves the particle 0.1 pixels.
     */
    fun update(ticks: Int, step: Float) {
        position.x += velocity.x * ticks * step
        position.y += velocity.y * ticks * step

        // Alpha is on a 0–255 scale and grows by 0.05 per tick, so full opacity takes 5100 ticks.
        // The last step can pass 255 slightly.
        if (alpha < 255f) {
            alpha += 0.05f * ticks
        }

        // Wrap around the screen edges
        if (x > Display.getWidth()) x = 0f
        // The checks run one after another, so a particle that leaves one edge is moved to the
        // opposite edge.
        if (x < 0f) x = Display.getWidth().toFloat()
        if (y > Display.getHeight()) y = 0f
        if (y < 0f) y = Display.getHeight().toFloat()
    }

    companion object {
        @JvmStatic
        fun create(): Particle {
            val velocity = Vector2f(
                (Math.random() * 2f - 1f).toFloat(),
                (Math.random() * 2f - 1f).toFloat()
            )
            val x = Random().nextInt(Display.getWidth()).toFloat()
            val y = Random().nextInt(Display.getHeight()).toFloat()
            val size = (Math.random() * 5).toFloat() + 2f

            return Particle(velocity, x, y, size)
        }
    }
}
