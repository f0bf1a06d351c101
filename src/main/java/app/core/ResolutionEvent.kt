/*
 * Event carrying a scaled resolution; its father is always PageRegistry.
 */
package app.core

import net.minecraft.client.gui.ScaledResolution

class ResolutionEvent(val resolution: ScaledResolution) : ChildEvent(PageRegistry)
