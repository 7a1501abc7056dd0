/*
 * Keeps a local SQLite database with a notifications table and a money-transfer table, with
 * helpers to test for a row, insert a notification, list notifications newest first and delete
 * rows. SQLiteOpenHelper runs onCreate when the file is new and onUpgrade when DB_VERSION exceeds
 * the stored version; both use the CREATE statements held in the nested DataTable and
 * Transfertable classes. The insert, list and delete helpers each close the database before
 * returning.
 */
package com.galravo.notifications;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import com.galravo.pojo.notificationsrespo.NotificationsMessage;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade run on existing installs, wiping both tables.
     */
    private static final int DB_VERSION = 2;
    private static final String DB_NAME = "moneyart_db";

    private static final String TAG = "DBHelper";

    /* Constructor */
    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DataTable.TABLE_NOTIFICATIONS_TABLE);
        db.execSQL(Transfertable.TABLE_MONEY_TRANSFER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and recreates them empty, so stored rows are not
        // carried over.
        final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS ";
        Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        /* Remove older tables if exist */
        db.execSQL(SQL_DELETE_ENTRIES + DataTable.TABLE_NOTIFICATIONS);
        db.execSQL(SQL_DELETE_ENTRIES + Transfertable.TABLE_MONEY_TRANSFER);
        /* create new tables */
        onCreate(db);
    }

    /**
     * transfer_id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and fills it when an
     * insert omits it; the inherited _ID is not a column of this table.
     */
    public static final class Transfertable implements BaseColumns {

        public static final String TABLE_MONEY_TRANSFER = "money_transfer";
        public static final String TRANSFER_ID = "transfer_id";
        public static final String USER = "user";
        public static final String MOBILE = "mobile";
        private static final String TABLE_MONEY_TRANSFER_TABLE = "CREATE TABLE " +
                TABLE_MONEY_TRANSFER + " (" +
                TRANSFER_ID + " INTEGER PRIMARY KEY," +
                USER + " TEXT," +
                MOBILE + " TEXT);";

    }

    /**
     * _ID is the INTEGER PRIMARY KEY that SQLite fills on insert; COLUMN_ID is a separate text
     * column that insertNotification leaves null.
     */
    public static final class DataTable implements BaseColumns {

        public static final String TABLE_NOTIFICATIONS = "push_notifications";
        public static final String COLUMN_ID = "notification_id";
        public static final String COLUMN_TITLE = "notification_title";
        public static final String COLUMN_MESSAGE = "notification_message";
        public static final String COLUMN_DATE = "notification_date";
        private static final String TABLE_NOTIFICATIONS_TABLE = "CREATE TABLE " +
                TABLE_NOTIFICATIONS + " (" +
                _ID + " INTEGER PRIMARY KEY," +
                COLUMN_ID + " TEXT," +
                COLUMN_TITLE + " TEXT," +
                COLUMN_MESSAGE + " TEXT," +
                COLUMN_DATE + " TEXT);";
    }

    /*  chk data exist */
    public boolean CheckIsDataAlreadyInDBorNot(String TableName,
                                               String dbfield, String fieldValue) {
        // The WHERE clause joins table, column and value exactly as passed, so a text value must
        // already carry its SQL quotes, e.g. "'abc'"; the result is true when any row matches.
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String Query = "Select * from " + TableName + " where " + dbfield + " = " + fieldValue;
        Cursor cursor = sqldb.rawQuery(Query, null);
        // Zero rows means no match; the cursor is closed on both paths.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }


    /**
     * Method to insert the notification.
     */
    public boolean insertNotification(NotificationsMessage notificationsMessage) {

        // Getting writable database
        SQLiteDatabase db = this.getWritableDatabase();
        // Creating @ContentValues and put the columns value
        ContentValues notificationContentValues = new ContentValues();
        // toString on each getter result throws NullPointerException when the title, message or
        // date is missing, before anything is written.
        notificationContentValues.put(DataTable.COLUMN_TITLE, notificationsMessage.getTitle().toString());
        notificationContentValues.put(DataTable.COLUMN_MESSAGE, notificationsMessage.getMessage().toString());
        notificationContentValues.put(DataTable.COLUMN_DATE, notificationsMessage.getDate().toString());
        // Insert Row
        db.insert(DataTable.TABLE_NOTIFICATIONS, null, notificationContentValues);
        // Closing database connection
        db.close();
        // Returns true even when insert reports a failed row with -1.
        return true;

    }

    /**
     * Method to get the list of all notifications, newest first
     */
    public List<NotificationsMessage> getAllNotifications() {

        // Stays empty for an empty table, since moveToFirst then returns false and the loop never
        // runs.
        List<NotificationsMessage> notes = new ArrayList<>();

        // SQLite normally gives a new row a larger _ID than any existing one, so descending order
        // puts the latest insert first.
        String selectQuery = "SELECT  * FROM " + DataTable.TABLE_NOTIFICATIONS + " ORDER BY " +
                DataTable._ID + " DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                NotificationsMessage note = new NotificationsMessage();

                // _ID is read back so that a row can later be deleted through
                // deletePerticularNotification.
                note.setId(cursor.getInt(cursor.getColumnIndex(DataTable._ID)));
                note.setTitle(cursor.getString(cursor.getColumnIndex(DataTable.COLUMN_TITLE)));
                note.setMessage(cursor.getString(cursor.getColumnIndex(DataTable.COLUMN_MESSAGE)));
                note.setDate(cursor.getString(cursor.getColumnIndex(DataTable.COLUMN_DATE)));
                notes.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return notes;
    }

    /**
     * Delete all existing Notifications
     */
    public void deleteAllExistingNotifications() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Empties the table but keeps it; exceptions are dropped and finally still closes the
            // connection.
            db.execSQL("delete from " + DataTable.TABLE_NOTIFICATIONS);
        } catch (Exception e) {
        } finally {
            db.close();
        }

    }

    /**
     * Delete a particular notification by its row id
     */
    public void deletePerticularNotification(int delid) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The id is quoted as text; the integer affinity of _ID turns '5' into 5 before
            // comparing, so the row with _ID 5 is removed, and an unknown id deletes nothing
            // without error.
            db.execSQL("delete from " + DataTable.TABLE_NOTIFICATIONS + " WHERE " + DataTable._ID + "='" + delid + "'");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * delete perticular transfer data
     */
    public void deletePerticularTransferData(int delid) {
        // Same pattern on money_transfer keyed by transfer_id; failures print a stack trace and
        // finally closes the connection.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The quoted id matches through the integer affinity of transfer_id, as in
            // deletePerticularNotification.
            db.execSQL("delete from " + Transfertable.TABLE_MONEY_TRANSFER + " WHERE " + Transfertable.TRANSFER_ID + "='" + delid + "'");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }
}
