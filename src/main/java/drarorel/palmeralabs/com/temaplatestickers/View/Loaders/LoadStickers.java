/*
 * Background loader that lists this app's own sticker sources from the provider at
 * BuildConfig.CONTENT_PROVIDER_URI. load_folders checks three places in order: the root "files"
 * list, "stickers/files", and each subfolder returned by the "folders" query. A source is kept
 * only when its query returns rows. Names and URIs go into two parallel lists at matching indexes,
 * are appended to PLApplication's shared lists, and are returned in a map under "folder" and
 * "uri". After the lists are filled, later loads return the cached map.
 */
package drarorel.palmeralabs.com.temaplatestickers.View.Loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LoadStickers extends AsyncTaskLoader<HashMap<String, ArrayList<String>>> {

    private ArrayList<String> folders_list = new ArrayList<String>();

    private ArrayList<String> uri_content_list = new ArrayList<String>();

    private HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();


    Context mContext = null;

    public LoadStickers(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public HashMap<String, ArrayList<String>> loadInBackground() {


        // An empty result leaves the lists empty, so the next load queries the provider again.
        if (folders_list.size() > 0) {
            return map;
        }

        load_folders();
        PLApplication.folders_list.addAll(folders_list);
        PLApplication.uri_content_list.addAll(uri_content_list);
        map.put("folder", folders_list);
        map.put("uri", uri_content_list);

        return map;
    }


    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
    }

    public void load_folders() {
        Cursor folders_cursor;
        System.out.println("BuildConfig.CONTENT_PROVIDER_URI________________________---" + BuildConfig.CONTENT_PROVIDER_URI);

        //region Obteniendo Files Root
        String folders = BuildConfig.CONTENT_PROVIDER_URI + "files";
        Uri folderUri = Uri.parse(folders);
        folders_cursor = PLApplication.getAppContext().getContentResolver().query(folderUri, null, null, null, null);

        // The root list is labelled with the app_name string and "stickers/files" with
        // gccl_app_name.
        if (folders_cursor.getCount() > 0) {
            folders_list.add(PLApplication.getStringPL(R.string.app_name));
            uri_content_list.add(BuildConfig.CONTENT_PROVIDER_URI + "files");
        }
        folders_cursor.close();

        //endregion

        //region obteniedo stickers de catergoria

        folders = BuildConfig.CONTENT_PROVIDER_URI + "stickers/files";
        folderUri = Uri.parse(folders);
        folders_cursor = PLApplication.getAppContext().getContentResolver().query(folderUri, null, null, null, null);

        if (folders_cursor != null && folders_cursor.getCount() > 0) {
            folders_list.add(PLApplication.getStringPL(R.string.gccl_app_name));
            uri_content_list.add(BuildConfig.CONTENT_PROVIDER_URI + "stickers/files");

        }
        if (folders_cursor != null) {
            folders_cursor.close();
        }

        //endregion


        //region Obteniendo subfodlers que en la base de datos sean stickers
        String folders_stickers = BuildConfig.CONTENT_PROVIDER_URI + "folders";
        Uri folderUri_stickers = Uri.parse(folders_stickers);
        Cursor folders_cursor_stickers = PLApplication.getAppContext().getContentResolver().query(folderUri_stickers, null, null, null, null);

        if (folders_cursor_stickers != null && folders_cursor_stickers.getCount() > 0) {
            int columnName = folders_cursor_stickers.getColumnIndex(DataBaseModel.COLUMN_NAME_FILE);
            // The cursor starts before the first row; moving to it before the do-while makes the
            // first row processed, and getCount() > 0 guarantees it exists.
            folders_cursor_stickers.moveToFirst();

            //region seleccinando archivos que no estén vacios.

            do {

                String fileName = folders_cursor_stickers.getString(columnName);

                // For a row named "animals", this becomes CONTENT_PROVIDER_URI + "animals/files".
                String folderSquery = BuildConfig.CONTENT_PROVIDER_URI + fileName + "/files";

                folderUri = Uri.parse(folderSquery);
                folders_cursor = PLApplication.getAppContext().getContentResolver().query(folderUri, null, null, null, null);

                // Subfolders whose files query returns no rows are left out, so no empty category
                // is listed.
                if (folders_cursor != null && folders_cursor.getCount() > 0) {

                    folders_list.add(fileName);
                    uri_content_list.add(BuildConfig.CONTENT_PROVIDER_URI + fileName + "/files");

                }
                if (folders_cursor != null) {
                    folders_cursor.close();
                }

            }
            while (folders_cursor_stickers.moveToNext());
        }
        if (folders_cursor_stickers != null) {
            folders_cursor_stickers.close();
        }
        //endregion

        //endregion


    }
}
