/*
 * Copies data between containers. dense-copy! sends a copy to copy! when both sides have one
 * datatype, and otherwise to parallel-write! or parallel-read!. write-indexes! and read-indexes!
 * run a serial scatter or gather through fast_copy's concrete, read and write helpers.
 */
package tech.v2.datatype;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** Body of the ns form of tech.v2.datatype.io. */
class io$loading__6721__auto____1962 extends nio_access.Loading {
    io$loading__6721__auto____1962() {
        super("tech.v2.datatype.protocols", "tech.v2.datatype.fast-copy");
    }
}

/** Records tech.v2.datatype.io in *loaded-libs*. */
class io$fn__6784 extends nio_access.LoadedLib {
    io$fn__6784() {
        super("tech.v2.datatype.io");
    }
}

/** tech.v2.datatype.io/dense-copy!: all of src into dst by the fastest path; returns dst. */
class io$dense_copy_BANG_ extends AFunction {
    static final Var COPY_BANG = RT.var("tech.v2.datatype.fast-copy", "copy!");
    static final Var PARALLEL_WRITE_BANG = RT.var("tech.v2.datatype.fast-copy", "parallel-write!");
    static final Var PARALLEL_READ_BANG = RT.var("tech.v2.datatype.fast-copy", "parallel-read!");

    public Object invoke(Object dst, Object src, Object unchecked) {
        Object[] dstRow = nio_access.rowOf(fast_copy.concrete(dst));
        // rowOf returns the same TYPES row for every container of one datatype, so identity means
        // equal datatypes. An int[] dst with a float[] src fails this test and goes to
        // parallel-write!.
        if (dstRow != null && dstRow == nio_access.rowOf(fast_copy.concrete(src))) {
            return COPY_BANG.invoke(dst, src);
        }
        // parallel-read! takes the slow copy when src is not concrete either.
        return (dstRow != null ? PARALLEL_WRITE_BANG : PARALLEL_READ_BANG).invoke(dst, src, unchecked);
    }
}

/** tech.v2.datatype.io/write-indexes!: item[indexes[i]] gets values[i]; returns item. */
class io$write_indexes_BANG_ extends AFunction {
    static final Keyword UNCHECKED_Q = RT.keyword(null, "unchecked?");

    public Object invoke(Object item, Object indexes, Object values, Object options) {
        Object dst = fast_copy.concrete(item), idx = fast_copy.concrete(indexes), src = fast_copy.concrete(values);
        // A nil options map gives nil here, so casts are checked unless :unchecked? is truthy.
        Object unchecked = RT.get(options, UNCHECKED_Q);
        Keyword datatype = fast_copy.datatype(dst);
        // The loop length comes from indexes alone, so values needs at least that many elements.
        // Indexes [2 0] with values [5 6] set item[2] to 5, then item[0] to 6. For a repeated
        // index, the last value wins.
        for (long i = 0, n = fast_copy.count(idx); i < n; i++) {
            fast_copy.write(dst, datatype, RT.longCast(fast_copy.read(idx, i)), fast_copy.read(src, i), unchecked);
        }
        // The buffer or list that concrete makes for an array shares that array, so the writes
        // show in item itself.
        return item;
    }
}

/** tech.v2.datatype.io/read-indexes!: values[i] gets item[indexes[i]]; returns values. */
class io$read_indexes_BANG_ extends AFunction {
    public Object invoke(Object item, Object indexes, Object values, Object options) {
        Object src = fast_copy.concrete(item), idx = fast_copy.concrete(indexes), dst = fast_copy.concrete(values);
        Object unchecked = RT.get(options, io$write_indexes_BANG_.UNCHECKED_Q);
        // Casts follow the datatype of values, not of item, because values is the side being
        // written.
        Keyword datatype = fast_copy.datatype(dst);
        for (long i = 0, n = fast_copy.count(idx); i < n; i++) {
            fast_copy.write(dst, datatype, i, fast_copy.read(src, RT.longCast(fast_copy.read(idx, i))), unchecked);
        }
        return values;
    }
}

/** The :default method of tech.v2.datatype.protocols/copy!: dense-copy! with (:unchecked? options). */
class io$fn__6814 extends AFunction {
    static final Var DENSE_COPY_BANG = RT.var("tech.v2.datatype.io", "dense-copy!");

    public Object invoke(Object dst, Object src, Object options) {
        return DENSE_COPY_BANG.invoke(dst, src, RT.get(options, io$write_indexes_BANG_.UNCHECKED_Q));
    }
}
