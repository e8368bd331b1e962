/*
 * Drives the datatype namespaces end to end by evaluating Clojure source strings and comparing the
 * printed result with an expected string. A one-time setup defines a test namespace with aliases
 * and two helpers, and each test then evaluates its forms in that namespace. Because results are
 * compared in printed form, Clojure strings inside the expected text appear quoted and escaped.
 */
package tech.v2.datatype;

import static org.junit.Assert.assertEquals;

import clojure.lang.RT;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each job of the four namespaces, called from Clojure code as a user of the library writes it. */
public class DatatypeTest {
    /** Evaluates the Clojure code in the namespace set up below; returns the last value as Clojure prints it. */
    static String eval(String code) {
        // load-string returns the value of the last form, and printString renders it readably, so
        // an expected string such as "2.500" prints with its quotes.
        return RT.printString(RT.var("clojure.core", "load-string").invoke("(in-ns 'dtype-test) " + code));
    }

    /**
     * Runs once before the tests and defines the dtype-test namespace every later eval switches
     * into. compile-quietly sends reflection warnings to the given writer, so an empty writer
     * shows that the code compiled without reflection. thrown returns :no-throw, or the message of
     * the cause when there is one, since eval wraps errors.
     */
    @BeforeClass
    public static void requireNamespaces() {
        eval("""
                (clojure.core/ns dtype-test
                  (:require [tech.v2.datatype.io :as dio] [tech.v2.datatype.pprint :as pp]
                            [tech.v2.datatype.nio-access :as na] [tech.v2.datatype.fast-copy :as fc]
                            [tech.v2.datatype.protocols :as proto])
                  (:import [java.nio ByteBuffer DoubleBuffer IntBuffer LongBuffer]
                           [it.unimi.dsi.fastutil.ints IntArrayList IntList]))
                (defn compile-quietly [warnings code]
                  (binding [*err* warnings *warn-on-reflection* true] (eval (read-string code))))
                (defn thrown [f] (try (f) :no-throw (catch Exception e (.getMessage (or (ex-cause e) e)))))
                """);
    }

    @Test
    public void loadingDefinesEveryNamespaceAndVar() {
        // Checks that all five namespaces are in loaded-libs, that every interned var has a value,
        // and that exactly 17 of those vars are macros.
        assertEquals("[true true 17]", eval("""
                (let [nses '[tech.v2.datatype.nio-access tech.v2.datatype.fast-copy tech.v2.datatype.io
                             tech.v2.datatype.pprint tech.v2.datatype.protocols]
                      vars (mapcat (comp vals ns-interns) nses)]
                  [(every? (set (loaded-libs)) nses) (every? bound? vars) (count (filter (comp :macro meta) vars))])
                """));
    }

    @Test
    public void datatypeMacrosReadAndWriteFromThePositionWithoutReflection() {
        // For each of six numeric datatypes the buffer has position 1, so writing at index 2
        // reaches absolute slot 3; the function reads that slot back as 5 and .get b 3 agrees,
        // giving 5.0 for the float types. The list reads take index 1 of a two-element list,
        // giving 2, true or :b. For the boolean and object lists, index 1 with position 0 gives
        // true and :x, and the object pos-fn yields 0. The leading empty string means no
        // reflection warnings.
        assertEquals("[\"\" ([5 5] [5 5] [5 5] [5 5] [5.0 5.0] [5.0 5.0]) (2 2 2 2 2.0 2.0 true :b) [0 true :x]]", eval("""
                (let [w (java.io.StringWriter.)
                      rw (doall (for [[dt cast alloc] [[:int8 "byte" "#(ByteBuffer/allocate %)"]
                                                       [:int16 "short" "#(java.nio.ShortBuffer/allocate %)"]
                                                       [:int32 "int" "#(IntBuffer/allocate %)"]
                                                       [:int64 "long" "#(LongBuffer/allocate %)"]
                                                       [:float32 "float" "#(java.nio.FloatBuffer/allocate %)"]
                                                       [:float64 "double" "#(DoubleBuffer/allocate %)"]]]
                                  (let [f (compile-quietly w (format "(fn [b ^long i v] (na/datatype->write-fn %s b i
                                            (na/datatype->pos-fn %s b) (%s v)) (na/datatype->read-fn %s b i
                                            (na/datatype->pos-fn %s b)))" dt dt cast dt dt))
                                        b (doto ((eval (read-string alloc)) 4) (.position 1))]
                                    [(f b 2 5) (.get b 3)])))
                      lists (doall (for [[dt pkg typ v] [[:int8 "bytes" "Byte" "(byte-array [1 2])"]
                                                          [:int16 "shorts" "Short" "(short-array [1 2])"]
                                                          [:int32 "ints" "Int" "(int-array [1 2])"]
                                                          [:int64 "longs" "Long" "(long-array [1 2])"]
                                                          [:float32 "floats" "Float" "(float-array [1 2])"]
                                                          [:float64 "doubles" "Double" "(double-array [1 2])"]
                                                          [:boolean "booleans" "Boolean" "(boolean-array [false true])"]
                                                          [:object "objects" "Object" "(object-array [:a :b])"]]]
                                     ((compile-quietly w (format "(fn [l ^long i] (na/datatype->list-read-fn %s l i))" dt))
                                      (eval (read-string (format "(it.unimi.dsi.fastutil.%s.%sArrayList/wrap %s)" pkg typ v)))
                                      1)))
                      bools (it.unimi.dsi.fastutil.booleans.BooleanArrayList/wrap (boolean-array 2))
                      objs (it.unimi.dsi.fastutil.objects.ObjectArrayList/wrap (object-array 2))
                      others ((compile-quietly w "(fn [bs os ^long i]
                                 (na/datatype->write-fn :boolean bs i 0 true) (na/datatype->write-fn :object os i 0 :x)
                                 [(na/datatype->pos-fn :object os) (na/datatype->read-fn :boolean bs i 0)
                                  (na/datatype->read-fn :object os i 0)])") bools objs 1)]
                  [(str w) rw lists others])
                """));
    }

    @Test
    public void bufGetAndBufPutAddThePosition() {
        // Index and position add: buf-put with 1 and 2 writes 7 to slot 3, and buf-get with 2 and
        // 1 reads the same slot.
        assertEquals("[7 [0 0 0 7]]", eval("""
                (let [b (IntBuffer/allocate 4)]
                  (na/buf-put b 1 2 7)
                  [(na/buf-get b 2 1) (vec (.array b))])
                """));
    }

    @Test
    public void typePredicatesAndClassMacros() {
        // f writes (int 9) to index 1 of the list, whose pos-fn gives 0, making it [0 9], and
        // reads index 1 of a LongBuffer at position 1, which is slot 2 holding 7. The IntBuffer
        // macros are built from plain unhinted symbols; with d at position 1, writing 8 at index 1
        // fills slot 2. A String class fails during macroexpansion with the message shown.
        assertEquals("[true false true false \"\" 7 [0 9] 0 [0 0 8] \"Neither a nio nor a list type: class java.lang.String\"]",
                eval("""
                (let [w (java.io.StringWriter.)
                      f (compile-quietly w "(fn [b l ^long i ^long v]
                          (na/cls-type->write-fn IntList l i (na/cls-type->pos-fn IntList l) (int v))
                          (na/cls-type->read-fn java.nio.LongBuffer :int64 b i (na/cls-type->pos-fn LongBuffer b)))")
                      l (IntArrayList. (int-array 2))
                      b (doto (LongBuffer/wrap (long-array [0 0 7])) (.position 1))
                      d (IntBuffer/allocate 3)]
                  [(na/nio-type? DoubleBuffer) (na/nio-type? IntList) (na/list-type? IntList) (na/list-type? String)
                   (str w) (f b l 1 9) l
                   ((eval (list `fn '[l] (list `na/cls-type->pos-fn IntArrayList 'l))) l)
                   (do ((eval (list `fn '[d] (list `na/cls-type->write-fn IntBuffer 'd 1 (list `na/cls-type->pos-fn IntBuffer 'd) 8)))
                        (doto d (.position 1)))
                       (vec (.array d)))
                   (thrown #(macroexpand '(na/cls-type->read-fn String :int8 b 0 0)))])
                """));
    }

    @Test
    public void castMacrosCheckTheirSteps() {
        // 300 narrowed to int8 without checks gives 44 (300 - 256); checked, it throws. When all
        // three types match, the expansion is just x. A write cast through int16 accepts 200 and
        // yields -56 (200 - 256), but the read cast with the same types rejects it. The :object
        // types leave 300 unchanged.
        assertEquals("[44 \"Value out of range for byte: 300\" -1 x -56 \"Value out of range for byte: 200\" 300]",
                eval("""
                [(na/unchecked-full-cast 300 :int64 :int8 :int32)
                 (thrown #(eval '(na/checked-full-write-cast 300 :int64 :int8 :int8)))
                 (na/checked-full-read-cast -1 :int8 :int8 :int64)
                 (macroexpand '(na/unchecked-full-cast x :int32 :int32 :int32))
                 (na/checked-full-write-cast 200 :int64 :int16 :int8)
                 (thrown #(eval '(na/checked-full-read-cast 200 :int64 :int16 :int8)))
                 (na/checked-full-write-cast 300 :int64 :object :object)]
                """));
    }

    @Test
    public void memcpyCopiesTheBytesAskedFor() {
        // The byte counts limit each copy: 16 bytes move two doubles and leave the third 0.0. The
        // direct buffer's position 2 is honoured, so two bytes land in slots 2 and 3. 8 bytes from
        // a direct int view copy 5 and 6 and leave the last int 0.
        assertEquals("[[1.0 2.0 0.0] [0 0 1 2] [5 6 0]]", eval("""
                (let [heap (double-array 3)
                      direct (ByteBuffer/allocateDirect 4)
                      ints (IntBuffer/allocate 3)]
                  (fc/memcpy heap (DoubleBuffer/wrap (double-array [1 2 3])) 16)
                  (fc/memcpy (doto direct (.position 2)) (byte-array [1 2 3]) 2)
                  (fc/memcpy ints (.asIntBuffer (doto (ByteBuffer/allocateDirect 12) (.putInt 0 5) (.putInt 4 6))) 8)
                  [(vec heap) (vec (for [i (range 4)] (.get direct (int i)))) (vec (.array ints))])
                """));
    }

    @Test
    public void copyTakesConcreteContainersOfOneDatatype() {
        // copy! takes arrays, int lists and buffers in either direction when both sides share a
        // datatype. A float64 and int32 pair, or a persistent vector source, throws with the
        // messages shown.
        assertEquals("[[1.0 2.0 3.0] [4 5] [6 7] [8 9] \"Datatypes differ: :float64 and :int32\""
                + " \"Not a concrete container: class clojure.lang.PersistentVector\"]", eval("""
                [(vec (fc/copy! (double-array 3) (double-array [1 2 3])))
                 (vec (fc/copy! (IntArrayList. (int-array 2)) (int-array [4 5])))
                 (vec (fc/copy! (int-array 2) (IntArrayList. (int-array [6 7]))))
                 (vec (.array ^IntBuffer (fc/copy! (IntBuffer/allocate 2) (IntBuffer/wrap (int-array [8 9])))))
                 (thrown #(fc/copy! (double-array 3) (int-array 3)))
                 (thrown #(fc/copy! (int-array 2) [1 2]))]
                """));
    }

    @Test
    public void parallelWritesCastToTheDestination() {
        // Source values are cast to the destination type: longs become doubles, and 7.0 becomes 7.
        // Writing 300 into bytes throws unless the trailing true flag is passed, which gives 44.
        // The IntBuffer at position 1 receives 7 in slot 1. parallel-write! is checked against all
        // 1001 values of a long range and also fills an int list and a plain ArrayList.
        assertEquals("[[1.0 2.0 3.0] [4 5] \"Value out of range for byte: 300\" [44] [0 7] true [1 2] [1 2]]", eval("""
                (let [big (vec (range 1001))]
                  [(vec (.array ^DoubleBuffer (fc/parallel-nio-write! (DoubleBuffer/allocate 3) [1 2 3])))
                   (vec (fc/parallel-list-write! (IntArrayList. (int-array 2)) (long-array [4 5])))
                   (thrown #(fc/parallel-nio-write! (byte-array 1) [300]))
                   (vec (fc/parallel-nio-write! (byte-array 1) [300] true))
                   (vec (.array ^IntBuffer (fc/parallel-nio-write! (doto (IntBuffer/allocate 2) (.position 1)) [7.0])))
                   (= big (vec (fc/parallel-write! (long-array 1001) big)))
                   (vec (fc/parallel-write! (IntArrayList. (int-array 2)) [1 2]))
                   (vec (fc/parallel-write! (java.util.ArrayList. [0 0]) (int-array [1 2])))])
                """));
    }

    @Test
    public void parallelReadsAndTheSlowCopy() {
        // The read forms fill the first argument from the second, casting as they go: ints become
        // longs, and doubles land in an ArrayList. 300 read into bytes throws when checked and
        // gives 44 with the true flag. parallel-read! handles array, list and persistent-vector
        // sources.
        assertEquals("[[4 5] [1.0 2.0] \"Value out of range for byte: 300\" [44] [3 4] [3 4] [5 6] [1 2]]", eval("""
                [(vec (fc/parallel-list-read! (long-array 2) (IntArrayList. (int-array [4 5]))))
                 (vec (fc/parallel-nio-read! (java.util.ArrayList. [0 0]) (DoubleBuffer/wrap (double-array [1 2]))))
                 (thrown #(fc/parallel-nio-read! (byte-array 1) (int-array [300])))
                 (vec (fc/parallel-list-read! (byte-array 1) (IntArrayList. (int-array [300])) true))
                 (vec (fc/parallel-read! (java.util.ArrayList. [0 0]) (int-array [3 4])))
                 (vec (fc/parallel-read! (long-array 2) (IntArrayList. (int-array [3 4]))))
                 (vec (fc/parallel-read! (java.util.ArrayList. [0 0]) [5 6]))
                 (vec (fc/parallel-slow-copy! (java.util.ArrayList. [0 0]) [1 2]))]
                """));
    }

    @Test
    public void copyMacrosExpandToTheLoop() {
        // The macros take the datatype keyword, destination, source and unchecked flag. The calls
        // atom ends at 1, which shows the source form of impl-list-write is evaluated only once.
        // parallel-slow-copy narrows 300 to 44 when unchecked and throws when checked.
        assertEquals("[[1.0 2.0 3.0] [1 2] [3 4] [3 4] [44] \"Value out of range for byte: 300\" 1]", eval("""
                (let [calls (atom 0)
                      d (DoubleBuffer/allocate 3) l (IntArrayList. (int-array 2)) a (java.util.ArrayList. [0 0])
                      r (long-array 2) b (byte-array 1)]
                  (fc/impl-nio-write :float64 d [1 2 3] false)
                  (fc/impl-list-write :int32 l (do (swap! calls inc) [1 2]) false)
                  (fc/impl-nio-read :int32 a (IntBuffer/wrap (int-array [3 4])) false)
                  (fc/impl-list-read :int32 r (IntArrayList. (int-array [3 4])) false)
                  (fc/parallel-slow-copy :int8 b [300] true)
                  [(vec (.array d)) (vec l) (vec a) (vec r) (vec b)
                   (thrown #(fc/parallel-slow-copy :int8 (byte-array 1) [300] false)) @calls])
                """));
    }

    @Test
    public void denseCopyChoosesAPathForEveryPair() {
        // dense-copy! covers same-type arrays, ints into a DoubleBuffer, and int lists, long
        // arrays or persistent vectors into an ArrayList. With false, the byte narrowing of 300
        // throws; with true it gives 44.
        assertEquals("[[1.0 2.0] [1.0 2.0] [3 4] [5 6] [7 8] \"Value out of range for byte: 300\" [44]]", eval("""
                [(vec (dio/dense-copy! (double-array 2) (double-array [1 2]) false))
                 (vec (.array ^DoubleBuffer (dio/dense-copy! (DoubleBuffer/wrap (double-array 2)) (int-array [1 2]) false)))
                 (vec (dio/dense-copy! (java.util.ArrayList. [0 0]) (IntArrayList. (int-array [3 4])) false))
                 (vec (dio/dense-copy! (java.util.ArrayList. [0 0]) (long-array [5 6]) false))
                 (vec (dio/dense-copy! (java.util.ArrayList. [0 0]) [7 8] false))
                 (thrown #(dio/dense-copy! (byte-array 1) (int-array [300]) false))
                 (vec (dio/dense-copy! (byte-array 1) (int-array [300]) true))]
                """));
    }

    @Test
    public void indexedWritesAndReads() {
        // write-indexes! puts 1.5 at index 3 and 2.5 at index 0; read-indexes! gathers indexes 2
        // and 0 of [10 20 30] into [30 10]. The :unchecked? option lets 300 narrow to 44 in either
        // direction; without it the read throws.
        assertEquals("[[2.5 0.0 0.0 1.5] [30 10] [0 44] \"Value out of range for byte: 300\" [44]]", eval("""
                [(vec (dio/write-indexes! (double-array 4) [3 0] [1.5 2.5] {}))
                 (vec (dio/read-indexes! (int-array [10 20 30]) [2 0] (long-array 2) {}))
                 (vec (dio/write-indexes! (byte-array 2) (int-array [1]) [300] {:unchecked? true}))
                 (thrown #(dio/read-indexes! (int-array [300]) [0] (byte-array 1) {}))
                 (vec (dio/read-indexes! (int-array [300]) [0] (byte-array 1) {:unchecked? true}))]
                """));
    }

    @Test
    public void protocolCopyDefaultsToDenseCopy() {
        // With an options map, copy! gives the same results that dense-copy! gives for these
        // pairs: ints widened to doubles, and 300 narrowed to 44 when :unchecked? is set.
        assertEquals("[[1.0 2.0] [44]]", eval("""
                [(vec (proto/copy! (double-array 2) (int-array [1 2]) {}))
                 (vec (proto/copy! (byte-array 1) [300] {:unchecked? true}))]
                """));
    }

    @Test
    public void formatsNumbersWithTheBoundFormat() {
        // Numbers go through doubleCast, so the long 7 formats like 7.0; with the default format,
        // 2.5 gives "2.500". Binding "%.1f" rounds 2.25 up to "2.3". format-object sends 1.0
        // through format-num and prints the keyword :a with str.
        assertEquals("[\"2.500\" \"7.000\" \"2.3\" \"1.000\" \":a\"]", eval("""
                [(pp/format-num 2.5) (pp/format-num 7) (binding [pp/*number-format* "%.1f"] (pp/format-num 2.25))
                 (pp/format-object 1.0) (pp/format-object :a)]
                """));
    }
}
