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
 * Namespace loader for tech.v2.datatype.nio-access. Its static block fills the constants and then
 * defines every var in the namespace, so loading this class is what makes those vars available.
 */
public class nio_access__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__11;
    public static Var const__12;
    public static AFn const__15;
    public static Var const__16;
    public static AFn const__19;
    public static Var const__20;
    public static AFn const__23;
    public static Var const__24;
    public static AFn const__27;
    public static Var const__28;
    public static AFn const__31;
    public static Var const__32;
    public static AFn const__34;
    public static Var const__35;
    public static AFn const__42;
    public static Var const__43;
    public static AFn const__46;
    public static Var const__47;
    public static AFn const__49;
    public static AFn const__66;
    public static Var const__67;
    public static AFn const__70;
    public static Var const__71;
    public static AFn const__74;
    public static Var const__75;
    public static AFn const__78;
    public static Var const__79;
    public static AFn const__82;
    public static Var const__83;
    public static AFn const__86;
    public static Var const__87;
    public static AFn const__90;
    public static Var const__91;
    public static AFn const__94;

    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        ((IFn) new nio_access$loading__6721__auto____1997()).invoke();
        // Register the namespace unless it is clojure.core itself
        if (!((Symbol) const__1).equals(const__2)) {
            // This transaction runs the namespace registration. It is skipped only when the symbol
            // named here equals clojure.core.
            try {
            LockingTransaction.runInTransaction(new nio_access$fn__1999());
            } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        }
        // Metadata is set before bindRoot so that the arglists, line and file are already on the
        // var when its value appears.
        const__3.setMeta((IPersistentMap) const__11);
        const__3.bindRoot(new nio_access$buf_put());
        // setMacro must come after bindRoot. Without it the compiler would call buf-put as a
        // runtime function instead of expanding it at compile time.
        const__3.setMacro();
        const__12.setMeta((IPersistentMap) const__15);
        const__12.bindRoot(new nio_access$buf_get());
        const__12.setMacro();
        const__16.setMeta((IPersistentMap) const__19);
        const__16.bindRoot(new nio_access$datatype__GT_pos_fn());
        const__16.setMacro();
        const__20.setMeta((IPersistentMap) const__23);
        const__20.bindRoot(new nio_access$datatype__GT_read_fn());
        const__20.setMacro();
        const__24.setMeta((IPersistentMap) const__27);
        const__24.bindRoot(new nio_access$datatype__GT_write_fn());
        const__24.setMacro();
        const__28.setMeta((IPersistentMap) const__31);
        const__28.bindRoot(new nio_access$datatype__GT_list_read_fn());
        const__28.setMacro();
        const__32.setMeta((IPersistentMap) const__34);
        // nio-type-set is the result of calling clojure.core/set on the six java.nio buffer
        // classes, from ByteBuffer through DoubleBuffer. It is computed once, when the namespace
        // loads.
        const__32.bindRoot(((IFn) const__35.getRawRoot()).invoke(const__42));
        const__43.setMeta((IPersistentMap) const__46);
        // nio-type? is a plain function, not a macro, so setMacro is not called here.
        const__43.bindRoot(new nio_access$nio_type_QMARK_());
        const__47.setMeta((IPersistentMap) const__49);
        // list-type-set is built from sixteen fastutil classes: the eight list interfaces and
        // their eight ArrayList classes. This covers the byte, short, int, long, float, double,
        // boolean and object element types. Passing them through set removes duplicates.
        const__47.bindRoot(((IFn) const__35.getRawRoot()).invoke(const__66));
        const__67.setMeta((IPersistentMap) const__70);
        // list-type? is a plain function, like nio-type?.
        const__67.bindRoot(new nio_access$list_type_QMARK_());
        const__71.setMeta((IPersistentMap) const__74);
        const__71.bindRoot(new nio_access$cls_type__GT_read_fn());
        const__71.setMacro();
        const__75.setMeta((IPersistentMap) const__78);
        const__75.bindRoot(new nio_access$cls_type__GT_write_fn());
        const__75.setMacro();
        const__79.setMeta((IPersistentMap) const__82);
        const__79.bindRoot(new nio_access$cls_type__GT_pos_fn());
        const__79.setMacro();
        const__83.setMeta((IPersistentMap) const__86);
        // The three cast macros below all take the same arglist: value, value-datatype,
        // intermediate-datatype and result-datatype.
        const__83.bindRoot(new nio_access$unchecked_full_cast());
        const__83.setMacro();
        const__87.setMeta((IPersistentMap) const__90);
        const__87.bindRoot(new nio_access$checked_full_write_cast());
        const__87.setMacro();
        const__91.setMeta((IPersistentMap) const__94);
        const__91.bindRoot(new nio_access$checked_full_read_cast());
        const__91.setMacro();
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "tech.v2.datatype.nio-access");
        const__2 = Symbol.intern(null, "clojure.core");
        // Each var is interned by its namespace string and name. Its metadata map holds the
        // arglists and the line and column positions in nio_access.clj, which tools use for
        // documentation and source lookup.
        const__3 = RT.var("tech.v2.datatype.nio-access", "buf-put");
        const__11 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "buffer"),
                Symbol.intern(null, "idx"), Symbol.intern(null, "buf-pos"), Symbol.intern(null, "value"))})),
                RT.keyword(null, "line"), 15, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/nio_access.clj"});
        const__12 = RT.var("tech.v2.datatype.nio-access", "buf-get");
        const__15 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "buffer"),
                Symbol.intern(null, "idx"), Symbol.intern(null, "buf-pos"))})), RT.keyword(null, "line"), 20,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        const__16 = RT.var("tech.v2.datatype.nio-access", "datatype->pos-fn");
        const__19 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"),
                Symbol.intern(null, "buffer"))})), RT.keyword(null, "line"), 25, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        const__20 = RT.var("tech.v2.datatype.nio-access", "datatype->read-fn");
        const__23 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"),
                Symbol.intern(null, "buffer"), Symbol.intern(null, "idx"), Symbol.intern(null, "pos"))})),
                RT.keyword(null, "line"), 32, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/nio_access.clj"});
        const__24 = RT.var("tech.v2.datatype.nio-access", "datatype->write-fn");
        const__27 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"),
                Symbol.intern(null, "buffer"), Symbol.intern(null, "idx"), Symbol.intern(null, "pos"),
                Symbol.intern(null, "value"))})), RT.keyword(null, "line"), 39, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        const__28 = RT.var("tech.v2.datatype.nio-access", "datatype->list-read-fn");
        const__31 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"),
                Symbol.intern(null, "buffer"), Symbol.intern(null, "idx"))})), RT.keyword(null, "line"), 47,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        const__32 = RT.var("tech.v2.datatype.nio-access", "nio-type-set");
        const__34 = (AFn) RT.map(new Object[]{RT.keyword(null, "line"), 61, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        const__35 = RT.var("clojure.core", "set");
        // RT.classForName loads each class when this runs. If a class is absent from the
        // classpath, the whole namespace fails to load.
        const__42 = (AFn) Tuple.create(RT.classForName("java.nio.ByteBuffer"),
                RT.classForName("java.nio.ShortBuffer"), RT.classForName("java.nio.IntBuffer"),
                RT.classForName("java.nio.LongBuffer"), RT.classForName("java.nio.FloatBuffer"),
                RT.classForName("java.nio.DoubleBuffer"));
        const__43 = RT.var("tech.v2.datatype.nio-access", "nio-type?");
        const__46 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cls-type"))})),
                RT.keyword(null, "line"), 64, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/nio_access.clj"});
        const__47 = RT.var("tech.v2.datatype.nio-access", "list-type-set");
        const__49 = (AFn) RT.map(new Object[]{RT.keyword(null, "line"), 69, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        // These are fastutil classes, so the fastutil jar must be on the classpath when the
        // namespace loads.
        const__66 = (AFn) RT.vector(new Object[]{RT.classForName("it.unimi.dsi.fastutil.bytes.ByteList"),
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
        const__67 = RT.var("tech.v2.datatype.nio-access", "list-type?");
        const__70 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cls-type"))})),
                RT.keyword(null, "line"), 73, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/nio_access.clj"});
        const__71 = RT.var("tech.v2.datatype.nio-access", "cls-type->read-fn");
        const__74 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cls-type"),
                Symbol.intern(null, "item-datatype"), Symbol.intern(null, "item"), Symbol.intern(null, "idx"),
                Symbol.intern(null, "pos"))})), RT.keyword(null, "line"), 78, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        const__75 = RT.var("tech.v2.datatype.nio-access", "cls-type->write-fn");
        const__78 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cls-type"),
                Symbol.intern(null, "item"), Symbol.intern(null, "idx"), Symbol.intern(null, "pos"),
                Symbol.intern(null, "value"))})), RT.keyword(null, "line"), 92, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        const__79 = RT.var("tech.v2.datatype.nio-access", "cls-type->pos-fn");
        const__82 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cls-type"),
                Symbol.intern(null, "item"))})), RT.keyword(null, "line"), 106, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        const__83 = RT.var("tech.v2.datatype.nio-access", "unchecked-full-cast");
        const__86 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value"),
                Symbol.intern(null, "value-datatype"), Symbol.intern(null, "intermediate-datatype"),
                Symbol.intern(null, "result-datatype"))})), RT.keyword(null, "line"), 119, RT.keyword(null, "column"),
                1, RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        const__87 = RT.var("tech.v2.datatype.nio-access", "checked-full-write-cast");
        const__90 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value"),
                Symbol.intern(null, "value-datatype"), Symbol.intern(null, "intermediate-datatype"),
                Symbol.intern(null, "result-datatype"))})), RT.keyword(null, "line"), 132, RT.keyword(null, "column"),
                1, RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
        const__91 = RT.var("tech.v2.datatype.nio-access", "checked-full-read-cast");
        const__94 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value"),
                Symbol.intern(null, "value-datatype"), Symbol.intern(null, "intermediate-datatype"),
                Symbol.intern(null, "result-datatype"))})), RT.keyword(null, "line"), 145, RT.keyword(null, "column"),
                1, RT.keyword(null, "file"), "tech/v2/datatype/nio_access.clj"});
    }

    static {
        // The constants have to be filled before load() runs, because load() reads every one of
        // them and would fail on a null field.
        __init0();
        // This pushes thread bindings for the current namespace and the class loader. The finally
        // block must pop them, even if load() throws, or they would stay bound on this thread.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("tech.v2.datatype.nio_access__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
