/*
 * Initialises TikTokOpenApiFactory with a client-key configuration from the application onCreate
 * hook; ShareWXModule later gets its API instances from this same factory.
 */
package com.example.athree_Share;

import android.app.Application;

import com.bytedance.sdk.open.aweme.TikTokOpenApiFactory;
import com.bytedance.sdk.open.aweme.TikTokOpenConfig;

import io.dcloud.weex.AppHookProxy;

public class ShareHookProxy implements AppHookProxy {
    @Override
    public void onCreate(Application application) {
        TikTokOpenApiFactory.init(new TikTokOpenConfig("YOUR_TIKTOK_CLIENT_KEY"));
    }
}
