/*
 * SQLite helper that builds the files table of folder and file rows. Whenever the database is
 * created or upgraded, it drops and recreates the table. It then fills the table by running the
 * statements in the stickers.sql asset or, if that asset cannot be read, by walking the asset tree
 * recursively. Each row holds a name, a parent name, a content URI built from
 * BuildConfig.CONTENT_PROVIDER_URI, and a type of "folder" or "file". Instances come from
 * newInstance, which keeps the Context needed to read assets.
 */
package drarorel.palmeralabs.com.temaplatestickers.Model;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;

import java.io.IOException;
import java.io.InputStream;

public class DataBaseModel extends SQLiteOpenHelper {

    //////////////////////////////////TABLE FILE///////////////////////////////////
    public static final String TABLE_FILES = "files";
    public static final String COLUMN_ID_ROW = "_id";
    public static final String COLUMN_NAME_FILE = "file_name";
    public static final String COLUMN_TYPE_FILE = "type";
    public static final String COLUMN_PARENT = "parent";
    public static final String COLUMN_URI = "uri";
    //////////////////////////////FIN TABLE FILE/////////////////////////////////////

    private static String DATABASE_NAME = "stickers.db";
    public static String FILE_DB = "stickers.sql";

    private final String DROP_TABLE_FILES = "DROP TABLE IF EXISTS \"files\";";

    private final String CREATE_TABLE_FILES ="CREATE TABLE `files` " +
            "(`_id` INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,`file_name` " +
            "TEXT,`type` " +
            "TEXT,`parent` " +
            "TEXT,`uri` TEXT);";




    private Context context;

    /**
     * The version comes from BuildConfig.DATABASE_VERSION, so raising it makes SQLiteOpenHelper
     * call onUpgrade on existing installs.
     */
    private DataBaseModel(Context context) {
        super(context, DATABASE_NAME, null,
                BuildConfig.DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Maps a numeric code to the text stored in the type column; a code other than 0 or 1 would
     * leave the value empty.
     */
    public enum TYPE_FILE {
        FOLDER(0),
        FILE(1);

        String value = "";

        TYPE_FILE(int status) {

            switch (status) {
                case 0:
                    value = "folder";
                    break;
                case 1:
                    value = "file";
                    break;

            }
        }

        public String getValue() {
            return value;
        }
    }

    public static DataBaseModel newInstance(Context context) {

        return new DataBaseModel(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Dropping first lets onUpgrade reuse this method on a database where the table already
        // exists.
        db.execSQL(DROP_TABLE_FILES);
        db.execSQL(CREATE_TABLE_FILES);


        // The asset is read here only to test that it exists; readSQLFile reads it again.
        if (loadDataFromAsset(FILE_DB) != null) {
            Log.d("INIT DB", "init");
            readSQLFile(db);
        } else {
            readAssets("", "", db);
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no rows: the table is rebuilt from the assets.
        if (oldVersion != newVersion) {
            onCreate(db);
        }
    }

    /**
     * The folder argument is an asset path relative to the assets root, and parent is that
     * folder's own name. For folder "a/b", the path becomes "a/b/" and splits to ["a","b"], so p
     * is "a". The folder row is then inserted with name "b", parent "a" and URI
     * CONTENT_PROVIDER_URI + "a/b/". The first call ("", "") gives a row with an empty name and
     * empty parent.
     */
    private void readAssets(String folder, String parent, SQLiteDatabase db) {
        String path = folder;
        Resources resource = context.getResources();
        try {
            String[] list = resource.getAssets().list(folder);

            if (folder.length() > 0) {
                folder = folder + "/";
            }
            String[] path_array = folder.split("/");

            String p = path_array.length > 1 ? path_array[path_array.length - 2] : "";

            String SQL = "INSERT INTO " + TABLE_FILES + "( " + COLUMN_NAME_FILE + "," + COLUMN_PARENT + "," + COLUMN_URI + "," + COLUMN_TYPE_FILE + ") values(?, ?, ?, ? );";
            db.execSQL(SQL, new Object[]{parent, p, BuildConfig.CONTENT_PROVIDER_URI + folder, TYPE_FILE.FOLDER.getValue()});
             for (String d : list) {

                path = folder.length() == 0 ? d : folder + d;
                // An entry counts as a folder only if listing it returns something, so an empty
                // directory is inserted as a file.
                if (resource.getAssets().list(path).length > 0) {
                    readAssets(path, d, db);

                } else {
                    // File rows use the enclosing folder's name as parent and append the file name
                    // to the folder URI.
                    db.execSQL(SQL, new Object[]{d, parent, BuildConfig.CONTENT_PROVIDER_URI + folder + d, TYPE_FILE.FILE.getValue()});
                }
            }


        } catch (
                IOException e)

        {
            e.printStackTrace();

        }
    }

    private void readSQLFile(SQLiteDatabase db) {

        String sql = loadDataFromAsset(FILE_DB);
        if (sql == null) {
            return;
        }

        // Each ';'-separated piece runs on its own; a piece that throws is logged, and the
        // following pieces still run.
        for (String q : sql.split(";")) {
            Log.d("INIT DB", q);
            try {
                db.execSQL(q);
            } catch (Exception e) {
                Log.d("queryDB", q + " Exception ->  Type: " + e.toString());
            }
        }
    }

    /**
     * Any IOException returns null, which callers treat as "asset absent". The whole stream is
     * read with one read() of available() bytes and decoded with the platform default charset.
     */
    public String loadDataFromAsset(String file_name_data_base) {
        String data = null;
        try {

            InputStream is = context.getAssets().open(file_name_data_base);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            data = new String(buffer);


        } catch (IOException ex) {
            return null;
        }
        return data;

    }

}
