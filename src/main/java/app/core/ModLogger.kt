package app.core

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

/**
 * 统一日志记录工具类
 *
 * 提供模块化的日志记录功能，支持不同级别的日志输出
 */
object ModLogger {

    /**
     * Every message goes to this one Log4j logger. Level filtering is left to the Log4j
     * configuration.
     */
    private val logger: Logger = LogManager.getLogger("Epsilon")

    /**
     * The body is empty. Calling it only forces ModLogger to initialize, which creates the logger.
     */
    @JvmStatic
    fun init() {
        // 初始化日志系统，确保 logger 已就绪
    }

    /**
     * 记录信息级别日志
     *
     * @param message 日志消息
     */
    @JvmStatic
    fun info(message: String) {
        logger.info(message)
    }

    /**
     * 记录警告级别日志
     *
     * @param message 日志消息
     */
    @JvmStatic
    fun warn(message: String) {
        logger.warn(message)
    }

    /**
     * 记录错误级别日志
     *
     * @param message 日志消息
     */
    @JvmStatic
    fun error(message: String) {
        logger.error(message)
    }

    /**
     * 记录致命错误级别日志
     *
     * @param message 日志消息
     */
    @JvmStatic
    fun fatal(message: String) {
        logger.fatal(message)
    }
}
