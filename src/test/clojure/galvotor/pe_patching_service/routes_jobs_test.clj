(ns galvotor.pe-patching-service.routes-jobs-test
  (:require [clojure.data.json :as json]
            [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is testing use-fixtures]]
            [galvotor.pe-patching-service.operations-storage :as opsu]
            [galvotor.pe-patching-service.patch-groups :as pg]
            [galvotor.pe-patching-service.patch-job-scheduler :as pjs]
            [galvotor.pe-patching-service.patch-jobs :as pj]
            [galvotor.pe-patching-service.routes :as routes]
            [galvotor.pe-patching-service.test-support :refer [db with-schema]]
            [galvotor.pe-patching-service.windows :as windows]
            [galvotor.stubs.peers :as peers]
            [galvotor.stubs.server :as server]
            [galvotor.trapperkeeper.services.clustered-scheduler :as cs])
  (:import (java.io ByteArrayInputStream)
           (java.time Duration Instant)
           (java.time.temporal ChronoUnit)
           (java.util Date UUID)
           (org.apache.hc.client5.http.impl.classic HttpClients)
           (org.quartz Scheduler TriggerKey)))

(def ^:dynamic *opts* nil)

(defn- with-env [f]
  (let [p (peers/start-peers!)
        c (cs/create-clustered-scheduler)
        gate (pjs/new-registration-gate)
        opts (assoc (select-keys p [:classifier-url :puppetdb-url :rbac-url :orchestrator-url])
                    :db db :clustered-scheduler c :authenticated-http-client (HttpClients/createDefault)
                    :report-activity! (fn [_ _]) :is-permitted? (fn [subject perm] (contains? (:perms subject) perm))
                    :encryption-key {:id (UUID/randomUUID) :key (byte-array 16 (byte 7))}
                    :operation-request-timeout 1000)
        s (pjs/->PatchJobScheduler c opts gate)]
    (pjs/initialize s)
    (pjs/release-registration-gate! gate)
    (cs/start-scheduling! c)
    (try (binding [*opts* (assoc opts :patch-job-scheduler s)] (f))
         (finally (cs/shutdown! c) (server/stop-server (:server p))))))

(use-fixtures :once with-schema with-env)

(def ^:private admin {:login "admin" :perms #{"patching:view" "patching:edit"}})

(defn- call
  "The builders' answer to a Ring request, inside the error middleware, its body parsed."
  [method uri & [body & {:keys [query subject] :or {subject admin}}]]
  (let [routes (map #(% *opts*) [#'routes/command-api-routes #'routes/operations-api-routes
                                 #'routes/patch-job-api-routes #'routes/node-api-routes
                                 #'routes/patch-job-defaults-api-routes])
        h (reduce #(%2 %1) (fn [r] (some #(% r) routes))
                  [#'routes/wrap-schema-validate-exception-handler #'routes/wrap-resource-not-found-error
                   #'routes/wrap-handle-permissions-error])]
    (update (h {:request-method method :uri uri :subject subject :query-params (or query {})
                :body (some-> body json/write-str .getBytes ByteArrayInputStream.)})
            :body #(json/read-str % :key-fn keyword))))

(defn- cmd [name body & opts] (apply call :post (str "/v1/command/" name) body opts))

(defn- group! [] (pg/insert-patch-group! db {:name (str "rj-" (UUID/randomUUID)) :node_list ["web01.example.com"]}))

(defn- in-ms [ms] (str (.truncatedTo (.plusMillis (Instant/now) ms) ChronoUnit/SECONDS)))

(defn- trigger? [id]
  (.checkExists ^Scheduler (:scheduler (:clustered-scheduler *opts*)) (TriggerKey. (str id))))

(deftest patch-jobs-created-updated-deleted-got-and-listed
  (let [g (group!) pg-id (str (:id g))
        job! #(-> (cmd "create-patch-job" (assoc % :patch_group_id pg-id)) :body :id)
        now-id (job! {:run_type "now" :name "now"})
        once-id (job! {:run_type "once" :run_at (in-ms 3600000)})
        rec-id (job! {:run_type "recurring" :cron "0 0 3 ? * SUN" :timezone "Europe/Berlin"})]
    (testing "a now job runs at once, once and recurring jobs are scheduled"
      (is (:operation_id (pj/get-patch-job-by-id db (UUID/fromString now-id))))
      (is (trigger? once-id))
      (is (trigger? rec-id)))
    (testing "got with its schedule section"
      (let [{:keys [schedule] :as job} (:body (call :get (str "/v1/patch-jobs/" rec-id)))]
        (is (= ["recurring" "0 0 3 ? * SUN" "Europe/Berlin"] ((juxt :run_type :cron :timezone) schedule)))
        (is (and (:next_run_at schedule) (not (contains? job :cron))))))
    (testing "updated and rescheduled"
      (let [run-at (in-ms 7200000)]
        (is (= 200 (:status (cmd "update-patch-job" {:id once-id :patch_group_id pg-id :run_type "once"
                                                     :run_at run-at}))))
        (is (= (Instant/parse run-at) (.toInstant (:run_at (pj/get-patch-job-by-id db (UUID/fromString once-id))))))))
    (testing "deleted and unscheduled"
      (is (= 200 (:status (cmd "delete-patch-job" {:id once-id}))))
      (is (not (trigger? once-id)))
      (is (= 404 (:status (call :get (str "/v1/patch-jobs/" once-id))))))
    (testing "listed by patch group, none for a malformed one"
      (let [ids #(set (map :id (:patch_jobs (:body (call :get "/v1/patch-jobs" nil :query {"patch_group_id" %})))))]
        (is (= #{now-id rec-id} (ids pg-id)))
        (is (empty? (ids "nope")))))
    (testing "refused: a missing patch group, a once job without run_at"
      (is (= 404 (:status (cmd "create-patch-job" {:patch_group_id (str (UUID/randomUUID)) :run_type "now"}))))
      (is (= 400 (:status (cmd "create-patch-job" {:patch_group_id pg-id :run_type "once"})))))))

(deftest defaults-set-read-back-and-applied
  (let [old (pj/get-patch-job-defaults db)]
    (try
      (is (= 200 (:status (cmd "set-patch-job-defaults" {:timezone "Asia/Tokyo" :options {:reboot "never"}}))))
      (is (= {:timezone "Asia/Tokyo" :options {:reboot "never"}} (:body (call :get "/v1/patch-job-defaults"))))
      (let [id (-> (cmd "create-patch-job" {:patch_group_id (str (:id (group!))) :run_type "recurring"
                                            :cron "0 0 3 * * ?"}) :body :id)]
        (is (= "Asia/Tokyo" (:timezone (pj/get-patch-job-by-id db (UUID/fromString id)))))
        (is (= (-> (call :get (str "/v1/patch-jobs/" id)) :body :schedule :next_run_at)
               (first (:run_times (:body (cmd "resolve-job-run-times" {:run_type "recurring" :cron "0 0 3 * * ?"})))))))
      (finally (pj/set-patch-job-defaults! db old)))))

(defn- window! [g type start hours recurrence]
  (let [start (Instant/parse start)
        w (pg/insert-row! db :windows {:window_type type :name (str "rj-" (UUID/randomUUID)) :start_time start
                                       :end_time (.plusSeconds start (* 3600 hours)) :recurrence recurrence})]
    (windows/set-patch-group-windows! db (:id g) type [(:id w)])))

(deftest run-times-validated-resolved-and-checked-against-windows
  (let [g (group!) pg-id (str (:id g))]
    (window! g "maintenance" "2030-01-01T02:00:00Z" 2 "daily")
    (window! g "blackout" "2030-01-05T00:00:00Z" 24 "none")
    (testing "validate-run-time"
      (is (= {:valid true :warnings []}
             (dissoc (:body (cmd "validate-run-time" {:patch_group_id pg-id :run_at "2030-01-03T03:00:00Z"})) :run_at)))
      (is (= ["inside-blackout-window"] (->> (cmd "validate-run-time" {:patch_group_id pg-id
                                                                       :run_at "2030-01-05T03:00:00Z"})
                                             :body :warnings (map :kind)))))
    (testing "resolve-job-run-times"
      (let [ts (->> (cmd "resolve-job-run-times" {:run_type "recurring" :cron "0 0 3 * * ?" :count 3}) :body
                    :run_times (map #(Instant/parse %)))]
        (is (= [86400 86400] (map #(.getSeconds (Duration/between %1 %2)) ts (rest ts)))))
      (is (= 1 (count (:run_times (:body (cmd "resolve-job-run-times" {:run_type "recurring" :cron "0 0 3 * * ?"
                                                                       :series_end (in-ms 86400000)})))))))
    (testing "check-job-schedule-warnings"
      (let [body {:patch_group_id pg-id
                  :timestamps ["2030-01-03T03:00:00Z" "2030-01-05T03:00:00Z" "2030-01-06T05:00:00Z"]}]
        (is (= [{:kind "outside-maintenance-window" :timestamps ["2030-01-06T05:00:00Z"]}
                {:kind "inside-blackout-window" :timestamps ["2030-01-05T03:00:00Z"]}]
               (:warnings (:body (cmd "check-job-schedule-warnings" body)))))))))

(deftest subscriptions-created-updated-deleted
  (let [{:keys [status body]} (cmd "create-subscription" {:service_name "chat" :credentials {:token "s3cret"}})
        id (:id body)]
    (is (= 200 status))
    (is (not (contains? body :credentials)))
    (is (= 400 (:status (cmd "create-subscription" {:service_name " "}))))
    (is (= false (:enabled (:body (cmd "update-subscription" {:id id :enabled false :credentials {:token "t2"}})))))
    (is (= 403 (:status (cmd "delete-subscription" {:id id} :subject {:login "v" :perms #{"patching:view"}}))))
    (is (= 200 (:status (cmd "delete-subscription" {:id id}))))
    (is (= 404 (:status (cmd "delete-subscription" {:id id}))))))

(deftest operation-got-with-last-step-index-and-listed
  (let [g (group!) id (:id (opsu/create-operation! db {:patch_group_id (:id g) :type "patch"}))
        get-op #(call :get (str "/v1/operations/" id) nil :query {"last_step_index" (str %)})]
    (opsu/set-operation-state! db id "running")
    (opsu/append-step! db id {:stage "a"})
    (opsu/append-step! db id {:stage "b"})
    (is (= 1 (:last_step_index (:body (get-op 0)))))
    (future (Thread/sleep 200) (opsu/append-step! db id {:stage "c"}))
    (is (= 2 (:last_step_index (:body (get-op 1)))))
    (is (= [(str id)] (map :id (:operations (:body (call :get "/v1/operations" nil
                                                         :query {"patch_group_id" (str (:id g))}))))))))

(deftest node-patch-summary
  (let [node (str "rj-" (UUID/randomUUID) ".example.com")]
    (let [row {:certname node :package_updates 4 :security_updates 1 :reboot_required true}]
      (jdbc/insert! db :node_patch_info row)
      (is (= row (select-keys (:body (call :get (str "/v1/nodes/" node "/patch-summary"))) (keys row)))))
    (is (= 404 (:status (call :get "/v1/nodes/nowhere.example.com/patch-summary"))))))

(deftest schedule-warnings-kinds-and-flags
  (let [w (fn [start] (let [t (Instant/parse start)]
                        {:start_time (Date/from t) :end_time (Date/from (.plusSeconds t 3600)) :recurrence "none"}))
        [maint black] [[(w "2030-01-01T00:00:00Z")] [(w "2030-01-02T00:00:00Z")]]
        t (Instant/parse "2030-01-02T00:30:00Z")
        kinds #(set (map :kind (#'routes/compute-schedule-warnings %1 black [t] %2 %3)))]
    (is (= #{"inside-blackout-window"} (kinds maint true false)))
    (is (= #{"outside-maintenance-window"} (kinds maint false true)))
    (testing "no maintenance windows: no outside warning"
      (is (= #{"inside-blackout-window"} (kinds [] false false))))))

(deftest last-step-index-handling-times-out
  (let [op (opsu/create-operation! db {:patch_group_id (:id (group!)) :type "patch"})
        start (System/currentTimeMillis)]
    (opsu/set-operation-state! db (:id op) "running")
    (is (= -1 (:last_step_index (#'routes/last-step-index-handling op -1 300 db))))
    (is (>= (- (System/currentTimeMillis) start) 300))))
