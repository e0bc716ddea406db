/*
 * Builds the pagination map from the total and the page's :limit and :offset, filling in a missing
 * offset as 0.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** The pagination section of a resolved-nodes response: total, offset, limit and whether more follow. */
public final class routes$resolved_nodes_pagination extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "total"), const__1 = RT.keyword(null, "limit"),
            const__2 = RT.keyword(null, "offset"), const__3 = RT.keyword(null, "has_more");

    /**
     * has_more is false when no limit is given. Example: total 25, offset 10, limit 10 gives 20 <
     * 25, so true; offset 20 gives 30 < 25, so false.
     */
    public Object invoke(Object total, Object page) {
        Object limit = RT.get(page, const__1), offset = RT.get(page, const__2);
        long off = offset == null ? 0 : RT.longCast(offset);
        // limit is returned as given, so it may be nil. offset is always returned as a long.
        return RT.map(const__0, total, const__1, limit, const__2, off,
                const__3, limit != null && off + RT.longCast(limit) < RT.longCast(total));
    }
}
