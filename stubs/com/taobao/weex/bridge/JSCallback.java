// Stand-in for the Weex host's callback into JS; the host supplies the implementation.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
