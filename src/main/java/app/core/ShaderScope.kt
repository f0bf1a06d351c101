/*
 * Binds the program, runs the block on it, then calls GlState.use(0).
 */
package app.core

inline fun <T : ShaderProgram> T.withProgram(block: T.() -> Unit) {
    bind()
    block(this)
    GlState.use(0)
}
