(ns galvotor.pe-patching-service.subscriptions-test
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is testing use-fixtures]]
            [galvotor.pe-patching-service.subscriptions :as subs]
            [galvotor.pe-patching-service.test-support :refer [db with-schema]])
  (:import (java.util UUID)))

(use-fixtures :once with-schema)

(def k {:id (UUID/randomUUID) :key (byte-array (range 32))})

(deftest subscriptions-storage-test
  (let [svc (str "svc-" (UUID/randomUUID))
        a (subs/create-subscription! db k {:service_name svc :credentials {:token "s3cret-token"}})
        b (subs/create-subscription! db k {:service_name svc :enabled false})
        ids (fn [& opts] (set (map :id (apply subs/list-subscriptions db opts))))]
    (testing "rows carry no credentials"
      (is (= {:service_name svc :enabled true :key_id (:id k)} (select-keys a [:service_name :enabled :key_id])))
      (is (not (contains? a :credentials))))
    (testing "the stored row holds ciphertext and the key id, never the clear credentials"
      (let [row (first (jdbc/query db ["SELECT credentials, key_id FROM subscriptions WHERE id = ?" (:id a)]))]
        (is (= (:id k) (:key_id row)))
        (is (not (.contains (String. ^bytes (:credentials row) "ISO-8859-1") "s3cret-token")))
        (is (= {:token "s3cret-token"} (subs/decrypt-credentials db k (:id a))))
        (is (nil? (subs/decrypt-credentials db k (:id b))))
        (is (thrown? clojure.lang.ExceptionInfo (subs/decrypt-credentials db (assoc k :id (UUID/randomUUID)) (:id a))))))
    (testing "list by service-name and by enabled"
      (is (= #{(:id a) (:id b)} (ids :service-name svc)))
      (is (= #{(:id b)} (ids :service-name svc :enabled false)))
      (is (contains? (ids {:enabled true}) (:id a))))
    (testing "update"
      (is (= true (:enabled (subs/update-subscription! db k (:id b) {:enabled true :credentials {:p "x"}}))))
      (is (= {:p "x"} (subs/decrypt-credentials db k (:id b))))
      (is (nil? (subs/update-subscription! db k (UUID/randomUUID) {:enabled false}))))
    (testing "delete"
      (is (subs/delete-subscription! db (:id a)))
      (is (nil? (subs/get-subscription db (:id a))))
      (is (false? (subs/delete-subscription! db (:id a))))
      (is (subs/delete-subscription! db (:id b))))))
