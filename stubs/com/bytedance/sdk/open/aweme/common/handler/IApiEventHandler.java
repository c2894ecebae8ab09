// Stand-in for the Douyin open SDK's handler of Douyin's answer.
package com.bytedance.sdk.open.aweme.common.handler;

import com.bytedance.sdk.open.aweme.share.Share;

public interface IApiEventHandler {
    void onResp(Share.Response response);
}
