/*
 * Shows recommended books that arrive as a JSON list of BaseBookComic in the LIST_KEY argument.
 * The JSON is parsed with the app's Gson into a local list. A missing argument, an empty string or
 * a JSON null all leave that list empty, which shows the no-result view instead of the list. The
 * list and its adapter are set up only when there is at least one book.
 */
package com.fensavio.amxsreader.ui.audio.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.model.BaseBookComic;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.ui.adapter.PublicStoreListAdapter;
import com.fensavio.amxsreader.ui.view.screcyclerview.SCRecyclerView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 有声书详情的推荐：参数 LIST_KEY 中的书（List&lt;BaseBookComic&gt; 的 JSON），没有时显示空页面。
 */
public class AudioInfoRecommendFragment extends Fragment {

    /**
     * The caller puts the JSON under this key in the fragment's arguments.
     */
    public static final String LIST_KEY = "list";

    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout recyclerViewLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;
    @BindView(R.id.fragment_audio_info_noResult)
    NestedScrollView noResultLayout;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_info_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        List<BaseBookComic> bookList = new ArrayList<>();
        // A fragment created without arguments is treated like one with no JSON.
        String json = getArguments() == null ? null : getArguments().getString(LIST_KEY);
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken carries the generic element type, so Gson builds BaseBookComic items.
            // Without it, Gson would not produce BaseBookComic objects.
            List<BaseBookComic> list = HttpUtils.getGson().fromJson(json, new TypeToken<List<BaseBookComic>>() {
            }.getType());
            // Gson returns null when the text is the JSON literal null, so the result is checked
            // before it is copied.
            if (list != null) {
                bookList.addAll(list);
            }
        }
        if (bookList.isEmpty()) {
            recyclerViewLayout.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerViewLayout.setVisibility(View.VISIBLE);
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // PublicStoreListAdapter gets the parsed books and the value 2 as its second argument.
            recyclerView.setAdapter(new PublicStoreListAdapter(getActivity(), 2, bookList));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
