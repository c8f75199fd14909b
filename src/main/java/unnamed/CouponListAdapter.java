/*
 * Binds a list of CouponItem objects to rows, choosing one of three layouts per item. Type 1 and 3
 * items with id 0 use couponlistitem, and type 2 with id 0 uses couponlistitem_simple. Any nonzero
 * id uses couponlistitem_detail with use and detail buttons. Each layout has its own holder class
 * stored as the view tag. A recycled view is reused only when its tag is the matching holder,
 * otherwise a new row is inflated. Button listeners get this adapter and the item, and call
 * MyCouponActivity through the activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.MyCouponActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

public final class CouponListAdapter extends BaseAdapter
{
	/**
	 * Read by the coupon use and detail listeners to pass the activity to
	 * MyCouponActivity.useCoupon and showDetail.
	 */
	final MyCouponActivity activity;

    /**
     * Raw list that getView casts to CouponItem, so any other element type throws
     * ClassCastException.
     */
    private ArrayList items;
    private LayoutInflater inflater;
	private Context context;
	
	
	public CouponListAdapter(MyCouponActivity activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.items = items;
        this.context = context;
        // The inflater comes from the given context, while format strings come from activity, so
        // both must be non-null.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as the id, so ids change when items shift and are not coupon
        // ids.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CouponItem item = (CouponItem)items.get(position);
		
        // Only types 1, 2 and 3 are bound. Any other type skips binding and returns convertView
        // exactly as passed in.
        switch(item.type)
        {
        case 1:
		case 3:
			{
				// Id 0 selects the summary layout, and any other id selects the detail layout with
				// buttons.
				if( item.id == 0 )
				{
					CouponViewHolder holder;
					// The list mixes three holder classes across recycled rows, so the tag's class
					// is checked. A row tagged with another holder is discarded and a fresh one is
					// inflated.
					if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponViewHolder)) 
					{
						holder = new CouponViewHolder(activity);
						convertView = inflater.inflate(R.layout.couponlistitem, null);
				        holder.icon = (ImageView)convertView.findViewById(R.id.Img_ico);
						holder.title = (TextView)convertView.findViewById(R.id.TextView_title);
						holder.amount = (TextView)convertView.findViewById(R.id.TextView_news);
						holder.extra = (TextView)convertView.findViewById(R.id.TextView_content);
						holder.validity = (TextView)convertView.findViewById(R.id.TextView_news1);

	                    convertView.setTag(holder);
			        }
					else{
						holder = (CouponViewHolder)convertView.getTag();
					}

					holder.title.setText(item.title);
					// A null price clears the text so a recycled row does not keep the previous
					// coupon's amount.
					if (item.priceInfo != null ) {
						holder.amount.setText(item.priceInfo.getText());
					}
					else{
						holder.amount.setText("");
					}
					// The discount line is shown only when a discount exists, and is hidden again
					// for reused rows that had one.
					if( item.discount != null) {
						holder.extra.setVisibility(View.VISIBLE);
						holder.extra.setText(String.format(activity.getResources().getString(R.string.label_use_discount_coupon), item.discount.value));
					}
					else{
						holder.extra.setVisibility(View.GONE);
					}
					
					// The dates have hyphens turned into dots and are joined by a hyphen. When
					// hasValidity is true, startDate and endDate must be non-null.
					if (item.hasValidity)
					{
						holder.validity.setText(context.getResources().getString(R.string.label_validity) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
					}
					else
					{
						holder.validity.setText(context.getResources().getString(R.string.label_validity) + context.getResources().getString(R.string.label_unlimit)); 
					}

					// The outer switch already limits type to 1 or 3 here, so exactly one icon
					// branch runs.
					if ( item.type == 1 )
					{
						holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon));
					}
					else if ( item.type == 3 )
					{
						holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.rechargecoupon_icon));
					}
				}
				else
				{
			        CouponDetailViewHolder holder;
					if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponDetailViewHolder)) 
					{
						holder = new CouponDetailViewHolder(activity);
						convertView = inflater.inflate(R.layout.couponlistitem_detail, null);
				        holder.icon = (ImageView)convertView.findViewById(R.id.Img_ico);
						holder.title = (TextView)convertView.findViewById(R.id.TextView_title);
						holder.info = (TextView)convertView.findViewById(R.id.TextView_news);
						holder.range = (TextView)convertView.findViewById(R.id.TextView_content);
						holder.remark = (TextView)convertView.findViewById(R.id.coupon_remark);
						holder.useButton = (TextView)convertView.findViewById(R.id.TextView_paycash);
						holder.detailButton = (TextView)convertView.findViewById(R.id.TextView_paymoney);
						holder.note = (TextView) convertView.findViewById(R.id.TextView_content1);
						convertView.setTag(holder);
					}
					else {
						holder = (CouponDetailViewHolder)convertView.getTag();
					}
					

					holder.title.setText(item.title);
					
					if (item.type == 1)
					{
						holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon));
					}
					else if (item.type == 3)
					{
						holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.rechargecoupon_icon));
					}
					// A row reused from a type 2 detail row has its price line hidden.
					holder.info.setVisibility(View.VISIBLE);
					if( item.priceInfo != null ) {
						holder.info.setText(item.priceInfo.getText());
					}
					else {
						holder.info.setText("");
					}
					// The count and amount fill the label_count_and_amount format in that order.
					holder.range.setText(String.format(activity.getResources().getString(R.string.label_count_and_amount),
						item.count, item.amount));
				
					// A null and an empty remark both clear the text.
					if(item.remark != null && !item.remark.equals("")){
						holder.remark.setText(item.remark);
					}
					else {
						holder.remark.setText("");
					}
					

					if (item.discount != null) {
						holder.note.setVisibility(View.VISIBLE);
						holder.note.setText(String.format(activity.getResources().getString(R.string.label_use_discount_coupon), item.discount.value));
					}
					else
					{
						holder.note.setVisibility(View.GONE);
					}
					
					// Listeners are replaced on every bind, so a recycled button acts on the
					// coupon now shown, not the one it held before.
					holder.useButton.setOnClickListener(new CouponUseClickListener(this,item));
					holder.detailButton.setOnClickListener(new CouponDetailClickListener(this,item));					
				}
			}
			break;
        case 2:
        	{
				// Type 2 coupons with id 0 get the simple layout with only a title, promotion icon
				// and validity line.
				if( item.id == 0 )
				{
		        	CouponSimpleViewHolder holder;
					if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponSimpleViewHolder)) 
					{
						holder = new CouponSimpleViewHolder(activity);
						convertView = inflater.inflate(R.layout.couponlistitem_simple, null);

						holder.icon = (ImageView)convertView.findViewById(R.id.Img_ico);
			            holder.title = (TextView)convertView.findViewById(R.id.TextView_title);
			            holder.detail = (TextView)convertView.findViewById(R.id.TextView_news1);

			            convertView.setTag(holder);
					}
					else
					{
						holder = (CouponSimpleViewHolder)convertView.getTag();
					}

		            holder.title.setText(item.title);
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.promotioncoupon_icon));
		            // Same validity text as the type 1 and 3 summary row, written to the simple
		            // row's detail view.
		            if (item.hasValidity)
		            {
		            	holder.detail.setText(context.getResources().getString(R.string.label_validity) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
		            }
		            else
		            {
		            	holder.detail.setText(context.getResources().getString(R.string.label_validity) + context.getResources().getString(R.string.label_unlimit));
		            }
				}
				else
				{
			        CouponDetailViewHolder holder;
					if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponDetailViewHolder)) 
					{
						holder = new CouponDetailViewHolder(activity);
						convertView = inflater.inflate(R.layout.couponlistitem_detail, null);
				        holder.icon = (ImageView)convertView.findViewById(R.id.Img_ico);
						holder.title = (TextView)convertView.findViewById(R.id.TextView_title);
						holder.info = (TextView)convertView.findViewById(R.id.TextView_news);
						holder.range = (TextView)convertView.findViewById(R.id.TextView_content);
						holder.remark = (TextView)convertView.findViewById(R.id.coupon_remark);
						holder.useButton = (TextView)convertView.findViewById(R.id.TextView_paycash);
						holder.detailButton = (TextView)convertView.findViewById(R.id.TextView_paymoney);
						holder.note = (TextView) convertView.findViewById(R.id.TextView_content1);
						convertView.setTag(holder);
					}
					else {
						holder = (CouponDetailViewHolder)convertView.getTag();
					}
					
					// Both lines are hidden on each bind, so a row recycled from a type 1 or 3
					// detail row loses its price and discount lines.
					holder.note.setVisibility(View.GONE);
					holder.info.setVisibility(View.GONE);

					holder.title.setText(item.title);
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.promotioncoupon_icon));
					if( item.priceInfo != null ) {
						holder.info.setText(item.priceInfo.getText());
					}
					holder.range.setText(String.format(activity.getResources().getString(R.string.label_count_and_amount),
						item.count, item.amount));
				
					if(item.remark != null && !item.remark.equals("")){
						holder.remark.setText(item.remark);
					}
					else {
						holder.remark.setText("");
					}
					
					
					// Type 2 detail rows use the Item listener variants, which make the same
					// useCoupon and showDetail calls.
					holder.useButton.setOnClickListener(new CouponUseItemClickListener(this,item));
					holder.detailButton.setOnClickListener(new CouponDetailItemClickListener(this,item));	
				}
        	}
    		break;
        }
        return convertView;
    }
	
}
