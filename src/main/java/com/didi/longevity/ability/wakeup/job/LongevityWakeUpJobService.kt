/*
 * Schedules and runs a JobScheduler job with id 102 that performs the job-based wake-up. startJob
 * replaces any pending job with one due about 2 minutes later. When the job runs, onStartJob hands
 * the work to LongevityManager.executorService, which calls LongevityWakeUpManager.startJob and
 * wakeUp and then reports the job finished. stopJob cancels the same id.
 */
package com.didi.longevity.ability.wakeup.job

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.didi.longevity.ability.LongevityManager
import com.didi.longevity.ability.hasBootCompletedPermission
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.ability.wakeup.LongevityWakeUpManager

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
internal class LongevityWakeUpJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        // onStartJob is called on the main thread, so the work moves to the executor. jobFinished
        // in finally ends the job even after an error, and its false argument asks for no retry.
        LongevityManager.executorService.execute {
            try {
                LongevityLogger.debug("LongevityWakeUpManagerTAG", "onStartJob id: ${params?.jobId}")
                LongevityWakeUpManager.startJob(this)
                LongevityWakeUpManager.wakeUp("com.didi.longevity.wakeup.JOB")
            } catch (t: Throwable) {
                t.printStackTrace()
                LongevityLogger.error("LongevityWakeUpJobServiceTAG", "onStartJob e: ${t.message}")
            } finally {
                jobFinished(params, false)
            }
        }
        // return true so system holds a wake lock for the duration of job execution
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        try {
            LongevityLogger.debug("LongevityWakeUpManagerTAG", "onStopJob id: ${params?.jobId}")
        } catch (t: Throwable) {
            t.printStackTrace()
            LongevityLogger.error("LongevityWakeUpJobServiceTAG", "onStopJob e: ${t.message}")
        }
        // return false so the stopped job is not rescheduled
        return false
    }

    companion object {

        fun startJob(context: Context) {
            try {
                LongevityLogger.debug("LongevityWakeUpManagerTAG", "startJob")
                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                if (jobScheduler == null) {
                    LongevityLogger.error("LongevityWakeUpJobServiceTAG", "jobScheduler == null")
                    return
                }

                // Cancelling first drops any pending job with this id before the new one is
                // scheduled.
                jobScheduler.cancel(102)

                val builder = JobInfo.Builder(
                    102,
                    ComponentName(
                        context,
                        LongevityWakeUpJobService::class.java
                    )
                )
                // Persistence across reboot is only requested when hasBootCompletedPermission
                // reports true, because JobScheduler rejects persisted jobs without the
                // RECEIVE_BOOT_COMPLETED permission.
                builder.setPersisted(hasBootCompletedPermission(context))
                // Equal minimum latency and override deadline of 120000 ms make the job due at 2
                // minutes; the builder sets no other run conditions.
                builder.setMinimumLatency(120000L)
                builder.setOverrideDeadline(120000L)
                // The 30 s linear backoff applies only to rescheduled jobs, and neither
                // jobFinished(params, false) nor onStopJob here asks for a reschedule.
                builder.setBackoffCriteria(
                    30000L,
                    JobInfo.BACKOFF_POLICY_LINEAR
                )
                val result = jobScheduler.schedule(builder.build())
                // A failed schedule is only logged, and no further attempt is made.
                if (result == JobScheduler.RESULT_SUCCESS) {
                    LongevityLogger.info("LongevityWakeUpJobServiceTAG", "schedule job success")
                } else {
                    LongevityLogger.error("LongevityWakeUpJobServiceTAG", "schedule job failed, result: $result")
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                LongevityLogger.error("LongevityWakeUpJobServiceTAG", "startJob e: ${t.message}")
            }
        }

        /**
         * Cancelling when no job with id 102 is pending has no effect.
         */
        fun stopJob(context: Context?) {
            LongevityLogger.info("LongevityWakeUpJobServiceTAG", "stopJob")
            if (context == null) {
                LongevityLogger.error("LongevityWakeUpJobServiceTAG", "context == null")
                return
            }

            try {
                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                if (jobScheduler == null) {
                    LongevityLogger.error("LongevityWakeUpJobServiceTAG", "jobScheduler == null")
                    return
                }
                jobScheduler.cancel(102)
            } catch (t: Throwable) {
                t.printStackTrace()
                LongevityLogger.error("LongevityWakeUpJobServiceTAG", "stopJob e: ${t.message}")
            }
        }

    }

}
