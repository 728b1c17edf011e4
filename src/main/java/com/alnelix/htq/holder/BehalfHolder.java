/*
 * Shows one numbered line of a Behalf list, with a finished marker that is hidden when the item's
 * status is 0 and shown for any other status.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.Behalf;

import org.xutils.x;

public class BehalfHolder extends BaseHolder<Behalf> {
    TextView tvDetails;
    TextView tvFinish;
    ImageView imageYes;
    @Override
    protected View initView() {
        View view=View.inflate(x.app(),R.layout.item_resinvest,null);
        tvDetails=view.findViewById(R.id.tv_details);
        tvFinish=view.findViewById(R.id.tv_finish);
        imageYes=view.findViewById(R.id.image_checked);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(Behalf data, int position, Activity act) {
        if (data.getData().getList().get(position).getStatus()==0){
            tvFinish.setVisibility(View.GONE);
        }else {
            tvFinish.setVisibility(View.VISIBLE);
        }
        // The additions run left to right, so the number is computed before the text is joined:
        // position 2 gives "3." followed by the description, not "21.".
        String str=position+1+"."+data.getData().getList().get(position).getDescribe();
        tvDetails.setText(str);
    }
}
