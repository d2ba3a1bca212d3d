package com.minemex.healthyhair;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Vector;

/**
 * Stores downloaded entries (icon, background, name, text fields) in one SQLite table. Call open()
 * before any query, insert or Reset.
 */
public class DBhelper {

    public static final String EMP_PHOTO = "photo";
    public static final String EMP_BG = "bg";
    public static final String EMP_NAME = "name";
    public static final String EMP_ID = "id";
    /**
     * The constant names do not match their column names ("age", "dec", "bec"). Changing a value
     * changes the schema, and tables that already exist keep the old columns.
     */
    public static final String EMP_DESC = "age";
    public static final String EMP_SIZE = "size";
    public static final String EMP_LINK = "dec";
    public static final String EMP_INSTALL = "bec";


    private static final String DATABASE_NAME = "EmployessDB.db";
    private static final String EMPLOYEES_TABLE = "Employees";
    /**
     * Raising this runs onUpgrade on existing installs, which drops every stored row.
     */
    private static final int DATABASE_VERSION = 1;


    /**
     * The unique name means a second insert with an existing name is rejected, so repeated
     * downloads of the same list add no duplicates.
     */
    private static final String CREATE_EMPLOYEES_TABLE = "create table " + EMPLOYEES_TABLE + " "
            + "(id integer primary key autoincrement, " + EMP_PHOTO
            + " blob not null, " + EMP_NAME + " text not null unique, "
            + EMP_DESC + " text not null, " + EMP_LINK + " text not null, " + EMP_INSTALL + " text not null, " + EMP_SIZE + " text not null, " + EMP_BG + " blob not null);";

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    private final Context mCtx;
    /**
     * <pre>
     * param ctx
     * Pass  context in constructor.
     *
     * Description
     * Constructor of DBhelper.
     * </pre>
     */
    public DBhelper(Context ctx) {
        this.mCtx = ctx;
        mDbHelper = new DatabaseHelper(mCtx);
    }

    /**
     * Drops and recreates the table, erasing all rows. It uses mDb, so open() must have run first.
     */
    public void Reset() {
        mDbHelper.onUpgrade(this.mDb, 1, 1);
    }

    /**
     * <pre>
     *
     * Description
     * Opens the database for writing.
     * </pre>
     *
     * @return DBhelper
     * @throws SQLException
     */
    public DBhelper open() throws SQLException {
        // Sets mDb, which insert, retrieve and Reset all use.
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * <pre>
     *
     * Description
     * Close the database.
     * </pre>
     */
    public void close() {
        mDbHelper.close();
    }

    /**
     * <pre>
     * param
     * Pass Employee Object
     *
     * Description
     * Insert Employer data into database.
     * </pre>
     *
     * @param employee
     */
    public void insertEmpDetails(Employee employee) {
        ContentValues cv = new ContentValues();
        cv.put(EMP_PHOTO, Utility.getBytes(employee.getBitmap()));
        cv.put(EMP_NAME, employee.getName());
        cv.put(EMP_DESC, employee.getDesc());
        cv.put(EMP_LINK, employee.getLINK());
        cv.put(EMP_INSTALL, employee.getInstall());
        cv.put(EMP_SIZE, employee.getSize());
        cv.put(EMP_BG, Utility.getBytes(employee.getBg1()));

        // SQLiteDatabase.insert returns -1 on a constraint conflict (duplicate name, or a null in
        // a not-null column) instead of throwing, so failed rows are silently skipped.
        mDb.insert(EMPLOYEES_TABLE, null, cv);
    }

    /**
     * <pre>
     *
     * Retrive data from data base.
     *
     * Description
     * Retrive Employee data from database.
     * </pre>
     *
     * @return Returns a vector containing all fields
     * @throws SQLException
     */
    public Vector<Employee> retriveEmpDetails() throws SQLException {
        // Distinct query with no filter or order. Columns are read by name below, so their order
        // in this array does not matter.
        Cursor cur = mDb.query(true, EMPLOYEES_TABLE, new String[]{EMP_PHOTO,
                EMP_NAME, EMP_DESC, EMP_LINK, EMP_INSTALL, EMP_BG, EMP_SIZE}, null, null,
                null, null, null, null);

        Vector<Employee> employees = new Vector<Employee>();

        while (cur.moveToNext()) {
            byte[] blob = cur.getBlob(cur.getColumnIndex(EMP_PHOTO));
            byte[] bg = cur.getBlob(cur.getColumnIndex(EMP_BG));
            String name = cur.getString(cur.getColumnIndex(EMP_NAME));
            String desc = cur.getString(cur.getColumnIndex(EMP_DESC));
            String link = cur.getString(cur.getColumnIndex(EMP_LINK));
            String install = cur.getString(cur.getColumnIndex(EMP_INSTALL));
            String size = cur.getString(cur.getColumnIndex(EMP_SIZE));
            // Both blobs are decoded back into bitmaps for every row. An empty table yields an
            // empty vector.
            employees.add(new Employee(Utility.getPhoto(blob), Utility.getPhoto(bg), name, desc, link, install, size));
        }
        cur.close();
        return employees;

    }

    /**
     * <pre>
     * DatabaseHelper
     *
     * Description
     * Database Helper Class for managing database creation and version
     * management.
     * </pre>
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * <pre>
         * param context
         * Constructor Pass Parameters.
         * </pre>
         *
         * @param context
         *            the Context within which to work
         */
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_EMPLOYEES_TABLE);
        }

        // Drops the table and creates it again
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + EMPLOYEES_TABLE);
            onCreate(db);
        }
    }
}
