// Stand-in for the Douyin open SDK's entry: keeps the config from init and gives an api for an
// activity, none before init.
package com.bytedance.sdk.open.aweme;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.api.TiktokOpenApi;

public class TikTokOpenApiFactory {
    private static TikTokOpenConfig sConfig;

    public static boolean init(TikTokOpenConfig config) {
        sConfig = config;
        return config != null;
    }

    public static TiktokOpenApi create(Activity activity, int targetApp) {
        return sConfig == null ? null : new TiktokOpenApi(activity, sConfig.clientKey);
    }
}
