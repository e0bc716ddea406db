(ns galvotor.pe-patching-service.windows
  "Maintenance and blackout windows: storage, their attachment to patch groups,
  validation, coverage, and the Ring handlers the window routes mount."
  (:require [clojure.data.json :as json]
            [clojure.java.jdbc :as jdbc]
            [clojure.string :as str]
            [schema.core :as s]
            [galvotor.pe-patching-service.patch-groups :as pg]
            [galvotor.pe-patching-service.utils :as utils])
  (:import (java.time Duration Instant ZoneId ZonedDateTime)))

(def recurrences #{"none" "daily" "weekly"})

(def WindowRequest
  {:name s/Str
   (s/optional-key :description) (s/maybe s/Str)
   :start_time s/Str
   :end_time s/Str
   (s/optional-key :recurrence) s/Str
   (s/optional-key :timezone) s/Str})

(def WindowUpdateRequest (into {} (for [[k v] WindowRequest] [(s/optional-key (s/explicit-schema-key k)) v])))

;; storage

(defn get-window [db id] (pg/get-row db "windows" id))

(defn list-windows [db window-type]
  (jdbc/query db ["SELECT * FROM windows WHERE window_type = ? ORDER BY name" window-type]))

(defn get-windows-for-patch-group [db pg-id window-type]
  (jdbc/query db [(str "SELECT w.* FROM windows w JOIN patch_group_windows p ON p.window_id = w.id"
                       " WHERE p.patch_group_id = ? AND w.window_type = ? ORDER BY w.name")
                  (pg/->uuid pg-id) window-type]))

(defn set-patch-group-windows!
  "Replaces the group's windows of window-type with the ids."
  [db pg-id window-type ids]
  (jdbc/execute! db [(str "DELETE FROM patch_group_windows WHERE patch_group_id = ? AND window_id IN"
                          " (SELECT id FROM windows WHERE window_type = ?)") (pg/->uuid pg-id) window-type])
  (doseq [id (distinct ids)]
    (jdbc/insert! db :patch_group_windows {:patch_group_id (pg/->uuid pg-id) :window_id id})))

(defn with-windows
  "The patch group row with the ids of its maintenance and blackout windows."
  [db patch-group]
  (let [ids #(mapv :id (get-windows-for-patch-group db (:id patch-group) %))]
    (assoc patch-group :maintenance_windows (ids "maintenance") :blackout_windows (ids "blackout"))))

(defn- fail! [kind msg] (utils/log-and-throw+ {:kind (keyword "galvotor.pe-patching" kind) :msg msg}))

(defn check-window-ids!
  "The window id strings as UUIDs; throws invalid-window when one names no window of window-type."
  [db window-type ids]
  (vec (for [s ids
             :let [id (utils/safe-str->uuid s)]]
         (if (and id (= window-type (:window_type (get-window db id))))
           id
           (fail! "invalid-window" (str "No " window-type " window with id " s))))))

;; validation and coverage

(defn- parse-instant [s]
  (try (Instant/parse s)
       (catch Exception _ (fail! "invalid-window" (str "Invalid time: " s)))))

(defn- validate!
  "The row values of window m (a request body over the stored window old), or throws."
  [db window-type m old]
  (let [{:keys [name start_time end_time recurrence timezone] :as m} (merge old m)
        start (if (string? start_time) (parse-instant start_time) (.toInstant start_time))
        end (if (string? end_time) (parse-instant end_time) (.toInstant end_time))
        taken (first (jdbc/query db ["SELECT id FROM windows WHERE window_type = ? AND name = ?"
                                     window-type (str name)]))
        period {"daily" (Duration/ofDays 1) "weekly" (Duration/ofDays 7)}]
    (cond (str/blank? name) (fail! "invalid-window-name" "Window name must not be blank")
          (and taken (not= (:id taken) (:id old))) (fail! "invalid-window-name" (str "Window name " name " is taken"))
          (not (.isBefore start end)) (fail! "invalid-window" "Window end_time must be after start_time")
          (not (recurrences recurrence)) (fail! "invalid-window" (str "Invalid recurrence: " recurrence))
          (and (period recurrence) (pos? (compare (Duration/between start end) (period recurrence))))
          (fail! "invalid-window" (str "Window is longer than its " recurrence " recurrence"))
          (not (try (ZoneId/of timezone) (catch Exception _ nil)))
          (fail! "invalid-window" (str "Invalid timezone: " timezone)))
    (assoc (select-keys m [:name :description :recurrence :timezone]) :start_time start :end_time end)))

(defn covers?
  "True when instant falls in the window's [start, end), or in a daily or weekly
  recurrence of it (in the window's timezone) starting at or after start."
  [window instant]
  (let [t (if (instance? Instant instant) instant (.toInstant instant))
        start (.toInstant (:start_time window))
        length (Duration/between start (.toInstant (:end_time window)))
        zs (ZonedDateTime/ofInstant start (ZoneId/of (:timezone window "UTC")))
        zt (.withZoneSameInstant (ZonedDateTime/ofInstant t (ZoneId/of "UTC")) (.getZone zs))
        in? (fn [^ZonedDateTime s] (let [s (.toInstant s)]
                                     (and (not (.isBefore s start)) (not (.isBefore t s))
                                          (.isBefore t (.plus s length)))))
        same-day (.with zs (.toLocalDate zt))]
    (case (:recurrence window)
      "daily" (boolean (some in? [same-day (.minusDays same-day 1)]))
      "weekly" (let [back (mod (- (.getValue (.getDayOfWeek zt)) (.getValue (.getDayOfWeek zs))) 7)
                     s (.minusDays same-day back)]
                 (boolean (some in? [s (.minusWeeks s 1)])))
      (in? zs))))

;; handlers

(defn- respond [status body]
  {:status status :headers {"Content-Type" utils/json-content-type-header} :body (json/write-str body)})

(defn- window->response [w]
  (select-keys w [:id :name :description :window_type :start_time :end_time :recurrence :timezone
                  :created_at :updated_at]))

(defn- find-window! [db window-type id]
  (let [w (some->> (utils/safe-str->uuid id) (get-window db))]
    (if (= window-type (:window_type w))
      w
      (fail! "not-found" (str "No " window-type " window with id " id)))))

(defn- body [request schema]
  (s/validate schema (some-> (:body request) (utils/safe-parse-input-stream keyword))))

(defn- report! [report-activity! request window action]
  (when report-activity!
    (report-activity! (:subject request)
                      {:type (str (:window_type window) "-window") :id (str (:id window))
                       :name (:name window) :action action})))

(defn handle-list-windows [{:keys [db]} _request window-type]
  (respond 200 (mapv window->response (list-windows db window-type))))

(defn handle-get-window [{:keys [db]} _request window-type id]
  (respond 200 (window->response (find-window! db window-type id))))

(defn handle-create-window [{:keys [db report-activity!]} request window-type]
  (let [m (validate! db window-type (body request WindowRequest) {:recurrence "none" :timezone "UTC"})
        w (pg/insert-row! db :windows (assoc m :window_type window-type))]
    (report! report-activity! request w "create")
    (respond 200 (window->response w))))

(defn handle-update-window [{:keys [db report-activity!]} request window-type id]
  (let [old (find-window! db window-type id)
        w (pg/update-row! db "windows" (:id old) (validate! db window-type (body request WindowUpdateRequest) old))]
    (report! report-activity! request w "update")
    (respond 200 (window->response w))))

(defn handle-delete-window [{:keys [db report-activity!]} request window-type id]
  (let [w (find-window! db window-type id)]
    (pg/delete-row! db "windows" (:id w))
    (report! report-activity! request w "delete")
    (respond 200 {:id (:id w)})))
