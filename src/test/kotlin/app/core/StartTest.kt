/*
 * Constructing the shared Game runs the start class, so its annotation reads id epsilon with an
 * empty mixinFile, and its load hooks have registered these objects with EventManager.
 */
package app.core

import com.client.epsilon.launch.api.SpartanMod
import example.Game
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class StartTest {
    private val game = Game.instance

    @Test
    fun `the launcher loads the start class and its hooks register the mod's parts`() {
        val meta = EpsilonMod::class.java.getAnnotation(SpartanMod::class.java)
        assertEquals("epsilon", meta.id)
        assertEquals("", meta.mixinFile)
        assertTrue(EventManager.registeredObjects.containsAll(listOf(ModuleManager, TpsCalculator, NoFallModule)))
    }
}
