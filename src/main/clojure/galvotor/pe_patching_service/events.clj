(ns galvotor.pe-patching-service.events
  "The event processor: the one writer of node events' results, on their
  operation and on node_patch_info."
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.string :as str]
            [clojure.tools.logging :as log]
            [galvotor.pe-patching-service.operations-storage :as opsu]))

(defn- apply-event! [tx {:keys [id operation_id certname kind payload]}]
  (let [ok (= kind "node_finished")]
    (opsu/append-step! tx operation_id {:stage "patch-node" :certname certname
                                        :state (if ok "finished" "failed") :payload payload})
    (when ok
      (jdbc/execute! tx [(str "INSERT INTO node_patch_info (certname, reboot_required, last_patched)"
                              " VALUES (?, ?, now()) ON CONFLICT (certname) DO UPDATE SET package_updates = 0,"
                              " security_updates = 0, reboot_required = EXCLUDED.reboot_required,"
                              " last_patched = now(), updated_at = now()")
                         certname (boolean (:reboot_required payload))]))
    (jdbc/execute! tx ["UPDATE events SET state = 'processed' WHERE id = ?" id])))

(defn- complete-operations!
  "Ends each running patch operation that is past its last stage once every node
  it resolved has a processed event: finished when all succeeded, failed otherwise."
  [db]
  (doseq [{:keys [id steps]} (jdbc/query db ["SELECT id, steps FROM operations WHERE type = 'patch' AND state = 'running'"])
          :when (some #(= "revoke-token" (:stage %)) steps)
          :let [nodes (some :nodes steps)
                kinds (into {} (map (juxt :certname :kind))
                            (jdbc/query db ["SELECT certname, kind FROM events WHERE operation_id = ? AND state = 'processed'" id]))]
          :when (every? kinds nodes)
          :let [failed (remove #(= "node_finished" (kinds %)) nodes)]]
    (if (seq failed)
      (opsu/set-operation-state! db id "failed" (str "Patching failed on " (str/join ", " failed)))
      (opsu/set-operation-state! db id "finished"))))

(defn create-event-processor
  "Returns a fn of no arguments that applies every pending event (skipping those
  another processor holds), ends the operations that are complete, and returns
  how many events it applied."
  [db]
  (fn []
    (let [n (jdbc/with-db-transaction [tx db]
              (let [evs (jdbc/query tx ["SELECT * FROM events WHERE state = 'pending' ORDER BY created_at FOR UPDATE SKIP LOCKED"])]
                (run! #(apply-event! tx %) evs)
                (count evs)))]
      (complete-operations! db)
      (when (pos? n) (log/infof "Applied %d node events" n))
      n)))
