(ns galvotor.pe-patching-service.patch-job-scheduler-test
  (:require [clojure.test :refer [deftest is testing use-fixtures]]
            [galvotor.pe-patching-service.operations :as op]
            [galvotor.pe-patching-service.operations-storage :as opsu]
            [galvotor.pe-patching-service.patch-groups :as pg]
            [galvotor.pe-patching-service.patch-job-scheduler :as pjs]
            [galvotor.pe-patching-service.patch-jobs :as pj]
            [galvotor.pe-patching-service.test-support :refer [db with-schema]]
            [galvotor.stubs.peers :as peers]
            [galvotor.stubs.server :as server]
            [galvotor.trapperkeeper.services.clustered-scheduler :as cs])
  (:import (java.util Date UUID)
           (org.apache.hc.client5.http.impl.classic HttpClients)
           (org.quartz Scheduler TriggerKey)))

(def ^:dynamic *opts* nil)

(defn- with-env [f]
  (let [p (peers/start-peers!)
        c (cs/create-clustered-scheduler)]
    (try
      (binding [*opts* (assoc (select-keys p [:classifier-url :puppetdb-url :rbac-url :orchestrator-url])
                              :db db :clustered-scheduler c
                              :authenticated-http-client (HttpClients/createDefault))]
        (pjs/initialize (pjs/->PatchJobScheduler c *opts* (pjs/new-registration-gate)))
        (cs/start-scheduling! c)
        (f))
      (finally (cs/shutdown! c) (server/stop-server (:server p))))))

(use-fixtures :once with-schema with-env)

(defn- sched [] (pjs/->PatchJobScheduler (:clustered-scheduler *opts*) *opts* (pjs/new-registration-gate)))

(defn- group! []
  (pg/insert-patch-group! db {:name (str "pjs-" (UUID/randomUUID)) :description "t"
                              :node_list ["web01.example.com"]}))

(defn- job! [group m] (pj/insert-patch-job! db (merge {:patch_group_id (:id group) :run_type "now"} m)))

(defn- job [j] (pj/get-patch-job-by-id db (:id j)))

(defn- ops [group] (opsu/list-operations db :patch-group-id (:id group)))

(defn- trigger? [j]
  (.checkExists ^Scheduler (:scheduler (:clustered-scheduler *opts*)) (TriggerKey. (str (:id j)))))

(defn- at [ms] (Date. (+ (System/currentTimeMillis) ms)))

(defn- eventually [f] (loop [n 100] (or (f) (when (pos? n) (Thread/sleep 100) (recur (dec n))))))

(defn- op-in! [group state]
  (let [id (:id (opsu/create-operation! db {:patch_group_id (:id group) :type "patch"}))]
    (opsu/set-operation-state! db id state)
    id))

(deftest now-job-dispatches-and-is-done
  (let [g (group!) j (job! g {})]
    (pjs/schedule-new-job (sched) db (:id j))
    (let [j (job j) [op] (ops g)]
      (is (:done j))
      (is (= [(:id op) "patch"] [(:operation_id j) (:type op)]))
      (is (not (trigger? j)))
      (is (eventually #(#{"finished" "failed"} (:state (opsu/get-operation db (:id op)))))))))

(deftest once-jobs
  (testing "in the past: the old trigger goes, the job is done"
    (let [j (job! (group!) {:run_type "once" :run_at (at -1000)})]
      (cs/schedule-cluster-once (:clustered-scheduler *opts*)
                                {:key (str (:id j)) :handler :none :data nil :run-at (at 3600000)})
      (pjs/schedule-new-job (sched) db (:id j))
      (is (:done (job j)))
      (is (not (trigger? j)))))
  (testing "in the future: a trigger whose fire claims, dispatches and marks done"
    (let [g (group!) j (job! g {:run_type "once" :run_at (at 1500)})]
      (pjs/schedule-new-job (sched) db (:id j))
      (is (trigger? j))
      (is (not (:done (job j))))
      (is (eventually #(:done (job j))))
      (is (= [(:operation_id (job j))] (map :id (ops g)))))))

(deftest recurring-job
  (let [g (group!) j (job! g {:run_type "recurring" :cron "0 0 3 * * ?" :timezone "Europe/Paris"})]
    (pjs/schedule-new-job (sched) db (:id j))
    (is (trigger? j))
    (testing "a fire after its series ended unschedules it and marks it done"
      (pj/update-patch-job! db (:id j) {:series_end (at -1000)})
      ((#'pjs/patch-job-fire-handler *opts*) {:job-id (str (:id j))})
      (is (not (trigger? j)))
      (is (:done (job j)))
      (is (empty? (ops g))))))

(deftest dispatch-or-log-existing
  ;; the cached operation belongs to another group, so only the cache can stop a claim
  (let [existing #(let [g (group!) j (job! g {})]
                    (pj/set-job-operation-id! db (:id j) (op-in! (group!) %))
                    [g (job j)])]
    (testing "a running cached operation: none made"
      (let [[g j] (existing "running")]
        (is (nil? (#'pjs/dispatch-or-log-existing *opts* j)))
        (is (empty? (ops g)))))
    (testing "a finished one: a fresh one only with recreate-on-finished?"
      (let [[g j] (existing "finished")]
        (is (nil? (#'pjs/dispatch-or-log-existing *opts* j)))
        (is (empty? (ops g)))
        (let [id (#'pjs/dispatch-or-log-existing *opts* j :recreate-on-finished? true)]
          (is (= [id] [(:operation_id (job j))] (map :id (ops g)))))))
    (testing "a dangling id: claims fresh, queued inside the claim"
      (with-redefs [op/dispatch-operation (fn [_ _])]
        (let [g (group!) j (job! g {})
              id (#'pjs/dispatch-or-log-existing *opts* (assoc j :operation_id (UUID/randomUUID)))]
          (is (= [[id "queued"]] (map (juxt :id :state) (ops g)))))))))

(deftest busy-group-gets-no-second-operation
  (let [g (group!) busy (op-in! g "running") j (job! g {})]
    (pjs/schedule-new-job (sched) db (:id j))
    (is (nil? (:operation_id (job j))))
    (is (= [busy] (map :id (ops g))))))

(deftest fire-handler-logs-and-returns
  (let [fire (#'pjs/patch-job-fire-handler *opts*)
        j (job! (group!) {})]
    (pj/delete-patch-job! db (:id j))
    (is (nil? (fire {:job-id (str (:id j))})))
    (with-redefs [pj/get-patch-job-by-id (constantly (assoc j :run_type "weekly"))]
      (is (nil? (fire {:job-id (str (:id j))}))))))

(defn- ms [f] (let [t (System/nanoTime)] (f) (/ (- (System/nanoTime) t) 1e6)))

(deftest await-startup-registration
  (testing "at once when released"
    (let [g (pjs/new-registration-gate)]
      (pjs/release-registration-gate! g)
      (is (< (ms #(pjs/await-startup-registration (pjs/->PatchJobScheduler nil nil g))) 100))))
  (testing "gives up after registration-wait-ms"
    (with-redefs [pjs/registration-wait-ms 200]
      (is (<= 200 (ms #(pjs/await-startup-registration (sched))) 2000))))
  (testing "a fifth waiter proceeds at once"
    (let [g (pjs/new-registration-gate)
          s (pjs/->PatchJobScheduler nil nil g)
          waiters (doall (repeatedly pjs/registration-wait-permits #(future (pjs/await-startup-registration s))))]
      (Thread/sleep 200)
      (is (< (ms #(pjs/await-startup-registration s)) 100))
      (is (not-any? realized? waiters))
      (pjs/release-registration-gate! g)
      (is (every? nil? (map deref waiters))))))
