/*
 * A RecyclerView adapter for a MyDemand response. onCreateViewHolder inflates one item layout per
 * holder, and onBindViewHolder lets MyDemandRecyHolder fill the row from the whole response and
 * the position. The item count is the size of getData().getList(). An optional click callback, set
 * through setOnItemClickLitener, is attached to each row as it is bound.
 */
package com.alnelix.htq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.MyDemand;
import com.alnelix.htq.holder.MyDemandRecyHolder;

public class MyDemandRecyAdapter extends RecyclerView.Adapter {

    private Context context;
    private MyDemand myDemand;
    /**
     * This holds only the most recently created holder. Each call to onCreateViewHolder overwrites
     * it.
     */
    private MyDemandRecyHolder viewHolder;

    public MyDemandRecyAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(MyDemand myDemand){
        this.myDemand = myDemand;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout use the parent's layout params,
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_demand, parent, false);
        viewHolder = new MyDemandRecyHolder(context,view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((MyDemandRecyHolder) holder).setHolderDatas(context,myDemand,position);
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null)
        {
            // The callback is checked at bind time. Rows bound before a callback was set get no
            // click handler until they are bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read when the click happens, not captured at bind time, so
                    // it reflects the row's current place in the layout.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The data must be set through setDatas before the RecyclerView asks for the count.
        return myDemand.getData().getList().size();
    }

    public static interface OnItemClickLitener
    {
        void onItemClick(View view, int position);

    }

    /**
     * This is null until setOnItemClickLitener is called. While it is null, rows are bound without
     * click handlers.
     */
    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
