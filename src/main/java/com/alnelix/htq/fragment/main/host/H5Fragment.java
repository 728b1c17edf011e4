/*
 * A web tab whose type and url travel in the fragment arguments, so a rebuild through the empty
 * constructor keeps them. onCreateView sets the title from the type. For a null or empty url it
 * shows the empty notice. Otherwise it loads the url in a full-size web view with a progress
 * indicator and registers the page bridge.
 */
package com.alnelix.htq.fragment.main.host;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.tools.AndroidInterface;
import com.just.library.AgentWeb;
import com.just.library.WebDefaultSettingsManager;

/**
 * Host web tab: type 1 is "最新" (latest), type 2 is "管理版" (manage). Shows the url in a web view
 * whose pages reach AndroidInterface as window.android; with no url it shows an empty notice.
 */
public class H5Fragment extends Fragment {

    private static final String TYPE = "type";
    private static final String URL = "url";

    /**
     * Used by the system when it restores the fragment; type and url come back from the arguments.
     */
    public H5Fragment() {
    }

    public H5Fragment(int type, String url) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putString(URL, url);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h5_web, container, false);
        // Falls back to an empty Bundle, so a fragment built without arguments shows the latest
        // title and the empty notice instead of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        TextView title = view.findViewById(R.id.titlemsg);
        // Only 2 picks the manage title. A missing type reads as 1, and 1 or any other value, such
        // as 3, gives the latest title.
        title.setText(args.getInt(TYPE, 1) == 2 ? R.string.scrb_h5_manage : R.string.scrb_h5_latest);

        String url = args.getString(URL);
        if (TextUtils.isEmpty(url)) {
            view.findViewById(R.id.tv_null).setVisibility(View.VISIBLE);
            return view;
        }
        LinearLayout webParent = view.findViewById(R.id.container);
        // -1 for both sizes is MATCH_PARENT, so the web view fills the container.
        AgentWeb mAgentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(webParent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(getResources().getColor(R.color.color1))
                .setAgentWebSettings(WebDefaultSettingsManager.getInstance())
                .createAgentWeb()
                .ready()
                .go(url);
        // Registered under the name pages read as window.android. A new AndroidInterface tied to
        // the current activity is made on each view creation.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, getActivity()));
        return view;
    }
}
