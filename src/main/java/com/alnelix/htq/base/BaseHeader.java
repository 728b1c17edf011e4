package com.alnelix.htq.base;

import android.view.View;

import com.alnelix.htq.view.SpringView;

/**
 * 自定义头布局的基类
 */

public abstract class BaseHeader implements SpringView.DragHander {
 /**
  * @return 触发刷新所需高度
  */
 @Override
 public int getDragLimitHeight( View rootView ){return 0;}

 /**
  * @return 拖动高度
  */
 @Override
 public int getDragMaxHeight( View rootView ){return 0;}

 /**
  * @return 拖动时高度回弹到该高度
  */
 @Override
 public int getDragSpringHeight( View rootView ){return 0;}
}
