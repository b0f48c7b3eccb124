/*
 * Binds a locally tracked video download to a list row, showing its title and a status line chosen
 * by the download state. The progress and paused states show a progress bar and a "downloaded of
 * total" size label. The complete and error states, and any other state, hide the bar and show a
 * fixed message from resources. The delete button and the row both carry the item as their tag, so
 * click handlers can tell which download was pressed.
 */
package com.galnenix.bikevo.lib.video.ui.viewholders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.galnenix.bikevo.lib.commons.helpers.FileStorageHelper;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractViewHolder;
import com.galnenix.bikevo.lib.video.R;
import com.galnenix.bikevo.lib.video.databinding.ItemLocalVideoBinding;
import com.galnenix.bikevo.lib.video.models.VideoLocal;

public class ItemVideoLocalViewHolder extends AbstractViewHolder<ItemLocalVideoBinding, VideoLocal>
{
    /**
     * Every status branch reads strings through this context, so setContext must be called before
     * bindUi runs or those calls throw NullPointerException.
     */
    private Context mContext;


    public ItemVideoLocalViewHolder(@NonNull final ItemLocalVideoBinding binding)
    {
        super(binding);
    }

    public void setContext(final Context context)
    {
        mContext = context;
    }


    @Override
    protected void bindUi()
    {
        binding.btnDelete.setTag(item);
        binding.layoutItem.setTag(item);

        binding.lblTitle.setText(item.getTitle());
        // PROGRESS and PAUSED differ only in the play/pause icon they set.
        switch (item.getStatus())
        {
            case PROGRESS:
                binding.progressDownload.setProgress(getProgressPercentage());
                binding.lblStatus.setText(getProgressSizeLabel());
                binding.progressDownload.setVisibility(View.VISIBLE);
                binding.btnPlayPause.setVisibility(View.GONE);
                binding.btnPlayPause.setImageResource(R.drawable.ic_pause);
                break;

            case PAUSED:
                binding.progressDownload.setProgress(getProgressPercentage());
                binding.lblStatus.setText(getProgressSizeLabel());
                binding.progressDownload.setVisibility(View.VISIBLE);
                binding.btnPlayPause.setVisibility(View.GONE);
                binding.btnPlayPause.setImageResource(R.drawable.ic_play);
                break;

            case COMPLETE:
                binding.progressDownload.setVisibility(View.GONE);
                binding.lblStatus.setText(mContext.getString(R.string.download_complete));
                binding.btnPlayPause.setVisibility(View.GONE);
                break;
            case ERROR:
                binding.progressDownload.setVisibility(View.GONE);
                binding.lblStatus.setText(mContext.getString(R.string.download_error));
                binding.btnPlayPause.setVisibility(View.GONE);
                break;
            // Any status not listed above shows the waiting message with no progress bar.
            default:
                binding.progressDownload.setVisibility(View.GONE);
                binding.btnPlayPause.setVisibility(View.GONE);
                binding.lblStatus.setText(mContext.getString(R.string.download_wait));
        }

    }


    /**
     * Gives the downloaded size as a whole percentage of the total, rounded down by integer
     * division: 50 of 200 gives 5000 / 200 = 25. A total of zero or less gives 0 instead of
     * dividing by zero.
     */
    private int getProgressPercentage()
    {
        return (int) (item.getSize() > 0 ? (item.getSizeDownloaded() * 100) / item.getSize() : 0);
    }


    /**
     * Both sizes are formatted by FileStorageHelper and joined by the separator word from
     * resources, giving "<downloaded> <word> <total>".
     */
    private String getProgressSizeLabel()
    {
        String sizeDownloaded = FileStorageHelper.formatStorageSize(mContext, item.getSizeDownloaded());
        String sizeTotal = FileStorageHelper.formatStorageSize(mContext, item.getSize());

        return sizeDownloaded + " " + mContext.getString(R.string.video_size_label) + " " + sizeTotal;
    }
}
