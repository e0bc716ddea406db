(ns galvotor.pe-patching-service.service-test
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is testing use-fixtures]]
            [galvotor.pe-patching-service.patch-groups :as pg]
            [galvotor.pe-patching-service.patch-job-scheduler :as pjs]
            [galvotor.pe-patching-service.patch-jobs :as pj]
            [galvotor.pe-patching-service.service :as svc]
            [galvotor.pe-patching-service.test-support :refer [db with-schema]]
            [galvotor.pe-patching-service.utils :as utils]
            [galvotor.stubs.peers :as peers]
            [galvotor.stubs.server :as server]
            [galvotor.trapperkeeper.main :as host]
            [galvotor.trapperkeeper.services.clustered-scheduler :as cs])
  (:import (java.net ServerSocket)
           (java.util Date UUID)
           (java.util.concurrent.locks ReentrantLock)
           (org.apache.hc.client5.http.impl.classic HttpClients)
           (org.quartz Scheduler TriggerKey)))

(use-fixtures :once with-schema)

(defn- kind [f] (try (f) nil (catch clojure.lang.ExceptionInfo e (:kind (ex-data e)))))
(defn- uniq [s] (str s "-" (UUID/randomUUID)))
(defn- stored? [c k] (.checkExists ^Scheduler (:scheduler c) (TriggerKey. (name k))))
(defn- group! [nodes] (pg/insert-patch-group! db {:name (uniq "svc") :node_list nodes}))

(deftest config-checks
  (let [bad :galvotor.pe-patching/invalid-configuration]
    (is (= bad (kind #(#'svc/validate-boolean-config! :x "true"))))
    (is (= bad (kind #(#'svc/validate-positive-integer-config! :x 0))))
    (is (= bad (kind #(#'svc/validate-positive-integer-config! :x 1500.0))))
    (is (= [nil 7] (map #(#'svc/validate-positive-integer-config! :x %) [nil 7])))
    (let [e (is (thrown? clojure.lang.ExceptionInfo (#'svc/parse-encryption-key-id! {:id "nope"} "/etc/keys")))]
      (is (= bad (:kind (ex-data e))))
      (is (re-find #"/etc/keys.*\"nope\"" (ex-message e))))
    (is (= bad (kind #(#'svc/parse-encryption-key-id! {} "/etc/keys")))))
  (testing "timer intervals"
    (is (re-find #"1500\.0" (ex-message (is (thrown? clojure.lang.ExceptionInfo
                                                     (svc/validate-job-intervals! [{:key :a :interval-ms 1500.0}]))))))
    (is (kind #(svc/validate-job-intervals! [{:key :a :interval-ms 1000} {:key :b :interval-ms 0}])))))

(deftest schedule-jobs
  (let [c (cs/create-clustered-scheduler)
        spec #(hash-map :key % :handler % :interval-ms 60000 :start-at (Date. (+ (System/currentTimeMillis) 60000)))]
    (try
      (is (true? (svc/schedule-jobs! c [(spec :a) (spec :b)])))
      (is (and (stored? c :a) (stored? c :b)))
      (let [tried (atom [])]
        (with-redefs [cs/schedule-cluster-interval (fn [_ s] (swap! tried conj (:key s)) (when (not= :x (:key s)) (:key s)))]
          (is (false? (svc/schedule-jobs! c [(spec :x) (spec :y)])))
          (is (= [:x :y] @tried))))
      (finally (cs/shutdown! c)))))

(deftest register-jobs-when-ready
  (let [c (cs/create-clustered-scheduler)
        {ds :datasource} (#'svc/make-db db db svc/default-db-timeout svc/default-db-check-timeout nil nil)
        g (group! [])
        job (pj/insert-patch-job! db {:patch_group_id (:id g) :run_type "once" :name "svc"
                                      :run_at (Date. (+ (System/currentTimeMillis) 3600000))})
        gate (pjs/new-registration-gate)
        sched (pjs/->PatchJobScheduler c {:db db :clustered-scheduler c} gate)
        active pj/get-active-patch-jobs]
    (try
      (with-redefs [pj/get-active-patch-jobs (fn [d] (filter #(= (:id job) (:id %)) (active d)))]
        @(svc/register-jobs-when-ready! c ds (ReentrantLock.)
                                        [{:key :t1 :handler :t1 :interval-ms 60000 :start-at (Date. (+ (System/currentTimeMillis) 60000))}]
                                        #(try (svc/reschedule-active-patch-jobs! db sched)
                                              (finally (pjs/release-registration-gate! gate)))))
      (is (stored? c :t1))
      (is (.isStarted ^Scheduler (:scheduler c)))
      (is (stored? c (str (:id job))))
      (is (pjs/registration-gate-released? gate))
      (finally (cs/shutdown! c) (.close ds) (pg/delete-patch-group! db (:id g))))))

(defn- fire [c k] ((get @(:handlers c) k) nil))

(defn- ago! [table id col interval]
  (jdbc/execute! db [(str "UPDATE " table " SET " col " = now() - ?::interval WHERE id = ?") interval id]))

(deftest timer-handlers
  (let [c (cs/create-clustered-scheduler)
        g (group! ["keep.example" (uniq "gone")])
        gone (second (:node_list g))
        cert (uniq "pkg")
        pdb (fn [keep?] (fn [_ _ [_ _ [_ certs]]]
                          (for [n certs :when (keep? n)]
                            {:certname n :facts {:patching {:package_updates 5 :reboot_required true}}})))
        conf {:db db :authenticated-http-client (HttpClients/createDefault)}]
    (try
      (testing "cleanup of old jobs, operations and events"
        (let [old-job (pj/insert-patch-job! db {:patch_group_id (:id g) :run_type "now" :done true})
              new-job (pj/insert-patch-job! db {:patch_group_id (:id g) :run_type "now" :done true})
              o (pg/insert-row! db "operations" {:patch_group_id (:id g) :type "patch" :state "finished"})
              ev (fn [state] (pg/insert-row! db "events" {:operation_id (UUID/randomUUID) :certname cert
                                                         :kind "node_finished" :payload {} :state state}))
              stale (ev "processed") orphan (ev "pending")
              seen (atom 0)]
          (ago! "jobs" (:id old-job) "updated_at" "61 days")
          (ago! "operations" (:id o) "updated_at" "61 days")
          (ago! "events" (:id stale) "created_at" "61 days")
          (ago! "events" (:id orphan) "created_at" "1 hour")
          (svc/register-job-cleanup c db conf)
          (svc/register-operations-cleanup c db conf)
          (svc/register-stale-events-cleanup c db conf)
          (svc/register-pending-events-cleanup c db #(reset! seen (pg/get-row db "events" (:id orphan))) conf)
          (run! #(fire c %) [:job-cleanup :operations-cleanup :stale-events-cleanup :pending-events-cleanup])
          (is (every? nil? [(pj/get-patch-job-by-id db (:id old-job)) (pg/get-row db "operations" (:id o))
                            (pg/get-row db "events" (:id stale)) (pg/get-row db "events" (:id orphan))]))
          (is (and (pj/get-patch-job-by-id db (:id new-job)) (nil? @seen)))))
      (testing "package updates and removed nodes, against PuppetDB"
        (jdbc/insert-multi! db :node_patch_info [{:certname cert} {:certname gone}])
        (jdbc/execute! db ["UPDATE node_patch_info SET updated_at = now() - interval '1 hour' WHERE certname = ?" cert])
        (svc/register-package-updates c db conf)
        (svc/register-removed-nodes-cleanup c conf conf)
        (with-redefs [utils/query-puppetdb (pdb #{cert})] (fire c :package-updates))
        (with-redefs [utils/query-puppetdb (pdb #(not= gone %))] (fire c :removed-nodes-cleanup))
        (is (= [[[5 true]] []] (for [n [cert gone]]
                               (map (juxt :package_updates :reboot_required)
                                    (jdbc/query db ["SELECT * FROM node_patch_info WHERE certname = ?" n])))))
        (is (= ["keep.example"] (:node_list (pg/get-patch-group db (:id g))))))
      (testing "node-group enforcement skips a busy group, then recreates a missing classifier group"
        (let [p (peers/start-peers!)
              opts (merge conf (select-keys p [:classifier-url :puppetdb-url]))
              url (str (:classifier-url p) "/v1/groups/" (:id g))
              busy (pg/insert-row! db "operations" {:patch_group_id (:id g) :type "patch" :state "running"})]
          (try
            (pg/update-patch-group! db (:id g) {:state "ready" :node_group_id (str (:id g))})
            (with-redefs [pg/list-patch-groups (fn [_] [(pg/get-patch-group db (:id g))])]
              (#'svc/register-node-group-enforcement c opts)
              (fire c :node-group-enforcement)
              (is (= [(:id busy)] (map :id (jdbc/query db ["SELECT id FROM operations WHERE patch_group_id = ?" (:id g)]))))
              (jdbc/execute! db ["UPDATE operations SET state = 'finished' WHERE id = ?" (:id busy)])
              (fire c :node-group-enforcement))
            (is (= (:name g) (:name (loop [n 50]
                                      (or (try (utils/json-request (:authenticated-http-client conf) :get url nil :e)
                                               (catch Exception _ nil))
                                          (when (pos? n) (Thread/sleep 100) (recur (dec n))))))))
            (finally (server/stop-server (:server p))))))
      (finally (cs/shutdown! c)
               (jdbc/execute! db ["DELETE FROM node_patch_info WHERE certname = ?" cert])
               (pg/delete-patch-group! db (:id g))))))

(defn- run-flagged
  "Calls f, the interrupt flag set first when interrupted?; returns [value or thrown, flag after]
  and clears the flag."
  [interrupted? f]
  (when interrupted? (.interrupt (Thread/currentThread)))
  (let [r (try (f) (catch Throwable t t))] [r (Thread/interrupted)]))

(deftest interrupts
  (testing "rethrow-if-interrupted!"
    (let [rethrow #'svc/rethrow-if-interrupted! ie (InterruptedException.)]
      (is (= [nil false] (run-flagged false #(rethrow (Exception. "x")))))
      (is (= [ie true] (run-flagged false #(rethrow ie))))
      (let [[e flag] (run-flagged true #(rethrow (Exception. "x")))]
        (is (and (instance? InterruptedException e) flag (= "x" (ex-message (ex-cause e))))))))
  (testing "call-with-interrupt-deferred"
    (let [call #'svc/call-with-interrupt-deferred]
      (is (= [false true] (run-flagged true #(call (fn [] (.isInterrupted (Thread/currentThread)))))))
      (is (true? (second (run-flagged true #(call (fn [] (throw (Exception. "x"))))))))
      (is (= [1 false] (run-flagged false #(call (constantly 1)))))))
  (testing "await-registration-idle gives up on a held lock"
    (let [lock (ReentrantLock.) held (promise)
          t (doto (Thread. #(do (.lock lock) (deliver held true) (try (Thread/sleep 2000) (catch InterruptedException _)))) (.start))
          _ @held
          start (System/currentTimeMillis)]
      (is (nil? (svc/await-registration-idle lock 300)))
      (is (<= 300 (- (System/currentTimeMillis) start) 1500))
      (is (nil? (svc/await-registration-idle nil 300)))
      (.interrupt t))))

(deftest service-lifecycle-through-host
  (let [port (with-open [s (ServerSocket. 0)] (.getLocalPort s))
        url #(str "http://localhost:" port %)
        token (uniq "token")
        config {:webserver {:port port}
                :rbac {:tokens {(keyword token) {:login "t" :id (str (UUID/randomUUID))
                                                 :permissions ["patching:view"]}}}
                :pe-patching-service {:classifier-url (url "/classifier-api") :puppetdb-url (url "")
                                      :rbac-url (url "/rbac-api") :orchestrator-url (url "/orchestrator")
                                      :database (select-keys db [:subname :user :password])
                                      :bootstrap-patch-groups false
                                      :encryption-key {:keypath "dev/keys"}}}
        service svc/pe-patching-service]
    (with-redefs [pj/get-active-patch-jobs (constantly [])]
      (let [system (host/start! config service)
            ds (svc/get-datasource service)
            c (svc/get-clustered-scheduler service)
            refusal (try (utils/json-request (HttpClients/createDefault) :get (url "/patching/v1/patch-groups")
                                             nil :e {"X-Authentication" token})
                         (catch clojure.lang.ExceptionInfo e (ex-data e)))]
        (is (= [403 "galvotor.pe-patching/not-entitled"] [(:status refusal) (:kind (:body refusal))]))
        (loop [n 50] (when-not (or (stored? c :stale-events-cleanup) (zero? n)) (Thread/sleep 100) (recur (dec n))))
        (is (every? #(stored? c %) [:operations-cleanup :job-cleanup :node-group-enforcement :package-updates
                                    :removed-nodes-cleanup :pending-events-cleanup :stale-events-cleanup]))
        (host/stop! system)
        (is (.isClosed ds))))))
