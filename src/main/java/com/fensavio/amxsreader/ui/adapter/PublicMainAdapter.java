/*
 * Renders one row per BaseLabelBean, showing either a titled shelf of items or an ad slot.
 * onHolder chooses what is visible from the bean's ad_type, style and can_more/can_refresh flags
 * together with the adapter's productType, isChange and isMore. It hands the item list to
 * HuanyihuanBook or HuanyihuanComic, which build the row's two inner RecyclerViews with
 * PublicStoreListAdapter as grids or lists depending on style. "More" and ranking controls open
 * BaseOptionActivity, while "change" controls request a new list over HttpUtils; Huanyihuan
 * decodes that reply and redraws the same inner lists. bookId and channelId are set after
 * construction and are read only when a click happens.
 */
package com.fensavio.amxsreader.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseRecAdapter;
import com.fensavio.amxsreader.base.BaseRecViewHolder;
import com.fensavio.amxsreader.eventbus.DiscoverExpierTimeEnd;
import com.fensavio.amxsreader.model.BaseBookComic;
import com.fensavio.amxsreader.model.BaseLabelBean;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.ui.activity.BaseOptionActivity;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.ui.view.CountDownView;
import com.fensavio.amxsreader.utils.ScreenSizeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublicMainAdapter extends BaseRecAdapter<BaseLabelBean, PublicMainAdapter.ViewHolder> {

    /**
     * Fixed per adapter; it picks the label icon size, whether rows go through the book or comic
     * layout path, and which refresh endpoint the bottom change button calls.
     */
    private final int productType;
    /**
     * Stays 0 until setBookEndBookId is called; while it is 0 the top change control only spins
     * its icon and sends no request.
     */
    private long bookId;
    /**
     * When true, rows whose style is neither 5 nor 6 hide the bottom bar and show a top control
     * instead, with isMore choosing between the more link and the change button. The
     * three-argument constructor leaves both flags false, so its rows always use the bottom bar.
     */
    private boolean isChange;
    private boolean isMore;
    /**
     * 0 means unset. Any other value adds a boolean "Extra" to the ranking intent, which is true
     * only when the value is 2.
     */
    private int channelId;

    public PublicMainAdapter(List<BaseLabelBean> datas, int productType, Activity activity, boolean isChange, boolean isMore) {
        super(datas, activity);
        this.productType = productType;
        this.isChange = isChange;
        this.isMore = isMore;
    }

    /**
     * Chains to the five-argument constructor first, then records the channel.
     */
    public PublicMainAdapter(List<BaseLabelBean> datas, int productType, int channelId, Activity activity, boolean isChange, boolean isMore) {
        this(datas, productType, activity, isChange, isMore);
        this.channelId = channelId;
    }

    /**
     * Leaves isChange and isMore false and channelId 0, so rows take the bottom-bar branch and the
     * ranking intent carries no "Extra".
     */
    public PublicMainAdapter(List<BaseLabelBean> datas, int productType, Activity activity) {
        super(datas, activity);
        this.productType = productType;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_main_stoare));
    }

    @Override
    public void onHolder(ViewHolder holder, final BaseLabelBean labelBean, final int position) {
        // A content row (ad_type 0) with a null or empty list collapses both the content and ad
        // containers, so it takes no space. An ad row passes this check even when its list is
        // empty.
        if (labelBean == null || (labelBean.ad_type == 0 && (labelBean.getList() == null || labelBean.getList().isEmpty()))) {
            holder.adapterContentLayout.setVisibility(View.GONE);
            holder.list_ad_view_layout.setVisibility(View.GONE);
            return;
        }
        // Background, icon size and list width are set on every bind because holders are recycled
        // between rows of different types.
        holder.adapterLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ViewGroup.LayoutParams layoutParams = holder.adapterLabel.getLayoutParams();
        // product type 1 is comic, 0 is book, 2 is audio
        if (productType == 1) {
            // Comics get a fixed 20dp icon image, while other types keep the layout's own image at
            // 16dp.
            layoutParams.width = layoutParams.height = ImageUtil.dp2px(activity, 20);
            holder.adapterLabel.setImageResource(R.mipmap.comic_mall_title_hold);
        } else {
            layoutParams.width = layoutParams.height = ImageUtil.dp2px(activity, 16);
        }
        holder.adapterLabel.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = holder.adapterBottomRecyclerView.getLayoutParams();
        // The bottom list is the screen width minus a 20dp margin; for example, if 20dp converts
        // to 60px, a 1080px screen gives 1020px.
        layoutParams2.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
        holder.adapterBottomRecyclerView.setLayoutParams(layoutParams2);
        if (labelBean.ad_type == 0) {
            holder.list_ad_view_layout.setVisibility(View.GONE);
            holder.adapterContentLayout.setVisibility(View.VISIBLE);
            holder.adapterTitle.setText(labelBean.getLabel());
            holder.adapterTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // A positive expire_time starts the countdown. When it ends, a DiscoverExpierTimeEnd
            // event is posted on the default EventBus for subscribers elsewhere, and this view
            // then stops and hides itself.
            if (labelBean.getExpire_time() > 0) {
                holder.adapterCountTime.setVisibility(View.VISIBLE);
                holder.adapterCountTime.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                holder.adapterCountTime.start(labelBean.getExpire_time());
                holder.adapterCountTime.setCountDownListener(new CountDownView.OnCountDownListener() {
                    @Override
                    public void onEnd() {
                        EventBus.getDefault().post(new DiscoverExpierTimeEnd());
                        holder.adapterCountTime.cancel();
                        holder.adapterCountTime.setVisibility(View.GONE);
                    }
                });
            } else {
                holder.adapterCountTime.setVisibility(View.GONE);
            }
            // For content rows this always holds because of the early return above. Product types
            // other than 0, 1 and 2 leave the inner lists untouched.
            if (labelBean.getList() != null && !labelBean.getList().isEmpty()) {
                if (productType == 0 || productType == 2) {
                    HuanyihuanBook(activity, labelBean.getStyle(), holder.adapterTopRecyclerView, holder.adapterBottomRecyclerView, labelBean);
                } else if (productType == 1) {
                    HuanyihuanComic(activity, labelBean.getStyle(), holder.adapterTopRecyclerView, holder.adapterBottomRecyclerView, labelBean);
                }
            }
            // Style 5 hides every more and change control and shows only the ranking button.
            if (labelBean.getStyle() == 5) {
                holder.adapterBottomLayout.setVisibility(View.GONE);
                holder.adapterTopMoreLayout.setVisibility(View.GONE);
                holder.adapterTopChangeLayout.setVisibility(View.GONE);
                holder.adapterBottomRankingTv.setVisibility(View.VISIBLE);
                holder.adapterBottomRankingTv.setBackground(MyShape.setMyShape(activity, 20, ColorsUtil.getAppBackGroundColor(activity)));
                holder.adapterBottomRankingTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ranking screen is BaseOptionActivity with OPTION 22. "Extra" is
                        // added only when channelId is set, so for 0 the receiver finds no such
                        // key.
                        Intent intent = new Intent();
                        intent.setClass(activity, BaseOptionActivity.class);
                        intent.putExtra("OPTION", 22);
                        intent.putExtra("productType", productType);
                        if (channelId != 0) {
                            intent.putExtra("Extra", channelId == 2);
                        }
                        activity.startActivity(intent);
                    }
                });
            } else {
                holder.adapterBottomRankingTv.setVisibility(View.GONE);
                // Style 6 always falls through to the bottom-bar branch, even when isChange is
                // true, and is forced to more-only there.
                if (isChange && labelBean.getStyle() != 6) {
                    holder.adapterBottomLayout.setVisibility(View.GONE);
                    if (isMore) {
                        holder.adapterTopChangeLayout.setVisibility(View.GONE);
                        if (labelBean.isCan_more()) {
                            holder.adapterTopMoreLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.adapterTopMoreLayout.setVisibility(View.GONE);
                        }
                        holder.adapterTopMoreLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // recommend_id is passed as a String by concatenating it with "",
                                // while the bottom change request puts it as the bean's raw value.
                                Intent intent = new Intent(activity, BaseOptionActivity.class).putExtra("OPTION", 9)
                                        .putExtra("productType", productType)
                                        .putExtra("recommend_id", labelBean.getRecommend_id() + "");
                                activity.startActivity(intent);
                            }
                        });
                    } else {
                        holder.adapterTopMoreLayout.setVisibility(View.GONE);
                        if (labelBean.isCan_refresh()) {
                            holder.adapterTopChangeLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.adapterTopChangeLayout.setVisibility(View.GONE);
                        }
                        holder.adapterTopChangeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A 360° turn about the icon's centre over 800ms. It starts before
                                // the bookId check, so the icon spins even when no request goes
                                // out.
                                RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                rotate.setDuration(800);//设置动画持续周期
                                holder.adapterTopChangeImg.startAnimation(rotate);
                                if (bookId == 0) {
                                    return;
                                }
                                ReaderParams clientParams = new ReaderParams(activity);
                                clientParams.putExtraParams("book_id", bookId);
                                // This top control always calls /book/guess-like with book_id,
                                // whatever the product type. The reply is redrawn with this row's
                                // current style, and errors are ignored, so on failure the lists
                                // keep their old items.
                                HttpUtils.getInstance().sendRequestRequestParams(activity, "/book/guess-like", clientParams.generateParamsJson(),
                                        new HttpUtils.ResponseListener() {
                                            @Override
                                            public void onResponse(String response) {
                                                Huanyihuan(activity, response, labelBean.getStyle(), productType, holder.adapterTopRecyclerView, holder.adapterBottomRecyclerView);
                                            }

                                            @Override
                                            public void onErrorResponse(String error) {
                                            }
                                        });
                            }
                        });
                    }
                } else {
                    holder.adapterTopMoreLayout.setVisibility(View.GONE);
                    holder.adapterTopChangeLayout.setVisibility(View.GONE);
                    holder.adapterBottomLayout.setVisibility(View.VISIBLE);
                    // The cast requires the bottom bar's parent to be a LinearLayout; any other
                    // parent throws ClassCastException here.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.adapterBottomLayout.getLayoutParams();
                    // Writes the flags back into the bean, so a style-6 row stays more-only on
                    // every later bind.
                    if (labelBean.getStyle() == 6) {
                        labelBean.setCan_more(true);
                        labelBean.setCan_refresh(false);
                    }
                    // Both buttons get the full screen width. One button gets the screen width
                    // minus 20dp, and with neither the bar is hidden but its width is still set.
                    if (labelBean.isCan_more() && labelBean.isCan_refresh()) {
                        holder.adapterBottomMoreLayout.setVisibility(View.VISIBLE);
                        holder.adapterBottomChangeLayout.setVisibility(View.VISIBLE);
                        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
                    } else {
                        if (labelBean.isCan_more()) {
                            holder.adapterBottomMoreLayout.setVisibility(View.VISIBLE);
                            holder.adapterBottomChangeLayout.setVisibility(View.GONE);
                        } else if (labelBean.isCan_refresh()) {
                            holder.adapterBottomChangeLayout.setVisibility(View.VISIBLE);
                            holder.adapterBottomMoreLayout.setVisibility(View.GONE);
                        } else {
                            holder.adapterBottomLayout.setVisibility(View.GONE);
                        }
                        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
                    }
                    holder.adapterBottomLayout.setLayoutParams(params);
                    holder.adapterBottomMoreLayout.setBackground(MyShape.setMyShape(activity, 20, ColorsUtil.getAppBackGroundColor(activity)));
                    holder.adapterBottomChangeLayout.setBackground(MyShape.setMyShape(activity, 20, ColorsUtil.getAppBackGroundColor(activity)));
                    holder.adapterBottomMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, BaseOptionActivity.class).putExtra("OPTION", 9)
                                    .putExtra("productType", productType)
                                    .putExtra("recommend_id", labelBean.getRecommend_id() + "");
                            activity.startActivity(intent);
                        }
                    });
                    holder.adapterBottomChangeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotate.setDuration(800);//设置动画持续周期
                            holder.adapterBottomChangeImg.startAnimation(rotate);
                            ReaderParams clientParams = new ReaderParams(activity);
                            // The id comes from the adapter's list at the position captured at
                            // bind time, which is the same bean as labelBean only while the list
                            // is unchanged.
                            clientParams.putExtraParams("recommend_id", list.get(position).getRecommend_id());
                            String url = "";
                            // Product types 0, 1 and 2 each map to their own refresh endpoint.
                            if (productType == 0) {
                                url = "/book/refresh";
                            } else if (productType == 1) {
                                url = "/comic/refresh";
                            } else if (productType == 2) {
                                url = "/audio/refresh";
                            }
                            // The reply is decoded and redrawn through Huanyihuan using this row's
                            // style. Errors are ignored, so on failure the lists keep their items.
                            HttpUtils.getInstance().sendRequestRequestParams(activity, url, clientParams.generateParamsJson(),
                                    new HttpUtils.ResponseListener() {
                                        @Override
                                        public void onResponse(String response) {
                                            Huanyihuan(activity, response, labelBean.getStyle(), productType, holder.adapterTopRecyclerView, holder.adapterBottomRecyclerView);
                                        }

                                        @Override
                                        public void onErrorResponse(String error) {
                                        }
                                    });
                        }
                    });
                }
            }
        } else {
            // Ad rows hide the content section and let the bean fill the ad frame.
            holder.adapterContentLayout.setVisibility(View.GONE);
            holder.list_ad_view_layout.setVisibility(View.VISIBLE);
            labelBean.setAd(activity, holder.list_ad_view_layout, 1);
        }
    }

    /**
     * Decodes the reply with the shared Gson into a BaseLabelBean and redraws it with the caller's
     * style, not one taken from the reply. Types 0 and 2 use the book layouts and every other type
     * the comic layouts. The decoded list must be non-null, because both helpers call size() on
     * it.
     */
    public void Huanyihuan(Activity activity, String response, int style, int productType, RecyclerView adapterTopRecyclerView, RecyclerView adapterBottomRecyclerView) {
        if (productType == 0 || productType == 2) {
            HuanyihuanBook(activity, style, adapterTopRecyclerView, adapterBottomRecyclerView, HttpUtils.getGson().fromJson(response,BaseLabelBean.class));
        } else {
            HuanyihuanComic(activity, style, adapterTopRecyclerView, adapterBottomRecyclerView, HttpUtils.getGson().fromJson(response,BaseLabelBean.class));
        }
    }

    /**
     * Inner class, so each holder belongs to an adapter instance. Its fields are package-visible
     * so PublicMainAdapter$ViewHolder_ViewBinding can assign and clear them.
     */
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.public_adapter_layout)
        RelativeLayout adapterLayout;
        @BindView(R.id.public_adapter_content_layout)
        LinearLayout adapterContentLayout;
        @BindView(R.id.public_adapter_label)
        ImageView adapterLabel;
        @BindView(R.id.public_adapter_title)
        TextView adapterTitle;
        @BindView(R.id.public_adapter_countTime)
        CountDownView adapterCountTime;
        @BindView(R.id.public_adapter_top_more_layout)
        LinearLayout adapterTopMoreLayout;
        @BindView(R.id.public_adapter_top_change_layout)
        LinearLayout adapterTopChangeLayout;
        @BindView(R.id.public_adapter_top_change_img)
        ImageView adapterTopChangeImg;
        @BindView(R.id.public_adapter_top_recyclerView)
        RecyclerView adapterTopRecyclerView;
        @BindView(R.id.public_adapter_bottom_recyclerView)
        RecyclerView adapterBottomRecyclerView;
        @BindView(R.id.public_adapter_bottom_layout)
        LinearLayout adapterBottomLayout;
        @BindView(R.id.public_adapter_bottom_more_layout)
        LinearLayout adapterBottomMoreLayout;
        @BindView(R.id.public_adapter_bottom_change_layout)
        LinearLayout adapterBottomChangeLayout;
        @BindView(R.id.public_adapter_bottom_change_img)
        ImageView adapterBottomChangeImg;
        @BindView(R.id.public_adapter_bottom_ranking_tv)
        TextView adapterBottomRankingTv;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout list_ad_view_layout; //  信息流广告

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The top change listener reads bookId at click time, so setting it also enables rows that are
     * already bound.
     */
    public void setBookEndBookId(long id) {
        this.bookId = id;
    }

    /**
     * Read when the ranking button is clicked, so it also applies to rows that are already bound.
     */
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * Handles comic styles 1, 2 and 3 only; any other style leaves both inner lists as they were.
     * Each subList is a view backed by the bean's list, so that list must not be structurally
     * changed while it is shown.
     */
    private void HuanyihuanComic(Activity context, int style, RecyclerView adapterTopRecyclerView, RecyclerView adapterBottomRecyclerView, BaseLabelBean labelBean) {
        List<BaseBookComic> list = labelBean.getList();
        int listSize = list.size();
        // Style 1 puts up to 4 items in a 2-column grid with item type 3, and style 2 puts up to 6
        // in a 3-column grid with item type 1. Only the top list is used.
        if (style == 1 || style == 2) {
            adapterBottomRecyclerView.setVisibility(View.GONE);
            GridLayoutManager gridLayoutManager;
            PublicStoreListAdapter adapter;
            if (style == 1) {
                gridLayoutManager = new GridLayoutManager(context, 2);
                List<BaseBookComic> beanList = list.subList(0, Math.min(listSize, 4));
                adapter = new PublicStoreListAdapter(context, 3, beanList);
            } else {
                gridLayoutManager = new GridLayoutManager(context, 3);
                List<BaseBookComic> beanList = list.subList(0, Math.min(listSize, 6));
                adapter = new PublicStoreListAdapter(context, 1, beanList);
            }
            adapterTopRecyclerView.setLayoutManager(gridLayoutManager);
            adapterTopRecyclerView.setAdapter(adapter);
        } else if (style == 3) {
            // One featured item goes on top, and up to three more go in a 3-column grid below. For
            // example, 6 items give min 4, so item 0 goes on top and items 1 to 3 below; a single
            // item hides the bottom list.
            int min = Math.min(listSize, 4);
            adapterBottomRecyclerView.setVisibility(min > 1 ? View.VISIBLE : View.GONE);
            // With an empty list the top list keeps whatever adapter it had before.
            if (min > 0) {
                List<BaseBookComic> beanList = list.subList(0, 1);
                PublicStoreListAdapter adapter0 = new PublicStoreListAdapter(context, 2, beanList);
                adapterTopRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                adapterTopRecyclerView.setAdapter(adapter0);
            }
            if (min > 1) {
                List<BaseBookComic> beanList2 = list.subList(1, min);
                PublicStoreListAdapter adapter1 = new PublicStoreListAdapter(context, 1, beanList2);
                adapterBottomRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                adapterBottomRecyclerView.setAdapter(adapter1);
            }
        }
    }

    /**
     * Lays out book and audio shelves for styles 1 to 7 and leaves the lists alone for any other
     * style. Every branch slices the bean's list with subList views, so sizes below each cap
     * simply show fewer items and an empty list gives empty adapters.
     */
    public void HuanyihuanBook(Activity context, int style, RecyclerView adapterTopRecyclerView, RecyclerView adapterBottomRecyclerView, BaseLabelBean labelBean) {
        List<BaseBookComic> list = labelBean.getList();
        int listSize = list.size();
        if (style == 1 || style == 2) {
            // Always replaced below, since style is 1 or 2 here. Style 1 shows up to 3 items and
            // style 2 up to 6, both in a 3-column grid.
            int min = 0;
            if (style == 1) {
                min = Math.min(listSize, 3);
            } else if (style == 2) {
                min = Math.min(listSize, 6);
            }
            adapterBottomRecyclerView.setVisibility(View.GONE);
            List<BaseBookComic> beanList = list.subList(0, min);
            PublicStoreListAdapter adapter0 = new PublicStoreListAdapter(context, 1, beanList);
            adapterTopRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            adapterTopRecyclerView.setAdapter(adapter0);
        } else if (style == 3) {
            // Items 0 to 2 fill a 3-column grid on top. Items 3 to 5 form a type-4 list below,
            // with NoLinePosition set to its last index; for example, 5 items give a bottom list
            // of two with NoLinePosition 1.
            int min = Math.min(listSize, 3);
            List<BaseBookComic> beanList0 = list.subList(0, min);
            PublicStoreListAdapter adapter0 = new PublicStoreListAdapter(context, 1, beanList0);
            adapterTopRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            adapterTopRecyclerView.setAdapter(adapter0);
            if (listSize > 3) {
                adapterBottomRecyclerView.setVisibility(View.VISIBLE);
                List<BaseBookComic> beanList1 = list.subList(3, Math.min(listSize, 6));
                PublicStoreListAdapter adapter1 = new PublicStoreListAdapter(context, 4, beanList1);
                adapter1.NoLinePosition = beanList1.size() - 1;
                adapterBottomRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                adapterBottomRecyclerView.setAdapter(adapter1);
            } else {
                adapterBottomRecyclerView.setVisibility(View.GONE);
            }
        } else if (style == 4) {
            // One type-4 item on top with NoLinePosition 0, and up to three more in a 3-column
            // grid below. The bottom list is shown only when there are at least 2 items.
            int min = Math.min(listSize, 4);
            adapterBottomRecyclerView.setVisibility(min > 1 ? View.VISIBLE : View.GONE);
            if (min > 0) {
                List<BaseBookComic> beanList0 = list.subList(0, 1);
                adapterTopRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                PublicStoreListAdapter adapter0 = new PublicStoreListAdapter(context, 4, beanList0);
                adapter0.NoLinePosition = 0;
                adapterTopRecyclerView.setAdapter(adapter0);
            }
            if (min > 1) {
                List<BaseBookComic> beanList1 = list.subList(1, min);
                PublicStoreListAdapter adapter1 = new PublicStoreListAdapter(context, 1, beanList1);
                adapterBottomRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                adapterBottomRecyclerView.setAdapter(adapter1);
            }
        } else if (style == 5) {
            adapterBottomRecyclerView.setVisibility(View.GONE);
            // Style 5 shows up to 10 items in a 2-column grid with item type 5.
            List<BaseBookComic> beanList = list.subList(0, Math.min(listSize, 10));
            PublicStoreListAdapter adapter = new PublicStoreListAdapter(context, 5, beanList);
            adapterTopRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            adapterTopRecyclerView.setAdapter(adapter);
        } else if (style == 6) {
            adapterBottomRecyclerView.setVisibility(View.GONE);
            int min = Math.min(listSize, 6);
            // Style 6 passes the style itself as the item type and shows up to 6 items in one
            // horizontal row.
            PublicStoreListAdapter adapter = new PublicStoreListAdapter(context, style, labelBean.getList().subList(0, min));
            adapterTopRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapterTopRecyclerView.setAdapter(adapter);
        } else if (style == 7) {
            adapterBottomRecyclerView.setVisibility(View.GONE);
            // Style 7 shows up to 10 items as a vertical type-4 list, with NoLinePosition set to
            // the last index shown.
            int min = Math.min(listSize, 10);
            List<BaseBookComic> beanList = labelBean.getList().subList(0, min);
            PublicStoreListAdapter adapter = new PublicStoreListAdapter(context, 4, beanList);
            adapter.NoLinePosition = beanList.size() - 1;
            adapterTopRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapterTopRecyclerView.setAdapter(adapter);
        }
    }
}
