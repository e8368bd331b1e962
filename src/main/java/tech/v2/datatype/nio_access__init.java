/*
 * Sets up the Clojure namespace tech.v2.datatype.nio-access when the class is initialized. The
 * static block first fills every static field through __init0 with Vars, symbols, metadata maps
 * and class collections. It then pushes namespace and class-loader thread bindings, runs load, and
 * pops the bindings even if load throws. load makes the namespace current, runs its loading
 * function and registers it in a transaction, then gives each Var its metadata and root value.
 * Twelve Vars become macros for buffer and list access and for value casts, two hold sets of
 * container classes, and two hold predicate functions.
 */
package tech.v2.datatype;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * All state lives in public static fields, each assigned once by __init0 and read by load. Each
 * Var field pairs with an AFn metadata field of the same stem, except the clojure.core Vars in-ns
 * and set, which carry no metadata here. The two class collections are arguments to set rather
 * than metadata.
 */
public class nio_access__init {
    /**
     * Refers to clojure.core/in-ns; load calls its root function first so that later definitions
     * land in this namespace.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var bufPutVar;
    public static AFn bufPutMeta;
    public static Var bufGetVar;
    public static AFn bufGetMeta;
    public static Var datatypeToPosFnVar;
    public static AFn datatypeToPosFnMeta;
    public static Var datatypeToReadFnVar;
    public static AFn datatypeToReadFnMeta;
    public static Var datatypeToWriteFnVar;
    public static AFn datatypeToWriteFnMeta;
    public static Var datatypeToListReadFnVar;
    public static AFn datatypeToListReadFnMeta;
    public static Var nioTypeSetVar;
    public static AFn nioTypeSetMeta;
    /**
     * Refers to clojure.core/set, whose root function load calls to turn each class collection
     * into a set.
     */
    public static Var setVar;
    public static AFn nioTypeClasses;
    public static Var nioTypePredicateVar;
    public static AFn nioTypePredicateMeta;
    public static Var listTypeSetVar;
    public static AFn listTypeSetMeta;
    public static AFn listTypeClasses;
    public static Var listTypePredicateVar;
    public static AFn listTypePredicateMeta;
    public static Var clsTypeToReadFnVar;
    public static AFn clsTypeToReadFnMeta;
    public static Var clsTypeToWriteFnVar;
    public static AFn clsTypeToWriteFnMeta;
    public static Var clsTypeToPosFnVar;
    public static AFn clsTypeToPosFnMeta;
    public static Var uncheckedFullCastVar;
    public static AFn uncheckedFullCastMeta;
    public static Var checkedFullWriteCastVar;
    public static AFn checkedFullWriteCastMeta;
    public static Var checkedFullReadCastVar;
    public static AFn checkedFullReadCastMeta;

    /**
     * Must run after __init0 and inside the bindings pushed by the static block. Every field it
     * reads is null until __init0 runs. in-ns changes the current namespace, which needs a thread
     * binding to exist.
     */
    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        ((IFn) new nio_access$loading__6721__auto____1997()).invoke();
        // Register the namespace unless it is clojure.core itself
        if (!nsSymbol.equals(clojureCoreSymbol)) {
            try {
            // A checked exception from the transaction is rethrown as is through sneakyThrow, so a
            // failed registration aborts class initialization instead of being swallowed.
            LockingTransaction.runInTransaction(new nio_access$fn__1999());
            } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        }
        // setMeta replaces the Var's whole metadata map, while setMacro adds the macro flag into
        // that map, so setMeta must come first. Reversing the two calls would drop the flag and
        // leave buf-put an ordinary function.
        bufPutVar.setMeta((IPersistentMap) bufPutMeta);
        bufPutVar.bindRoot(new nio_access$buf_put());
        // As a macro, each buf-put call is expanded by the compiler with the unevaluated argument
        // forms (buffer idx buf-pos value) rather than called at run time.
        bufPutVar.setMacro();
        bufGetVar.setMeta((IPersistentMap) bufGetMeta);
        bufGetVar.bindRoot(new nio_access$buf_get());
        bufGetVar.setMacro();
        // The remaining datatype-> Vars, the three cls-type-> Vars and the three cast Vars keep
        // the same setMeta, bindRoot, setMacro order, each bound to its own function object.
        datatypeToPosFnVar.setMeta((IPersistentMap) datatypeToPosFnMeta);
        datatypeToPosFnVar.bindRoot(new nio_access$datatype__GT_pos_fn());
        datatypeToPosFnVar.setMacro();
        datatypeToReadFnVar.setMeta((IPersistentMap) datatypeToReadFnMeta);
        datatypeToReadFnVar.bindRoot(new nio_access$datatype__GT_read_fn());
        datatypeToReadFnVar.setMacro();
        datatypeToWriteFnVar.setMeta((IPersistentMap) datatypeToWriteFnMeta);
        datatypeToWriteFnVar.bindRoot(new nio_access$datatype__GT_write_fn());
        datatypeToWriteFnVar.setMacro();
        datatypeToListReadFnVar.setMeta((IPersistentMap) datatypeToListReadFnMeta);
        datatypeToListReadFnVar.bindRoot(new nio_access$datatype__GT_list_read_fn());
        datatypeToListReadFnVar.setMacro();
        nioTypeSetVar.setMeta((IPersistentMap) nioTypeSetMeta);
        // The root is a value, not a function: set turns the six-element tuple of NIO buffer
        // classes into a persistent set of Class objects. Membership therefore compares Class
        // objects by equality, and no setMacro follows.
        nioTypeSetVar.bindRoot(((IFn) setVar.getRawRoot()).invoke(nioTypeClasses));
        nioTypePredicateVar.setMeta((IPersistentMap) nioTypePredicateMeta);
        // nio-type? is a plain function with one cls-type argument, so it is bound without
        // setMacro.
        nioTypePredicateVar.bindRoot(new nio_access$nio_type_QMARK_());
        listTypeSetVar.setMeta((IPersistentMap) listTypeSetMeta);
        // Built the same way as nio-type-set, but over the sixteen list classes; none repeat, so
        // the set keeps all sixteen.
        listTypeSetVar.bindRoot(((IFn) setVar.getRawRoot()).invoke(listTypeClasses));
        listTypePredicateVar.setMeta((IPersistentMap) listTypePredicateMeta);
        listTypePredicateVar.bindRoot(new nio_access$list_type_QMARK_());
        clsTypeToReadFnVar.setMeta((IPersistentMap) clsTypeToReadFnMeta);
        clsTypeToReadFnVar.bindRoot(new nio_access$cls_type__GT_read_fn());
        clsTypeToReadFnVar.setMacro();
        clsTypeToWriteFnVar.setMeta((IPersistentMap) clsTypeToWriteFnMeta);
        clsTypeToWriteFnVar.bindRoot(new nio_access$cls_type__GT_write_fn());
        clsTypeToWriteFnVar.setMacro();
        clsTypeToPosFnVar.setMeta((IPersistentMap) clsTypeToPosFnMeta);
        clsTypeToPosFnVar.bindRoot(new nio_access$cls_type__GT_pos_fn());
        clsTypeToPosFnVar.setMacro();
        uncheckedFullCastVar.setMeta((IPersistentMap) uncheckedFullCastMeta);
        uncheckedFullCastVar.bindRoot(new nio_access$unchecked_full_cast());
        uncheckedFullCastVar.setMacro();
        checkedFullWriteCastVar.setMeta((IPersistentMap) checkedFullWriteCastMeta);
        checkedFullWriteCastVar.bindRoot(new nio_access$checked_full_write_cast());
        checkedFullWriteCastVar.setMacro();
        checkedFullReadCastVar.setMeta((IPersistentMap) checkedFullReadCastMeta);
        checkedFullReadCastVar.bindRoot(new nio_access$checked_full_read_cast());
        checkedFullReadCastVar.setMacro();
    }

    /**
     * Fills every static field and must finish before load. RT.var interns each Var, creating its
     * namespace if absent, so the Vars exist but stay unbound until load gives them roots.
     */
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        // Both symbols are unqualified; load compares them by equality to decide whether the
        // registration transaction runs.
        nsSymbol = Symbol.intern(null, "tech.v2.datatype.nio-access");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        bufPutVar = RT.var("tech.v2.datatype.nio-access", "buf-put");
        // Each metadata map holds :arglists as a list with a single argument vector, so every Var
        // declares exactly one arity. It also records the :line, :column and :file of the
        // definition in nio_access.clj.
        bufPutMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "buffer"),
                Symbol.intern(null, "idx"), Symbol.intern(null, "buf-pos"), Symbol.intern(null, "value"))})),
                RT.keyword(null, "line"), 15, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/nio_access.clj"});
        bufGetVar = RT.var("tech.v2.datatype.nio-access", "buf-get");
        bufGetMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "buffer"),
                Symbol.intern(null, "idx"), Symbol.intern(null, "buf-pos"))})), RT.keyword(null, "line"), 20,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        datatypeToPosFnVar = RT.var("tech.v2.datatype.nio-access", "datatype->pos-fn");
        datatypeToPosFnMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"),
                Symbol.intern(null, "buffer"))})), RT.keyword(null, "line"), 25, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        datatypeToReadFnVar = RT.var("tech.v2.datatype.nio-access", "datatype->read-fn");
        datatypeToReadFnMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"),
                Symbol.intern(null, "buffer"), Symbol.intern(null, "idx"), Symbol.intern(null, "pos"))})),
                RT.keyword(null, "line"), 32, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/nio_access.clj"});
        datatypeToWriteFnVar = RT.var("tech.v2.datatype.nio-access", "datatype->write-fn");
        datatypeToWriteFnMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"),
                Symbol.intern(null, "buffer"), Symbol.intern(null, "idx"), Symbol.intern(null, "pos"),
                Symbol.intern(null, "value"))})), RT.keyword(null, "line"), 39, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        datatypeToListReadFnVar = RT.var("tech.v2.datatype.nio-access", "datatype->list-read-fn");
        datatypeToListReadFnMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"),
                Symbol.intern(null, "buffer"), Symbol.intern(null, "idx"))})), RT.keyword(null, "line"), 47,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        nioTypeSetVar = RT.var("tech.v2.datatype.nio-access", "nio-type-set");
        nioTypeSetMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "line"), 61, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        setVar = RT.var("clojure.core", "set");
        // Tuple.create yields an immutable vector of the buffer classes in byte, short, int, long,
        // float, double order. RT.classForName loads each class here, during class initialization.
        nioTypeClasses = (AFn) Tuple.create(RT.classForName("java.nio.ByteBuffer"),
                RT.classForName("java.nio.ShortBuffer"), RT.classForName("java.nio.IntBuffer"),
                RT.classForName("java.nio.LongBuffer"), RT.classForName("java.nio.FloatBuffer"),
                RT.classForName("java.nio.DoubleBuffer"));
        nioTypePredicateVar = RT.var("tech.v2.datatype.nio-access", "nio-type?");
        nioTypePredicateMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cls-type"))})),
                RT.keyword(null, "line"), 64, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/nio_access.clj"});
        listTypeSetVar = RT.var("tech.v2.datatype.nio-access", "list-type-set");
        listTypeSetMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "line"), 69, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        // Holds sixteen classes: the eight fastutil list interfaces for byte, short, int, long,
        // float, double, boolean and object elements, then the eight matching ArrayList classes.
        // RT.classForName throws when a class cannot be found, so fastutil must be on the class
        // path or initialization fails.
        listTypeClasses = (AFn) RT.vector(new Object[]{RT.classForName("it.unimi.dsi.fastutil.bytes.ByteList"),
                RT.classForName("it.unimi.dsi.fastutil.shorts.ShortList"),
                RT.classForName("it.unimi.dsi.fastutil.ints.IntList"),
                RT.classForName("it.unimi.dsi.fastutil.longs.LongList"),
                RT.classForName("it.unimi.dsi.fastutil.floats.FloatList"),
                RT.classForName("it.unimi.dsi.fastutil.doubles.DoubleList"),
                RT.classForName("it.unimi.dsi.fastutil.booleans.BooleanList"),
                RT.classForName("it.unimi.dsi.fastutil.objects.ObjectList"),
                RT.classForName("it.unimi.dsi.fastutil.bytes.ByteArrayList"),
                RT.classForName("it.unimi.dsi.fastutil.shorts.ShortArrayList"),
                RT.classForName("it.unimi.dsi.fastutil.ints.IntArrayList"),
                RT.classForName("it.unimi.dsi.fastutil.longs.LongArrayList"),
                RT.classForName("it.unimi.dsi.fastutil.floats.FloatArrayList"),
                RT.classForName("it.unimi.dsi.fastutil.doubles.DoubleArrayList"),
                RT.classForName("it.unimi.dsi.fastutil.booleans.BooleanArrayList"),
                RT.classForName("it.unimi.dsi.fastutil.objects.ObjectArrayList")});
        listTypePredicateVar = RT.var("tech.v2.datatype.nio-access", "list-type?");
        listTypePredicateMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cls-type"))})),
                RT.keyword(null, "line"), 73, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/nio_access.clj"});
        // The three cls-type-> macros take cls-type and item first; the read form also takes
        // item-datatype, and the write form also takes a value.
        clsTypeToReadFnVar = RT.var("tech.v2.datatype.nio-access", "cls-type->read-fn");
        clsTypeToReadFnMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cls-type"),
                Symbol.intern(null, "item-datatype"), Symbol.intern(null, "item"), Symbol.intern(null, "idx"),
                Symbol.intern(null, "pos"))})), RT.keyword(null, "line"), 78, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        clsTypeToWriteFnVar = RT.var("tech.v2.datatype.nio-access", "cls-type->write-fn");
        clsTypeToWriteFnMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cls-type"),
                Symbol.intern(null, "item"), Symbol.intern(null, "idx"), Symbol.intern(null, "pos"),
                Symbol.intern(null, "value"))})), RT.keyword(null, "line"), 92, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        clsTypeToPosFnVar = RT.var("tech.v2.datatype.nio-access", "cls-type->pos-fn");
        clsTypeToPosFnMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cls-type"),
                Symbol.intern(null, "item"))})), RT.keyword(null, "line"), 106, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        uncheckedFullCastVar = RT.var("tech.v2.datatype.nio-access", "unchecked-full-cast");
        // The three cast macros share the argument vector (value value-datatype
        // intermediate-datatype result-datatype). They differ only in source position and in the
        // function that load binds.
        uncheckedFullCastMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value"),
                Symbol.intern(null, "value-datatype"), Symbol.intern(null, "intermediate-datatype"),
                Symbol.intern(null, "result-datatype"))})), RT.keyword(null, "line"), 119, RT.keyword(null, "column"),
                1, RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        checkedFullWriteCastVar = RT.var("tech.v2.datatype.nio-access", "checked-full-write-cast");
        checkedFullWriteCastMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value"),
                Symbol.intern(null, "value-datatype"), Symbol.intern(null, "intermediate-datatype"),
                Symbol.intern(null, "result-datatype"))})), RT.keyword(null, "line"), 132, RT.keyword(null, "column"),
                1, RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        checkedFullReadCastVar = RT.var("tech.v2.datatype.nio-access", "checked-full-read-cast");
        checkedFullReadCastMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value"),
                Symbol.intern(null, "value-datatype"), Symbol.intern(null, "intermediate-datatype"),
                Symbol.intern(null, "result-datatype"))})), RT.keyword(null, "line"), 145, RT.keyword(null, "column"),
                1, RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
    }

    static {
        // Runs first so that every field read by load is already set.
        __init0();
        // Pushes thread bindings for the current namespace and class loader; the in-ns call inside
        // load relies on them.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("tech.v2.datatype.nio_access__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the bindings pushed above even when load throws, restoring the initializing
            // thread's binding state.
            Var.popThreadBindings();
        }
    }
}
