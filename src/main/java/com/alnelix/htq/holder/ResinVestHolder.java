/*
 * Binds one task item to a row showing its description, a finished or unfinished label and a check
 * image coloured by the holder's type. The type is fixed in the constructor, so one holder
 * instance always uses one colour choice, while refreshView picks label and background from the
 * item's status on each bind. initView stores the check image's layout background so the
 * unfinished branch can put it back after the finished branch has replaced it.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.GetIntInfo;

import org.xutils.x;

public class ResinVestHolder extends BaseHolder<GetIntInfo.DataBean> {
    TextView tvDetails;
    ImageView imageChecked;
    TextView tvFinish;

    /**
     * Colour for finished items: 0 green, 1 blue, 2 blue2, 3 yellow, 4 red; any other value falls
     * back to blue2.
     */
    private int type;
    private Drawable defaultCheckedBackground;

    public ResinVestHolder(int type) {
        this.type = type;
    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_resinvest, null);
        tvDetails = (TextView) view.findViewById(R.id.tv_details);
        imageChecked = (ImageView) view.findViewById(R.id.image_checked);
        // Captured right after the lookup and before any setBackgroundResource call, so it holds
        // the layout's own background; refreshView depends on this having run first.
        defaultCheckedBackground = imageChecked.getBackground();
        tvFinish = (TextView) view.findViewById(R.id.tv_finish);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(GetIntInfo.DataBean user, int pos, Activity act) {
        // Only status 0 counts as unfinished. Any other value, negative ones included, takes the
        // finished branch. imageChecked gets a coloured background only in that branch; otherwise
        // the layout's original background is restored.
        if (user.getStatus() == 0) {
            tvFinish.setText("未完成");
            imageChecked.setBackground(defaultCheckedBackground);
        } else {
            tvFinish.setText("已完成");

            switch (type) {
                case 0:
                    imageChecked.setBackgroundResource(R.drawable.icon_green);
                    break;
                case 1:
                    imageChecked.setBackgroundResource(R.drawable.icon_blue);
                    break;
                case 2:
                    imageChecked.setBackgroundResource(R.drawable.icon_blue2);
                    break;
                case 3:
                    imageChecked.setBackgroundResource(R.drawable.icon_yellow);
                    break;
                case 4:
                    imageChecked.setBackgroundResource(R.drawable.icon_red);
                    break;
                default:
                    // Example: new ResinVestHolder(7) binding a finished item gets icon_blue2, the
                    // same as type 2.
                    imageChecked.setBackgroundResource(R.drawable.icon_blue2);
                    break;

            }
        }
        // Set after the branch, so the description is shown whatever the status is.
        tvDetails.setText(user.getDescribe());
    }
}
