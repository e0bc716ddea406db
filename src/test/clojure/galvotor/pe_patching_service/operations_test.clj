(ns galvotor.pe-patching-service.operations-test
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is testing use-fixtures]]
            [galvotor.pe-patching-service.operations :as op]
            [galvotor.pe-patching-service.operations-storage :as opsu]
            [galvotor.pe-patching-service.patch-groups :as pg]
            [galvotor.pe-patching-service.patch-jobs :as pj]
            [galvotor.pe-patching-service.test-support :refer [db with-schema]]
            [galvotor.pe-patching-service.utils :as utils]
            [galvotor.stubs.peers :as peers]
            [galvotor.stubs.server :as server])
  (:import (org.apache.hc.client5.http.impl.classic HttpClients)))

(use-fixtures :once with-schema)

(def client (HttpClients/createDefault))

(defn- with-group
  "Calls f with the peers' options and a new patch group of nodes; removes the group after."
  [nodes f]
  (let [peers (peers/start-peers!)
        group (pg/insert-patch-group! db {:name (str "ops-test-" (random-uuid)) :node_list nodes})]
    (try (f (assoc peers :db db :authenticated-http-client client) group)
         (finally (pg/delete-patch-group! db (:id group))
                  (server/stop-server (:server peers))))))

(defn- run-op! [options group type]
  (let [o (opsu/create-operation! db {:patch_group_id (:id group) :type type :user_id "admin"})]
    @(op/dispatch-operation options (:id o))
    (opsu/get-operation db (:id o))))

(deftest create-node-group-operation-test
  (with-group ["web01.example.com" "web02.example.com"]
    (fn [{:keys [classifier-url] :as options} group]
      (let [o (run-op! options group "create-node-group")
            g (pg/get-patch-group db (:id group))]
        (is (= "finished" (:state o)))
        (is (= ["create-node-group" "update-patch-group"] (map :stage (:steps o))))
        (is (= 1 (:last_step_index o)))
        (is (= ["ready" (str (:id group))] [(:state g) (:node_group_id g)]))
        (is (= {:name (:name group)
                :rule ["or" ["=" "name" "web01.example.com"] ["=" "name" "web02.example.com"]]}
               (select-keys (utils/json-request client :get (str classifier-url "/v1/groups/" (:id group)) nil
                                                :galvotor.pe-patching/classifier-error)
                            [:name :rule])))))))

(deftest create-node-group-classifier-unreachable-test
  (with-group ["web01.example.com"]
    (fn [options group]
      (let [o (run-op! (assoc options :classifier-url "http://localhost:1/classifier-api") group "create-node-group")]
        (is (= "failed" (:state o)))
        (is (:error o))
        (is (= [{:stage "create-node-group" :state "failed"}] (map #(select-keys % [:stage :state]) (:steps o))))
        (is (= {:state "failed" :failure_action "create-node-group" :failed_stage "create-node-group" :retryable true}
               (select-keys (pg/get-patch-group db (:id group)) [:state :failure_action :failed_stage :retryable])))))))

(deftest resume-from-stage-test
  (testing "a retried create-node-group runs only the stages from its from_stage"
    (with-group ["web01.example.com"]
      (fn [options group]
        (let [o (opsu/create-operation! db {:patch_group_id (:id group) :type "create-node-group"
                                            :from_stage "update-patch-group"})]
          @(op/dispatch-operation (assoc options :classifier-url "http://localhost:1/x") (:id o))
          (is (= [["update-patch-group"] "finished" "ready"]
                 [(map :stage (:steps (opsu/get-operation db (:id o)))) (:state (opsu/get-operation db (:id o)))
                  (:state (pg/get-patch-group db (:id group)))])))))))

(deftest claim-patch-group-test
  (with-group []
    (fn [_ group]
      (let [o (opsu/create-operation! db {:patch_group_id (:id group) :type "patch"})
            claim #(jdbc/with-db-transaction [tx db] (pg/claim-patch-group! tx (:id group)))]
        (is (claim) "a ready operation is not active")
        (doseq [state ["queued" "running"]]
          (opsu/set-operation-state! db (:id o) state)
          (is (not (claim)) state)
          (with-redefs [pg/claimable-wait-ms 100]
            (is (false? (pg/await-patch-group-claimable! db (:id group))))))
        (future (Thread/sleep 200) (opsu/set-operation-state! db (:id o) "finished"))
        (is (pg/await-patch-group-claimable! db (:id group)))
        (is (claim))
        (is (not (jdbc/with-db-transaction [tx db] (pg/claim-patch-group! tx (random-uuid))))
            "no group, no claim")))))

(defn- run-patch!
  "Runs a patch operation for group under a job; returns it and the service token it used."
  [options group]
  (let [token (atom nil)
        create-token utils/create-service-token]
    (with-redefs [utils/create-service-token (fn [& args] (reset! token (apply create-token args)))]
      (let [o (opsu/create-operation! db {:patch_group_id (:id group) :type "patch"})
            job (pj/insert-patch-job! db {:patch_group_id (:id group) :run_type "now" :options {:reboot "never"}})]
        (pj/set-job-operation-id! db (:id job) (:id o))
        @(op/dispatch-operation options (:id o))
        [(opsu/get-operation db (:id o)) @token]))))

(defn- token-refused? [{:keys [orchestrator-url]} token]
  (try (utils/json-request client :post (str orchestrator-url "/v1/command/task") {:task "patch" :nodes []}
                           :galvotor.pe-patching/orchestrator-error {"X-Authentication" token})
       false
       (catch clojure.lang.ExceptionInfo e (= 401 (:status (ex-data e))))))

(deftest patch-operation-test
  (with-group ["web01.example.com" "web02.example.com"]
    (fn [options group]
      (let [[o token] (run-patch! options group)
            evs (jdbc/query db ["SELECT certname, state FROM events WHERE operation_id = ? ORDER BY certname" (:id o)])
            info (jdbc/query db ["SELECT * FROM node_patch_info WHERE certname IN ('web01.example.com', 'web02.example.com') ORDER BY certname"])]
        (is (= "finished" (:state o)))
        (is (= ["resolve-nodes" "create-token" "run-task" "revoke-token" "patch-node" "patch-node"]
               (map :stage (:steps o))))
        (is (= [{:certname "web01.example.com" :state "processed"} {:certname "web02.example.com" :state "processed"}] evs))
        (is (= [[0 0 false] [0 0 true]] (map (juxt :package_updates :security_updates :reboot_required) info)))
        (is (every? :last_patched info))
        (is (token-refused? options token) "the token is revoked")))))

(deftest patch-operation-unknown-node-test
  (with-group ["web01.example.com" "nosuch.example.com"]
    (fn [options group]
      (let [[o token] (run-patch! options group)]
        (is (= "failed" (:state o)))
        (is (re-find #"nosuch" (:error o)))
        (is (= {"nosuch.example.com" "failed" "web01.example.com" "finished"}
               (into {} (for [s (:steps o) :when (:certname s)] [(:certname s) (:state s)]))))
        (is (token-refused? options token))))))
