/*
 * Drives the face photo screen through taking a photo, then checks the upload to the object store
 * and the saved face address. setUp clears the FileProvider root cache, grants storage and camera
 * permissions, and builds the activity through a controller so a test can later tear it down. It
 * then waits for both the token request and the face address request. takePhoto answers the camera
 * intent by writing a JPEG at the output path the screen asked for and returning OK. Each test
 * then inspects the store's objects and faces lists.
 */
package com.fenlelia.ikindergarten.view.face.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.newhome.ParentLogin;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** The face photo: taken, compressed, uploaded with the STS token to the OSS bucket, saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class FaceJobTest {

    private StandInServer server;
    /**
     * Kept so a test can pause, stop and destroy the screen while its upload is still running.
     */
    private ActivityController<FaceActivity> controller;
    private Activity face;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentLogin.login();
        Application app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots per JVM; each Robolectric test has its own storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(FaceActivity.class, new Intent(app, FaceActivity.class)).setup();
        face = controller.get();
        // Both requests must have gone out before a photo is taken, so the screen's first load is
        // complete.
        assertTrue(runUntil(() -> !server.requests("class/get/sts/token").isEmpty() && !server.requests("v1/parent/get/face/url").isEmpty(), 10000));
        // Another 300 ms with a never-true condition lets the replies be handled.
        runUntil(() -> false, 300);
    }

    /** The camera writes its photo where the app asked, and returns. */
    private void takePhoto() throws Exception {
        face.findViewById(R.id.img_face_upload).performClick();
        Intent camera = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The content URI's path starts with /external/. Stripping that prefix leaves a path
        // relative to external storage, so the file lands where the screen will read it.
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external/", ""));
        // A blank 400 by 300 bitmap saved as a quality 90 JPEG gives the screen a real image file
        // to compress.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Null data is enough, because the photo is the file at the output URI.
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void photoIsUploadedToOssAndSavedAsTheFace() throws Exception {
        takePhoto();
        assertTrue(awaitToast("人脸照片已更新", 20000));
        String faceUrl = server.store.find("faces", "account_id", "401").get("face_url").getAsString();
        assertTrue(faceUrl, faceUrl.startsWith(server.url() + "ikindergarten/image/"));
        // Exactly one stored object: one photo, one upload.
        assertEquals(1, server.store.data.getAsJsonObject("oss").getAsJsonObject("objects").size());
        // shown again: the page asks for the face once more and gets the new address
        assertTrue(runUntil(() -> server.requests("v1/parent/get/face/url").size() == 2, 5000));
    }

    @Test
    public void leavingWhileThePhotoUploadsKeepsTheOldFace() throws Exception {
        takePhoto();
        // The screen is torn down right after the photo returns, before its upload can finish.
        controller.pause().stop().destroy();
        // an upload that still starts ends after the screen is gone
        runUntil(() -> server.store.data.getAsJsonObject("oss").getAsJsonObject("objects").size() == 1, 5000);
        runUntil(() -> false, 1000);
        assertEquals(0, server.store.list("faces").size());
    }

    @Test
    public void uploadWithARevokedTokenFails() throws Exception {
        // An empty tokens array leaves the store with no valid token, so the upload is refused,
        // the failure toast shows and no face is saved.
        server.store.data.getAsJsonObject("oss").add("tokens", new JsonArray());
        takePhoto();
        assertTrue(awaitToast("上传失败请重试", 20000));
        assertEquals(0, server.store.list("faces").size());
    }
}
