package app.core

/**
 * Refreshes the module, unless it is a setting module or one of the HUD modules,
 * then resets each of its settings.
 */
class ApplyChangesAction(val feature: Module) : () -> Unit {

  override fun invoke() {
    if (feature.category != ModuleCategory.Setting
      && feature != HudElementModule.DEFAULT
      && feature != HudEditorModule) {
      feature.refresh(false)
    }
    // Settings are reset for every module, including those that skip refresh above.
    for (setting in feature.settings) {
      setting.reset()
    }
  }

}
