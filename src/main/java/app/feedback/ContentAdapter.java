/*
 * One RecyclerView adapter serving six kinds of list, fixed by the constructor through viewType:
 * picked feedback images with an add slot, horizontal and vertical thumbnail sliders, license
 * plans with prices, update changelog lines, and a drama search grid. Every override switches on
 * the viewType field, not on RecyclerView's per-item view type, and casts host and data back to
 * the types its constructor implies. The slider and plan constructors leave data null, so it is
 * assigned from outside; their item counts treat null as empty. Slider counts are inflated to 8000
 * and binding maps positions back with modulo so the carousel can loop.
 */
package app.feedback;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcomponent.ComponentRegistry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.telterel.core.ui.activity.DramaSearchActivity;
import com.telterel.core.ui.view.HorizontalThumbnailTopSlider;
import com.telterel.core.ui.view.VerticalThumbnailTopSlider;
import com.telrazo.activities.PurchaseLicenseActivity;
import com.welvelix.common.ui.view.AspectRatioImageView;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

import app.model.Actor;
import app.model.DramaItem;
import drama.ThumbnailRequest;
import dramagrid.DramaGridHolder;
import imagecontext.ContextHolder;
import imagecontext.ImageContext;
import imageloader.ImageLoaderHolder;
import com.bumptech.glide.request.BaseRequestOptions;
import request.RequestOptions;
import license.LicenseProduct;
import app.ixdatra.ui.StatsViewHolder;
import app.slider.PosterViewHolder;
import app.slider.CoverViewHolder;
import textutil.StringHelper;
import app.ui.thumbnail.CoreUiUtils;
import app.ui.thumbnail.ThumbnailFallbackListener;
import app.update.UpdateContentViewHolder;
import app.update.UpdateController;
import app.update.UpdateDialogFragment;
import viewutil.ViewInflater;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import one.drama.shorts.R;

public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * 0 images, 1 HorizontalThumbnailTopSlider, 2 VerticalThumbnailTopSlider, 3 plans, 4
     * changelog; any other value uses the search-grid path.
     */
    public final int viewType;
    /**
     * Owner whose type must match viewType, because binding and inflation cast it back.
     */
    public final Object host;
    /**
     * ArrayList<Uri>, List<DramaItem>, ArrayList<LicenseProduct> or String[] depending on
     * viewType; the slider and plan constructors leave it null until it is assigned from outside.
     */
    public Object data;

    public ContentAdapter(AdvancedFeedbackActivity act) {
        viewType = 0;
        host = act;
        data = new ArrayList<Uri>();
    }
    
    /**
     * For viewType 1 the FrameLayout must be a HorizontalThumbnailTopSlider, and for 2 a
     * VerticalThumbnailTopSlider, since binding casts host to those types.
     */
    public ContentAdapter(FrameLayout sliderView, int viewType) {
        super();
        this.viewType = viewType;
        this.host = sliderView;
    }
    
    public ContentAdapter(UpdateDialogFragment updateFrag, String[] changeLogs) {
		super();
        viewType = 4;
        this.host = updateFrag;
        data = changeLogs;
	}
    
    public ContentAdapter(PurchaseLicenseActivity act) {
        viewType = 3;
        host = act;
    }
    
    public ContentAdapter(DramaSearchActivity act) {
        viewType = 5;
        host = act;
        data = new ArrayList<DramaItem>();
    }
    
    @Override
    public long getItemId(int position) {
        switch (viewType){
            case 4:
				// Changelog rows get the line's hashCode as id, so identical lines share an id;
				// other modes use the default.
				return (long) ((String[]) data)[position].hashCode();
            default:
                return super.getItemId(position);
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType){
            case 0:
                return new FeedbackImageHolder(parent);
            case 1:
                View view = ViewInflater.inflate(parent, R.layout.item_slider, parent, false);
                CoverViewHolder cvh = new CoverViewHolder(view);
                cvh.imageView = view.findViewById(R.id.iv_thumbnail);
                return cvh;
            case 2:
                view = ViewInflater.inflate(parent, R.layout.item_slider, parent, false);
                PosterViewHolder vvh = new PosterViewHolder(view);
                vvh.imageView = view.findViewById(R.id.iv_thumbnail);
                return vvh;
            case 3:
                view = ViewInflater.inflate(parent, R.layout.item_subscription_plan, parent, false);
                // The fields map to views as rankView to tv_title, titleView to tv_desc1,
                // viewCountView to tv_badger and categoryView to tv_original_price; plan binding
                // relies on this mapping.
                StatsViewHolder context = new StatsViewHolder(view);
                context.rankView = (TextView)view.findViewById(R.id.tv_title);
                context.titleView = (TextView)view.findViewById(R.id.tv_desc1);
                TextView tv5 = (TextView)view.findViewById(R.id.tv_desc2);
                context.viewCountView = (TextView)view.findViewById(R.id.tv_badger);
                context.categoryView = (TextView)view.findViewById(R.id.tv_original_price);
                return context;
            case 4:
                // Uses the fragment's context through the system LayoutInflater; requireContext
                // throws if the fragment is detached.
                LayoutInflater inflater = (LayoutInflater)((UpdateDialogFragment)host).requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.dialog_update_item, parent, false);
				return new UpdateContentViewHolder(view);
            default:
                view = ViewInflater.inflate(parent, R.layout.item_telterel_grid, parent, false);
                DramaGridHolder gvh = new DramaGridHolder(view);
                gvh.title = view.findViewById(R.id.tv_title);
                gvh.episodesCount = view.findViewById(R.id.tv_episodes_count);
                gvh.thumbnail = view.findViewById(R.id.iv_thumbnail);
                gvh.category = view.findViewById(R.id.tv_category);
                gvh.dot = view.findViewById(R.id.tv_dot);
                gvh.dubbed = view.findViewById(R.id.tv_dubbed);
                return gvh;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0:
                FeedbackImageHolder fih = (FeedbackImageHolder)holder;
                ArrayList<Uri> pickedImages = (ArrayList)data;
                // position == size is the trailing add slot that getItemCount adds while fewer
                // than four images are picked.
                if (position < pickedImages.size()) {
                    Uri uri = pickedImages.get(position);
                    ImageLoaderHolder loaderHolder = ComponentRegistry.get((AdvancedFeedbackActivity)host).imageLoaderHolder;
                    final ImageView image = fih.image;
                    final ImageView deleteButton = fih.deleteButton;
                    ImageContext imageContext = ((ContextHolder) loaderHolder.contextHolder).context;
                    Glide.with(imageContext).load(uri).into(image);
                    deleteButton.setVisibility(View.VISIBLE);
                    // Image clicks pass the Uri and delete clicks pass the holder, to
                    // MultiClickListener modes 0 and 1.
                    image.setOnClickListener(new MultiClickListener(0, this, uri));
                    deleteButton.setOnClickListener(new MultiClickListener(1, this, fih));
                } else {
                    // Trailing slot acts as the "add image" button
                    fih.image.setImageResource(R.drawable.ic_add_img);
                    fih.deleteButton.setVisibility(View.GONE);
                    fih.image.setOnClickListener(new AdapterActionListener(this, 0));
                }
                break;
            case 1:
                CoverViewHolder cvh = (CoverViewHolder)holder;
                List<DramaItem> carouselItems = (List)data;
                // Modulo maps the 8000 virtual positions back onto real items, e.g. position 7
                // with 3 items binds item 1.
                DramaItem carouselItem = carouselItems.get(position % carouselItems.size());
				HorizontalThumbnailTopSlider.LOG.debug("onBindViewHolder > cover: " + carouselItem.getCoverUrl());
                Context context = ((HorizontalThumbnailTopSlider)host).context;
                ImageView imageView = cvh.imageView;
				ThumbnailRequest thumbnailRequest = new ThumbnailRequest(carouselItem, 1);
				CoreUiUtils.loadThumbnailWithPlaceholder(context, imageView, thumbnailRequest, R.drawable.dr_thumbnail_placeholder, true);
				cvh.itemView.setOnClickListener(new MultiClickListener(5, this, carouselItem));
                break;
            case 2:
                PosterViewHolder vvh = (PosterViewHolder)holder;
                List<DramaItem> carouselItems2 = (List)data;
                DramaItem carouselItem2 = carouselItems2.get(position % carouselItems2.size());
                // Resets scale and alpha to 1 so a recycled view does not keep a transform set on
                // it earlier.
                vvh.itemView.setScaleX(1.0f);
                vvh.itemView.setScaleY(1.0f);
                vvh.itemView.setAlpha(1.0f);
                context = ((VerticalThumbnailTopSlider)host).context;
                ImageView imageView2 = vvh.imageView;
                // A null item still gets the placeholder, and the click listener below receives
                // null.
                if (carouselItem2 == null) {
                    CoreUiUtils.loadThumbnailWithPlaceholder(context, imageView2, null, R.drawable.dr_thumbnail_placeholder, true);
                } else {
                    String directCoverUrl = carouselItem2.getDirectCoverUrl();
                    // With no direct cover URL the fallback ThumbnailRequest is loaded at once;
                    // otherwise the direct URL is tried first and the fallback only runs on error.
                    if (TextUtils.isEmpty(directCoverUrl)) {
                        CoreUiUtils.logger.debug("loadCarouselThumbnail > empty direct url, id: " + carouselItem2.getId() + ", source: " + carouselItem2.getSource() + ", orientation: VERTICAL, use fallback");
                        CoreUiUtils.loadThumbnailWithPlaceholder(context, imageView2, new ThumbnailRequest(carouselItem2, 2), R.drawable.dr_thumbnail_placeholder, true);
                    } else {
                        RequestOptions options = CoreUiUtils.buildThumbnailOptions(context, true, 8);
                        // The placeholder request serves both as the loading thumbnail and as the
                        // error image, for both the direct and the fallback loads.
                        RequestBuilder placeholder = Glide.with(context).load(R.drawable.dr_thumbnail_placeholder).apply(options);
                        ThumbnailRequest request = new ThumbnailRequest(carouselItem2, 2);
                        // Fallback request used when the direct cover url fails to load
                        BaseRequestOptions fallback = Glide.with(context).load((Object) request).apply(options).thumbnail(placeholder).error(placeholder);
                        // Both the direct and the fallback requests load at HIGH priority.
                        Priority priority = Priority.HIGH;
                        RequestBuilder fallbackRequest = (RequestBuilder)fallback.priority(priority);
                        ((RequestBuilder)Glide.with(context).load(directCoverUrl).apply(options).thumbnail(placeholder).error(fallbackRequest).priority(priority))
                                .listener(new ThumbnailFallbackListener(carouselItem2)).into(imageView2);
                    }
                }
                vvh.itemView.setOnClickListener(new MultiClickListener(6, this, carouselItem2));
                break;
            case 3:
                StatsViewHolder cvhh = (StatsViewHolder)holder;
                PurchaseLicenseActivity activity = (PurchaseLicenseActivity)host;
				LicenseProduct prod = (LicenseProduct)((ArrayList)data).get(position);
                double discount = 0.0;
                if (prod.getDiscountPrice() != null) {
                    // Ratio of discounted to original amount, rounded to one decimal place by
                    // Math.round(x * 10) / 10; it stays 0.0 when there is no discount price.
                    discount = Math.round(prod.getDiscountPrice().amount / prod.getOriginalPrice().amount * 10.0) / 10.0;
                }
                String defPrice = activity.getString(R.string.drama_price_per_week, prod.getOriginalPrice().formatted);
                String disPrice = null;
                if (prod.getDiscountPrice() == null) {
                    disPrice = defPrice;
                } else {
                    disPrice = activity.getString(R.string.drama_price_per_week, prod.getDiscountPrice().formatted);
                }
                // A ratio below 0.01 counts as no discount: badge, description and struck-out
                // original price are hidden and the title keeps the original price; otherwise the
                // title shows the discounted price.
                if (discount < 0.01 || prod.getDiscountPrice() == null) {
                    cvhh.viewCountView.setVisibility(View.GONE);
                    cvhh.titleView.setVisibility(View.GONE);
                    cvhh.categoryView.setVisibility(View.GONE);
                } else {
                    cvhh.viewCountView.setVisibility(View.VISIBLE);
                    cvhh.titleView.setVisibility(View.VISIBLE);
                    cvhh.categoryView.setVisibility(View.VISIBLE);
                    defPrice = disPrice;
                }
                cvhh.rankView.setTextColor(Color.parseColor("#FFB969"));
				cvhh.rankView.setText((CharSequence)defPrice);
                SpannableString ss = new SpannableString(prod.getOriginalPrice().formatted);
                // The strikethrough covers the whole original-price text.
                ss.setSpan(new StrikethroughSpan(), 0, ss.length(), 33);
                cvhh.categoryView.setText((CharSequence)ss);
				// The description uses the discounted price when present, else the original,
				// followed by the original price.
				String content1 = prod.getDiscountPrice() == null ? prod.getOriginalPrice().formatted : prod.getDiscountPrice().formatted;
				cvhh.titleView.setText((CharSequence)activity.getString(R.string.drama_price_desc, content1, prod.getOriginalPrice().formatted));
                // (int)(discount * 100) turns a ratio such as 0.3 into 30 for the percent label.
                content1 = activity.getString(R.string.drama_price_saved_percent, StringHelper.concat(new StringBuilder(), (int)(discount * 100.0), "%"));
                cvhh.viewCountView.setText((CharSequence)content1);
                break;
            case 4:
                UpdateContentViewHolder uvh = (UpdateContentViewHolder)holder;
				uvh.contentView.setText(((String[])data)[position]);
				// Throws if UpdateController has no appInfo yet, after the row text is already
				// set.
				Objects.requireNonNull(UpdateController.getInstance().appInfo);
				break;
            default:
                DramaGridHolder gvh = (DramaGridHolder)holder;
                DramaItem gridItem = (DramaItem)((List)data).get(position);
                TextView title = gvh.title;
                AspectRatioImageView thumbnail = gvh.thumbnail;
                View dubbed = gvh.dubbed;
                View dot = gvh.dot;
                TextView eps = gvh.episodesCount;
                TextView category = gvh.category;
                title.setText(gridItem.getTitle());
                context = (DramaSearchActivity)host;
				eps.setText(context.getString(R.string.total_episodes_count, gridItem.getEpisodeCount()));
                boolean isDubbed = gridItem.isDubbed();
                if (isDubbed) {
                    dot.setVisibility(View.VISIBLE);
                    dubbed.setVisibility(View.VISIBLE);
                } else {
                    dot.setVisibility(View.GONE);
                    dubbed.setVisibility(View.GONE);
                }
                // An empty actor list hides the label; otherwise only the first actor's name is
                // shown, capitalized.
                if (gridItem.getActors().isEmpty()) category.setVisibility(View.GONE);
                else {
                    category.setVisibility(View.VISIBLE);
                    Actor actor = gridItem.getActors().get(0);
                    CoreUiUtils.setAutoWidthText(category, CoreUiUtils.capitalizeFirst(actor.getName()));
                }
                CoreUiUtils.setAspectRatio(thumbnail, 2);
                CoreUiUtils.loadThumbnail(context, thumbnail, gridItem);
                // Mode 16 of MultiClickListener receives the bound drama item.
                holder.itemView.setOnClickListener(new MultiClickListener(16, this, gridItem));
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType){
            case 0:
                // One extra slot for the "add image" button while fewer than four images are picked
                ArrayList<Uri> pickedImages = (ArrayList<Uri>)data;
                // E.g. 2 picked images give 3 rows, two images and the add slot; 4 picked give 4
                // rows and no add slot.
                if (pickedImages.size() < 4) return pickedImages.size() + 1;
				else return pickedImages.size();
            case 1:
                // Large count lets the slider loop through the items
                if (data == null || ((List)data).isEmpty()) return 0;
                else return 8000;
            case 2:
                if (data == null || ((List)data).isEmpty()) return 0;
                // A single vertical item is shown once instead of looping, whereas the horizontal
                // slider loops even one item.
                if (((List)data).size() == 1) return 1;
                return 8000;
            case 3:
                ArrayList<LicenseProduct> list = (ArrayList<LicenseProduct>)data;
				// A null plan list is treated as empty.
				return list == null ? 0 : list.size();
			case 4:
				// One row per changelog line.
				return ((String[])data).length;
            default:
                return data == null ? 0 : ((List)data).size();
        }
    }
    
}
