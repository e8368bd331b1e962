/*
 * Initializes the Clojure namespace tech.v2.datatype.pprint when the class loads. The static block
 * runs __init0 to intern three Vars and build their metadata, pushes namespace and loader
 * bindings, runs load, and pops the bindings in a finally block. load makes the namespace current
 * and registers it, then binds a dynamic format-string Var and two one-argument functions.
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

public class pprint__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var numberFormatVar;
    public static AFn numberFormatMeta;
    public static Var formatNumVar;
    public static AFn formatNumMeta;
    public static Var formatObjectVar;
    public static AFn formatObjectMeta;

    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        ((IFn) new pprint$loading__6721__auto____7567()).invoke();
        // Register the namespace unless it is clojure.core itself
        if (!nsSymbol.equals(clojureCoreSymbol)) {
            try {
            LockingTransaction.runInTransaction(new pprint$fn__7569());
            } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        }
        // setDynamic is what lets callers rebind *number-format* per thread with binding; the
        // :dynamic key in the metadata map does not set the Var's flag by itself.
        numberFormatVar.setDynamic(true);
        numberFormatVar.setMeta((IPersistentMap) numberFormatMeta);
        // The root is a java.util.Formatter pattern: formatting 2.5 gives "2.500" and 1.23456
        // gives "1.235".
        numberFormatVar.bindRoot("%.3f");
        formatNumVar.setMeta((IPersistentMap) formatNumMeta);
        // format-num and format-object are plain functions of one argument x, so they are bound
        // without setMacro.
        formatNumVar.bindRoot(new pprint$format_num());
        formatObjectVar.setMeta((IPersistentMap) formatObjectMeta);
        formatObjectVar.bindRoot(new pprint$format_object());
    }

    /**
     * Must finish before load, which reads every field set here.
     */
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "tech.v2.datatype.pprint");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        numberFormatVar = RT.var("tech.v2.datatype.pprint", "*number-format*");
        numberFormatMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "dynamic"), Boolean.TRUE, RT.keyword(null, "line"), 5,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "tech/v2/datatype/pprint.clj"});
        formatNumVar = RT.var("tech.v2.datatype.pprint", "format-num");
        formatNumMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})),
                RT.keyword(null, "line"), 8, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/pprint.clj"});
        formatObjectVar = RT.var("tech.v2.datatype.pprint", "format-object");
        formatObjectMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})),
                RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "tech/v2/datatype/pprint.clj"});
    }

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("tech.v2.datatype.pprint__init").getClassLoader());
        try {
            load();
        } finally {
            // Restores the thread bindings pushed above even if load throws.
            Var.popThreadBindings();
        }
    }
}
