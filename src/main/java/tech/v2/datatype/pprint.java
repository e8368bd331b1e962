package tech.v2.datatype;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

/** Body of the ns form of tech.v2.datatype.pprint. */
class pprint$loading__6721__auto____7567 extends nio_access.Loading {
}

/** Records tech.v2.datatype.pprint in *loaded-libs*. */
class pprint$fn__7569 extends nio_access.LoadedLib {
    pprint$fn__7569() {
        super("tech.v2.datatype.pprint");
    }
}

/** tech.v2.datatype.pprint/format-num: the number x as a double in *number-format*. */
class pprint$format_num extends AFunction {
    /**
     * The format string is read from the var on every call, so a thread binding of *number-format*
     * applies without redefining this function.
     */
    static final Var NUMBER_FORMAT = RT.var("tech.v2.datatype.pprint", "*number-format*");

    public Object invoke(Object x) {
        // Casting to double lets integers go through a float pattern; the test expects 7 to give
        // "7.000".
        return String.format((String) NUMBER_FORMAT.deref(), RT.doubleCast(x));
    }
}

/** tech.v2.datatype.pprint/format-object: numbers through format-num, anything else as str gives it. */
class pprint$format_object extends AFunction {
    static final Var FORMAT_NUM = RT.var("tech.v2.datatype.pprint", "format-num");
    static final Var STR = RT.var("clojure.core", "str");

    public Object invoke(Object x) {
        // Non-numbers, keywords included, print as str gives them, so :a gives ":a".
        return (x instanceof Number ? FORMAT_NUM : STR).invoke(x);
    }
}
