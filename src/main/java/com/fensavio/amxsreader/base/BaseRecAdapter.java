/*
 * Supplies list adapters where a subclass builds holders in onCreateHolder and fills them in
 * onHolder. onCreateViewHolder stores the RecyclerView's parent before calling onCreateHolder, so
 * getViewByRes, called from there, inflates rows with the parent's layout params without attaching
 * them.
 */
package com.fensavio.amxsreader.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter whose holders come from onCreateHolder() (built on getViewByRes) and are filled
 * by onHolder().
 */
public abstract class BaseRecAdapter<T, VH extends BaseRecViewHolder> extends RecyclerView.Adapter<VH> {
    public Activity activity;
    public List<T> list;
    /**
     * Holds the parent from the latest onCreateViewHolder call; it stays null until then.
     */
    private ViewGroup parent;

    public BaseRecAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public abstract VH onCreateHolder();

    public abstract void onHolder(VH holder, T bean, int position);

    public View getViewByRes(int layoutRes) {
        return LayoutInflater.from(activity).inflate(layoutRes, parent, false);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must be stored before onCreateHolder, because getViewByRes reads it.
        this.parent = parent;
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The subclass receives the item already taken from the list along with its position.
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data comes in.
        return list == null ? 0 : list.size();
    }
}
