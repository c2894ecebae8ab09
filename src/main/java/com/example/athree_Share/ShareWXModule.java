/*
 * Exposes Weex JS methods that publish local images or a video to Qzone through the Tencent SDK,
 * send them to Douyin through TikTokOpenApi, and let JS pick one image or video from the system
 * gallery. Each JS method stores the current activity in the static Mainactivity and its JS
 * callback in a field, and the answer arrives later through qZoneShareListener or
 * onActivityResult, which read those same fields. A gallery pick runs in order: tapShareImage or
 * tapShareVideo sets currentShareType and asks for storage permissions with code 100,
 * onRequestPermissionsResult opens the picker, then onActivityResult turns the chosen Uri into a
 * path with UriUtil and answers the matching callback. Every result goes through detailData, and
 * every call here passes isKeep false.
 */
package com.example.athree_Share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.open.aweme.TikTokOpenApiFactory;
import com.bytedance.sdk.open.aweme.api.TiktokOpenApi;
import com.bytedance.sdk.open.aweme.base.TikTokImageObject;
import com.bytedance.sdk.open.aweme.base.TikTokMediaContent;
import com.bytedance.sdk.open.aweme.base.TikTokVideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class ShareWXModule extends WXSDKEngine.DestroyableModule {
    private static final String TAG = "####PGShare";
    public Tencent mTencent;
    public static Context mContext;
    /**
     * Static and overwritten by each JS method, so the listener, the gallery intents, the toast
     * and the path lookup all use the activity of the most recent call.
     */
    public static Activity Mainactivity;
    /**
     * Static, so it is shared by every instance of this module; the latest shareToDouyin call
     * replaces it.
     */
    public static JSCallback ToDouyin;
    private JSCallback ToZoneCB;
    private JSCallback takeImageCB;
    private static JSCallback static_CB;
    /**
     * Paths handed to share(); cleared at the start of each tap or Douyin call so that paths from
     * an earlier request are not sent again.
     */
    private ArrayList<String> mUri = new ArrayList<>();
    /**
     * 0 means image and 1 means video; the permission result and the gallery result both read it
     * to choose the intent type and the callback.
     */
    int currentShareType;
    private JSCallback takeVideoCB;
    /**
     * The order matters: onRequestPermissionsResult reads index 0 as write and index 1 as read.
     */
    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    TiktokOpenApi tiktokOpenApi;
    /**
     * One request code serves both pickers, so onActivityResult tells image from video only by
     * currentShareType.
     */
    static final int PHOTO_REQUEST_GALLERY = 10;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code passed by tapShareImage and tapShareVideo.
        if (100 == requestCode) {
            boolean writeAllow = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readAllow = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            // Both permissions must be granted; for example grantResults {GRANTED, DENIED}, or an
            // array with a single entry, leaves readAllow false and only shows the toast.
            if ((grantResults.length > 0 && writeAllow && readAllow)) {
                openSystemGallery(currentShareType);
            } else {
                Toast.makeText(Mainactivity, "请设置必要权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @JSMethod(uiThread = true)
    public void shareToZone(JSONObject json, JSCallback cb) {
        Log.e("", "");
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        ToZoneCB = cb;
        // MediaType 1 means filespath is one video path string; any other value means filespath is
        // a string holding a JSON array of image paths.
        final int type = json.getInteger("MediaType");
        JSONArray mImageUrlArray = null;
        String mVideoUrl = "";
        if (type == 1) {
            mVideoUrl = json.getString("filespath");
        } else {
            mImageUrlArray = JSONArray.parseArray(json.getString("filespath"));
        }
        // The Tencent instance is created on first use and then reused by this module instance.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", Mainactivity);
        }
        final Bundle params = new Bundle();
        // req_type 3: publish local images, 4: publish a local video
        if (type == 0) {
            params.putInt("req_type", 3);
            ArrayList<String> localImageUrls = new ArrayList<>();
            for (int i = 0; i < mImageUrlArray.size(); i++) {
                localImageUrls.add(mImageUrlArray.getString(i).replace("file://", ""));
            }
            params.putStringArrayList("imageUrl", localImageUrls);
        } else {
            params.putInt("req_type", 4);
            params.putString("videoPath", mVideoUrl.replace("file://", ""));
        }
        doPublishToQzone(params);
    }

    /**
     * Shared by the direct publish call and by onActivityResult for code 10104; it answers
     * ToZoneCB with errorcode -1 on cancel, the SDK code on error, and 0 with the result text on
     * success.
     */
    IUiListener qZoneShareListener = new IUiListener() {

        @Override
        public void onCancel() {
            Log.e("ddd", "onCancel:test ");
            JSONObject data = new JSONObject();
            data.put("errorcode", -1);
            data.put("msg", "用户取消分享");
            detailData(ToZoneCB, false, data);
        }

        @Override
        public void onError(UiError e) {
            Log.e("ddd", "onError: " + e.errorMessage);
            JSONObject data = new JSONObject();
            data.put("errorcode", e.errorCode);
            data.put("msg", e.errorMessage);
            detailData(ToZoneCB, false, data);
        }

        @Override
        public void onComplete(Object o) {
            Log.e("ddd", "onComplete: " + o.toString());
            JSONObject data = new JSONObject();
            data.put("errorcode", 0);
            data.put("msg", o.toString());
            detailData(ToZoneCB, false, data);
        }
    };

    private void doPublishToQzone(final Bundle params) {
        // The publish call runs later through the ThreadManager handler, so mTencent is checked
        // again inside the runnable.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mTencent != null) {
                    mTencent.publishToQzone(Mainactivity, params, qZoneShareListener);
                }
            }
        });
    }


    @JSMethod(uiThread = true)
    public void tapShareImage(JSONObject data, JSCallback callback) {
        mUri.clear();
        takeImageCB = callback;
        currentShareType = 0;
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        tiktokOpenApi = TikTokOpenApiFactory.create(Mainactivity, 1);

        // From API 23 the picker opens only after onRequestPermissionsResult sees both permissions
        // granted; below that it opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(Mainactivity, mPermissionList, 100);// 关于权限回调会在Module中自行增加回调方法
        } else {
            openSystemGallery(currentShareType);
        }
    }

    /**
     * Same flow as tapShareImage, but with type 1 and the result sent to takeVideoCB.
     */
    @JSMethod(uiThread = true)
    public void tapShareVideo(JSONObject data, JSCallback callback) {
        mUri.clear();
        takeVideoCB = callback;
        currentShareType = 1;
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        tiktokOpenApi = TikTokOpenApiFactory.create(Mainactivity, 1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(Mainactivity, mPermissionList, 100);// 关于权限回调会在Module中自行增加回调方法
        } else {
            openSystemGallery(currentShareType);
        }
    }

    @JSMethod(uiThread = true)
    public void shareToDouyin(JSONObject json, JSCallback callback) {
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        tiktokOpenApi = TikTokOpenApiFactory.create(Mainactivity, 1);
        ToDouyin = callback;
        mUri.clear();
        //分享类型 0图文/1纯视频
        int type = json.getInteger("MediaType");
        if (type == 0) {
            JSONArray jarr = json.getJSONArray("filespath");
            for (int i = 0; i < jarr.size(); i++) {
                mUri.add(jarr.getString(i).replace("file://", ""));
            }
        } else {
            mUri.add(json.getString("filespath").replace("file://", ""));
        }
        // share() only builds media content for 0 and 1. Any other type sends a request with no
        // media. A request that cannot be sent is reported to JS at once.
        if (!share(type)) {
            JSONObject data = new JSONObject();
            data.put("errorcode", -3);
            data.put("msg", "分享请求发送失败");
            detailData(ToDouyin, false, data);
        }
    }

    /**
     * The parameter shadows the field of the same name, so the switch uses the type passed by
     * shareToDouyin, not the gallery type.
     */
    private boolean share(int currentShareType) {
        Share.Request request = new Share.Request();
        switch (currentShareType) {
            case 0: {
                TikTokImageObject imageObject = new TikTokImageObject();
                // The image object gets the mUri list itself, not a copy.
                imageObject.mImagePaths = mUri;
                TikTokMediaContent mediaContent = new TikTokMediaContent();
                mediaContent.mMediaObject = imageObject;
                // Names an entry activity class in this package as a plain string.
                request.callerLocalEntry = "com.example.athree_Share.tiktokapi.TikTokEntryActivity";
                request.mMediaContent = mediaContent;
            }
            break;
            case 1: {
                TikTokVideoObject videoObject = new TikTokVideoObject();
                videoObject.mVideoPaths = mUri;
                TikTokMediaContent mediaContent = new TikTokMediaContent();
                mediaContent.mMediaObject = videoObject;
                request.mMediaContent = mediaContent;
                request.callerLocalEntry = "com.example.athree_Share.tiktokapi.TikTokEntryActivity";
            }
            break;
            default:
                break;
        }
        return tiktokOpenApi.share(request);
    }

    private void openSystemGallery(int currentShareType) {
        // Type 1 opens a video picker; every other value opens an image picker.
        if (currentShareType == 1) {
            Intent intentVideo = new Intent(Intent.ACTION_PICK);
            intentVideo.setType("video/*");
            intentVideo.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            Mainactivity.startActivityForResult(intentVideo, PHOTO_REQUEST_GALLERY);
        } else {
            Intent intentImage = new Intent(Intent.ACTION_PICK);
            intentImage.setType("image/*");
            intentImage.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            Mainactivity.startActivityForResult(intentImage, PHOTO_REQUEST_GALLERY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10104: request code of the Qzone share activity
        if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qZoneShareListener);
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PHOTO_REQUEST_GALLERY) {
                Uri uri = data.getData();
                JSONObject jsonObject = new JSONObject();
                // The value may be null or an empty string when UriUtil cannot resolve the Uri to
                // a path.
                jsonObject.put("info", UriUtil.convertUriToPath(Mainactivity,uri));
                if (currentShareType == 1) {
                    detailData(takeVideoCB, false, jsonObject);
                } else {
                    detailData(takeImageCB, false, jsonObject);
                }
            }
        }
    }

    /**
     * The lifecycle hooks below only hand off to the superclass.
     */
    @Override
    public void onActivityResume() {
        super.onActivityResume();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
    }

    /**
     * With isKeep true the JS callback stays usable for later calls; with false it is invoked
     * once; a null callback throws NullPointerException.
     */
    public static void detailData(JSCallback callback, boolean isKeep, JSONObject result) {
        if (isKeep) {
            callback.invokeAndKeepAlive(result);
        } else {
            callback.invoke(result);
        }
    }

    @Override
    public void destroy() {

    }
}
