/*
 * Stores and reads rows in the app's private SQLite file through Android's database API. Each
 * write method opens the database through getDatabase and builds its data or filter from the
 * arguments: an entity's own fields go into ContentValues by reflection, and a key map becomes an
 * AND-joined equality clause. It then runs the statement and closes the database again, so every
 * call stands alone. The query methods open the database the same way but leave it open and return
 * the live cursor. The database handle and the ContentValues buffer are unguarded instance fields,
 * so one instance must not be used by two threads at once.
 */
package com.callelia.fitness.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.callelia.fitness.util.Utils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

public class BaseDao {

	public static final String DATABASE_NAME = "user.db";
	public static final String FRIENDS_TB__NAME = "friend_tb";
	/**
	 * Only createDB assigns this helper; the other methods open the file through the context
	 * instead.
	 */
	SQLiteOpenHelper sqLiteOpenHelper;
	Context context;
	/**
	 * Shared handle. Every write method closes it when done, so the next call to getDatabase has
	 * to reopen it.
	 */
	SQLiteDatabase database;
	/**
	 * Reused buffer. Each write method sets it back to null after running, so columns from one
	 * entity are never carried into the next statement.
	 */
	ContentValues contentValues;
	public static final String JPSUH_TALK_TB__NAME = "jpush_tb";
	/**
	 * The key column here is _id, not id.
	 */
	public static final String FRIENDS_TB_SQL = "CREATE TABLE " + FRIENDS_TB__NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, serverId VARCHAR," + 
	"nickName VARCHAR,context VARCHAR,avatar VARCHAR,status VARCHAR,isPartner Boolean,message VARCHAR,modifiedAt Long)";
	public static final String JPSUH_TALK_TB_SQL = "CREATE TABLE " + JPSUH_TALK_TB__NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, userid VARCHAR," + 
	"username VARCHAR,context VARCHAR,flag INT)";

	public BaseDao(Context context) {
		this.context = context;
	}

	/**
	 * 创建数据库
	 */
	public void createDB(String DATABASE_NAME) {
		// The helper is built with version 1 and no cursor factory, and it is only stored. Nothing
		// here opens a database through it.
		sqLiteOpenHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			}

			@Override
			public void onCreate(SQLiteDatabase db) {
				// This only calls createDB again, which replaces the helper field with a new one
				// under the class's file name. No table is created here.
				createDB(BaseDao.DATABASE_NAME);
			}
		};

	}

	/**
	 * 获取可写数据库对象
	 */
	public void getDatabase() {
		// Reopening is the normal path, because a closed handle is what any earlier write call
		// leaves behind.
		if (database == null || !database.isOpen()) {
			// Opens the same file name that DBAlter uses.
			database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
		}

	}

	/**
	 * 创建表
	 */
	public void createTable(String tbname/*表名*/,String tb_sql/*查询sql语句*/,boolean isDeleteOldTB/*是否删除旧表*/) {
		getDatabase();
		
		if(isDeleteOldTB){
			database.execSQL("DROP TABLE IF EXISTS " + tbname);	
		}
		
		// Without a drop, a plain CREATE TABLE such as FRIENDS_TB_SQL makes execSQL throw an
		// SQLException if the table already exists.
		database.execSQL(tb_sql);

		database.close();
	}

	/**
	 * 修改数据库
	 */
	public int upDateById(Long id, Object entity, String table) {

		if (Utils.isEmpty(entity)) {
			throw new RuntimeException("upDate方法entity参数不能为null");
		}

		if (Utils.isEmpty(table)) {
			throw new RuntimeException("upDate方法table参数不能为null");
		}

		getDatabase();
		if (Utils.isEmpty(contentValues)) {
			contentValues = new ContentValues();
		}
		Class<?> zz = null;
		Field[] fds = null;
		try {
			// Only fields declared on the entity's own runtime class are read. Inherited fields
			// are not, while static fields are read and written like any other.
			zz = Class.forName(entity.getClass().getName());
			fds = zz.getDeclaredFields();
		} catch (SecurityException e) {

			e.printStackTrace();
		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		}

		for (Field field : fds) {

			try {
				field.setAccessible(true);
				// field.get boxes primitives, so an int field arrives as Integer and takes that
				// branch. Each branch turns the value into text and parses it back, so Integer 42
				// becomes "42" and then 42 again. A null value, or a type not listed here such as
				// Date, matches no branch and leaves that column out of the statement.
				if (field.get(entity) instanceof String) {
					contentValues.put(field.getName(), field.get(entity).toString());
				} else if (field.get(entity) instanceof Integer) {
					contentValues.put(field.getName(), Integer.parseInt(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Double) {
					contentValues.put(field.getName(), Double.parseDouble(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Float) {
					contentValues.put(field.getName(), Float.parseFloat(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Long) {
					contentValues.put(field.getName(), Long.parseLong(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Short) {
					contentValues.put(field.getName(), Short.parseShort(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Boolean) {
					contentValues.put(field.getName(), Boolean.parseBoolean(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Byte) {
					contentValues.put(field.getName(), Byte.parseByte(field.get(entity).toString()));
				} else if (field.get(entity) instanceof byte[]) {
					contentValues.put(field.getName(), (byte[]) field.get(entity));
				}

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		// The filter uses a column named id and the id's decimal text. The method returns the
		// number of rows changed, which is 0 when nothing matches.
		int updateId = database.update(table, contentValues, "id=?", new String[] { id + "" });
		contentValues = null;
		database.close();

		return updateId;
	}

	/**
	 * 修改数据库（按行）
	 */
	public int upDateByRow(Map<String, Object> rows, Object entity, String table) {

		if (Utils.isEmpty(entity)) {
			throw new RuntimeException("upDate方法entity参数不能为null");
		}

		if (Utils.isEmpty(table)) {
			throw new RuntimeException("upDate方法table参数不能为null");
		}

		getDatabase();
		if (Utils.isEmpty(contentValues)) {
			contentValues = new ContentValues();
		}
		Class<?> zz = null;
		Field[] fds = null;
		try {
			zz = Class.forName(entity.getClass().getName());
			fds = zz.getDeclaredFields();
		} catch (SecurityException e) {

			e.printStackTrace();
		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		}

		for (Field field : fds) {

			try {
				field.setAccessible(true);
				if (field.get(entity) instanceof String) {
					contentValues.put(field.getName(), field.get(entity).toString());
				} else if (field.get(entity) instanceof Integer) {
					contentValues.put(field.getName(), Integer.parseInt(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Double) {
					contentValues.put(field.getName(), Double.parseDouble(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Float) {
					contentValues.put(field.getName(), Float.parseFloat(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Long) {
					contentValues.put(field.getName(), Long.parseLong(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Short) {
					contentValues.put(field.getName(), Short.parseShort(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Boolean) {
					contentValues.put(field.getName(), Boolean.parseBoolean(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Byte) {
					contentValues.put(field.getName(), Byte.parseByte(field.get(entity).toString()));
				} else if (field.get(entity) instanceof byte[]) {
					contentValues.put(field.getName(), (byte[]) field.get(entity));
				}

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// Builds one equality test per key, in the map's iteration order. For example,
		// {serverId:"7", status:"1"} gives "serverId=? AND status=?" with the arguments ["7","1"].
		Set<String> set = rows.keySet();
		String whereClause = "";
		String[] whereArgs = new String[set.size()];
		int i = 0;
		for (String key : set) {

			whereClause += key + "=? AND ";
			// Every map value must be a String; any other type throws ClassCastException here.
			whereArgs[i] = (String) rows.get(key);
			i++;
		}
		// 去掉末尾多余的 " AND "
		if (whereClause.length() > 1) {
			// Removes the trailing " AND " (5 characters). A non-empty clause is at least 8
			// characters long, so the cut is always inside it. An empty map leaves the clause as
			// "", which puts no WHERE on the statement, so every row is updated.
			whereClause = whereClause.substring(0, whereClause.length() - 5);
		}

		// Returns how many rows were changed.
		int updateId = database.update(table, contentValues, whereClause, whereArgs);
		contentValues = null;
		database.close();

		return updateId;
	}

	/**
	 * 删除数据库（按字段）
	 */
	public int delByRow(Map<String, Object> rows, String table) {

		if (Utils.isEmpty(table)) {
			throw new RuntimeException("upDate方法table参数不能为null");
		}

		getDatabase();

		Set<String> set = rows.keySet();
		String whereClause = "";
		String[] whereArgs = new String[set.size()];
		int i = 0;
		for (String key : set) {

			// Uses the same clause-building rules as upDateByRow, including the String-only
			// values.
			whereClause += key + "=? AND ";
			whereArgs[i] = (String) rows.get(key);
			i++;
		}
		// 去掉末尾多余的 " AND "
		if (whereClause.length() > 1) {
			// With an empty map the clause stays "", so the delete removes every row in the table.
			whereClause = whereClause.substring(0, whereClause.length() - 5);
		}

		// Returns how many rows were deleted.
		int deleteId = database.delete(table, whereClause, whereArgs);
		database.close();
		return deleteId;
	}

	public int delByRow(Long id, String table) {

		if (Utils.isEmpty(table)) {
			throw new RuntimeException("upDate方法table参数不能为null");
		}
		getDatabase();
		// The filter uses a column named id, not _id.
		int deleteId = database.delete(table, "id=?", new String[] { id + "" });
		database.close();
		return deleteId;
	}

	/**
	 * 插入数据库
	 */
	public Long insert(Object entity, String table) {
		if (Utils.isEmpty(entity)) {
			throw new RuntimeException("insert方法entity参数不能为null");
		}
		if (Utils.isEmpty(table)) {
			throw new RuntimeException("insert方法table参数不能为null");
		}

		getDatabase();
		// 判断操作对象是否为空
		if (Utils.isEmpty(contentValues)) {
			contentValues = new ContentValues();
		}
		Class<?> zz = null;
		Field[] fds = null;
		try {
			// The same reflection and type branches as upDateById fill the buffer for the insert.
			zz = Class.forName(entity.getClass().getName());
			fds = zz.getDeclaredFields();
		} catch (SecurityException e) {

			e.printStackTrace();
		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		}

		for (Field field : fds) {

			try {
				field.setAccessible(true);
				if (field.get(entity) instanceof String) {
					contentValues.put(field.getName(), field.get(entity).toString());
				} else if (field.get(entity) instanceof Integer) {
					contentValues.put(field.getName(), Integer.parseInt(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Double) {
					contentValues.put(field.getName(), Double.parseDouble(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Float) {
					contentValues.put(field.getName(), Float.parseFloat(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Long) {
					contentValues.put(field.getName(), Long.parseLong(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Short) {
					contentValues.put(field.getName(), Short.parseShort(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Boolean) {
					contentValues.put(field.getName(), Boolean.parseBoolean(field.get(entity).toString()));
				} else if (field.get(entity) instanceof Byte) {
					contentValues.put(field.getName(), Byte.parseByte(field.get(entity).toString()));
				} else if (field.get(entity) instanceof byte[]) {
					contentValues.put(field.getName(), (byte[]) field.get(entity));
				}

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. That long
		// value is boxed into the returned Long.
		Long id = database.insert(table, null, contentValues);
		contentValues = null;
		database.close();
		return id;
	}

	/**
	 * 查询数据库（按字段）
	 */
	@SuppressLint("NewApi")
	public Cursor findByRows(String[] columns/* 表字段 */, Map<String, Object> rowMap/* 对比字段 */, Boolean desc,
			String orderBy/* 排序条件 */, String tableName/* 表名 */) {

		// The database is left open, because the returned cursor reads from it; the next write
		// call will close it.
		getDatabase();

		Set<String> set = rowMap.keySet();
		String selection = "";
		String[] selectionArgs = new String[set.size()];
		int i = 0;
		for (String key : set) {

			selection += key + "=? AND ";
			selectionArgs[i] = (String) rowMap.get(key);
			i++;
		}
		// 去掉末尾多余的 " AND "
		if (selection.length() > 1) {
			// An empty map leaves the selection as "", so the query returns every row.
			selection = selection.substring(0, selection.length() - 5);
		}

		// The rows are not distinct. orderBy is passed through as raw SQL, for example "modifiedAt
		// DESC". This query overload takes a cancellation signal and needs a newer API level,
		// which is why the lint check is suppressed.
		Cursor cursor = database.query(false, tableName, columns, selection, selectionArgs, null, null, orderBy, null, null);

		// When Utils.isEmpty reports the cursor empty, null is returned instead, so callers must
		// check for null.
		if (Utils.isEmpty(cursor)) {
			cursor = null;
		}

		return cursor;
	}

	/**
	 * 查询表中所有记录
	 */
	@SuppressLint("NewApi")
	public Cursor findAll(String tableName/* 表名 */) {

		getDatabase();
		SQLiteDatabase db = database;

		// The table name is inserted directly into the SQL, and every row and column is returned.
		String sql = "select * from " + tableName;
		Cursor cursor = db.rawQuery(sql, null);

		if (Utils.isEmpty(cursor)) {
			cursor = null;
		}

		return cursor;
	}
}
