/*
 * Feeds the order detail list, with one row per element of the order's products list. A product
 * with detail data gets an item row with image, text and up to two action buttons. A product
 * without detail becomes the summary row, which shows the order's summary and totals. Button taps
 * and row taps go to per-product listeners that receive this adapter and the product.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopOrderDetailPage;

/**
 * 订货单详情适配器
 * 
 */
public  final class WeShopOrderDetailAdapter extends BaseAdapter {


		private LayoutInflater inflater;
		BaseActivity activity;
		private ShopOrderData orderData;

		/**
		 * The page argument is not stored. The inflater comes from the activity, which is also
		 * used later for image loading and resources.
		 */
		public WeShopOrderDetailAdapter(WeShopOrderDetailPage view,BaseActivity mainActivity,ShopOrderData orderData) {
			activity = mainActivity;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.orderData = orderData;
		}

		@Override
		public int getCount() {
			// Summary rows are entries in the same products list, so the count includes them. For
			// example, three detailed products and one entry without detail give four rows.
			return orderData.products.size() ;
		}

		@Override
		public Object getItem(int position) {
			return orderData.products.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position itself serves as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = convertView;
			OrderProduct product = orderData.products.get(position);

			// A null product skips all binding, and the convertView is returned as given.
			if(product != null){
				// Detail picks the layout: non-null gives a product item row, null gives the
				// summary row.
				if (product.detail != null) {
						
					OrderDetailItemViewHolder holder;
					// A new row is inflated when there is no recycled view or it has no tag;
					// otherwise the tagged holder is reused.
					if (rowView == null || rowView.getTag() == null) {
					    holder = new OrderDetailItemViewHolder(this);
						rowView = inflater.inflate(R.layout.weshop_order_detail_item,null);
						holder.productImage = (ImageView)rowView.findViewById(R.id.product_image);
						holder.subtitleText = (TextView)rowView.findViewById(R.id.product_subtitle);
						holder.nameText = (TextView)rowView.findViewById(R.id.product_name);
						holder.specText = (TextView)rowView.findViewById(R.id.product_spec);
						holder.priceText = (TextView)rowView.findViewById(R.id.product_price);
						holder.amountText = (TextView)rowView.findViewById(R.id.product_amount);
						holder.firstButton = (TextView)rowView.findViewById(R.id.order_first_button);
						holder.secondButton = (TextView)rowView.findViewById(R.id.order_second_button);
					}else{
						holder = (OrderDetailItemViewHolder)rowView.getTag();
					}
					
					// The image is requested on every bind, so a reused row gets this product's
					// image.
					activity.imageLoader.loadImage(activity,ApiClient.getImageUrl(activity, product.imageUrl, 0, 0),holder.productImage,0,0,null,0);
                    // Null and empty subtitles both hide the label. Visibility is set in both
                    // branches because a reused row may carry the other state.
                    if(product.subtitle != null && !product.subtitle.equals("")){
                    	holder.subtitleText.setVisibility(View.VISIBLE);
                    	holder.subtitleText.setText(product.subtitle);
                    }else{
                    	holder.subtitleText.setVisibility(View.GONE);
                    }
					holder.nameText.setText(product.name);
					holder.specText.setText(product.spec);
					holder.priceText.setText(product.price.format());
					// The label resource and the quantity are joined with no separator.
					holder.amountText.setText(activity.getString(R.string.product_amount) + product.quantity);
					
					if(product.actions != null){
						// Each button shows only when a non-null action exists at its index. For
						// example, a one-action list shows the first button and hides the second.
						if(product.actions.size() > 0 && product.actions.get(0) != null){
							holder.firstButton.setVisibility(View.VISIBLE);
							holder.firstButton.setText(product.actions.get(0).title);
							// Action types 244 and 245 get the transparent style with the service
							// text colour. Every other type gets the blue background with white
							// text.
							if(product.actions.get(0).type == 244 || product.actions.get(0).type == 245){
								holder.firstButton.setBackgroundResource(R.drawable.selector_transparent_button);
								holder.firstButton.setTextColor(activity.getResources().getColor(R.color.service_button_text));
							}else{
								holder.firstButton.setBackgroundResource(R.drawable.selector_blue_button_bg);
								holder.firstButton.setTextColor(Color.WHITE);
							}
							
							// A new listener is attached on each bind, replacing any left from an
							// earlier product.
							holder.firstButton.setOnClickListener(new OrderItemFirstClickListener(this, product));
						}else{
							holder.firstButton.setVisibility(View.GONE);
						}
						
						if(product.actions.size() > 1 && product.actions.get(1) != null){
							holder.secondButton.setVisibility(View.VISIBLE);
							holder.secondButton.setText(product.actions.get(1).title);
							
							if(product.actions.get(1).type == 244 || product.actions.get(1).type == 245){
								holder.secondButton.setBackgroundResource(R.drawable.selector_transparent_button);
								holder.secondButton.setTextColor(activity.getResources().getColor(R.color.service_button_text));
							}else{
								holder.secondButton.setBackgroundResource(R.drawable.selector_blue_button_bg);
								holder.secondButton.setTextColor(Color.WHITE);
							}
							
							holder.secondButton.setOnClickListener(new OrderItemSecondClickListener(this, product));
						}else{
							holder.secondButton.setVisibility(View.GONE);
						}
					}else{
						// With no action list, both buttons are hidden.
						holder.firstButton.setVisibility(View.GONE);
						holder.secondButton.setVisibility(View.GONE);
					}
					
					// Tapping anywhere on the row goes to OrderItemRowClickListener with this
					// product.
					rowView.setOnClickListener(new OrderItemRowClickListener(this,product));
					
				} else{
					OrderSummaryViewHolder summaryHolder;
					if (rowView == null || rowView.getTag() == null) {
						summaryHolder = new OrderSummaryViewHolder(this);
						rowView = inflater.inflate(R.layout.weshop_order_detail_summary,null);
						summaryHolder.summaryItemText = (TextView)rowView.findViewById(R.id.order_summary_item);
						summaryHolder.summaryAmountText = (TextView)rowView.findViewById(R.id.order_summary_amount);
						summaryHolder.summaryMoneyText = (TextView)rowView.findViewById(R.id.order_summary_money);
						summaryHolder.titleText = (TextView)rowView.findViewById(R.id.order_title);
						summaryHolder.moneyText = (TextView)rowView.findViewById(R.id.order_money);
					}else{
						summaryHolder = (OrderSummaryViewHolder)rowView.getTag();
					}
					// The summary row ignores the product and shows order-level data, so every
					// summary entry shows the same text.
					summaryHolder.summaryItemText.setText(orderData.summary.item);
					summaryHolder.summaryAmountText.setText(orderData.summary.amount);
					summaryHolder.summaryMoneyText.setText(orderData.summary.money);
					summaryHolder.titleText.setText(orderData.totals.title);
					summaryHolder.moneyText.setText(orderData.totals.money);
				}
			}
			// Returns the bound row, or the untouched convertView when the product was null.
			return rowView;
		}
	}
