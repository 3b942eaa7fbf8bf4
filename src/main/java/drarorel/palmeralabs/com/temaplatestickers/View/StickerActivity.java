package drarorel.palmeralabs.com.temaplatestickers.View;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.loader.content.Loader;

import drarorel.palmeralabs.com.temaplatestickers.R;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadContentStickers;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadStickers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The template's sticker screen: a row for each sticker folder, this app's own first (LoadStickers),
 * then those of other installed apps of the template (LoadContentStickers, started after the first
 * has delivered, as both append to PLApplication's lists).
 */
public class StickerActivity extends Activity implements Loader.OnLoadCompleteListener<HashMap<String, ArrayList<String>>> {

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = findViewById(R.id.list_stickers);
        list.setAdapter(adapter);

        // The loaders don't start themselves, so each is forced once.
        LoadStickers loadStickers = new LoadStickers(this);
        loadStickers.registerListener(0, this);
        loadStickers.forceLoad();
    }

    @Override
    public void onLoadComplete(Loader<HashMap<String, ArrayList<String>>> loader, HashMap<String, ArrayList<String>> data) {
        adapter.addAll(data.get("folder"));
        if (loader instanceof LoadStickers) {
            LoadContentStickers loadContentStickers = new LoadContentStickers(this);
            loadContentStickers.registerListener(1, this);
            loadContentStickers.forceLoad();
        }
    }
}
