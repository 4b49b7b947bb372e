package com.fenlelia.ikindergarten.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Reads a school's registration QR code: the school's id, name and code, '&'-separated, as plain
 * text or as the query of an address ("...?id=12&name=...&code=C01"). Percent-escapes are
 * decoded and "key=" prefixes dropped, so getResult gives "12&name&C01".
 */
public class AppScanCodeResult {

    private final String raw;

    public AppScanCodeResult(Context context, String raw) {
        this.raw = raw;
    }

    public String getResult() {
        String text = raw.contains("?") ? raw.substring(raw.indexOf('?') + 1) : raw;
        StringBuilder result = new StringBuilder();
        for (String part : text.split("&")) {
            if (result.length() > 0) {
                result.append('&');
            }
            String value = part.contains("=") ? part.substring(part.indexOf('=') + 1) : part;
            result.append(Uri.decode(value));
        }
        return result.toString();
    }
}
