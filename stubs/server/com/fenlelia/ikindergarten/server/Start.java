package com.fenlelia.ikindergarten.server;

import android.app.Activity;

import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: runs the app in Robolectric against the stand-in server, from the launcher activity
 * through the app's own flow (splash, version check, boot ad) to the first screen that waits for
 * a user, then prints what that screen shows and writes target/start-screen.png.
 * Run with README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        System.out.println("stand-in server: " + server.url());
        Activity splash = AppHost.launchApp();
        System.out.println("launched " + splash.getClass().getName());
        Activity login = AppHost.follow(LoginActivity.class, 30000);
        AppHost.runUntil(() -> false, 500);
        System.out.println("=== " + login.getClass().getSimpleName() + " shows:");
        System.out.print(AppHost.screenText(login));
        File png = new File("target/start-screen.png");
        AppHost.screenshot(login, png);
        System.out.println("=== picture: " + png.getAbsolutePath());
    }
}
