package com.fenlelia.ikindergarten.http;

/**
 * Progress of a download made through RetrofitHelper.getServiceVersion.
 */
public interface DownloadProgressListener {

    /**
     * @param bytesRead     bytes read so far
     * @param contentLength total length of the body, -1 when unknown
     * @param done          true once the body has been read to its end
     */
    void update(long bytesRead, long contentLength, boolean done);
}
