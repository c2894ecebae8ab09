/*
 * Runs the plug-in end to end as the host would. run reads package.json, starts the hook class and
 * module class it names, and binds the module to a Robolectric activity. callJS invokes each JS
 * method by reflection, and the two helpers read the intents the module starts and feed back the
 * other app's answer. run sets activity and module once and the helpers share them, so the helpers
 * only work after that setup. Results are printed, not asserted, so only an exception fails a run.
 */
package com.example.athree_Share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import io.dcloud.weex.AppHookProxy;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Plays the host: loads the plug-in as package.json registers it, calls its JS methods and plays
 * the QQ, gallery and Douyin apps' part, printing each hand-off and each JS callback's result.
 * Not part of the default test run: mvn test -Dtest=PluginExample
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
    private Activity activity;
    private WXSDKEngine.DestroyableModule module;

    /**
     * Looks up a public method by name with the (JSONObject, JSCallback) shape, so a misspelt or
     * differently shaped method throws NoSuchMethodException, and the JSMethod check rejects
     * methods that JS could not call.
     */
    private void callJS(String method, String json) throws Exception {
        Method m = module.getClass().getMethod(method, JSONObject.class, JSCallback.class);
        if (!m.isAnnotationPresent(JSMethod.class)) {
            throw new IllegalStateException(method + " is not a JS method");
        }
        System.out.println("JS calls " + method + "(" + json + ")");
        // The callback only prints, and invokeAndKeepAlive prints the same way, so both kinds of
        // answer show up in the output.
        m.invoke(module, JSON.parseObject(json), new JSCallback() {
            public void invoke(Object data) {
                System.out.println("  JS callback of " + method + ": " + data);
            }

            public void invokeAndKeepAlive(Object data) {
                invoke(data);
            }
        });
        // Runs any work posted to the main looper, so a hand-off started from there has happened
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowActivity.IntentForResult handOffForResult() {
        // Takes the next start off the shadow's queue; with no pending start this is null and the
        // println throws NullPointerException.
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("  hand-off for result " + sent.requestCode + ": " + sent.intent + " " + sent.intent.getExtras());
        return sent;
    }

    /**
     * Plays both steps of a gallery pick: the permission request is answered through the shadow
     * and then forwarded to the module, and the gallery start that follows is answered with the
     * picked Uri.
     */
    private void pickFromGallery(String method, String picked) throws Exception {
        callJS(method, "{}");
        ShadowActivity.IntentForResult asked = handOffForResult();
        System.out.println("  the user grants the permissions");
        String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Two grants, one for each of the two storage permissions the module asks for, as
        // ShareWXModuleTest checks.
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));
        // receiveResult only reaches the activity, so the host's forwarding of the permission
        // result to the module is done here by hand.
        module.onRequestPermissionsResult(asked.requestCode, names, granted);
        ShadowActivity.IntentForResult gallery = handOffForResult();
        System.out.println("  the gallery returns " + picked);
        module.onActivityResult(gallery.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
    }

    @Test
    public void run() throws Exception {
        // package.json is read from the working directory, so the example has to run from the
        // folder that holds it; its android section names the hooks class and the module classes.
        JSONObject android = JSON.parseObject(new String(Files.readAllBytes(Paths.get("package.json")), "UTF-8"))
                .getJSONObject("_dp_nativeplugin").getJSONObject("android");
        // The hook runs first, as at app start, before any module exists.
        Application application = RuntimeEnvironment.getApplication();
        ((AppHookProxy) Class.forName(android.getString("hooksClass")).newInstance()).onCreate(application);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the first entry of plugins is loaded, and its class must extend DestroyableModule
        // or the cast fails.
        module = (WXSDKEngine.DestroyableModule) Class.forName(
                android.getJSONArray("plugins").getJSONObject(0).getString("class")).newInstance();
        // handOffForResult reads starts from this activity's shadow, so the module's instance is
        // bound to this activity.
        module.mWXSDKInstance = new WXSDKInstance(activity);

        // For shareToZone, filespath is a string holding a JSON array of file Uris; MediaType 0
        // shares images and 1 shares a video.
        callJS("shareToZone", "{MediaType:0,filespath:'[\"file:///sdcard/DCIM/a.jpg\",\"file:///sdcard/DCIM/b.jpg\"]'}");
        ShadowActivity.IntentForResult qq = handOffForResult();
        System.out.println("  QQ answers: published");
        // The answer carries the hand-off's own request code so the module can route it to the QQ
        // listener.
        module.onActivityResult(qq.requestCode, Activity.RESULT_OK, new Intent().putExtra("msg", "published"));
        callJS("shareToZone", "{MediaType:1,filespath:'file:///sdcard/DCIM/v.mp4'}");
        qq = handOffForResult();
        System.out.println("  the user cancels in QQ");
        // A cancel comes back with a null intent.
        module.onActivityResult(qq.requestCode, Activity.RESULT_CANCELED, null);

        pickFromGallery("tapShareImage", "file:///sdcard/DCIM/a.jpg");
        pickFromGallery("tapShareVideo", "file:///sdcard/DCIM/v.mp4");

        // For shareToDouyin, filespath is a real JSON array rather than a string.
        callJS("shareToDouyin", "{MediaType:0,filespath:['file:///sdcard/DCIM/a.jpg','file:///sdcard/DCIM/b.jpg']}");
        // The Douyin hand-off is a plain start, not one for result; Douyin answers by starting the
        // activity named in caller_local_entry.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        System.out.println("  hand-off: " + sent + " " + sent.getExtras());
        System.out.println("  Douyin answers: shared, starting " + sent.getStringExtra("caller_local_entry"));
        // Building that activity with error_code and error_msg extras plays Douyin's answer; setup
        // runs its onCreate, which reports to JS.
        Robolectric.buildActivity(Class.forName(sent.getStringExtra("caller_local_entry")).asSubclass(Activity.class),
                new Intent().putExtra("error_code", 0).putExtra("error_msg", "shared")).setup();
    }
}
