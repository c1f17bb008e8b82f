/*
 * Stand-in for LitePal's FluentQuery: the where-clause and values given to LitePal.where, run by
 * find(Class) as a parameterised query.
 */
package org.litepal;

import org.litepal.crud.Crud;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1
                ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return Crud.query(LitePal.getDatabase(), modelClass, where, args, null);
    }
}
