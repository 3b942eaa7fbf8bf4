/*
 * Checks the files table that DataBaseModel builds from the test assets and the rows the provider
 * returns for each URI form through the content resolver. It also checks that a folder with no
 * files is listed by the provider but left out by LoadStickers.
 */
package drarorel.palmeralabs.com.temaplatestickers.ContentProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadStickers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssetsProviderTest {

    /**
     * Ends with the separator, since paths such as "files" are appended directly and the root
     * folder's own URI is BASE itself.
     */
    private static final String BASE = BuildConfig.CONTENT_PROVIDER_URI;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tableHoldsTheAssetFoldersAndFiles() {
        Cursor cursor = DataBaseModel.newInstance(context).getReadableDatabase().query(DataBaseModel.TABLE_FILES,
                new String[]{DataBaseModel.COLUMN_TYPE_FILE, DataBaseModel.COLUMN_NAME_FILE, DataBaseModel.COLUMN_PARENT, DataBaseModel.COLUMN_URI},
                null, null, null, null, null);
        List<String> rows = new ArrayList<String>();
        while (cursor.moveToNext()) {
            // Each row becomes type|name|parent|uri. The root folder row has an empty name and
            // parent, giving "folder|||" followed by BASE.
            rows.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3));
        }
        cursor.close();
        List<String> expected = Arrays.asList(
                "folder|||" + BASE,
                "file|sticker_red.png||" + BASE + "sticker_red.png",
                "folder|stickers||" + BASE + "stickers/",
                "file|sticker_blue.png|stickers|" + BASE + "stickers/sticker_blue.png",
                "file|sticker_green.png|stickers|" + BASE + "stickers/sticker_green.png",
                "folder|tribal|stickers|" + BASE + "stickers/tribal/",
                "file|tribal_black.png|tribal|" + BASE + "stickers/tribal/tribal_black.png");
        // Uses containsAll, not equals, so extra rows or another row order don't fail the test.
        // The message prints the whole table.
        assertTrue(rows.toString(), rows.containsAll(expected));
    }

    @Test
    public void answersEachUriForm() {
        assertEquals(Arrays.asList("sticker_red.png"), names("files"));
        assertEquals(Arrays.asList("sticker_blue.png", "sticker_green.png"), names("stickers/files"));
        // Parent holds only the folder's own name, so tribal's files are found without the
        // "stickers" segment.
        assertEquals(Arrays.asList("tribal_black.png"), names("tribal/files"));
        assertEquals(Arrays.asList("tribal"), names("stickers/folders"));
        // The provider fixes the parent of "folders" to "stickers", so it gives the same answer as
        // "stickers/folders".
        assertEquals(Arrays.asList("tribal"), names("folders"));
    }

    @Test
    public void leavesOutASubfolderWithNoFiles() {
        ContentValues empty = new ContentValues();
        empty.put(DataBaseModel.COLUMN_NAME_FILE, "empty");
        empty.put(DataBaseModel.COLUMN_PARENT, "stickers");
        empty.put(DataBaseModel.COLUMN_TYPE_FILE, DataBaseModel.TYPE_FILE.FOLDER.getValue());
        // The new folder row has no file below it and no URI value.
        DataBaseModel.newInstance(context).getWritableDatabase().insert(DataBaseModel.TABLE_FILES, null, empty);

        assertEquals(Arrays.asList("tribal", "empty"), names("folders"));
        // LoadStickers reads the same table yet leaves "empty" out. The root and stickers folders
        // come back as their labels.
        assertEquals(Arrays.asList("Flavor stickers", "Category stickers", "tribal"),
                new LoadStickers(context).loadInBackground().get("folder"));
    }

    private List<String> names(String path) {
        // A null projection returns all columns, so the name column is looked up by name, not by
        // position.
        Cursor cursor = context.getContentResolver().query(Uri.parse(BASE + path), null, null, null, null);
        List<String> names = new ArrayList<String>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex(DataBaseModel.COLUMN_NAME_FILE)));
        }
        cursor.close();
        return names;
    }
}
