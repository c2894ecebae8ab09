// Stand-in for the QQ open SDK: hands a Qzone share to the QQ app, started for result 10104 with
// the share params, and reads the QQ app's answer ("ret" and "msg" extras) from the result intent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

public class Tencent {
    private static final int REQUEST_QZONE_SHARE = 10104;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    /**
     * The context argument is ignored in this stub, unlike the QQ SDK, which uses it to set up the
     * instance.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        List<String> images = params.getStringArrayList("imageUrl");
        if ((images == null || images.isEmpty()) && TextUtils.isEmpty(params.getString("videoPath"))) {
            listener.onError(new UiError(-6, "no image or video to publish"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).putExtras(params).putExtra("appid", mAppId);
        activity.startActivityForResult(intent, REQUEST_QZONE_SHARE);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else if (resultCode == Activity.RESULT_OK) {
            int ret = data.getIntExtra("ret", 0);
            String msg = data.getStringExtra("msg");
            if (ret != 0) {
                listener.onError(new UiError(ret, msg));
            } else {
                listener.onComplete(msg == null ? "" : msg);
            }
        }
        return true;
    }
}
