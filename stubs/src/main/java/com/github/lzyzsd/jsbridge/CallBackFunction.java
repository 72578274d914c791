// Stands in for com.github.lzyzsd.jsbridge.CallBackFunction (the JsBridge library, served by no
// registry here). Written from the app's callers: receives the answer of a bridge call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
