package com.oblevex.android.mobile.aljazirah;

import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebViewClient;

public class Newspad extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // init() sets up appView, so it must run before appView is used below.
        super.init();        
        // Splash screen and load timeout
        super.setIntegerProperty("splashscreen", R.drawable.splash);
        super.setIntegerProperty("loadUrlTimeoutValue", 60000);
        appView.setWebViewClient(new CordovaWebViewClient(this, appView)
        {
        	@Override
        	public WebResourceResponse shouldInterceptRequest(final WebView view, final String url)
        	{
        		WebResourceResponse response = null;
        		
        		// intercept only myapp:// URLs and serve them from the www assets folder
        		if(url.startsWith("myapp://"))
        		{
        			String assetPath = url.replace("myapp://", "www/");
        			try
        			{
        				// Return file from assets
        				final InputStream data = getAssets().open(assetPath);
        				Log.d("DEBUG", "Intercepted:" + assetPath);
        				// Each intercepted file is labelled by its extension, in UTF-8.
        				String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(assetPath));
        				response = new WebResourceResponse(type, "UTF-8", data);
        			}
        			catch (final IOException e)
        			{
        				// A missing asset falls back to the default handling of the same URL.
        				e.printStackTrace();
        				
        				// otherwise invoke base class with the same URL
        				return super.shouldInterceptRequest(view, url);
        			}
        		}
        		else
        		{
        			// otherwise invoke base class with the same URL
        			response = super.shouldInterceptRequest(view, url);
        		}
        		
        		return(response);
        	}
        });
        
        // Append " PhoneGap" to the user agent, then load the start page
        String useragent = appView.getSettings().getUserAgentString();
        // The leading space keeps the marker a separate token.
        useragent += " PhoneGap";
        appView.getSettings().setUserAgentString(useragent);
        // Timeout is in milliseconds: 60000 is one minute.
        super.loadUrl(Config.getStartUrl(), 60000);
    }
}
