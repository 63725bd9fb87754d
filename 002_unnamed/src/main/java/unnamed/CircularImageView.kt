package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * A circular ImageView that can be used to quickly display circular images.
 * */
open class CircularImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
	private var bitmap: Bitmap? = null
	private var bitmapShader: Shader? = null
	private val shaderMatrix = Matrix()
	private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	var drawBounds = RectF()

	private var initialized = false

	init {
		setBackgroundResource(R.drawable.ripple_background_borderless)

		initialized = true

		refreshBitmap()
	}

	/**
	 * Refreshes the bitmap used for the drawable. It is only required to be called
	 * if the image being displayed has replaced the current [Bitmap] object.
	 */
	fun refreshBitmap() {
		// The superclass constructor can set an image before this class's fields are assigned;
		// initialized is still false then, so this returns before touching them.
		if (!initialized) {
			return
		}

		val drawable = this.drawable

		var newBitmap: Bitmap? = when (drawable) {
			null -> {
				null
			}
			is BitmapDrawable -> {
				drawable.bitmap
			}
			else -> {
				// render the drawable into a new bitmap
				val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
				val canvas = Canvas(bitmap)
				drawable.setBounds(0, 0, canvas.width, canvas.height)
				drawable.draw(canvas)

				bitmap
			}
		}

		bitmap = newBitmap

		// With a null drawable the old shader stays on the paint, but onDraw draws nothing without
		// a bitmap.
		bitmap?.let {
			val newShader = BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

			bitmapShader = newShader
			bitmapPaint.shader = newShader
		}

		updateShaderMatrix()
	}

	/**
	 * Center-crops the bitmap to the square drawBounds. Example: a 100x200 bitmap in 50x50 bounds
	 * at (0,0) gives scale 0.5, a 100px-high image, and dy = 0 - 50 + 25 = -25, so the middle
	 * shows.
	 */
	fun updateShaderMatrix() {
		bitmap?.let {
			var dx: Float
			var dy: Float
			val scale: Float

			if (it.width < it.height) {
				// An image who's width is less than its' height needs to be resized to fit the draw bounds
				scale = drawBounds.width() / it.width.toFloat()

				dx = drawBounds.left
				dy = drawBounds.top - (it.height * scale) / 2.0f + drawBounds.width() / 2.0f
			} else {
				// An image who's height is less than it's width requires to be resized to fit the draw bounds
				scale = drawBounds.height() / it.height
				dx = drawBounds.left - (it.width * scale) / 2.0f + drawBounds.width() / 2.0f
				dy = drawBounds.top
			}

			// Scale first, then post-translate, so dx and dy are in view pixels rather than bitmap
			// pixels.
			shaderMatrix.setScale(scale, scale)
			shaderMatrix.postTranslate(dx, dy)

			bitmapShader?.setLocalMatrix(shaderMatrix)
		}
	}

	override fun onDraw(canvas: Canvas) {
		bitmap?.let {
			// draw the shader
			canvas.drawOval(drawBounds, bitmapPaint)
		}
	}

	final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)

		var availableWidth = width - paddingLeft - paddingRight
		var availableHeight = height - paddingTop - paddingBottom

		var posX = paddingLeft.toFloat()
		var posY = paddingTop.toFloat()

		// Centers the largest square inside the padding. Example: 200x100 available gives posX +=
		// 50 and a diameter of 100.
		if (availableWidth > availableHeight) {
			posX += (availableWidth - availableHeight) / 2.0f
		} else {
			posY += (availableHeight - availableWidth) / 2.0f
		}

		val diameter = min(availableWidth, availableHeight).toFloat()

		drawBounds.set(posX, posY, posX + diameter, posY + diameter)

		updateShaderMatrix()
	}

	final override fun onTouchEvent(event: MotionEvent): Boolean {
		val x = event.x
		val y = event.y

		// Check if x,y are within a circular area around the center
		if (sqrt((drawBounds.centerX() - x).toDouble().pow(2.0) + (drawBounds.centerY() - y).toDouble().pow(2.0)) <= drawBounds.width() / 2.0f) {
			return super.onTouchEvent(event)
		}

		return false
	}

	override fun setImageBitmap(bm: Bitmap?) {
		super.setImageBitmap(bm)

		// super stores the drawable first; refreshBitmap reads it back from this.drawable.
		refreshBitmap()
	}

	override fun setImageDrawable(drawable: Drawable?) {
		super.setImageDrawable(drawable)

		refreshBitmap()
	}

	override fun setImageResource(resId: Int) {
		super.setImageResource(resId)

		refreshBitmap()
	}

	override fun setImageURI(uri: Uri?) {
		super.setImageURI(uri)

		refreshBitmap()
	}
}
