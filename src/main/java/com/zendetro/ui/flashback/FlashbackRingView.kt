package com.zendetro.ui.flashback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.zendetro.R

/**
 * Custom circular ring view for the Flashback entrance button.
 *
 * Draws a colored ring outline with a dark filled center and an icon on top.
 */
class FlashbackRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val ringPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 2dp converted to pixels, e.g. 4px at density 2.
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.parseColor("#36B5FF")
        strokeCap = Paint.Cap.ROUND
    }

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#2C3E50")
    }

    private val rect = RectF()

    // Icon to display in the center of the circle
    private val icon: Drawable? = context.getDrawable(R.drawable.ic_flashback)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        val centerX = width / 2f
        val centerY = height / 2f

        // Outer ring radius — uses almost the full view so the ring is prominent
        val outerRadius = Math.min(width, height) / 2f
        val ringStroke = ringPaint.strokeWidth
        // The ring itself is drawn from rect, so this value only feeds innerRadius. At 96x96px and
        // density 2: outer 48, stroke 4, ringRadius 44.
        val ringRadius = outerRadius - ringStroke

        // Outer colored ring (stroke only); its bounds are set in onSizeChanged
        canvas.drawArc(rect, 0f, 360f, false, ringPaint)

        // Inner filled circle (gap between ring stroke and fill)
        val gapPx = 2f * resources.displayMetrics.density
        // Continuing the example: 44 - 4 - 2dp gap (4px) = 36px.
        val innerRadius = ringRadius - ringStroke - gapPx
        canvas.drawCircle(centerX, centerY, innerRadius, fillPaint)

        // Draw the button icon on center, sized from the inner circle
        icon?.let { drawable ->
            val iconSize = (innerRadius * 2.2f).toInt()
            // Continuing: iconSize = 36 * 2.2 = 79 (truncated), half = 39. Integer halving can
            // shift an odd-sized icon up to one pixel off center.
            val iconHalf = iconSize / 2
            val left = (centerX - iconHalf).toInt()
            val top = (centerY - iconHalf).toInt()
            drawable.setBounds(left, top, left + iconSize, top + iconSize)
            drawable.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val inset = ringPaint.strokeWidth / 2f
        // The stroke is centered on its path, so insetting by half the stroke (2px for 4px) keeps
        // it inside the view. rect spans the full width and height, so a non-square view draws an
        // oval ring around a circular fill.
        rect.set(inset, inset, w - inset, h - inset)
    }

    // Change ring color when viewed (used externally to indicate "seen" state)
    fun setViewed(viewed: Boolean) {
        if (viewed) {
            ringPaint.color = Color.WHITE
        } else {
            ringPaint.color = Color.parseColor("#36B5FF")
        }
        // Only the paint changed, so a redraw must be requested explicitly.
        invalidate()
    }
}
