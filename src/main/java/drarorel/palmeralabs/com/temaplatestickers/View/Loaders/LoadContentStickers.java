/*
 * Background loader that finds sticker sources published by other installed apps. It does this by
 * scanning every package's content providers for authorities of the template family, leaving out
 * this build's own. Each source found adds a display name and a content URI at the same index of
 * two parallel lists. Those lists are appended to PLApplication's shared lists, which LoadStickers
 * also fills, and are returned in a map under "folder" and "uri". The lists persist across calls,
 * so once anything is found, later loads return the cached map without rescanning.
 */
package drarorel.palmeralabs.com.temaplatestickers.View.Loaders;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoadContentStickers extends AsyncTaskLoader<HashMap<String, ArrayList<String>>> {


    private ArrayList<String> folders_list_2 = new ArrayList<String>();
    private ArrayList<String> uri_content_list_2 = new ArrayList<String>();
    private HashMap<String, ArrayList<String>>  map2 = new HashMap<String, ArrayList<String>>();



    Context mContext = null;

    public LoadContentStickers(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public HashMap<String, ArrayList<String>> loadInBackground() {


        // If the previous scan found nothing, this check fails and the whole package scan runs
        // again.
        if (folders_list_2.size() > 0) {
            return map2;
        }

        getContentProviders();
        PLApplication.folders_list.addAll(folders_list_2);
        PLApplication.uri_content_list.addAll(uri_content_list_2);
        map2.put("folder",folders_list_2);
        map2.put("uri",uri_content_list_2);
        return map2;
    }


    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
    }


    //region DESCUBRIENDO PROVEEDORES INSTALADOS
    public void getContentProviders() {



        try {

            PackageManager pm = PLApplication.getAppContext().getPackageManager();
            // GET_PROVIDERS fills pi.providers; packages that declare no providers leave it null,
            // which the loop skips.
            List<PackageInfo> packs2 = PLApplication.getAppContext().getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
            for (PackageInfo pi : packs2) {
                ProviderInfo[] entries_p = pi.providers;

                if (entries_p == null) {
                    continue;
                }
                for (ProviderInfo p : entries_p) {
                    if (p.authority != null) {


                        // Skip this app's own provider; the substring is its authority without scheme and trailing slash
                        if (p.authority.contains("palmeralabs.template.com.ContentProvider.AssetsProvider") && !p.authority.contains(BuildConfig.CONTENT_PROVIDER_URI.substring(10, 10 + 66 ))) {


                            String folders2 = "content://" + p.authority + "/" + "files";
                            Uri folderUri2 = Uri.parse(folders2);
                            Cursor folders_cursor2 = PLApplication.getAppContext().getContentResolver().query(folderUri2, null, null, null, null);

                            if (folders_cursor2 != null && folders_cursor2.getCount() > 0) {


                                // A package can add up to two entries labelled with the same
                                // application label, one for "files" and one for "stickers/files",
                                // each with its own URI.
                                uri_content_list_2.add(folders2);

                                folders_list_2.add(pm.getApplicationLabel(pi.applicationInfo).toString());


                            }
                            if (folders_cursor2 != null) {
                                folders_cursor2.close();
                            }



                            String folders_stickers2 = "content://" + p.authority + "/" + "stickers/files";
                            Uri folderUri_stickers2 = Uri.parse(folders_stickers2);
                            Cursor folders_cursor_stickers2 = PLApplication.getAppContext().getContentResolver().query(folderUri_stickers2, null, null, null, null);

                            if (folders_cursor_stickers2 != null && folders_cursor_stickers2.getCount() > 0) {


                                uri_content_list_2.add(folders_stickers2);

                                folders_list_2.add(pm.getApplicationLabel(pi.applicationInfo).toString());


                            }
                            if (folders_cursor_stickers2 != null) {
                                folders_cursor_stickers2.close();
                            }


                            // Each row's file_name becomes both a display name and the URI
                            // authority/<name>/files. Unlike LoadStickers, these subfolders are
                            // not queried to check they hold files.
                            String folders_dir2 = "content://" + p.authority + "/" + "stickers/folders";
                            Uri folderUri_dir2 = Uri.parse(folders_dir2);
                            Cursor folders_dir_stickers2 = PLApplication.getAppContext().getContentResolver().query(folderUri_dir2, null, null, null, null);

                            if (folders_dir_stickers2 != null && folders_dir_stickers2.getCount() > 0) {


                                // If the provider has no file_name column this index is -1,
                                // getString then throws, and the outer catch ends the whole scan.
                                int columnName2 = folders_dir_stickers2.getColumnIndex(DataBaseModel.COLUMN_NAME_FILE);
                                while (folders_dir_stickers2.moveToNext()) {

                                    String fileName2 = folders_dir_stickers2.getString(columnName2);

                                    String folderSquery2 ="content://" + p.authority + "/" + fileName2 +"/files";

                                    uri_content_list_2.add(folderSquery2);

                                    folders_list_2.add(fileName2);
                                }

                            }
                            if (folders_dir_stickers2 != null) {
                                folders_dir_stickers2.close();
                            }




                        }
                    }             }

            }


        } catch (Exception e) {
            // Any exception stops scanning the remaining packages; entries already added stay in
            // the lists and are still published by loadInBackground.
            System.out.println("EXCEPTIO LEYENDO PAQUETES");
        } finally {
            System.out.println("FINLY LEYENDO PAQUETES");
        }

    }

    //endregion

}
