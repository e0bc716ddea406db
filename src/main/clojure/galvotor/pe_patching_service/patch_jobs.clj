(ns galvotor.pe-patching-service.patch-jobs
  "Patch job rows and the patch-job defaults."
  (:require [clojure.java.jdbc :as jdbc]
            [galvotor.pe-patching-service.patch-groups :as pg]))

(defn get-patch-job-by-id [db id] (pg/get-row db "jobs" id))

(defn list-patch-jobs [db] (jdbc/query db ["SELECT * FROM jobs ORDER BY created_at"]))

(defn get-patch-jobs-for-patch-group [db pg-id]
  (jdbc/query db ["SELECT * FROM jobs WHERE patch_group_id = ? ORDER BY created_at" (pg/->uuid pg-id)]))

(defn insert-patch-job! [db m] (pg/insert-row! db "jobs" m))

(defn update-patch-job! [db id changes] (pg/update-row! db "jobs" id changes))

(defn delete-patch-job! [db id] (pg/delete-row! db "jobs" id))

(defn set-job-operation-id! [db job-id op-id] (update-patch-job! db job-id {:operation_id op-id}))

(defn mark-job-done! [db job-id] (update-patch-job! db job-id {:done true}))

(defn get-active-patch-jobs [db] (jdbc/query db ["SELECT * FROM jobs WHERE NOT done ORDER BY created_at"]))

(defn get-patch-job-by-operation-id [db op-id]
  (first (jdbc/query db ["SELECT * FROM jobs WHERE operation_id = ?" (pg/->uuid op-id)])))

(defn get-patch-job-defaults [db]
  (or (:defaults (first (jdbc/query db ["SELECT defaults FROM patch_job_defaults WHERE id = 1"]))) {}))

(defn set-patch-job-defaults!
  "Stores m as the defaults; returns them."
  [db m]
  (jdbc/execute! db [(str "INSERT INTO patch_job_defaults (id, defaults) VALUES (1, ?) ON CONFLICT (id)"
                          " DO UPDATE SET defaults = EXCLUDED.defaults, updated_at = now()")
                     (pg/->jsonb m)])
  (get-patch-job-defaults db))
