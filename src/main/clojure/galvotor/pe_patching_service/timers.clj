(ns galvotor.pe-patching-service.timers
  "The database work of the service's background timers."
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.set :as set]
            [clojure.tools.logging :as log]
            [galvotor.pe-patching-service.operations :as op]
            [galvotor.pe-patching-service.patch-groups :as pg]
            [galvotor.pe-patching-service.routes :as routes]
            [galvotor.pe-patching-service.utils :as utils]))

(defn purge-done-jobs!
  "Deletes done jobs not updated for age-days; returns how many."
  [db age-days]
  (first (jdbc/execute! db ["DELETE FROM jobs WHERE done AND updated_at < now() - ? * interval '1 day'" age-days])))

(defn- classifier-group
  "The patch group's classifier group, nil when the classifier has none."
  [{:keys [authenticated-http-client classifier-url]} group]
  (try (utils/json-request authenticated-http-client :get (str classifier-url "/v1/groups/" (:node_group_id group))
                           nil :galvotor.pe-patching/classifier-error)
       (catch clojure.lang.ExceptionInfo e
         (when-not (= 404 (:status (ex-data e))) (throw e)))))

(defn enforce-node-groups!
  "Dispatches a create-node-group operation for each ready patch group, claimed as the
  handlers claim it, whose classifier group is missing or differs in name or rule.
  Returns their ids."
  [{:keys [db] :as options}]
  (doall
   (for [g (pg/list-patch-groups db)
         :when (= "ready" (:state g))
         :let [cg (classifier-group options g)]
         :when (not= [(:name g) (utils/node-list->rule (:node_list g))] [(:name cg) (:rule cg)])
         :let [id (jdbc/with-db-transaction [tx db]
                    (#'routes/claim-and-queue-create-node-group-operation!
                     tx (:id g) (:login utils/patching-service-user) nil))]
         :when id]
     (do (log/infof "Node group of patch group %s is %s; recreating it" (:name g) (if cg "changed" "missing"))
         (op/dispatch-operation options id)
         (:id g)))))

(defn- puppetdb-nodes [{:keys [authenticated-http-client puppetdb-url]} certnames]
  (when (seq certnames)
    (utils/query-puppetdb authenticated-http-client puppetdb-url ["in" "certname" ["array" (vec certnames)]])))

(defn refresh-package-updates!
  "Refreshes from PuppetDB's patching facts the node_patch_info rows older than age-minutes
  and adds rows for listed nodes that have none. Returns how many rows it wrote."
  [db options age-minutes]
  (let [certs (map :certname (jdbc/query db [(str "SELECT certname FROM node_patch_info"
                                                  " WHERE updated_at < now() - ? * interval '1 minute'"
                                                  " UNION (SELECT unnest(node_list) FROM patch_groups"
                                                  " EXCEPT SELECT certname FROM node_patch_info)")
                                             age-minutes]))]
    (count
     (for [{:keys [certname facts]} (puppetdb-nodes options certs)
           :let [{:keys [package_updates security_updates reboot_required]} (:patching facts)]]
       (jdbc/execute! db [(str "INSERT INTO node_patch_info AS n (certname, package_updates, security_updates,"
                               " reboot_required) VALUES (?, ?, ?, ?) ON CONFLICT (certname) DO UPDATE SET"
                               " package_updates = EXCLUDED.package_updates, security_updates ="
                               " EXCLUDED.security_updates, reboot_required = EXCLUDED.reboot_required,"
                               " updated_at = now()")
                          certname (or package_updates 0) (or security_updates 0) (boolean reboot_required)])))))

(defn remove-deleted-nodes!
  "Drops the nodes PuppetDB no longer has from node_patch_info and from patch groups'
  node lists. Returns their certnames."
  [{:keys [db] :as options}]
  (let [certs (set (map :certname (jdbc/query db [(str "SELECT certname FROM node_patch_info"
                                                       " UNION SELECT unnest(node_list) FROM patch_groups")])))
        gone (set/difference certs (set (map :certname (puppetdb-nodes options certs))))]
    (doseq [c gone]
      (log/infof "Node %s is gone from PuppetDB; removing it" c)
      (jdbc/execute! db ["DELETE FROM node_patch_info WHERE certname = ?" c])
      (jdbc/execute! db [(str "UPDATE patch_groups SET node_list = array_remove(node_list, ?::text),"
                              " updated_at = now() WHERE ?::text = ANY(node_list)") c c]))
    gone))

(defn clean-pending-events!
  "Deletes the pending events older than age-ms whose operation is gone, then applies the
  rest; returns how many it applied."
  [db event-processor age-ms]
  (jdbc/execute! db [(str "DELETE FROM events e WHERE state = 'pending'"
                          " AND created_at < now() - ? * interval '1 millisecond'"
                          " AND NOT EXISTS (SELECT 1 FROM operations o WHERE o.id = e.operation_id)")
                     age-ms])
  (event-processor))

(defn purge-processed-events!
  "Deletes processed events older than age-days; returns how many."
  [db age-days]
  (first (jdbc/execute! db [(str "DELETE FROM events WHERE state = 'processed'"
                                 " AND created_at < now() - ? * interval '1 day'") age-days])))
