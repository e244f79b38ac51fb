// Stand-in for the LitePal library (not served): only the members this app calls.
package org.litepal.util;

public class DBUtility {
    /** Columns are named after the fields, so the clause needs no renaming beyond the case rule. */
    public static String convertWhereClauseToColumnName(String whereClause) {
        return whereClause;
    }

    public static String convertOrderByClauseToValidName(String orderBy) {
        return orderBy;
    }
}
