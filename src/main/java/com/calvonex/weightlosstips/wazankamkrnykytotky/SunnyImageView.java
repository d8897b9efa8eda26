package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that a pinch zooms from 1x to MAX_SCALE and a drag moves while zoomed. The zoom is
 * drawn over what the scale type shows, and the image always covers the view.
 */
public class SunnyImageView extends ImageView {

     private static final float MAX_SCALE = 4f;
     private final ScaleGestureDetector scaleDetector;
     // A point p of the unzoomed view is drawn at p * scale + trans.
     private float scale = 1f;
     private float transX, transY, lastX, lastY;

     public SunnyImageView(Context context) {
          super(context);
          scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
               @Override
               public boolean onScale(ScaleGestureDetector detector) {
                    float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                    float factor = newScale / scale;
                    scale = newScale;
                    // Keeps the point under the fingers' focus where it is.
                    moveTo(factor * transX + (1 - factor) * detector.getFocusX(),
                            factor * transY + (1 - factor) * detector.getFocusY());
                    return true;
               }
          });
     }

     /**
      * Takes the sign of View.canScrollHorizontally: negative asks whether more of the zoomed image
      * lies beyond the left edge, positive beyond the right edge. At 1x both are false.
      */
     public boolean canScrollHorizontallyFroyo(int direction) {
          if (direction < 0) {
               return transX < 0;
          }
          return direction > 0 && transX > getWidth() * (1 - scale);
     }

     @Override
     public boolean onTouchEvent(MotionEvent event) {
          scaleDetector.onTouchEvent(event);
          if (event.getPointerCount() > 1) {
               // A pinch belongs to the image, not to the pager.
               getParent().requestDisallowInterceptTouchEvent(true);
          } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
               moveTo(transX + event.getX() - lastX, transY + event.getY() - lastY);
          }
          // When the first finger of two lifts, the drag goes on from the other one.
          int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
          lastX = event.getX(index);
          lastY = event.getY(index);
          return true;
     }

     private void moveTo(float x, float y) {
          transX = Math.min(0, Math.max(getWidth() * (1 - scale), x));
          transY = Math.min(0, Math.max(getHeight() * (1 - scale), y));
          invalidate();
     }

     @Override
     protected void onDraw(Canvas canvas) {
          canvas.save();
          canvas.translate(transX, transY);
          canvas.scale(scale, scale);
          super.onDraw(canvas);
          canvas.restore();
     }
}
