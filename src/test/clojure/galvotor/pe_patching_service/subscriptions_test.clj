(ns galvotor.pe-patching-service.subscriptions-test
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is testing use-fixtures]]
            [galvotor.pe-patching-service.subscriptions :as subs]
            [galvotor.pe-patching-service.test-support :refer [db with-schema]])
  (:import (java.util UUID)
           (javax.crypto Cipher)
           (javax.crypto.spec GCMParameterSpec SecretKeySpec)))

(use-fixtures :once with-schema)

(def k {:id (UUID/randomUUID) :key (byte-array (range 32))})

(defn- stored
  "The stored key id and credentials (decrypted with k, the IV first) of subscription id."
  [id]
  (let [{^bytes c :credentials kid :key_id} (first (jdbc/query db ["SELECT * FROM subscriptions WHERE id = ?" id]))]
    [kid (when c (-> (doto (Cipher/getInstance "AES/GCM/NoPadding")
                       (.init Cipher/DECRYPT_MODE (SecretKeySpec. (:key k) "AES") (GCMParameterSpec. 128 c 0 12)))
                     (.doFinal c 12 (- (alength c) 12))
                     (String. "UTF-8")))]))

(deftest subscriptions-storage-test
  (let [svc (str "svc-" (UUID/randomUUID))
        a (subs/create-subscription! db k {:service_name svc :credentials {:token "s3cret-token"}})
        b (subs/create-subscription! db k {:service_name svc :enabled false})
        ids (fn [& opts] (set (map :id (apply subs/list-subscriptions db opts))))]
    (testing "rows carry no credentials"
      (is (= {:service_name svc :enabled true :key_id (:id k)} (select-keys a [:service_name :enabled :key_id])))
      (is (not (contains? a :credentials))))
    (testing "the stored row holds the credentials AES-GCM encrypted and the key id"
      (is (= [(:id k) "{\"token\":\"s3cret-token\"}"] (stored (:id a))))
      (is (= [nil nil] (stored (:id b)))))
    (testing "list by service-name and by enabled"
      (is (= #{(:id a) (:id b)} (ids :service-name svc)))
      (is (= #{(:id b)} (ids :service-name svc :enabled false))))
    (testing "update"
      (is (= true (:enabled (subs/update-subscription! db k (:id b) {:enabled true :credentials {:p "x"}}))))
      (is (= [(:id k) "{\"p\":\"x\"}"] (stored (:id b))))
      (is (nil? (subs/update-subscription! db k (UUID/randomUUID) {:enabled false}))))
    (testing "delete"
      (is (subs/delete-subscription! db (:id a)))
      (is (nil? (subs/get-subscription db (:id a))))
      (is (false? (subs/delete-subscription! db (:id a))))
      (is (subs/delete-subscription! db (:id b))))))
