package com.zendetro.data.dao;

import com.zendetro.data.entity.Category;

/**
 * Callables for {@link CategoryDao_Impl}.
 */
public final class CategoryCallable implements m4.l_2 {
    public final int __id;
    public final CategoryDao_Impl __dao;
    public final Category category;
    public CategoryCallable(final CategoryDao_Impl __dao, final Category category, final int __id) {
        this.__id = __id;
        this.__dao = __dao;
        this.category = category;
    }
    @Override
    public Object i(final Object __connection) {
        switch (__id) {
            case 0:
                return CategoryDao_Impl.deleteCategory(__dao, category, (w1.a_2) __connection);
            case 1:
                return CategoryDao_Impl.insertCategory(__dao, category, (w1.a_2) __connection);
            default:
                return CategoryDao_Impl.updateCategory(__dao, category, (w1.a_2) __connection);
        }
    }
}
