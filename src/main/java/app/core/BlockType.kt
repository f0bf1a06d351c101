package app.core

/** Kind of hole: single bedrock or obsidian holes, or two- and four-block holes. */
enum class BlockType { NONE, BEDROCK, OBBY, TWO, FOUR }

typealias HoleType = BlockType
