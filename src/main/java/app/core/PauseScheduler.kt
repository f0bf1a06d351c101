package app.core

interface PauseScheduler

object DefaultHandler : PauseScheduler

object FallbackHandler : PauseScheduler
