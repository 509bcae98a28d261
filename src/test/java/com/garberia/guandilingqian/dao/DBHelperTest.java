/*
 * Tests DBHelper against the packaged database of 100 entries. The first test reads rows: by id,
 * all rows, by an id pattern, by a column value, and by an unknown column. The second test
 * updates, inserts and deletes rows, then opens a second helper. That helper still sees the
 * update, so the database file is not copied again when a helper is created.
 */
package com.garberia.guandilingqian.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
	private static final String TABLE = SetData.TABLE_NAME;

	/**
	 * Moves to the first row and reads its TITLE column. It fails if the cursor is empty.
	 */
	private static String title(Cursor cursor) {
		assertTrue(cursor.moveToFirst());
		return cursor.getString(cursor.getColumnIndexOrThrow(SetData.TITLE));
	}

	@Test
	public void findsRowsOfTheCopiedDatabase() {
		DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
		assertEquals("第五簽", title(helper.find(TABLE, SetData.keys, 5)));
		// With no id, or a null id, the query returns all 100 rows.
		assertEquals(100, helper.find(TABLE, SetData.keys).getCount());
		assertEquals(100, helper.find(TABLE, SetData.keys, (Integer) null).getCount());
		// 1, 10 to 19 and 100
		assertEquals(12, helper.find(TABLE, SetData.keys, "1%").getCount());
		Cursor byValue = helper.find(TABLE, SetData.keys, SetData.TITLE, "第四十二簽");
		assertEquals(1, byValue.getCount());
		byValue.moveToFirst();
		// Column 0 of SetData.keys holds the id, so the row found by title gives 42.
		assertEquals(42, byValue.getInt(0));
		// An unknown column gives null rather than an exception or an empty cursor.
		assertNull(helper.find(TABLE, SetData.keys, "nosuchcolumn", 1));
		helper.close();
	}

	@Test
	public void changesRowsOnEveryStartAndCopiesOnce() {
		DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
		assertTrue(helper.InsertOrUpdate(TABLE, 5, "改", "", "5"));
		assertEquals("改", title(helper.find(TABLE, SetData.keys, 5)));
		// A null id adds a new row, which can then be found at 101.
		assertTrue(helper.InsertOrUpdate(TABLE, null, "新", "", "101"));
		assertEquals("新", title(helper.find(TABLE, SetData.keys, 101)));
		assertTrue(helper.delete(TABLE, 101));
		// A second delete of the same row returns false, since nothing was removed.
		assertFalse(helper.delete(TABLE, 101));
		helper.close();

		DBHelper again = new DBHelper(RuntimeEnvironment.getApplication());
		// The update to entry 5 survives closing the first helper, so this helper opened the
		// existing file rather than a fresh copy.
		assertEquals("改", title(again.find(TABLE, SetData.keys, 5)));
		assertTrue(again.InsertOrUpdate(TABLE, 5, "再改", "", "5"));
		assertEquals("再改", title(again.find(TABLE, SetData.keys, 5)));
		assertTrue(again.delete(TABLE, 5));
		again.close();
	}
}
