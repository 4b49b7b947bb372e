package com.fenlelia.ikindergarten.global;

import java.util.UUID;

/**
 * App-wide settings.
 */
public class AppConfig {

    /**
     * A random name made once per process, used as the title of an uploaded video.
     */
    public static final String ANDROID_RANDOM_NUM = "android_" + UUID.randomUUID().toString().replace("-", "");
}
