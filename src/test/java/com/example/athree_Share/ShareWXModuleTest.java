/*
 * Drives ShareWXModule under Robolectric the way the host would. Each test binds a fresh module to
 * a started activity, calls its JS methods directly and reads the intents and permission requests
 * it starts from the activity's shadow. It then feeds back QQ results, permission answers and a
 * Douyin entry activity and checks what each JS callback received, in order.
 */
package com.example.athree_Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.athree_Share.tiktokapi.TikTokEntryActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareWXModuleTest {
    /**
     * Both are rebuilt before each test by bindModule, so no pending start or callback carries
     * over between tests.
     */
    private Activity activity;
    private ShareWXModule module;

    /** A JS callback that keeps what it is invoked with. */
    static class Results extends ArrayList<JSONObject> implements JSCallback {
        /**
         * The cast means a callback with anything other than a JSONObject fails the test with
         * ClassCastException.
         */
        public void invoke(Object data) {
            add((JSONObject) data);
        }

        /**
         * Kept-alive answers go into the same list, so a test sees every answer in call order.
         */
        public void invokeAndKeepAlive(Object data) {
            add((JSONObject) data);
        }
    }

    @Before
    public void bindModule() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module = new ShareWXModule();
        // The tests read starts and permission requests from this activity's shadow, so the
        // instance is given this activity as its context.
        module.mWXSDKInstance = new WXSDKInstance(activity);
    }

    /**
     * filespath is stored as given: a JSON-array string for shareToZone, a JSONArray or a plain
     * string for shareToDouyin.
     */
    private static JSONObject share(int mediaType, Object filespath) {
        JSONObject json = new JSONObject();
        json.put("MediaType", mediaType);
        json.put("filespath", filespath);
        return json;
    }

    private ShadowActivity.IntentForResult qqHandOff(JSONObject json, JSCallback cb) {
        module.shareToZone(json, cb);
        // Runs work posted to the main looper so the QQ hand-off has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // 10104 is the request code the Tencent stub starts Qzone shares with, so each
        // onActivityResult below must use the same code.
        assertEquals(10104, sent.requestCode);
        assertEquals("com.tencent.mobileqq", sent.intent.getPackage());
        return sent;
    }

    @Test
    public void shareImagesToZoneAndQqAnswers() {
        Results cb = new Results();
        Intent sent = qqHandOff(share(0, "[\"file:///sdcard/a.jpg\",\"file:///sdcard/b.jpg\"]"), cb).intent;
        assertEquals(3, sent.getIntExtra("req_type", 0));
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), sent.getStringArrayListExtra("imageUrl"));

        // Three answers, traced: RESULT_OK with only msg gives errorcode 0; RESULT_CANCELED with a
        // null intent gives -1 and the module's cancel text; RESULT_OK with ret -4 goes to onError
        // and keeps -4 and its msg.
        module.onActivityResult(10104, Activity.RESULT_OK, new Intent().putExtra("msg", "published"));
        module.onActivityResult(10104, Activity.RESULT_CANCELED, null);
        module.onActivityResult(10104, Activity.RESULT_OK, new Intent().putExtra("ret", -4).putExtra("msg", "no QQ login"));
        assertEquals(JSON.parseArray("[{errorcode:0,msg:'published'},{errorcode:-1,msg:'用户取消分享'},"
                + "{errorcode:-4,msg:'no QQ login'}]"), cb);
    }

    @Test
    public void shareVideoToZone() {
        Intent sent = qqHandOff(share(1, "file:///sdcard/v.mp4"), new Results()).intent;
        assertEquals(4, sent.getIntExtra("req_type", 0));
        assertEquals("/sdcard/v.mp4", sent.getStringExtra("videoPath"));
    }

    /**
     * Checks the permission request (code 100, write then read storage) and grants both. It then
     * expects a gallery start for PHOTO_REQUEST_GALLERY, answers it with a file Uri, and requires
     * the bare path as info on the callback's first answer.
     */
    private Intent grantAndPick(Results cb, String path) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertEquals(Arrays.asList(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        // Both 0s are PERMISSION_GRANTED; a -1 in either place takes the deny path tested in
        // deniedPermissionShowsToastOnly.
        module.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{0, 0});
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShareWXModule.PHOTO_REQUEST_GALLERY, gallery.requestCode);
        module.onActivityResult(gallery.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse("file://" + path)));
        assertEquals(path, cb.get(0).getString("info"));
        return gallery.intent;
    }

    @Test
    public void tapShareImagePicksAnImage() {
        Results cb = new Results();
        module.tapShareImage(new JSONObject(), cb);
        assertEquals("image/*", grantAndPick(cb, "/sdcard/DCIM/a.jpg").getType());
    }

    @Test
    public void tapShareVideoAnswersItsOwnCallback() {
        Results imageCb = new Results();
        Results videoCb = new Results();
        module.tapShareImage(new JSONObject(), imageCb);
        // With both taps pending, the gallery answer must reach only the callback of the last tap,
        // so imageCb has to stay empty.
        module.tapShareVideo(new JSONObject(), videoCb);
        assertEquals("video/*", grantAndPick(videoCb, "/sdcard/DCIM/v.mp4").getType());
        assertTrue(imageCb.isEmpty());
    }

    @Test
    public void deniedPermissionShowsToastOnly() {
        Results cb = new Results();
        module.tapShareImage(new JSONObject(), cb);
        // The second grant is -1, so one denied permission is enough to show the toast and open no
        // gallery.
        module.onRequestPermissionsResult(100, module.mPermissionList, new int[]{0, -1});
        assertEquals("请设置必要权限", ShadowToast.getTextOfLatestToast());
        // the latest start is still the permission request: no gallery was opened
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertTrue(cb.isEmpty());
    }

    @Test
    public void appStartThenShareToDouyinAndDouyinAnswers() {
        // The hook must run first so the Douyin factory has a config; in these stubs create gives
        // null before init.
        new ShareHookProxy().onCreate(RuntimeEnvironment.getApplication());
        Results cb = new Results();
        module.shareToDouyin(share(0, new JSONArray(Arrays.asList("file:///sdcard/a.jpg", "file:///sdcard/b.jpg"))), cb);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ss.android.ugc.aweme", sent.getPackage());
        // The client key the hook configures has to travel in the hand-off's client_key extra.
        assertEquals("YOUR_TIKTOK_CLIENT_KEY", sent.getStringExtra("client_key"));
        // This names the activity Douyin starts with its answer, which is TikTokEntryActivity.
        assertEquals(TikTokEntryActivity.class.getName(), sent.getStringExtra("caller_local_entry"));
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), sent.getStringArrayListExtra("image_paths"));

        Intent answer = new Intent().putExtra("error_code", -2).putExtra("error_msg", "cancelled in Douyin");
        // setup runs the entry's onCreate, which reports errorcode -2 and the message to the
        // pending callback and finishes the entry.
        TikTokEntryActivity entry = Robolectric.buildActivity(TikTokEntryActivity.class, answer).setup().get();
        assertEquals(JSON.parseArray("[{errorcode:-2,msg:'cancelled in Douyin'}]"), cb);
        assertTrue(entry.isFinishing());

        // MediaType 1 sends the path under video_paths; cb is reused, so its first entry stays the
        // Douyin answer above.
        module.shareToDouyin(share(1, "file:///sdcard/v.mp4"), cb);
        List<String> video = shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("video_paths");
        assertEquals(Arrays.asList("/sdcard/v.mp4"), video);
        // MediaType 2 is neither images nor video: nothing is started, and the callback's second
        // entry carries errorcode -3.
        module.shareToDouyin(share(2, "file:///sdcard/v.mp4"), cb);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(-3, cb.get(1).getIntValue("errorcode"));
    }
}
