(ns galvotor.pe-patching-service.utils-test
  (:require [clojure.test :refer [deftest is testing]]
            [clojure.data.json :as json]
            [clojure.tools.logging :as log]
            [galvotor.stubs.server :as server]
            [galvotor.pe-patching-service.utils :as utils])
  (:import (java.io ByteArrayInputStream)
           (org.apache.hc.client5.http.impl.classic HttpClients)))

(defn- stream [^String s] (ByteArrayInputStream. (.getBytes s "UTF-8")))

(deftest safe-parse-input-stream-test
  (testing "keys through key-fn, arrays through array-coerce-fn with their field name"
    (let [fields (atom [])]
      (is (= {:a #{1 2} :b {:c #{3}}}
             (utils/safe-parse-input-stream (stream "{\"a\":[1,2],\"b\":{\"c\":[3]}}") keyword
                                            (fn [f] (swap! fields conj f) #{}))))
      (is (= #{:a :c} (set @fields)))))
  (testing "unparseable JSON gives nil and logs"
    (let [logged (atom [])]
      (with-redefs [log/log* (fn [_ level _ msg] (swap! logged conj level))]
        (is (nil? (utils/safe-parse-input-stream (stream "{\"a\": ")))))
      (is (= [:warn] @logged)))))

(deftest safe-parsers-test
  (is (= 42 (utils/safe-parse-int "42")))
  (is (nil? (utils/safe-parse-int "4x2")))
  (is (= [true false nil] (map utils/safe-parse-boolean ["TRUE" "false" "yes"])))
  (is (= #uuid "7f930a56-1ed5-4c2e-8e29-abd101464c18"
         (utils/safe-str->uuid "7f930a56-1ed5-4c2e-8e29-abd101464c18")))
  (is (nil? (utils/safe-str->uuid "not-a-uuid"))))

(deftest valid-status?-test
  (is (= [false true true false] (map utils/valid-status? [199 200 299 300]))))

(deftest node-list->rule-test
  (is (= ["or" ["=" "name" "a.example"] ["=" "name" "b.example"]]
         (utils/node-list->rule ["a.example" "b.example"]))))

(deftest conversions-test
  (is (= (java.time.Instant/parse "2024-03-01T09:30:00Z")
         (utils/date-str->Instant "2024-03-01T10:30:00+01:00")))
  (is (= 3 (utils/count-json-array "[1,{\"a\":[2,3]},\"x\"]")))
  (is (= "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad" (utils/sha256-hash "abc")))
  (is (= "[\"a\",{\"b\":1}]" (utils/format-value-for-activity ["a" {:b 1}])))
  (is (= {:a [1 [2 {:b [3]}]] :c [[4]]}
         (utils/list->vec {:a '(1 (2 {:b (3)})) :c [(list 4)]}))))

(deftest json-response-streamed-test
  (let [r (utils/json-response-streamed 200 (fn [w] (.write w "{\"ok\":true}")))]
    (is (= 200 (:status r)))
    (is (= utils/json-content-type-header (get-in r [:headers "Content-Type"])))
    (is (= "{\"ok\":true}" (slurp (:body r))))))

(deftest json-request-test
  (let [server (server/start-server 0 (fn [{:keys [uri headers body]}]
                                        (if (= uri "/echo")
                                          {:status 201 :body (json/write-str {:got (json/read-str (slurp body))
                                                                              :h (get headers "x-h")})}
                                          {:status 409 :body "{\"kind\":\"busy\"}"})))
        base (str "http://localhost:" (server/server-port server))
        call (fn [url & args]
               (try (apply utils/json-request (HttpClients/createDefault) :post url {"a" [1]} ::peer-error args)
                    (catch clojure.lang.ExceptionInfo e (ex-data e))))]
    (try
      (testing "sends the body as JSON with the headers, parses the answer with keyword keys"
        (is (= {:got {:a [1]} :h "v"} (call (str base "/echo") {"X-H" "v"}))))
      (testing "a status valid-status? refuses throws error-kind with status and parsed body"
        (is (= {:kind ::peer-error :status 409 :body {:kind "busy"}} (dissoc (call (str base "/x")) :msg))))
      (testing "a refused connection throws error-kind"
        (is (= [::peer-error nil] ((juxt :kind :status) (call "http://localhost:1/x")))))
      (finally (server/stop-server server)))))

(deftest log-and-throw+-test
  (let [logged (atom [])
        m {:kind :galvotor.pe-patching/not-found :msg "no such thing"}]
    (with-redefs [log/log* (fn [_ level _ msg] (swap! logged conj [level msg]))]
      (is (= m (try (utils/log-and-throw+ :warn m) (catch clojure.lang.ExceptionInfo e (ex-data e)))))
      (is (thrown? clojure.lang.ExceptionInfo (utils/log-and-throw+ m))))
    (is (= [[:warn "no such thing"] [:error "no such thing"]] @logged))))
