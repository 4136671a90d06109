/*
 * Runs an action once on the main thread the next time its message queue goes idle, optionally
 * waiting a delay before the idle handler is registered. On API 23 and later a call from another
 * thread registers directly on the main queue; on older versions the registration is posted to the
 * main looper first.
 */
package com.belvodor.lib.utils.ktx

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue

/**
 * 主线程空闲执行
 * @param action 任务
 * @param timeout 不为null时延迟添加到MessageQueue，不会阻塞主线程
 */
@JvmOverloads
fun doOnMainThreadIdle(action: () -> Unit, timeout: Long? = null) {
  val handler = Handler(Looper.getMainLooper())
  val handlerTask = MessageQueue.IdleHandler {
    // Clears any posts still pending on this handler before running the action.
    handler.removeCallbacksAndMessages(null)
    action.invoke()
    // Returning false unregisters the idle handler, so the action runs only once.
    false
  }

  fun setupIdleHandler(messageQueue: MessageQueue) {
    timeout?.let { timeout ->
      handler.postDelayed({ messageQueue.addIdleHandler(handlerTask) }, timeout)
    } ?: messageQueue.addIdleHandler(handlerTask)
  }

  if (Looper.getMainLooper() == Looper.myLooper()) {
    setupIdleHandler(Looper.myQueue())
  } else {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val queue = Looper.getMainLooper().queue
      setupIdleHandler(queue)
    } else {
      // This block runs on the main thread, so myQueue() here is the main queue.
      handler.post { setupIdleHandler(Looper.myQueue()) }
    }
  }
}
