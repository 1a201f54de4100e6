/*
 * Loads the category rows the current permission level allows and shows them in the tab's category
 * list. A mode-0 instance only posts a mode-1 copy to the fragment's handler, so the query, the
 * adapter swap and the progress bar change all run on the handler's thread.
 */
package app.task;

import android.database.Cursor;
import android.view.View;

import app.adapter.CategoryAdapter;
import app.db.FavoriteDao;

import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabCategory;
import best.hd.wallpapers.beautiful.model.moda.ModaCategory;

import java.util.ArrayList;

public final class CategoryLoader implements Runnable {
	public final int mode;
	public final FlapFragmentTabCategory flapFragmentTabCategory;

	public CategoryLoader(FlapFragmentTabCategory f, int mode) {
		this.mode = mode;
		this.flapFragmentTabCategory = f;
	}

	@Override
	public final void run() {
		// Only 0 is special; every other mode value runs the load.
		switch (mode) {
			case 0:
				flapFragmentTabCategory.handler.post(new CategoryLoader(flapFragmentTabCategory, 1));
				break;

			default:
				CategoryAdapter adapter = flapFragmentTabCategory.adapter;
				FavoriteDao dao = (FavoriteDao) flapFragmentTabCategory.viewModel.repository.dao;
				ArrayList<ModaCategory> categories;

				// only the categories the current permission level allows
				synchronized (FavoriteDao.class) {
					// Holding the FavoriteDao class lock serializes this read with other code that
					// locks that class.
					categories = new ArrayList<>();
					String sql = "SELECT * FROM category WHERE permission<="
							+ AppConstants.settings.getPermissionLevel() + ";";
					Cursor cursor = dao.database.rawQuery(sql, null);
					while (cursor.moveToNext()) {
						ModaCategory category = new ModaCategory();
						category.setCategory(cursor.getString(cursor.getColumnIndex("category")));
						category.setCategoryName(cursor.getInt(cursor.getColumnIndex("categoryName")));
						category.setCategoryIcon(cursor.getInt(cursor.getColumnIndex("categoryIcon")));
						category.setPermission(cursor.getInt(cursor.getColumnIndex("permission")));
						categories.add(category);
					}
					cursor.close();
				}

				// The list is replaced, not merged; an empty result still empties it and hides the
				// progress bar.
				adapter.categories = categories;
				adapter.notifyDataSetChanged();
				flapFragmentTabCategory.binding.progressBar.setVisibility(View.GONE);
		}
	}
}
