/*
 * Shows banner images in a RecyclerView, one full-size image view per item, loading each picture
 * from its image value with Glide. A tap passes that item to the callback given at construction.
 * ListAdapter diffs each submitted list with the nested callback: two items are the same banner
 * when their image values match, and a banner is redrawn when equals reports any other difference.
 */
package com.ri.rechargeportal.presentation.dashboard.adapter.banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ri.rechargeportal.domain.dashboard.model.BannerImagesItem

class BannerImagesAdapter(private val onItemClick: (BannerImagesItem) -> Unit) :
    ListAdapter<BannerImagesItem, BannerImagesAdapter.BannerViewHolder>(BannerDiffCallback()) {

    class BannerDiffCallback : DiffUtil.ItemCallback<BannerImagesItem>() {
        override fun areItemsTheSame(oldItem: BannerImagesItem, newItem: BannerImagesItem) = oldItem.image == newItem.image

        override fun areContentsTheSame(oldItem: BannerImagesItem, newItem: BannerImagesItem) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // The view is built in code instead of inflated, so every cell fills its parent. FIT_XY
        // stretches the picture to the cell whatever its aspect ratio.
        val imageView = AppCompatImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class BannerViewHolder(private val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView) {

        fun bind(item: BannerImagesItem) {
            Glide.with(imageView).load(item.image).into(imageView)
            imageView.setOnClickListener { onItemClick(item) }
        }
    }
}
