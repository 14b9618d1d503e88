package com.oblevex.android.mobile.aljazirah;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewspadTest
{
    ActivityController<Newspad> controller;
    Newspad activity;
    WebView web;
    WebViewClient client;

    @Before
    public void launch()
    {
        controller = Robolectric.buildActivity(Newspad.class).setup();
        activity = controller.get();
        // The WebView is found by id 100, so changing that id in Newspad breaks every test.
        web = activity.findViewById(100);
        client = shadowOf(web).getWebViewClient();
    }

    @After
    public void close()
    {
        controller.destroy();
    }

    @Test
    public void launchLoadsStartPageUnderSplash()
    {
        assertEquals("file:///android_asset/www/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void userAgentEndsInPhoneGap()
    {
        // A new WebView on the same activity gives the default user agent to compare against.
        String before = new WebView(activity).getSettings().getUserAgentString();
        assertEquals(before + " PhoneGap", web.getSettings().getUserAgentString());
    }

    @Test
    public void myappUrlIsServedFromAssets() throws Exception
    {
        WebResourceResponse response = client.shouldInterceptRequest(web, "myapp://index.html");
        assertEquals("text/html", response.getMimeType());
        assertEquals("UTF-8", response.getEncoding());
        InputStream asset = activity.getAssets().open("www/index.html");
        // The response bytes must match the asset exactly.
        assertArrayEquals(readAll(asset), readAll(response.getData()));
    }

    @Test
    public void otherRequestsGetBaseHandling()
    {
        // Null leaves loading to the WebView, both for a myapp URL with no matching asset and for
        // a non-myapp URL.
        assertNull(client.shouldInterceptRequest(web, "myapp://missing.css"));
        assertNull(client.shouldInterceptRequest(web, "http://localhost/index.html"));
    }

    static byte[] readAll(InputStream in) throws Exception
    {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Reads one byte at a time until read returns -1; the stream is left open.
        for (int b; (b = in.read()) != -1;) out.write(b);
        return out.toByteArray();
    }
}
