/*
 * Formats messages as [tag][level], MSG:text and hands them to the logger that LongevityManager
 * supplies. Debug lines appear only in debug mode, info lines always appear, and error lines are
 * also reported through LongevityTracker.trackError2.
 */
package com.didi.longevity.ability.log

import com.didi.longevity.ability.LongevityManager
import com.didi.longevity.ability.tracking.LongevityTracker

/**
 * 日志工具类
 */
object LongevityLogger {

    fun debug(tag: String, message: String) {
        if (LongevityManager.isDebug()) {
            emit("DEBUG", tag, message)
        }
    }

    fun info(tag: String, message: String) {
        emit("INFO", tag, message)
    }

    fun error(tag: String, message: String) {
        emit("!!!ERROR!!!", tag, message)
        //上报错误
        LongevityTracker.trackError2(tag, message);
    }

    private fun emit(level: String, tag: String, message: String) {
        LongevityManager.getLogger().onLog("[${tag}][${level}], MSG:${message}")
    }

}
