// Stand-in for the Douyin open SDK's media content: a TikTokImageObject or a TikTokVideoObject.
package com.bytedance.sdk.open.aweme.base;

public class TikTokMediaContent {
    public Object mMediaObject;
}
