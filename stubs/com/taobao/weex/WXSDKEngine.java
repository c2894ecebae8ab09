// Stand-in for the Weex host's module base: the host binds mWXSDKInstance and forwards the
// activity's lifecycle, results and permission results to the module.
package com.taobao.weex;

import android.content.Intent;

public class WXSDKEngine {
    public abstract static class DestroyableModule {
        public WXSDKInstance mWXSDKInstance;

        public abstract void destroy();

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        public void onActivityResume() {
        }

        public void onActivityPause() {
        }

        public void onActivityDestroy() {
        }
    }
}
