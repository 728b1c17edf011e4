// Stand-in for AgentWeb 1.x's com.just.library.AgentWebSettings: settings that AgentWeb applies to its
// WebView.
package com.just.library;

import android.webkit.WebView;

public interface AgentWebSettings {

    AgentWebSettings toSetting(WebView webView);
}
