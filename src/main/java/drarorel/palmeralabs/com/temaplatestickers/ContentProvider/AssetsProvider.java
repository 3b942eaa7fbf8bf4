/*
 * Serves the files table read-only through content URIs. query matches the URI to one of four
 * forms, turns it into a type and a parent folder name, and filters the table on both, so each
 * answer covers one folder level. Any authority is accepted, which lets the same class answer
 * under other authorities too. The write methods change nothing.
 */
package drarorel.palmeralabs.com.temaplatestickers.ContentProvider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;

/**
 * Read-only provider of the files table that DataBaseModel builds from the assets. Answers
 * "files" (the root's files), "NAME/files", "NAME/folders" and "folders" (the stickers'
 * subfolders); other apps of the template read it too, under their own authorities.
 */
public class AssetsProvider extends ContentProvider {

    private static final int FILES = 1;
    private static final int FOLDER_FILES = 2;
    private static final int FOLDER_FOLDERS = 3;
    private static final int FOLDERS = 4;

    /**
     * Matches on authority "*", so the authority never decides which rows come back; only the path
     * does.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // UriMatcher takes the first child that fits, so the exact paths come before the "*" ones.
        uriMatcher.addURI("*", "files", FILES);
        uriMatcher.addURI("*", "folders", FOLDERS);
        uriMatcher.addURI("*", "*/files", FOLDER_FILES);
        uriMatcher.addURI("*", "*/folders", FOLDER_FOLDERS);
    }

    private DataBaseModel dataBaseModel;

    @Override
    public boolean onCreate() {
        // Created once when the provider starts; each later query reads through this instance.
        dataBaseModel = DataBaseModel.newInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        DataBaseModel.TYPE_FILE type;
        String parent;
        // Example: ".../stickers/folders" matches FOLDER_FOLDERS, and segment 0 is "stickers", so
        // the filter is type folder with parent "stickers", which gives "tribal". The parent is a
        // single folder name, so "tribal/files" finds tribal's files without naming "stickers".
        switch (uriMatcher.match(uri)) {
            case FILES:
                type = DataBaseModel.TYPE_FILE.FILE;
                // Files at the asset root carry an empty parent.
                parent = "";
                break;
            case FOLDER_FILES:
                type = DataBaseModel.TYPE_FILE.FILE;
                parent = uri.getPathSegments().get(0);
                break;
            case FOLDER_FOLDERS:
                type = DataBaseModel.TYPE_FILE.FOLDER;
                parent = uri.getPathSegments().get(0);
                break;
            case FOLDERS:
                type = DataBaseModel.TYPE_FILE.FOLDER;
                parent = "stickers";
                break;
            default:
                // A URI that fits no form gets null instead of a cursor, for example one with
                // three path segments.
                return null;
        }
        // Type and parent go in as bound arguments and the caller's selection is not used;
        // projection and sortOrder pass through unchanged.
        return dataBaseModel.getReadableDatabase().query(DataBaseModel.TABLE_FILES, projection,
                DataBaseModel.COLUMN_TYPE_FILE + " = ? AND " + DataBaseModel.COLUMN_PARENT + " = ?",
                new String[]{type.getValue(), parent}, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
