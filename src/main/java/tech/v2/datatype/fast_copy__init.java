/*
 * Sets up the Clojure namespace tech.v2.datatype.fast-copy when the class is initialized. __init0
 * first looks up every Var and builds each metadata map. The static block then pushes namespace
 * and class-loader thread bindings around load, which switches into the namespace, runs its setup
 * functions and binds each Var's root to a function object. Five Vars are flagged as macros after
 * binding, so their call sites are expanded rather than invoked. The static fields are the state
 * shared by __init0 and load, so load depends on __init0 having run first.
 */
package tech.v2.datatype;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds the Var handles and metadata maps as static fields so that __init0 and load can share
 * them; none of them is rebuilt after class initialization.
 */
public class fast_copy__init {
/**
 * Root holds clojure.core/in-ns, which load invokes to make fast-copy the current namespace before
 * anything is defined.
 */
public static Var inNsVar;
public static AFn nsSymbol;
/**
 * Compared against nsSymbol in load; the transaction step is skipped only when the namespace being
 * loaded is clojure.core, which never holds here because the two interned names differ.
 */
public static AFn clojureCoreSymbol;
public static Var warnOnReflectionVar;
public static Var uncheckedMathVar;
/**
 * Value given to *unchecked-math*; this keyword enables unchecked arithmetic and also warns
 * wherever boxed math is used.
 */
public static Keyword warnOnBoxedKeyword;
/**
 * Each Var/Meta pair below is filled in by __init0 and used in load, where the Meta map is
 * attached with setMeta before the Var's root is bound.
 */
public static Var memcpyVar;
public static AFn memcpyMeta;
public static Var parallelSlowCopyVar;
public static AFn parallelSlowCopyMeta;
public static Var parallelSlowCopyBangVar;
public static AFn parallelSlowCopyBangMeta;
public static Var implNioWriteVar;
public static AFn implNioWriteMeta;
public static Var parallelNioWriteBangVar;
public static AFn parallelNioWriteBangMeta;
public static Var implListWriteVar;
public static AFn implListWriteMeta;
public static Var parallelListWriteBangVar;
public static AFn parallelListWriteBangMeta;
public static Var parallelWriteBangVar;
public static AFn parallelWriteBangMeta;
public static Var implNioReadVar;
public static AFn implNioReadMeta;
public static Var parallelNioReadBangVar;
public static AFn parallelNioReadBangMeta;
public static Var implListReadVar;
public static AFn implListReadMeta;
public static Var parallelListReadBangVar;
public static AFn parallelListReadBangMeta;
public static Var parallelReadBangVar;
public static AFn parallelReadBangMeta;
public static Var copyBangVar;
public static AFn copyBangMeta;
static{
	// Must run before load, since load dereferences every static field and would hit a
	// NullPointerException on any that is still null.
	__init0();
	// Pushes thread bindings for the current namespace and for the class loader found through this
	// class, so definitions made during load land in this namespace and resolve classes through
	// the same loader.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("tech.v2.datatype.fast_copy__init").getClassLoader());
	try{
		load();
	} finally {
		// Pops in finally so the pushed bindings are removed even when load throws, leaving the
		// caller's thread bindings as they were.
		Var.popThreadBindings();
	}
}
/**
 * Order matters: in-ns must switch namespaces before the loading function runs and before any Var
 * is bound, and each Var gets its metadata before its root value.
 */
public static void load(){
	((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
	((IFn)new fast_copy$loading__6721__auto____1964()).invoke();
	if(!(nsSymbol).equals(clojureCoreSymbol)){
		try {
		// runInTransaction runs the function inside a Clojure STM transaction; a checked exception
		// from it is rethrown through sneakyThrow without being wrapped.
		LockingTransaction.runInTransaction(new fast_copy$fn__2021());
		} catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
	}
	// Var.set changes the current thread's binding rather than the root, so these compiler flags
	// apply to the load in progress and not globally.
	warnOnReflectionVar.set(true);
	uncheckedMathVar.set(warnOnBoxedKeyword);
	// The local var is reused for each definition: point it at the Var, attach metadata, then
	// install the function object as its root.
	Var var = memcpyVar;
	var.setMeta((IPersistentMap)memcpyMeta);
	var.bindRoot(new fast_copy$memcpy());
	var = parallelSlowCopyVar;
	var.setMeta((IPersistentMap)parallelSlowCopyMeta);
	var.bindRoot(new fast_copy$parallel_slow_copy());
	// setMacro comes after bindRoot and flags the Var so the compiler treats its function as a
	// macro and expands call sites at compile time; the same is done below for the four impl-*
	// Vars.
	parallelSlowCopyVar.setMacro();
	var = parallelSlowCopyBangVar;
	var.setMeta((IPersistentMap)parallelSlowCopyBangMeta);
	var.bindRoot(new fast_copy$parallel_slow_copy_BANG_());
	var = implNioWriteVar;
	var.setMeta((IPersistentMap)implNioWriteMeta);
	var.bindRoot(new fast_copy$impl_nio_write());
	implNioWriteVar.setMacro();
	var = parallelNioWriteBangVar;
	var.setMeta((IPersistentMap)parallelNioWriteBangMeta);
	var.bindRoot(new fast_copy$parallel_nio_write_BANG_());
	var = implListWriteVar;
	var.setMeta((IPersistentMap)implListWriteMeta);
	var.bindRoot(new fast_copy$impl_list_write());
	implListWriteVar.setMacro();
	var = parallelListWriteBangVar;
	var.setMeta((IPersistentMap)parallelListWriteBangMeta);
	var.bindRoot(new fast_copy$parallel_list_write_BANG_());
	// parallel-write! here and parallel-read! below take item and src plus an optional unchecked?,
	// the same shape as the nio and list variants bound just before each.
	var = parallelWriteBangVar;
	var.setMeta((IPersistentMap)parallelWriteBangMeta);
	var.bindRoot(new fast_copy$parallel_write_BANG_());
	var = implNioReadVar;
	var.setMeta((IPersistentMap)implNioReadMeta);
	var.bindRoot(new fast_copy$impl_nio_read());
	implNioReadVar.setMacro();
	var = parallelNioReadBangVar;
	var.setMeta((IPersistentMap)parallelNioReadBangMeta);
	var.bindRoot(new fast_copy$parallel_nio_read_BANG_());
	var = implListReadVar;
	var.setMeta((IPersistentMap)implListReadMeta);
	var.bindRoot(new fast_copy$impl_list_read());
	implListReadVar.setMacro();
	var = parallelListReadBangVar;
	var.setMeta((IPersistentMap)parallelListReadBangMeta);
	var.bindRoot(new fast_copy$parallel_list_read_BANG_());
	var = parallelReadBangVar;
	var.setMeta((IPersistentMap)parallelReadBangMeta);
	var.bindRoot(new fast_copy$parallel_read_BANG_());
	var = copyBangVar;
	var.setMeta((IPersistentMap)copyBangMeta);
	var.bindRoot(new fast_copy$copy_BANG_());
}
public static void __init0(){
	// RT.var finds or creates the named Var in its namespace, so these lookups succeed before the
	// namespace has defined anything.
	inNsVar = RT.var("clojure.core","in-ns");
	// Symbol.intern with a null namespace yields the unqualified symbol that in-ns expects.
	nsSymbol = Symbol.intern(null,"tech.v2.datatype.fast-copy");
	clojureCoreSymbol = Symbol.intern(null,"clojure.core");
	warnOnReflectionVar = RT.var("clojure.core","*warn-on-reflection*");
	uncheckedMathVar = RT.var("clojure.core","*unchecked-math*");
	warnOnBoxedKeyword = RT.keyword(null, "warn-on-boxed");
	memcpyVar = RT.var("tech.v2.datatype.fast-copy","memcpy");
	memcpyMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dst"), Symbol.intern(null, "src"), Symbol.intern(null, "n-bytes"))})),RT.keyword(null, "doc"),
"Copy bytes from one object to another",RT.keyword(null, "line"),35,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	parallelSlowCopyVar = RT.var("tech.v2.datatype.fast-copy","parallel-slow-copy");
	// No doc entry here, unlike memcpy and copy!; the four-argument arglist (datatype dst src
	// unchecked?) is the same one the four impl-* macros carry.
	parallelSlowCopyMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"), Symbol.intern(null, "dst"), Symbol.intern(null, "src"), Symbol.intern(null, "unchecked?"))})),RT.keyword(null, "line"),43,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	parallelSlowCopyBangVar = RT.var("tech.v2.datatype.fast-copy","parallel-slow-copy!");
	// The arglist dst src & [unchecked?] is encoded as the symbol & followed by a one-element
	// Tuple, which describes an optional trailing unchecked? argument.
	parallelSlowCopyBangMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dst"), Symbol.intern(null, "src"),Symbol.intern(null, "&"),Tuple.create(Symbol.intern(null, "unchecked?")))})),RT.keyword(null, "line"),68,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	implNioWriteVar = RT.var("tech.v2.datatype.fast-copy","impl-nio-write");
	implNioWriteMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"), Symbol.intern(null, "dst"), Symbol.intern(null, "src"), Symbol.intern(null, "unchecked?"))})),RT.keyword(null, "line"),86,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	parallelNioWriteBangVar = RT.var("tech.v2.datatype.fast-copy","parallel-nio-write!");
	parallelNioWriteBangMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dst"), Symbol.intern(null, "src"),Symbol.intern(null, "&"),Tuple.create(Symbol.intern(null, "unchecked?")))})),RT.keyword(null, "line"),102,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	implListWriteVar = RT.var("tech.v2.datatype.fast-copy","impl-list-write");
	implListWriteMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"), Symbol.intern(null, "dst"), Symbol.intern(null, "src"), Symbol.intern(null, "unchecked?"))})),RT.keyword(null, "line"),113,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	parallelListWriteBangVar = RT.var("tech.v2.datatype.fast-copy","parallel-list-write!");
	parallelListWriteBangMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dst"), Symbol.intern(null, "src"),Symbol.intern(null, "&"),Tuple.create(Symbol.intern(null, "unchecked?")))})),RT.keyword(null, "line"),127,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	parallelWriteBangVar = RT.var("tech.v2.datatype.fast-copy","parallel-write!");
	parallelWriteBangMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "item"), Symbol.intern(null, "src"),Symbol.intern(null, "&"),Tuple.create(Symbol.intern(null, "unchecked?")))})),RT.keyword(null, "line"),140,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	implNioReadVar = RT.var("tech.v2.datatype.fast-copy","impl-nio-read");
	implNioReadMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"), Symbol.intern(null, "dst"), Symbol.intern(null, "src"), Symbol.intern(null, "unchecked?"))})),RT.keyword(null, "line"),156,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	parallelNioReadBangVar = RT.var("tech.v2.datatype.fast-copy","parallel-nio-read!");
	parallelNioReadBangMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dst"), Symbol.intern(null, "src"),Symbol.intern(null, "&"),Tuple.create(Symbol.intern(null, "unchecked?")))})),RT.keyword(null, "line"),168,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	implListReadVar = RT.var("tech.v2.datatype.fast-copy","impl-list-read");
	implListReadMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "datatype"), Symbol.intern(null, "dst"), Symbol.intern(null, "src"), Symbol.intern(null, "unchecked?"))})),RT.keyword(null, "line"),179,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	parallelListReadBangVar = RT.var("tech.v2.datatype.fast-copy","parallel-list-read!");
	parallelListReadBangMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dst"), Symbol.intern(null, "src"),Symbol.intern(null, "&"),Tuple.create(Symbol.intern(null, "unchecked?")))})),RT.keyword(null, "line"),190,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	parallelReadBangVar = RT.var("tech.v2.datatype.fast-copy","parallel-read!");
	parallelReadBangMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "item"), Symbol.intern(null, "src"),Symbol.intern(null, "&"),Tuple.create(Symbol.intern(null, "unchecked?")))})),RT.keyword(null, "line"),203,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
	copyBangVar = RT.var("tech.v2.datatype.fast-copy","copy!");
	// The doc string keeps its embedded newline and leading spaces, so doc output shows it over
	// two lines.
	copyBangMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dst"), Symbol.intern(null, "src"))})),RT.keyword(null, "doc"),
"Copy defined when both things are convertible to concrete types, and the types\n  of those concrete types exactly match.",RT.keyword(null, "line"),217,RT.keyword(null, "column"),1,RT.keyword(null, "file"),
"tech/v2/datatype/fast_copy.clj")));
}
}
