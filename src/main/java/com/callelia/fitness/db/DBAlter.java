/*
 * Brings tables in the shared database file into line with a fixed list of model classes by adding
 * any missing columns. checkDB opens the same file BaseDao uses and takes each model's simple
 * class name as its table name. For each table that already exists, it compares the model's
 * private fields with the table's columns and runs ALTER TABLE ADD COLUMN for each one that is
 * missing. Column types come from a substring match on the name of the field's type. Tables that
 * do not exist are left alone.
 */
package com.callelia.fitness.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.callelia.fitness.util.Utils;

import java.lang.reflect.Field;

public class DBAlter {
	/**
	 * Only the class and field list of each instance are used; none of their field values is read.
	 */
	private Object[] tables = { new PhotoModel(),new BoxModel(), new PKSport(), new UserModel(), new DiaryModel(),
			new FriendModel(), new MedalModel(), new MessageModel(), new PropModel(),
			new TutorialSportModel(), new SportCategoryModel(), new SportModel(), new SportPlanModel(),
			new CountSportModel(), new WeightModel(), new RemoteInvokeModel(), new LevelModel(),
			new ChatMessageModel(),new MenuModel(),new FavoriteCourseModel(),new NoteListModel() };
	Context context;

	public DBAlter(Context context) {
		this.context = context;
	}

	public void checkDB() {
		SQLiteDatabase db = getSqLiteDatabase();
		/*
		 * 判断数据库里面的表，
		 * 判断数据库表的字段
		 */
		for (int i = 0; i < tables.length; i++) {
			Field[] fields = tables[i].getClass().getDeclaredFields();
			final String tableName = tables[i].getClass().getSimpleName();

			if (tabbleIsExist(db, tableName)) {
				for (int j = 0; j < fields.length; j++) {
					// Field.toString starts with the field's modifiers, for example "private
					// java.lang.String ...", so this substring test picks out the private fields.
					if (String.valueOf(fields[j]).indexOf("private") > -1) {

						final String column = fields[j].getName();
						// Checks each missing column separately, so columns that already exist are
						// never added twice.
						if (!checkColumnExists(db, tableName, column)) {
							alterColumn(db, fields[j], tableName);
						}
					}

				}
			}
		}

		// Closes the handle that getSqLiteDatabase opened for this pass.
		db.close();
	}

	/**
	 * 增加列
	 */
	private void alterColumn(SQLiteDatabase db, Field field, String tableName) {
		// 列名
		String columnName = field.getName();
		String type = null;
		// 列类型
		if (String.valueOf(field.getType()).indexOf("String") > -1) {
			type = "String";
		} else if (String.valueOf(field.getType()).indexOf("Integer") > -1 || String.valueOf(field.getType()).indexOf("int") > -1) {
			type = "Integer";
		} else if (String.valueOf(field.getType()).indexOf("Double") > -1 || String.valueOf(field.getType()).indexOf("double") > -1) {
			type = "Double";
		} else if (String.valueOf(field.getType()).indexOf("Float") > -1 || String.valueOf(field.getType()).indexOf("float") > -1) {
			type = "Float";
		} else if (String.valueOf(field.getType()).indexOf("Date") > -1) {
			type = "Date";
		} else if (String.valueOf(field.getType()).indexOf("Long") > -1 || String.valueOf(field.getType()).indexOf("long") > -1) {
			type = "Long";
		}
		if (!Utils.isEmpty(type)) {
			// The column name is wrapped in backticks. The new column starts empty in existing
			// rows.
			String sql = "ALTER TABLE  " + tableName + " ADD COLUMN `" + columnName + "` " + type;
			db.execSQL(sql);
		}
	}

	/**
	 * 创建一个表
	 */
	private void createTable(SQLiteDatabase db, Object object) {
		StringBuffer sb = new StringBuffer();
		sb.append("CREATE TABLE IF NOT EXISTS " + object.getClass().getSimpleName() + " ");
		sb.append("(");

		Field[] fields = object.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			String type = null;

			// Only private fields become columns, using the same type matching as alterColumn.
			if (String.valueOf(fields[i]).indexOf("private") > -1) {
				// 列类型
				if (String.valueOf(fields[i].getType()).indexOf("String") > -1) {
					type = "String";
				} else if (String.valueOf(fields[i].getType()).indexOf("Integer") > -1 || String.valueOf(fields[i].getType()).indexOf("int") > -1) {
					type = "Integer";
				} else if (String.valueOf(fields[i].getType()).indexOf("Double") > -1 || String.valueOf(fields[i].getType()).indexOf("double") > -1) {
					type = "Double";
				} else if (String.valueOf(fields[i].getType()).indexOf("Float") > -1 || String.valueOf(fields[i].getType()).indexOf("float") > -1) {
					type = "Float";
				} else if (String.valueOf(fields[i].getType()).indexOf("Date") > -1) {
					type = "Date";
				} else if (String.valueOf(fields[i].getType()).indexOf("Long") > -1 || String.valueOf(fields[i].getType()).indexOf("long") > -1) {
					type = "Long";
				}

				if (!Utils.isEmpty(type)) {
					// A comma is added unless this field is the last entry in the declared-field
					// array.
					if (i + 1 < fields.length) {
						sb.append("`" + fields[i].getName() + "` " + type + ",");
					} else {
						sb.append("`" + fields[i].getName() + "` " + type);
					}
				} else {
					// A private field of an unmapped type stops the whole method, so no table is
					// created.
					return;
				}
			}
		}
		sb.append(")");

		db.execSQL(String.valueOf(sb));
	}

	/**
	 * 查询数据库对象中是否包含创建表
	 */
	public boolean tabbleIsExist(SQLiteDatabase db, String tableName) {
		boolean result = false;
		if (tableName == null) {
			return false;
		}
		Cursor cursor = null;
		try {
			// Counts the sqlite_master rows of type table whose name matches the trimmed table
			// name.
			String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =? ";
			cursor = db.rawQuery(sql, new String[] { tableName.trim() });
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}
		} catch (Exception e) {
			// Errors are only printed, and the result stays false.
			e.printStackTrace();
		}finally{
			cursor.close();
		}
		return result;
	}

	private SQLiteDatabase getSqLiteDatabase() {

		// Opens a new handle on BaseDao's file, which the caller must close.
		return context.openOrCreateDatabase(BaseDao.DATABASE_NAME, Context.MODE_PRIVATE, null);
	}

	/**
	 * 判断字段是否存在
	 */
	private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
		boolean result = false;
		Cursor cursor = null;
		try {
			// Builds a cursor over the whole table only to read its column names. getColumnIndex
			// returns -1 when the column is absent.
			cursor = db.rawQuery("select * from " + tableName, null);// 指定表名
			if (cursor.getColumnIndex(columnName) == -1) { // 数据表中不存在此字段
				result = false;
			} else {
				result = true;
			}

		} catch (Exception e) { // 数据表都不存在
			// A failed query, for example on a missing table, counts as the column not existing.
			result = false;
			
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}

}
