(ns galvotor.trapperkeeper.services.clustered-scheduler
  "Stands in for the host's clustered scheduler service (cluster-wide durable Quartz jobs): one
  in-memory Quartz scheduler (RAMJobStore), created in standby, handlers registered by key, one
  trigger per job key; each fire calls the job's handler with the job's :data."
  (:require [clojure.tools.logging :as log])
  (:import (java.util Properties TimeZone UUID)
           (java.util.concurrent FutureTask)
           (org.quartz CronScheduleBuilder Job JobBuilder JobKey Scheduler SimpleScheduleBuilder
                       TriggerBuilder TriggerKey)
           (org.quartz.impl StdSchedulerFactory)
           (org.quartz.spi JobFactory)))

(defn- key-name [k] (if (keyword? k) (name k) (str k)))

(defn create-clustered-scheduler
  "Returns a clustered scheduler in standby: {:scheduler Scheduler :handlers (atom {})}."
  []
  (let [handlers (atom {})
        props (doto (Properties.)
                (.setProperty "org.quartz.scheduler.instanceName" (str "cs-" (UUID/randomUUID)))
                (.setProperty "org.quartz.scheduler.skipUpdateCheck" "true")
                (.setProperty "org.quartz.threadPool.threadCount" "4")
                (.setProperty "org.quartz.jobStore.class" "org.quartz.simpl.RAMJobStore"))
        ^Scheduler sched (.getScheduler (StdSchedulerFactory. props))]
    (.setJobFactory sched
      (reify JobFactory
        (newJob [_ bundle _]
          (reify Job
            (execute [_ ctx]
              (let [m (.getMergedJobDataMap ctx)
                    k (.get m "handler")]
                (if-let [f (get @handlers k)]
                  (try (f (.get m "data"))
                       (catch Exception e
                         (log/error e "Clustered job" (.getName (.getKey (.getJobDetail ctx))) "failed")))
                  (log/error "No handler registered for" k))))))))
    {:scheduler sched :handlers handlers}))

(defn register-handler!
  "Registers f, called with a job's :data, under handler-key."
  [cs handler-key f]
  (swap! (:handlers cs) assoc handler-key f))

(defn- schedule!
  "Stores spec's job with the trigger schedule-fn completes, replacing any for the same key.
  Returns the key, or nil after logging when storing fails."
  [cs {:keys [key handler data]} schedule-fn]
  (try
    (let [k (key-name key)
          job (-> (JobBuilder/newJob Job) (.withIdentity (JobKey. k)) (.build))
          _ (doto (.getJobDataMap job) (.put "handler" handler) (.put "data" data))
          trigger (.build (schedule-fn (.withIdentity (TriggerBuilder/newTrigger) (TriggerKey. k))))]
      (.scheduleJob ^Scheduler (:scheduler cs) job #{trigger} true)
      key)
    (catch Exception e
      (log/error e "Could not store clustered job" key)
      nil)))

(defn schedule-cluster-once
  "Fires spec's handler once at :run-at (a Date)."
  [cs spec]
  (schedule! cs spec #(-> % (.startAt (:run-at spec)) (.withSchedule (SimpleScheduleBuilder/simpleSchedule)))))

(defn schedule-cluster-cron
  "Fires spec's handler on the Quartz cron expression :cron in zone :timezone."
  [cs spec]
  (schedule! cs spec
    #(.withSchedule % (.inTimeZone (CronScheduleBuilder/cronSchedule ^String (:cron spec))
                                   (TimeZone/getTimeZone (java.time.ZoneId/of (:timezone spec)))))))

(defn schedule-cluster-interval
  "Fires spec's handler every :interval-ms from :start-at (a Date)."
  [cs spec]
  (schedule! cs spec
    #(-> % (.startAt (:start-at spec))
         (.withSchedule (-> (SimpleScheduleBuilder/simpleSchedule)
                            (.withIntervalInMilliseconds (long (:interval-ms spec)))
                            (.repeatForever))))))

(defn unschedule
  "Removes the trigger stored under job key k; true when there was one."
  [cs k]
  (.unscheduleJob ^Scheduler (:scheduler cs) (TriggerKey. (key-name k))))

(defn start-scheduling!
  "Takes the scheduler out of standby; harmless when it already runs."
  [cs]
  (.start ^Scheduler (:scheduler cs)))

(defn shutdown!
  "Stops the scheduler without waiting for running jobs."
  [cs]
  (.shutdown ^Scheduler (:scheduler cs) false))

(defn- interrupt-cause? [^Throwable t]
  (some #(instance? InterruptedException %) (take-while some? (iterate #(.getCause ^Throwable %) t))))

(defn when-ready!
  "Returns a started waiter Future that calls (check-fn) and, once it is truthy, (register-fn),
  retrying with backoff (from 100 ms up to 10 s) while either throws an Exception or returns
  falsey; its value is register-fn's. An InterruptedException ends it, as does an Error or a
  cancel. Once the Future is cancelled or its thread interrupted, an exception wrapping an
  interrupt is rethrown as an InterruptedException."
  [cs check-fn register-fn]
  (let [task (promise)
        cancelled? #(.isCancelled ^FutureTask @task)
        round (fn []
                (try (and (check-fn) (not (cancelled?)) (register-fn))
                     (catch InterruptedException e (throw e))
                     (catch Exception e
                       (when (and (interrupt-cause? e)
                                  (or (cancelled?) (.isInterrupted (Thread/currentThread))))
                         (throw (doto (InterruptedException. "when-ready! stopped") (.initCause e))))
                       (log/warn e "Clustered scheduler readiness round failed; retrying")
                       nil)))
        t (FutureTask. ^Callable (fn [] (loop [backoff 100]
                                          (or (round)
                                              (when-not (cancelled?)
                                                (Thread/sleep backoff)
                                                (recur (min 10000 (* 2 backoff))))))))]
    (deliver task t)
    (doto (Thread. t "clustered-scheduler-when-ready") (.setDaemon true) (.start))
    t))
