// Stand-in for the Douyin open SDK's share request and Douyin's answer to it.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.TikTokMediaContent;

public class Share {
    public static class Request {
        public String callerLocalEntry;
        public TikTokMediaContent mMediaContent;
    }

    public static class Response {
        public int errorCode;
        public String errorMsg;
    }
}
