package com.zalbenex.live.custom.barrage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Makes the view of each comment added to a {@link BarrageView} from the layout the subclass
 * names, binds it through a holder, and hands it to the view to run.
 */
public abstract class BarrageAdapter<T> {

    /** Told when a comment is tapped (only when the view's options let comments be tapped). */
    public interface AdapterListener<T> {
        void onItemClick(BarrageViewHolder<T> holder, T item);
    }

    /** Holds one comment's view. */
    public abstract static class BarrageViewHolder<T> {
        protected final View itemView;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        protected abstract void bind(T item);
    }

    private final AdapterListener<T> listener;
    private final Context context;
    private BarrageView barrageView;

    public BarrageAdapter(AdapterListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    void attach(BarrageView view) {
        barrageView = view;
    }

    public abstract BarrageViewHolder<T> onCreateViewHolder(View view, int itemType);

    public abstract int getItemLayout(T item);

    /** Shows one comment; nothing happens before the adapter is set on a view. */
    public void add(T item) {
        if (barrageView == null) {
            return;
        }
        int layout = getItemLayout(item);
        View view = LayoutInflater.from(context).inflate(layout, barrageView, false);
        BarrageViewHolder<T> holder = onCreateViewHolder(view, layout);
        holder.bind(item);
        if (listener != null) {
            view.setOnClickListener(v -> listener.onItemClick(holder, item));
        }
        barrageView.run(view);
    }
}
