/*
 * For example, five nodes with offset 2 and limit 2 give the third and fourth nodes by certname.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** The nodes sorted by certname, offset of them skipped, at most limit kept (all when limit is nil). */
public final class routes$nodes__GT_sorted_paginated_nodes extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "sort-by"), const__1 = RT.var("clojure.core", "drop"),
            const__2 = RT.var("clojure.core", "take"), const__3 = RT.var("clojure.core", "vec");
    public static final Keyword const__4 = RT.keyword(null, "certname"), const__5 = RT.keyword(null, "limit"),
            const__6 = RT.keyword(null, "offset");

    public Object invoke(Object nodes, Object page) {
        Object limit = RT.get(page, const__5), offset = RT.get(page, const__6);
        // sort-by is stable, so nodes with equal certnames keep their input order. A nil offset
        // counts as 0.
        Object s = ((IFn) const__1.getRawRoot()).invoke(offset == null ? 0 : offset,
                ((IFn) const__0.getRawRoot()).invoke(const__4, nodes));
        // With no limit, everything after the offset is kept.
        if (limit != null) s = ((IFn) const__2.getRawRoot()).invoke(limit, s);
        // The result is always a vector, even when it is empty.
        return ((IFn) const__3.getRawRoot()).invoke(s);
    }
}
