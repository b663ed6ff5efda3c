/*
 * An EditText that paints a clear button at its right edge and empties the field when that button
 * is tapped. On each onDraw, buttonManager decides from the ClearButtonMode whether the button
 * shows. getRect records that decision in mClearStatus and widens the right padding, and
 * onTouchEvent hit-tests only while mClearStatus is set. setError replaces the built-in error
 * popup with the custom state_error and state_complete drawable states. Edits made while the field
 * has focus, and taps on the clear button, are passed to an optional TextChangeListener.
 */
package com.altarel.hdm.utils.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.altarel.hdm.R
import com.google.android.material.textfield.TextInputLayout

class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher {
    private var mClearButtonMode: ClearButtonMode? = null
    private var mClearButton: Bitmap? = null
    /**
     * The right padding from the layout, read at construction. The button's space is always added
     * to this base rather than to the current padding, so repeated draws don't stack up.
     */
    private var mInitPaddingRight = 0
    /**
     * Set by every getRect call, so it tells whether the last draw showed the button; onTouchEvent
     * and isShowing read it.
     */
    private var mClearStatus = false
    private var mButtonPadding = 0
    private var mPaint: Paint? = null
    private var mTextInputLayout: TextInputLayout? = null
    private var shouldShowError = false
    private var shouldShowComplete = false
    private val stateError = intArrayOf(R.attr.state_error)
    private val stateComplete = intArrayOf(R.attr.state_complete)

    private fun init(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) {
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so this is 3 pixels.
        mButtonPadding = dpFromPx(3f).toInt()

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ClearEditText)
        val clearButtonMode = typedArray.getInteger(R.styleable.ClearEditText_clearButtonMode, 0)
        // Attribute values 1 to 3 choose a mode; 0 (the default) or any other value means NEVER.
        mClearButtonMode = when (clearButtonMode) {
            1 -> ClearButtonMode.ALWAYS
            2 -> ClearButtonMode.WHILEEDITING
            3 -> ClearButtonMode.UNLESSEDITING
            else -> ClearButtonMode.NEVER
        }

        // If the layout gives no clearButtonImage, ic_text_clear is used.
        val id = typedArray.getResourceId(R.styleable.ClearEditText_clearButtonImage, R.drawable.ic_text_clear)
        typedArray.recycle()
        val drawable: Drawable? = ContextCompat.getDrawable(context, id)
        // Drawables that are not bitmaps are drawn onto a bitmap at their intrinsic size. A
        // missing resource throws at drawable!!.
        if (drawable is BitmapDrawable) {
            mClearButton = drawable.bitmap
        } else {
            mClearButton = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val drawableCanvas = Canvas(mClearButton!!)
            drawable.setBounds(0, 0, drawableCanvas.width, drawableCanvas.height)
            drawable.draw(drawableCanvas)
        }

        mPaint = Paint()
        mPaint?.isAntiAlias = true
        // paddingRight already holds the XML padding here, because the superclass constructor has
        // run.
        mInitPaddingRight = paddingRight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        buttonManager(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (mClearStatus) {
                // Example: a width of 300, base padding of 20, button padding of 3 and a bitmap 24
                // wide give end 277 and start 253, so an ACTION_UP with 253 ≤ x < 277 clears the
                // field. Only x is tested.
                val clearButtonEnd = measuredWidth - mInitPaddingRight - mButtonPadding
                val clearButtonStart = clearButtonEnd - mClearButton!!.width
                if (event.x < clearButtonEnd && event.x >= clearButtonStart) {
                    // setText("") fires onTextChanged, which reaches the listener only while the
                    // field has focus; onClickClear follows.
                    setText("")
                    textChangeListener?.onClickClear()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setError(error: CharSequence?, icon: Drawable?) {
        // Passing null stops TextView from showing its own error popup and icon, so the error
        // shows only through drawable states.
        super.setError(null, null)
        // A null or empty message counts as no error, and the field is then marked complete only
        // if it holds text.
        shouldShowError = error != null && error.isNotEmpty()
        if (!shouldShowError) {
            if (text == null || TextUtils.isEmpty(text.toString())) {
                setTextValidComplete(false)
            } else {
                setTextValidComplete(true)
            }
        } else {
            setTextValidComplete(false)
        }
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The four extra slots leave room for the two states merged below; mergeDrawableStates
        // writes into free slots of this array.
        val drawableState = super.onCreateDrawableState(extraSpace + 4)
        if (shouldShowComplete) {
            View.mergeDrawableStates(drawableState, stateComplete)
        }
        if (shouldShowError) {
            View.mergeDrawableStates(drawableState, stateError)
        }
        return drawableState
    }

    private fun setTextValidComplete(validComplete: Boolean) {
        if(shouldShowComplete != validComplete) {
            shouldShowComplete = validComplete
        }
    }

    private fun buttonManager(canvas: Canvas) {
        // UNLESSEDITING doesn't call getRect, so mClearStatus and the padding keep whatever the
        // previous draw set. NEVER goes through getRect(false), which resets both and returns an
        // empty rect that draws nothing.
        when (mClearButtonMode) {
            ClearButtonMode.ALWAYS -> drawBitmap(canvas, getRect(true))
            // The button shows only while the field has focus and holds text.
            ClearButtonMode.WHILEEDITING -> drawBitmap(
                canvas, getRect(
                    hasFocus() && text!!.isNotEmpty()
                )
            )
            ClearButtonMode.UNLESSEDITING -> {}
            else -> drawBitmap(canvas, getRect(false))
        }
    }

    private fun setPadding(isShow: Boolean) {
        setPadding(
            paddingLeft,
            paddingTop,
            mInitPaddingRight + if (isShow) mClearButton!!.width + mButtonPadding * 2 else 0,
            paddingBottom
        )
    }

    private fun getRect(isShow: Boolean): Rect {
        mClearStatus = isShow
        // View.draw translates the canvas by the scroll offset, so adding scrollX keeps the button
        // at the visible right edge. The button is centred vertically: a height of 48 and a bitmap
        // height of 24 give a top of 12.
        val clearButtonEnd =
            if (isShow) scrollX + measuredWidth - mButtonPadding - mInitPaddingRight else 0
        val clearButtonStart =
            if (isShow) clearButtonEnd - mClearButton!!.width else 0
        val buttonTop =
            if (isShow) (measuredHeight - mClearButton!!.height) / 2 else 0
        val buttonBottom =
            if (isShow) buttonTop + mClearButton!!.height else 0
        setPadding(isShow)
        return Rect(clearButtonStart, buttonTop, clearButtonEnd, buttonBottom)
    }

    private fun drawBitmap(canvas: Canvas, buttonRect: Rect?) {
        if (buttonRect != null) {
            canvas.drawBitmap(mClearButton!!, null, buttonRect, mPaint)
        }
    }

    fun setButtonPadding(buttonPadding: Int) {
        // The value stays in pixels, because dpFromPx returns it unchanged. It takes effect at the
        // next draw.
        mButtonPadding = dpFromPx(buttonPadding.toFloat()).toInt()
    }

    fun setClearButtonMode(clearButtonMode: ClearButtonMode) {
        // The new mode takes effect at the next draw.
        mClearButtonMode = clearButtonMode
    }

    fun setTextInputLayout(mTextInputLayout: TextInputLayout?) {
        this.mTextInputLayout = mTextInputLayout
    }

    /**
     * True when the last draw showed the clear button.
     */
    fun isShowing(): Boolean {
        return mClearStatus
    }

    enum class ClearButtonMode {
        NEVER, ALWAYS, WHILEEDITING, UNLESSEDITING
    }

    init {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * With COMPLEX_UNIT_PX this returns px as given, whatever the display density.
     */
    fun dpFromPx(px: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            px,
            context.resources.displayMetrics
        )
    }

    private var inputText: String = ""

    /**
     * onTextChanged receives the full current text after each edit made with focus; onClickClear
     * follows a tap on the button, after the text is emptied.
     */
    interface TextChangeListener {
        fun onTextChanged(changedText: String)
        fun onClickClear()
    }

    private var textChangeListener: TextChangeListener? = null
    fun setTextChangeListener(listener: TextChangeListener) {
        this.textChangeListener = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * This signature also matches TextView's own onTextChanged hook, so the view calls it on every
     * text change. Only edits made with focus are stored and forwarded, so a programmatic setText
     * on a field without focus doesn't notify the listener.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (this.isFocused) {
            inputText = s?.toString() ?: ""
            textChangeListener?.onTextChanged(s?.toString() ?: "")

        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
