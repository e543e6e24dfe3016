/*
 * Stretches each wrapped line except the last, and any line ending in a newline, so it fills the
 * width inside the paddings. Every setText call runs through justify, which adds ScaleXSpan spans
 * and hands the text on as spannable. justify reads width and layout before super.setText, so both
 * still describe the text already shown. Before the first layout, width is 0 and the text is set
 * without spans.
 */
package com.gallevan.xh.lib_basic.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class JustifyTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Holds only the last value passed to setBold; the typeface itself is not checked.
     */
    private var isBold = false

    fun isBold(): Boolean {
        return isBold
    }

    fun setBold(bold: Boolean) {
        isBold = bold
        if(isBold){
            // Typeface.create keeps the current family and swaps only its style.
            typeface = Typeface.create(typeface,Typeface.BOLD)
        }else{
            typeface = Typeface.create(typeface,Typeface.NORMAL)
        }
    }


    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null becomes empty text, and the caller's buffer type is replaced by SPANNABLE.
        super.setText(justify(text ?: ""), BufferType.SPANNABLE)
    }

    // 通过横向拉伸字符，使除末行和换行结尾行以外的每一行铺满可用宽度
    private fun justify(str: CharSequence): CharSequence {
        if (width <= 0 || str.length == 0) return str
        val layout = layout ?: return str
        val spannableStr = SpannableString(str)
        var end = 0
        val lineCount = layout.lineCount
        for (i in 0 until lineCount) {
            val start = end
            // Clamped because the layout may belong to earlier, longer text than str.
            val e = minOf(layout.getLineEnd(i), str.length)
            val lineStr = str.subSequence(start, e).toString()
            if (i == layout.lineCount - 1 || lineStr.endsWith("\n")) {
                end = e
                continue
            }
            val textSize = paint.textSize
            val textRealWidth = layout.getLineWidth(i)
            // Spare pixels: the view width minus both paddings minus the width the line already
            // draws.
            val justifyWidth = width - paddingLeft - paddingRight - textRealWidth
            if (justifyWidth > 0) {
                val space = lineStr.length - 1
                if (space > 0) {
                    val percent = justifyWidth.toFloat() / space / textSize
                    for (p in 0 until space) {
                        // One span per character from the line's second character on. Example: 5
                        // characters, 30px spare, textSize 40: percent = 30/4/40 = 0.1875, scale =
                        // 1 + 0.1875 = 1.1875.
                        spannableStr.setSpan(ScaleXSpan(1 + percent), start + p + 1, start + p + 1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            end = e
        }
        return spannableStr
    }
}
