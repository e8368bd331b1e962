;; A short tour of the library: run it as the README says.
(require '[tech.v2.datatype.fast-copy :as fc]
         '[tech.v2.datatype.io :as dio]
         '[tech.v2.datatype.protocols :as proto]
         '[tech.v2.datatype.pprint :as pp])

(println "copy! doubles:" (vec (fc/copy! (double-array 3) (double-array [1 2 3]))))
(let [buf (java.nio.DoubleBuffer/allocate 3)]
  (fc/parallel-nio-write! buf [1 2 3])
  (println "parallel-nio-write! into a buffer:" (vec (.array buf))))
(println "parallel-list-read! ints into longs:"
         (vec (fc/parallel-list-read! (long-array 2) (it.unimi.dsi.fastutil.ints.IntArrayList. (int-array [4 5])))))
(println "dense-copy! 300 into bytes, unchecked:" (vec (dio/dense-copy! (byte-array 1) (int-array [300]) true)))
(println "dense-copy! 300 into bytes, checked:"
         (try (dio/dense-copy! (byte-array 1) (int-array [300]) false)
              (catch Exception e (.getMessage e))))
(println "write-indexes!:" (vec (dio/write-indexes! (double-array 4) [3 0] [1.5 2.5] {})))
(println "read-indexes!:" (vec (dio/read-indexes! (int-array [10 20 30]) [2 0] (long-array 2) {})))
(println "protocols/copy! :default:" (vec (proto/copy! (double-array 2) (int-array [1 2]) {})))
(println "format-object:" (pp/format-object 2.5) (pp/format-object :a))
