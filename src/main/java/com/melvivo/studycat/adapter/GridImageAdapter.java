/*
 * Turns a list of LocalMedia into grid cells for a RecyclerView. getItemCount adds one trailing
 * cell while the list is below selectMax, and isAddItem marks that cell, so onBindViewHolder binds
 * either an add cell that calls the add listener or a Glide-loaded image with a delete mark. A
 * delete removes the entry from the list object shared with the caller, then sends remove, insert
 * and range-change notifications so the RecyclerView's count stays equal to getItemCount. setList
 * and setSelectMax send no notification, so a caller changing them after the grid is shown has to
 * notify the adapter itself.
 */
package com.melvivo.studycat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvivo.studycat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Image grid of the feedback screen: one cell per picked image with a delete mark, and while
 * fewer than the maximum are picked, a last "add" cell that asks for more pictures. The list
 * given to setList is used as is, so a delete also removes the image from the caller's list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Both view types inflate the same layout and holder; the type only picks the branch of
     * onBindViewHolder.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private final Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Image limit, 9 unless setSelectMax changes it; once the list holds this many, the add cell
     * disappears.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Optional; while it is null, taps on image cells do nothing.
     */
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With selectMax 5, three images give 4 cells, the last being the add cell, while five
        // images give 5 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddItem(position) ? TYPE_ADD : TYPE_PICTURE;
    }

    private boolean isAddItem(int position) {
        // Only the position just past the last image qualifies, and only below the limit; with 5
        // of 5 images there is no position 5, so every cell is a picture.
        return position == list.size() && list.size() < selectMax;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Clears any Glide load into this image view, so a finished request cannot put a
            // picture back into the add cell.
            Glide.with(context).clear(holder.mImg);
            holder.mImg.setImageDrawable(null);
            holder.mAdd.setVisibility(View.VISIBLE);
            holder.mDel.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.mAdd.setVisibility(View.GONE);
        holder.mDel.setVisibility(View.VISIBLE);
        // Here position is below list.size(), since the one position equal to it is the add cell
        // handled above.
        LocalMedia media = list.get(position);
        Glide.with(context)
                .load(media.getPath())
                .apply(new RequestOptions().centerCrop())
                .into(holder.mImg);
        holder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current position, as earlier deletes may have shifted it.
                int index = holder.getAdapterPosition();
                // Rejects a holder no longer bound and any position that no longer names an image
                // in the list.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // With selectMax 5 and five images, removing index 0 leaves 4, so the count
                    // goes from 5 to 4 and back to 5 through one removal and one insertion at
                    // position 4, matching getItemCount.
                    notifyItemRemoved(index);
                    // A full grid gets its add cell back at the end.
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    // Rebinds the cells from the deleted index to the end, so they show the images
                    // that moved up; index 1 with 5 cells rebinds positions 1 to 4.
                    notifyItemRangeChanged(index, getItemCount() - index);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        TextView mAdd;
        View mDel;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.item_grid_image_iv);
            mAdd = view.findViewById(R.id.item_grid_image_add);
            mDel = view.findViewById(R.id.item_grid_image_del);
        }
    }
}
