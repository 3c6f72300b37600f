// Stand-in for LiteOrm's DataBase interface (the library is not served): the store and queries the callers use.
package com.litesuits.orm.db;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collection;

public interface DataBase {
    long insert(Object entity);

    long insert(Object entity, ConflictAlgorithm conflictAlgorithm);

    <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm);

    int update(Object entity);

    int update(Object entity, ConflictAlgorithm conflictAlgorithm);

    <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm);

    int delete(Object entity);

    int delete(WhereBuilder where);

    <T> int deleteAll(Class<T> claxx);

    <T> ArrayList<T> query(Class<T> claxx);

    <T> ArrayList<T> query(QueryBuilder<T> qb);
}
