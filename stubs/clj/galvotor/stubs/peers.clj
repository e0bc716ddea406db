(ns galvotor.stubs.peers
  "Stands in for the peers the service calls over HTTP, each under its own prefix:
  the classifier (node groups, rule translation), PuppetDB (queries over the nodes
  and facts of stubs/data/puppetdb.json), the RBAC token API and the orchestrator
  (runs the patch task on that data). State is in memory."
  (:require [clojure.data.json :as json]
            [clojure.string :as str]
            [galvotor.stubs.server :as server])
  (:import (java.util UUID)))

(def data-file "stubs/data/puppetdb.json")

(defn- respond [status body]
  {:status status :headers {"Content-Type" "application/json"} :body (some-> body json/write-str)})

(defn- body [req] (let [s (slurp (:body req))] (when-not (str/blank? s) (json/read-str s))))

(defn- bad [msg] (throw (ex-info msg {::status 400})))

;; classifier

(defn- translate
  "A classifier rule as a PuppetDB query: \"name\" becomes \"certname\"."
  [[op & args :as rule]]
  (case op
    "or" (into [op] (map translate args))
    "=" (let [[field v] args]
                (if (= field "name") [op "certname" v] (bad (str "Unknown field " (pr-str field)))))
    (bad (str "Invalid rule " (pr-str rule)))))

(defn- classifier [state {:keys [request-method] :as req} path]
  (let [id (second (re-matches #"/v1/groups/([^/]+)" path))
        group (get-in @state [:groups id])]
    (cond
      (and (= path "/v1/groups") (= request-method :get)) (respond 200 (vec (vals (:groups @state))))
      (and (= path "/v1/rules/translate") (= request-method :post)) (respond 200 {"query" (translate (body req))})
      (nil? id) nil
      (= request-method :put) (let [g (assoc (body req) "id" id)]
                                (when-not (and (g "name") (g "parent")) (bad "A group needs a name and a parent"))
                                (swap! state assoc-in [:groups id] g)
                                (respond (if group 200 201) g))
      (nil? group) (respond 404 {"kind" "not-found" "msg" (str "No group " id)})
      (= request-method :get) (respond 200 group)
      (= request-method :delete) (do (swap! state update :groups dissoc id) (respond 204 nil)))))

;; PuppetDB

(defn- field-value [node field]
  (if (= field "certname") (node "certname") (bad (str "Unknown field " (pr-str field)))))

(defn- matches? [node [op & args :as q]]
  (case op
    "or" (boolean (some #(matches? node %) args))
    "=" (= (field-value node (first args)) (second args))
    "in" (let [[field [kind vs]] args]
           (when-not (= "array" kind) (bad (str "Unsupported in " (pr-str q))))
           (contains? (set vs) (field-value node field)))
    (bad (str "Unsupported query " (pr-str q)))))

(defn- active-nodes [state] (remove #(% "deactivated") (vals (:nodes @state))))

(defn- puppetdb [state {:keys [request-method] :as req} path]
  (when (and (= path "/pdb/query/v4") (= request-method :post))
    (let [q (get (body req) "query")]
      (respond 200 (vec (filter #(matches? % q) (active-nodes state)))))))

;; RBAC tokens

(defn- rbac [state {:keys [request-method] :as req} path]
  (let [token (second (re-matches #"/v1/tokens/([^/]+)" path))]
    (cond
      (and (= path "/v1/tokens") (= request-method :post))
      (let [b (body req) t (str (UUID/randomUUID))]
        (when-not (b "login") (bad "A token needs a login"))
        (swap! state assoc-in [:tokens t] b)
        (respond 200 {"token" t}))
      (and token (= request-method :delete))
      (if (get-in @state [:tokens token])
        (do (swap! state update :tokens dissoc token) (respond 204 nil))
        (respond 404 {"kind" "not-found" "msg" "No such token"})))))

;; orchestrator

(defn- patch-node!
  "Patches certname in the data: its updates are cleared. Returns its event."
  [state certname]
  (let [node (get-in @state [:nodes certname])
        facts (get-in node ["facts" "patching"])]
    (if (or (nil? node) (node "deactivated"))
      {"certname" certname "kind" "node_errored" "payload" {"error" "Unknown or deactivated node"}}
      (do (swap! state update-in [:nodes certname "facts" "patching"] assoc
                 "package_updates" 0 "security_updates" 0)
          {"certname" certname "kind" "node_finished"
           "payload" (assoc facts "package_updates" 0 "security_updates" 0)}))))

(defn- orchestrator [state {:keys [request-method headers] :as req} path]
  (when (and (= path "/v1/command/task") (= request-method :post))
    (let [{:strs [task nodes]} (body req)]
      (cond (not (get-in @state [:tokens (headers "x-authentication")]))
            (respond 401 {"kind" "not-authenticated" "msg" "Unknown or revoked token"})
            (not= task "patch") (bad (str "Unknown task " task))
            :else (respond 200 {"events" (mapv #(patch-node! state %) nodes)})))))

(defn peers-handler
  "A Ring handler serving the four peers with fresh state; nil for other paths."
  []
  (let [state (atom {:groups {} :tokens {}
                     :nodes (into {} (map (juxt #(% "certname") identity)) (json/read-str (slurp data-file)))})
        peers {"classifier-api" classifier "" puppetdb "rbac-api" rbac "orchestrator" orchestrator}]
    (fn [{:keys [uri] :as req}]
      (when-let [[_ prefix path] (or (re-matches #"/(classifier-api|rbac-api|orchestrator)(/.*)" uri)
                                   (re-matches #"()(/pdb/.*)" uri))]
        (try ((peers prefix) state req path)
             (catch clojure.lang.ExceptionInfo e
               (if (::status (ex-data e))
                 (respond (::status (ex-data e)) {"kind" "bad-request" "msg" (.getMessage e)})
                 (throw e))))))))

(defn start-peers!
  "Starts the peers on a free port; returns the server, its port and each peer's URL."
  []
  (let [s (server/start-server 0 (peers-handler))
        p (server/server-port s)
        url #(str "http://localhost:" p %)]
    {:server s :port p :classifier-url (url "/classifier-api") :puppetdb-url (url "")
     :rbac-url (url "/rbac-api") :orchestrator-url (url "/orchestrator")}))
