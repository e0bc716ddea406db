(ns galvotor.pe-patching-service.operations
  "Runs operations: their stages, one step each, from the row's from_stage."
  (:require [clojure.tools.logging :as log]
            [galvotor.pe-patching-service.events :as events]
            [galvotor.pe-patching-service.operations-storage :as opsu]
            [galvotor.pe-patching-service.patch-groups :as pg]
            [galvotor.pe-patching-service.patch-jobs :as pj]
            [galvotor.pe-patching-service.subscriptions :as subscriptions]
            [galvotor.pe-patching-service.utils :as utils]))

(def ^:private stages
  {"create-node-group" ["create-node-group" "update-patch-group"]
   "patch" ["resolve-nodes" "create-token" "run-task" "revoke-token"]})

(def ^:private root-group-id "00000000-0000-4000-8000-000000000000")

(defn- group-rule [group] (utils/node-list->rule (:node_list group)))

(defn- revoke! [{:keys [authenticated-http-client rbac-url]} {:keys [token] :as ctx}]
  (utils/revoke-service-token authenticated-http-client rbac-url token)
  (dissoc ctx :token))

(def ^:private stage-fns
  {"create-node-group"
   (fn [{:keys [authenticated-http-client classifier-url]} {:keys [group] :as ctx}]
     (utils/json-request authenticated-http-client :put (str classifier-url "/v1/groups/" (:id group))
                         {:name (:name group) :parent root-group-id :rule (group-rule group) :classes {}}
                         :galvotor.pe-patching/classifier-error)
     ctx)

   "update-patch-group"
   (fn [{:keys [db]} {:keys [group] :as ctx}]
     (pg/update-patch-group! db (:id group) {:node_group_id (str (:id group)) :rule (group-rule group)
                                             :state "ready" :failure_action nil :failed_stage nil
                                             :retryable false})
     ctx)

   "resolve-nodes"
   (fn [{:keys [authenticated-http-client classifier-url puppetdb-url]} {:keys [group] :as ctx}]
     (let [query (utils/translate-rule authenticated-http-client classifier-url
                                       (or (:rule group) (group-rule group)))
           found (map :certname (utils/query-puppetdb authenticated-http-client puppetdb-url query))
           ;; listed nodes are always targeted, so one PuppetDB lacks fails on its own
           nodes (vec (distinct (concat (:node_list group) found)))]
       (assoc ctx :nodes nodes :step {:nodes nodes})))

   "create-token"
   (fn [{:keys [authenticated-http-client rbac-url]} {:keys [op-id] :as ctx}]
     (assoc ctx :token (utils/create-service-token authenticated-http-client rbac-url
                                                   (str "patch operation " op-id))))

   "run-task"
   (fn [{:keys [db authenticated-http-client orchestrator-url]} {:keys [op-id nodes token] :as ctx}]
     (let [subs (for [s (subscriptions/list-subscriptions db :enabled true)]
                  {:id (str (:id s)) :service_name (:service_name s)})
           {evs :events} (utils/json-request
                          authenticated-http-client :post (str orchestrator-url "/v1/command/task")
                          {:task "patch" :nodes nodes :subscriptions subs
                           :params (or (:options (pj/get-patch-job-by-operation-id db op-id)) {})}
                          :galvotor.pe-patching/orchestrator-error {"X-Authentication" token})]
       (doseq [{:keys [certname kind payload]} evs]
         (pg/insert-row! db "events" {:operation_id op-id :certname certname :kind kind
                                      :payload (or payload {}) :state "pending"}))
       (assoc ctx :step {:events (count evs)})))

   "revoke-token" revoke!})

(defn- fail!
  "Records stage's failure on the operation (and on a create-node-group's patch group)."
  [{:keys [db] :as options} {:keys [id type patch_group_id]} stage ctx ^Exception e]
  (let [msg (or (:msg (ex-data e)) (.getMessage e) (str e))]
    (log/errorf e "Operation %s failed at stage %s: %s" id stage msg)
    (when (:token ctx)
      (try (revoke! options ctx)
           (catch Exception e2 (log/warn e2 "Could not revoke the service token of operation" id))))
    (opsu/append-step! db id {:stage stage :state "failed" :error msg})
    (opsu/set-operation-state! db id "failed" msg)
    (when (= type "create-node-group")
      (pg/update-patch-group! db patch_group_id
                              {:state "failed" :failure_action "create-node-group" :failed_stage stage
                               :retryable (= :galvotor.pe-patching/classifier-error (:kind (ex-data e)))}))))

(defn- run-operation [{:keys [db event-processor] :as options} {:keys [id type from_stage patch_group_id] :as op}]
  (opsu/set-operation-state! db id "running")
  (loop [[stage & more] (cond->> (stages type) from_stage (drop-while #(not= % from_stage)))
         ctx {:op-id id :group (pg/get-patch-group db patch_group_id)}]
    (if-not stage
      (if (= type "patch")
        ((or event-processor (events/create-event-processor db)))
        (opsu/set-operation-state! db id "finished"))
      (when-let [ctx (try ((stage-fns stage) options (dissoc ctx :step))
                          (catch Exception e (fail! options op stage ctx e) nil))]
        (opsu/append-step! db id (merge {:stage stage :state "finished"} (:step ctx)))
        (recur more ctx)))))

(defn dispatch-operation
  "Sets the operation queued and runs its stages on another thread, from its
  from_stage on. Returns the Future at once."
  [{:keys [db] :as options} operation-id]
  (let [op (opsu/set-operation-state! db operation-id "queued")]
    (log/infof "Dispatching %s operation %s" (:type op) operation-id)
    (future
      (try (run-operation options op)
           (catch Throwable t (log/error t "Operation" operation-id "could not run"))))))
