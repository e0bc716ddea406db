(ns galvotor.pe-patching-service.test-support
  "Shared by the tests: the test database (the one service/default-db-spec names), schema applied."
  (:require [clojure.java.io :as io]
            [clojure.java.jdbc :as jdbc]))

(def db {:subprotocol "postgresql" :subname "pe_patching_service_test"
         :user "pe_patching_service_test" :password "pe_patching_service_test"})

(defn with-schema
  "clojure.test :once fixture: applies schema.sql to the test database."
  [f]
  (jdbc/execute! db [(slurp (io/resource "galvotor/pe_patching_service/schema.sql"))])
  (f))
