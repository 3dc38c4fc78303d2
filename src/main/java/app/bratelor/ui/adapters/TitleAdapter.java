/*
 * Base for the title lists: a subclass supplies getTitle and may swap the row layout through
 * getLayout, which must still contain a titleTextView. all keeps every item ever given, while
 * items is what the RecyclerView shows, so a subclass can filter by rebuilding items from all.
 */
package app.bratelor.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bratelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows show each item's title and hand a tapped item to the listener. The adapter
 * keeps its own copy of the items, so the caller's list may grow without touching it.
 */
public abstract class TitleAdapter<T> extends RecyclerView.Adapter<TitleAdapter.ViewHolder> {
    protected final List<T> all;
    protected final List<T> items;
    private final Listener<T> listener;

    protected TitleAdapter(Listener<T> listener, List<T> items) {
        this.listener = listener;
        this.all = new ArrayList<>(items);
        this.items = new ArrayList<>(items);
    }

    protected abstract String getTitle(T item);

    protected int getLayout() {
        return R.layout.item_title;
    }

    /**
     * Appends to both lists, so new items show even while a filter has narrowed items, until the
     * next filter rebuilds it.
     */
    public void addItem(List<T> more) {
        all.addAll(more);
        items.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured at bind time, so a tap reports the row's item as of its last bind.
        final T item = items.get(position);
        holder.titleTextView.setText(getTitle(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Listener<T> {
        void onItemClick(T item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every later bind of that row.
            titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
        }
    }
}
