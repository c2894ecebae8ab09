// Stand-in for the uni-app host's hook interface: the host calls onCreate from Application.onCreate.
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
