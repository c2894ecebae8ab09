// Stand-in for the Douyin open SDK's api: hands a share request to the Douyin app, and reads
// Douyin's answer ("error_code" and "error_msg" extras) from the intent that starts the entry.
package com.bytedance.sdk.open.aweme.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.base.TikTokImageObject;
import com.bytedance.sdk.open.aweme.base.TikTokVideoObject;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public class TiktokOpenApi {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    private final Activity mActivity;
    private final String mClientKey;

    public TiktokOpenApi(Activity activity, String clientKey) {
        mActivity = activity;
        mClientKey = clientKey;
    }

    public boolean share(Share.Request request) {
        if (request.mMediaContent == null) {
            return false;
        }
        Object media = request.mMediaContent.mMediaObject;
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(DOUYIN_PACKAGE)
                .putExtra("client_key", mClientKey)
                .putExtra("caller_package", mActivity.getPackageName())
                .putExtra("caller_local_entry", request.callerLocalEntry);
        if (media instanceof TikTokImageObject) {
            intent.putStringArrayListExtra("image_paths", ((TikTokImageObject) media).mImagePaths);
        } else {
            intent.putStringArrayListExtra("video_paths", ((TikTokVideoObject) media).mVideoPaths);
        }
        // This stub starts Douyin without checking that the app is installed and always returns
        // true here, unlike the Douyin SDK, which returns false when Douyin cannot take the share.
        mActivity.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !intent.hasExtra("error_code")) {
            return false;
        }
        Share.Response response = new Share.Response();
        response.errorCode = intent.getIntExtra("error_code", 0);
        response.errorMsg = intent.getStringExtra("error_msg");
        handler.onResp(response);
        return true;
    }
}
