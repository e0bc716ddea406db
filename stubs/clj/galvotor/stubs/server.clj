(ns galvotor.stubs.server
  "Stands in for the host's web server: a JDK HttpServer whose exchanges are turned
  into Ring requests for one handler, and whose Ring responses are written back."
  (:require [clojure.string :as str]
            [clojure.tools.logging :as log])
  (:import (com.sun.net.httpserver HttpExchange HttpHandler HttpServer)
           (java.io InputStream)
           (java.net InetSocketAddress)
           (java.util.concurrent ExecutorService Executors)))

(defn- ->request [^HttpExchange ex]
  (let [uri (.getRequestURI ex)]
    {:request-method (keyword (str/lower-case (.getRequestMethod ex)))
     :uri (.getRawPath uri)
     :query-string (.getRawQuery uri)
     :headers (into {} (for [[k vs] (.getRequestHeaders ex)] [(str/lower-case k) (str/join "," vs)]))
     :body (.getRequestBody ex)}))

(defn- respond! [^HttpExchange ex {:keys [status headers body]}]
  (let [^bytes bs (cond (string? body) (.getBytes ^String body "UTF-8")
                        (instance? InputStream body) (with-open [^InputStream in body] (.readAllBytes in)))
        n (if bs (alength bs) 0)]
    (doseq [[k v] headers] (.add (.getResponseHeaders ex) (name k) (str v)))
    (.sendResponseHeaders ex (int (or status 200)) (if (pos? n) n -1))
    (when (pos? n) (with-open [out (.getResponseBody ex)] (.write out bs)))))

(defn start-server
  "Serves handler on port (0: a free one) and returns the started server. A nil
  response is a 404; a thrown exception a 500."
  [port handler]
  (doto (HttpServer/create (InetSocketAddress. (int port)) 0)
    (.createContext "/" (reify HttpHandler
                          (handle [_ ex]
                            (try (respond! ex (or (try (handler (->request ex))
                                                       (catch Throwable t
                                                         (log/error t "Request failed")
                                                         {:status 500 :body (str t)}))
                                                  {:status 404 :body "Not found"}))
                                 (catch Throwable t (log/warn t "Could not write the response"))
                                 (finally (.close ex))))))
    (.setExecutor (Executors/newCachedThreadPool))
    (.start)))

(defn server-port [^HttpServer server] (.getPort (.getAddress server)))

(defn stop-server [^HttpServer server]
  (.stop server 0)
  (.shutdown ^ExecutorService (.getExecutor server)))
