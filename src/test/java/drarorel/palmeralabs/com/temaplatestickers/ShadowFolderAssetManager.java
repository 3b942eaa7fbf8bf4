package drarorel.palmeralabs.com.temaplatestickers;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * Stand-in for Android's own asset listing, which Robolectric lacks: Robolectric lists every file
 * below a folder with its relative path ("stickers/tribal/x.png") and no folder names, where
 * Android lists the folder's own entries ("stickers", "x.png"). This keeps the first path part of
 * each name, once each, in order. Named in robolectric.properties, so the tests and Start use it.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowFolderAssetManager extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        LinkedHashSet<String> names = new LinkedHashSet<String>();
        for (String name : ShadowArscAssetManager14.nativeList(ptr, path)) {
            names.add(name.split("/")[0]);
        }
        return names.toArray(new String[0]);
    }
}
