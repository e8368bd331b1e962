package tech.v2.datatype;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import it.unimi.dsi.fastutil.booleans.BooleanList;
import it.unimi.dsi.fastutil.bytes.ByteList;
import it.unimi.dsi.fastutil.doubles.DoubleList;
import it.unimi.dsi.fastutil.floats.FloatList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongList;
import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.shorts.ShortList;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * The datatype table and the form builders that the tech.v2.datatype macros expand with, and the
 * namespace-setup functions that every compiled ns form runs.
 */
final class nio_access {
    static final Var NIO_TYPE_Q = RT.var("tech.v2.datatype.nio-access", "nio-type?");
    static final Var LIST_TYPE_Q = RT.var("tech.v2.datatype.nio-access", "list-type?");
    static final Var RESOLVE = RT.var("clojure.core", "resolve");

    /** Per datatype: keyword, nio buffer class (null when none), fastutil list, list getter, cast, byte size. */
    static final Object[][] TYPES = {
            {RT.keyword(null, "int8"), ByteBuffer.class, ByteList.class, "getByte", "byte", 1L},
            {RT.keyword(null, "int16"), ShortBuffer.class, ShortList.class, "getShort", "short", 2L},
            {RT.keyword(null, "int32"), IntBuffer.class, IntList.class, "getInt", "int", 4L},
            {RT.keyword(null, "int64"), LongBuffer.class, LongList.class, "getLong", "long", 8L},
            {RT.keyword(null, "float32"), FloatBuffer.class, FloatList.class, "getFloat", "float", 4L},
            {RT.keyword(null, "float64"), DoubleBuffer.class, DoubleList.class, "getDouble", "double", 8L},
            {RT.keyword(null, "boolean"), null, BooleanList.class, "getBoolean", "boolean", 1L},
            {RT.keyword(null, "object"), null, ObjectList.class, "get", null, 8L}};

    /**
     * Matches by keyword equality. Anything not in TYPES throws with :datatype in the data, before
     * any form is built.
     */
    static Object[] row(Object datatype) {
        for (Object[] r : TYPES) {
            if (r[0].equals(datatype)) {
                return r;
            }
        }
        throw new ExceptionInfo("Unknown datatype: " + datatype, RT.map(RT.keyword(null, "datatype"), datatype));
    }

    /** The row of the datatype whose nio buffer or fastutil list class x is an instance of, or null. */
    static Object[] rowOf(Object x) {
        // The first match wins, in table order. fast_copy.datatype and copy! depend on that order
        // and on the identity of these row arrays.
        for (Object[] r : TYPES) {
            if ((r[1] != null && ((Class) r[1]).isInstance(x)) || ((Class) r[2]).isInstance(x)) {
                return r;
            }
        }
        return null;
    }

    static Symbol sym(String name) {
        return Symbol.intern(name);
    }

    static Object list(Object... items) {
        return PersistentList.create(Arrays.asList(items));
    }

    /** The form with a :tag of the class, so that the compiler needs no reflection on it. */
    static Object hint(Object form, Object cls) {
        // Forms without metadata, such as numbers, come back unhinted; existing metadata is kept.
        // The tag is the class's full name, e.g. java.nio.IntBuffer.
        return form instanceof IObj ? ((IObj) form).withMeta(
                (IPersistentMap) RT.assoc(RT.meta(form), RT.keyword(null, "tag"), sym(((Class) cls).getName()))) : form;
    }

    /** The form that casts value from one datatype to another; none when they are one or the target is :object. */
    static Object cast(Object value, Object from, Object to, boolean checked) {
        // E.g. :int32 to :int8 gives (clojure.core/byte v) checked, (clojure.core/unchecked-byte
        // v) unchecked, and to :object gives v itself. boolean always takes the plain name. Only
        // to needs a row; from is just compared.
        String name = (String) row(to)[4];
        if (name == null || from.equals(to)) {
            return value;
        }
        return list(sym("clojure.core/" + (checked || name.equals("boolean") ? name : "unchecked-" + name)), value);
    }

    /** A class named by a class or by a symbol that resolves to one. */
    static Object cls(Object clsType) {
        // A symbol is resolved in the current namespace while expanding. One that does not resolve
        // yields nil, which the callers reject as unsupported.
        return clsType instanceof Symbol ? RESOLVE.invoke(clsType) : clsType;
    }

    static ExceptionInfo unsupported(Object cls) {
        return new ExceptionInfo("Neither a nio nor a list type: " + cls, RT.map(RT.keyword(null, "cls-type"), cls));
    }

    /** The loading fn of a compiled ns form: refers clojure.core and requires libs with Compiler.LOADER bound. */
    static class Loading extends AFunction {
        final Object[] libs;

        Loading(String... libs) {
            this.libs = Arrays.stream(libs).map(Symbol::intern).toArray();
        }

        public Object invoke() {
            // require loads the libs through this class's loader.
            Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
            try {
                RT.var("clojure.core", "refer").invoke(sym("clojure.core"));
                // With no libs, as for nio-access, only clojure.core is referred.
                return libs.length == 0 ? null : RT.var("clojure.core", "require").applyTo(RT.seq(libs));
            } finally {
                // Popped in finally so a failed require leaves no binding behind.
                Var.popThreadBindings();
            }
        }
    }

    /** The fn that a compiled ns form runs in a transaction: adds the namespace to *loaded-libs*. */
    static class LoadedLib extends AFunction {
        final Symbol ns;

        LoadedLib(String ns) {
            this.ns = Symbol.intern(ns);
        }

        public Object invoke() {
            // commute outside a transaction throws, so this must run inside dosync. conj's value
            // is passed as the update fn.
            return RT.var("clojure.core", "commute").invoke(RT.var("clojure.core", "*loaded-libs*").deref(),
                    RT.var("clojure.core", "conj").deref(), ns);
        }
    }
}

/** Body of the ns form of tech.v2.datatype.nio-access. */
class nio_access$loading__6721__auto____1997 extends nio_access.Loading {
}

/** Records tech.v2.datatype.nio-access in *loaded-libs*. */
class nio_access$fn__1999 extends nio_access.LoadedLib {
    nio_access$fn__1999() {
        super("tech.v2.datatype.nio-access");
    }
}

/** Macro tech.v2.datatype.nio-access/buf-put: (.put buffer (+ idx buf-pos) value). */
class nio_access$buf_put extends AFunction {
    public Object invoke(Object form, Object env, Object buffer, Object idx, Object bufPos, Object value) {
        // An absolute put: the buffer's position does not move.
        return nio_access.list(nio_access.sym(".put"), buffer,
                nio_access.list(nio_access.sym("clojure.core/+"), idx, bufPos), value);
    }
}

/** Macro tech.v2.datatype.nio-access/buf-get: (.get buffer (+ idx buf-pos)). */
class nio_access$buf_get extends AFunction {
    public Object invoke(Object form, Object env, Object buffer, Object idx, Object bufPos) {
        return nio_access.list(nio_access.sym(".get"), buffer,
                nio_access.list(nio_access.sym("clojure.core/+"), idx, bufPos));
    }
}

/** Macro tech.v2.datatype.nio-access/datatype->pos-fn: the buffer's position, 0 for :boolean and :object. */
class nio_access$datatype__GT_pos_fn extends AFunction {
    public Object invoke(Object form, Object env, Object datatype, Object buffer) {
        Object nio = nio_access.row(datatype)[1];
        return nio == null ? (Object) 0L : nio_access.list(nio_access.sym(".position"), nio_access.hint(buffer, nio));
    }
}

/** Macro tech.v2.datatype.nio-access/datatype->read-fn: buf-get on the datatype's buffer, or its list getter. */
class nio_access$datatype__GT_read_fn extends AFunction {
    public Object invoke(Object form, Object env, Object datatype, Object buffer, Object idx, Object pos) {
        Object nio = nio_access.row(datatype)[1];
        // Rows without a buffer class read from their list, and pos is not used.
        if (nio == null) {
            return nio_access.list(nio_access.sym("tech.v2.datatype.nio-access/datatype->list-read-fn"),
                    datatype, buffer, idx);
        }
        return nio_access.list(nio_access.sym("tech.v2.datatype.nio-access/buf-get"),
                nio_access.hint(buffer, nio), idx, pos);
    }
}

/** Macro tech.v2.datatype.nio-access/datatype->write-fn: buf-put on the datatype's buffer, or .set on its list. */
class nio_access$datatype__GT_write_fn extends AFunction {
    public Object invoke(Object form, Object env, Object datatype, Object buffer, Object idx, Object pos,
            Object value) {
        Object[] row = nio_access.row(datatype);
        // Likewise for writes: .set on the list, pos unused.
        if (row[1] == null) {
            return nio_access.list(nio_access.sym(".set"), nio_access.hint(buffer, row[2]), idx, value);
        }
        return nio_access.list(nio_access.sym("tech.v2.datatype.nio-access/buf-put"),
                nio_access.hint(buffer, row[1]), idx, pos, value);
    }
}

/** Macro tech.v2.datatype.nio-access/datatype->list-read-fn: the typed getter of the datatype's list. */
class nio_access$datatype__GT_list_read_fn extends AFunction {
    public Object invoke(Object form, Object env, Object datatype, Object buffer, Object idx) {
        Object[] row = nio_access.row(datatype);
        // E.g. :int32 gives (.getInt ^IntList buffer idx); :object uses plain .get.
        return nio_access.list(nio_access.sym("." + row[3]), nio_access.hint(buffer, row[2]), idx);
    }
}

/** tech.v2.datatype.nio-access/nio-type?: whether the class is in nio-type-set. */
class nio_access$nio_type_QMARK_ extends AFunction {
    static final Var NIO_TYPE_SET = RT.var("tech.v2.datatype.nio-access", "nio-type-set");

    public Object invoke(Object clsType) {
        return ((IPersistentSet) NIO_TYPE_SET.deref()).contains(clsType);
    }
}

/** tech.v2.datatype.nio-access/list-type?: whether the class is in list-type-set. */
class nio_access$list_type_QMARK_ extends AFunction {
    static final Var LIST_TYPE_SET = RT.var("tech.v2.datatype.nio-access", "list-type-set");

    public Object invoke(Object clsType) {
        return ((IPersistentSet) LIST_TYPE_SET.deref()).contains(clsType);
    }
}

/** Macro tech.v2.datatype.nio-access/cls-type->read-fn: datatype->read-fn for a nio class, the list read for a list. */
class nio_access$cls_type__GT_read_fn extends AFunction {
    public Object invoke(Object form, Object env, Object clsType, Object itemDatatype, Object item, Object idx,
            Object pos) {
        Object cls = nio_access.cls(clsType);
        // nio is tested before list, and a class in neither set throws.
        if (RT.booleanCast(nio_access.NIO_TYPE_Q.invoke(cls))) {
            return nio_access.list(nio_access.sym("tech.v2.datatype.nio-access/datatype->read-fn"),
                    itemDatatype, item, idx, pos);
        }
        if (RT.booleanCast(nio_access.LIST_TYPE_Q.invoke(cls))) {
            return nio_access.list(nio_access.sym("tech.v2.datatype.nio-access/datatype->list-read-fn"),
                    itemDatatype, item, idx);
        }
        throw nio_access.unsupported(cls);
    }
}

/** Macro tech.v2.datatype.nio-access/cls-type->write-fn: buf-put on a nio class, .set on a list class. */
class nio_access$cls_type__GT_write_fn extends AFunction {
    public Object invoke(Object form, Object env, Object clsType, Object item, Object idx, Object pos, Object value) {
        Object cls = nio_access.cls(clsType);
        if (RT.booleanCast(nio_access.NIO_TYPE_Q.invoke(cls))) {
            return nio_access.list(nio_access.sym("tech.v2.datatype.nio-access/buf-put"),
                    nio_access.hint(item, cls), idx, pos, value);
        }
        if (RT.booleanCast(nio_access.LIST_TYPE_Q.invoke(cls))) {
            return nio_access.list(nio_access.sym(".set"), nio_access.hint(item, cls), idx, value);
        }
        throw nio_access.unsupported(cls);
    }
}

/** Macro tech.v2.datatype.nio-access/cls-type->pos-fn: the position of a nio class, else 0. */
class nio_access$cls_type__GT_pos_fn extends AFunction {
    public Object invoke(Object form, Object env, Object clsType, Object item) {
        Object cls = nio_access.cls(clsType);
        if (RT.booleanCast(nio_access.NIO_TYPE_Q.invoke(cls))) {
            return nio_access.list(nio_access.sym(".position"), nio_access.hint(item, cls));
        }
        // Any class not in the nio set, unknown ones included, gets 0.
        return 0L;
    }
}

/** Macro tech.v2.datatype.nio-access/unchecked-full-cast: both steps unchecked. */
class nio_access$unchecked_full_cast extends AFunction {
    public Object invoke(Object form, Object env, Object value, Object valueDatatype, Object intermediateDatatype,
            Object resultDatatype) {
        // E.g. :object via :int32 to :int32 gives (clojure.core/unchecked-int v); the second step
        // is the same datatype.
        return nio_access.cast(nio_access.cast(value, valueDatatype, intermediateDatatype, false),
                intermediateDatatype, resultDatatype, false);
    }
}

/** Macro tech.v2.datatype.nio-access/checked-full-write-cast: the first step checked, the second unchecked. */
class nio_access$checked_full_write_cast extends AFunction {
    public Object invoke(Object form, Object env, Object value, Object valueDatatype, Object intermediateDatatype,
            Object resultDatatype) {
        // E.g. :float64 via :int64 to :int32 gives (clojure.core/unchecked-int (clojure.core/long
        // v)), so range is checked against int64 only.
        return nio_access.cast(nio_access.cast(value, valueDatatype, intermediateDatatype, true),
                intermediateDatatype, resultDatatype, false);
    }
}

/** Macro tech.v2.datatype.nio-access/checked-full-read-cast: the first step unchecked, the second checked. */
class nio_access$checked_full_read_cast extends AFunction {
    public Object invoke(Object form, Object env, Object value, Object valueDatatype, Object intermediateDatatype,
            Object resultDatatype) {
        // For the same datatypes this gives (clojure.core/int (clojure.core/unchecked-long v)).
        return nio_access.cast(nio_access.cast(value, valueDatatype, intermediateDatatype, false),
                intermediateDatatype, resultDatatype, true);
    }
}
