/*
 * Reads a bundled asset fully into memory as UTF-8 text; FavoriteWordsDatabase builds its tables
 * from what this returns.
 */
package com.ac.englishtourdutraslator.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetReader {
    /** The whole asset as UTF-8 text; a missing asset is logged and gives null. */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, ending the loop that copies chunks of up to 8 KB.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            // Any read failure, not only a missing asset, ends here with null.
            return null;
        }
    }
}
