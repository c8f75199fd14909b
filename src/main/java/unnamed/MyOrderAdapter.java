/*
 * Adapts the list of order groups shown by the my-orders view. Each row shows a group's title, the
 * first product's image and description, a price text, the formatted amount, a product count and
 * up to two action buttons. MyOrderRefreshTask creates the adapter for the first page, and for
 * later pages it replaces the items list and calls notifyDataSetChanged. Rows are recycled through
 * an OrderItemViewHolder kept as the row's tag, and each click listener gets the adapter and the
 * group so it can reach the activity and the group's actions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class MyOrderAdapter extends BaseListAdapter {


    final WeShopMyOrderView view;
    /**
     * Set by the constructor and replaced by MyOrderRefreshTask; getCount, getItem and getItemView
     * all read this list.
     */
    ArrayList items = new ArrayList();
    BaseActivity activity;
    private LayoutInflater inflater;

    public MyOrderAdapter(WeShopMyOrderView view, BaseActivity activity, AdapterDataSource dataSource, ArrayList items) {
        super(activity, dataSource, items);
        this.view = view;
        this.activity = activity;
        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a group only while the list is
        // not reordered.
        return (long)position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        OrderGroup group = (OrderGroup)this.items.get(position);
        // A group is bound only if it has a positive id and at least one product. Otherwise an
        // empty row is returned.
        if(group != null && group.id > 0 && group.products != null && group.products.size() > 0) {
            OrderItemViewHolder holder;
            // The empty placeholder returned below has no tag, so it is never reused as a real
            // row; a fresh row is inflated instead.
            if(convertView != null && convertView.getTag() != null) {
                holder = (OrderItemViewHolder)convertView.getTag();
            } else {
                holder = new OrderItemViewHolder(this.view);
                convertView = this.inflater.inflate(R.layout.myorder_row, null);
                holder.title = (TextView)convertView.findViewById(R.id.myorder_title);
                holder.image = (ImageView)convertView.findViewById(R.id.myorder_image);
                holder.price = (TextView)convertView.findViewById(R.id.myorder_price);
                holder.quantity = (TextView)convertView.findViewById(R.id.myorder_quantity);
                holder.shopName = (TextView)convertView.findViewById(R.id.myorder_shop);
                holder.subtotal = (TextView)convertView.findViewById(R.id.myorder_subtotal);
                holder.firstAction = (TextView)convertView.findViewById(R.id.myorder_first);
                holder.secondAction = (TextView)convertView.findViewById(R.id.myorder_second);
                convertView.setTag(holder);
            }

            holder.title.setText(group.title);
            // Only the first product's image is shown; the zero arguments are passed through as
            // they stand to ApiClient and the image loader.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, group.products.get(0).imageUrl, 0, 0), holder.image, 0, 0, null, 0);
            holder.price.setText(group.priceText);
            holder.quantity.setText(group.products.get(0).description);
            // The formatted amount is written into the view bound to myorder_shop.
            holder.shopName.setText(group.amount.format());
            TextView subtotalView = holder.subtotal;
            String subtotalText = this.activity.getString(R.string.myorder_subtotal);
            String productCount = String.valueOf(group.products.size());
            // Each '#' in the myorder_subtotal string becomes the product count; for example a
            // template 'Items: #' becomes 'Items: 3' for a group of three products.
            subtotalText = subtotalText.replace("#", productCount);
            subtotalView.setText(subtotalText);
            // Buttons are set to GONE when absent, because a recycled row may still show an
            // earlier group's buttons. With exactly one action only the first button shows.
            if(group.actions != null && group.actions.size() > 0) {
                holder.firstAction.setVisibility(View.VISIBLE);
                holder.firstAction.setText(group.actions.get(0).title);
                holder.firstAction.setOnClickListener(new FirstActionClick(this, group));
            } else {
                holder.firstAction.setVisibility(View.GONE);
            }

            if(group.actions != null && group.actions.size() >= 2) {
                holder.secondAction.setVisibility(View.VISIBLE);
                holder.secondAction.setText(group.actions.get(1).title);
                holder.secondAction.setOnClickListener(new SecondActionClick(this, group));
            } else {
                holder.secondAction.setVisibility(View.GONE);
            }

            // The row's listener is replaced on every bind, so a recycled row opens the group that
            // is now bound to it.
            convertView.setOnClickListener(new OrderItemClick(this, group));
        } else {
            convertView = new View(this.activity);
        }

        return convertView;
    }
}
