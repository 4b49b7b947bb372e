package com.fenlelia.ikindergarten.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file from the assets.
 */
public class GetJsonDataUtil {

    /**
     * The text of the asset file, or "" when it can't be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            LogUtils.e("GetJsonDataUtil", "read " + fileName + ": " + e.getMessage());
        }
        return builder.toString();
    }
}
