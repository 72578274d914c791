// Stands in for com.github.lzyzsd.jsbridge.BridgeHandler (the JsBridge library, served by no
// registry here). Written from the app's callers: a native handler that a page calls by name
// through BridgeWebView, with the data it sent and the function that answers it.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
