/*
 * Shows Lev3 entries as cards, each with a name and an image decoded from the app's assets, and
 * keeps one selected position drawn with the theme background and white text. The selection moves
 * through initStatus, called by the owner, or through a card tap, which also reports the position
 * to the OnItemClickListener. Both paths notify the old and the new row, so only those two rebind
 * with the new colours. clearAndAdd refills the constructor's list in place.
 */
package com.priralio.qcappdiagnose.adapter.ecu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.EcuClassificationconfig.Lev3;
import com.priralio.qcappdiagnose.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class EcuClassficationAdapter extends RecyclerView.Adapter<EcuClassficationAdapter.ViewHolder> {

    private List<Lev3> itemList;
    private Context context;
    /**
     * NO_POSITION (-1) means nothing is selected, so at first no card is highlighted.
     */
    private int selectedPosition = RecyclerView.NO_POSITION; // 无选中项

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mListener;

    public EcuClassficationAdapter(Context context, List<Lev3> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public EcuClassficationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ecu_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Lets the owner select a row in code; NO_POSITION is ignored and keeps the current selection.
     */
    public void initStatus(int position) {
        if (position != RecyclerView.NO_POSITION) {
            // The old row is notified before selectedPosition changes and the new one after, so
            // moving from 1 to 4 rebinds rows 1 and 4.
            notifyItemChanged(selectedPosition);
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Lev3 lev3 = itemList.get(position);

        AssetManager assetManager = context.getAssets();
        InputStream inputStream;
        try {
            // The image name is a path inside the assets; with a null name no image is loaded.
            if (lev3.getImage() != null) {
                inputStream = assetManager.open(lev3.getImage());
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    holder.imageView.setImageBitmap(bitmap);
                } finally {
                    // Closed in finally so the stream is released even if decoding throws.
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            // A missing asset is only logged; the row still gets its name and colours.
            e.printStackTrace();
        }

        holder.textView.setText(lev3.getName());

        // After selecting row 4, only row 4 gets app_color_theme_10 with white text; every other
        // row is white with black text.
        final boolean isSelected = selectedPosition == position;
        holder.cd_ll.setBackgroundColor(isSelected ? context.getResources().getColor(R.color.app_color_theme_10) : Color.WHITE);
        holder.textView.setTextColor(isSelected ? context.getResources().getColor(R.color.white) : Color.BLACK);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing, not even move the selection.
                if (mListener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        notifyItemChanged(selectedPosition);
                        selectedPosition = position;
                        notifyItemChanged(selectedPosition);
                    }
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        CardView cardView;
        LinearLayout cd_ll;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
            cardView = itemView.findViewById(R.id.card_view);
            cd_ll = itemView.findViewById(R.id.cd_ll);
        }
    }

    public void clearAndAdd(List<Lev3> newItems) {
        // Works on the caller's own list object, so the owner's reference sees the new items; a
        // null list makes this do nothing.
        if (itemList != null) {
            itemList.clear();
            itemList.addAll(newItems);
            notifyDataSetChanged();
        }
    }
}
