(ns galvotor.trapperkeeper.services
  "Stands in for the host framework's services namespace: the context the launcher keeps
  for each service, as its lifecycle functions returned it.")

(defonce ^:private contexts (atom {}))

(defn service-context
  "The service's latest context."
  [service]
  (get @contexts service))

(defn set-service-context!
  "Kept by the launcher after each lifecycle call."
  [service ctx]
  (swap! contexts assoc service ctx)
  ctx)
