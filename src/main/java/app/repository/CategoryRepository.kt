/*
 * Exposes the category list as flows, including separate expense and income views, and seeds an
 * empty table with ten built-in categories. Six of these are EXPENSE and four are INCOME. They use
 * the same type strings that AccountRepository checks when it changes balances. Seeding only
 * happens when no category exists.
 */
package app.repository

import com.zendetro.data.dao.CategoryDao
import com.zendetro.data.entity.Category
import kotlinx.coroutines.flow.Flow

class CategoryRepository(private val categoryDao: CategoryDao) {

    /**
     * The three flows come from separate DAO queries, so the type split is done there rather than
     * in this class.
     */
    val allCategories: Flow<List<Category>> = categoryDao.getAllCategories()
    val expenseCategories: Flow<List<Category>> = categoryDao.getExpenseCategories()
    val incomeCategories: Flow<List<Category>> = categoryDao.getIncomeCategories()

    suspend fun seedDefaultCategories() {
        // The zero-count check means repeated calls add nothing once any category exists, so
        // duplicates of the defaults never appear.
        if (categoryDao.getCategoryCount() == 0) {
            val defaults = listOf(
                Category(name = "Food", type = "EXPENSE", iconName = "ic_category_food", isDefault = true),
                Category(name = "Transport", type = "EXPENSE", iconName = "ic_category_transport", isDefault = true),
                Category(name = "Shopping", type = "EXPENSE", iconName = "ic_category_shopping", isDefault = true),
                Category(name = "Bills", type = "EXPENSE", iconName = "ic_category_bills", isDefault = true),
                Category(name = "Entertainment", type = "EXPENSE", iconName = "ic_category_entertainment", isDefault = true),
                Category(name = "Health", type = "EXPENSE", iconName = "ic_category_health", isDefault = true),
                Category(name = "Salary", type = "INCOME", iconName = "ic_category_salary", isDefault = true),
                Category(name = "Freelance", type = "INCOME", iconName = "ic_category_freelance", isDefault = true),
                Category(name = "Investment", type = "INCOME", iconName = "ic_category_invest", isDefault = true),
                Category(name = "Gift", type = "INCOME", iconName = "ic_category_gift", isDefault = true)
            )
            // The categories are inserted one by one in list order, and each one is marked
            // isDefault.
            defaults.forEach { categoryDao.insert(it) }
        }
    }
}
