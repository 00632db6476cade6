/*
 * Lists audio files as rows with album art, name, formatted size and a selection check, separated
 * by header rows that show no text. On each song row bind, the MediaStore album table is queried
 * by the item's albumId and the returned album_art path is loaded through Glide. The ic_music
 * drawable is used when there is no matching row, no path, or a failed load. Taps flip the item's
 * selected flag, go to the ItemListener and rebind the row. items starts out null, and
 * getItemCount reports no rows until a list is assigned.
 */
package app.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;

import app.binding.DateHeaderBinding;
import app.binding.ItemSmallBinding;
import app.holder.HeaderViewHolder;
import app.holder.MusicViewHolder;
import app.model.FileItem;
import app.util.FileUtils;
import app.util.ItemListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<FileItem> items;
    public ItemListener listener;
    public Activity activity;


    public MusicAdapter(Activity activity, ItemListener itemListener) {
        // items is not created here, unlike in the other adapters, so it stays null until a caller
        // assigns the public field.
        this.activity = activity;
        this.listener = itemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 is the song row from getItemViewType; any other value, that is type 1, builds a
        // header.
        if (viewType == 2) {
            View view = activity.getLayoutInflater().inflate(R.layout.view_music_item, parent, false);
            // id of the view being looked up, reported if it is missing
            int missingId = R.id.img_check;
            // Each child is looked up in order, and the nesting stops at the first missing one, so
            // the exception below names exactly that view.
            ImageView imgCheck = view.findViewById(R.id.img_check);
            if (imgCheck != null) {
                missingId = R.id.img_song_icon;
                ImageView imgSongIcon = view.findViewById(R.id.img_song_icon);
                if (imgSongIcon != null) {
                    missingId = R.id.music_item_holder;
                    LinearLayout musicItemHolder = view.findViewById(R.id.music_item_holder);
                    if (musicItemHolder != null) {
                        missingId = R.id.tv_song_name;
                        TextView tvSongName = view.findViewById(R.id.tv_song_name);
                        if (tvSongName != null) {
                            missingId = R.id.tv_song_size;
                            TextView tvSongSize = view.findViewById(R.id.tv_song_size);
                            if (tvSongSize != null) {
                                // The inflated root must be a LinearLayout for this cast.
                                ItemSmallBinding binding = new ItemSmallBinding((LinearLayout) view, imgCheck, imgSongIcon, musicItemHolder, tvSongName, tvSongSize);
                                return new MusicViewHolder(binding);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }else{
            DateHeaderBinding binding = DateHeaderBinding.inflate(activity.getLayoutInflater(), parent, false);
            return new HeaderViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        viewHolder.setIsRecyclable(true);
        if (viewHolder instanceof MusicViewHolder) {
            MusicViewHolder holder = (MusicViewHolder) viewHolder;
            if (items.get(position).selected) {
                holder.binding.imgCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select, activity.getTheme()));
            } else {
                holder.binding.imgCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unselect, activity.getTheme()));
            }

            // Asks only for the album_art column of the album row whose _id equals the item's
            // albumId.
            Uri artworkUri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
            String[] projection = {"_id", "album_art" };
            Cursor cursor = activity.getContentResolver().query(artworkUri, projection, "_id=?",new String[]{String.valueOf(items.get(position).albumId) }, null);
            // When no album row matches, the song icon is ic_music, so a recycled row drops the
            // art it showed before.
            if (cursor != null && cursor.moveToFirst()) {
                // album_art is in the projection, so getColumnIndex finds it, but the column may
                // still hold null, which is handled below.
                String path = cursor.getString(cursor.getColumnIndex("album_art"));
                if (path != null) {
                    // The art is decoded at 200 pixels as ARGB_8888 for both bitmaps and GIFs,
                    // center-cropped and keyed by its path. It is kept out of both the memory and
                    // disk caches and uses a 300 ms fade built with cross-fading disabled, with
                    // ic_music as the error image.
                    RequestManager requests = Glide.with(activity);
                    RequestBuilder<Bitmap> request = requests.asBitmap();
                    BitmapTransitionOptions transition = new BitmapTransitionOptions();
                    DrawableCrossFadeFactory.Builder transitionFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false);
                    transition.crossFade(transitionFactory);
                    request.transition(transition);
                    request.load(path);
                    RequestBuilder<Bitmap> sizedRequest = request.signature(new ObjectKey(path)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(200);
                    sizedRequest.thumbnail(0.5F);
                    RequestBuilder<Bitmap> fallbackRequest = sizedRequest.error(activity.getResources().getDrawable(R.drawable.ic_music, activity.getTheme()));
                    DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
                    fallbackRequest.set(Downsampler.DECODE_FORMAT, format).set(GifOptions.DECODE_FORMAT, format).centerCrop().into(holder.binding.imgSongIcon);
                } else {
                    holder.binding.imgSongIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_music, activity.getTheme()));
                }
            } else {
                // No matching album row, or a null cursor, also gives the plain music icon.
                holder.binding.imgSongIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_music, activity.getTheme()));
            }
            try {
                // The close sits in a try so that a null cursor or a failing close is only logged.
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.binding.tvSongName.setText(items.get(position).name);
            holder.binding.tvSongSize.setText(FileUtils.formatSize(items.get(position).size));

            holder.binding.musicItemHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every song can be toggled, since there is no selectable check in this list.
                    if (items.get(position).selected) {
                        items.get(position).selected = false;
                    } else {
                        items.get(position).selected = true;
                    }

                    if (listener != null) {
                        listener.onItemClick(items.get(position));
                    }


                    // Rebinding redraws the tapped row's check icon from the new flag.
                    notifyItemChanged(position);

                }
            });
        } else if (viewHolder instanceof HeaderViewHolder) {

            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            // Header rows in this list carry no date; clearing the text keeps a recycled header
            // blank.
            holder.binding.dateText.setText(null);

        }
    }

    @Override
    public int getItemCount() {
        // items is null until assigned, and a null list counts as empty.
        if (this.items != null && this.items.size() > 0) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder, which builds a song row only for type 2.
        if (items.get(position).isHeader) {
            return 1;
        } else {
            return 2;
        }
    }

}
