/*
 * Shows a live-stream product's details page. It first fills the header from the list item passed
 * in the intent, then requests full details from the network and rebuilds the images, prices,
 * stock state and spec picker from the response. The response's SKUs become index-aligned lists of
 * spec names and distinct values, plus a map from concatenated attribute values to SKU; the
 * flow-layout tags, refreshSpecSelection and getSelectedSpecId all read these. A bottom panel,
 * opened for either add-to-cart or buy-now, collects spec and quantity, and its confirm button
 * sends the chosen spec id to the cart or to order confirmation. An event bus subscription,
 * registered in initView and removed in onDestroy, updates the shipping address line.
 */
package com.drasavio.ui.liveOrder;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.act.abhsBaseLiveGoodsDetailsActivity;
import com.belrovio.entity.abhsSkuInfosBean;
import com.belrovio.entity.abhsVideoInfoBean;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.entity.live.LiveGoodsTypeListEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.manager.abhsPermissionManager;
import com.belrovio.manager.abhsShareMedia;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientTextView2;
import com.belrovio.widget.ShipVideoImageViewPager;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.liveOrder.abhsAddressListEntity;
import com.drasavio.entity.liveOrder.abhsAliGoodsDetailsEntity;
import com.drasavio.entity.liveOrder.abhsCommGoodsInfoBean;
import com.drasavio.manager.abhsMeiqiaManager;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.homePage.adapter.abhsCommodityDetailsPicAdapter;
import com.drasavio.ui.liveOrder.Utils.abhsShoppingCartUtils;
import com.drasavio.util.abhsShareVideoUtils;
import com.drasavio.widget.abhsNumAddViw;
import com.didi.drouter.annotation.Router;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Router(path = "/android/LiveGoodsDetailsPage")
public class abhsLiveGoodsDetailsActivity extends abhsBaseLiveGoodsDetailsActivity {

    @BindView(R.id.fl_top_pic)
    public FrameLayout flTopPic;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar_open)
    public View toolbar_open;
    @BindView(R.id.toolbar_close)
    public View toolbar_close;
    @BindView(R.id.ll_controller)
    public LinearLayout llController;

    /**
     * 底部按钮
     */
    @BindView(R.id.bt_goto_buy_sold_out)
    public View bt_goto_buy_sold_out;

    @BindView(R.id.bt_goto_buy)
    public RoundGradientTextView2 bt_goto_buy;
    @BindView(R.id.live_goods_has_out)
    public View live_goods_has_out;


    /**
     * 商品基本信息
     */
    @BindView(R.id.goods_pic)
    public ImageView goods_pic;
    @BindView(R.id.goods_stock)
    public TextView goods_stock;
    @BindView(R.id.goods_price)
    public TextView goods_price;
    @BindView(R.id.goods_select_spec)
    public TextView goods_select_spec;
    @BindView(R.id.goods_select_address)
    public TextView goods_select_address;

    /**
     * 底部规格弹窗
     */
    @BindView(R.id.layout_goods_model_part)
    public View layout_goods_model_part;
    @BindView(R.id.bt_goods_model_sure)
    public View bt_goods_model_sure;

    @BindView(R.id.layout_goods_select_spec)
    public View layout_goods_select_spec;
    @BindView(R.id.layout_empty_spec)
    public LinearLayout layout_empty_spec;
    @BindView(R.id.num_add_view)
    public abhsNumAddViw num_add_view;


    @BindView(R.id.goods_model_has_choose_des)
    public TextView goods_model_has_choose_des;

    public ArrayList<String> imageList = new ArrayList<>();

    /**
     * 商品视频
     */
    @BindView(R.id.commodity_details_ads)
    public ShipVideoImageViewPager myAdsVp;

    /**
     * 规格
     */
    public List<TagFlowLayout> specFlowLayouts;//规格flowLayout集合
    /**
     * Spec names taken from the first SKU's attributes, in that order; index i here matches index
     * i of specAttributes, specValueSets and specFlowLayouts.
     */
    public List<String> specNames;//名称集合
    /**
     * Distinct attribute beans per spec, added only when their value is new to the matching entry
     * of specValueSets. The tag adapters and getSelectedSpecId both copy these sets into lists, so
     * a tag position maps to the same bean in both.
     */
    public List<Set<abhsSkuInfosBean.AttributesBean>> specAttributes;//属性集合
    /**
     * Values already seen per spec, used so specAttributes keeps one bean per value.
     */
    public List<TreeSet<String>> specValueSets;
    /**
     * Spec name to chosen value. A deselected tag stores an empty string rather than removing the
     * key, and refreshSpecSelection treats both cases alike as not chosen.
     */
    public Map<String, String> selectedSpecs;//已选择
    /**
     * Keyed by the SKU's attribute values joined with no separator, in the SKU's own attribute
     * order; for example, attributes 红 then M give the key 红M.
     */
    public Map<String, abhsSkuInfosBean> skuMap;
    /**
     * Set when the response yields no spec names; lets the confirm button accept an empty spec id.
     */
    public boolean noSpecs = false;
    public int picHeight = 288;
    public String unit;
    @BindView(R.id.commodity_details_name)
    public TextView commodityDetailsName;
    @BindView(R.id.commodity_details_quanhou_price)
    public TextView commodityDetailsQuanhouPrice;
    @BindView(R.id.commodity_details_original_price)
    public TextView commodityDetailsOriginalPrice;
    @BindView(R.id.commodity_details_sell_num)
    public TextView commodityDetailsSellNum;
    @BindView(R.id.commodity_details_price_des)
    public TextView commodity_details_price_des;

    @BindView(R.id.ll_commodity_details_introduce_layout)
    public LinearLayout ll_introduce_layout;
    @BindView(R.id.commodity_details_introduce)
    public TextView tvIntroduce;
    @BindView(R.id.ll_commodity_details_pics_view)
    public LinearLayout ll_commodity_details_pics_view;
    public abhsCommodityDetailsPicAdapter picAdapter;
    @BindView(R.id.commodity_details_pics_recyclerView)
    public RecyclerView pics_recyclerView;

    /**
     * Updated by the quantity listener set in showSpecPanel; reset to 1 only by the panel's close
     * button.
     */
    public int quantity = 1;//添加购物车数量
    public String goodsId;
    public int fromType;
    public LiveGoodsTypeListEntity.GoodsInfoBean goodsInfo;
    /**
     * Gets the picture and title when details load, and the anchor, goods, quantity and spec id on
     * confirm; it is then passed to the order confirmation page.
     */
    public abhsCommGoodsInfoBean commGoodsInfo;//去下单
    public abhsVideoInfoBean videoInfo;
    public String anchorId;//主播id
    /**
     * Chosen by showSpecPanel and read by the confirm button to decide between adding to cart and
     * going to order confirmation.
     */
    public boolean addToCartMode;//加车模式 下单模式

    @BindView(R.id.tv_controller_video)
    public TextView tvControllerVideo;
    @BindView(R.id.tv_controller_pic)
    public TextView tvControllerPic;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_live_goods_details;
    }



    @Override
    public void initView() {
        setStatusBarMode(3);
        setStatusBarTextDark(false);
        // goods_info carries the list item for an immediate preview, while goods_id and from_type
        // are the parameters of the detail request in loadGoodsDetail.
        goodsInfo = (LiveGoodsTypeListEntity.GoodsInfoBean) getIntent().getSerializableExtra("goods_info");
        fromType = getIntent().getIntExtra("from_type", 0);
        anchorId = getIntent().getStringExtra("anchor_id");
        goodsId = getIntent().getStringExtra("goods_id");
        // Registered here so address choices made on the address page reach onEventChange;
        // onDestroy unregisters.
        abhsEventBusManager.getInstance().register(this);

        // The preview uses the list item's fields: its single image goes into imageList first, and
        // the detail images are appended after it once loaded. The sales count is turned into a
        // string and no recommendation text is passed.
        if (goodsInfo != null) {
            bindGoodsInfo(goodsInfo.getSubject(), goodsInfo.getReference_price(), goodsInfo.getSalePrice(), "" + goodsInfo.getSales_num(), "", goodsInfo.getOffer_tags(), goodsInfo.getUnit());
            imageList.clear();
            imageList.add(goodsInfo.getImage());
            showImages(imageList);
        }
        // Created before loadGoodsDetail because its success callback writes the picture and title
        // into this object.
        commGoodsInfo = new abhsCommGoodsInfoBean();
        loadGoodsDetail();

        int statusbarHeight = ScreenUtils.getStatusBarHeight(mContext);
        // The top frame gets exactly the status bar's height, so the content below it starts
        // beneath the status bar.
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
        flTopPic.setLayoutParams(layoutParams);

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The toolbars switch once the bar has collapsed past half its scroll range. With
                // a range of 400, an offset of -200 keeps the open toolbar and -201 shows the
                // closed one.
                if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 2) {
                    // 展开状态
                    toolbar_open.setVisibility(View.VISIBLE);
                    toolbar_close.setVisibility(View.GONE);
                } else {
                    // 折叠状态
                    toolbar_open.setVisibility(View.GONE);
                    toolbar_close.setVisibility(View.VISIBLE);
                }
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }
    /**
     * 初始化 流程布局
     */
    public final void buildSpecViews() {
        // Drops sections from any earlier build and starts a fresh selection map, so a rebuild
        // clears every chosen spec.
        layout_empty_spec.removeAllViews();
        specFlowLayouts = new ArrayList<>();
        if (specNames == null) {
            specNames = new ArrayList<>();
        }
        if (specAttributes == null) {
            specAttributes = new ArrayList<>();
        }
        selectedSpecs = new TreeMap<>();
        // With no spec names, the spec row is hidden and noSpecs lets confirmation go through with
        // an empty spec id.
        if (specNames.size() == 0) {
            noSpecs = true;
            layout_goods_select_spec.setVisibility(View.GONE);
        }
        for (int i = 0; i < specNames.size(); i++) {
            String eachSpec = specNames.get(i);
            eachSpec = StringUtils.safeString(eachSpec);
            final String specName = eachSpec;
            // Copies the set into a list so tag positions index into a fixed order;
            // getSelectedSpecId makes the same copy of the same set to map a selected position
            // back to this bean.
            List<abhsSkuInfosBean.AttributesBean> att = new ArrayList<>(specAttributes.get(i));
            final List<abhsSkuInfosBean.AttributesBean> attributes = att;
            @SuppressLint("InflateParams") View specLayout = View.inflate(mContext, R.layout.abhslayout_goods_model_spec_part, null);
            TextView spec_title = specLayout.findViewById(R.id.spec_title);
            TagFlowLayout flowLayout = specLayout.findViewById(R.id.spec_flowLayout);
            spec_title.setText(specName);
            TagAdapter adapter = new TagAdapter<abhsSkuInfosBean.AttributesBean>(attributes) {

                @Override
                public View getView(FlowLayout parent, int position, abhsSkuInfosBean.AttributesBean attribute) {
                    @SuppressLint("InflateParams") RelativeLayout itemView;
                    itemView = (RelativeLayout) getLayoutInflater()
                            .inflate(R.layout.abhsflowlayout_goods_model,
                                    flowLayout, false);

                    TextView fl_item_tv = itemView.findViewById(R.id.fl_item_tv);
                    fl_item_tv.setText(attribute.getAttributeValue());
                    return itemView;
                }

                // Highlights the tag, shows the attribute's SKU image when it has one, records the
                // value under this spec, then refreshes the summary, price and stock.
                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    TextView fl_item_tv = view.findViewById(R.id.fl_item_tv);
                    View fl_item_bg = view.findViewById(R.id.fl_item_bg);

                    fl_item_tv.setTextColor(getResources().getColor(R.color.text_red));
                    fl_item_bg.setBackgroundResource(R.drawable.round_shape_goods_model_bg_selected);
                    String skuImageUrl = attributes.get(position).getSkuImageUrl();
                    if (!TextUtils.isEmpty(skuImageUrl)) {
                        ImageLoader.loadImage(mContext, goods_pic, skuImageUrl);//显示当前属性图片
                    }

                    selectedSpecs.put(specName, attributes.get(position).getAttributeValue());
                    refreshSpecSelection();
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    TextView fl_item_tv = view.findViewById(R.id.fl_item_tv);
                    View fl_item_bg = view.findViewById(R.id.fl_item_bg);
                    fl_item_tv.setTextColor(getResources().getColor(R.color.text_black));
                    fl_item_bg.setBackgroundResource(R.drawable.round_shape_goods_model_bg);

                    // Deselecting keeps the key with an empty value, so refreshSpecSelection
                    // counts this spec as still to be chosen.
                    selectedSpecs.put(specName, "");
                    refreshSpecSelection();
                }
            };
            flowLayout.setAdapter(adapter);
            layout_empty_spec.addView(specLayout);
            specFlowLayouts.add(flowLayout);
        }
        // Runs once with nothing selected, so the summary lists every spec still to choose, or
        // shows an empty selection when there are no specs.
        refreshSpecSelection();
        WQPluginUtil.invoke();
    }

    /**
     * 绑定商品基本信息
     *
     * @param offerTags 标签
     */
    public final void bindGoodsInfo(final String title, String referencePrice, String salesPrice, String saleNum, String recomment, List<String> offerTags, String _unit) {
        unit = StringUtils.safeString(_unit);
        commodityDetailsName.setText(StringUtils.safeString(title));
        commodityDetailsQuanhouPrice.setText(StringUtils.safeString(salesPrice));
        // Only the first two tags are kept, each followed by two spaces: tags [a, b, c] give "a  b
        // ".
        StringBuilder offerTagsString = new StringBuilder();
        if (offerTags != null) {
            for (int i = 0; i < offerTags.size(); i++) {
                if (i < 2){
                    offerTagsString.append(offerTags.get(i)).append("  ");
                }
            }
        }
        commodity_details_price_des.setText(offerTagsString.toString());

        commodityDetailsOriginalPrice.setText(String2SpannableStringUtil.formatPrice(referencePrice));
        // Paint.setFlags replaces the paint's existing flags, leaving strike-through as the only
        // flag set.
        commodityDetailsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // The sold count is followed by the unit, which is why unit is assigned at the top of this
        // method.
        commodityDetailsSellNum.setText(StringUtils.safeString(String.format("已售%s%s", saleNum, unit)));
        // Long-pressing the title copies it; returning true consumes the press.
        commodityDetailsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyToClipboard(StringUtils.safeString(title));
                return true;
            }
        });
        // The recommendation block is shown only for a non-empty reason. Its text gets a prefix
        // and clickable links, and a tap anywhere on it copies the prefixed text.
        if (TextUtils.isEmpty(recomment)) {
            ll_introduce_layout.setVisibility(View.GONE);
        } else {
            ll_introduce_layout.setVisibility(View.VISIBLE);
            final String recommentText = StringUtils.safeString("推荐理由：" + recomment);
            tvIntroduce.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可以点击
            tvIntroduce.setLongClickable(false);//不可长按
            tvIntroduce.setText(String2SpannableStringUtil.toLinkText(recommentText));
            tvIntroduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyToClipboard(recommentText);
                }
            });
        }
        WQPluginUtil.invoke();
    }

    /**
     * 展示商品详情图片
     */
    public final void showDetailPics(List<String> list) {
        // A null list is treated as empty, which hides the pictures section.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            ll_commodity_details_pics_view.setVisibility(View.VISIBLE);
            // The adapter receives both the list and a separate copy of it.
            List<String> headList = new ArrayList<>();
            if (list.size() > 0) {
                headList.addAll(list);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            pics_recyclerView.setLayoutManager(layoutManager);
            picAdapter = new abhsCommodityDetailsPicAdapter(mContext, list, headList);
            pics_recyclerView.setAdapter(picAdapter);
            WQPluginUtil.invoke();
        } else {
            ll_commodity_details_pics_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the spec panel first. Unlike the panel's close button, this keeps the
        // current quantity.
        if (layout_goods_model_part.getVisibility() == View.VISIBLE) {
            layout_goods_model_part.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @OnClick({R.id.toolbar_close_back,
            R.id.toolbar_open_back,
            R.id.iv_mine_buy,//进入我的订单
            R.id.goto_kefu_service,//客服按钮
            R.id.goto_goods_add_to_cart,//加入购物车按钮
            R.id.bt_goto_buy,//立即购买
            R.id.goods_select_spec,//选择产品规格
            R.id.goods_select_address,//收货地址
            R.id.layout_goods_model_part,//关闭弹窗
            R.id.bt_goods_model_sure,//规格弹窗确认按钮
            R.id.bt_model_part_close//关闭弹框

    })
    public void onViewClicked(View view) {
        String specId = "";
        switch (view.getId()) {
            case R.id.toolbar_close_back:
            case R.id.toolbar_open_back:
                finish();
                break;
            case R.id.layout_goods_model_part:
                //选规格规格弹窗关闭
                layout_goods_model_part.setVisibility(View.GONE);
                break;
            case R.id.bt_goods_model_sure://选规格弹窗确认
                // getSelectedSpecId also refreshes price and stock for the matched SKU. An empty
                // id stops confirmation unless the goods has no specs.
                specId = getSelectedSpecId();
                if (TextUtils.isEmpty(specId) && !noSpecs) {
                    ToastUtils.show(mContext, "请选择商品属性");
                    return;
                }
                layout_goods_model_part.setVisibility(View.GONE);
                commGoodsInfo.setAnchor_id(anchorId);
                commGoodsInfo.setGoods_id(goodsId);
                commGoodsInfo.setQuantity(quantity);
                commGoodsInfo.setSpecId(specId);

                // Cart mode stays on this page; buy mode opens order confirmation with
                // commGoodsInfo and closes this page.
                if (addToCartMode) {//加入购物车
                    abhsShoppingCartUtils.addToCart(mContext, 1, goodsId, specId, quantity, fromType, anchorId);
                } else {//立即下单
                    abhsPageManager.startLiveOrderConfirm(mContext,commGoodsInfo,fromType);
                    finish();

                }
                break;
            case R.id.bt_goto_buy:// 立即购买
                showSpecPanel(false);
                break;
            case R.id.bt_model_part_close:// 关闭规格弹窗
                // Closing with this button resets quantity both in the field and in the number
                // view.
                quantity = 1;
                num_add_view.setNumberValue(quantity);
                layout_goods_model_part.setVisibility(View.GONE);
                break;
            case R.id.goods_select_spec://选择产品规格
                showSpecPanel(false);
                break;
            case R.id.goods_select_address://收货地址
                abhsPageManager.openAddressListPage(mContext, true);
                break;
            case R.id.goto_goods_add_to_cart://加入购物车
                showSpecPanel(true);
                break;
            case R.id.goto_kefu_service://客服
                abhsMeiqiaManager.getInstance(mContext).openChat();
                break;
            case R.id.iv_mine_buy://进入我的订单
                abhsPageManager.startLiveOrderList(mContext);
                break;
        }
    }

    /**
     * 打开规格弹窗
     *
     * @param addToCart 是否加入购物车
     */
    public final void showSpecPanel(boolean addToCart) {
        addToCartMode = addToCart;
        layout_goods_model_part.setVisibility(View.VISIBLE);//显示规格弹窗
        // The listener is replaced on every opening. It only mirrors the view's value into
        // quantity, which the confirm button reads.
        num_add_view.setOnValueListener(new abhsNumAddViw.OnValueListener() {//监听
            @Override
            public void onValueChanged(int newValue) {
                quantity = newValue;
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 获取已选择的属性id
     */
    public final String getSelectedSpecId() {
        // Before the spec views are built there is nothing to select, so an empty id is returned.
        if (specFlowLayouts == null) return "";
        String specName = "";
        for (int i = 0; i < specFlowLayouts.size(); i++) {
            // Takes the first selected position in each flow layout and appends that attribute's
            // value in spec order; a spec with no selection adds nothing to the key.
            Iterator<Integer> iterator = specFlowLayouts.get(i).getSelectedList().iterator();
            if (iterator.hasNext()) {
                int next = iterator.next();
                List<abhsSkuInfosBean.AttributesBean> attributes = new ArrayList<>(specAttributes.get(i));
                specName += attributes.get(next).getAttributeValue();
            }
        }
        // Keys match only when each SKU lists its attributes in the same order as the first SKU,
        // because this key follows spec order while skuMap keys follow each SKU's own order.
        abhsSkuInfosBean sku = skuMap.get(specName);
        if (sku != null) {
            if (!TextUtils.isEmpty(sku.getSalePrice())) {
                goods_price.setText(String2SpannableStringUtil.formatPrice(sku.getSalePrice()));
            }
            goods_stock.setText(String.format("库存%s%s", sku.getAmountOnSale(), unit));

            return sku.getSpecId();
        }
        return "";
    }

    public final void showImages(ArrayList<String> imgs) {
        String bnnerImage = null;
        // A banner image is passed only when exactly one image is given; otherwise it stays null.
        if (imgs != null && imgs.size() == 1) {
            bnnerImage = imgs.get(0);
        }
        myAdsVp.setImageResources(imgs, bnnerImage, 1, videoInfo);
        myAdsVp.setVideoImageViewPagerListener(new ShipVideoImageViewPager.VideoImageViewPagerListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onSaveVideo(final String url) {
                // Saving a video first requests storage permission, and saves to local storage
                // only once permission is granted.
                getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        abhsShareVideoUtils.getInstance().share(abhsShareMedia.SAVE_LOCAL, abhsLiveGoodsDetailsActivity.this, url);

                    }
                });
            }

            @Override
            public void onPicSelected() {
                tvControllerVideo.setSelected(false);
                tvControllerPic.setSelected(true);
            }

            @Override
            public void onVideoSelected() {
                // Selecting the video also makes the video/picture controller row visible.
                llController.setVisibility(View.VISIBLE);
                tvControllerVideo.setSelected(true);
                tvControllerPic.setSelected(false);
            }
        });
        WQPluginUtil.invoke();
    }

    public final void loadGoodsDetail() {
        // The progress dialog is dismissed in both the success and the error callbacks.
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class).getLiveGoodsDetail(goodsId, fromType).enqueue(new NewSimpleHttpCallback<abhsAliGoodsDetailsEntity>(mContext) {
            @Override
            public void success(abhsAliGoodsDetailsEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                showDetailPics(entity.getDescriptionArray());
                String subject = StringUtils.safeString(entity.getSubject());
                bindGoodsInfo(subject, entity.getReferencePrice(), entity.getSalePrice(), entity.getSoldOut(), "", entity.getOfferTags(), entity.getUnit());
                String goodsImg = entity.getGoods_img();
                // Detail images are appended to imageList, which still holds the preview image
                // from initView, and the pager is reset with the combined list; when there are no
                // images the pager keeps what it had.
                ArrayList<String> imgs = (ArrayList<String>) entity.getImages();
                if (imgs != null && imgs.size() > 0) {
                    imageList.addAll(imgs);
                    showImages(imageList);
                }
                // The response status drives the sold-out state; updateStockState treats 0 as sold
                // out.
                updateStockState(entity.getStatus());
                ImageLoader.loadImage(mContext, goods_pic, goodsImg);

                // Price and stock start from the goods-level values; choosing a full spec replaces
                // them with the SKU's values.
                goods_price.setText(String2SpannableStringUtil.formatPrice(entity.getSalePrice()));
                goods_stock.setText(String.format("库存%s%s", entity.getAmountOnSale(), unit));

                // All spec structures are rebuilt from scratch from this response.
                specNames = new ArrayList<>();
                specAttributes = new ArrayList<>();
                specValueSets = new ArrayList<>();
                skuMap = new TreeMap<>();
                List<abhsSkuInfosBean> skuInfos = entity.getSkuInfos();
                if (skuInfos == null) {
                    skuInfos = new ArrayList<>();
                }
                for (int size = 0; size < skuInfos.size(); size++) {
                    abhsSkuInfosBean abhsSkuInfosBean = skuInfos.get(size);
                    final List<abhsSkuInfosBean.AttributesBean> attributes = abhsSkuInfosBean.getAttributes();
                    // Spec names come only from the first SKU's attribute names. A later SKU's
                    // attributes whose names are not among them are skipped when collecting
                    // values, but still go into that SKU's key.
                    if (size == 0) {
                        if (attributes.size() > 0) {
                            int specMaxIndex = attributes.size();
                            for (int j = 0; j < specMaxIndex; j++) {
                                specNames.add(attributes.get(j).getAttributeName());
                                specAttributes.add(new TreeSet<>());
                                specValueSets.add(new TreeSet<>());
                            }
                        }
                    }
                    StringBuilder valueBuilder = new StringBuilder();
                    int attrSize = attributes.size();
                    for (int attrIndex = 0; attrIndex < attrSize; attrIndex++) {
                        abhsSkuInfosBean.AttributesBean attributesBean = attributes.get(attrIndex);
                        String attributeName = attributesBean.getAttributeName();
                        String attributeValue = attributesBean.getAttributeValue();
                        valueBuilder.append(attributeValue);
                        int specMaxIndex = specNames.size();
                        for (int k = 0; k < specMaxIndex; k++) {
                            if (TextUtils.equals(attributeName, specNames.get(k))) {
                                // TreeSet.add returns false for a value seen before, so each
                                // distinct value adds one bean per spec: SKUs 红M, 红L and 蓝M give
                                // values 红, 蓝 for one spec and M, L for the other.
                                if (specValueSets.get(k).add(attributeValue)) {
                                    specAttributes.get(k).add(attributesBean);
                                }
                            }
                        }
                    }
                    // A later SKU with the same joined values replaces the earlier one in the map.
                    skuMap.put(valueBuilder.toString(), abhsSkuInfosBean);
                }
                commGoodsInfo.setGoode_pic(goodsImg);
                commGoodsInfo.setGoods_title(subject);
                // Built last, once skuMap and the spec lists are complete, because the tags and
                // refreshSpecSelection read them.
                buildSpecViews();
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                dismissProgressDialog();
            }
        });
        WQPluginUtil.invoke();
    }

    public final void copyToClipboard(String text) {
        // Copies the text and confirms with a toast; used by the long-press on the title and the
        // tap on the recommendation.
        ClipBoardUtil.copyText(mContext, text);
        ToastUtils.show(mContext, "复制成功");
        WQPluginUtil.invoke();
    }

    /**
     * 刷新规格
     */
    public final void refreshSpecSelection() {
        // Walks the specs in order, joining chosen values into selected and missing spec names
        // into specIsNull, both with no separator.
        String specIsNull = "";//必选规格名称
        String selected = "";
        int specNameSize = specNames.size();
        for (int i = 0; i < specNameSize; i++) {
            String eachSpec = specNames.get(i);
            if (selectedSpecs.containsKey(eachSpec) && !TextUtils.isEmpty(selectedSpecs.get(eachSpec))) {
                selected += selectedSpecs.get(eachSpec);
            } else {
                specIsNull += eachSpec;
            }
        }

        // With specs 颜色 and 尺码 and only 红 chosen, both rows show 请选择：尺码; once M is also chosen
        // they show 已选择：红M.
        if (TextUtils.isEmpty(specIsNull)) {
            goods_model_has_choose_des.setText("已选择：" + selected);
            goods_select_spec.setText("已选择：" + selected);
        } else {
            goods_model_has_choose_des.setText("请选择：" + specIsNull);
            goods_select_spec.setText("请选择：" + specIsNull);
        }

        // The lookup uses the joined selection, so a partial choice does not match a full SKU key.
        // With no specs at all the key is empty and matches only a SKU stored under an empty key.
        abhsSkuInfosBean sku = skuMap.get(selected);
        if (sku != null) {
            if (!TextUtils.isEmpty(sku.getSalePrice())) {
                goods_price.setText(String2SpannableStringUtil.formatPrice(sku.getSalePrice()));
            }
            goods_stock.setText(String.format("库存%s%s", sku.getAmountOnSale(), unit));

            // A fully chosen SKU with zero stock shows a toast but keeps the selection.
            if (StringUtils.toInt(sku.getAmountOnSale(), 0) == 0) {
                ToastUtils.show(mContext, "这个规格没有库存哦");
            }

        }
        WQPluginUtil.invoke();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        abhsEventBusManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof abhsEventBusBean) {
            abhsEventBusBean bean = (abhsEventBusBean) event;
            switch (bean.getType()) {
                // Only the address choice event is handled; the address line shows the province
                // followed by the city, with no separator.
                case "address_choose_success"://更改地址
                    abhsAddressListEntity.AddressInfoBean addressBean = (abhsAddressListEntity.AddressInfoBean) bean.getBean();
                    if (addressBean != null) {
                        goods_select_address.setText(addressBean.getProvince() + addressBean.getCity());
                    }
                    break;
            }
        }
    }
    public final void updateStockState(int stock) {
        // A value of 0 shows the sold-out marker and button, hides buy-now and makes the spec and
        // address rows unclickable; any other value restores them.
        if (stock == 0) {
            live_goods_has_out.setVisibility(View.VISIBLE);
            bt_goto_buy_sold_out.setVisibility(View.VISIBLE);
            bt_goto_buy.setVisibility(View.GONE);//立即购买
            goods_select_spec.setClickable(false);
            goods_select_address.setClickable(false);
        }else {
            live_goods_has_out.setVisibility(View.GONE);
            bt_goto_buy_sold_out.setVisibility(View.GONE);
            bt_goto_buy.setVisibility(View.VISIBLE);//立即购买
            goods_select_spec.setClickable(true);
            goods_select_address.setClickable(true);
        }
        WQPluginUtil.invoke();
    }

}
