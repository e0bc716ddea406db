(ns galvotor.trapperkeeper.main
  "Stands in for the host framework's launcher: reads the HOCON config, serves the peer
  stand-ins and the handlers added with add-ring-handler on one HTTP server (with :subject
  from the X-Authentication token in rbac.tokens), and runs the service's lifecycle."
  (:require [clojure.string :as str]
            [clojure.tools.logging :as log]
            [galvotor.stubs.peers :as peers]
            [galvotor.stubs.server :as server]
            [galvotor.trapperkeeper.services :as tk]
            [galvotor.trapperkeeper.services.clustered-scheduler :as cs])
  (:import (com.typesafe.config ConfigFactory)
           (galvotor.trapperkeeper.services Lifecycle)
           (java.io File)
           (java.util List Map)))

(defn- ->clj [x]
  (cond (instance? Map x) (into {} (for [[k v] x] [(keyword k) (->clj v)]))
        (instance? List x) (mapv ->clj x)
        :else x))

(defn read-config [file]
  (->clj (.unwrapped (.root (.resolve (ConfigFactory/parseFile (File. ^String file)))))))

(def activity "Reported activity, as [user event] pairs." (atom []))

(defn- deps
  "The services the host hands the service in its first context."
  [config handlers scheduler]
  {:add-ring-handler (fn [handler path] (swap! handlers conj [path handler]))
   :is-permitted? (fn [subject perm]
                    (boolean (some (fn [[_ e]] (and (= (:id e) (:id subject)) (some #{perm} (:permissions e))))
                                   (get-in config [:rbac :tokens]))))
   :report-activity! (fn [user event] (log/info "Activity by" (:login user) event) (swap! activity conj [user event]))
   :get-entitlements (fn [] #{})
   :clustered-scheduler scheduler})

(defn stop!
  "Calls stop on the service with its latest context, then stops the scheduler and the server."
  [{:keys [server scheduler ^Lifecycle service]}]
  (try (tk/set-service-context! service (.stop service (tk/service-context service)))
       (finally (cs/shutdown! scheduler)
                (server/stop-server server))))

(defn start!
  "Starts the server, then init and start on service; returns the running system."
  [config ^Lifecycle service]
  (let [handlers (atom [])
        peer-handler (peers/peers-handler)
        scheduler (cs/create-clustered-scheduler)
        srv (server/start-server
             (get-in config [:webserver :port] 8145)
             (fn [req]
               (let [req (if-let [e (get-in config [:rbac :tokens (keyword (get-in req [:headers "x-authentication"]))])]
                           (assoc req :subject (select-keys e [:login :id]))
                           req)]
                 (or (peer-handler req)
                     (some (fn [[path h]] (when (str/starts-with? (:uri req) path) (h req))) @handlers)))))
        system {:server srv :scheduler scheduler :service service}]
    (try (let [ctx (tk/set-service-context! service {:config config :deps (deps config handlers scheduler)})
               ctx (tk/set-service-context! service (.init service ctx))]
           (tk/set-service-context! service (.start service ctx)))
         system
         (catch Throwable t
           (stop! system)
           (throw t)))))

(defn -main [& args]
  (let [{file "--config"} (apply hash-map args)
        _ (when-not file (throw (IllegalArgumentException. "usage: --config FILE")))
        system (start! (read-config file)
                       (deref (requiring-resolve 'galvotor.pe-patching-service.service/pe-patching-service)))]
    (.addShutdownHook (Runtime/getRuntime) (Thread. #(stop! system)))
    (log/info "Started on port" (server/server-port (:server system)))))
