(ns galvotor.pe-patching-service.windows-test
  (:require [clojure.test :refer [deftest is testing use-fixtures]]
            [galvotor.pe-patching-service.routes-patch-groups-test :refer [call with-env]]
            [galvotor.pe-patching-service.test-support :refer [with-schema]]
            [galvotor.pe-patching-service.windows :as windows])
  (:import (java.sql Timestamp)
           (java.time Instant)))

(use-fixtures :once with-schema with-env)

(defn- kind [[s b]] [s (some-> (:kind b) (subs 21))])

(deftest window-routes-test
  (doseq [[type other] [["maintenance" "blackout"] ["blackout" "maintenance"]]
          :let [base (str "/v1/" type "-windows")
                body {:name (str "w-" (random-uuid)) :start_time "2030-01-01T22:00:00Z"
                      :end_time "2030-01-02T01:00:00Z" :recurrence "daily" :timezone "Europe/Paris"}
                [s w] (call :post base body)
                taken (:name (second (call :post base (assoc body :name (str "w-" (random-uuid))))))
                url (str base "/" (:id w))]]
    (testing type
      (is (= [200 type "daily"] [s (:window_type w) (:recurrence w)]))
      (is (= w (second (call :get url))))
      (is (some #{w} (second (call :get base))))
      (is (= "2h" (:description (second (call :put url {:description "2h" :end_time "2030-01-02T00:00:00Z"})))))
      (testing "bad names and times refused"
        (is (= [400 "schema-violation"] (kind (call :post base (dissoc body :start_time)))))
        (doseq [[b k] [[{:name " "} "invalid-window-name"] [{:name taken} "invalid-window-name"]
                       [{:end_time "2029-12-31T00:00:00Z"} "invalid-window"] [{:start_time "soon"} "invalid-window"]
                       [{:end_time "2030-01-03T00:00:00Z"} "invalid-window"] [{:recurrence "monthly"} "invalid-window"]
                       [{:timezone "Mars/Base"} "invalid-window"]]]
          (is (= [400 k] (kind (call :put url b))) (str b))))
      (is (= 404 (first (call :get (str "/v1/" other "-windows/" (:id w))))))
      (is (= 200 (first (call :delete url))))
      (is (= 404 (first (call :get url)))))))

(defn- window [start end recurrence tz]
  {:start_time (Timestamp/from (Instant/parse start)) :end_time (Timestamp/from (Instant/parse end))
   :recurrence recurrence :timezone tz})

(defn- covered [w & ts] (map #(windows/covers? w (Instant/parse %)) ts))

(deftest covers-test
  (testing "[start, end) once"
    (is (= [false true false false]
           (covered (window "2030-01-01T10:00:00Z" "2030-01-01T12:00:00Z" "none" "UTC")
                    "2030-01-01T09:59:59Z" "2030-01-01T10:00:00Z" "2030-01-01T12:00:00Z" "2030-01-02T10:00:00Z"))))
  (testing "daily across midnight, from start on"
    (is (= [false true false]
           (covered (window "2030-01-01T23:00:00Z" "2030-01-02T01:00:00Z" "daily" "UTC")
                    "2029-12-31T23:30:00Z" "2030-03-05T00:30:00Z" "2030-03-05T01:00:00Z"))))
  (testing "weekly, in the window's timezone across daylight saving"
    (is (= [true false true false]
           (covered (window "2030-01-01T08:00:00Z" "2030-01-01T09:00:00Z" "weekly" "Europe/Paris")
                    "2030-01-08T08:30:00Z" "2030-01-09T08:30:00Z" "2030-07-02T07:30:00Z" "2030-07-02T08:30:00Z")))))
