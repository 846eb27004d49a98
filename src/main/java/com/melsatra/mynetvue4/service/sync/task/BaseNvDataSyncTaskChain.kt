/*
 * Runs a task's own work and then a list of sub-tasks, either serially or in parallel.
 * `synchronize` first calls `doSynchronize`. The sub-tasks run if that succeeded, or if
 * `executeSubTasksOnFailed` is set. The combined result comes from the sub-tasks alone, unless the
 * list is empty. `addSubTasks` and the empty check lock on `taskList`, so the list is the state
 * shared between callers.
 */
package com.melsatra.mynetvue4.service.sync.task

import com.google.common.base.Throwables
import com.melsatra.client.thread.CountDownTask
import com.melsatra.client.thread.CountDownTaskGenerator
import com.melsatra.client.thread.ThreadPoolUtils
import com.melsatra.mynetvue4.service.sync.NvDataSet

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

import kotlin.annotation.AnnotationRetention

import org.slf4j.LoggerFactory

/**
 * `chainType` must be `CHAIN_TYPE_SERIAL` or `CHAIN_TYPE_PARALLEL`. `executeSubTasksOnFailed`
 * controls two things: whether sub-tasks run after the task's own work fails, and whether the
 * serial loop continues past a failing sub-task.
 */
abstract class BaseNvDataSyncTaskChain(
        taskType : Int,
                      @ChainType
        private val chainType : Int,
        private var executeSubTasksOnFailed : Boolean
) : BaseNvDataSyncTask(taskType) {
    companion object {
        const val CHAIN_TYPE_UNKNOWN  = -1
        const val CHAIN_TYPE_SERIAL   = 0
        const val CHAIN_TYPE_PARALLEL = 1

        private val LOG = LoggerFactory.getLogger(NvSyncConfiguration::class.java.simpleName)
    }
    private val taskList = mutableListOf<NvDataSyncTask>()
    init {
        if (chainType != CHAIN_TYPE_SERIAL && chainType != CHAIN_TYPE_PARALLEL) {
            throw IllegalArgumentException("Cannot create NvDataSyncTaskChain without chainType!")
        }
    }

    /**
     * Null entries are skipped, and a task already in the list (by `equals`) is not added again.
     * Insertion order is kept, which is the serial run order. Returns `this` so calls can be
     * chained.
     */
    fun addSubTasks(vararg tasks : NvDataSyncTask?) : BaseNvDataSyncTaskChain {
        synchronized(taskList) {
            if (tasks.isNotEmpty()) {
                for (task in tasks) {
                    if (task == null) continue
                    if (!taskList.contains(task)) taskList.add(task)
                }
            }
            return this
        }
    }

    override fun synchronize(dataSet: NvDataSet?): Boolean {
        if (dataSet == null || dataSet.context == null) {
            LOG.warn("invalid: dataSet={}, taskType:{}", dataSet, taskType)
            return false
        }
        LOG.debug("{}: taskType:{}", javaClass.simpleName, taskType)
        val done = doSynchronize(dataSet)
        // Once sub-tasks run, the task's own result no longer counts. For example, with `done`
        // false, `executeSubTasksOnFailed` true and every sub-task succeeding, the chain returns
        // true.
        if (executeSubTasksOnFailed || done) {
            synchronized(taskList) {
                // With no sub-tasks, the result is just the task's own `done`.
                if (taskList.isEmpty()) return done
            }
            return when(chainType) {
                CHAIN_TYPE_SERIAL -> executeSerialTasks(dataSet)
                CHAIN_TYPE_PARALLEL -> executeParallelTasks(dataSet)
                else -> true
            }
        }
        LOG.warn("skip sub tasks: continuable:{}, done:{}", executeSubTasksOnFailed, done)
        return false
    }

    /**
     * Counts the sub-tasks that succeed and returns true only if every one did. For example, with
     * three tasks and the second returning false, the result is false either way: the loop stops
     * when the flag is false, and otherwise ends with `ensured` at 2 instead of 3. An exception is
     * logged and always stops the loop.
     */
    private fun executeSerialTasks(dataSet: NvDataSet): Boolean {
        val ensure = taskList.size
        var ensured = 0
        for (task in taskList) {
            try {
                if (task.synchronize(dataSet)) ++ensured else if (!executeSubTasksOnFailed) break
            } catch (e : Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
                break
            }
        }
        return ensured == ensure
    }

    private fun executeParallelTasks(dataSet: NvDataSet) : Boolean {
        if (taskList.isEmpty()) return true
        // Starts true and is shared with the worker callbacks. Any sub-task that returns false or
        // throws sets it to false, and nothing sets it back.
        val ab = AtomicBoolean(true)
        ThreadPoolUtils.execCountDownTasks(taskList, ReentrantLock(), object : CountDownTaskGenerator.Template<NvDataSyncTask>() {
            override fun generateTask(taskId: Int): CountDownTask<NvDataSyncTask> {
                return object : CountDownTask<NvDataSyncTask> {
                    override fun doCountDownWork(task: NvDataSyncTask?, taskIdx: Int) {
                        if (task == null) return
                        val ok = try {
                            task.synchronize(dataSet)
                        } catch (e : Exception) {
                            LOG.error(Throwables.getStackTraceAsString(e))
                            false
                        }
                        if (!ok) ab.set(false)
                    }
                }
            }
        })
        // The flag is read once `execCountDownTasks` returns.
        return ab.get()
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ChainType
}
