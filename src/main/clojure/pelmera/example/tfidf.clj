(ns pelmera.example.tfidf
  "TF-IDF weights of the terms in a set of documents."
  (:require [clojure.java.io :as io]
            [clojure.string :as str]))

(defn- terms
  "The lower-cased runs of word characters of a text."
  [text]
  (re-seq #"\w+" (str/lower-case text)))

(defn -main
  "Prints NAME, TERM and WEIGHT, tab-separated, for each term of each document: the files named
  by paths, or else each line of standard input, named by its line number."
  [& paths]
  (let [docs (vec (if paths
                    (map #(vector % (terms (slurp %))) paths)
                    (map-indexed #(vector (inc %1) (terms %2)) (line-seq (io/reader *in*)))))
        n (double (count docs))
        df (frequencies (mapcat (comp distinct second) docs))]
    (doseq [[name ts] docs
            :let [total (count ts)]
            [term weight] (sort-by (fn [[term weight]] [(- weight) term])
                                   (for [[term times] (frequencies ts)]
                                     [term (* (/ times total) (Math/log (/ n (df term))))]))]
      (println (str name \tab term \tab (format "%.4f" weight))))))
