/*
 * Lists the chapters of the current audio book in a plain RecyclerView. It copies ChapterManager's
 * chapter list when the view is created and shows the chapter count and the current chapter's
 * title. The sort control reverses that copy in place. The player and anthology controls scroll to
 * the current chapter wherever it sits in the copy at that moment. An empty list swaps the
 * RecyclerView for the no-result view.
 */
package com.fensavio.amxsreader.ui.audio.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.model.BookChapter;
import com.fensavio.amxsreader.ui.read.manager.ChapterManager;
import com.fensavio.amxsreader.ui.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 有声书详情的目录：ChapterManager 中的章节，可切换正序/倒序，可定位到当前章节。
 */
public class AudioInfoCatalogFragment extends Fragment {

    @BindView(R.id.fragment_audio_info_catalog_top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.fragment_audio_info_goto_player_bg_layout)
    FrameLayout gotoPlayerBgLayout;
    @BindView(R.id.fragment_audio_info_goto_player_layout)
    LinearLayout gotoPlayerLayout;
    @BindView(R.id.fragment_audio_info_goto_player_layout_image)
    ImageView gotoPlayerLayoutImage;
    @BindView(R.id.fragment_audio_info_goto_player_line)
    View line;
    @BindView(R.id.fragment_audio_info_goto_player_text)
    TextView chapterText;
    @BindView(R.id.fragment_audio_info_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_audio_info_noResult)
    NestedScrollView noResultLayout;
    @BindViews({R.id.fragment_audio_info_chapter_num, R.id.fragment_audio_info_sort_tv, R.id.fragment_audio_info_anthology_tv})
    List<TextView> textViews;
    @BindViews({R.id.fragment_audio_info_sort_image, R.id.fragment_audio_info_anthology_img})
    List<ImageView> imageViews;

    private Unbinder unbinder;
    /**
     * A private copy of the chapters, so reversing it leaves ChapterManager's own list in its
     * order. CatalogAdapter reads its rows from this copy.
     */
    private final List<BookChapter> chapterList = new ArrayList<>();
    private CatalogAdapter catalogAdapter;
    // true 正序，false 倒序
    private boolean isPositiveOrder = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_info_catalog, container, false);
        unbinder = ButterKnife.bind(this, view);
        chapterList.clear();
        // A new view reloads the copy in ChapterManager's order, so the order flag is reset to
        // match. Without the reset, a view rebuilt after a reverse would show the wrong label and
        // arrow.
        chapterList.addAll(ChapterManager.getInstance().getChapterList());
        isPositiveOrder = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        catalogAdapter = new CatalogAdapter();
        recyclerView.setAdapter(catalogAdapter);
        // The count is the size of the copy, filled into the string resource's format.
        textViews.get(0).setText(String.format(getString(R.string.AudioInfoCatalogFragment_chapter_num), chapterList.size()));
        setSortUI();
        BookChapter current = ChapterManager.getInstance().getCurrentChapter();
        // A null current chapter leaves the title blank instead of failing.
        chapterText.setText(current == null ? "" : current.chapter_title);
        boolean empty = chapterList.isEmpty();
        noResultLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        return view;
    }

    @OnClick({R.id.fragment_audio_info_goto_player_layout, R.id.fragment_audio_info_sort,
            R.id.fragment_audio_info_anthology, R.id.fragment_audio_info_goto_player_image})
    public void onCatalogClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_audio_info_sort:
                isPositiveOrder = !isPositiveOrder;
                // Reversing the list and flipping the flag together keeps the label, the arrow and
                // the rows consistent. The scroll to 0 then shows the new first chapter, which is
                // the last one in the other order.
                Collections.reverse(chapterList);
                setSortUI();
                catalogAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
                break;
            case R.id.fragment_audio_info_goto_player_layout:
            case R.id.fragment_audio_info_goto_player_image:
            case R.id.fragment_audio_info_anthology:
                BookChapter current = ChapterManager.getInstance().getCurrentChapter();
                if (current == null) {
                    return;
                }
                // The search runs over the list in its present order, so the index found is right
                // either way. For example, with 10 chapters and the current one third in normal
                // order, i is 2; after a reverse, i is 7.
                for (int i = 0; i < chapterList.size(); i++) {
                    if (chapterList.get(i).chapter_id == current.chapter_id) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
                // If the current chapter's id is not in the list, nothing scrolls.
                break;
        }
    }

    /**
     * Shows the label and arrow for isPositiveOrder. It is called after every change to the flag.
     */
    private void setSortUI() {
        textViews.get(1).setText(isPositiveOrder ? R.string.AudioInfoCatalogFragment_positive : R.string.AudioInfoCatalogFragment_reverse);
        imageViews.get(0).setImageResource(isPositiveOrder ? android.R.drawable.arrow_down_float : android.R.drawable.arrow_up_float);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the ButterKnife view references once the view is gone. Nulling the
        // field makes a second call do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Each row is a TextView built in code, with 15dp padding and 15dp text, holding one chapter
     * title.
     */
    private class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int padding = ImageUtil.dp2px(parent.getContext(), 15);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(chapterList.get(position).chapter_title);
        }

        @Override
        public int getItemCount() {
            return chapterList.size();
        }
    }
}
