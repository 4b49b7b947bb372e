package com.fenlelia.ikindergarten.http;

import okhttp3.ResponseBody;
import retrofit2.Callback;

/**
 * Downloads a file (a calendar PDF) from a full address.
 */
public class LoadFileHttp {

    /**
     * Starts the download; the callback gets the response or the failure.
     */
    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        RetrofitHelper.getInstance().getService().loadPdfFile(url).enqueue(callback);
    }
}
