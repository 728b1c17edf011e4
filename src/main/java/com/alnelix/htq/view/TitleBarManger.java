/*
 * Keeps one lazily created instance that fills in the title text and the back button of whatever
 * activity was last given to setContext. setTitle and setBack do nothing until setContext has been
 * called. setTitle changes the view only if R.id.titlemsg is a TextView. Because the stored
 * activity is replaced on each setContext, setBack captures the current one in the click listener.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;

/**
 * One shared instance that fills in the title bar of the activity given by setContext: the
 * TextView titlemsg gets the title and the view back finishes that activity. Screens call it again
 * in onResume because the instance is shared.
 */
public class TitleBarManger {

    private static TitleBarManger titleBarManger;

    private Activity context;

    public static TitleBarManger getInsetance() {
        // The instance is created on the first call and the same one is returned afterwards.
        if (titleBarManger == null) {
            titleBarManger = new TitleBarManger();
        }
        return titleBarManger;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * Looks up the title view in the stored activity each time, so the text lands in that
     * activity's current layout.
     */
    public void setTitle(String title) {
        if (context == null) {
            return;
        }
        View view = context.findViewById(R.id.titlemsg);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    public void setBack() {
        if (context == null) {
            return;
        }
        View back = context.findViewById(R.id.back);
        if (back != null) {
            // the activity of this call, not whichever one the shared instance holds later
            final Activity activity = context;
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }
}
