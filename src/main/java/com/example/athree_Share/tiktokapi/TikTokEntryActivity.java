package com.example.athree_Share.tiktokapi;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.open.aweme.TikTokOpenApiFactory;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.example.athree_Share.ShareWXModule;

/**
 * Started by the Douyin app with its answer to a share; hands the answer to JS through
 * ShareWXModule.ToDouyin.
 */
public class TikTokEntryActivity extends Activity implements IApiEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TikTokOpenApiFactory.create(this, 1).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(Share.Response response) {
        JSONObject data = new JSONObject();
        data.put("errorcode", response.errorCode);
        data.put("msg", response.errorMsg);
        ShareWXModule.detailData(ShareWXModule.ToDouyin, false, data);
        // Finishing right after the report closes the entry, and ShareWXModuleTest checks that the
        // entry is finishing once the answer is handled.
        finish();
    }
}
