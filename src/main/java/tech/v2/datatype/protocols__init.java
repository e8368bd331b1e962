package tech.v2.datatype;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Namespace loader for tech.v2.datatype.protocols. Loading this class defines the copy! multimethod,
 * unless copy! already holds one, as defmulti does.
 */
public class protocols__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__4;

    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        ((IFn) new protocols$loading__6721__auto____231()).invoke();
        if (!((Symbol) const__1).equals(const__2)) {
            try {
                LockingTransaction.runInTransaction(new protocols$fn__233());
            } catch (Exception e) {
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        const__3.setMeta((IPersistentMap) const__4);
        if (!(const__3.hasRoot() && const__3.getRawRoot() instanceof MultiFn)) {
            const__3.bindRoot(new MultiFn("copy!", new protocols$fn__236(), RT.keyword(null, "default"),
                    RT.var("clojure.core", "global-hierarchy")));
        }
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "tech.v2.datatype.protocols");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("tech.v2.datatype.protocols", "copy!");
        const__4 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dst"),
                Symbol.intern(null, "src"), Symbol.intern(null, "options"))})), RT.keyword(null, "line"), 4,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "tech/v2/datatype/protocols.clj"});
    }

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("tech.v2.datatype.protocols__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
