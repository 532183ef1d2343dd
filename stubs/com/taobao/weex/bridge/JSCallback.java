// Stand-in for the uni-app runtime: the callback that hands a result back to the calling page.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
