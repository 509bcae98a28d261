package com.garberia.guandilingqian.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 数据库操作
 */
public class DBHelper extends SQLiteOpenHelper {
	private SQLiteDatabase db; // 数据对象
	private static String DB_PATH = SetData.DB_PATH; // 数据文件路径
	private static String DB_NAME = SetData.DATABASE_NAME; // 数据文件名称
	private Context myContext; // 我的上下文

	/**
	 * The constructor copies the bundled database on first use, so db is set before the find
	 * methods run.
	 */
	public DBHelper(Context context) {
		super(context, DB_NAME, null, 1);
		myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		createDataBase();
	}

	/**
	 * 创建一个空数据库在getReadableDatabase（）或者getWritableDatabase（）之前
	 * */
	public void createDataBase() {
		// If the file cannot be opened, db stays null, so the bundled copy is written and then
		// opened.
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			// 空数据库被创建
			copydatabase();
			db = this.getReadableDatabase();
		}
	}

	/**
	 * 检查数据库是否存在与否
	 */
	private boolean checkDataBase() {
		File dbDir = new File(DB_PATH);
		if (!dbDir.exists()) {
			// On a fresh install the folder is created and nothing is opened, so the copy always
			// follows.
			dbDir.mkdir();
		} else {
			try {
				db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException e) {
				// 数据库不存在
			}
		}
		return db != null;
	}

	/**
	 * 复制数据库数据
	 */
	public void copydatabase() {
		InputStream myInput = null;
		OutputStream myOutput = null;
		try {
			// 打开本机数据库文件
			myInput = myContext.getClassLoader().getResourceAsStream(DB_NAME);
			// 通过指定路径创建一个空数据库文件
			String outFileName = DB_PATH + DB_NAME;
			// 一个打开的文件通过 输出流
			myOutput = new FileOutputStream(outFileName);
			// 复制字节到空数据库
			byte[] buffer = new byte[2048];
			int length;
			// read returns -1 at end of stream, which stops the 2048-byte chunk loop.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// 关闭流
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (IOException ex) {
			Log.e("DataBase", ex.getMessage());
			// A partial copy is removed and the failure passed on, so it is never opened as the
			// database and the next start copies again.
			new File(DB_PATH + DB_NAME).delete();
			throw new RuntimeException(ex);
		} finally {
			try {
				if (myOutput != null) myOutput.close();
				if (myInput != null) myInput.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * No schema is created here because the tables come with the copied file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 根据id获取数据，id为空时获取全部数据
	 * 
	 * @param table
	 * @param keys
	 * @param rowId
	 */
	public Cursor find(String table, String[] keys, Integer rowId) {
		// Every find returns null when the query throws, so callers must check for null.
		Cursor mCursor = null;
		try {
			mCursor = rowId != null ? db.query(table, keys, "_id=" + rowId, null,
					null, null, null) : db.query(table, keys, null, null, null, null,
					null);
		} catch (Exception e) {
		}
		return mCursor;
	}

	/**
	 * 获取全部数据字段一致
	 * 
	 * @param table
	 * @param keys
	 */
	public Cursor find(String table, String[] keys) {
		Cursor mCursor = null;
		try {
			mCursor = db.query(table, keys, null, null, null, null, null);
		} catch (Exception e) {
		}
		return mCursor;
	}

	/**
	 * 根据code获取数据
	 * 
	 * @param table
	 * @param keys
	 * @param codelike
	 */
	public Cursor find(String table, String[] keys, String codelike) {
		Cursor mCursor = null;
		try {
			// codelike is bound as-is, so the caller supplies any wildcards, e.g. "12%".
			mCursor = codelike != null ? db.query(table, keys, "code like ?",
					new String[] { codelike }, null, null, null) : db.query(table, keys,
					null, null, null, null, null);
		} catch (Exception e) {
		}
		return mCursor;
	}

	/**
	 * 根据字段值获取数据
	 * 
	 * @param table
	 * @param keys
	 * @param key
	 * @param value
	 */
	public Cursor find(String table, String[] keys, String key, Object value) {
		Cursor mCursor = null;
		try {
			// key is pasted into the clause and only value is bound. A null value throws inside
			// the try, so null is returned.
			mCursor = db.query(table, keys, key + "=?",
					new String[] { value.toString() }, null, null, null);
		} catch (Exception e) {
		}
		return mCursor;
	}

	/**
	 * 根据id,添加或修改数据
	 * 
	 * @param table
	 * @param rowId
	 * @param title
	 * @param content
	 * @param code
	 */
	public boolean InsertOrUpdate(String table, Integer rowId, String title,
			String content, String code) {
		ContentValues values = new ContentValues();
		values.put("content", content);
		values.put("code", code);
		values.put(SetData.TITLE, title);
		boolean isFlag = false;
		try {
			// Gives true only when at least one row was updated, or when insert returned a row id
			// rather than -1.
			isFlag = rowId != null ? db.update(table, values, "_id=" + rowId,
					null) > 0 : db.insert(table, null, values) > 0;
		} catch (Exception e) {
		}
		return isFlag;
	}

	/**
	 * 根据id删除数据
	 * 
	 * @param table
	 * @param rowId
	 */
	public boolean delete(String table, Integer rowId) {
		boolean isFlag = false;
		try {
			// A null rowId yields "_id=null", which matches no row, so the result is false.
			isFlag = db.delete(table, "_id=" + rowId, null) > 0;
		} catch (Exception e) {
		}
		return isFlag;
	}

	@Override
	public synchronized void close() {
		super.close();
		// db is opened outside the helper's own handle, so super.close() does not close it.
		if (db.isOpen()) {
			db.close();
		}
	}
}
