/*
 * Stand-in for com.just.agentweb (WebViewClient), which no reachable registry serves: the client
 * an app gives AgentWeb to follow page events; it is Android's WebViewClient.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
