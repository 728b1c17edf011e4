/*
 * RecyclerView counterpart of BaseHolder: the constructor hands the item view to initHolderViews
 * for its lookups, and setHolderDatas forwards each bind to initHolderDatas with the context, the
 * item and the position.
 */
package com.alnelix.htq.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseRecyHolder<T> extends RecyclerView.ViewHolder {
    public BaseRecyHolder(Context ctx,View itemView) {
        super(itemView);
        initHolderViews(itemView);
    }
    public void setHolderDatas(Context ctx, T data, int position) {
        initHolderDatas(ctx,data, position);
    }
    //RecyclerView的ViewHolder中的数据应该从外部传递进去
    abstract public void initHolderDatas(Context ctx, T data, int position);
    //子类只需要在该方法内部findViewbyId即可
    abstract public void initHolderViews(View itemView);
}
