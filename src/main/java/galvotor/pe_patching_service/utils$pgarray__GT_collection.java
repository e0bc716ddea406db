package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.Util;

import java.sql.Array;

/** The elements of a JDBC array as a vector (nil stays nil). */
public final class utils$pgarray__GT_collection extends AFunction {
    public Object invoke(Object pgarray) {
        if (pgarray == null) return null;
        try {
            return LazilyPersistentVector.create(pgarray instanceof Array ? ((Array) pgarray).getArray() : pgarray);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
