/*
 * Opens the app through Launcher and checks StickerActivity's rows against
 * PLApplication.uri_content_list, entry by entry. Other installed apps are simulated as packages
 * in Robolectric's package manager, some with an AssetsProvider under their authority. A recording
 * subclass checks that each cursor the loads open is closed again.
 */
package drarorel.palmeralabs.com.temaplatestickers.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.ContentProvider.AssetsProvider;
import drarorel.palmeralabs.com.temaplatestickers.Launcher;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    private static final String BASE = BuildConfig.CONTENT_PROVIDER_URI;
    private static final String OTHER = "palmeralabs.template.com.ContentProvider.AssetsProvider.app_other";

    /**
     * The lists are static and the loaders append to them, so each test starts from empty lists.
     */
    @Before
    public void freshLists() {
        PLApplication.folders_list.clear();
        PLApplication.uri_content_list.clear();
    }

    @Test
    public void listsTheAppsOwnStickerFolders() throws InterruptedException {
        StickerActivity screen = Launcher.stickerScreen();

        // Rows are the root, the stickers folder, then its subfolder. Entry i of the URI list
        // belongs to row i, and tribal's URI has no "stickers" segment.
        assertEquals(Arrays.asList("Flavor stickers", "Category stickers", "tribal"), Launcher.rows(screen));
        assertEquals(Arrays.asList(BASE + "files", BASE + "stickers/files", BASE + "tribal/files"), PLApplication.uri_content_list);
    }

    @Test
    public void listsOtherTemplateAppsAfterItsOwn() throws InterruptedException {
        // Installed in this order: a package with no providers, one whose provider is not the
        // template's (a provider serves it, so a wrong match would show), then another flavour.
        install("com.flavor.a_plain", "Plain app", null);
        install("com.flavor.b_foreign", "Foreign app", "com.flavor.b_foreign.files");
        install("com.flavor.c_other", "Other stickers", OTHER);

        StickerActivity screen = Launcher.stickerScreen();

        // Plain app has no provider and Foreign app's authority is not the template's, so neither
        // adds a row. Other stickers shows its label for its root and stickers folders, then
        // tribal.
        assertEquals(Arrays.asList("Flavor stickers", "Category stickers", "tribal", "Other stickers", "Other stickers", "tribal"),
                Launcher.rows(screen));
        String other = "content://" + OTHER + "/";
        assertEquals(Arrays.asList(BASE + "files", BASE + "stickers/files", BASE + "tribal/files",
                other + "files", other + "stickers/files", other + "tribal/files"), PLApplication.uri_content_list);
    }

    @Test
    public void closesEveryCursorThatItsLoadOpens() throws InterruptedException {
        RecordingProvider.opened.clear();
        // Registers the recording subclass under the app's own authority, so the loaders' queries
        // reach it.
        Robolectric.setupContentProvider(RecordingProvider.class, Uri.parse(BASE).getAuthority());

        Launcher.stickerScreen();

        // files, stickers/files, folders and tribal/files
        assertEquals(4, RecordingProvider.opened.size());
        // No other app is installed here, so all four cursors come from the app's own provider,
        // and each must be closed once the loaders have delivered.
        for (Cursor cursor : RecordingProvider.opened) {
            assertTrue(cursor.isClosed());
        }
    }

    /** The app's own provider, keeping each cursor that it hands out. */
    public static class RecordingProvider extends AssetsProvider {
        static final List<Cursor> opened = new ArrayList<Cursor>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Keeps the cursor it hands out, so the test can check its state after the caller is
            // done with it.
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            opened.add(cursor);
            return cursor;
        }
    }

    private static void install(String packageName, String label, String authority) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives the package a label without resources; this is the text expected
        // in the other app's rows.
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        if (authority != null) {
            ProviderInfo providerInfo = new ProviderInfo();
            providerInfo.authority = authority;
            providerInfo.packageName = packageName;
            providerInfo.name = AssetsProvider.class.getName();
            providerInfo.applicationInfo = packageInfo.applicationInfo;
            packageInfo.providers = new ProviderInfo[]{providerInfo};
            // Creates an AssetsProvider for this ProviderInfo, so queries to the authority are
            // answered, even for the foreign one.
            Robolectric.buildContentProvider(AssetsProvider.class).create(providerInfo);
        }
        // Only after this do package manager queries list the package and its providers.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }
}
