package tech.v2.datatype;

import clojure.lang.AFunction;
import clojure.lang.Tuple;
import clojure.lang.Util;

/** Body of the ns form of tech.v2.datatype.protocols. */
class protocols$loading__6721__auto____231 extends nio_access.Loading {
}

/** Records tech.v2.datatype.protocols in *loaded-libs*. */
class protocols$fn__233 extends nio_access.LoadedLib {
    protocols$fn__233() {
        super("tech.v2.datatype.protocols");
    }
}

/** Dispatch of tech.v2.datatype.protocols/copy!: [(class dst) (class src)]. */
class protocols$fn__236 extends AFunction {
    /**
     * The options map takes no part in dispatch. Only the classes of dst and src choose the
     * method, and any pair with no method of its own goes to :default.
     */
    public Object invoke(Object dst, Object src, Object options) {
        return Tuple.create(Util.classOf(dst), Util.classOf(src));
    }
}
