/*
 * Part of the LitePal stand-in (no such class in LitePal): maps a model class to a table by
 * reflection and runs the inserts, updates, queries and deletes, all with values as parameters.
 * Table: the class's simple name; columns: its non-static, non-transient fields (and its
 * superclasses' up to LitePalSupport) of type String, int, long, short, byte, boolean, float,
 * double, char (boxed too), java.util.Date (milliseconds) and byte[]; an "id" INTEGER primary key
 * that a declared whole-number field named id (or _id) mirrors (an id of another type is not mapped). Missing tables and columns are added on first use.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Crud {

    private static final Map<SQLiteDatabase, Set<Class<?>>> READY = new WeakHashMap<>();

    private Crud() {
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static boolean isIdField(Field field) {
        return field.getName().equalsIgnoreCase("id") || field.getName().equalsIgnoreCase("_id");
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /**
     * The mapped fields of a class, the id field included.
     */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null
                        || (isIdField(field) && !"INTEGER".equals(sqlType(field.getType())))) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Makes the table of a class, or adds the columns it lacks.
     */
    public static void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        synchronized (READY) {
            Set<Class<?>> ready = READY.get(db);
            if (ready == null) {
                ready = new HashSet<>();
                READY.put(db, ready);
            }
            if (ready.contains(modelClass)) {
                return;
            }
            String table = quote(table(modelClass));
            List<Field> fields = fields(modelClass);
            StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields) {
                if (!isIdField(field)) {
                    create.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
                }
            }
            db.execSQL(create.append(')').toString());
            Set<String> columns = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                int name = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(name).toLowerCase(Locale.ROOT));
                }
            }
            for (Field field : fields) {
                if (!isIdField(field) && !columns.contains(field.getName().toLowerCase(Locale.ROOT))) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName()) + ' '
                            + sqlType(field.getType()));
                }
            }
            ready.add(modelClass);
        }
    }

    public static <T> List<T> query(SQLiteDatabase db, Class<T> modelClass, String where, String[] args, String limit) {
        ensureTable(db, modelClass);
        List<Field> fields = fields(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(quote(table(modelClass)), null, where, args, null, null, "id", limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            int idIndex = cursor.getColumnIndexOrThrow("id");
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                long id = cursor.getLong(idIndex);
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = id;
                }
                for (Field field : fields) {
                    int index = isIdField(field) ? idIndex : cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal: cannot build " + modelClass.getName(), e);
        }
        return result;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? (char) 0 : s.charAt(0);
        }
        if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        return cursor.getBlob(index);
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof Character) {
            values.put(column, String.valueOf(value));
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else {
            values.put(column, (byte[]) value);
        }
    }

    /**
     * Inserts the model, or updates the row of its id (its saved id, else a declared id field
     * above 0; a row missing for that id is inserted with it). Sets the id on the model.
     */
    public static void save(SQLiteDatabase db, LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        ensureTable(db, modelClass);
        String table = quote(table(modelClass));
        ContentValues values = new ContentValues();
        Field idField = null;
        long id = model.baseObjId;
        try {
            for (Field field : fields(modelClass)) {
                if (isIdField(field)) {
                    idField = field;
                    Object declared = field.get(model);
                    if (id <= 0 && declared instanceof Number) {
                        id = ((Number) declared).longValue();
                    }
                } else {
                    put(values, quote(field.getName()), field.get(model));
                }
            }
            boolean updated = id > 0 && (values.size() == 0
                    ? exists(db, table, id)
                    : db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0);
            if (!updated) {
                if (id > 0) {
                    values.put("id", id);
                }
                id = db.insertOrThrow(table, "id", values);
            }
            model.baseObjId = id;
            if (idField != null) {
                Class<?> type = idField.getType();
                if (type == long.class || type == Long.class) {
                    idField.set(model, id);
                } else if (type == int.class || type == Integer.class) {
                    idField.set(model, (int) id);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean exists(SQLiteDatabase db, String table, long id) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM " + table + " WHERE id = ?", new String[]{String.valueOf(id)})) {
            return cursor.moveToFirst();
        }
    }

    public static int delete(SQLiteDatabase db, Class<?> modelClass, String where, String[] args) {
        ensureTable(db, modelClass);
        return db.delete(quote(table(modelClass)), where, args);
    }
}
