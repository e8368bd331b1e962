/*
 * Sets up the Clojure namespace tech.v2.datatype.io at class initialization in the same sequence:
 * __init0 resolves Vars, symbols and metadata into static fields, then the static block wraps load
 * in pushed namespace and class-loader bindings. load switches into the namespace, runs its
 * loading and transaction steps, binds three function Vars, and lastly adds a :default method to
 * the copy! multimethod of tech.v2.datatype.protocols.
 */
package tech.v2.datatype;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class io__init {
public static Var inNsVar;
public static AFn ioNsSymbol;
public static AFn clojureCoreSymbol;
public static Var warnOnReflectionVar;
public static Var uncheckedMathVar;
public static Keyword warnOnBoxedKeyword;
public static Var denseCopyBangVar;
public static AFn denseCopyBangMeta;
public static Var writeIndexesBangVar;
public static AFn writeIndexesBangMeta;
public static Var readIndexesBangVar;
public static AFn readIndexesBangMeta;
/**
 * Var of the copy! multimethod in tech.v2.datatype.protocols; load casts its root to MultiFn, so
 * that Var must already hold a multimethod when load runs or a ClassCastException results.
 */
public static Var protocolsCopyBangVar;
/**
 * Dispatch value under which load registers its method; a multimethod falls back to the :default
 * method when no other method matches a call's dispatch value, and adding it again replaces an
 * earlier :default method.
 */
public static Keyword defaultKeyword;
static{
	__init0();
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("tech.v2.datatype.io__init").getClassLoader());
	try{
		load();
	} finally {
		// Removes the pushed bindings even if load throws, so the caller's namespace and loader
		// are restored.
		Var.popThreadBindings();
	}
}
public static void load(){
	((IFn)inNsVar.getRawRoot()).invoke(ioNsSymbol);
	((IFn)new io$loading__6721__auto____1962()).invoke();
	if(!(ioNsSymbol).equals(clojureCoreSymbol)){
		try {
		// Skipped only when this namespace is clojure.core; a checked exception from the
		// transaction is rethrown unwrapped through sneakyThrow.
		LockingTransaction.runInTransaction(new io$fn__6784());
		} catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
	}
	// Applies to the current thread's binding, so these flags govern the load in progress rather
	// than the global default.
	warnOnReflectionVar.set(true);
	uncheckedMathVar.set(warnOnBoxedKeyword);
	Var var = denseCopyBangVar;
	var.setMeta((IPersistentMap)denseCopyBangMeta);
	var.bindRoot(new io$dense_copy_BANG_());
	var = writeIndexesBangVar;
	var.setMeta((IPersistentMap)writeIndexesBangMeta);
	var.bindRoot(new io$write_indexes_BANG_());
	var = readIndexesBangVar;
	var.setMeta((IPersistentMap)readIndexesBangMeta);
	var.bindRoot(new io$read_indexes_BANG_());
	((MultiFn)protocolsCopyBangVar.getRawRoot()).addMethod(defaultKeyword,new io$fn__6814());
}
public static void __init0(){
	inNsVar = RT.var("clojure.core","in-ns");
	ioNsSymbol = Symbol.intern(null,"tech.v2.datatype.io");
	clojureCoreSymbol = Symbol.intern(null,"clojure.core");
	warnOnReflectionVar = RT.var("clojure.core","*warn-on-reflection*");
	uncheckedMathVar = RT.var("clojure.core","*unchecked-math*");
	warnOnBoxedKeyword = RT.keyword(null, "warn-on-boxed");
	denseCopyBangVar = RT.var("tech.v2.datatype.io","dense-copy!");
	denseCopyBangMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dst"), Symbol.intern(null, "src"), Symbol.intern(null, "unchecked?"))})),RT.keyword(null, "line"),36,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/io.clj")));
	writeIndexesBangVar = RT.var("tech.v2.datatype.io","write-indexes!");
	// write-indexes! and read-indexes! share the arglist (item indexes values options), and
	// neither carries a doc entry.
	writeIndexesBangMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "item"), Symbol.intern(null, "indexes"), Symbol.intern(null, "values"), Symbol.intern(null, "options"))})),RT.keyword(null, "line"),94,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/io.clj")));
	readIndexesBangVar = RT.var("tech.v2.datatype.io","read-indexes!");
	readIndexesBangMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "item"), Symbol.intern(null, "indexes"), Symbol.intern(null, "values"), Symbol.intern(null, "options"))})),RT.keyword(null, "line"),106,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/io.clj")));
	protocolsCopyBangVar = RT.var("tech.v2.datatype.protocols","copy!");
	defaultKeyword = RT.keyword(null, "default");
}
}
