(ns galvotor.pe-patching-service.operations-storage
  "Operation rows: their state, steps and age."
  (:require [clojure.java.jdbc :as jdbc]
            [galvotor.pe-patching-service.patch-groups :as pg]))

(defn get-operation [db id] (pg/get-row db "operations" id))

(defn list-operations
  "Operations, newest first; only patch-group-id's when given."
  [db & {:keys [patch-group-id]}]
  (jdbc/query db (if patch-group-id
                   ["SELECT * FROM operations WHERE patch_group_id = ? ORDER BY created_at DESC"
                    (pg/->uuid patch-group-id)]
                   ["SELECT * FROM operations ORDER BY created_at DESC"])))

(defn create-operation!
  "Inserts a new operation in state \"ready\"; returns the row."
  [db {:keys [patch_group_id type from_stage user_id]}]
  (pg/insert-row! db "operations" {:patch_group_id patch_group_id :type type :from_stage from_stage
                                   :user_id user_id :state "ready"}))

(defn set-operation-state!
  "Sets the operation's state and error (nil unless given); returns the row."
  [db id state & [error]]
  (pg/update-row! db "operations" id {:state state :error error}))

(defn append-step!
  "Appends step, with the time, to the operation's steps; returns the new last_step_index."
  [db id step]
  (:last_step_index
   (first (jdbc/query db [(str "UPDATE operations SET steps = steps || jsonb_build_array(?::jsonb),"
                               " last_step_index = last_step_index + 1, updated_at = now()"
                               " WHERE id = ? RETURNING last_step_index")
                          (pg/->jsonb (assoc step :time (str (java.time.Instant/now)))) (pg/->uuid id)]))))

(defn purge-operations!
  "Deletes finished and failed operations not updated for age-days; returns how many."
  [db age-days]
  (first (jdbc/execute! db [(str "DELETE FROM operations WHERE state IN ('finished', 'failed')"
                                 " AND updated_at < now() - ? * interval '1 day'")
                            age-days])))
