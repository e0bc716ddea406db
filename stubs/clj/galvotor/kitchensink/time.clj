;; Stand-in for the kitchensink library's time namespace: unit conversions to milliseconds.
(ns galvotor.kitchensink.time)

(defn days->ms [n] (* n 24 60 60 1000))
(defn hours->ms [n] (* n 60 60 1000))
(defn min->ms [n] (* n 60 1000))
(defn sec->ms [n] (* n 1000))
