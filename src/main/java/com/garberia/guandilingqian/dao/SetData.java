/*
 * Shared constants for the lot database: its path and file name, the table name, column names, and
 * the default column list used in queries.
 */
package com.garberia.guandilingqian.dao;

import android.os.Environment;

public class SetData {
	/**
	 * DBHelper replaces its own copy of this path with the path the context reports for the
	 * database.
	 */
	public final static String DB_PATH = Environment.getDataDirectory()
			.getAbsolutePath() + "/data/com.garberia.guandilingqian/databases/";
	public final static String TABLE_NAME = "GuanDiLingQian";
	public final static String DATABASE_NAME = "guandilingqian.db";
	public final static String ID = "_id";
	public final static String PID = "pid";
	public final static String TITLE = "title";
	/**
	 * Not final, so the column list can be reassigned.
	 */
	public static String[] keys = { ID, TITLE, "field1", "field2", "field3",
			"field4", "field5", "field6","field7","field8" };
}
