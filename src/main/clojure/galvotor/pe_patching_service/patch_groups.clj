(ns galvotor.pe-patching-service.patch-groups
  "Patch group rows, and the JDBC glue every storage namespace shares: jsonb read
  as Clojure data (keyword keys), text[] read as a vector, values written by column."
  (:require [clojure.data.json :as json]
            [clojure.java.jdbc :as jdbc])
  (:import (java.sql Array Timestamp)
           (java.util UUID)
           (org.postgresql.util PGobject)))

(extend-protocol jdbc/IResultSetReadColumn
  PGobject
  (result-set-read-column [o _ _]
    (if (#{"json" "jsonb"} (.getType o)) (json/read-str (.getValue o) :key-fn keyword) o))
  Array
  (result-set-read-column [a _ _] (vec (.getArray a))))

(defn ->jsonb [x] (doto (PGobject.) (.setType "jsonb") (.setValue (json/write-str x))))

(defn ->uuid [x] (if (string? x) (UUID/fromString x) x))

(defn ->db
  "Converts a row map's values for JDBC: text[] and jsonb columns, uuid strings, instants."
  [m]
  (into {} (for [[k v] m]
             [k (cond (nil? v) v
                      (= k :node_list) (into-array String v)
                      (#{:rule :options :payload} k) (->jsonb v)
                      (#{:id :patch_group_id :operation_id} k) (->uuid v)
                      (and (inst? v) (not (instance? Timestamp v))) (Timestamp. (inst-ms v))
                      :else v)])))

(defn get-row [db table id]
  (first (jdbc/query db [(str "SELECT * FROM " table " WHERE id = ?") (->uuid id)])))

(defn insert-row!
  "Inserts m (an :id is generated unless given) into table; returns the row."
  [db table m]
  (first (jdbc/insert! db table (->db (merge {:id (UUID/randomUUID)} m)))))

(defn update-row!
  "Sets changes (and updated_at) on table's row id; returns the row, nil if none."
  [db table id changes]
  (let [cs (->db changes)]
    (first (jdbc/query db (into [(str "UPDATE " table " SET "
                                      (apply str (map #(str (name %) " = ?, ") (keys cs)))
                                      "updated_at = now() WHERE id = ? RETURNING *")]
                                (concat (vals cs) [(->uuid id)]))))))

(defn delete-row! [db table id]
  (first (jdbc/execute! db [(str "DELETE FROM " table " WHERE id = ?") (->uuid id)])))

(defn get-patch-group [db id] (get-row db "patch_groups" id))

(defn get-patch-group-by-name [db name]
  (first (jdbc/query db ["SELECT * FROM patch_groups WHERE name = ?" name])))

(defn list-patch-groups [db] (jdbc/query db ["SELECT * FROM patch_groups ORDER BY name"]))

(defn insert-patch-group! [db m] (insert-row! db "patch_groups" m))

(defn update-patch-group! [db id changes] (update-row! db "patch_groups" id changes))

(defn delete-patch-group! [db id] (delete-row! db "patch_groups" id))

(defn get-active-operations-for-patch-group
  "The group's operations that are queued or running."
  [db id]
  (jdbc/query db ["SELECT * FROM operations WHERE patch_group_id = ? AND state IN ('queued', 'running')"
                  (->uuid id)]))

(defn claim-patch-group!
  "Inside the caller's transaction tx: locks the group's row, then rechecks that no
  operation is queued or running against it. True when the claim holds."
  [tx id]
  (boolean (and (seq (jdbc/query tx ["SELECT id FROM patch_groups WHERE id = ? FOR UPDATE" (->uuid id)]))
                (empty? (get-active-operations-for-patch-group tx id)))))

(def claimable-wait-ms
  "How long await-patch-group-claimable! waits in all."
  10000)

(defn await-patch-group-claimable!
  "Outside any transaction: waits, backing off up to claimable-wait-ms in all, until
  the group has no queued or running operation. True when it cleared."
  [db id]
  (let [deadline (+ (System/currentTimeMillis) claimable-wait-ms)]
    (loop [delay 50]
      (cond (empty? (get-active-operations-for-patch-group db id)) true
            (>= (System/currentTimeMillis) deadline) false
            :else (do (Thread/sleep (long (min delay (max 1 (- deadline (System/currentTimeMillis))))))
                      (recur (min 1000 (* 2 delay))))))))
