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
 * Namespace loader for tech.v2.datatype.pprint. Loading this class defines *number-format*,
 * format-num and format-object.
 */
public class pprint__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__10;
    public static Var const__11;
    public static AFn const__15;
    public static Var const__16;
    public static AFn const__19;

    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        ((IFn) new pprint$loading__6721__auto____7567()).invoke();
        // Register the namespace unless it is clojure.core itself
        if (!((Symbol) const__1).equals(const__2)) {
            try {
            LockingTransaction.runInTransaction(new pprint$fn__7569());
            } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        }
        // setDynamic is needed so that callers can rebind *number-format* with binding on a
        // per-thread basis. Its root value is "%.3f", which formats a number with three decimal
        // places; 2.5 would print as 2.500.
        Var var1 = const__3.setDynamic(true);
        var1.setMeta((IPersistentMap) const__10);
        var1.bindRoot("%.3f");
        const__11.setMeta((IPersistentMap) const__15);
        const__11.bindRoot(new pprint$format_num());
        const__16.setMeta((IPersistentMap) const__19);
        const__16.bindRoot(new pprint$format_object());
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "tech.v2.datatype.pprint");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("tech.v2.datatype.pprint", "*number-format*");
        // The :dynamic true entry in this metadata matches the setDynamic call in load().
        const__10 = (AFn) RT.map(new Object[]{RT.keyword(null, "dynamic"), Boolean.TRUE, RT.keyword(null, "line"), 5,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "tech/v2/datatype/pprint.clj"});
        const__11 = RT.var("tech.v2.datatype.pprint", "format-num");
        const__15 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})),
                RT.keyword(null, "line"), 8, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/pprint.clj"});
        const__16 = RT.var("tech.v2.datatype.pprint", "format-object");
        const__19 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})),
                RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/pprint.clj"});
    }

    static {
        // The constants must be filled before load() reads them.
        __init0();
        // The bindings pushed here are always popped in the finally block, even if load() throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("tech.v2.datatype.pprint__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
