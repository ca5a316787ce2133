package com.calraren.htmleditor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calraren.htmleditor.api.FetchDataModal;
import com.calraren.htmleditor.utilities.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Stores user projects in one SQLite table. Code text keeps its line breaks as the marker
 * "<ALOASK-NEW-LINE-TAG>" rather than "\n". Insert, update and delete close the database when
 * done. onUpgrade adds the language column to a version 1 table; any later version bump drops the
 * table and so deletes every saved project.
 */
public class DBHandler extends SQLiteOpenHelper {

    // database name
    private static final String DB_NAME = "html_editor_db";

    // change the database version when updating the database
    // change the value in the code for each new update
    private static final int DB_VERSION = 2;

    // table name
    private static final String TABLE_NAME = "user_projects";

    // id column
    // title column
    // description column
    // date time column
    private static final String ID_COL = "id";
    private static final String TITLE_COL = "project_title";
    private static final String DESCRIPTION_COL = "project_description";
    private static final String CODE_COL = "project_code";
    private static final String LAST_MODIFIED_COL = "last_modified";
    private static final String LANGUAGE_COL = "project_language";

    // creating a constructor for our database handler.
    public DBHandler(Context context) {
        // onUpgrade runs only when the version passed here is higher than the one already stored
        // on the device.
        super(context, DB_NAME,  null, DB_VERSION);
    }

    // below method is for creating a database by running a sqlite query
    @Override
    public void onCreate(SQLiteDatabase db) {
        // on below line we are creating
        // an sqlite query and we are
        // setting our column names
        // along with their data types.
        String query = "CREATE TABLE " + TABLE_NAME + " ("
                + ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TITLE_COL + " TEXT,"
                + DESCRIPTION_COL + " TEXT,"
                + CODE_COL + " TEXT,"
                + LAST_MODIFIED_COL + " TEXT,"
                + LANGUAGE_COL + " TEXT DEFAULT 'HTML')";

        // at last we are calling a exec sql
        // method to execute above sql query
        db.execSQL(query);
    }

    // this method is use to add new project to our sqlite database.
    public void addNewProject(String projectName, String projectDescription, String projectLanguage) {

        // on below line we are creating a variable for
        // our date of last modified.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        // Day, short month name and four-digit year, joined by hyphens. The month name follows the
        // default locale. The value is stored as TEXT, so ordering by it would be alphabetical,
        // not by date.
        String currentDate = dayFormat.format(new Date()) +"-"+
                monthFormat.format(new Date()) +"-"+
                yearFormat.format(new Date());

        // on below line we are creating a  variable for
        // our sqlite database and calling writable method
        // as we are writing data in our database.
        SQLiteDatabase db = this.getWritableDatabase();

        // on below line we are creating a variable for content values.
        ContentValues values = new ContentValues();

        // on below line we are passing all values
        // along with its key and value pair.
        values.put(TITLE_COL, projectName);
        values.put(DESCRIPTION_COL, projectDescription);
        // Starter page with the marker after every line, the same form migrateExistingCode_v7
        // produces.
        values.put(CODE_COL, "<html><ALOASK-NEW-LINE-TAG>" +
                "   <head><ALOASK-NEW-LINE-TAG>" +
                "       <title>Sample HTML Code</title><ALOASK-NEW-LINE-TAG>" +
                "   </head><ALOASK-NEW-LINE-TAG>" +
                "   <body><ALOASK-NEW-LINE-TAG>" +
                "       <h1>Hello World</h1><ALOASK-NEW-LINE-TAG>" +
                "   </body><ALOASK-NEW-LINE-TAG>" +
                "</html><ALOASK-NEW-LINE-TAG>");
        values.put(LAST_MODIFIED_COL, currentDate);
        values.put(LANGUAGE_COL, projectLanguage);

        // after adding all values we are passing
        // content values to our table.
        db.insert(TABLE_NAME, null, values);

        // at last we are closing our
        // database after adding database.
        db.close();
    }

    // this method is use to add a project with given code to our sqlite database.
    public void migrateOnlineProjects(Context context, String projectName, String projectDescription, String projectCode) {

        // on below line we are creating a variable for
        // our date of last modified.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        // Same date text as addNewProject.
        String currentDate = dayFormat.format(new Date()) + "-" +
                monthFormat.format(new Date()) + "-" +
                yearFormat.format(new Date());

        // on below line we are creating a  variable for
        // our sqlite database and calling writable method
        // as we are writing data in our database.
        SQLiteDatabase db = this.getWritableDatabase();

        // on below line we are creating a variable for content values.
        ContentValues values = new ContentValues();

        // on below line we are passing all values
        // along with its key and value pair.
        values.put(TITLE_COL, projectName);
        values.put(DESCRIPTION_COL, projectDescription);
        // Stored exactly as given; no "\n" to marker conversion happens here.
        values.put(CODE_COL, projectCode);
        values.put(LAST_MODIFIED_COL, currentDate);

        // after adding all values we are passing
        // content values to our table.
        db.insert(TABLE_NAME, null, values);
        // at last we are closing our
        // database after adding database.
        db.close();
    }

    // we have created a new method for reading all the projects.
    public ArrayList<FetchDataModal> readProjects(int orderType) {
        // on below line we are creating a
        // database for reading our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are creating a cursor with query to read data from database.
        Cursor cursor;
        // orderType 1 sorts by title. Any other value sorts by id, which is creation order because
        // AUTOINCREMENT ids only grow.
        if (orderType == 1) {
            cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY "+TITLE_COL, null);
        } else {
            cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY id", null);
        }
        
        // on below line we are creating a new array list.
        ArrayList<FetchDataModal> projectArrayList = new ArrayList<>();

        // moving our cursor to first position.
        if (cursor.moveToFirst()) {
            int i = 0;
            // When sorted by title the flag is false for every row. When sorted by id it is false
            // only for the first row; three rows give false, true, true. An empty table yields an
            // empty list.
            boolean showProgressBar = false;
            do {
                // on below line we are adding the data from cursor to our array list.
                if (orderType == 1) {
                    showProgressBar = false;
                } else {
                    if (i < 1) {
                        showProgressBar = false;
                    } else {
                        showProgressBar = true;
                    }
                }
                projectArrayList.add(new FetchDataModal(
                        cursor.getInt(cursor.getColumnIndex(ID_COL)),
                        cursor.getString(cursor.getColumnIndex(TITLE_COL)),
                        cursor.getString(cursor.getColumnIndex(DESCRIPTION_COL)),
                        cursor.getString(cursor.getColumnIndex(CODE_COL)),
                        cursor.getString(cursor.getColumnIndex(LAST_MODIFIED_COL)),
                        showProgressBar,
                        Constants.fetchDataType.CODE_PROJECTS
                ));
                i++;
            } while (cursor.moveToNext());
            // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursor.close();
        // Only the cursor is closed; the database handle stays open.
        return projectArrayList;
    }

    public void updateProject(int projectId , String projectName , String projectDescription , String projectCode , int updateType){

        SQLiteDatabase db = this.getWritableDatabase();

        // on below line we are creating a variable for content values.
        ContentValues values = new ContentValues();

        // on below line we are creating a variable for
        // our date of last modified.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        String currentDate = dayFormat.format(new Date()) +"-"+
                monthFormat.format(new Date()) +"-"+
                yearFormat.format(new Date());

        // updateType 1 changes title, description and last_modified, and ignores projectCode. Any
        // other value writes only the code and leaves last_modified as it was.
        if (updateType == 1) {
            // on below line we are passing all values
            // along with its key and value pair.
            values.put(TITLE_COL, projectName);
            values.put(DESCRIPTION_COL, projectDescription);
            values.put(LAST_MODIFIED_COL, currentDate);
        } else {
            values.put(CODE_COL, projectCode);
        }

        String selection = ID_COL + " = ?";
        String[] selectionArgs = {String.valueOf(projectId)};
        // An id with no matching row updates nothing and raises no error.
        db.update(TABLE_NAME, values, selection, selectionArgs);

        db.close();
    }

    public void updateProjectLanguage(int projectId, String projectLanguage) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(LANGUAGE_COL, projectLanguage);
        db.update(TABLE_NAME, values, ID_COL + " = ?", new String[]{String.valueOf(projectId)});
        db.close();
    }

    // below is the method for deleting our project.
    public void deleteProject(int projectId) {
        // on below line we are creating
        // a variable to write our database.
        SQLiteDatabase db = this.getWritableDatabase();

        // on below line we are calling a method to delete our project.
        db.delete(TABLE_NAME, "id=?", new String[]{String.valueOf(projectId)});
        // The delete above removes nothing and raises no error when no row has this id.
        db.close();
    }

    public long getTotalNumberOfProjects() {
        // on below line we are creating a
        // variable for our sqlite database and calling readable method
        // as we are reading data from our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // Counts all rows; 0 for an empty table.
        long numberOfProjects = DatabaseUtils.queryNumEntries(db, TABLE_NAME);
        db.close();
        return numberOfProjects;
    }

    /**
     * Returns the highest id currently present, or 0 when the table is empty. AUTOINCREMENT never
     * reuses ids, so after deleting the newest project this is lower than the id the next insert
     * gets. Rows 1, 2 and 3 with 3 deleted return 2, and the next insert gets 4.
     */
    public int getLastProjectId() {
        // on below line we are creating a
        // database for reading our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are creating a cursor with query to read data from database.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME
                + " WHERE id = (SELECT MAX(id) FROM " + TABLE_NAME + ")", null);

        // Stays 0 when the subquery finds no row.
        int lastProjectId = 0;

        if(cursor.moveToFirst()){
            do {
                lastProjectId = cursor.getInt(cursor.getColumnIndex(ID_COL));
            }while (cursor.moveToNext());
        }

        cursor.close();

        return lastProjectId;
    }

    public String getProjectTitle(int projectId) {

        // Returned unchanged when no row has this id. id is the primary key, so the loop reads at
        // most one row.
        String projectTitle = "";
        // on below line we are creating a
        // database for reading our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are creating a cursor with query to read data from database.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE id = " + projectId, null);

        if(cursor.moveToFirst()){
            do {
                projectTitle = cursor.getString(cursor.getColumnIndex(TITLE_COL));
            }while (cursor.moveToNext());
        }

        cursor.close();
        return projectTitle;
    }

    public String getProjectDescription(int projectId) {
        // Empty when no row has this id; at most one row can match.
        String projectDescription = "";
        // on below line we are creating a
        // database for reading our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are creating a cursor with query to read data from database.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE id = " + projectId, null);

        if(cursor.moveToFirst()){
            do {
                projectDescription = cursor.getString(cursor.getColumnIndex(DESCRIPTION_COL));
            }while (cursor.moveToNext());
        }

        cursor.close();
        return projectDescription;
    }

    public String getProjectLanguage(int projectId) {

        // "HTML" when no row has this id; projects saved before the column existed are HTML too.
        String projectLanguage = "HTML";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + LANGUAGE_COL + " FROM " + TABLE_NAME + " WHERE id = ?",
                new String[]{String.valueOf(projectId)});
        if (cursor.moveToFirst()) {
            projectLanguage = cursor.getString(0);
        }
        cursor.close();
        return projectLanguage;
    }

    public String getProjectCode(int projectId) {
        // Empty when no row has this id. Otherwise it holds the stored code with markers, not
        // "\n".
        String projectCode = "";
        // on below line we are creating a
        // database for reading our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are creating a cursor with query to read data from database.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE id = " + projectId, null);

        if(cursor.moveToFirst()){
            do {
                projectCode = cursor.getString(cursor.getColumnIndex(CODE_COL));
            }while (cursor.moveToNext());
        }

        cursor.close();
        return projectCode;
    }

    /**
     * Rewrites every project's code, turning each "\n" into the marker. It passes updateType 2, so
     * title, description and last_modified stay as they were. A second run finds no "\n" left and
     * changes nothing.
     */
    public void migrateExistingCode_v7(){

        // on below line we are creating a
        // database for reading our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are creating a
        // cursor with query to read data from database.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY "+TITLE_COL, null);

        // moving our cursor to first position.
        if (cursor.moveToFirst()) {
            do {
                // we are updating each project data; updateProject closes the database once, so
                // a reference is taken for it first and the database stays open under the cursor
                db.acquireReference();
                updateProject(cursor.getInt(cursor.getColumnIndex(ID_COL)) , "" , "" , cursor.getString(cursor.getColumnIndex(CODE_COL)).replace("\n" , "<ALOASK-NEW-LINE-TAG>") , 2);
            } while (cursor.moveToNext());
            // moving our cursor to next.
        }

        // at last closing our cursor
        cursor.close();
    }

    // this method is called when the database version is upgraded.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 2 adds the language; the projects of a version 1 table stay, as HTML.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + LANGUAGE_COL + " TEXT DEFAULT 'HTML'");
            return;
        }
        // on below method we are calling a drop
        // table method to drop our existing table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // on below line we are calling a method to create a new table.
        onCreate(db);
    }
}
