/*
 * Gives the guide ViewPager2 one page per drawable ID. Each page inflates item_guide and sets its
 * item_imageview to the ID at its position, so the page count and page order come from the array
 * passed in.
 */
package com.gallevan.qianliyan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.qianliyan.R

class GuideAdapter(val imgs: IntArray) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = imgs.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A recycled view has this tag and its image replaced on every bind, so neither one keeps
        // a value from the view's earlier position.
        holder.itemView.tag = position
        holder.itemView.findViewById<ImageView>(R.id.item_imageview).setImageResource(imgs[position])
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_guide, parent, false
        )
    )
}
