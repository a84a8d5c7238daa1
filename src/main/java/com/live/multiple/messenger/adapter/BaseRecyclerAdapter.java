package com.live.multiple.messenger.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    private int layoutRes;
    private final List<?> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private ViewTypeProvider viewTypeProvider;

    protected BaseRecyclerAdapter(final List<?> items, int layoutRes) {
        this.layoutRes = layoutRes;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public final ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        // Without a view type provider every item uses the default layout
        final int layout = viewTypeProvider == null ? layoutRes : viewType;
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        bindItemListeners(holder);
        return holder;
    }

    private void bindItemListeners(final ViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    itemLongClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
                    return true;
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindView((ViewHolder) holder, position);
    }

    public abstract void bindView(ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position,
                                 final List payloads) {
        bindWithPayloads((ViewHolder) holder, position, payloads);
    }

    public void bindWithPayloads(final ViewHolder holder, final int position,
                                 final List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        if (viewTypeProvider != null) {
            return viewTypeProvider.getViewType(position);
        } else {
            return super.getItemViewType(position);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(final View itemView, final int position);
    }

    public interface OnItemClickListener {
        void onItemClick(final View itemView, final int position);
    }

    public interface ViewTypeProvider {
        int getViewType(final int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private SparseArrayCompat<View> views = new SparseArrayCompat<>();

        private ViewHolder(final View itemView) {
            super(itemView);
        }

        public <T extends View> T findView(final int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }
    }
}
