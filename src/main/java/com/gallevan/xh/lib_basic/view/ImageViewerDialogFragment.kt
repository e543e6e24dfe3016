package com.gallevan.xh.lib_basic.view

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.gallevan.xh.lib_basic.R
import com.github.chrisbanes.photoview.PhotoView

/**
 * The Uri goes into arguments and survives recreation. The drawable is held only in a field, so a
 * recreated fragment has neither and shows no image.
 */
class ImageViewerDialogFragment : DialogFragment() {

    private lateinit var photoView: PhotoView
    private var imageUri: Uri? = null
    private var imageDrawable: Drawable? = null

    companion object {
        private const val ARG_IMAGE_URI = "image_uri"

        fun newInstance(uri: Uri): ImageViewerDialogFragment {
            val fragment = ImageViewerDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_IMAGE_URI, uri)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(drawable: Drawable): ImageViewerDialogFragment {
            val fragment = ImageViewerDialogFragment()
            // Not put in arguments, since a Drawable is not Parcelable.
            fragment.imageDrawable = drawable
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, and onCreate comes before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.Theme_ImageViewer)

        arguments?.let { args ->
            imageUri = args.getParcelable(ARG_IMAGE_URI)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_image_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { window ->
            // Đảm bảo view bắt đầu vẽ từ mép màn hình để insets có hiệu lực
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // Điều chỉnh màu icon của status bar và navigation bar
            val insetsController = WindowCompat.getInsetsController(window, view)
            // False gives light icons, for a dark background behind the bars.
            insetsController?.isAppearanceLightStatusBars = false
            insetsController?.isAppearanceLightNavigationBars = false
        }

        // Lấy các view qua ID mới
        val closeButton = view.findViewById<View>(R.id.button_close_new)
        val rotateButton = view.findViewById<View>(R.id.button_rotate_new)

        // Xử lý Window Insets để đẩy các nút ra khỏi vùng system bars
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val topInset = insets.systemWindowInsetTop
            val bottomInset = insets.systemWindowInsetBottom

            // Điều chỉnh padding/margin cho các nút
            (closeButton.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topInset + (16 * resources.displayMetrics.density).toInt()
            // Assigning the same params back triggers a relayout, so the new margin takes effect.
            closeButton.layoutParams = closeButton.layoutParams

            (rotateButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomInset + (32 * resources.displayMetrics.density).toInt()
            rotateButton.layoutParams = rotateButton.layoutParams

            // Insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Khởi tạo PhotoView mới
        photoView = view.findViewById(R.id.photo_view_new)

        // Load ảnh từ uri bằng Glide
        if (imageUri != null) {
            // The Uri wins when both sources are set.
            Glide.with(this)
                .load(imageUri)
                .into(photoView)
        } else if (imageDrawable != null) {
            // If we have a drawable, set it directly
            photoView.setImageDrawable(imageDrawable)
        }

        // Nút đóng: khi click thì đóng dialog
        view.findViewById<View>(R.id.button_close_new).setOnClickListener {
            dismiss()
        }

        //xoay
        view.findViewById<View>(R.id.button_rotate_new).setOnClickListener {
            // Áp dụng góc mới cho ảnh
            photoView.rotation += 90f
        }

        // Đóng khi click vào vùng ảnh
        photoView.setOnClickListener { dismiss() }
    }
}
