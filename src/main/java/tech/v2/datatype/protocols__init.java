/*
 * Sets up the tech.v2.datatype.protocols namespace when the class is initialized. The static block
 * first fills the static fields through __init0, then runs load with namespace and loader bindings
 * pushed. load switches to the namespace, runs its ns body, records it as a loaded lib, and
 * installs copy! as a multimethod dispatching on the classes of dst and src.
 */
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
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var copyBangVar;
    public static AFn copyBangMeta;

    /**
     * Reads every static field, so __init0 must have run first.
     */
    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        ((IFn) new protocols$loading__6721__auto____231()).invoke();
        // The namespace symbol is compared with clojure.core; only other namespaces are added to
        // *loaded-libs*, and that update runs inside an STM transaction.
        if (!nsSymbol.equals(clojureCoreSymbol)) {
            try {
                LockingTransaction.runInTransaction(new protocols$fn__233());
            } catch (Exception e) {
                // Rethrows the transaction's checked exception as it is, without wrapping it.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        copyBangVar.setMeta((IPersistentMap) copyBangMeta);
        // A root that is already a MultiFn is kept, so reloading the namespace does not drop
        // methods added to copy!.
        if (!(copyBangVar.hasRoot() && copyBangVar.getRawRoot() instanceof MultiFn)) {
            copyBangVar.bindRoot(new MultiFn("copy!", new protocols$fn__236(), RT.keyword(null, "default"),
                    RT.var("clojure.core", "global-hierarchy")));
        }
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "tech.v2.datatype.protocols");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        copyBangVar = RT.var("tech.v2.datatype.protocols", "copy!");
        copyBangMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dst"),
                Symbol.intern(null, "src"), Symbol.intern(null, "options"))})), RT.keyword(null, "line"), 4,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "tech/v2/datatype/protocols.clj"});
    }

    static {
        __init0();
        // Pushes thread bindings that popThreadBindings in the finally block removes, even when
        // load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("tech.v2.datatype.protocols__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
