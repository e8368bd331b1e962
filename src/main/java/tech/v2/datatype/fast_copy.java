package tech.v2.datatype;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;
import it.unimi.dsi.fastutil.booleans.BooleanArrayList;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.IntStream;

/**
 * What the code that the tech.v2.datatype.fast-copy macros expand to calls at run time: concrete
 * containers, generic reads and writes with the cast to the destination's datatype, and the
 * parallel loop.
 */
public final class fast_copy {
    /**
     * Used by Choose whenever the chosen item is neither a typed nio buffer nor a typed fastutil
     * list.
     */
    static final Var PARALLEL_SLOW_COPY_BANG = RT.var("tech.v2.datatype.fast-copy", "parallel-slow-copy!");
    /**
     * Holds one compiled fn per macro and datatype, keyed by their concatenation, e.g.
     * "impl-nio-write:int32". computeIfAbsent on this map compiles each key at most once, even
     * under concurrent calls.
     */
    static final Map<String, IFn> COMPILED = new ConcurrentHashMap<>();

    private fast_copy() {
    }

    /** The container that stands for x: a nio buffer or fastutil list wrapping an array, else x. */
    public static Object concrete(Object x) {
        // Arrays are wrapped, not copied, so writes through the returned container land in the
        // array. The wrapper starts at position 0 with every element remaining.
        if (x instanceof byte[]) {
            return ByteBuffer.wrap((byte[]) x);
        } else if (x instanceof short[]) {
            return ShortBuffer.wrap((short[]) x);
        } else if (x instanceof int[]) {
            return IntBuffer.wrap((int[]) x);
        } else if (x instanceof long[]) {
            return LongBuffer.wrap((long[]) x);
        } else if (x instanceof float[]) {
            return FloatBuffer.wrap((float[]) x);
        } else if (x instanceof double[]) {
            return DoubleBuffer.wrap((double[]) x);
        } else if (x instanceof boolean[]) {
            return BooleanArrayList.wrap((boolean[]) x);
        } else if (x instanceof Object[]) {
            return ObjectArrayList.wrap((Object[]) x);
        }
        return x;
    }

    /** The datatype of x's concrete container, :object for anything else. */
    public static Keyword datatype(Object x) {
        // A container with no row, such as a Clojure vector or a CharBuffer, counts as :object.
        // TYPES[7] must stay the :object row.
        Object[] row = nio_access.rowOf(concrete(x));
        return (Keyword) (row == null ? nio_access.TYPES[7] : row)[0];
    }

    /**
     * Only the six numeric buffers pass: :boolean and :object have no nio class, and a buffer of
     * any other kind has no row.
     */
    static boolean isNio(Object x) {
        Object c = concrete(x);
        return c instanceof Buffer && nio_access.rowOf(c) != null;
    }

    /**
     * Buffers are excluded first, so only fastutil lists with a row pass.
     */
    static boolean isList(Object x) {
        Object c = concrete(x);
        return !(c instanceof Buffer) && nio_access.rowOf(c) != null;
    }

    /** Elements in x: what remains of a buffer, else clojure's count. */
    public static long count(Object x) {
        // This is limit minus position, e.g. capacity 10 at position 3 gives 7, so a buffer is
        // copied only from its position on.
        return x instanceof Buffer ? ((Buffer) x).remaining() : RT.count(x);
    }

    /** Element idx of src; a buffer is read from its position on. */
    public static Object read(Object src, long idx) {
        // Anything but a buffer goes through RT.nth, so vectors and java.util.Lists read alike.
        if (!(src instanceof Buffer)) {
            return RT.nth(src, (int) idx);
        }
        // idx is relative to the position: position 3 and idx 2 read absolute element 5. Absolute
        // get leaves the position alone, so parallel readers share no state.
        int i = ((Buffer) src).position() + (int) idx;
        if (src instanceof ByteBuffer) {
            return ((ByteBuffer) src).get(i);
        } else if (src instanceof ShortBuffer) {
            return ((ShortBuffer) src).get(i);
        } else if (src instanceof IntBuffer) {
            return ((IntBuffer) src).get(i);
        } else if (src instanceof LongBuffer) {
            return ((LongBuffer) src).get(i);
        } else if (src instanceof FloatBuffer) {
            return ((FloatBuffer) src).get(i);
        }
        // Any other buffer kind fails here with a ClassCastException.
        return ((DoubleBuffer) src).get(i);
    }

    /** Stores value, cast to datatype (dst's), at idx of dst (a concrete container or a java.util.List). */
    @SuppressWarnings("unchecked")
    public static void write(Object dst, Keyword datatype, long idx, Object value, Object unchecked) {
        // Casting first makes the boxed class match the unboxing below, e.g. :int32 yields an
        // Integer for an IntBuffer. A datatype other than dst's fails with a ClassCastException.
        // unchecked is tested for truth, so nil means checked.
        Object v = cast(datatype, value, RT.booleanCast(unchecked));
        // List.set replaces an existing element, so the list must already hold more than idx
        // elements.
        if (!(dst instanceof Buffer)) {
            ((List<Object>) dst).set((int) idx, v);
            return;
        }
        // This uses the same position offset as read, and the absolute put leaves the position
        // unchanged.
        int i = ((Buffer) dst).position() + (int) idx;
        if (dst instanceof ByteBuffer) {
            ((ByteBuffer) dst).put(i, (Byte) v);
        } else if (dst instanceof ShortBuffer) {
            ((ShortBuffer) dst).put(i, (Short) v);
        } else if (dst instanceof IntBuffer) {
            ((IntBuffer) dst).put(i, (Integer) v);
        } else if (dst instanceof LongBuffer) {
            ((LongBuffer) dst).put(i, (Long) v);
        } else if (dst instanceof FloatBuffer) {
            ((FloatBuffer) dst).put(i, (Float) v);
        } else {
            ((DoubleBuffer) dst).put(i, (Double) v);
        }
    }

    /**
     * Checked casts throw on out-of-range values; unchecked ones wrap, e.g. 300 to int8 gives 44.
     * The boolean cast has no unchecked form and makes anything but nil and false true, 0
     * included. Other names, :object among them, pass the value through.
     */
    static Object cast(Keyword datatype, Object v, boolean unchecked) {
        switch (datatype.getName()) {
            case "int8":
                return unchecked ? RT.uncheckedByteCast(v) : RT.byteCast(v);
            case "int16":
                return unchecked ? RT.uncheckedShortCast(v) : RT.shortCast(v);
            case "int32":
                return unchecked ? RT.uncheckedIntCast(v) : RT.intCast(v);
            case "int64":
                return unchecked ? RT.uncheckedLongCast(v) : RT.longCast(v);
            case "float32":
                return unchecked ? RT.uncheckedFloatCast(v) : RT.floatCast(v);
            case "float64":
                return unchecked ? RT.uncheckedDoubleCast(v) : RT.doubleCast(v);
            case "boolean":
                return RT.booleanCast(v);
            default:
                return v;
        }
    }

    /** Calls body (a fn of one ^long index) on every index below n, the range split among the cores. */
    public static void parallelFor(long n, IFn body) {
        // body must implement IFn.LO, i.e. be a fn of one ^long argument, or this cast fails.
        IFn.LO f = (IFn.LO) body;
        // An n of 0 gives no parts and no calls. Capping parts at n keeps every part non-empty
        // when n is small.
        int parts = (int) Math.min(n, Runtime.getRuntime().availableProcessors());
        IntStream.range(0, parts).parallel().forEach(part -> {
            // The bounds n*part/parts cover every index exactly once: n 10 over 4 parts gives
            // 0,2,5,7,10, so slices of 2,3,2,3. forEach returns only after all parts ran, and an
            // exception from body reaches the caller.
            for (long i = n * part / parts, end = n * (part + 1) / parts; i < end; i++) {
                f.invokePrim(i);
            }
        });
    }

    /** Runs (macro datatype dst src unchecked?) compiled once for each macro and datatype; returns dst. */
    static Object run(String macro, Keyword datatype, Object dst, Object src, Object unchecked) {
        // The datatype keyword is a literal in the form, so the macro expands to a loop typed for
        // it. The fn's d, s and u receive the caller's values.
        COMPILED.computeIfAbsent(macro + datatype, k -> (IFn) Compiler.eval(RT.readString(
                "(fn* [d s u] (tech.v2.datatype.fast-copy/" + macro + " " + datatype + " d s u))")))
                .invoke(dst, src, unchecked);
        // Returns dst, not the loop's result.
        return dst;
    }

    /**
     * The expansion of a copy macro: the caller's forms are bound once to fresh names, then to the
     * names d, s and u that the template uses, so that neither captures the other's names.
     */
    static Object expand(Object dst, Object src, Object unchecked, String template, Object datatype) {
        Symbol d = gensym("dst"), s = gensym("src"), u = gensym("unchecked");
        // %1$s is the datatype. Both branches compile, and u picks one per element at run time.
        // The second step goes from the datatype to itself and is a no-op, so this is a single
        // cast from :object.
        String cast = "(if u (na/unchecked-full-cast v :object %1$s %1$s)"
                + " (na/checked-full-write-cast v :object %1$s %1$s))";
        // CAST is substituted before formatting so its %1$s is filled too; %2$s is the datatype's
        // fastutil list class. row throws here for a datatype outside TYPES, even when the
        // template has no %2$s. fc/ maps to the Java class fast_copy, so fc/x calls its static
        // methods.
        String body = String.format(template.replace("CAST", cast), datatype,
                ((Class) nio_access.row(datatype)[2]).getName())
                .replace("na/", "tech.v2.datatype.nio-access/").replace("fc/", "tech.v2.datatype.fast_copy/");
        Symbol let = nio_access.sym("let*");
        Symbol concrete = nio_access.sym("tech.v2.datatype.fast_copy/concrete");
        // The outer let* evaluates dst, src and unchecked once each, in that order. The inner one
        // rebinds d and s to their concrete containers, so arrays arrive wrapped.
        return nio_access.list(let, RT.vector(d, dst, s, src, u, unchecked),
                nio_access.list(let, RT.vector(nio_access.sym("d"), nio_access.list(concrete, d),
                        nio_access.sym("s"), nio_access.list(concrete, s), nio_access.sym("u"), u),
                        RT.readString(body)));
    }

    /** A [dst src & [unchecked?]] function that runs a copy macro for the datatype of dst, or of src. */
    static class MacroCopy extends RestFn {
        final String macro;
        final boolean bySrc;

        MacroCopy(String macro, boolean bySrc) {
            this.macro = macro;
            this.bySrc = bySrc;
        }

        /**
         * rest holds any arguments past the two required ones. RT.first of none is nil, so
         * unchecked defaults to checked, and arguments past the third are ignored.
         */
        public int getRequiredArity() {
            return 2;
        }

        protected Object doInvoke(Object dst, Object src, Object rest) {
            // A side with no concrete container gives :object, whose casts leave values as they
            // are.
            return fast_copy.run(macro, datatype(bySrc ? src : dst), dst, src, RT.first(rest));
        }
    }

    /** A [item src & [unchecked?]] function that calls the nio, list or slow copy chosen by item, or by src. */
    static class Choose extends RestFn {
        final Var nio;
        final Var list;
        final boolean bySrc;

        Choose(String nio, String list, boolean bySrc) {
            this.nio = RT.var("tech.v2.datatype.fast-copy", nio);
            this.list = RT.var("tech.v2.datatype.fast-copy", list);
            this.bySrc = bySrc;
        }

        public int getRequiredArity() {
            return 2;
        }

        protected Object doInvoke(Object item, Object src, Object rest) {
            // The nio and list fns receive unchecked too. The slow copy always takes its datatype
            // from dst.
            Object chosen = bySrc ? src : item;
            return (isNio(chosen) ? nio : isList(chosen) ? list : PARALLEL_SLOW_COPY_BANG)
                    .invoke(item, src, RT.first(rest));
        }
    }

    static Symbol gensym(String name) {
        // RT.nextID keeps names from separate expansions apart.
        return Symbol.intern(name + "__" + RT.nextID() + "__auto__");
    }
}

/** Body of the ns form of tech.v2.datatype.fast-copy. */
class fast_copy$loading__6721__auto____1964 extends nio_access.Loading {
    fast_copy$loading__6721__auto____1964() {
        super("tech.v2.datatype.nio-access");
    }
}

/** Records tech.v2.datatype.fast-copy in *loaded-libs*. */
class fast_copy$fn__2021 extends nio_access.LoadedLib {
    fast_copy$fn__2021() {
        super("tech.v2.datatype.fast-copy");
    }
}

/** tech.v2.datatype.fast-copy/memcpy: copies n-bytes bytes from src to dst, nio buffers or arrays of one type. */
class fast_copy$memcpy extends AFunction {
    public Object invoke(Object dst, Object src, Object nBytes) {
        Buffer from = ((Buffer) fast_copy.concrete(src)).duplicate();
        // Bytes become elements by the source's byte size, with any remainder dropped: 42 bytes of
        // int32 give 10 elements. duplicate leaves src's own position and limit untouched.
        from.limit(from.position() + (int) (RT.longCast(nBytes) / (long) nio_access.rowOf(from)[5]));
        // Reflection picks the put overload at run time, so both buffers must be of one kind. The
        // relative put on a duplicate writes from dst's position without moving dst. Too little
        // room in dst throws BufferOverflowException.
        Reflector.invokeInstanceMethod(((Buffer) fast_copy.concrete(dst)).duplicate(), "put", new Object[]{from});
        return dst;
    }
}

/** Macro tech.v2.datatype.fast-copy/parallel-slow-copy: the loop of parallel-slow-copy!. */
class fast_copy$parallel_slow_copy extends AFunction {
    public Object invoke(Object form, Object env, Object datatype, Object dst, Object src, Object unchecked) {
        // t is looked up once per copy. d's count sets the length, so src must hold at least that
        // many elements.
        return fast_copy.expand(dst, src, unchecked,
                "(let* [t (fc/datatype d)] (fc/parallelFor (fc/count d)"
                        + " (fn* [^long i] (let* [v (fc/read s i)] (fc/write d t i CAST u)))))",
                datatype);
    }
}

/** tech.v2.datatype.fast-copy/parallel-slow-copy!: any readable src into any writable dst. */
class fast_copy$parallel_slow_copy_BANG_ extends fast_copy.MacroCopy {
    fast_copy$parallel_slow_copy_BANG_() {
        super("parallel-slow-copy", false);
    }
}

/** Macro tech.v2.datatype.fast-copy/impl-nio-write: the loop of parallel-nio-write!. */
class fast_copy$impl_nio_write extends AFunction {
    public Object invoke(Object form, Object env, Object datatype, Object dst, Object src, Object unchecked) {
        // p is read once. Each value goes to absolute index i+p of d, and the loop covers d's
        // remaining elements.
        return fast_copy.expand(dst, src, unchecked,
                "(let* [p (na/datatype->pos-fn %1$s d)] (fc/parallelFor (fc/count d) (fn* [^long i]"
                        + " (let* [v (fc/read s i)] (na/datatype->write-fn %1$s d i p CAST)))))",
                datatype);
    }
}

/** tech.v2.datatype.fast-copy/parallel-nio-write!: every element of the nio dst from a readable src. */
class fast_copy$parallel_nio_write_BANG_ extends fast_copy.MacroCopy {
    fast_copy$parallel_nio_write_BANG_() {
        super("impl-nio-write", false);
    }
}

/** Macro tech.v2.datatype.fast-copy/impl-list-write: the loop of parallel-list-write!. */
class fast_copy$impl_list_write extends AFunction {
    public Object invoke(Object form, Object env, Object datatype, Object dst, Object src, Object unchecked) {
        // %2$s names the fastutil list class, resolved while expanding. Lists have no position,
        // hence 0.
        return fast_copy.expand(dst, src, unchecked, "(fc/parallelFor (fc/count d) (fn* [^long i]"
                + " (let* [v (fc/read s i)] (na/cls-type->write-fn %2$s d i 0 CAST))))", datatype);
    }
}

/** tech.v2.datatype.fast-copy/parallel-list-write!: every element of the list dst from a readable src. */
class fast_copy$parallel_list_write_BANG_ extends fast_copy.MacroCopy {
    fast_copy$parallel_list_write_BANG_() {
        super("impl-list-write", false);
    }
}

/** tech.v2.datatype.fast-copy/parallel-write!: the nio, list or slow write, chosen by the destination item. */
class fast_copy$parallel_write_BANG_ extends fast_copy.Choose {
    fast_copy$parallel_write_BANG_() {
        super("parallel-nio-write!", "parallel-list-write!", false);
    }
}

/** Macro tech.v2.datatype.fast-copy/impl-nio-read: the loop of parallel-nio-read!. */
class fast_copy$impl_nio_read extends AFunction {
    public Object invoke(Object form, Object env, Object datatype, Object dst, Object src, Object unchecked) {
        // Here src's count sets the length, and each element goes through write with d's own
        // datatype and u.
        return fast_copy.expand(dst, src, unchecked, "(let* [p (na/datatype->pos-fn %1$s s) t (fc/datatype d)] (fc/parallelFor"
                + " (fc/count s) (fn* [^long i] (fc/write d t i (na/datatype->read-fn %1$s s i p) u))))", datatype);
    }
}

/** tech.v2.datatype.fast-copy/parallel-nio-read!: every element of the nio src into a writable dst. */
class fast_copy$parallel_nio_read_BANG_ extends fast_copy.MacroCopy {
    fast_copy$parallel_nio_read_BANG_() {
        super("impl-nio-read", true);
    }
}

/** Macro tech.v2.datatype.fast-copy/impl-list-read: the loop of parallel-list-read!. */
class fast_copy$impl_list_read extends AFunction {
    public Object invoke(Object form, Object env, Object datatype, Object dst, Object src, Object unchecked) {
        return fast_copy.expand(dst, src, unchecked, "(let* [t (fc/datatype d)] (fc/parallelFor (fc/count s)"
                + " (fn* [^long i] (fc/write d t i (na/datatype->list-read-fn %1$s s i) u))))", datatype);
    }
}

/** tech.v2.datatype.fast-copy/parallel-list-read!: every element of the list src into a writable dst. */
class fast_copy$parallel_list_read_BANG_ extends fast_copy.MacroCopy {
    fast_copy$parallel_list_read_BANG_() {
        super("impl-list-read", true);
    }
}

/** tech.v2.datatype.fast-copy/parallel-read!: the nio, list or slow read, chosen by src. */
class fast_copy$parallel_read_BANG_ extends fast_copy.Choose {
    fast_copy$parallel_read_BANG_() {
        super("parallel-nio-read!", "parallel-list-read!", true);
    }
}

/** tech.v2.datatype.fast-copy/copy!: concrete containers of one datatype, two nio buffers through memcpy. */
class fast_copy$copy_BANG_ extends AFunction {
    static final Var MEMCPY = RT.var("tech.v2.datatype.fast-copy", "memcpy");
    static final Var PARALLEL_WRITE_BANG = RT.var("tech.v2.datatype.fast-copy", "parallel-write!");

    public Object invoke(Object dst, Object src) {
        Object d = fast_copy.concrete(dst), s = fast_copy.concrete(src);
        // Rows are single arrays from TYPES, so != compares datatypes. An int[] and an IntList
        // share the :int32 row and differ only in path.
        Object[] dstRow = nio_access.rowOf(d), srcRow = nio_access.rowOf(s);
        if (dstRow == null || srcRow == null) {
            // Reports dst when it is not concrete, else src; a null item shows as null.
            Object other = dstRow == null ? dst : src;
            throw new ExceptionInfo("Not a concrete container: " + (other == null ? null : other.getClass()),
                    RT.map(RT.keyword(null, "item"), other));
        }
        if (dstRow != srcRow) {
            throw new ExceptionInfo("Datatypes differ: " + dstRow[0] + " and " + srcRow[0],
                    RT.map(RT.keyword(null, "dst-datatype"), dstRow[0], RT.keyword(null, "src-datatype"), srcRow[0]));
        }
        if (d instanceof Buffer && s instanceof Buffer) {
            // Bytes are elements times size, e.g. 10 doubles give 80 bytes, which memcpy divides
            // back by 8.
            return MEMCPY.invoke(dst, src, fast_copy.count(s) * (long) srcRow[5]);
        }
        // A buffer and a list of one datatype go here with no unchecked argument, so casts are
        // checked.
        return PARALLEL_WRITE_BANG.invoke(dst, src);
    }
}
