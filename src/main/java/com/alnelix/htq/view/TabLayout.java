/*
 * Builds a row of equal-width clickable text tabs that both drive and follow a ViewPager. Each
 * constructor creates an empty horizontal LinearLayout inside this RelativeLayout. setViewPager
 * then fills it with one TextView per title and makes each tab's click switch the pager to its
 * page. A page change listener calls setSelectedTxtColor, so tab colors track the current page
 * whether the change came from a click or a swipe.
 */
package com.alnelix.htq.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class TabLayout extends RelativeLayout {


    /**
     * Created once in the constructor and never cleared, so each further setViewPager call appends
     * its tabs after the existing ones.
     */
    private LinearLayout titleLayout ; //标题容器
    /**
     * Index i of this array is the tab for pager page i; setSelectedTxtColor relies on that match.
     */
    private TextView[] textViews;
    private ViewPager viewPager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTitleLayout(context);
    }


    /**
     * 初始化标题布局
     */
    private void initTitleLayout(Context context) {

        titleLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        titleLayout.setLayoutParams(params);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleLayout);
    }


    /**
     * 设置tab样式
     */


    public void setViewPager(final Context context ,String[] titles, ViewPager viewPager, int id_left, int id_middle, int id_right, int txtSize, final int backSelectColor, final int backUnSelectColor, int defaultSelect, float widthPercent, final boolean blnSmooth) {
        // Null or single-title input shows a toast and returns before any field is touched.
        if (titles == null || titles.length == 1) {
            Toast.makeText(context, "至少两个标题", Toast.LENGTH_SHORT).show();
            return;
        }
        this.viewPager = viewPager;
        textViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // Zero width with weight 1 splits the row's width evenly among all tabs.
            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            titleLayoutParams.weight = 1;
            titleLayoutParams.gravity = Gravity.CENTER;

            TextView txt = new TextView(context);
            txt.setText(titles[i]);
            txt.setTextSize(txtSize);
            txt.setGravity(Gravity.CENTER);


            textViews[i] = txt;
            // Copied into a final local so each click listener captures its own page index.
            final int index = i;
            textViews[i].setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index, blnSmooth);
                } //onClick

            });

            // The first tab gets id_left, the last gets id_right and any between get id_middle;
            // with two titles no tab uses id_middle.
            if (i == 0) { //title_left
                textViews[i].setBackgroundDrawable(context.getResources().getDrawable(id_left));
                // dip2px of 0 is (int)(0 * density + 0.5) = 0, so all these margins are zero
                // pixels.
                titleLayoutParams.setMargins(dip2px(context, 0), 0, 0, 0);

            } else if (i == titles.length - 1) { //最后一个

                txt.setBackgroundDrawable(context.getResources().getDrawable(id_right));
                titleLayoutParams.setMargins(dip2px(context, 0), 0, dip2px(context, 0), 0);
            } //title_middle
            else {
                txt.setBackgroundDrawable(context.getResources().getDrawable(id_middle));
                titleLayoutParams.setMargins(dip2px(context, 0), 0, dip2px(context, 0), 0);
            }
            titleLayout.addView(txt, titleLayoutParams);

        } //for
        // Marks defaultSelect at once, because the listener below only fires on later page
        // changes.
        setSelectedTxtColor(context, backSelectColor, backUnSelectColor, defaultSelect);
        // Replaces any listener set earlier through setOnPageChangeListener on this pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                setSelectedTxtColor(context, backSelectColor, backUnSelectColor, arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * 根据当前点击的位置，修改文字显示颜色
     */
    private void setSelectedTxtColor(Context context, int selectColor, int unSelectColor, int selectIndex) {
        // Color arguments are resource ids resolved on each call. An index outside the tab range
        // leaves every tab unselected, and before any tabs exist nothing happens.
        if (textViews != null) {
            for (int i = 0, j = textViews.length; i < j; i++) {
                if (i == selectIndex) {
                    textViews[i].setTextColor(context.getResources().getColor(selectColor));
                    textViews[i].setSelected(true);
                } else {
                    textViews[i].setTextColor(context.getResources().getColor(unSelectColor));
                    textViews[i].setSelected(false);
                }
            }
        }
    }


    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
