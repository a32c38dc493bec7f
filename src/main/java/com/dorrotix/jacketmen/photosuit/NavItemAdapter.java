/*
 * Supplies list rows for ImageItem entries, each row showing the item's name and image. Rows are
 * recycled through a ViewHolder kept as the view's tag, and their sizes scale with the width and
 * height given to the constructor.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public final class NavItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * A raw list whose elements must all be ImageItem, since getView casts each one.
     */
    private List items;
    int imageSize, rowHeight;

    public NavItemAdapter(Context context, List items, int screenWidth, int rowHeight) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.items = items;
        imageSize = screenWidth;
        this.rowHeight = rowHeight;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself, not the list element.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int index, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // A row is inflated and sized only when no recycled view is passed in. Recycled rows keep
        // the sizes set here.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_nav_listview_with_text_image, viewGroup, false);

            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.custom);
            // Row height is a twelfth of rowHeight; for example, 1920 gives 160 px.
            rl.getLayoutParams().height = (rowHeight / 12);
            viewHolder.textView = (TextView) view.findViewById(R.id.textView);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.imageView);
            // The image is a square one twelfth of screenWidth on each side; for example, 1080
            // gives 90 by 90 px.
            viewHolder.imageView.getLayoutParams().width = (imageSize / 12);
            viewHolder.imageView.getLayoutParams().height = (imageSize / 12);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.textView.setText(((ImageItem) items.get(index)).getName());
        viewHolder.imageView.setImageResource(((ImageItem) items.get(index)).getImageId());
        Log.e("length", "" + index);
        return view;
    }
}
