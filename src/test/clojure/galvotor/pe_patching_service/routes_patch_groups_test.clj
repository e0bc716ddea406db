(ns galvotor.pe-patching-service.routes-patch-groups-test
  (:require [clojure.data.json :as json]
            [clojure.test :refer [deftest is testing use-fixtures]]
            [galvotor.pe-patching-service.operations-storage :as opsu]
            [galvotor.pe-patching-service.patch-groups :as pg]
            [galvotor.pe-patching-service.patch-job-scheduler :as pjs]
            [galvotor.pe-patching-service.routes :as routes]
            [galvotor.pe-patching-service.test-support :refer [db with-schema]]
            [galvotor.pe-patching-service.utils :as utils]
            [galvotor.stubs.peers :as peers]
            [galvotor.stubs.server :as server]
            [galvotor.trapperkeeper.main :as main]
            [galvotor.trapperkeeper.services.clustered-scheduler :as cs])
  (:import (java.io ByteArrayInputStream)
           (org.apache.hc.client5.http.impl.classic HttpClients)))

(def ^:dynamic *opts* nil)
(def events (atom []))

(defn with-env [f]
  (let [p (peers/start-peers!) c (cs/create-clustered-scheduler)
        o (assoc (select-keys p [:classifier-url :puppetdb-url :rbac-url :orchestrator-url])
                 :db db :clustered-scheduler c :authenticated-http-client (HttpClients/createDefault)
                 :report-activity! (fn [_ e] (swap! events conj e)) :is-permitted? (fn [_ _] true)
                 :get-entitlements (:get-entitlements (#'main/deps {} (atom []) c)) :api-prefix "/patching")]
    (try (binding [*opts* (assoc o :patch-job-scheduler (pjs/->PatchJobScheduler c o (pjs/new-registration-gate)))]
           (f))
         (finally (cs/shutdown! c) (server/stop-server (:server p))))))

(use-fixtures :once with-schema with-env)

(def wrappers [#'routes/wrap-schema-validate-exception-handler #'routes/wrap-resource-not-found-error
               #'routes/wrap-handle-permissions-error #'routes/wrap-invalid-window-error
               #'routes/wrap-invalid-window-name-error #'routes/wrap-invalid-patch-group-name-error
               #'routes/wrap-classifier-error #'routes/wrap-puppetdb-error])

(defn call
  "Sends a Ring request through the builders behind the licence gate, wrapped as api-routes
  wraps them; the status and the parsed body."
  ([method uri] (call method uri nil))
  ([method uri body & {:as opts}]
   (let [o (merge *opts* opts)
         h (reduce #(%2 %1) (apply some-fn (map #(% o) [#'routes/patch-group-api-routes #'routes/command-api-routes
                                                        #'routes/maint-window-api-routes
                                                        #'routes/blackout-window-api-routes]))
                   wrappers)
         [path qs] (clojure.string/split uri #"\?")
         r (h {:request-method method :uri path :subject {:login "admin"}
               :query-params (into {} (some->> qs (re-seq #"([^&=]+)=([^&]*)") (map rest) (map vec)))
               :body (some-> body json/write-str .getBytes ByteArrayInputStream.)})]
     [(:status r) (json/read-str (:body r) :key-fn keyword)])))

(defn- cmd [name body & opts] (apply call :post (str "/v1/command/" name) body opts))
(defn- uname [] (str "pg-" (random-uuid)))
(defn- state [id] (:state (pg/get-patch-group db (utils/str->uuid id))))
(defn- eventually [f] (loop [n 100] (or (f) (when (pos? n) (Thread/sleep 100) (recur (dec n))))))

(defn- window! [type]
  (second (call :post (str "/v1/" type "-windows")
                {:name (uname) :start_time "2030-01-01T00:00:00Z" :end_time "2030-01-01T02:00:00Z"})))

(defn- group! [& [body]]
  (let [[s b] (cmd "create-patch-group" (merge {:name (uname) :node_list ["web01.example.com"]} body))]
    (is (= 200 s))
    (eventually #(= "ready" (state (:id b))))
    b))

(deftest create-get-list-test
  (let [w (window! "maintenance") {:keys [id operation_id]} (group! {:maintenance_windows [(:id w)]})
        [s g] (call :get (str "/v1/patch-groups/" id))]
    (is (= [200 "ready" [(:id w)] []] [s (:state g) (:maintenance_windows g) (:blackout_windows g)]))
    (is (= "finished" (:state (opsu/get-operation db (utils/str->uuid operation_id)))))
    (is (some #{id} (map :id (second (call :get "/v1/patch-groups")))))
    (is (some #(= [id "create"] [(:id %) (:action %)]) @events))
    (is (= 404 (first (call :get (str "/v1/patch-groups/" (random-uuid))))))))

(deftest update-test
  (let [{:keys [id]} (group!) w (window! "blackout")]
    (testing "window change reported; new nodes dispatch a create-node-group"
      (let [[s b] (cmd "update-patch-group" {:id id :blackout_windows [(:id w)] :node_list ["db01.example.com"]})]
        (is (and (= 200 s) (:operation_id b)))
        (is (eventually #(some (fn [e] (= ["add-window" (:id w)] [(:action e) (:window_id e)])) @events)))
        (is (eventually #(= "ready" (state id))))))
    (testing "a rename dispatches a create-node-group that renames the classifier group"
      (let [n (uname) [_ b] (cmd "update-patch-group" {:id id :name n})
            url (str (:classifier-url *opts*) "/v1/groups/" id)]
        (is (and (:operation_id b)
                 (eventually #(= n (:name (utils/json-request (:authenticated-http-client *opts*) :get url nil :e))))))))
    (testing "a null node_list empties the nodes, as create takes it"
      (is (= 200 (first (cmd "update-patch-group" {:id id :node_list nil}))))
      (is (= [] (:node_list (pg/get-patch-group db (utils/str->uuid id))))))
    (testing "a busy group answers 409"
      (opsu/set-operation-state! db (:id (opsu/create-operation! db {:patch_group_id (utils/str->uuid id)
                                                                      :type "patch"})) "running")
      (with-redefs [pg/claimable-wait-ms 100]
        (is (= 409 (first (cmd "update-patch-group" {:id id :description "x"}))))))))

(deftest retry-test
  (let [{:keys [id]} (group!)]
    (is (= 409 (first (cmd "retry-patch-group" {:id id}))) "not failed")
    (pg/update-patch-group! db id {:state "failed" :failure_action "create-node-group"
                                   :failed_stage "update-patch-group" :retryable true})
    (let [[s b] (cmd "retry-patch-group" {:id id})]
      (is (= 200 s))
      (is (= "update-patch-group" (:from_stage (opsu/get-operation db (utils/str->uuid (:operation_id b))))))
      (is (eventually #(= "ready" (state id)))))))

(deftest retry-operation-plan-test
  (let [g {:failed_stage "update-patch-group"}]
    (is (= {:type "create-node-group" :from_stage "update-patch-group"}
           (#'routes/retry-operation-plan g "create-node-group")))
    (is (= {:type "create-node-group" :from_stage nil} (#'routes/retry-operation-plan g nil)))))

(deftest delete-test
  (let [{:keys [id]} (group!)]
    (is (= 200 (first (cmd "delete-patch-group" {:id id}))))
    (is (nil? (state id)))
    (is (= 404 (first (cmd "delete-patch-group" {:id id}))))))

(deftest validate-name-test
  (let [{:keys [id]} (group!) n (:name (pg/get-patch-group db (utils/str->uuid id)))]
    (is (= [200 true] (update (cmd "validate-patch-group-name" {:name (uname)}) 1 :valid)))
    (is (= 200 (first (cmd "validate-patch-group-name" {:name n :id id}))))
    (doseq [bad [n " "]]
      (is (= [400 "galvotor.pe-patching/invalid-patch-group-name"]
             (update (cmd "validate-patch-group-name" {:name bad}) 1 :kind))))))

(deftest resolved-nodes-test
  (let [{:keys [id]} (group! {:node_list ["web02.example.com" "db01.example.com" "web01.example.com"]})
        [s b] (call :get (str "/v1/patch-groups/" id "/nodes?limit=2&offset=1"))]
    (is (= [200 ["web01.example.com" "web02.example.com"] {:total 3 :limit 2 :offset 1 :has_more false}]
           [s (map :certname (:nodes b)) (:pagination b)]))))

(deftest pagination-edges-test
  (let [nodes (map #(hash-map :certname %) ["c" "a" "b"]) page #'routes/nodes->sorted-paginated-nodes]
    (is (= ["a" "b" "c"] (map :certname (page nodes {}))))
    (is (= [[] [] ["c"]] [(page nodes {:offset 5}) (page nodes {:limit 0}) (map :certname (page nodes {:offset 2}))]))
    (is (= [true false false] (map #(:has_more (#'routes/resolved-nodes-pagination 3 %))
                                   [{:limit 2} {:limit 2 :offset 1} {}])))))

(deftest permissions-and-licence-test
  (is (= 403 (first (cmd "create-patch-group" {:name (uname)} :is-permitted? (fn [_ p] (not= p "patching:edit"))))))
  (let [r ((routes/api-routes *opts*) {:request-method :get :uri "/patching/v1/patch-groups"})]
    (is (= [403 "galvotor.pe-patching/not-entitled"] [(:status r) (:kind (json/read-str (:body r) :key-fn keyword))]))))
