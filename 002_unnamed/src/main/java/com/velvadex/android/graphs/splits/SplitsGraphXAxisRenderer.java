/*
 * Draws the x-axis grid lines of the splits chart half an x unit before each axis entry, so they
 * sit between entries rather than on them. The canScroll flag can turn this drawing off.
 */
package com.velvadex.android.graphs.splits;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class SplitsGraphXAxisRenderer extends XAxisRenderer {
	
	private boolean canScroll = true;
	
	public SplitsGraphXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
		super(viewPortHandler, xAxis, trans);
	}
	
	@Override
	public void renderGridLines(Canvas c) {
		
		if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled())
			return;
		
		// Clipping is restored at the end. Every path that passes this save reaches
		// restoreToCount, so the clip never leaks into later drawing.
		int clipRestoreCount = c.save();
		c.clipRect(getGridClippingRect());
		
		
		// Two floats are stored per entry; for example, 5 entries need 10. The array is reused
		// between draws and reallocated only when that size changes.
		mRenderGridLinesBuffer = mRenderGridLinesBuffer.length != mAxis.mEntryCount * 2 ? new float[mXAxis.mEntryCount * 2] : mRenderGridLinesBuffer;
		float [] mRenderGridLinesBuffer = this.mRenderGridLinesBuffer;

		// each pair holds the entry shifted back by half a unit, followed by the entry itself
		for (int i = 0, j = 0; i < mRenderGridLinesBuffer.length; i += 2) {
		    // For example, entry 3 is stored as 2.5 and then 3. pointValuesToPixel reads the
		    // buffer as x,y pairs, so 2.5 becomes the line's pixel x.
		    mRenderGridLinesBuffer[i] = mXAxis.mEntries[j] - 0.5f;
		    mRenderGridLinesBuffer[i + 1] = mXAxis.mEntries[j++];
		}

		mTrans.pointValuesToPixel(mRenderGridLinesBuffer);

		setupGridPaint();

		Path gridLinePath = mRenderGridLinesPath;
		gridLinePath.reset();

		// When this is false, no lines are drawn, but the clip is still restored.
		if (canScroll) {
			for (int i = 0; i < mRenderGridLinesBuffer.length; i += 2) {
				drawGridLine(c, mRenderGridLinesBuffer[i], mRenderGridLinesBuffer[i + 1], gridLinePath);
			}
		}

		c.restoreToCount(clipRestoreCount);
		
	}
	
	
	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}
	

}
