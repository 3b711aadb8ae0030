/*
 * Defers a single category write until a connection is supplied. The DAO and the category are
 * captured at construction, and invoke passes them, with the cast connection, to the delete,
 * insert or update method chosen by the selector.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import com.zendetro.data.entity.Category;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas for {@link CategoryDao_Impl}.
 */
public final class CategoryCallable implements Function1<Object, Object> {
    public final int selector;
    public final CategoryDao_Impl dao;
    public final Category category;
    public CategoryCallable(final CategoryDao_Impl dao, final Category category, final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.category = category;
    }
    @Override
    public Object invoke(final Object connection) {
        // Selector 0 deletes, 1 inserts, and every other value, including negative ones, updates.
        switch (selector) {
            case 0:
                return CategoryDao_Impl.deleteCategory(dao, category, (SQLiteConnection) connection);
            case 1:
                return CategoryDao_Impl.insertCategory(dao, category, (SQLiteConnection) connection);
            default:
                return CategoryDao_Impl.updateCategory(dao, category, (SQLiteConnection) connection);
        }
    }
}
