/*
 * Runtime-retained annotation carrying a mod's name, id, version, description and optional mixin
 * file.
 */
package com.client.epsilon.launch.api

@Retention(AnnotationRetention.RUNTIME)
annotation class SpartanMod(
    val name: String,
    val id: String,
    val version: String,
    val description: String,
    val mixinFile: String = "")
